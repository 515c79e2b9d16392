/*
 * Holds one customer record as a plain bean in which every field, including the minimum and
 * maximum amounts, is a String. Each field has a getter and setter pair that stores and returns
 * the value as given, with no parsing or checks. Only toString adds behaviour, and it reduces the
 * record to its code.
 */
package ua.cyvazo.communalru.model;

public class Customer {
	private String cust_id;
	private String cust_cat;   
	private String cust_code;   
	private String cust_details;
	private String cust_options;
	private String cust_header;
	/**
	 * The amount limits stay text, so nothing here compares them, parses them or checks that the
	 * minimum does not exceed the maximum.
	 */
	private String cust_min_amount;
	private String cust_max_amount;
	private String category_details;
	private String fromInstance;
	
	public String getCust_header() {
		return cust_header;
	}
	public void setCust_header(String cust_header) {
		this.cust_header = cust_header;
	}
	public String getFromInstance() {
		return fromInstance;
	}
	public void setFromInstance(String fromInstance) {
		this.fromInstance = fromInstance;
	}
	public String getCust_id() {
		return cust_id;
	}
	public void setCust_id(String cust_id) {
		this.cust_id = cust_id;
	}
	public String getCust_cat() {
		return cust_cat;
	}
	public void setCust_cat(String cust_cat) {
		this.cust_cat = cust_cat;
	}
	public String getCust_code() {
		return cust_code;
	}
	public void setCust_code(String cust_code) {
		this.cust_code = cust_code;
	}
	public String getCust_details() {
		return cust_details;
	}
	public void setCust_details(String cust_details) {
		this.cust_details = cust_details;
	}
	public String getCust_options() {
		return cust_options;
	}
	public void setCust_options(String cust_options) {
		this.cust_options = cust_options;
	}
	public String getCust_min_amount() {
		return cust_min_amount;
	}
	public void setCust_min_amount(String cust_min_amount) {
		this.cust_min_amount = cust_min_amount;
	}
	public String getCust_max_amount() {
		return cust_max_amount;
	}
	public void setCust_max_amount(String cust_max_amount) {
		this.cust_max_amount = cust_max_amount;
	}
	public String getCategory_details() {
		return category_details;
	}
	public void setCategory_details(String category_details) {
		this.category_details = category_details;
	}
	
	/**
	 * Only cust_code is used, so any place that renders a Customer as text shows just its code.
	 * The result is null while no code has been set.
	 */
	@Override
	public String toString() {		
		return cust_code;
	}
	
}
