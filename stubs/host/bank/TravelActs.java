/*
 * Acts of the rail, bus, air and football tickets for the bank API server's replacement
 * (ticket_*, ka_*, football_*). Stations, trips, carriages, places, countries, cities, flights,
 * the stadium and its matches are read from travel.xml beside this file. What changes is kept as
 * rows of the customers' archives: an order of rail or bus places (state 2 until paid, 1 paid,
 * 3 rejected), an air booking (r booked, s paid, d cancelled) and football places, so the places
 * and seats they hold are taken for everybody, and a reset of the server frees them again.
 */
package bank;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import bank.BankData.Card;
import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer.Refusal;

import static bank.BankServer.esc;
import static bank.BankServer.tag;

public class TravelActs {

	private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
	private static final BigDecimal BEDDING = new BigDecimal("20.00"), TAX = new BigDecimal("4.00");

	/** A found air offer: its legs (flight and day), class, passengers and price per passenger. */
	private static final class Offer {
		final List<Element> flights = new ArrayList<Element>();
		final List<LocalDate> days = new ArrayList<LocalDate>();
		String cls;
		int pax;
		BigDecimal price = BigDecimal.ZERO;
	}

	private final Element root;
	/** Trip searches (segment id to trip and day) and air offers (flight id): looked up, never changed. */
	private final Map<String, Object[]> searches = new HashMap<String, Object[]>();
	private final Map<String, Offer> offers = new HashMap<String, Offer>();

	TravelActs() {
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(TravelActs.class.getResourceAsStream("travel.xml")).getDocumentElement();
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
	}

