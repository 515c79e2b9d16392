package ua.renlalix.communal.model;

import android.view.View;

/**
 * What every form property holds: its type, name, label, flags, group and the view that shows it
 * once the form is built. Subclasses say what their value is.
 */
public abstract class PropertyBased implements Property {

	private final PropertyXSIType xsiType;
	private String name;
	private String label;
	private boolean readOnly;
	private boolean required;
	private PropertyGroup group;
	private View view;

	public PropertyBased(PropertyXSIType xsiType) {
		this.xsiType = xsiType;
	}

	@Override
	public PropertyXSIType getXsiType() {
		return xsiType;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	@Override
	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	@Override
	public abstract String getValue();

	@Override
	public void setGroup(PropertyGroup group) {
		this.group = group;
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public void setView(View view) {
		this.view = view;
	}
}
