/*
 * Holds the state of one communal payment transaction as it is built up. It keeps numeric ids for
 * the category, company, contract type, division and service. It keeps text fields such as process
 * type, template name, description, debt and property name. It also holds the lookup data to
 * choose from: regions, cities, firms, categories, service types, services, groups and form
 * properties. Every collection field starts as an empty instance, so its getter returns non-null
 * until a setter passes null. Getters hand out the live collection, and setters store the
 * reference they are given without copying, so changes made through either reach this object.
 */
package ua.renlalix.communal.model;

import java.util.ArrayList;
import java.util.HashMap;

public class CommTrans {
	private int category_id;
	
	private int company_id;
	
	private int typeContract;
	
	private HashMap<String, String> regions = new HashMap<String,String>();
	
	private ArrayList<City> cities = new ArrayList<City>();
	
	private HashMap<String, String> categoryGroup = new HashMap<String,String>();
	
	private ArrayList<Company> firms = new ArrayList<Company>();
	
	private ArrayList<Category> categories = new ArrayList<Category>();
	
	private HashMap<String, String> serviceType = new HashMap<String,String>();
	
	private ArrayList<Service> services = new ArrayList<Service>();
	
	private int divisionID;
	
	private int serviceID;
	
	private String processType;
	
	/**
	 * Raw list with no element type, so callers of getGroups must cast its elements themselves.
	 */
	private  ArrayList groups = new ArrayList();
	
	/**
	 * Form fields for this transaction. getProps returns this same list, so adding to the returned
	 * list changes this object.
	 */
	private   ArrayList<PropertyBased> props = new ArrayList<PropertyBased>();
	
	private String tplName;
	
	private String description;
	
	private String debt;
	
	private String propName;
	
	public String getPropName() {
		return propName;
	}

	public void setPropName(String propName) {
		this.propName = propName;
	}
	
	

	public String getDebt() {
		return debt;
	}

	public void setDebt(String debt) {
		this.debt = debt;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTplName() {
		return tplName;
	}

	public void setTplName(String tplName) {
		this.tplName = tplName;
	}

	public ArrayList getGroups() {
		return groups;
	}

	public void setGroups(ArrayList groups) {
		this.groups = groups;
	}

	public  ArrayList<PropertyBased> getProps() {
		return props;
	}

	/**
	 * Replaces the list reference outright, so passing null makes getProps return null.
	 */
	public void setProps( ArrayList<PropertyBased> props) {
		this.props = props;
	}

	public int getDivisionID() {
		return divisionID;
	}

	public void setDivisionID(int divisionID) {
		this.divisionID = divisionID;
	}

	public int getServiceID() {
		return serviceID;
	}

	public void setServiceID(int serviceID) {
		this.serviceID = serviceID;
	}

	public String getProcessType() {
		return processType;
	}

	public void setProcessType(String processType) {
		this.processType = processType;
	}

	public HashMap<String, String> getServiceType() {
		return serviceType;
	}

	public void setServiceType(HashMap<String, String> serviceType) {
		this.serviceType = serviceType;
	}

	public ArrayList<Service> getServices() {
		return services;
	}

	public void setServices(ArrayList<Service> services) {
		this.services = services;
	}

	public int getCategory_id() {
		return category_id;
	}

	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}

	public int getCompany_id() {
		return company_id;
	}

	public void setCompany_id(int company_id) {
		this.company_id = company_id;
	}

	public int getTypeContract() {
		return typeContract;
	}

	public void setTypeContract(int typeContract) {
		this.typeContract = typeContract;
	}

	public ArrayList<Category> getCategories() {
		return categories;
	}

	public void setCategories(ArrayList<Category> categories) {
		this.categories = categories;
	}

	public HashMap<String, String> getCategoryGroup() {
		return categoryGroup;
	}

	public void setCategoryGroup(HashMap<String, String> categoryGroup) {
		this.categoryGroup = categoryGroup;
	}

	public ArrayList<City> getCities() {
		return cities;
	}

	public void setCities(ArrayList<City> cities) {
		this.cities = cities;
	}

	public ArrayList<Company> getFirms() {
		return firms;
	}

	public void setFirms(ArrayList<Company> firms) {
		this.firms = firms;
	}

	public HashMap<String, String> getRegions() {
		return regions;
	}

	public void setRegions(HashMap<String, String> regions) {
		this.regions = regions;
	}

	public String getTerminal() {
		return terminal;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	public Template getTemplate() {
		return template;
	}

	public void setTemplate(Template template) {
		this.template = template;
	}

	/**
	 * Declared after the accessors but used by getTerminal and setTerminal above. Like template
	 * below, it starts null until set.
	 */
	private String terminal;
	
	private Template template;
	
	
}
