package ua.renlalix.mobpop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bank.BankData.Card;
import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer;
import host.AppHost;
import ua.renlalix.Ui;
import ua.renlalix.iapi.PluginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/** Mobile top-up: Ukraine logged in and as a guest, the archive, Russia (bank MO), Georgia (bank GE). */
@RunWith(RobolectricTestRunner.class)
public class MobpopTest {

	static final String PB = "+380501112233";

	private BankServer bank;

	/** Presses the button with exactly this text (headers may show the same words). */
	static void press(String text) {
		see(text);
		for (Button b : Ui.views(Ui.root(), Button.class))
			if (text.contentEquals(b.getText())) {
				b.performClick();
				AppHost.settle();
				return;
			}
		throw new AssertionError("no button " + text + "\n" + Ui.screen());
	}

	static int colour(String text) {
		for (TextView t : Ui.views(Ui.root(), TextView.class))
			if (text.contentEquals(t.getText()))
				return t.getCurrentTextColor();
		throw new AssertionError("no text " + text);
	}

	private Customer customer(String login, String bankName) {
		return bank.data.byLogin(login, bankName);
	}

	private Record last(Customer c) {
		return c.archive.get(c.archive.size() - 1);
	}

	/** A top-up row written earlier, as payphone_lst and the archive read it. */
	private Record paid(Customer c, String phone, String amt, int daysAgo) {
		Record r = bank.data.record(c, "mobpop", c.cards.get(0), phone, new BigDecimal(amt), "UAH", "");
		r.date = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
		return r;
	}

	/** On a new phone: quick pay, "Pay phone", the phone, the card with its expiry and CVV, pay. */
	private void guestPays(String card) {
		bank = Ui.startedOnNewPhone();
		click("Quick pay");
		click("Pay phone");
		type("Phone number", "+380671234567");
		type("Card number", card);
		type(3, "05");
		type(4, "28");
		type(5, "275");
		press("Pay phone");
	}

	private boolean sent(String act) {
		return bank.log().contains("act " + act + " (" + PB + ")");
	}

	/** J1: the saved phones fill the window; one picked from the history is topped up (send2phone). */
	@Test
	public void topUpUkrainianPhoneFromHistory() {
		bank = Ui.loggedIn(PB, "secret12");
		Customer c = customer(PB, "PB");
		paid(c, PB, "55.00", 3);
		paid(c, "+380671234567", "25.00", 2);
		click("Pay phone");
		see("55.00");
		click("Choise");
		click("Payments history");
		click("+380671234567");
		press("Pay phone");
		see("Payment sent for processing.");
		assertEquals(new BigDecimal("4975.00"), c.cards.get(0).amt);
		assertEquals("+380671234567", last(c).to);
		assertEquals(new BigDecimal("25.00"), last(c).amount);
		assertTrue(sent("send2phone"));
	}

	/** J2: on the login window's quick pay, a typed card and the SMS code pay (o_send2phone). */
	@Test
	public void guestTopUpByTypedCard() {
		guestPays("4149437855557771");
		type("Phone", "+380954445566");
		press("Send SMS");
		type("Password from SMS", bank.lastCode("+380954445566"));
		press("Confirm");
		see("Operation recharge cell phone +380671234567 was successful to the amount of 30.00 UAH");
		Customer c = customer("+380954445566", "PB");
		assertEquals(new BigDecimal("670.00"), c.cards.get(0).amt);
		assertEquals("+380671234567", last(c).to);
		assertEquals(new BigDecimal("30.00"), bank.data.providerAccounts.get("mobile:+380671234567"));
	}

