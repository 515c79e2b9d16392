/*
 * Requests attached cards with act attached_cards_list and no extra parameters, building one Card
 * per card element from its child elements. Children with other names are ignored, and cur fills
 * the currency.
 */
package ua.renlalix.iapi.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.util.XMLParser;

public class AttachedCardListAR extends ApiRequestBased {
	
	private List<Card> cards = new ArrayList<Card>(); 
	
	public AttachedCardListAR() {
		super("attached_cards_list");
		
	}

	@Override
	protected String getParams() {
		return "";
	}

	@Override
	protected void parseRParams(String resp) {
		try {
			NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("card");
			for (int i = 0; i < cnl.getLength(); i++) {
				NodeList nl = cnl.item(i).getChildNodes();
				Card c = new Card();
				for (int j = 0; j < nl.getLength(); j++) {
					Node n = nl.item(j);
					
					
					
					if("id".equals(n.getNodeName())){
						// id and rate must be integers. A non-numeric value throws, the card in
						// progress is dropped and all remaining cards are skipped, while earlier
						// cards stay in the list.
						c.setId(Integer.parseInt(XMLParser.getTextContent(n)));
					}
					if("rate".equals(n.getNodeName())){
						c.setRate(Integer.parseInt(XMLParser.getTextContent(n)));
					}
					if("name".equals(n.getNodeName())){
						c.setName(XMLParser.getTextContent(n));
					}
					if("num".equals(n.getNodeName())){
						c.setNum(XMLParser.getTextContent(n));
					}
					if("amt".equals(n.getNodeName())){
						c.setAmt(XMLParser.getTextContent(n));
					}
					if("cur".equals(n.getNodeName())){
						c.setCcy(XMLParser.getTextContent(n));
					}
					if("status".equals(n.getNodeName())){
						c.setStatus(XMLParser.getTextContent(n));
					}
					if("change".equals(n.getNodeName())){
						c.setChange(XMLParser.getTextContent(n));
					}
					if("type".equals(n.getNodeName())){
						c.setType(XMLParser.getTextContent(n));
					}
					if("can_pay".equals(n.getNodeName())){
						// Only the exact text "1" gives true, so "true" or "yes" gives false; the
						// same rule applies to hide_stmns and hide_pays.
						c.setCanPay(XMLParser.getTextContent(n).equals("1"));
					}
					if("hide_stmns".equals(n.getNodeName())){
						c.setHideStmns(XMLParser.getTextContent(n).equals("1"));
					}
					if("hide_pays".equals(n.getNodeName())){
						c.setHidePays(XMLParser.getTextContent(n).equals("1"));
					}
				}
				// The list is never cleared, so parsing a second response appends to the first.
				cards.add(c);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public List<Card> getCards() {
		return cards;
	}
	
	
}
