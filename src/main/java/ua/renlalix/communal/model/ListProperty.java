/*
 * A selectable list field whose list holds maps with id and value keys, as the factory fills them.
 * getValue reports only selectedId.
 */
package ua.renlalix.communal.model;

import java.util.List;
import java.util.Map;

public class ListProperty extends PropertyBased implements IListProperty {
	
	private String selectedId;
	private List<Map<String,String>> list;

	public ListProperty() {
		super(PropertyXSIType.ListProperty);
	}
	
	/**
	 * Lets subclasses such as ReferenceListProperty reuse the list behaviour under their own type
	 * tag.
	 */
	public ListProperty(PropertyXSIType xsiType) {
		super(xsiType);
	}

	@Override
	public String getSelectedId() {
		return selectedId;
	}

	public void setSelectedId(String selectedId) {
		this.selectedId = selectedId;
	}

	/**
	 * The selected item's id, as the form sends it.
	 */
	@Override
	public String getValue() {
		return selectedId;
	}

	@Override
	public List<Map<String, String>> getList() {
		return this.list;
	}
	
	public void setList(List<Map<String,String>> list) {
		this.list = list;
	}

}
