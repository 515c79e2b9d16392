package ua.renlalix.tickets;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.Spinner;

import java.math.BigDecimal;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer;
import ua.renlalix.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static ua.renlalix.Ui.choose;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/** Rail and bus tickets: route, trip, places, order, payment, and the archive by state. */
@RunWith(RobolectricTestRunner.class)
public class RailTicketsTest {

	private BankServer bank;
	private Customer customer;

	private void search(String from, String to, boolean bus) {
		login();
		route(from, to, bus);
	}

	private void login() {
		bank = Ui.loggedIn("+380501112233", "secret12");
		customer = bank.data.byLogin("+380501112233", "PB");
		click("Tickets");
	}

	/** From the tickets menu: the route, a day in five days, and Search. */
	private void route(String from, String to, boolean bus) {
		click("Buy railway or bus ticket");
		if (bus)
			choose(0, "Bus");
		type("From:", from);
		type("To:", to);
		click("Set");
		LocalDate day = LocalDate.now().plusDays(5);
		Ui.pickDate(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
		click("Search");
	}

	/** Two compartment places, one for a child, bedding, one compartment: ordered, paid, archived. */
	@Test
	public void trainTicketIsBought() {
		search("Kyiv", "Lviv", false);
		click("091K");
		choose(0, "Compartment");
		choose(2, "№3");
		click("Add");
		// the carriage loaded anew does not offer the place already added
		choose(0, "Reserved seat");
		choose(0, "Compartment");
		Spinner places = Ui.views(Ui.root(), Spinner.class).get(2);
		for (int i = 0; i < places.getCount(); i++)
			assertFalse(String.valueOf(places.getItemAtPosition(i)).contains("№3 "));
		choose(2, "№4");
		click("Add");
		click("Continue");
		choose(0, "1");
		click("Set");
		Ui.pickDate(2016, 3, 5);
		Ui.views(Ui.root(), CheckBox.class).get(0).performClick();
		click("Continue");
		// 320.50 + half of it for the child, 2 x 4.00 tax, 2 x 20.00 bedding
		see("528.75");
		type("Password:", "secret12");
		click("Pay");
		see("Payment sent for processing.");
		assertEquals(new BigDecimal("4471.25"), customer.cards.get(0).amt);
		Record row = customer.archive.get(0);
		assertEquals("1", row.state);
		assertEquals("5-3,5-4", row.extra.get("seats"));
		assertEquals("1", row.extra.get("one_compartment"));
	}

	/** A bus lists the places of its only carriage; a tap orders that place. */
	@Test
	public void busTicketIsBought() {
		search("Kyiv", "Zhytomyr", true);
		click("1201");
		click("Place №2 (By the aisle)");
		see("99.00");
		type("Password:", "secret12");
		click("Pay");
		see("Payment sent for processing.");
		assertEquals(new BigDecimal("4901.00"), customer.cards.get(0).amt);
		assertEquals("0-2", customer.archive.get(0).extra.get("seats"));
	}

	/** The archive shows the code of a paid ticket and the state of the others, in their colours. */
	@Test
	public void archiveShowsTicketsByState() {
		login();
		ticket("1", "101.00", "E7001");
		ticket("2", "102.00", "E7002");
		ticket("3", "103.00", "E7003");
		click("Archive");
		click("Railway and bus tickets archive");
		see("E7001");
		see("In processing");
		see("Error");
		assertEquals(Color.GREEN, Ui.colour("101.00"));
		assertEquals(Color.YELLOW, Ui.colour("102.00"));
		assertEquals(Color.RED, Ui.colour("103.00"));
	}

	@Test
	public void searchNeedsADateAndARoute() {
		login();
		click("Buy railway or bus ticket");
		type("From:", "Kyiv");
		type("To:", "Lviv");
		click("Search");
		see("Set the departure date");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		Ui.back();
		route("Lviv", "Odesa", false);
		see("There are no tickets on this route");
	}

	/** The server's refusals of an order (CIE...) are shown as they are, and nothing is ordered. */
	@Test
	public void orderOfATakenPlaceOrAnOlderChildIsRefused() {
		search("Kyiv", "Lviv", false);
		click("743K");
		choose(0, "Seated");
		choose(2, "№10");
		click("Add");
		click("Continue");
		choose(0, "1");
		click("Set");
		Ui.pickDate(2005, 1, 1);
		click("Continue");
		see("A child's ticket is for children under 14 on the day of the trip");
		Ui.back();
		route("Kyiv", "Lviv", false);
		click("743K");
		choose(0, "Seated");
		choose(2, "№11");
		click("Add");
		// somebody else buys place 11 meanwhile
		Record other = bank.data.record(bank.data.byLogin("+380672223344", "PB"), "ticket", null, "743K", BigDecimal.TEN, "UAH", "");
		other.extra.put("variant", "UZ743K|" + LocalDate.now().plusDays(5));
		other.extra.put("seats", "3-11");
		click("Continue");
		click("Continue");
		see("Place 11 in carriage 3 is already taken");
		assertEquals(0, customer.archive.size());
	}

	/** A payment the card can't cover is shown, the order is rejected and its place is free again. */
	@Test
	public void unpaidOrderIsRejected() {
		search("Kyiv", "Zhytomyr", true);
		customer.cards.get(0).amt = new BigDecimal("50.00");
		click("1201");
		click("Place №1 (By the window)");
		type("Password:", "secret12");
		click("Pay");
		see("not enough money");
		assertEquals("3", customer.archive.get(0).state);
		assertEquals(new BigDecimal("50.00"), customer.cards.get(0).amt);
		Ui.back();
		route("Kyiv", "Zhytomyr", true);
		see("Places: 6");
	}

	private void ticket(String state, String amount, String code) {
		Record r = bank.data.record(customer, "ticket", customer.cards.get(0), "091K", new BigDecimal(amount), "UAH", "091K Kyiv - Lviv");
		r.state = state;
		r.extra.put("ticket", code);
		r.extra.put("tax", "4.00");
	}
}
