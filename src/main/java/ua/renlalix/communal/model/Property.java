/*
 * Common contract for form fields: metadata, submitted value, owning group and the Android View
 * bound to it.
 */
package ua.renlalix.communal.model;

import android.view.View;

public interface Property {

	PropertyXSIType getXsiType();

	String getName();

	String getLabel();

	boolean isReadOnly();

	boolean isRequired();

	String getValue();

	void setGroup(PropertyGroup propertyGroup);

	View getView();

	void setView(View propertyView);
}
