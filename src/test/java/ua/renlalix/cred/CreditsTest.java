/*
 * Drives the credit screens through the Ui helper against the in-process bank, then checks the
 * card balance and credit debt held in the bank data. Each test starts with repay, which logs in,
 * keeps the Customer that the asserts read and opens the repayment form.
 */
package ua.renlalix.cred;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankData.Customer;
import bank.BankServer;
import bank.CardsActs;
import ua.renlalix.Ui;

import static org.junit.Assert.assertEquals;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;

/** My credits: the list, a credit's details, a repayment from a card. */
@RunWith(RobolectricTestRunner.class)
public class CreditsTest {

	/**
	 * Read only after the UI has acted, so the asserts rely on byLogin returning the record the
	 * bank updates.
	 */
	private Customer customer;

	/**
	 * Must run first in each test; it leaves the repayment form of the named credit open.
	 */
	private void repay(String credit) {
		customer = Ui.loggedIn("+380672223344", "qwerty78").data.byLogin("+380672223344", "PB");
		click("Credits / Deposits");
		click("My credits");
		click(credit);
		click("Repay the loan");
	}

	@Test
	public void detailsThenRepayTheMonthlyPayment() {
		repay("Cтандартный");
		see("950.00");
		click("Pay");
		see("Payment sent for processing");
		// The card held 2500.00, as the refused test shows: 2500.00 - 950.00 = 1550.00.
		assertEquals("1550.00", customer.card("8888").amt.toString());
		// 7800.00 - 950.00 = 6850.00 on the first credit in the list.
		assertEquals("6850.00", CardsActs.of(customer).credits.get(0).get("debt"));
		Ui.back();
		click("Credits / Deposits");
		click("My credits");
		click("Cтандартный");
		// Reopening the credit checks that the details screen shows the debt the bank now holds.
		click("More");
		see("Debt:");
		see("6850.00");
	}

	/** An empty amount is not sent; an amount past the card's money is refused and nothing moves. */
	@Test
	public void repaymentsRefused() {
		repay("Cтандартный");
		Ui.type("Amount", "");
		click("Pay");
		see("Fill in the \"Amount:\"");
		click("OK");
		// 3000 is more than the card's 2500.00, so the bank refuses the repayment and both
		// balances stay as they were.
		Ui.type("Amount", "3000");
		click("Pay");
		see("Error. Please try again later");
		assertEquals("2500.00", customer.card("8888").amt.toString());
		assertEquals("7800.00", CardsActs.of(customer).credits.get(0).get("debt"));
	}
}
