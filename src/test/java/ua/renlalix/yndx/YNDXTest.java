package ua.renlalix.yndx;

import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankData.Card;
import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer;
import ua.renlalix.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.press;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/** Yandex.Money from New services: yndx_payment stage 1 names the holder, stage 2 pays. */
@RunWith(RobolectricTestRunner.class)
public class YNDXTest {

	private BankServer bank;

	private Customer open(String login, String password, String bankName) {
		bank = Ui.loggedIn(login, password);
		click("New services");
		click("Yandex.Money");
		return bank.data.byLogin(login, bankName);
	}

	private void next(String account, String amount) {
		type("Account", account);
		type("Amount", amount);
		press("Next");
	}

	/** J21: account and amount; the confirm window shows the holder and the charge; back keeps the account. */
	@Test
	public void pay() {
		Customer c = open("+380501112233", "secret12", "PB");
		next("41001234567890", "100");
		see("Sidorov Ivan Petrovich");
		see("1.00 RUB");
		see("26.46 UAH"); // 101 RUB at the bank's 0.262
		Ui.back();
		assertEquals("41001234567890", Ui.views(Ui.root(), EditText.class).get(0).getText().toString());
		type("Amount", "100");
		press("Next");
		press("Pay");
		see("Payment sent for processing.");
		assertEquals("4973.54", c.cards.get(0).amt.toPlainString());
		assertEquals("100.00", bank.data.providerAccounts.get("yandex:41001234567890").toPlainString());
		Record x = c.archive.get(c.archive.size() - 1);
		assertEquals("yandex 41001234567890 26.46 UAH", x.kind + " " + x.to + " " + x.amount + " " + x.ccy);
	}

	/** Bank MO pays from its rouble card without an estimate in hryvnias and gets the plain result. */
	@Test
	public void payBankMO() {
		Card card = open("+79161234567", "moscow12", "MO").cards.get(0);
		assertFalse(Ui.screen().contains("UAH"));
		next("41009876543", "500");
		see("505.00 RUB");
		press("Pay");
		see("operation complete");
		assertFalse(Ui.screen().contains("To Archive"));
		assertEquals("24495.00", card.amt.toPlainString());
	}

	/** The window refuses empty fields, a zero amount and a short account; the server an unknown account. */
	@Test
	public void rules() {
		Card card = open("+380501112233", "secret12", "PB").cards.get(0);
		String[][] cases = { { "", "100", "Account field is empty!" }, { "41001234567890", "", "Amount field is empty!" },
				{ "41001234567890", "0", "can not be less then 1.0" }, { "4100123456", "100", "Account field is incorrect!" } };
		for (String[] k : cases) {
			next(k[0], k[1]);
			see(k[2]);
			Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		}
		next("41001234567", "100");
		see("Error. Please try again later");
		assertEquals("5000.00", card.amt.toPlainString());
	}
}
