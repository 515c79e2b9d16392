/*
 * Request sent under the name "cardman" that carries one card operation. The constructor stores
 * seven strings, and getParams serializes them as a flat run of XML elements. parseRParams reads
 * nothing from the response body.
 */
package ua.renlalix.cardman.request;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class CardMngOperAR extends ApiRequestBased {
	
	private String card;
	private String oper;
	private String comment;
	private String sum;
	private String date;
	private String cardA;
	private String fbshare;

	public CardMngOperAR(String card, String oper, String comment, String sum, String date, String cardA, String fbshare) {
		super("cardman");
		this.oper = oper;	
		this.card = card;
		this.comment = comment;
		this.sum = sum;
		this.date = date;		
		this.cardA = cardA;
		this.fbshare = fbshare; 
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		// Values are XML-escaped before they are inserted between the tags. A null field
		// becomes the literal text "null", as String.valueOf renders it.
		sb.append("<card>").append(esc(card)).append("</card>");
		sb.append("<oper>").append(esc(oper)).append("</oper>");
		sb.append("<comment>").append(esc(comment)).append("</comment>");
		sb.append("<sum>").append(esc(sum)).append("</sum>");
		sb.append("<date>").append(esc(date)).append("</date>");
		
		// The cardA field travels under the tag name acard, not cardA.
		sb.append("<acard>").append(esc(cardA)).append("</acard>");
		sb.append("<fbshare>").append(esc(fbshare)).append("</fbshare>");
		
		return sb.toString();
	}

	/**
	 * String.valueOf runs first, so replaceBadXmlChars is never handed a null reference.
	 */
	private static String esc(String s) {
		return XMLParser.replaceBadXmlChars(String.valueOf(s));
	}

	@Override
	protected void parseRParams(String resp) {
	}

}
