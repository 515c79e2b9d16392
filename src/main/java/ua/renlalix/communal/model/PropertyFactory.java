/*
 * Builds typed form-field objects from DOM element nodes. createProperty first reads the
 * attributes every kind shares: label, name, readOnly and required. It then switches on the given
 * PropertyXSIType to construct the matching subclass. Each case reads that kind's own attributes
 * and child elements and copies everything in through setters. The result is returned as a
 * Property, and one shared factory instance is reached through getInstance.
 */
package ua.renlalix.communal.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PropertyFactory {

	private static PropertyFactory instance;

	/**
	 * Creates the instance lazily. It is synchronized so two threads calling at once cannot each
	 * create one.
	 */
	static synchronized public PropertyFactory getInstance() {
		if (instance == null) {
			instance = new PropertyFactory();
		}
		return instance;
	}

	public Property createProperty(PropertyXSIType type, Node nprop) {
		NamedNodeMap attrs = nprop.getAttributes();
		// A missing label leaves an empty string rather than null.
		String label = new String();
		if (attrs.getNamedItem("label") != null) {
			label = attrs.getNamedItem("label").getNodeValue();
		}
		// The name attribute is read without a null check, so every node must carry it.
		String name = attrs.getNamedItem("name").getNodeValue();
		boolean readOnly = false;
		if (attrs.getNamedItem("readOnly") != null) {
			// Boolean.parseBoolean gives true only for "true" in any letter case; any other text
			// yields false.
			readOnly = Boolean.parseBoolean(attrs.getNamedItem("readOnly")
					.getNodeValue());
		}
		boolean required = false;
		if (attrs.getNamedItem("required") != null) {
			required = Boolean.parseBoolean(attrs.getNamedItem("required")
					.getNodeValue());
		}
		PropertyBased prop = null;
		switch (type) {
		case TextProperty:
			// type must be present and must match a TextPropertyType constant name exactly, since
			// valueOf below throws IllegalArgumentException otherwise.
			String stype = attrs.getNamedItem("type").getNodeValue();
			// -1 marks that no maxSize attribute was given.
			int maxSize = -1;
			if (attrs.getNamedItem("maxSize") != null) {
				maxSize = Integer.parseInt(attrs.getNamedItem("maxSize")
						.getNodeValue());
			}
			TextProperty property = new TextProperty();
			prop = property;
			property.setLabel(label);
			property.setMaxSize(maxSize);
			property.setName(name);
			property.setReadOnly(readOnly);
			property.setRequired(required);
			property.setType(TextPropertyType.valueOf(stype));
			if (attrs.getNamedItem("value") != null) {
				property.setValue(attrs.getNamedItem("value").getNodeValue());
			}
			break;
		case ListProperty:
			// Unlike the reference-list case, a missing selectedId leaves the field null here.
			String selectedId = null;
			if (attrs.getNamedItem("selectedId") != null) {
				selectedId = attrs.getNamedItem("selectedId").getNodeValue();
			}
			ListProperty listProperty = new ListProperty();
			prop = listProperty;
			listProperty.setLabel(label);
			listProperty.setName(name);
			listProperty.setRequired(required);
			listProperty.setReadOnly(readOnly);
			if (selectedId != null) {
				listProperty.setSelectedId(selectedId);
			}
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			NodeList nlist = nprop.getChildNodes();
			for (int i = 0; i < nlist.getLength(); i++) {
				Node item = nlist.item(i);
				// Only children named Item count, so whitespace text nodes between elements are
				// skipped. Each Item must carry id and value attributes.
				if ("Item".equals(item.getNodeName())) {
					NamedNodeMap itemattrs = item.getAttributes();
					Map<String, String> map = new HashMap<String, String>();
					map.put("id",
							itemattrs.getNamedItem("id").getNodeValue());
					map.put("value", itemattrs.getNamedItem("value")
							.getNodeValue());
					list.add(map);
				}
			}
			listProperty.setList(list);
			break;
		case LogicalProperty:
			// checked is required for logical fields, and text other than true gives false.
			boolean value = Boolean.parseBoolean(attrs
					.getNamedItem("checked").getNodeValue());
			LogicalProperty logicalProperty = new LogicalProperty();
			prop = logicalProperty;
			logicalProperty.setLabel(label);
			logicalProperty.setName(name);
			logicalProperty.setRequired(required);
			logicalProperty.setReadOnly(readOnly);
			logicalProperty.setValue(value);
			break;
		case PeriodProperty:
			PeriodProperty periodProperty = new PeriodProperty();
			prop = periodProperty;
			periodProperty.setLabel(label);
			periodProperty.setName(name);
			periodProperty.setRequired(required);
			periodProperty.setReadOnly(readOnly);
			NodeList nchilds = nprop.getChildNodes();
			for (int i = 0; i < nchilds.getLength(); i++) {
				Node item = nchilds.item(i);
				// getAttributes returns null for text children, but itemattrs is only used after
				// the begin/end name test, so those children pass without use.
				NamedNodeMap itemattrs = item.getAttributes();
				if ("begin".equals(item.getNodeName())) {
					// Month and year must be integer text, or Integer.parseInt throws
					// NumberFormatException.
					periodProperty.setBeginMonth(Integer.parseInt(itemattrs
							.getNamedItem("month").getNodeValue()));
					periodProperty.setBeginYear(Integer.parseInt(itemattrs
							.getNamedItem("year").getNodeValue()));
				} else if ("end".equals(item.getNodeName())) {
					periodProperty.setEndMonth(Integer.parseInt(itemattrs
							.getNamedItem("month").getNodeValue()));
					periodProperty.setEndYear(Integer.parseInt(itemattrs
							.getNamedItem("year").getNodeValue()));
				}
			}
			break;
		case PlainTextProperty:
			// Here maxSize, prefferedCols and prefferedRows are all required. This reuses the
			// maxSize variable declared in the TextProperty case, which Java allows because all
			// switch cases share one scope.
			maxSize = Integer.parseInt(attrs.getNamedItem("maxSize")
					.getNodeValue());

			int prefferedCols = Integer.parseInt(attrs
					.getNamedItem("prefferedCols").getNodeValue());
			int prefferedRows = Integer.parseInt(attrs
					.getNamedItem("prefferedRows").getNodeValue());
			PlainTextProperty plainTextProperty = new PlainTextProperty();
			prop = plainTextProperty;
			plainTextProperty.setLabel(label);
			plainTextProperty.setMaxSize(maxSize);
			plainTextProperty.setName(name);
			plainTextProperty.setReadOnly(readOnly);
			plainTextProperty.setRequired(required);
			if (attrs.getNamedItem("value") != null) {
				plainTextProperty
						.setValue(attrs.getNamedItem("value").getNodeValue());
			}
			plainTextProperty.setPrefferedCols(prefferedCols);
			plainTextProperty.setPrefferedRows(prefferedRows);
			break;
		case ReferenceListProperty:
			// Defaults to an empty string, so selectedId is never null for reference lists.
			String selectedId2 = new String();
			if (attrs.getNamedItem("selectedId") != null) {
				selectedId2 = attrs.getNamedItem("selectedId").getNodeValue();
			}
			ReferenceListProperty referenceListProperty = new ReferenceListProperty();
			prop = referenceListProperty;
			referenceListProperty.setLabel(label);
			referenceListProperty.setName(name);
			referenceListProperty.setRequired(required);
			referenceListProperty.setReadOnly(readOnly);
			referenceListProperty.setSelectedId(selectedId2);
			List<Map<String, String>> list2 = new ArrayList<Map<String, String>>();
			NodeList nlist2 = nprop.getChildNodes();
			for (int i = 0; i < nlist2.getLength(); i++) {
				Node item = nlist2.item(i);
				if ("Item".equals(item.getNodeName())) {
					NamedNodeMap itemattrs = item.getAttributes();
					Map<String, String> map = new HashMap<String, String>();
					map.put("id",
							itemattrs.getNamedItem("id").getNodeValue());
					// The display value joins the value attribute of every RefData child with
					// spaces. For example, values Kyiv and 12 give "Kyiv 12", with trim removing
					// the trailing space.
					StringBuilder sbvalue = new StringBuilder();
					NodeList ichilds = item.getChildNodes();
					for (int j = 0; j < ichilds.getLength(); j++) {
						Node refData = ichilds.item(j);
						if ("RefData".equals(refData.getNodeName())) {
							sbvalue.append(
									refData.getAttributes()
											.getNamedItem("value").getNodeValue())
									.append(" ");
						}
					}
					map.put("value", sbvalue.toString().trim());
					list2.add(map);
				}
			}
			referenceListProperty.setList(list2);
			break;
		case CountersProperty:
			// Counters take only the shared attributes, and their readings list stays empty here.
			CountersProperty countersProperty = new CountersProperty();
			prop = countersProperty;
			countersProperty.setLabel(label);
			countersProperty.setName(name);
			countersProperty.setRequired(required);
			countersProperty.setReadOnly(readOnly);
			break;
		}

		// Every PropertyXSIType constant has a case, so prop is non-null once the switch
		// completes; a null type throws NullPointerException at the switch.
		return prop;
	}
	
}
