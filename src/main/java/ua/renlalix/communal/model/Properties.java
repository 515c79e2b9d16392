/*
 * A named set of property groups, with lookups by group type and by property name within a group.
 */
package ua.renlalix.communal.model;

import java.util.List;

public class Properties {
	
	private List<PropertyGroup> groups;
	
	private String name;
	
	/**
	 * Returns the first group whose type equals the argument, or null. groups must be set first,
	 * since the loop dereferences it directly.
	 */
	public PropertyGroup getGroupByType(String type) {
		for (PropertyGroup group : groups) {
			if (type.equals(group.getType())) {
				return group;
			}
		}
		return null;
	}
	
	public Property getProperty(String groupType, String propName) {
		Property property = null;
		for (PropertyGroup propertyGroup : groups) {
			if (groupType.equals(propertyGroup.getType())) {
				for (Property prop : propertyGroup.getProperties()) {
					if (propName.equals(prop.getName())) {
						property = prop;
						break;
					}
				}
				// Stops at the first group of matching type even when the name is not found there,
				// so later groups of the same type are never searched.
				break;
			}
		}
		return property;
	}

	public Properties(String name) {
		super();
		this.name = name;
	}

	public List<PropertyGroup> getGroups() {
		return groups;
	}

	public void setGroups(List<PropertyGroup> groups) {
		this.groups = groups;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	

}
