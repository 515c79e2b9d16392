/*
 * Holds a pair of integer x and y coordinates as public fields.
 */
package ua.renlalix.ipay.models;

public class TouchData
	{
		  public int x;
		  public int y;
	}
