/*
 * Sends a flight search and turns the XML reply into Flight objects, which it publishes to the
 * static KASearchResults.flights. getParams writes the search fields as escaped XML elements.
 * parseRParams reads the reply in three passes: first the Flights list with its segments and
 * prices, then FlightsDesc to attach aircraft models by flight ID, then airline_description to
 * swap airline codes for names. The second and third passes work on the list that the first one
 * builds, so their order matters. Any parse failure is rethrown as a RuntimeException, and nothing
 * is published in that case.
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
import ua.renlalix.ka.models.Flight;
import ua.renlalix.ka.models.Segment;
import ua.renlalix.ka.ui.KASearchResults;

public class SearchAR extends ApiRequestBased {

	private String depairp;
	private String arrairp;
	private String arounddates;
	private String depdate;
	private String direct;
	private String classflight;
	private String passadt;
	private String passcnn;
	private String passinf;
	private String cityFromStr;
	private String cityToStr;
	private String arrdate;
	private String isTwoWay;
	/**
	 * Filled by the first parse pass and changed in place by the later ones. This same list object
	 * is what gets handed to KASearchResults.
	 */
	private List<Flight> flights;

	public SearchAR(String act, String arounddates, String depdate,
			String direct, String classflight, String passadt, String passcnn,
			String passinf, String depairp, String arrairp, String cityFromStr,
			String cityToStr, String arrdate, String isTwoWay) {
		super(act);

		this.depairp = depairp;
		this.arrairp = arrairp;
		this.arounddates = arounddates;
		this.depdate = depdate;
		this.direct = direct;
		this.classflight = classflight;
		this.passadt = passadt;
		this.passcnn = passcnn;
		this.passinf = passinf;
		this.cityFromStr = cityFromStr;
		this.cityToStr = cityToStr;
		this.arrdate = arrdate;
		this.isTwoWay = isTwoWay;
	}

	@Override
    protected String getParams() {
		StringBuilder sb = new StringBuilder();
		sb.append("<direct>").append(escapeXml(this.direct)).append("</direct>");
		sb.append("<arrairp>").append(escapeXml(this.arrairp)).append("</arrairp>");
		sb.append("<arounddates>").append(escapeXml(this.arounddates))
				.append("</arounddates>");
		sb.append("<depairp>").append(escapeXml(this.depairp)).append("</depairp>");
		// A fixed midnight time is appended to depdate and arrdate, so these fields must hold a
		// date without a time. A null field goes out as the text null with the time appended.
		sb.append("<depdate>").append(escapeXml(this.depdate)).append("T00:00:00")
				.append("</depdate>");
		sb.append("<arrdate>").append(escapeXml(this.arrdate)).append("T00:00:00")
				.append("</arrdate>");
		sb.append("<classflight>").append(escapeXml(this.classflight))
				.append("</classflight>");
		sb.append("<passadt>").append(escapeXml(this.passadt)).append("</passadt>");
		sb.append("<passcnn>").append(escapeXml(this.passcnn)).append("</passcnn>");
		sb.append("<passins>").append(escapeXml(this.passinf)).append("</passins>");
		sb.append("<twoway>").append(escapeXml(this.isTwoWay)).append("</twoway>");
		sb.append("<passinf>").append("0").append("</passinf>");
		Log.v("Search AR", sb.toString());
		return sb.toString();
	}

	@Override
    protected void parseRParams(String resp) {
		Log.v("Search AR", resp);

		try {
			Document doc = XMLParser.stringToDom(resp);
			// Only the first Flights element is used. If the reply has none, item(0) returns null,
			// the next call throws, and the catch turns that into a RuntimeException.
			NodeList cnl = doc.getElementsByTagName("Flights");
			Node flightsBs = cnl.item(0);
			NodeList childFlightNodes = flightsBs.getChildNodes();

			flights = new ArrayList<Flight>(childFlightNodes.getLength());

			// Every child node of Flights is read as a flight, not only element nodes. Each one
			// must carry a FlightId attribute, or the lookup throws and the whole parse fails.
			for (int i = 0; i < childFlightNodes.getLength(); i++) {
				Node cn = childFlightNodes.item(i);

				// Route codes, city names, passenger counts and class come from this request's
				// fields, not from the reply. So every flight from one search shares these values.
				Flight flightTrans = new Flight();
				flightTrans.segments = new ArrayList<Segment>();
				flightTrans.setCodeTO(this.arrairp);
				flightTrans.setCodeFROM(this.depairp);
				flightTrans.setCityFrom(this.cityFromStr);
				flightTrans.setCityTo(this.cityToStr);
				flightTrans.setAdtPas(this.passadt);
				flightTrans.setCnnPas(this.passcnn);
				flightTrans.setInfPas(this.passinf);
				flightTrans.setFlightClass(this.classflight);
				flightTrans.setFlightID(cn.getAttributes()
						.getNamedItem("FlightId").getNodeValue());

				NodeList knl = cn.getChildNodes();

				// Child elements are matched by name. Any element whose name matches none of the
				// checks is ignored.
				for (int j = 0; j < knl.getLength(); j++) {
					Node inFlightNode = knl.item(j);
					if (inFlightNode.getNodeName().toString()
							.equals("WebService")) {
						flightTrans
								.setWebService(getCharacterDataFromElement(inFlightNode));
					}
					if (inFlightNode.getNodeName().toString()
							.equals("ValCompany")) {
						// The validating-company text is stored twice. company keeps the raw code,
						// while valCompany may later be replaced by an airline name in the
						// airline_description pass.
						flightTrans
								.setValCompany(getCharacterDataFromElement(inFlightNode));
						flightTrans
								.setCompany(getCharacterDataFromElement(inFlightNode));
					}
					if (inFlightNode.getNodeName().toString().equals("URL")) {
						flightTrans
								.setUrl(getCharacterDataFromElement(inFlightNode));
					}
					if (inFlightNode.getNodeName().toString()
							.equals("Segments")) {
						NodeList listInSegment = inFlightNode.getChildNodes();
						for (int k = 0; k < listInSegment.getLength(); k++) {
							Node segmentSNode = listInSegment.item(k);

							// Only Segment elements are taken here, so text nodes between them are
							// skipped. Each Segment must carry a SegNum attribute.
							if (segmentSNode.getNodeName().toString()
									.equals("Segment")) {
								NodeList kinSegment = segmentSNode
										.getChildNodes();
								Segment segmentTrans = new Segment();
								segmentTrans.setSegNum(segmentSNode
										.getAttributes().getNamedItem("SegNum")
										.getNodeValue());
								for (int f = 0; f < kinSegment.getLength(); f++) {
									Node inSegmentNode = kinSegment.item(f);
									if (inSegmentNode.getNodeName().toString()
											.equals("DepAirp")) {
										// The departure airport text fills both the airport type
										// and the segment's from-code. ArrAirp below does the same
										// for the arrival side.
										segmentTrans
												.setDepAirpType(getCharacterDataFromElement(inSegmentNode));
										segmentTrans
												.setSegCodeFrom(getCharacterDataFromElement(inSegmentNode));
									}
									if (inSegmentNode.getNodeName().toString()
											.equals("DepTerminal")) {
										segmentTrans
												.setDepTerminal(getCharacterDataFromElement(inSegmentNode));
									}
									if (inSegmentNode.getNodeName().toString()
											.equals("ArrAirp")) {
										segmentTrans
												.setArrAirpType(getCharacterDataFromElement(inSegmentNode));
										segmentTrans
												.setSegCodeTO(getCharacterDataFromElement(inSegmentNode));
									}
									if (inSegmentNode.getNodeName().toString()
											.equals("ArrTerminal")) {
										segmentTrans
												.setArrTerminal(getCharacterDataFromElement(inSegmentNode));
									}
									if (inSegmentNode.getNodeName().toString()
											.equals("OpAirline")) {
										segmentTrans
												.setOpAirline(getCharacterDataFromElement(inSegmentNode));
									}
									if (inSegmentNode.getNodeName().toString()
											.equals("MarkAirline")) {
										segmentTrans
												.setMarkAirline(getCharacterDataFromElement(inSegmentNode));
									}
									if (inSegmentNode.getNodeName().toString()
											.equals("FlightNumber")) {
										segmentTrans
												.setFlightNumber(getCharacterDataFromElement(inSegmentNode));
									}
									if (inSegmentNode.getNodeName().toString()
											.equals("AircraftType")) {
										segmentTrans
												.setAircraftType(getCharacterDataFromElement(inSegmentNode));
									}
									if (inSegmentNode.getNodeName().toString()
											.equals("DepDateTime")) {
										segmentTrans
												.setDepDateTime(getCharacterDataFromElement(inSegmentNode));
										Log.v("DepDateTime = ",
												segmentTrans.getDepDateTime());
									}
									if (inSegmentNode.getNodeName().toString()
											.equals("ArrDateTime")) {
										segmentTrans
												.setArrDateTime(getCharacterDataFromElement(inSegmentNode));
										Log.v("ArrDateTime = ",
												segmentTrans.getArrDateTime());
									}

									if (inSegmentNode.getNodeName().toString()
											.equals("StopNum")) {
										segmentTrans
												.setStopNum(getCharacterDataFromElement(inSegmentNode));
									}
									if (inSegmentNode.getNodeName().toString()
											.equals("BookingCodes")) {
										NodeList bookingCodes = inSegmentNode
												.getChildNodes();
										// Each BookingCode element overwrites the previous one, so
										// a segment keeps the last code listed. TicketBookAR later
										// sends this code back with the segment number.
										for (int b = 0; b < bookingCodes
												.getLength(); b++) {
											Node bookingCode = bookingCodes
													.item(b);
											if (bookingCode.getNodeName()
													.toString()
													.equals("BookingCode")) {
												segmentTrans
														.setBookingCode(getCharacterDataFromElement(bookingCode));
											}
										}

									}
									if (inSegmentNode.getNodeName().toString()
											.equals("FlightTime")) {
										segmentTrans
												.setFlightTime(getCharacterDataFromElement(inSegmentNode));
									}
									if (inSegmentNode.getNodeName().toString()
											.equals("TimeZone")) {

									}
									if (inSegmentNode.getNodeName().toString()
											.equals("ETicket")) {
										segmentTrans
												.setETicket(getCharacterDataFromElement(inSegmentNode));
									}

								}
								// Segments are added in document order. This is the order in which
								// TicketBookAR later lists them.
								flightTrans.segments.add(segmentTrans);
							}
						}
					}

					if (inFlightNode.getNodeName().toString()
							.equals("Commission")) {
						// Commission, charges and total price are stored as the raw element text.
						// An empty element gives "?".
						flightTrans
								.setComission(getCharacterDataFromElement(inFlightNode));
					}
					if (inFlightNode.getNodeName().toString()
							.equals("Charges")) {
						flightTrans
								.setCharge(getCharacterDataFromElement(inFlightNode));
					}
					if (inFlightNode.getNodeName().toString()
							.equals("TotalPrice")) {
						flightTrans
								.setPrice(getCharacterDataFromElement(inFlightNode));
					}

					if (inFlightNode.getNodeName().toString()
							.equals("PricingInfo")) {
						NodeList listInPricing = inFlightNode.getChildNodes();
						for (int k = 0; k < listInPricing.getLength(); k++) {
							Node pricingInfoNode = listInPricing.item(k);
							if (pricingInfoNode.getNodeName().toString()
									.equals("PassengerFare")) {
								NodeList kinPassangerFare = pricingInfoNode
										.getChildNodes();
								for (int f = 0; f < kinPassangerFare
										.getLength(); f++) {
									Node inPassengerNode = kinPassangerFare
											.item(f);
									if (inPassengerNode.getNodeName()
											.toString().equals("BaseFare")) {
									}
									if (inPassengerNode.getNodeName()
											.toString().equals("EquiveFare")) {
									}
									if (inPassengerNode.getNodeName()
											.toString().equals("TotalFare")) {
									}
									if (inPassengerNode.getNodeName()
											.toString().equals("Taxes")) {
									}

									if (inPassengerNode.getNodeName()
											.toString().equals("Tariffs")) {
									}

									if (inPassengerNode.getNodeName()
											.toString().equals("FareCalc")) {
									}
									if (inPassengerNode.getNodeName()
											.toString()
											.equals("LastTicketDateTime")) {
									}

								}
							}
						}
					}
				}
				// The two-way flag is copied from the request string as given, not read from the
				// reply.
				flightTrans.setIsTwoWayTicket(isTwoWay);
				flights.add(flightTrans);
			}

			// The reply is parsed again into a fresh Document. Only the first FlightsDesc element
			// is read, and it must exist.
			Document docDesc = XMLParser.stringToDom(resp);
			NodeList cnlDesc = docDesc.getElementsByTagName("FlightsDesc");
			Node flightsDesc = cnlDesc.item(0);
			NodeList childFlights = flightsDesc.getChildNodes();
			// cFlightID holds the ID from the most recent flightId element and is never reset
			// between descriptions. For example, flightId 7 followed by a flight_description with
			// model X sets X on every flight whose ID is 7. A description with no flightId before
			// it matches against the empty string.
			String cFlightID = "";
			for (int i = 0; i < childFlights.getLength(); i++) {
				Node flDesc = childFlights.item(i);
				NodeList flightNodes = flDesc.getChildNodes();

				for (int j = 0; j < flightNodes.getLength(); j++) {
					Node flightN = flightNodes.item(j);

					if (flightN.getNodeName().toString().equals("flightId")) {
						cFlightID = flightN.getAttributes()
								.getNamedItem("flight_id").getNodeValue();

					}

					if (flightN.getNodeName().toString()
							.equals("flight_description")) {
						// When the model attribute is missing, the matching flights get a fixed
						// placeholder text instead of a model.
						if (flightN.getAttributes().getNamedItem("model") != null) {
							String cFlightModel = flightN.getAttributes()
									.getNamedItem("model").getNodeValue();
							// All flights with an equal ID are updated, not just the first one
							// found.
							for (int flID = 0; flID < flights.size(); flID++) {
								if (flights.get(flID).getFlightID()
										.equals(cFlightID)) {
									flights.get(flID).setAirModel(
											cFlightModel);
								}
							}
						} else {
							for (int flID = 0; flID < flights.size(); flID++) {
								if (flights.get(flID).getFlightID()
										.equals(cFlightID)) {
									flights.get(flID).setAirModel(
											"НЕИЗВЕСТНЫЙ");
								}
							}

						}
					}

				}
			}
			
			Document docAirinfo = XMLParser.stringToDom(resp);
			NodeList cnlAirInfo = docAirinfo.getElementsByTagName("airline_description");
			// Each airline_description must carry airline_code and airline_name; segments whose
			// marketing airline, and flights whose validating company, equals the code receive the
			// name.
			for (int i = 0; i < cnlAirInfo.getLength(); i++) {
				Node flDesc = cnlAirInfo.item(i);
				for (Flight fl : flights) {
					for (Segment seg : fl.getSegments()) {
						if (seg.getMarkAirline().equals(flDesc.getAttributes().getNamedItem("airline_code").getNodeValue())) {
							seg.setSegmentCompany(flDesc.getAttributes().getNamedItem("airline_name").getNodeValue());
						}
					}
					// Once it is replaced, valCompany holds the airline name. Any
					// airline_description entries later in the list then compare their code
					// against that name.
					if (fl.getValCompany().equals(flDesc.getAttributes().getNamedItem("airline_code").getNodeValue())) {
						fl.setValCompany(flDesc.getAttributes().getNamedItem("airline_name").getNodeValue());
					}
				}						
			}
			
			// The list is published only after all three passes succeed. KASearchResults.flights
			// ends up referring to the same flights list.
			KASearchResults.flights = new ArrayList<Flight>(flights.size());
			KASearchResults.flights = flights;
		} catch (Exception e) {
			e.printStackTrace();
			// The stack trace is printed and the exception is rethrown unchecked. Callers
			// therefore see a failure instead of an empty or partial result.
			throw new RuntimeException(e);
		}

	}

	/**
	 * Escapes XML-special characters with TextUtils.htmlEncode. A null value is sent as the text
	 * "null".
	 */
	private static String escapeXml(Object value) {
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	/**
	 * Returns the data of the node's first child only. An element with no children, or whose first
	 * child is an element, yields "?". Text that the parser splits across several nodes is cut at
	 * the first node.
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
