/*
 * Holds one group of service categories by id and name. categories stays null until setCategories
 * stores the given list as it is.
 */
package ua.renlalix.communal.model;

import java.util.List;

/**
 * A group of service categories, as com_get_companies lists them.
 */
public class CategoryGroup {
	private int id;
	private String name;
	private List<Category> categories;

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

	public List<Category> getCategories() {
		return categories;
	}

	public void setCategories(List<Category> categories) {
		this.categories = categories;
	}
}
