/*
 * Holds a list position and a spinner position as plain mutable ints, both zero until a setter is
 * called.
 */
package ua.renlalix.communalru.util;

public class FormSaver {
	  private int listPosition;
	  private int spinnerPosition;
	  
	  public int getListPosition() {
		return listPosition;
	}
	public void setListPosition(int listPosition) {
		this.listPosition = listPosition;
	}
	public int getSpinnerPosition() {
		return spinnerPosition;
	}
	public void setSpinnerPosition(int spinnerPosition) {
		this.spinnerPosition = spinnerPosition;
	}
	
}
