/*
 * Walks a logged-in customer's card screens and checks statement lines against the bank's seeded
 * data, then changes the server's balance directly and checks that the app shows it after Update
 * balance.
 */
package ua.renlalix.stmts;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankData.Card;
import bank.BankServer;
import ua.renlalix.Ui;

import static org.junit.Assert.assertFalse;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.screen;
import static ua.renlalix.Ui.see;

/** Cards and statements: a card's lines of the week, a week earlier, the balance updated. */
@RunWith(RobolectricTestRunner.class)
public class StatementsTest {

	@Test
	public void weekStatementAWeekEarlierAndUpdatedBalance() {
		BankServer bank = Ui.loggedIn("+380501112233", "secret12");
		click("Cards");
		see("Dollar");
		click("Universal");
		see("SILPO SUPERMARKET, KYIV");
		see("-245.80 UAH");
		see("ЗАРПЛАТА");
		// KYIVSTAR belongs to the week before, so it must appear only after A week earlier.
		assertFalse(screen().contains("KYIVSTAR"));
		click("A week earlier");
		see("KYIVSTAR MOBILE TOP-UP");
		see("-120.00 UAH");

		Card card = bank.data.byLogin("+380501112233", "PB").card("2222");
		// 5000.00 on card 2222 plus 150.00 gives the 5150.00 expected below.
		bank.data.credit(card, new BigDecimal("150.00"));
		Ui.option("Update balance");
		see("5150.00");
	}

	/** What the customer pays from the card shows up in its statement. */
	@Test
	public void aPaymentFromTheCardIsAStatementLine() {
		// Another customer, with a loan to repay; the repayment must then show as a line in the
		// card's statement.
		BankServer bank = Ui.loggedIn("+380672223344", "qwerty78");
		click("Credits / Deposits");
		click("My credits");
		click("Оплата частями");
		click("Repay the loan");
		click("Pay");
		see("Payment sent for processing");
		Ui.back();
		click("Cards");
		click("Universal");
		see("Repayment of credit 29091052699002");
		see("-600.00 UAH");
	}
}
