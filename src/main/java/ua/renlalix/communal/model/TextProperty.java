/*
 * Holds a text property's kind, length limit and current text; getValue returns that text, which
 * stays null until setValue runs.
 */
package ua.renlalix.communal.model;

/**
 * A one-line text field of a given kind (TextPropertyType); maxSize -1 means no length limit.
 */
public class TextProperty extends PropertyBased {

	/**
	 * Stays -1, meaning no length limit, until setMaxSize sets a limit.
	 */
	private int maxSize = -1;
	private TextPropertyType type;
	private String value;

	public TextProperty() {
		super(PropertyXSIType.TextProperty);
	}

	/**
	 * Lets subclasses pass their own xsiType while keeping the text handling.
	 */
	public TextProperty(PropertyXSIType xsiType) {
		super(xsiType);
	}

	public int getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	public TextPropertyType getType() {
		return type;
	}

	public void setType(TextPropertyType type) {
		this.type = type;
	}

	@Override
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
