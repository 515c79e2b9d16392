/*
 * Fetches the ticket archive for a fixed client code and publishes it to KAArchive.archive.
 * parseRParams logs the raw reply, takes the first P24TicketsInfo element and walks its direct
 * children. For each child named ticket it copies known child elements into an Archiveticket by
 * element name, leaving the other fields unset. Values are read as text through
 * getCharacterDataFromElement, so an element with no text yields "?".
 */
package ua.renlalix.ka.requests;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.ka.models.Archiveticket;
import ua.renlalix.ka.ui.KAArchive;

public class GetArchiveTicketsAR extends ApiRequestBased {

    /**
     * Rebuilt on each parseRParams call; after a successful parse it shares its reference with
     * KAArchive.archive.
     */
    private List<Archiveticket> archive;

    public GetArchiveTicketsAR(String act) {
        super(act);

    }

    @Override
    protected String getParams() {

        StringBuilder sb = new StringBuilder();
        // The client code is the fixed string "MOB" for every request.
        sb.append("<clientcode>").append("MOB").append("</clientcode>");
        return sb.toString();
    }

    @Override
    protected void parseRParams(String resp) {
        archive = new ArrayList<Archiveticket>();
        Log.v("KARCHIVE", resp);
        try {
            // Only the first P24TicketsInfo element is read; if there is none, item(0) gives null
            // and the next call throws into the catch below.
            Node ticketsInfo = XMLParser.stringToDom(resp).getElementsByTagName("P24TicketsInfo").item(0);
            NodeList childTickets = ticketsInfo.getChildNodes();

            for (int i = 0; i < childTickets.getLength(); i++) {
                Node ticket = childTickets.item(i);
                Archiveticket ticket_c = new Archiveticket();
                if (ticket.getNodeName().toString().equals("ticket")) {
                    NodeList tick_list = ticket.getChildNodes();
                    // Each child name is tested against every tag. Names are case-sensitive, and a
                    // repeated tag overwrites the earlier value.
                    for (int j = 0; j < tick_list.getLength(); j++) {
                        Node inTick = tick_list.item(j);
                        if (inTick.getNodeName().toString().equals("id")) {
                            ticket_c.setId(getCharacterDataFromElement(inTick));
                        }
                        if (inTick.getNodeName().toString().equals("bookId")) {
                            ticket_c.setBookID(getCharacterDataFromElement(inTick));
                        }
                        if (inTick.getNodeName().toString().equals("bookCode")) {
                            // The bookCode element is stored as the order ID; the bookId element
                            // above fills the book ID.
                            ticket_c.setOrderID(getCharacterDataFromElement(inTick));
                        }
                        if (inTick.getNodeName().toString().equals("amount")) {
                            // The amount stays a string here; no number parsing or formatting is
                            // done.
                            ticket_c.setAmount(getCharacterDataFromElement(inTick));
                        }
                        if (inTick.getNodeName().toString().equals("ccy")) {
                            ticket_c.setCcy(getCharacterDataFromElement(inTick));
                        }
                        if (inTick.getNodeName().toString().equals("airpIn")) {
                            ticket_c.setAirpIn(getCharacterDataFromElement(inTick));
                        }
                        if (inTick.getNodeName().toString().equals("airpOut")) {
                            ticket_c.setAirpOut(getCharacterDataFromElement(inTick));
                        }
                        if (inTick.getNodeName().toString().equals("dateFlight")) {
                            ticket_c.setDateFlight(getCharacterDataFromElement(inTick));
                        }
                        if (inTick.getNodeName().toString().equals("companyDescr")) {
                            ticket_c.setCompanyDescr(getCharacterDataFromElement(inTick));
                        }
                        if (inTick.getNodeName().toString().equals("flightType")) {
                            ticket_c.setFlightType(getCharacterDataFromElement(inTick));
                        }
                        if (inTick.getNodeName().toString().equals("stateDescr")) {
                            ticket_c.setStateDescr(getCharacterDataFromElement(inTick));
                        }
                        if (inTick.getNodeName().toString().equals("stateCode")) {
                            ticket_c.setStateCode(getCharacterDataFromElement(inTick));
                        }
                    }
                }
                archive.add(ticket_c);

            }
            // Both assignments sit inside the try, so a failed parse leaves KAArchive.archive
            // holding its previous list.
            KAArchive.archive = new ArrayList<Archiveticket>(archive.size());
            KAArchive.archive = archive;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the first child's character data, or "?" when the node has no such child.
     */
    private String getCharacterDataFromElement(Node inSegmentNode) {
        String data;
        org.w3c.dom.Node child = inSegmentNode.getFirstChild();
        if (child instanceof org.w3c.dom.CharacterData) {
            org.w3c.dom.CharacterData cd = (org.w3c.dom.CharacterData) child;
            data = cd.getData();
        } else {
            data = "?";
        }
        return data;
    }
}
