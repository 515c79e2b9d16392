/*
 * Input kinds for text fields, matched from XML type text.
 */
package ua.renlalix.communal.model;

public enum TextPropertyType {
	NUMERIC,TEXT,INTEGER,DATE,MONEY,PERIOD
}
