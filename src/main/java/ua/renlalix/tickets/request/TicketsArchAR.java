/*
 * Fetches the ticket archive with no request parameters and turns each arch element of the
 * response into a Ticket held in the tickets list.
 */
package ua.renlalix.tickets.request;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.tickets.model.Ticket;

public class TicketsArchAR extends ApiRequestBased {

	/**
	 * The list is created once and only ever appended to, so parsing a second response adds to the
	 * tickets already held.
	 */
	private List<Ticket> tickets = new ArrayList<Ticket>(); 
	
	
	public TicketsArchAR() {
		super("ticket_arch");
	}


	@Override
	protected String getParams() {
		return "";
	}

	@Override
	protected void parseRParams(String resp) {
		try{
			NodeList cnl = XMLParser.stringToDom(resp).getElementsByTagName("arch");
			for(int i=0;i<cnl.getLength();i++){
				NamedNodeMap archAttrs = cnl.item(i).getAttributes();
				Ticket ticket = new Ticket();
				ticket.setAccount(archAttrs.getNamedItem("account").getNodeValue());
				ticket.setComiss(archAttrs.getNamedItem("comiss").getNodeValue());
				ticket.setPayDate(archAttrs.getNamedItem("pay_date").getNodeValue());
				ticket.setCreateDate(archAttrs.getNamedItem("creation_date").getNodeValue());
				ticket.setState(Integer.parseInt(archAttrs.getNamedItem("state").getNodeValue()));
				ticket.setSumm(archAttrs.getNamedItem("summ").getNodeValue());
				ticket.setTicket(archAttrs.getNamedItem("ticket").getNodeValue());
				ticket.setTripData(archAttrs.getNamedItem("trip_data").getNodeValue());
				// Tickets are added one by one, so a missing attribute or a non-integer state
				// stops the loop but keeps the tickets added before it.
				tickets.add(ticket);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	
	public List<Ticket> getTickets() {
		return tickets;
	}
	

}
