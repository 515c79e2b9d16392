/*
 * A list field whose item values are joined RefData texts.
 */
package ua.renlalix.communal.model;

public class ReferenceListProperty extends ListProperty {

	public ReferenceListProperty() {
		super(PropertyXSIType.ReferenceListProperty);
	}

}
