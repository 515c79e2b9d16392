/*
 * Attaches and removes extra cards through Settings and info. fillNewCard logs in, keeps the
 * customer's server-side record and submits the form; the password prompt follows. The server's
 * list customer.attached and the app's UserData.attachedCards are checked afterwards. The customer
 * starts with one attached card, Mother, so a new card lands at index 1.
 */
package ua.renlalix.settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankData.Customer;
import bank.BankServer;
import ua.renlalix.Ui;
import ua.renlalix.iapi.UserData;

import static org.junit.Assert.assertEquals;
import static ua.renlalix.Ui.back;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/** Settings and info → Attached cards: add_card (asks for the password again), remove_attached_card. */
@RunWith(RobolectricTestRunner.class)
public class AttachedCardsTest {

	private Customer customer;

	private void fillNewCard(String number, String month, String cvv) {
		BankServer bank = Ui.loggedIn("+380501112233", "secret12");
		customer = bank.data.byLogin("+380501112233", "PB");
		click("Settings and info");
		click("Attached cards");
		Ui.choose(0, "Attach a new card");
		type("Card name", "Wife");
		type("Card number", number);
		// Fields by index: 2 is the month, 3 the year and 4 the CVV; the expiry is stored as month
		// then year, so 05 and 27 give 0527.
		type(2, month);
		type(3, "27");
		type(4, cvv);
		Ui.press("Attach a new card");
	}

	@Test
	public void attachAndRemove() {
		fillNewCard("4111111111111111", "05", "321");
		see("Enter static password");
		type(0, "secret12");
		click("Confirm");
		see("operation complete");
		assertEquals("4111111111111111", customer.attached.get(1).num);
		assertEquals("0527", customer.attached.get(1).expd);
		assertEquals(2, UserData.attachedCards.size());
		back();
		click("Attached cards");
		Ui.choose(0, "Mother");
		Ui.press("Remove card");
		see("operation complete");
		assertEquals(1, customer.attached.size());
		assertEquals("Wife", customer.attached.get(0).name);
	}

	/** A valid number of odd length (15 digits) passes the Luhn check. */
	@Test
	public void oddLengthCardIsAttached() {
		fillNewCard("378282246310005", "05", "321");
		type(0, "secret12");
		click("Confirm");
		see("operation complete");
		assertEquals("378282246310005", customer.attached.get(1).num);
	}

	/** The Luhn check, the month, a wrong password, and the bank's own card with another CVV. */
	@Test
	public void refusals() {
		// Luhn fails here: for 4111111111111111 the doubled digits give 8+2×7=22 and the others 8,
		// 30 in all, a multiple of 10, while a final 2 makes it 31.
		fillNewCard("4111111111111112", "05", "321");
		see("Wrong card number");
		Ui.dialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
		type("Card number", "5168742233334444");
		type(2, "13");
		Ui.press("Attach a new card");
		see("Wrong month field value");
		Ui.dialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
		type(2, "05");
		Ui.press("Attach a new card");
		type(0, "wrong123");
		click("Confirm");
		see("Error. You entered the wrong password");
		back();
		click("Attached cards");
		Ui.choose(0, "Attach a new card");
		// Passes the app's checks, so the server refuses it only after the password, and attached
		// keeps its single card.
		type("Card number", "5168742233334444");
		type(2, "05");
		type(3, "17");
		type(4, "999");
		Ui.press("Attach a new card");
		type(0, "secret12");
		click("Confirm");
		see("Error. Please try again later");
		assertEquals(1, customer.attached.size());
	}
}
