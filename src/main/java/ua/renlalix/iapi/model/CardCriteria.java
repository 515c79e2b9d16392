/*
 * Holds a macros name and a value as a mutable pair, set by the constructor and changeable through
 * setters.
 */
package ua.renlalix.iapi.model;

public class CardCriteria {
	private String macros;
	private String value;
	
	public CardCriteria(String macros, String value) {
		this.macros = macros;
		this.value = value;
	}
	
	public String getMacros() {
		return macros;
	}
	public void setMacros(String macros) {
		this.macros = macros;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	
}
