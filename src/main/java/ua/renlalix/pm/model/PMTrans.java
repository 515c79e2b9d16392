/*
 * Carries one cash transfer by control number across its screens. It holds the country and region
 * lists offered for choice, and the values picked or entered: card, destination, amount, currency,
 * the recipient's names, phone and control number. Every field is a plain get/set pair with no
 * validation.
 */
package ua.renlalix.pm.model;

import java.util.ArrayList;

/**
 * A cash transfer by control number: the countries and regions offered (pmtransfer_prp) and what
 * the user entered to send or receive it.
 */
public class PMTrans {
	/**
	 * The lists are stored by reference as given, and the getters return that same list, so a
	 * caller's changes to it show through here.
	 */
	private ArrayList<Country> countries;
	private ArrayList<Region> regions;
	private String card;
	/**
	 * Country and region hold the chosen entries as strings, separate from the lists above;
	 * nothing here checks that they appear in those lists.
	 */
	private String country;
	private String region;
	private String city;
	private String amt;
	private String ccy;
	private String name;
	private String lname;
	private String mname;
	private String phone;
	private String contrnum;

	public ArrayList<Country> getCountries() {
		return countries;
	}

	public void setCountries(ArrayList<Country> countries) {
		this.countries = countries;
	}

	public ArrayList<Region> getRegions() {
		return regions;
	}

	public void setRegions(ArrayList<Region> regions) {
		this.regions = regions;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getCcy() {
		return ccy;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLname() {
		return lname;
	}

	public void setLname(String lname) {
		this.lname = lname;
	}

	public String getMname() {
		return mname;
	}

	public void setMname(String mname) {
		this.mname = mname;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getContrnum() {
		return contrnum;
	}

	public void setContrnum(String contrnum) {
		this.contrnum = contrnum;
	}
}
