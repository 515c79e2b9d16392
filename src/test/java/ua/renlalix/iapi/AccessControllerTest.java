package ua.renlalix.iapi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankServer;
import ua.renlalix.Ui;
import ua.renlalix.ap24old.UI.LoginWindow;
import ua.renlalix.iapi.util.PaymentUtil;

import static org.junit.Assert.assertEquals;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;

/**
 * Payment authorisation (AccessController) on Transfers → Currency exchange. The password prompt
 * is tested with the attached cards (add_card needs level 3).
 */
@RunWith(RobolectricTestRunner.class)
public class AccessControllerTest {

	@Test
	public void demoRefusesOperations() {
		BankServer bank = Ui.startedOnNewPhone();
		click("Demo-version");
		click("Transfers");
		click("Currency exchange");
		see("Operation is not allowed in demo mode");
		assertEquals(0, bank.log().stream().filter(l -> l.contains("ce_get_currates")).count());
	}

	/** A session the server no longer knows (st=ES) sends the user back to the login window. */
	@Test
	public void expiredSessionLeadsToLogin() {
		BankServer bank = Ui.loggedIn("+380501112233", "secret12");
		bank.sessions.clear();
		click("Transfers");
		click("Currency exchange");
		see("Please, enter to the application again");
		Ui.back();
		Ui.shown(LoginWindow.class);
	}

	/** The digits after "(*" in a card's label; an attached card's label has no "(*" and gives none. */
	@Test
	public void cardDigitsOfSpinnerLabels() {
		Ui.loggedIn("+380501112233", "secret12");
		assertEquals("2222", PaymentUtil.getCardNum(Ui.activity(), UserData.getCardNames(true, false, false, false, true)[0], ""));
		assertEquals("", PaymentUtil.getCardNum(Ui.activity(), UserData.getAttachedCardNames()[0], ""));
	}
}