	/**
	 * J3: one's own phone is paid (send2myphone); the archive shows the month, newest first,
	 * coloured by state, and "A week earlier" adds the week before.
	 */
	@Test
	public void archiveWidensByAWeek() {
		bank = Ui.loggedIn(PB, "secret12");
		Customer c = customer(PB, "PB");
		paid(c, "+380661112200", "70.00", 33).state = "send";
		click("Pay phone");
		press("Pay phone");
		assertTrue(sent("send2myphone"));
		assertEquals(new BigDecimal("4970.00"), c.cards.get(0).amt);
		click("To Archive");
		see("Phone: " + PB);
		assertFalse(Ui.screen().contains("+380661112200"));
		click("A week earlier");
		see("+380661112200");
		String screen = Ui.screen();
		assertTrue(screen.indexOf(PB) < screen.indexOf("+380661112200"));
		assertEquals(Color.GREEN, colour("30.00 UAH"));
		assertEquals(Color.YELLOW, colour("70.00 UAH"));
	}

	/**
	 * J4: a phone from the phonebook ("8…" becomes "+7…"); the test stage names the commission
	 * and the operator without debiting, the confirmation pays both.
	 */
	@Test
	public void russianTopUpConfirmsCommissionAndOperator() {
		bank = Ui.loggedIn("+79161234567", "moscow12");
		Card card = customer("+79161234567", "MO").cards.get(0);
		click("Pay phone");
		click("Choise");
		click("Phonebook");
		Activity act = PluginManager.getInstance().getCurrActivity();
		shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("phone", "8 903 123-45-67"));
		see("+79031234567");
		type("Amount of replenishment", "200");
		press("Continue");
		see("Beeline");
		see("2.00");
		assertEquals(new BigDecimal("25000.00"), card.amt);
		press("Pay phone");
		see("operation complete");
		assertEquals(new BigDecimal("24798.00"), card.amt);
		assertEquals(new BigDecimal("200"), bank.data.providerAccounts.get("Beeline:+79031234567"));
	}

	/** J5: the Georgian bank tops up one's own phone (send2GEphone without to_phone). */
	@Test
	public void georgianTopUp() {
		bank = Ui.loggedIn("+995577123456", "tbilisi1");
		Customer c = customer("+995577123456", "GE");
		click("Pay phone");
		type("Amount of replenishment", "12.50");
		press("Pay phone");
		see("Payment sent for processing.");
		assertEquals(new BigDecimal("887.50"), c.cards.get(0).amt);
		assertEquals("+995577123456", last(c).to);
		assertEquals("GEL", last(c).ccy);
	}

	/** The logged-in window refuses a phone without "+" and an amount under one hryvnia. */
	@Test
	public void windowRefusesWrongPhoneAndAmount() {
		bank = Ui.loggedIn(PB, "secret12");
		click("Pay phone");
		type("Recipient's phone number", "0671234567");
		press("Pay phone");
		see("Wrong phone number");
		click("OK");
		type("Recipient's phone number", "+380671234567");
		type("Amount of replenishment", "0.50");
		press("Pay phone");
		assertEquals("Invalid amount", ShadowToast.getTextOfLatestToast());
		assertFalse(sent("send2phone"));
	}

	/** The guest card form: Luhn, amount 5–3000, month; nothing is sent. */
	@Test
	public void guestCardFormChecks() {
		guestPays("4149437855557772");
		see("Wrong card number");
		click("OK");
		type("Card number", "4149437855557771");
		type(3, "13");
		press("Pay phone");
		see("Wrong month field value");
		click("OK");
		type(3, "05");
		type("Amount of replenishment", "3500");
		press("Pay phone");
		see("can not be more");
		assertFalse(bank.log().toString().contains("o_send2phone"));
	}

	/** The server refuses a top-up the card cannot pay; the card and the archive stay as they were. */
	@Test
	public void topUpWithoutMoneyIsRefused() {
		bank = Ui.loggedIn(PB, "secret12");
		Customer c = customer(PB, "PB");
		click("Pay phone");
		type("Recipient's phone number", "+380671234567");
		type("Amount of replenishment", "6000");
		press("Pay phone");
		see("Error. Please try again later");
		assertEquals(new BigDecimal("5000.00"), c.cards.get(0).amt);
		assertTrue(c.archive.isEmpty());
	}
}
