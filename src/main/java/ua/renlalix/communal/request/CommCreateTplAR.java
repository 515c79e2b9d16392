package ua.renlalix.communal.request;

import java.util.HashMap;

import ua.renlalix.communal.model.Template;
import ua.renlalix.iapi.request.ApiRequestBased;

/**
 * Создание шаблона и назначение ему свойств для плательшика
 * 
 */
public class CommCreateTplAR extends ApiRequestBased {

	/** Шаблон со свойствами для плательщика */
	private Template template;

	/**
	 * 
	 * @param template
	 *            Шаблон
	 */
	public CommCreateTplAR(Template template) {
		super("com_send_properties");
		this.template = template;
	}

	// ~ Функции -------------------------------------------------------

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		// Every text value is escaped because it goes into element text or a double-quoted
		// attribute.
		sb.append("<tpl_name>").append(escapeXml(template.getName())).append("</tpl_name>");
		sb.append("<description>").append(escapeXml(template.getDescription())).append("</description>");
		sb.append("<props_name>").append(escapeXml(template.getPropertiesName())).append("</props_name>");
		HashMap<String, String> props = template.getProperties();
		// The order of prop elements follows HashMap iteration and is not fixed.
		for (String name : props.keySet())
			sb.append("<prop name=\"").append(escapeXml(name)).append("\" value=\"")
					.append(escapeXml(props.get(name))).append("\" />");
		return sb.toString();
	}

	/**
	 * Replaces the five XML special characters, e.g. a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
	 * Null is returned as null, which StringBuilder.append writes as the text "null".
	 */
	private static String escapeXml(String value) {
		if (value == null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
	}

}
