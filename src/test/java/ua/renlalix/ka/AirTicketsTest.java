package ua.renlalix.ka;

import android.content.DialogInterface;
import android.graphics.Color;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer;
import ua.renlalix.Ui;
import ua.renlalix.ka.models.Traveller;
import ua.renlalix.ka.requests.GetCitiesAR;
import ua.renlalix.ka.ui.KABookCheck;
import ua.renlalix.ka.ui.KAWindow;
import ua.renlalix.tickets.ui.TicketsWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static ua.renlalix.Ui.choose;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/** Air tickets (reached from the tickets menu): search, flight, passengers, basket, payment, archive. */
@RunWith(RobolectricTestRunner.class)
public class AirTicketsTest {

	private BankServer bank;
	private Customer customer;

	/** Logs in and opens the search form from the tickets menu. */
	private void searchForm() {
		bank = Ui.loggedIn("+380501112233", "secret12");
		customer = bank.data.byLogin("+380501112233", "PB");
		click("Tickets");
		click("Buy air ticket");
		Ui.shown(ua.renlalix.ka.ui.KAWindow.class);
	}

	/** A one-way search from Kyiv to the city of the country. */
	private void search(String country, String to) {
		searchForm();
		choose(1, country);
		type(0, "Киев");
		type(1, to);
		click("Return ticket");
		click("Search");
	}

	/** Books the first flight to the city for the customer ("For me") with the given document type. */
	private void toBasket(String country, String to, String document) {
		search(country, to);
		click("Ukraine International Airlines");
		click("Book");
		click("Add");
		click("For me");
		type("E-mail:", "ivan_petrenko@mail.example");
		choose(3, document);
		click("Add");
		click("Book");
		see("Basket");
	}

	@Test
	public void airTicketIsBought() {
		toBasket("Украина", "Львов", "Foreign passport");
		see("Ukraine International Airlines");
		// the booking keeps the traveller's document type and its country apart
		Traveller t = KABookCheck.bookflight.travellers.get(0);
		assertEquals("A", t.getDocType());
		assertEquals("UA", t.getDocCountryCode());
		click("Pay");
		see("Commission:");
		see("1262.50 UAH");
		click("Continue");
		see("Payment sent for processing.");
		assertEquals(new BigDecimal("3737.50"), customer.cards.get(0).amt);
		Record row = customer.archive.get(0);
		assertEquals("s", row.state);
		assertEquals("Petrenko Ivan (A AB123456)", row.extra.get("passengers"));
	}

	/**
	 * The basket of a flight with a change shows the arrival at the end and the tariff rules;
	 * cancelling frees the seats and returns to the tickets menu.
	 */
	@Test
	public void bookingIsCancelled() {
		toBasket("Польша", "Варшава", "Passport");
		see("11:40:00");
		click("Tariff rules");
		choose(0, "Baggage");
		see("One piece of baggage up to 23 kg.");
		Ui.back();
		click("Cancel booking");
		see("Booking cancelled");
		Ui.back();
		Ui.shown(TicketsWindow.class);
		assertEquals("d", customer.archive.get(0).state);
		assertEquals(new BigDecimal("5000.00"), customer.cards.get(0).amt);
	}

	/** A payment the card can't cover shows the bank's error, and the booking stays unpaid. */
	@Test
	public void paymentBeyondTheBalanceIsRefused() {
		toBasket("Украина", "Львов", "Passport");
		customer.cards.get(0).amt = new BigDecimal("1000.00");
		click("Pay");
		click("Continue");
		see("Error. Please try again later");
		assertEquals("r", customer.archive.get(0).state);
		assertEquals(new BigDecimal("1000.00"), customer.cards.get(0).amt);
	}

	/** A booking the bank no longer holds can't be paid: the error is shown on Pay. */
	@Test
	public void failedBookingInfoIsShown() {
		toBasket("Украина", "Львов", "Passport");
		customer.archive.get(0).state = "d";
		click("Pay");
		see("Error. Please try again later");
	}

	/** A cut-off city list is an error, not the cities of the country asked for before. */
	@Test
	public void cutOffCityListIsAnError() {
		new GetCitiesAR("ka_cityes", "UA", "to").parseResponce("<resp><st>OK</st><city code=\"LWO\" name=\"Львов\"/></resp>");
		try {
			new GetCitiesAR("ka_cityes", "PL", "to").parseResponce("<resp><st>OK</st><city code=\"WAW\" name=\"Варш");
			fail("the cities shown for Poland: " + KAWindow.citiesTo.get(0).getName());
		} catch (RuntimeException e) {
		}
	}

	@Test
	public void searchNeedsTwoCitiesAndFreeSeats() {
		searchForm();
		type(1, "Львов");
		click("Search");
		see("The departure city is not chosen");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		type(0, "Львов");
		click("Search");
		see("This direction is not available");
		Ui.back();
		Ui.back();
		search("Украина", "Одесса");
		click("Ukraine International Airlines");
		see("The selected flight is not available");
	}

	/** The archive lists the bookings: paid green, booked yellow, cancelled red. */
	@Test
	public void archiveShowsBookingsByState() {
		searchForm();
		booking("s", "1262.50", "PAID1");
		booking("r", "1250.00", "BOOK2");
		booking("d", "980.00", "GONE3");
		Ui.back();
		click("Archive");
		click("Air tickets archive");
		see("Booking code: PAID1");
		see("BOOK2");
		assertEquals(Color.parseColor("#78c10c"), Ui.colour("1262.50 UAH"));
		assertEquals(Color.YELLOW, Ui.colour("1250.00 UAH"));
		assertEquals(Color.RED, Ui.colour("980.00 UAH"));
	}

	private void booking(String state, String amount, String code) {
		Record r = bank.data.record(customer, "air", null, "LWO", new BigDecimal(amount), "UAH", "IEV - LWO");
		r.state = state;
		r.extra.put("bookCode", code);
		r.extra.put("from", "IEV");
		r.extra.put("flight", "2030-01-10T07:10:00");
	}
}