	void register(final BankServer s) {
		final BankData d = s.data;

		// ---- rail and bus tickets; errors starting with CIE are shown as they are
		s.on("ticket_stations", 1, (r, out) -> {
			String start = String.valueOf(r.get("starts_with")).trim().toLowerCase();
			int max = Integer.parseInt(r.need("max"));
			for (Element st : kids(root, "station"))
				if (max > 0 && st.getAttribute("transport").equals(r.get("transport_type")) && st.getAttribute("name").toLowerCase().startsWith(start)) {
					out.append("<station code=\"").append(st.getAttribute("code")).append("\" name=\"").append(esc(st.getAttribute("name"))).append("\"/>");
					max--;
				}
		});

		s.on("ticket_trips", 1, (r, out) -> {
			Element trip = null;
			for (Element t : kids(root, "trip"))
				if (t.getAttribute("from").equals(r.get("point_a_code")) && t.getAttribute("to").equals(r.get("point_b_code"))
						&& t.getAttribute("transport").equals(r.get("transport_type")))
					trip = t;
			LocalDate day = LocalDate.parse(r.need("trip_date"), DMY);
			if (trip == null || day.isBefore(LocalDate.now()))
				throw new Refusal("err_code_20");
			String id = s.newRef().substring(1);
			searches.put(id, new Object[] { trip, day });
			out.append("<trip-segment id=\"").append(id).append("\">");
			for (Element v : kids(trip, "variant")) {
				boolean night = "1".equals(v.getAttribute("overnight"));
				out.append("<trip-variant id=\"").append(v.getAttribute("id")).append("\" stoppoint_src=\"").append(esc(station(trip, "from")))
						.append("\" stoppoint_dst=\"").append(esc(station(trip, "to"))).append("\" src_arr=\"").append(v.getAttribute("dep"))
						.append("\" src_dep=\"").append(v.getAttribute("dep")).append("\" dst_arr=\"").append(v.getAttribute("arr"))
						.append("\" dst_dep=\"").append(v.getAttribute("arr")).append("\" dep_date=\"").append(day.format(DMY))
						.append("\" arr_date=\"").append((night ? day.plusDays(1) : day).format(DMY)).append("\" trip_duration=\"")
						.append(v.getAttribute("duration")).append("\" guididx=\"").append(v.getAttribute("guididx")).append("\" owner=\"")
						.append(esc(v.getAttribute("owner"))).append("\" cbs=\"0\" transporter=\"").append(esc(v.getAttribute("transporter")))
						.append("\" state=\"1\" tos_id=\"").append(kids(v, "car").get(0).getAttribute("tos")).append("\">");
				for (Element car : kids(v, "car"))
					out.append("<seat cost=\"").append(car.getAttribute("cost")).append("\" ccy=\"UAH\" count=\"").append(free(d, v, day, car).size())
							.append("\" tos_id=\"").append(car.getAttribute("tos")).append("\" loc_id=\"-1\"/>");
				out.append("</trip-variant>");
			}
			out.append("</trip-segment>");
		});

		s.on("ticket_cars", 1, (r, out) -> {
			Object[] sr = search(r);
			Element v = variant(sr, r.get("trip_variant_guididx"));
			for (Element car : kids(v, "car"))
				out.append("<car free_count=\"").append(free(d, v, (LocalDate) sr[1], car).size()).append("\" ccy=\"UAH\" cost=\"")
						.append(car.getAttribute("cost")).append("\" num=\"").append(car.getAttribute("num")).append("\" tos_id=\"")
						.append(car.getAttribute("tos")).append("\"/>");
		});

		s.on("ticket_places", 1, (r, out) -> {
			Object[] sr = search(r);
			Element v = variant(sr, r.get("trip_variant_guididx"));
			Element car = car(v, r.need("car_num"));
			List<String> free = free(d, v, (LocalDate) sr[1], car);
			for (String p : car.getAttribute("places").split(",")) {
				String[] nl = p.split(":");
				out.append("<place free=\"").append(free.contains(nl[0]) ? 1 : 0).append("\" loc_id=\"").append(nl[1]).append("\" num=\"")
						.append(nl[0]).append("\"/>");
			}
		});

		s.on("ticket_order", 1, (r, out) -> {
			Customer c = r.customer();
			Object[] sr = search(r);
			Element v = variant(sr, r.get("variant_guididx"));
			LocalDate day = (LocalDate) sr[1];
			List<Element> places = r.all("place"), benefits = r.all("benefit");
			if (places.isEmpty())
				throw new Refusal("CIE Choose a place");
			BigDecimal sum = BigDecimal.ZERO;
			List<String> seats = new ArrayList<String>();
			for (Element p : places) {
				Element car = car(v, p.getAttribute("car_num"));
				if (!free(d, v, day, car).contains(p.getAttribute("loc_num")))
					throw new Refusal("CIE Place " + p.getAttribute("loc_num") + " in carriage " + p.getAttribute("car_num") + " is already taken");
				BigDecimal cost = new BigDecimal(car.getAttribute("cost"));
				// one child per place: the first places go at half price
				if (seats.size() < benefits.size()) {
					LocalDate birth = LocalDate.parse(benefits.get(seats.size()).getAttribute("data"), DMY);
					if (birth.isAfter(day) || Period.between(birth, day).getYears() >= 14)
						throw new Refusal("CIE A child's ticket is for children under 14 on the day of the trip");
					cost = money(cost.divide(new BigDecimal(2)));
				}
				sum = sum.add(cost);
				seats.add(p.getAttribute("car_num") + "-" + p.getAttribute("loc_num"));
			}
			BigDecimal tax = TAX.multiply(new BigDecimal(places.size()));
			sum = sum.add(tax).add(BEDDING.multiply(new BigDecimal(Integer.parseInt(r.need("bed")))));
			Record rec = d.record(c, "ticket", null, v.getAttribute("id"), sum, "UAH", v.getAttribute("id") + " " + station((Element) sr[0], "from")
					+ " - " + station((Element) sr[0], "to") + " " + day.format(DMY) + ", " + String.join(", ", seats));
			rec.state = "2";
			rec.extra.put("order_code", s.newRef());
			rec.extra.put("ticket", "E" + s.newRef().substring(1));
			rec.extra.put("variant", v.getAttribute("guididx") + "|" + day);
			rec.extra.put("seats", String.join(",", seats));
			rec.extra.put("tax", tax.toString());
			rec.extra.put("one_compartment", r.get("one_compartment"));
			out.append(tag("order_code", rec.extra.get("order_code"))).append(tag("ticket", rec.extra.get("ticket")))
					.append(tag("creation_time", rec.date)).append(tag("tot_price", sum)).append(tag("tax", tax));
		});

		s.on("ticket_pay", 2, (r, out) -> {
			Customer c = r.customer();
			Record rec = row(c, "ticket", "order_code", r.need("order_code"));
			if (rec == null || !"2".equals(rec.state))
				throw new Refusal("CIE The order is not found");
			try {
				rec.card = pay(d, c.card(r.get("card")), rec.amount);
			} catch (Refusal ex) {
				rec.state = "3";
				throw new Refusal("CIE " + ex.getMessage());
			}
			rec.state = "1";
			rec.details = r.need("trip_info");
			rec.extra.put("pay_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")));
		});

		s.on("ticket_arch", 1, (r, out) -> {
			for (Record rec : r.customer().archive)
				if ("ticket".equals(rec.kind))
					out.append("<arch account=\"").append(rec.card).append("\" comiss=\"").append(rec.extra.get("tax")).append("\" pay_date=\"")
							.append(rec.extra.containsKey("pay_date") ? rec.extra.get("pay_date") : "").append("\" creation_date=\"")
							.append(rec.date.substring(0, 16)).append("\" state=\"").append(rec.state).append("\" summ=\"").append(rec.amount)
							.append("\" ticket=\"").append(rec.extra.get("ticket")).append("\" trip_data=\"").append(esc(rec.details)).append("\"/>");
		});

		// ---- air tickets
		s.on("ka_countries", 1, (r, out) -> {
			for (Element c : kids(root, "country"))
				out.append("<country code=\"").append(c.getAttribute("code")).append("\" name=\"").append(esc(c.getAttribute("name"))).append("\"/>");
		});

		s.on("ka_cityes", 1, (r, out) -> {
			for (Element c : kids(root, "country"))
				if (c.getAttribute("code").equals(r.need("countryCode")))
					for (Element city : kids(c, "city"))
						out.append("<city code=\"").append(city.getAttribute("code")).append("\" name=\"").append(esc(city.getAttribute("name")))
								.append("\"/>");
		});

		s.on("ka_search", 1, (r, out) -> {
			String from = r.need("depairp"), to = r.need("arrairp"), cls = r.need("classflight");
			int pax = Integer.parseInt(r.need("passadt")) + Integer.parseInt(r.need("passcnn")), around = Integer.parseInt(r.need("arounddates"));
			LocalDate dep = LocalDate.parse(r.need("depdate").substring(0, 10)), back = LocalDate.parse(r.need("arrdate").substring(0, 10));
			List<Offer> found = new ArrayList<Offer>();
			for (int shift = -around; shift <= around; shift++) {
				List<Offer> out1 = routes(from, to, dep.plusDays(shift), "1".equals(r.get("direct")));
				if (!"y".equals(r.get("twoway"))) {
					found.addAll(out1);
					continue;
				}
				for (Offer o : out1)
					for (Offer b : routes(to, from, back.plusDays(shift), "1".equals(r.get("direct")))) {
						Offer rt = new Offer();
						for (Offer part : new Offer[] { o, b }) {
							rt.flights.addAll(part.flights);
							rt.days.addAll(part.days);
						}
						found.add(rt);
					}
			}
			StringBuilder desc = new StringBuilder();
			Set<String> airlines = new HashSet<String>();
			out.append("<Flights>");
			for (Offer o : found) {
				if (o.days.get(0).isBefore(LocalDate.now()))
					continue;
				o.cls = cls;
				o.pax = pax;
				for (Element f : o.flights)
					o.price = o.price.add(new BigDecimal(f.getAttribute("price")));
				o.price = o.price.multiply(new BigDecimal("business".equals(cls) ? "2.5" : "first".equals(cls) ? "4" : "1"));
				String id = "F" + s.newRef().substring(1);
				offers.put(id, o);
				out.append("<Flight FlightId=\"").append(id).append("\">").append(tag("WebService", "P24"))
						.append(tag("ValCompany", o.flights.get(0).getAttribute("airline"))).append("<Segments>");
				for (int i = 0; i < o.flights.size(); i++) {
					Element f = o.flights.get(i);
					airlines.add(f.getAttribute("airline"));
					out.append("<Segment SegNum=\"").append(i + 1).append("\">").append(tag("DepAirp", f.getAttribute("from")))
							.append(tag("ArrAirp", f.getAttribute("to"))).append(tag("OpAirline", f.getAttribute("airline")))
							.append(tag("MarkAirline", f.getAttribute("airline"))).append(tag("FlightNumber", f.getAttribute("number")))
							.append(tag("DepDateTime", o.days.get(i) + "T" + f.getAttribute("dep") + ":00"))
							.append(tag("ArrDateTime", o.days.get(i) + "T" + f.getAttribute("arr") + ":00")).append(tag("StopNum", 0))
							.append("<BookingCodes>").append(tag("BookingCode", bookingCode(cls))).append("</BookingCodes>")
							.append(tag("FlightTime", minutes(f.getAttribute("dep"), f.getAttribute("arr")))).append(tag("ETicket", "true"))
							.append("</Segment>");
				}
				out.append("</Segments>").append(tag("Commission", 0)).append(tag("Charges", 0))
						.append(tag("TotalPrice", money(o.price.multiply(new BigDecimal(pax))))).append("</Flight>");
				desc.append("<desc><flightId flight_id=\"").append(id).append("\"/><flight_description model=\"")
						.append(esc(o.flights.get(0).getAttribute("model"))).append("\"/></desc>");
			}
			out.append("</Flights><FlightsDesc>").append(desc).append("</FlightsDesc>");
			for (Element a : kids(root, "airline"))
				if (airlines.contains(a.getAttribute("code")))
					out.append("<airline_description airline_code=\"").append(a.getAttribute("code")).append("\" airline_name=\"")
							.append(esc(a.getAttribute("name"))).append("\"/>");
		});

		s.on("ka_airportinfo", 1, (r, out) -> {
			Offer o = offer(r.need("flightID"));
			out.append("<AirAvail IsAvail=\"").append(seatsLeft(d, o) >= o.pax).append("\"/>");
			for (Element seg : r.all("Segment"))
				for (Element city : all(root, "city"))
					if (city.getAttribute("code").equals(seg.getTextContent()))
						out.append("<item>").append(tag("code", seg.getTextContent())).append("<Response><arr_airp_descr name=\"")
								.append(esc(city.getAttribute("airport"))).append("\"/></Response></item>");
		});

		s.on("ka_getuserinfo", 1, (r, out) -> {
			Customer c = r.customer();
			Element cl = null;
			for (Element e : kids(root, "client"))
				if (e.getAttribute("login").equals(c.login) && e.getAttribute("bank").equals(c.bank))
					cl = e;
			if (cl == null)
				throw new Refusal("no passenger data");
			String[] name = (c.name + "  ").split(" ");
			out.append("<LST DB=\"").append(cl.getAttribute("birth")).append("\" Sex=\"").append(cl.getAttribute("sex")).append("\" ruLName=\"")
					.append(esc(name[0])).append("\" ruFName=\"").append(esc(name[1])).append("\" ruMName=\"").append(esc(name.length > 2 ? name[2] : ""))
					.append("\" PhoneM=\"").append(c.login).append("\" PhoneH=\"\" PhoneW=\"\"><DOC DDS=\"").append(cl.getAttribute("doc_issued"))
					.append("\" DSer=\"").append(cl.getAttribute("doc_ser")).append("\" DNum=\"").append(cl.getAttribute("doc_num")).append("\"/></LST>");
		});

		s.on("ka_bookflight", 1, (r, out) -> {
			Customer c = r.customer();
			Offer o = offer(r.need("flightId"));
			List<Element> pass = r.all("passanger");
			if (pass.size() != o.pax)
				throw new Refusal("Invalid traveller info: passengers count");
			if (seatsLeft(d, o) < o.pax) {
				out.append("<AirAvail IsAvail=\"false\"/><Response/>");
				return;
			}
			Element first = o.flights.get(0), last = o.flights.get(o.flights.size() - 1);
			BigDecimal total = money(o.price.multiply(new BigDecimal(o.pax)));
			Record rec = d.record(c, "air", null, last.getAttribute("to"), total, "UAH", first.getAttribute("from") + " - " + last.getAttribute("to"));
			rec.state = "r";
			List<String> legs = new ArrayList<String>();
			for (int i = 0; i < o.flights.size(); i++)
				legs.add(o.flights.get(i).getAttribute("airline") + o.flights.get(i).getAttribute("number") + "@" + o.days.get(i));
			rec.extra.put("legs", String.join(",", legs));
			rec.extra.put("pax", String.valueOf(o.pax));
			rec.extra.put("bookId", rec.ref.substring(1));
			rec.extra.put("bookCode", Long.toString(Long.parseLong(rec.ref.substring(1)) * 7919, 36).toUpperCase());
			rec.extra.put("flight", o.days.get(0) + "T" + first.getAttribute("dep") + ":00");
			rec.extra.put("from", first.getAttribute("from"));
			rec.extra.put("airline", first.getAttribute("airline"));
			List<String> names = new ArrayList<String>();
			for (Element p : pass)
				names.add(text(p, "firstname") + " " + text(p, "lastname") + " (" + text(p, "doctype") + " " + text(p, "docnum") + ")");
			rec.extra.put("passengers", String.join(", ", names));
			out.append("<Response><Book Code=\"").append(rec.extra.get("bookCode")).append("\" ID=\"").append(rec.extra.get("bookId"))
					.append("\" Status=\"Booked\"/><Travellers>");
			for (Element p : pass)
				out.append("<Traveller Type=\"").append(esc(text(p, "passtype"))).append("\" IsContact=\"").append(esc(text(p, "iscontact")))
						.append("\" Num=\"").append(esc(text(p, "passnum"))).append("\"><PersonalInfo DateOfBirth=\"").append(esc(text(p, "dateofbirth")))
						.append("\" Nationality=\"").append(esc(text(p, "nationality"))).append("\" Gender=\"").append(esc(text(p, "gendertype")))
						.append("\">").append(tag("FirstName", text(p, "firstname"))).append(tag("LastName", text(p, "lastname")))
						.append(tag("MiddleName", text(p, "middlename"))).append("</PersonalInfo><ContactInfo>").append(tag("EmailID", text(p, "email")))
						.append("<Telephone Type=\"").append(esc(text(p, "phonetype"))).append("\">").append(tag("PhoneNumber", text(p, "phonenum")))
						.append("</Telephone></ContactInfo><DocumentInfo DocType=\"").append(esc(text(p, "doctype"))).append("\" DocNum=\"")
						.append(esc(text(p, "docnum"))).append("\" DocElapsedTime=\"").append(esc(text(p, "docelapsedtime"))).append("\" CountryCode=\"")
						.append(esc(text(p, "doccountrycode"))).append("\"/></Traveller>");
			out.append("</Travellers></Response>");
		});

		s.on("ka_getairrules", 1, (r, out) -> {
			String code = bookingCode(offer(r.need("flightId")).cls);
			for (Element rule : kids(root, "rule"))
				out.append("<Rule Code=\"").append(rule.getAttribute("code")).append("\" Name=\"").append(esc(rule.getAttribute("name")))
						.append("\" Tarrif=\"").append(code).append("\">").append(tag("Text", rule.getTextContent())).append("</Rule>");
		});

		s.on("ka_cancelbook", 1, (r, out) -> booking(r, "bookId").state = "d");

		s.on("ka_getbookinginfo", 1, (r, out) -> {
			Record rec = booking(r, "bookCode");
			BigDecimal comm = commission(rec);
			String ccy = tag("CurrencyCode", "UAH");
			out.append("<Common>").append(tag("id", rec.extra.get("bookId"))).append(tag("Type", "avia")).append(tag("Service", rec.details))
					.append(tag("BeginDateTime", rec.date)).append(tag("EndDateTime", validUntil(rec))).append("<Total>").append(tag("Amount", rec.amount))
					.append(ccy).append("</Total></Common><Payment>").append(tag("Status", "Booked")).append(tag("Timelimit", validUntil(rec)))
					.append("<Charge>").append(tag("Amount", comm)).append(ccy).append("</Charge><Book>").append(tag("Amount", rec.amount)).append(ccy)
					.append("</Book><Total>").append(tag("Amount", rec.amount.add(comm))).append(ccy).append("</Total></Payment>")
					.append(tag("comm_a", comm)).append(tag("comm_a_ccy", "UAH"));
		});

		s.on("ka_ticketing", 2, (r, out) -> {
			Record rec = booking(r, "bookId");
			if (!rec.extra.get("bookCode").equals(r.get("bookCode")))
				throw new Refusal("booking not found");
			rec.amount = rec.amount.add(commission(rec));
			rec.card = pay(d, r.customer().card(r.get("cardNum")), rec.amount);
			rec.state = "s";
		});

		s.on("ka_ticketsinfo", 1, (r, out) -> {
			out.append("<P24TicketsInfo>");
			for (Record rec : r.customer().archive)
				if ("air".equals(rec.kind))
					out.append("<ticket>").append(tag("id", rec.ref)).append(tag("bookId", rec.extra.get("bookId")))
							.append(tag("bookCode", rec.extra.get("bookCode"))).append(tag("amount", rec.amount)).append(tag("ccy", rec.ccy))
							.append(tag("airpIn", rec.to)).append(tag("airpOut", rec.extra.get("from"))).append(tag("dateFlight", rec.extra.get("flight")))
							.append(tag("companyDescr", rec.extra.get("airline"))).append(tag("flightType", rec.extra.get("legs")))
							.append(tag("stateDescr", "s".equals(rec.state) ? "Paid" : "r".equals(rec.state) ? "Booked" : "Cancelled"))
							.append(tag("stateCode", rec.state)).append("</ticket>");
			out.append("</P24TicketsInfo>");
		});

		// ---- football tickets: sector id = match * 100 + sector, place id = sector id * 1000 + row * 100 + seat
		s.on("football_matches", 1, (r, out) -> {
			for (Element m : kids(root, "match"))
				out.append("<match id=\"").append(m.getAttribute("id")).append("\" name=\"").append(esc(m.getAttribute("name")))
						.append("\" startdate=\"").append(matchDay(m).format(DMY)).append("\" starttime=\"").append(m.getAttribute("time")).append("\"/>");
		});

		s.on("football_sectors", 1, (r, out) -> {
			int match = Integer.parseInt(r.need("match_id"));
			for (Element sec : kids(kids(root, "stadium").get(0), "sector")) {
				int id = match * 100 + Integer.parseInt(sec.getAttribute("no"));
				out.append("<sector id=\"").append(id).append("\" name=\"").append(esc(sec.getAttribute("name"))).append("\" tribuneName=\"")
						.append(esc(sec.getAttribute("tribune"))).append("\" freeSeats=\"").append(seatsFree(d, id, sec).size()).append("\"/>");
			}
		});

		s.on("football_places", 1, (r, out) -> {
			int id = Integer.parseInt(r.need("sector_id"));
			Element sec = sector(id);
			for (int place : seatsFree(d, id, sec))
				out.append("<place id=\"").append(place).append("\" seat=\"").append(place % 100).append("\" row=\"").append(place / 100 % 10)
						.append("\" price=\"").append(sec.getAttribute("price")).append("\"/>");
		});

		s.on("football_pay", 2, (r, out) -> {
			Customer c = r.customer();
			int id = Integer.parseInt(r.need("sector_id"));
			Element sec = sector(id), match = match(Integer.parseInt(r.need("match_id")));
			List<Element> places = r.all("place");
			if (places.isEmpty() || places.size() > 3 || match == null || id / 100 != Integer.parseInt(match.getAttribute("id")))
				throw new Refusal("from one to three places of one sector");
			List<Integer> free = seatsFree(d, id, sec);
			StringBuilder det = new StringBuilder(match.getAttribute("name") + " " + matchDay(match).format(DMY) + " " + match.getAttribute("time")
					+ ", sector " + sec.getAttribute("name") + " (" + sec.getAttribute("tribune") + ")");
			List<String> ids = new ArrayList<String>();
			for (Element p : places) {
				int place = Integer.parseInt(p.getTextContent().trim());
				if (!free.contains(place) || ids.contains(String.valueOf(place)))
					throw new Refusal("place is taken");
				ids.add(String.valueOf(place));
				det.append(", row ").append(place / 100 % 10).append(" seat ").append(place % 100);
			}
			BigDecimal sum = new BigDecimal(sec.getAttribute("price")).multiply(new BigDecimal(places.size()));
			String card = pay(d, c.card(r.get("a_card")), sum);
			Record rec = d.record(c, "football", c.card(card), match.getAttribute("name"), sum, "UAH", det.toString());
			rec.extra.put("places", String.join(",", ids));
			rec.extra.put("ticket", "FB" + rec.ref.substring(1));
		});

		s.on("football_arch", 1, (r, out) -> {
			LocalDate from = LocalDate.parse(r.need("date_from"), DMY), to = LocalDate.parse(r.need("date_to"), DMY);
			for (Record rec : r.customer().archive) {
				LocalDate day = LocalDate.parse(rec.date.substring(0, 10), DMY);
				if ("football".equals(rec.kind) && rec.extra.containsKey("ticket") && !day.isBefore(from) && !day.isAfter(to))
					out.append("<ticket card=\"").append(rec.card.substring(rec.card.length() - 4)).append("\" deal_date=\"").append(rec.date.substring(0, 16)).append("\" details=\"")
							.append(esc(rec.details)).append("\" price=\"").append(rec.amount).append("\" ticket_code=\"").append(rec.extra.get("ticket"))
							.append("\"/>");
			}
		});
	}

	// ---- rail and bus

	private Object[] search(BankServer.Req r) throws Refusal {
		Object[] sr = searches.get(r.need("trip_segment_id"));
		if (sr == null)
			throw new Refusal("CIE The trip is not found, search again");
		return sr;
	}

	private static Element variant(Object[] search, String guididx) throws Refusal {
		for (Element v : kids((Element) search[0], "variant"))
			if (v.getAttribute("guididx").equals(guididx))
				return v;
		throw new Refusal("CIE The train is not found");
	}

	private static Element car(Element variant, String num) throws Refusal {
		for (Element car : kids(variant, "car"))
			if (car.getAttribute("num").equals(num))
				return car;
		throw new Refusal("CIE Carriage " + num + " is not found");
	}

	private String station(Element trip, String end) {
		for (Element st : kids(root, "station"))
			if (st.getAttribute("code").equals(trip.getAttribute(end)))
				return st.getAttribute("name");
		return "";
	}

	/** Numbers of the places of the carriage that no order (unless rejected) holds on that day. */
	private static List<String> free(BankData d, Element variant, LocalDate day, Element car) {
		Set<String> taken = new HashSet<String>();
		for (Record rec : rows(d, "ticket"))
			if (!"3".equals(rec.state) && (variant.getAttribute("guididx") + "|" + day).equals(rec.extra.get("variant")))
				taken.addAll(Arrays.asList(rec.extra.get("seats").split(",")));
		List<String> free = new ArrayList<String>();
		for (String p : car.getAttribute("places").split(",")) {
			String num = p.split(":")[0];
			if (!taken.contains(car.getAttribute("num") + "-" + num))
				free.add(num);
		}
		return free;
	}

	// ---- air

	/** The flights from one city to another on a day: direct ones, then (unless only direct) one change of at least an hour. */
	private List<Offer> routes(String from, String to, LocalDate day, boolean direct) {
		List<Offer> l = new ArrayList<Offer>();
		for (Element f : kids(root, "flight")) {
			if (!f.getAttribute("from").equals(from))
				continue;
			if (f.getAttribute("to").equals(to))
				l.add(offer(day, f));
			else if (!direct)
				for (Element g : kids(root, "flight"))
					if (g.getAttribute("from").equals(f.getAttribute("to")) && g.getAttribute("to").equals(to)
							&& minutes(f.getAttribute("arr"), g.getAttribute("dep")) >= 60)
						l.add(offer(day, f, g));
		}
		return l;
	}

	private static Offer offer(LocalDate day, Element... flights) {
		Offer o = new Offer();
		for (Element f : flights) {
			o.flights.add(f);
			o.days.add(day);
		}
		return o;
	}

	private Offer offer(String id) throws Refusal {
		Offer o = offers.get(id);
		if (o == null)
			throw new Refusal("flight not found");
		return o;
	}

	/** The fewest seats left on any leg of the offer, after the bookings that are not cancelled. */
	private static int seatsLeft(BankData d, Offer o) {
		int left = Integer.MAX_VALUE;
		for (int i = 0; i < o.flights.size(); i++) {
			Element f = o.flights.get(i);
			String leg = f.getAttribute("airline") + f.getAttribute("number") + "@" + o.days.get(i);
			int seats = Integer.parseInt(f.getAttribute("seats"));
			for (Record rec : rows(d, "air"))
				if (!"d".equals(rec.state) && Arrays.asList(rec.extra.get("legs").split(",")).contains(leg))
					seats -= Integer.parseInt(rec.extra.get("pax"));
			left = Math.min(left, seats);
		}
		return left;
	}

	/** The customer's air booking, found by the request's tag (bookId or bookCode), that is still booked. */
	private static Record booking(BankServer.Req r, String key) throws Refusal {
		Record rec = row(r.customer(), "air", key, r.need(key));
		if (rec == null || !"r".equals(rec.state))
			throw new Refusal("booking not found");
		return rec;
	}

	private static BigDecimal commission(Record rec) {
		return money(rec.amount.multiply(new BigDecimal("0.01")));
	}

	private static String validUntil(Record rec) {
		return LocalDate.parse(rec.date.substring(0, 10), DMY).plusDays(1).format(DMY) + rec.date.substring(10);
	}

	private static String bookingCode(String cls) {
		return "first".equals(cls) ? "F" : "business".equals(cls) ? "C" : "Y";
	}

	private static int minutes(String from, String to) {
		String[] a = from.split(":"), b = to.split(":");
		return Integer.parseInt(b[0]) * 60 + Integer.parseInt(b[1]) - Integer.parseInt(a[0]) * 60 - Integer.parseInt(a[1]);
	}

	// ---- football

	private Element match(int id) {
		for (Element m : kids(root, "match"))
			if (m.getAttribute("id").equals(String.valueOf(id)))
				return m;
		return null;
	}

	private static LocalDate matchDay(Element match) {
		return LocalDate.now().plusDays(Integer.parseInt(match.getAttribute("in_days")));
	}

	private Element sector(int id) throws Refusal {
		for (Element sec : kids(kids(root, "stadium").get(0), "sector"))
			if (match(id / 100) != null && sec.getAttribute("no").equals(String.valueOf(id % 100)))
				return sec;
		throw new Refusal("sector not found");
	}

	/** Ids of the sector's places that nobody bought. */
	private static List<Integer> seatsFree(BankData d, int id, Element sec) {
		Set<String> taken = new HashSet<String>();
		for (Record rec : rows(d, "football"))
			if (rec.extra.containsKey("places"))
				taken.addAll(Arrays.asList(rec.extra.get("places").split(",")));
		List<Integer> free = new ArrayList<Integer>();
		for (int row = 1; row <= Integer.parseInt(sec.getAttribute("rows")); row++)
			for (int seat = 1; seat <= Integer.parseInt(sec.getAttribute("seats")); seat++)
				if (!taken.contains(String.valueOf(id * 1000 + row * 100 + seat)))
					free.add(id * 1000 + row * 100 + seat);
		return free;
	}

	// ---- shared

	/** Takes the amount from the customer's card, which must be in UAH; returns the card's number. */
	private static String pay(BankData d, Card card, BigDecimal amount) throws Refusal {
		if (card != null && !"UAH".equals(card.ccy))
			throw new Refusal("pay from a card in UAH");
		d.debit(card, amount);
		return card.num;
	}

	private static BigDecimal money(BigDecimal v) {
		return v.setScale(2, RoundingMode.HALF_UP);
	}

	/** Archive rows of this kind of every customer. */
	private static List<Record> rows(BankData d, String kind) {
		List<Record> l = new ArrayList<Record>();
		for (Customer c : d.customers)
			for (Record rec : c.archive)
				if (kind.equals(rec.kind))
					l.add(rec);
		return l;
	}

	private static Record row(Customer c, String kind, String key, String value) {
		for (Record rec : c.archive)
			if (kind.equals(rec.kind) && value.equals(rec.extra.get(key)))
				return rec;
		return null;
	}

	private static String text(Element e, String tag) {
		NodeList nl = e.getElementsByTagName(tag);
		return nl.getLength() == 0 ? "" : nl.item(0).getTextContent();
	}

	private static List<Element> kids(Element e, String name) {
		List<Element> l = new ArrayList<Element>();
		for (Element x : all(e, name))
			if (x.getParentNode() == e)
				l.add(x);
		return l;
	}

	private static List<Element> all(Element e, String name) {
		List<Element> l = new ArrayList<Element>();
		NodeList nl = e.getElementsByTagName(name);
		for (int i = 0; i < nl.getLength(); i++)
			l.add((Element) nl.item(i));
		return l;
	}
}
