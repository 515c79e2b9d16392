/*
 * Requests the payment categories with an empty parameter body. The response becomes one Category
 * per category element anywhere in the document, filled from its id, code and details children.
 * The list is published through the static CommRuMainWindow.categories field.
 */
package ua.renlalix.communalru.requests;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.jaxen.XPath;
import org.jaxen.dom.DOMXPath;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.communalru.ui.CommRuMainWindow;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.cyvazo.communalru.model.Category;

public class GetCommRuCatAR extends ApiRequestBased {

	List<Category> categories;

	public GetCommRuCatAR(String act) {
		super(act);
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {

		Log.v("Resp", resp);

		try {
			Document doc = XMLParser.stringToDom(resp);
			XPath xpath = new DOMXPath("//category");
			List<Node> list = xpath.selectNodes(doc);
			// The list is sized to the number of category elements found. A category that lacks
			// one of the children leaves that field unset.
			categories = new ArrayList<Category>(list.size());
			for (Node cat_node : list) {
				NodeList nodes = cat_node.getChildNodes();
				Category cat = new Category();
				// Child nodes include text nodes such as whitespace; these match no name and are
				// skipped.
				for (int i = 0; i < nodes.getLength(); i++) {
					Node node_in_cat = nodes.item(i);
					if (node_in_cat.getNodeName().toString().equals("id")) {
						cat.setId(getCharacterDataFromElement(node_in_cat));
					}

					if (node_in_cat.getNodeName().toString().equals("code")) {
						cat.setCode(getCharacterDataFromElement(node_in_cat));
					}

					if (node_in_cat.getNodeName().toString().equals("details")) {
						cat.setDetails(getCharacterDataFromElement(node_in_cat));
					}
				}

				categories.add(cat);
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}

		// This runs after the try block, so if parsing fails the static field gets null or only
		// the categories built before the failure.
		CommRuMainWindow.categories = categories;

	}

	/**
	 * Returns the data of the first child when it is text or CDATA. An empty element, or one whose
	 * first child is another element, yields ?. Only the first child is read, so text split across
	 * several nodes is cut short.
	 */
	private String getCharacterDataFromElement(Node inSegmentNode) {
		Node child = inSegmentNode.getFirstChild();
		String data;
		if (child instanceof CharacterData) {
			CharacterData cd = (CharacterData) child;
			data = cd.getData();
		} else {
			data = "?";
		}
		return data;
	}

}
