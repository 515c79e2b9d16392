package ua.renlalix.communal.model;

/**
 * A yes/no property shown as a check box; its value is "true" or "false".
 */
public class LogicalProperty extends PropertyBased {

	private boolean checked;

	public LogicalProperty() {
		super(PropertyXSIType.LogicalProperty);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setValue(boolean checked) {
		this.checked = checked;
	}

	@Override
	public String getValue() {
		return String.valueOf(checked);
	}
}
