/*
 * Russian utility payments for a second customer, whose data the server keeps under bank code
 * "MO". open logs in, goes to the next utilities page and picks a provider. Each test then checks
 * how the customer's first card and the provider's account change.
 */
package ua.renlalix.communalru;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankData.Card;
import bank.BankServer;
import ua.renlalix.Ui;

import static org.junit.Assert.assertEquals;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/** Russian utilities through Elexnet (bank MO). */
@RunWith(RobolectricTestRunner.class)
public class CommRuTest {

	private BankServer bank;

	/**
	 * Returns the customer's first card, so tests compare its amount before and after paying.
	 */
	private Card open(String provider) {
		bank = Ui.loggedIn("+79161234567", "moscow12");
		click("Utilities");
		click("Next");
		see("Housing and utilities (3)");
		click(provider);
		return bank.data.byLogin("+79161234567", "MO").cards.get(0);
	}

	/** J4: category, provider, its fields and the sum; the commission is shown, then paid. */
	@Test
	public void payProvider() {
		Card card = open("Mosenergosbyt");
		type("Personal account", "1234567");
		type(1, "1000");
		Ui.press("Pay");
		see("Ivanov P.S.");
		see("Mosenergosbyt: 1234567");
		see("15.00 RUR");
		// The total is the 1000 entered plus the 15.00 commission.
		see("1015.00 RUB");
		Ui.press("Pay");
		see("operation complete");
		// The card starts at 25000.00 (optionRules shows it untouched). Paying 1015.00 leaves
		// 23985.00, while the provider's account receives only the 1000.00.
		assertEquals("23985.00", card.amt.toPlainString());
		assertEquals("1000.00", bank.data.providerAccounts.get("elexnet:MOSENERGO:1234567").toPlainString());
	}

	/** The window's checks (the fields, the sum's limits), then the server's refusal of the data. */
	@Test
	public void optionRules() {
		Card card = open("Mosgaz");
		type("Personal account", "5550001");
		// 20 is outside the sums the window allows.
		type(1, "20");
		Ui.press("Pay");
		see("Payment sum is incorrect");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		type("Personal account", "");
		type(1, "100");
		Ui.press("Pay");
		see("Not all details was specified!");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		// An account the server refuses. None of the refusals takes money from the card.
		type("Personal account", "5550002");
		Ui.press("Pay");
		see("The error in these particulars. Check the payment details.");
		assertEquals("25000.00", card.amt.toPlainString());
	}
}
