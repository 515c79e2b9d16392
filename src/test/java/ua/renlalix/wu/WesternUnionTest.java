/*
 * Drives the Western Union screens of a logged-in customer and checks the bank's data afterwards.
 * Sending picks a country, receiver and currency, reads the terms page, and pays with the
 * password; the MTCN shown must be the one in the archive row. Getting a transfer searches by
 * country, currency, MTCN and amount, then credits the chosen card. The search tests check that
 * the window's own length rule sends no request and that each server refusal is shown as text.
 */
package ua.renlalix.wu;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer;
import ua.renlalix.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.renlalix.Ui.choose;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.press;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/** Western Union: send a transfer abroad, get one sent from abroad, the archive, refused searches. */
@RunWith(RobolectricTestRunner.class)
public class WesternUnionTest {

	private BankServer bank;

	/**
	 * It logs in again on each call and keeps the new server in bank, so later checks of bank.data
	 * and bank.log() read this run's state.
	 */
	private Customer open(String item) {
		bank = Ui.loggedIn("+380501112233", "secret12");
		click("Transfers");
		click("Western Union");
		click(item);
		return bank.data.byLogin("+380501112233", "PB");
	}

	@Test
	public void sendShowsTheMtcn() throws Exception {
		Customer c = open("Send transfer");
		choose(0, "Poland");
		type(0, "Anna");
		type(1, "Nowak");
		type("Sendout Amount", "100");
		choose(2, "Euro");
		press("Continue");
		click("I certify that I have read");
		click("the terms of the provision of services to Western Union");
		// The terms page must be loaded in a WebView, and opening the asset named by the URL's
		// last segment throws if that file is not packaged.
		String url = shadowOf(Ui.views(Ui.root(), WebView.class).get(0)).getLastLoadedUrl();
		RuntimeEnvironment.getApplication().getAssets().open(url.substring(url.lastIndexOf('/') + 1)).close();
		// The negative button closes the terms dialog so Continue can be pressed on the form
		// below.
		Ui.dialogButton(android.content.DialogInterface.BUTTON_NEGATIVE);
		press("Continue");
		see("76.46 EUR");
		see("110.00 USD");
		type("Password", "secret12");
		press("Send");
		// The archive was empty before the send, so its first row is this transfer.
		Record sent = c.archive.get(0);
		see("MTCN): " + sent.extra.get("mtcn"));
		assertEquals("4114.50", c.card("2222").amt.toString());
		assertEquals("Anna Nowak", sent.to);
	}

	/** A transfer from the United States paid onto the dollar card, then seen in the archive. */
	@Test
	public void getCreditsTheCardAndShowsInArchive() {
		Customer c = open("Get transfer");
		search("United States", "USD", "4711235813", "195");
		click("I certify that I have read");
		press("Get transfer");
		see("MTCN:4711235813");
		assertEquals("500.00", c.card("4444").amt.toString());
		click("To Archive");
		see("JOHN SMITH");
		see("Payout");
	}

	private void search(String country, String ccy, String mtcn, String amount) {
		choose(0, country);
		choose(1, ccy);
		type("MTCN", mtcn);
		type("Amount of transfer", amount);
		// The third spinner picks the card to be paid; "Dollar" selects the USD card ending 4444.
		choose(2, "Dollar");
		press("Continue");
	}

	/** An MTCN must have ten digits; the server's refusals are shown in words. */
	@Test
	public void searchRulesAndRefusals() {
		open("Get transfer");
		// This MTCN has nine digits, so the window refuses it.
		search("United States", "USD", "471123581", "200");
		see("can not be less then 10");
		// No wu_search line in the server's log means the refusal happened before any request.
		assertFalse(bank.log().contains("act wu_search (+380501112233)"));
		Ui.dialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
		String[][] cases = { { "Ukraine", "EUR", "1111111111", "200", "Transfer not found" },
				{ "United States", "USD", "4711235813", "150", "Wrong transfer amount" },
				{ "Poland", "USD", "4711235813", "200", "Wrong country of sender" },
				{ "United States", "USD", "1111111111", "200", "Transfer not found" },
				{ "Poland", "EUR", "3141592653", "150", "You are not recipient of the transfer" } };
		for (String[] k : cases) {
			search(k[0], k[1], k[2], k[3]);
			see(k[4]);
			// Back returns to the search form so the next case can fill it in again.
			Ui.back();
		}
		// None of the refused searches may leave a row in the archive.
		assertTrue(bank.data.byLogin("+380501112233", "PB").archive.isEmpty());
	}
}
