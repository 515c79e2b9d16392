package ua.renlalix.ap24old.currency;

import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bank.BankData.Customer;
import bank.BankServer;
import host.AppHost;
import ua.renlalix.Ui;
import ua.renlalix.ap24old.UI.MainMenuWindow;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.texts.TransF;

import static org.junit.Assert.assertEquals;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/** Transfers → Currency exchange: the bank's rates, the commission step (test=1), the exchange (test=0). */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

	private Customer open(String rateButton, String amount) {
		BankServer bank = Ui.loggedIn("+380501112233", "secret12");
		click("Transfers");
		click("Currency exchange");
		click(rateButton);
		type(0, amount);
		click("Continue");
		return bank.data.byLogin("+380501112233", "PB");
	}

	/** Buying 10 USD at the sale rate 8.05 takes 80.50 UAH from the hryvnia card. */
	@Test
	public void buyDollarsAtTheSaleRate() {
		Customer c = open("8.050 UAH", "10");
		see("80.50 UAH");
		assertEquals("5000.00", c.cards.get(0).amt.toString());
		Ui.press("Pay");
		see("Payment sent for processing");
		assertEquals("4919.50", c.cards.get(0).amt.toString());
		assertEquals("310.00", c.cards.get(1).amt.toString());
		assertEquals("exchange", c.archive.get(0).kind);
	}

	/** 1.9 USD at the sale rate 8.05 is 15.295 UAH: the form shows 15.30, the sum the bank then takes. */
	@Test
	public void shownTotalIsRoundedLikeTheDebit() {
		Ui.loggedIn("+380501112233", "secret12");
		click("Transfers");
		click("Currency exchange");
		click("8.050 UAH");
		type(0, "1.9");
		assertEquals("15.30", Ui.views(Ui.root(), EditText.class).get(1).getText().toString());
		click("Continue");
		see("15.30 UAH");
	}

	/** The result window's actions: the Facebook like (sign-in unavailable here) and Back to the main menu. */
	@Test
	public void resultWindowLikeAndBack() {
		open("8.050 UAH", "1");
		Ui.press("Pay");
		see("Payment sent for processing");
		for (Button b : Ui.views(Ui.root(), Button.class))
			if (b.getText().length() == 0)
				b.performClick();
		AppHost.settle();
		// the app's own text (it has no English one)
		assertEquals(new TransF(PluginManager.getInstance().getCurrActivity()).getS("Login fail"), ShadowToast.getTextOfLatestToast());
		Ui.press("Back");
		Ui.shown(MainMenuWindow.class);
	}

	/** Selling more dollars than the card holds is refused at the commission step (the app shows its general error). */
	@Test
	public void refusedExchangeMovesNothing() {
		Customer c = open("7.990 UAH", "1000");
		see("Error. Please try again later");
		assertEquals("300.00", c.cards.get(1).amt.toString());
	}
}
