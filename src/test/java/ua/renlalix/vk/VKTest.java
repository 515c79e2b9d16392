package ua.renlalix.vk;

import android.content.DialogInterface;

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

/** VKontakte votes from New services: bank PB (vkpay_prp, vkpay_cmt), bank MO (Russian utilities' window). */
@RunWith(RobolectricTestRunner.class)
public class VKTest {

	private BankServer bank;

	private Customer open(String login, String password, String bankName) {
		bank = Ui.loggedIn(login, password);
		click("New services");
		click("VKontakte");
		return bank.data.byLogin(login, bankName);
	}

	/** J19, bank PB: login and points; the commission window names the user; Pay debits the card. */
	@Test
	public void payVotes() {
		Customer c = open("+380501112233", "secret12", "PB");
		type("Login", "ivan.petrenko");
		type("VK points", "10");
		see("70 RUR");
		press("Continue");
		see("Ivan Petrenko");
		see("http://vk.com/id15052003");
		see("18.71 UAH"); // 70 RUB and 2 % at the bank's 0.262
		see("0.37 UAH");
		press("Pay");
		see("Payment sent for processing.");
		assertEquals("4981.29", c.cards.get(0).amt.toPlainString());
		assertEquals("70.00", bank.data.providerAccounts.get("vk:15052003").toPlainString());
		Record x = c.archive.get(c.archive.size() - 1);
		assertEquals("vk 15052003 18.71 UAH", x.kind + " " + x.to + " " + x.amount + " " + x.ccy);
	}

	/** J19, bank MO: the Russian utilities' options window pays the VK account through Elexnet. */
	@Test
	public void payVotesBankMO() {
		Card card = open("+79161234567", "moscow12", "MO").cards.get(0);
		see("Vkontakte (Payment systems, 'Vkontakte')");
		type("User ID", "id12345");
		type(1, "150");
		press("Pay");
		see("Ivanov Petr");
		see("VKontakte: id12345");
		press("Pay");
		see("operation complete");
		assertEquals("24850.00", card.amt.toPlainString());
		assertEquals("150.00", bank.data.providerAccounts.get("elexnet:VKO:id12345").toPlainString());
	}

	/** Skype and Ukash are not offered; the window refuses an empty login and no points; the server an unknown login. */
	@Test
	public void rules() {
		Card card = open("+380501112233", "secret12", "PB").cards.get(0);
		Ui.back();
		assertFalse(Ui.screen().toLowerCase().matches("(?s).*(skype|ukash).*"));
		click("VKontakte");
		type("VK points", "3");
		press("Continue");
		see("Fill in the \"Login:\"");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		type("Login", "nobody.here");
		type("VK points", "0");
		press("Continue");
		see("\"VK points\" can not be less then 1.0");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		type("VK points", "3");
		press("Continue");
		see("No such user exists");
		assertEquals("5000.00", card.amt.toPlainString());
	}
}
