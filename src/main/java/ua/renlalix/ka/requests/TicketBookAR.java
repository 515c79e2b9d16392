/*
 * Books a chosen flight for a list of passengers and reads the booking back. getParams sends the
 * flight ID, every passenger's details, and each segment's number and booking code as escaped XML.
 * parseRParams first checks the AirAvail flag. It then reads the booking's code, ID and status,
 * plus the Travellers list, into a Bookflight, which it publishes to the static
 * KABookCheck.bookflight together with the flight given to the constructor. isAvail records the
 * outcome: false when the reply reports no availability or when parsing throws, and true
 * otherwise.
 */
package ua.renlalix.ka.requests;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.util.XMLParser;
import ua.renlalix.ka.models.Bookflight;
import ua.renlalix.ka.models.Flight;
import ua.renlalix.ka.models.Passenger;
import ua.renlalix.ka.models.Segment;
import ua.renlalix.ka.models.Traveller;
import ua.renlalix.ka.ui.KABookCheck;

public class TicketBookAR extends ApiRequestBased {


	/**
	 * This value means something only after parseRParams has run; until then it keeps the field
	 * default of false.
	 */
	public boolean isAvail() {
		return isAvail;
	}

	public void setAvail(boolean isAvail) {
		this.isAvail = isAvail;
	}

	private Bookflight bookflight;
	private List<Passenger> passengers;
	private List<Traveller> travellers;
	private List<Segment> segments;
	private Flight flight;
	private boolean isAvail;
    
	/**
	 * The passenger list is held by reference. Changes the caller makes before getParams runs will
	 * appear in the request.
	 */
	public TicketBookAR(String act, List<Passenger> pas, Flight obj) {
		super(act);
		this.passengers = new ArrayList<Passenger>(pas.size());
		this.passengers = pas;
		this.flight = obj;
	}

	@Override
    protected String getParams() {
		// The segment list is taken from the flight when the request is built. Its order, as set
		// by the search parse, is the order of the segments block below.
		segments = new ArrayList<Segment>(flight.segments.size());
		segments = flight.getSegments();
		
		StringBuilder sb = new StringBuilder();
		sb.append("<segmentscount>").append(Integer.toString(flight.getSegments().size())).append("</segmentscount>");
		sb.append("<flightId>").append(escapeXml(flight.getFlightID())).append("</flightId>");
		// The ticket time limit and validation company are always sent as empty elements.
		sb.append("<tickettimelimit>").append("").append("</tickettimelimit>");
		sb.append("<validationcompany>").append("").append("</validationcompany>");
        sb.append("<passangerscount>").append(Integer.toString(passengers.size())).append("</passangerscount>");
        sb.append("<passangers>");
           for(Passenger pass: passengers){
            	sb.append("<passanger>");
            	sb.append("<passnum>").append(escapeXml(pass.getPassNum())).append("</passnum>");
            	sb.append("<passtype>").append(escapeXml(pass.getPassType())).append("</passtype>");
            	sb.append("<iscontact>").append(escapeXml(pass.getIsContact())).append("</iscontact>");
            	// For each CNN or INF passenger, one linkedto is added for every ADT passenger in
            	// the list. With adults numbered 1 and 2, a child gets linkedto 1 and linkedto 2;
            	// with no adult, it gets none. getPassType must not return null here, or equals
            	// throws.
            	if (pass.getPassType().equals("CNN") || pass.getPassType().equals("INF")){
            		for (Passenger pas_in: passengers){
            			if (pas_in.getPassType().equals("ADT")){
            				sb.append("<linkedto>").append(escapeXml(pas_in.getPassNum())).append("</linkedto>");
            			}
            		}	
            	}
            	sb.append("<email>").append(escapeXml(pass.geteMail())).append("</email>");
            	sb.append("<phonenum>").append(escapeXml(pass.getPhoneNum())).append("</phonenum>");
            	sb.append("<phonetype>").append(escapeXml(pass.getPhoneType())).append("</phonetype>");
            	sb.append("<dateofbirth>").append(escapeXml(pass.getDateOfBirth())).append("</dateofbirth>");
            	sb.append("<firstname>").append(escapeXml(pass.getFirstName())).append("</firstname>");
            	sb.append("<middlename>").append(escapeXml(pass.getMiddleName())).append("</middlename>");
            	// The passenger's second name is sent in the lastname element.
            	sb.append("<lastname>").append(escapeXml(pass.getSecondName())).append("</lastname>");
            	sb.append("<gendertype>").append(escapeXml(pass.getGenderType())).append("</gendertype>");
            	sb.append("<nationality>").append(escapeXml(pass.getNationality())).append("</nationality>");
            	sb.append("<doccountrycode>").append(escapeXml(pass.getDocCountryCode())).append("</doccountrycode>");
            	sb.append("<docelapsedtime>").append(escapeXml(pass.getDocElapsedTime())).append("</docelapsedtime>");
            	sb.append("<docnum>").append(escapeXml(pass.getDocNum())).append("</docnum>");
            	sb.append("<doctype>").append(escapeXml(pass.getDocType())).append("</doctype>");
            	sb.append("</passanger>");
            }
        sb.append("</passangers>");
        sb.append("<segments>");
		for(Segment seg: segments){
			sb.append("<segment>");
			sb.append("<num>").append(escapeXml(seg.getSegNum())).append("</num>");
			// The booking code is the one the search parse kept for this segment, which is the
			// last BookingCode listed.
			sb.append("<bookCode>").append(escapeXml(seg.getBookingCode())).append("</bookCode>");
			sb.append("</segment>");
		}
		sb.append("</segments>");
		Log.v("REQUEST", sb.toString());
		return sb.toString();
	}

