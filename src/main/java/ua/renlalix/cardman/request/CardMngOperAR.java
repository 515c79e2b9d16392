package ua.renlalix.cardman.request;

import ua.renlalix.iapi.request.ApiRequestBased;

public class CardMngOperAR extends ApiRequestBased {
	
	private String card;
	private String oper;
	private String comment;
	private String sum;
	private String date;
	private String cardA;
	private String fbshare;

	public CardMngOperAR(String card, String oper, String comment, String sum, String date, String cardA, String fbshare) {
		// Every operation uses the single "cardman" request name. The concrete action travels in
		// the <oper> element.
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
		// Values are inserted verbatim between the tags, so they must be plain text. A null field
		// becomes the literal text "null", because that is how StringBuilder appends it.
		sb.append("<card>").append(card).append("</card>");
		sb.append("<oper>").append(oper).append("</oper>");
		sb.append("<comment>").append(comment).append("</comment>");
		sb.append("<sum>").append(sum).append("</sum>");
		sb.append("<date>").append(date).append("</date>");
		
		sb.append("<acard>").append(cardA).append("</acard>");
		sb.append("<fbshare>").append(fbshare).append("</fbshare>");
		
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
	}

}
