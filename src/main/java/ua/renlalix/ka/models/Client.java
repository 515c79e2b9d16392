/*
 * Plain holder of a client's personal details as strings, each with its own getter and setter. No
 * value is checked, trimmed or converted, and any field that was never set reads back as null.
 */
package ua.renlalix.ka.models;

public class Client {
	
	private String DNum;

	public String getDB() {
		return DB;
	}

	public void setDB(String dB) {
		DB = dB;
	}

	public String getSex() {
		return Sex;
	}

	public void setSex(String sex) {
		Sex = sex;
	}

	public String getCountryRes() {
		return CountryRes;
	}

	public void setCountryRes(String countryRes) {
		CountryRes = countryRes;
	}

	/**
	 * The three ru-prefixed name parts are stored separately, so a full name has to be assembled
	 * by the caller from last, first and middle parts.
	 */
	public String getRuLName() {
		return ruLName;
	}

	public void setRuLName(String ruLName) {
		this.ruLName = ruLName;
	}

	public String getRuFName() {
		return ruFName;
	}

	public void setRuFName(String ruFName) {
		this.ruFName = ruFName;
	}

	public String getRuMName() {
		return ruMName;
	}

	public void setRuMName(String ruMName) {
		this.ruMName = ruMName;
	}

	/**
	 * Each phone slot holds a single number, and setting one slot leaves the other two unchanged.
	 */
	public String getPhoneH() {
		return PhoneH;
	}

	public void setPhoneH(String phoneH) {
		PhoneH = phoneH;
	}

	public String getPhoneW() {
		return PhoneW;
	}

	public void setPhoneW(String phoneW) {
		PhoneW = phoneW;
	}

	public String getPhoneM() {
		return PhoneM;
	}

	public void setPhoneM(String phoneM) {
		PhoneM = phoneM;
	}

	public String getDDS() {
		return DDS;
	}

	public void setDDS(String dDS) {
		DDS = dDS;
	}

	public String getDNum() {
		return DNum;
	}

	public void setDNum(String dNum) {
		DNum = dNum;
	}

	public String getDSer() {
		return DSer;
	}

	public void setDSer(String dSer) {
		DSer = dSer;
	}

	/**
	 * These fields are declared after their accessors; the order of declaration has no effect on
	 * behaviour.
	 */
	private String DSer;
	private String DB;
	
	private String Sex;
	private String CountryRes;
	private String ruLName;
	private String ruFName;
	private String ruMName;
	private String PhoneH;
	private String PhoneW;
	
	private String PhoneM;
	

	
	private String DDS;

	

}
