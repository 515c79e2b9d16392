/*
 * Fetches archived ticket records for a date range. The constructor stores the start and end
 * dates. getParams writes them as date_from and date_to elements. parseRParams turns each ticket
 * element of the response into an ArhivItem and appends it to the public arhivs list.
 */
package ua.renlalix.football.request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import ua.renlalix.football.models.ArhivItem;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;

public class ArhivAR extends ApiRequestBased {

	/**
	 * The pattern gives a two-digit day, a two-digit month and a four-digit year joined by dots.
	 * db and de must be non-null when getParams runs.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

	private Date db;
	private Date de;
	public List<ArhivItem> arhivs;

	public ArhivAR(Date db, Date de) {
		super("football_arch");
		this.db = db;
		this.de = de;
		arhivs = new ArrayList<ArhivItem>();
	}

	@Override
	protected String getParams() {
		StringBuilder st = new StringBuilder();
		st.append("<date_from>").append(dateFormat.format(db)).append("</date_from>");
		st.append("<date_to>").append(dateFormat.format(de)).append("</date_to>");
		return st.toString();
	}

	@Override
	protected void parseRParams(String resp) {
		// A missing attribute or a non-numeric price throws inside the loop. The catch prints the
		// error, and tickets parsed before it stay in arhivs.
		try {
			NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("ticket");
			for (int i = 0; i < cnl.getLength(); i++) {
				NamedNodeMap atr = cnl.item(i).getAttributes();
				ArhivItem a = new ArhivItem();
				a.setCard(atr.getNamedItem("card").getNodeValue());
				a.setDealDate(atr.getNamedItem("deal_date").getNodeValue());
				a.setDetails(atr.getNamedItem("details").getNodeValue());
				a.setPrice(Double.valueOf(atr.getNamedItem("price").getNodeValue()));
				a.setTicketsCode(atr.getNamedItem("ticket_code").getNodeValue());
				arhivs.add(a);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
