/*
 * Holds one service category: its id, name, enabled flag, owning group and companies. companies
 * starts as an empty list, so getCompanies returns a list even before setCompanies is called.
 */
package ua.renlalix.communal.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A service category of a group; com_get_companies_by_cat fills its companies.
 */
public class Category {

	private int id;
	private String name;
	private boolean enabled;
	private CategoryGroup group;
	private List<Company> companies = new ArrayList<Company>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setGroup(CategoryGroup group) {
		this.group = group;
	}

	public List<Company> getCompanies() {
		return companies;
	}

	/**
	 * Replaces the list object itself; later changes to the list passed in show through
	 * getCompanies.
	 */
	public void setCompanies(ArrayList<Company> companies) {
		this.companies = companies;
	}
}
