/*
 * Holds one named group of form properties, with its label and type text. properties stays null
 * until setProperties stores the given list, which can mix any kinds of Property.
 */
package ua.renlalix.communal.model;

import java.util.List;

/**
 * A group of form properties (Body/Group of a Properties form).
 */
public class PropertyGroup {
	private String label;
	private String name;
	private String type;
	private List<Property> properties;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<Property> getProperties() {
		return properties;
	}

	public void setProperties(List<Property> properties) {
		this.properties = properties;
	}
}
