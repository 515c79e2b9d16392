package ua.renlalix.iapi.util;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Helpers for the XML replies of the server.
 */
public class XMLParser {

	/**
	 * Text between the first {@code <tag>} and the following {@code </tag>}; an empty tag
	 * ({@code <tag/>}) gives "", a missing one null.
	 */
	public static String getTagContent(String xml, String tag) {
		if (xml == null)
			return null;
		String open = "<" + tag + ">";
		int start = xml.indexOf(open);
		if (start < 0)
			return xml.contains("<" + tag + "/>") ? "" : null;
		start += open.length();
		int end = xml.indexOf("</" + tag + ">", start);
		if (end < 0)
			return null;
		return unescape(xml.substring(start, end));
	}

	/**
	 * Text of the node and its descendants; "" for a node without text.
	 */
	public static String getTextContent(Node node) {
		String text = node.getTextContent();
		return text == null ? "" : text;
	}

	public static Document stringToDom(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}

	/**
	 * Escapes the characters that would break the text of an element.
	 */
	public static String replaceBadXmlChars(String text) {
		if (text == null)
			return "";
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	private static String unescape(String text) {
		if (text.indexOf('&') < 0)
			return text;
		return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&apos;", "'").replace("&amp;", "&");
	}
}
