package ua.renlalix.yur;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankServer;
import ua.renlalix.Ui;

import static org.junit.Assert.assertFalse;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.screen;
import static ua.renlalix.Ui.see;

/** A legal entity's account: the opening balance of the day and the month's movements. */
@RunWith(RobolectricTestRunner.class)
public class YurTest {

	@Test
	public void accountMovementsWithTheOpeningBalance() {
		Ui.loggedIn("+380501112233", "secret12");
		click("I'm legal person");
		click("FOP Petrenko");
		see("Opening balance for today:");
		// 15000.00 now, after +2500.00 and -800.00 today
		see("13300.00");
		see("Payment for services under contract 17/05");
		see("2500.00 UAH");
		see("Rent of premises");
	}

	/** An account the bank no longer answers for shows the "unavailable" text, nothing else. */
	@Test
	public void refusedAccountShowsUnavailable() {
		BankServer bank = Ui.loggedIn("+380501112233", "secret12");
		click("I'm legal person");
		bank.data.byLogin("+380501112233", "PB").accounts.clear();
		click("FOP Petrenko");
		see("This possibility for the current bank is temporarily unavailable");
		assertFalse(screen().contains("Rent of premises"));
	}
}
