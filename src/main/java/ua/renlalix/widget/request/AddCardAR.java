/*
 * Asks for one card's balance with the "widget_get_trans" action, sending the card number as an
 * XML parameter. parseRParams reads balance and currency from the XML reply into this object,
 * where getBalance and getCcy expose them. When a widget instance exists, it also passes both
 * values to Widget.updateFastBalance.
 */
package ua.renlalix.widget.request;

import android.text.TextUtils;
import android.util.Log;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.widget.Widget;
import ua.renlalix.widget.model.Transaction;

public class AddCardAR extends ApiRequestBased {
	private String balance;
	private String ccy;
	private String card;
	
	Transaction trans = new Transaction();	
	
	public AddCardAR(String card) {
		super("widget_get_trans");
		this.card = card;
	}
	
	@Override
	protected String getParams() {
	    final StringBuilder sb = new StringBuilder();
	    // The card number is HTML-encoded so characters such as < or & cannot break the
	    // surrounding card element.
	    sb.append("<card>").append(card == null ? null : TextUtils.htmlEncode(card)).append("</card>");
	    return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		Log.v("responce", resp);
		// Each tag is parsed in its own try block, so a failure while reading balance still lets
		// ccy be read.
		try {
			Document doc = XMLParser.stringToDom(resp);
			NodeList cnl = doc.getElementsByTagName("balance");
			if (cnl.getLength()>0) {
				Node cxnode = cnl.item(0);  
				this.balance = getCharacterDataFromElement(cxnode);
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}		
		try {
			Document doc = XMLParser.stringToDom(resp);
			NodeList cnl = doc.getElementsByTagName("ccy");
			if (cnl.getLength()>0) {
				Node cxnode = cnl.item(0);  
				this.ccy = getCharacterDataFromElement(cxnode);
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}		
		if (Widget.instance != null) Widget.updateFastBalance("", this.balance, this.ccy);
	}	

	/**
	 * Returns the text of the node's first child, or "?" when that child is not character data; an
	 * empty balance element has no child at all and yields "?".
	 */
	private String getCharacterDataFromElement(Node inSegmentNode) {
	    String outData="?";
	    Node tmpNode = inSegmentNode.getFirstChild();
	    if(tmpNode instanceof CharacterData) {
	        CharacterData cd = (CharacterData) tmpNode;
	        outData = cd.getData();
	    }
	    return outData;
	}
	
	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}
	
	public String getCcy() {
		return this.ccy;
	}

	@Override
	public void setCcy(String ccy) {
		this.ccy = ccy;
	}
}
