/*
 * Sends a flight's ID and the arrival airport codes of its segments, then swaps each code for the
 * airport name found in the reply. It then hands the flight to KASearchResults.flightToUser. An
 * AirAvail element whose IsAvail attribute is "false" stops the parse early and records the flight
 * as unavailable through isAvail.
 */
package ua.renlalix.ka.requests;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.ka.models.Flight;
import ua.renlalix.ka.models.Segment;
import ua.renlalix.ka.ui.KASearchResults;

public class GetAirportInfo extends ApiRequestBased {

    private Flight flight;
    int segment;

    /**
     * Null until parseRParams runs; after that it is true unless the reply marks availability
     * false.
     */
    private Boolean isAvail; // EXTRA - если нет билетов

    public Boolean getIsAvail() {
        return isAvail;
    }

    public void setIsAvail(Boolean isAvail) {
        this.isAvail = isAvail;
    }

    public GetAirportInfo(String act, Flight flight) {
        super(act);
        this.flight = flight;
    }


    @Override
    protected String getParams() {

        StringBuilder sb = new StringBuilder();
        sb.append("<flightID>").append(flight.getFlightID()).append("</flightID>");
        sb.append("<Segments>");
        for (Segment seg : flight.getSegments()) {
            // At this point getArrAirpType still holds a code; parseRParams later overwrites it
            // with the name in these same Segment objects.
            sb.append("<Segment>").append(seg.getArrAirpType()).append("</Segment>");
        }
        sb.append("</Segments>");


        return sb.toString();
    }

    @Override
    protected void parseRParams(String resp) {

        try {


            Document doc = XMLParser.stringToDom(resp);
            NodeList cnl = doc.getElementsByTagName("item");
            NodeList cxl = doc.getElementsByTagName("AirAvail"); // EXTRA - если нет билетов

            // EXTRA - если нет билетов
            if (cxl.getLength() > 0) {
                // Only the first AirAvail element is checked, and any IsAvail value other than
                // exactly "false" counts as available.
                String isAvailVal = cxl.item(0).getAttributes().getNamedItem("IsAvail").getNodeValue();

                if (isAvailVal.equals("false"))
                {
                    setIsAvail(false);
                    // This return skips the name lookup and also the flightToUser assignment
                    // below.
                    return;
                }
            }
            setIsAvail(true);
            // EXTRA - если нет билетов

            String code = "";
            // code carries over between items, so a Response is matched against the last code
            // seen, whether in this item or an earlier one.
            for (int i = 0; i < cnl.getLength(); i++) {
                Node vcn = cnl.item(i);
                NodeList iChild = vcn.getChildNodes();
                for (int k = 0; k < iChild.getLength(); k++) {
                    Node cn = iChild.item(k);

                    if (cn.getNodeName().toString().equals("code")) {
                        code = getCharacterDataFromElement(cn);
                    }
                    if (cn.getNodeName().toString().equals("Response")) {
                        NodeList resp_nodes = cn.getChildNodes();

                        for (int j = 0; j < resp_nodes.getLength(); j++) {
                            Node inResp = resp_nodes.item(j);

                            if (inResp.getNodeName().equals("arr_airp_descr")) {

                                String name =inResp.getAttributes().getNamedItem("name").getNodeValue();
                                for (Segment seg : flight.getSegments()) {

                                    // Example: a segment holding "ABC", in a reply whose item has
                                    // code ABC and an arr_airp_descr named "Sample", ends up
                                    // holding "Sample"; every segment with that code is changed.
                                    if (seg.getArrAirpType().equals(code)) {
                                        seg.setArrAirpType(name);
                                    }
                                }
                            }
                        }
                    }

                }

            }
        } catch (Exception e) {

        }
        // Sits after the try, so the flight is published even when parsing threw partway, carrying
        // whatever names were already replaced.
        KASearchResults.flightToUser = flight;
    }

    @Override
    public boolean needTimeOut() {
        return false;
    }

    /**
     * Returns the first child's character data, or "?" when the node has no such child.
     */
    private String getCharacterDataFromElement(Node inSegmentNode) {
        String data;
        Node child = inSegmentNode.getFirstChild();
        if (child instanceof CharacterData) {
            CharacterData cd = (CharacterData) child;
            data = cd.getData();
        } else {
            data = "?";
        }
        return data;
    }

}
