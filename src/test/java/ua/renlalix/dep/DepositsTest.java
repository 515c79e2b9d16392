/*
 * Drives the deposit screens against the in-process bank and checks card 2222 and the customer's
 * deposit list after each step. The helper deposits logs in once per test, backs out to the main
 * menu and opens the named entry. Because of this, a test can go from opening a deposit to the
 * active or archive list without logging in again.
 */
package ua.renlalix.dep;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankData.Customer;
import bank.CardsActs;
import ua.renlalix.Ui;
import ua.renlalix.ap24old.UI.MainMenuWindow;
import ua.renlalix.iapi.PluginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.screen;
import static ua.renlalix.Ui.see;

/** Deposits under Credits / Savings: opening one from a card, the deposilka, the active and closed ones. */
@RunWith(RobolectricTestRunner.class)
public class DepositsTest {

	/**
	 * Stays null until the first deposits call; later calls reuse it and skip the login.
	 */
	private Customer customer;

	private void deposits(String entry) {
		if (customer == null)
			customer = Ui.loggedIn("+380501112233", "secret12").data.byLogin("+380501112233", "PB");
		// Backs out at most six windows, so the loop ends even if the main menu is never reached.
		// The clicks that follow start from the main menu.
		for (int i = 0; i < 6 && !(PluginManager.getInstance().getCurrWindow() instanceof MainMenuWindow); i++)
			Ui.back();
		click("Credits / Deposits");
		click("Deposits");
		click(entry);
	}

	@Test
	public void openADepositFromACardThenSeeItAmongTheActive() {
		deposits("Open deposit");
		click("Plus");
		see("19.5%");
		click("Continue");
		Ui.type("Amount", "1200");
		click("Open deposit");
		see("operation complete");
		// The card held 5000.00, as the refused test shows: 5000.00 - 1200 = 3800.00.
		assertEquals("3800.00", customer.card("2222").amt.toString());
		// The customer starts with two deposits, so the new one is at index 2.
		Map<String, String> dep = CardsActs.of(customer).deposits.get(2);
		// The fields are joined so that a single assert reports all four at once.
		assertEquals("Plus 1200 980 O", dep.get("name") + " " + dep.get("amount") + " " + dep.get("ccy") + " " + dep.get("state"));

		deposits("Active deposits");
		see("Standard");
		click("Plus");
		// The account number the bank gave the new deposit must appear in its details.
		see(dep.get("acc"));
		see("1200");
		see("19.5");
	}

	@Test
	public void deposilkaThenTheClosedDeposits() {
		deposits("Open deposit");
		click("Deposilka");
		Ui.type("Start amount", "10");
		click("Add card");
		click("Pay");
		see("operation complete");
		// 5000.00 - 10 = 4990.00.
		assertEquals("4990.00", customer.card("2222").amt.toString());
		assertEquals("Deposilka", CardsActs.of(customer).deposits.get(2).get("name"));

		deposits("Archive deposits");
		// Standard is listed among the active deposits, so it must not appear in the archive.
		assertFalse(screen().contains("Standard"));
		click("Plus");
		see("26355052600099");
		see("Закрыт");
	}

	/** Less than the type's minimum is refused before anything is sent. */
	@Test
	public void amountBelowTheMinimumIsRefused() {
		deposits("Open deposit");
		click("Standard");
		click("Continue");
		Ui.type("Amount", "499.99");
		click("Open deposit");
		see("Invalid amount");
		// Nothing was sent: the card still holds 5000.00 and the customer still has two deposits.
		assertEquals("5000.00", customer.card("2222").amt.toString());
		assertEquals(2, CardsActs.of(customer).deposits.size());
	}
}