	@Override
    protected void parseRParams(String resp) {
		Log.v("RESP", resp);
		// A fresh travellers list and Bookflight are created on each parse, so results from an
		// earlier parse are not mixed in.
		travellers = new ArrayList<Traveller>();
		bookflight = new Bookflight();

		try {
			Document doc = XMLParser.stringToDom(resp);
			NodeList cnl = doc.getElementsByTagName("Response");
			Node flightsBs = cnl.item(0);
			NodeList lbcs = flightsBs.getChildNodes();
			// The first child node of Response is taken as the booking element. It must carry
			// Code, ID and Status attributes; a text node there has no attributes, and the parse
			// falls into the catch.
			Node bookNode = lbcs.item(0);
								
			NodeList cxl = doc.getElementsByTagName("AirAvail");			
			// With no AirAvail element, the flight counts as available. Only the exact value
			// "false" stops the parse early, and in that case the earlier KABookCheck.bookflight
			// is left untouched.
			if (cxl.getLength() > 0 ) {				
				String isAvailVal = cxl.item(0).getAttributes().getNamedItem("IsAvail").getNodeValue();
				if (isAvailVal.equals("false")) {
					isAvail = false;
					return;
				}
			} 										
					
			// isAvail is set before the booking attributes are read and is cleared again if
			// parsing fails afterwards, since no Bookflight is published then.
			isAvail = true;						
			bookflight.setBookCode(bookNode.getAttributes().getNamedItem("Code").getNodeValue());
			bookflight.setBookID(bookNode.getAttributes().getNamedItem("ID").getNodeValue());
			bookflight.setBookStatus(bookNode.getAttributes().getNamedItem("Status").getNodeValue());
			
			// The reply is parsed again, and the first Travellers element must exist.
			Document docTravellers = XMLParser.stringToDom(resp);
			NodeList cnlTravellers = docTravellers.getElementsByTagName("Travellers");
			Node nodeTravellers = cnlTravellers.item(0);
			NodeList childTravellersNodes = nodeTravellers.getChildNodes();
			for (int i = 0; i < childTravellersNodes.getLength(); i++) {
				Node inTravellers = childTravellersNodes.item(i);
				// A Traveller is added only for Traveller elements among the child nodes of
				// Travellers.
				Traveller traveller_c = new Traveller();
				if (inTravellers.getNodeName().toString().equals("Traveller")) {
					
					// Type, IsContact and Num are required. If one is missing, getNamedItem
					// returns null, the parse lands in the catch, and nothing is published.
					traveller_c.setPassAgeType(inTravellers.getAttributes().getNamedItem("Type").getNodeValue());
					traveller_c.setIsContact(inTravellers.getAttributes().getNamedItem("IsContact").getNodeValue());
					traveller_c.setPassNum(inTravellers.getAttributes().getNamedItem("Num").getNodeValue());
					
					NodeList cnlTraveller = inTravellers.getChildNodes();
					for (int j = 0; j < cnlTraveller.getLength(); j++) {
						Node nodeTraveller = cnlTraveller.item(j);
						if (nodeTraveller.getNodeName().toString().equals("PersonalInfo")) {
							
							// PersonalInfo must carry DateOfBirth, Nationality and Gender, for the
							// same reason as the Traveller attributes.
							traveller_c.setDateOfBirth(nodeTraveller.getAttributes().getNamedItem("DateOfBirth").getNodeValue());
							traveller_c.setNationality(nodeTraveller.getAttributes().getNamedItem("Nationality").getNodeValue());
							traveller_c.setGender(nodeTraveller.getAttributes().getNamedItem("Gender").getNodeValue());
							
							NodeList persInfo = nodeTraveller.getChildNodes();
							for (int k = 0; k < persInfo.getLength(); k++) {
								Node nodePers = persInfo.item(k);
								if (nodePers.getNodeName().toString().equals("FirstName")) {
									traveller_c.setFirstName(getCharacterDataFromElement(nodePers));
								}
								if (nodePers.getNodeName().toString().equals("LastName")) {
									traveller_c.setLastName(getCharacterDataFromElement(nodePers));
								}
								if (nodePers.getNodeName().toString().equals("MiddleName")) {
									traveller_c.setMiddleName(getCharacterDataFromElement(nodePers));
								}
							}							
						}
						if (nodeTraveller.getNodeName().toString().equals("ContactInfo")) {
							NodeList contactsInfo = nodeTraveller.getChildNodes();
							for (int k = 0; k < contactsInfo.getLength(); k++) {
								Node nodeContact = contactsInfo.item(k);
								if (nodeContact.getNodeName().toString().equals("EmailID")) {
									traveller_c.setEmailID(getCharacterDataFromElement(nodeContact));
								}
								if (nodeContact.getNodeName().toString().equals("Telephone")) {
									// Each Telephone sets the phone type, and each PhoneNumber
									// inside it sets the number. When there are several, only the
									// last values are kept.
									traveller_c.setPhoneType(nodeContact.getAttributes().getNamedItem("Type").getNodeValue());
									NodeList phoneNodes = nodeContact.getChildNodes();
									for (int p = 0; p < phoneNodes.getLength(); p++) {
										Node phoneNode = phoneNodes.item(p);
										if (phoneNode.getNodeName().toString().equals("PhoneNumber")) {
											traveller_c.setPhoneNumber(getCharacterDataFromElement(phoneNode));
										}
									}
								}
								
							}
						}
						if (nodeTraveller.getNodeName().toString().equals("DocumentInfo")) {
							// DocumentInfo must carry all four attributes, or the parse fails.
							traveller_c.setDocType(nodeTraveller.getAttributes().getNamedItem("DocType").getNodeValue());
							traveller_c.setDocNum(nodeTraveller.getAttributes().getNamedItem("DocNum").getNodeValue());
							traveller_c.setDocElapsedTime(nodeTraveller.getAttributes().getNamedItem("DocElapsedTime").getNodeValue());
							traveller_c.setDocCountryCode(nodeTraveller.getAttributes().getNamedItem("CountryCode").getNodeValue());
						}
					}
					travellers.add(traveller_c);
				}
			}
			// Travellers are attached in reply order. The flight comes from the constructor, not
			// from the reply.
			bookflight.travellers = travellers;
			bookflight.setFlight(flight);
			// Published only when every step above has succeeded.
			KABookCheck.bookflight = bookflight;
		} catch (Exception e) {
			// The exception is not rethrown, so callers learn of a failed parse only through
			// isAvail.
			isAvail = false;
			e.printStackTrace();
		}
	}
	
	/**
	 * Escapes XML-special characters with TextUtils.htmlEncode, so "A&B" becomes "A&amp;B". A null
	 * value is sent as the text "null".
	 */
	private static String escapeXml(Object value) {
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	/**
	 * Returns the first child's character data, or "?" when the element is empty or starts with a
	 * child element.
	 */
	private String getCharacterDataFromElement(Node inSegmentNode) {
		String data;
		Node child = inSegmentNode.getFirstChild();

		if (child instanceof CharacterData) {
			CharacterData cd = (CharacterData) child;
			data = cd.getData();
		} else
			data = "?";
		return data;
	}

	/**
	 * Returns false to the base class's needTimeOut hook for this request type.
	 */
	@Override
    public boolean needTimeOut() {
		return false;
	}
}
