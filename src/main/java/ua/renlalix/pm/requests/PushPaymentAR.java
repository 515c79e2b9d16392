/*
 * Builds the "invoice_check" request for a card-to-card invoice payment and reads the quote that
 * comes back. The constructor fixes the cards, amount, currency, test flag and invoice id, and
 * getParams sends them. parseRParams fills the reference, both names, both amounts and both
 * commissions, so those getters return null until a reply has been parsed.
 */
package ua.renlalix.pm.requests;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class PushPaymentAR extends ApiRequestBased {

	private String ref;
	private String fio_a;
	private String fio_b;
	private String amt_a;
	private String amt_b;
	private String com_a;
	private String com_b;
	private String acard;
	private String bcard;
	private String amt;
	private String ccy;
	private boolean test;
	private String id;

	public PushPaymentAR(String acard, String bcard,String amt, String ccy, boolean test, String id) {
		super("invoice_check");
		this.acard = acard;
		this.bcard = bcard;
		this.amt = amt;
		this.ccy = ccy;
		this.test = test;
		this.id = id;
	}

	@Override
	protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<from_card>").append(acard).append("</from_card>");
		sb.append("<to_card>").append(bcard).append("</to_card>");
		sb.append("<amt>").append(amt).append("</amt>");
		sb.append("<ccy>").append(ccy).append("</ccy>");
		
		// The test flag is sent as "1" or "0" through isTest, which here returns the constructor's
		// value.
		sb.append("<test>").append(isTest()?"1":"0").append("</test>");
		sb.append("<id>").append(id).append("</id>");
		return sb.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		try{
			// Tags are read one after another. If a call throws, the fields read before it keep
			// their new values and the later ones stay as they were. The tags comis_a and comis_b
			// fill com_a and com_b.
			ref = XMLParser.getTagContent(resp, "ref");
			fio_a = XMLParser.getTagContent(resp, "fio_a");
			fio_b = XMLParser.getTagContent(resp, "fio_b");
			amt_a = XMLParser.getTagContent(resp, "amt_a");
			amt_b = XMLParser.getTagContent(resp, "amt_b");
			com_a = XMLParser.getTagContent(resp, "comis_a");
			com_b = XMLParser.getTagContent(resp, "comis_b");
		}catch(Exception e){
			e.printStackTrace(System.err);
		}
		
	}
	
	@Override
	public boolean isTest() {
		return test;
	}

	public String getAcard() {
		return acard;
	}

	public String getAmt() {
		return amt;
	}

	public String getAmt_a() {
		return amt_a;
	}

	public String getAmt_b() {
		return amt_b;
	}

	public String getBcard() {
		return bcard;
	}

	public String getCom_a() {
		return com_a;
	}

	public String getCom_b() {
		return com_b;
	}

	public String getFio_a() {
		return fio_a;
	}

	public String getFio_b() {
		return fio_b;
	}

	public String getRef() {
		return ref;
	}
}
