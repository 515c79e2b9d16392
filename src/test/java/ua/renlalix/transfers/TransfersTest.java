package ua.renlalix.transfers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer;
import ua.renlalix.transfers.ui.ComissionWindow;

import static org.junit.Assert.assertEquals;
import static ua.renlalix.Ui.choose;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.press;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.shown;
import static ua.renlalix.Ui.type;

/** Transfers: to one's own card, to another customer's card, to a LiqPay account. */
@RunWith(RobolectricTestRunner.class)
public class TransfersTest {

	private BankServer bank;

	private Customer open(String item) {
		bank = ua.renlalix.Ui.loggedIn("+380501112233", "secret12");
		click("Transfers");
		click(item);
		return bank.data.byLogin("+380501112233", "PB");
	}

	@Test
	public void toOwnCardMovesMoneyBetweenCards() {
		Customer c = open("To your card");
		type("Amount", "10");
		choose(1, "Dollar");
		click("Continue");
		shown(ComissionWindow.class);
		see("Petrenko Ivan Mykolayovych");
		see("80.50 UAH");
		press("Pay");
		see("Payment sent for processing");
		assertEquals("4919.50", c.card("2222").amt.toString());
		assertEquals("310.00", c.card("4444").amt.toString());
		assertEquals("P24UTO", c.archive.get(0).kind);
	}

	/** Another customer's card, with the bank's commission on the debited side. */
	@Test
	public void toAnotherCardCreditsItsHolder() {
		Customer c = open("On another card");
		type("Amount", "100");
		type("To card", "4149437877738888");
		click("Continue");
		see("Koval Olena Petrivna");
		see("0.50 UAH");
		press("Pay");
		see("Payment sent for processing");
		assertEquals("4899.50", c.card("2222").amt.toString());
		assertEquals("2600.00", bank.data.anyCard("4149437877738888").amt.toString());
	}

	/** A transfer's result offers a regular payment from its card (an own-card one records no currency). */
	@Test
	public void regularPaymentAfterTransfers() {
		Customer c = open("To your card");
		type("Amount", "10");
		choose(1, "Dollar");
		click("Continue");
		press("Pay");
		assertEquals("4149437811132222 USD", regular(c));
		c = open("On another card");
		type("Amount", "100");
		type("To card", "4149437877738888");
		click("Continue");
		press("Pay");
		assertEquals("4149437811132222 UAH", regular(c));
	}

	/** Makes the shown payment a regular one, every month three times; its card and currency. */
	private String regular(Customer c) {
		click("Make a regular payment");
		type("Repeat after", "1");
		type("Repeat count", "3");
		press("Continue");
		see("operation complete");
		Record r = c.archive.get(c.archive.size() - 1);
		assertEquals("regular", r.kind);
		return r.card + " " + r.ccy;
	}

	@Test
	public void toLiqPayAccountByPhone() {
		Customer c = open("To LiqPay account");
		type("Amount", "50");
		type("To phone", "+380631112233");
		click("Continue");
		see("+380631112233");
		press("Pay");
		see("Payment sent for processing");
		assertEquals("4950.00", c.card("2222").amt.toString());
		assertEquals("50", bank.data.providerAccounts.get("liqpay:+380631112233").toString());
	}

	/** A card number failing the Luhn check is refused before any request. */
	@Test
	public void luhnInvalidCardIsRefused() {
		Customer c = open("On another card");
		type("Amount", "100");
		type("To card", "4149437877738889");
		click("Continue");
		see("Wrong card number");
		assertEquals(0, c.archive.size());
	}

	/** The same card on both sides is refused in the window, before any request. */
	@Test
	public void sameCardIsRefused() {
		Customer c = open("To your card");
		type("Amount", "10");
		choose(1, "Universal");
		click("Continue");
		assertEquals("You can not to send to same card", ShadowToast.getTextOfLatestToast());
		assertEquals("5000.00", c.card("2222").amt.toString());
	}

	/**
	 * The server's refusal (no money for it) is shown, and nothing moves; the session keeps its
	 * level, so the next transfer is paid with no password asked.
	 */
	@Test
	public void serverRefusalIsShown() {
		Customer c = open("On another card");
		type("Amount", "9000");
		type("To card", "4149437877738888");
		click("Continue");
		press("Pay");
		see("Error. Please try again later");
		assertEquals("5000.00", c.card("2222").amt.toString());
		assertEquals("2500.00", bank.data.anyCard("4149437877738888").amt.toString());
		ua.renlalix.Ui.back();
		see("Settings and info");
		click("Transfers");
		click("On another card");
		type("Amount", "100");
		type("To card", "4149437877738888");
		click("Continue");
		press("Pay");
		see("Payment sent for processing");
		assertEquals("4899.50", c.card("2222").amt.toString());
	}
}
