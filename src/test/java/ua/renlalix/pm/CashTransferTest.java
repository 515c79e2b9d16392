/*
 * Logs in, opens the cash-transfer window from the transfers menu, sends a UAH transfer to the
 * customer's own name and phone, then receives it onto another card. The control number issued by
 * the send step is read back from the bank stub and typed into the receive form, so the two steps
 * must run in this order within one test.
 */
package ua.renlalix.pm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankData.Customer;
import bank.BankServer;
import ua.renlalix.Ui;
import ua.renlalix.iapi.PluginManager;

import static org.junit.Assert.assertEquals;
import static ua.renlalix.Ui.choose;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.press;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/** Cash transfers by control number: send one, then receive it onto a card. */
@RunWith(RobolectricTestRunner.class)
public class CashTransferTest {

	private BankServer bank;

	private Customer open() {
		bank = Ui.loggedIn("+380501112233", "secret12");
		click("Transfers");
		// The caption comes from the menu item itself, so the click matches whatever text it shows
		// for the current activity.
		click(new PMoneyMenuItem().getCaption(PluginManager.getInstance().getCurrActivity()));
		return bank.data.byLogin("+380501112233", "PB");
	}

	@Test
	public void sendThenReceiveByControlNumber() {
		Customer c = open();
		click("Send transfer");
		choose(1, "Ukraine");
		choose(2, "Lviv region");
		type("Locality", "Lviv");
		type("Amount", "100");
		choose(3, "UAH");
		type("Surname", "Petrenko");
		type("Name", "Ivan");
		type("Mobile phone", "+380501112233");
		press("Send");
		see("operation complete");
		assertEquals("4899.00", c.card("2222").amt.toString());
		// The control number is the last code the bank sent to the recipient's phone, and the
		// archive row of the transfer stores the same value.
		String control = bank.lastCode("+380501112233");
		assertEquals(control, c.archive.get(0).extra.get("control"));

		Ui.back();
		click("Receive a transfer");
		choose(0, "Dollar");
		type("Control number", control);
		type("Amount", "100");
		// The surname is typed in capitals here while the send step used "Petrenko", and the
		// receipt still completes.
		type("Surname", "PETRENKO");
		type("Name", "Ivan");
		press("Receive");
		see("operation complete");
		assertEquals("312.42", c.card("4444").amt.toString());
	}
}
