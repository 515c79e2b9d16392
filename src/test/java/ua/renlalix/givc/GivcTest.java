package ua.renlalix.givc;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;
import java.util.List;

import bank.BankData.Card;
import bank.BankData.Record;
import bank.BankServer;
import host.AppHost;
import ua.renlalix.Ui;
import ua.renlalix.iapi.PluginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static ua.renlalix.Ui.back;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/** Kyiv utilities (GIVC): logged in, and without login from the login menu's quick pay. */
@RunWith(RobolectricTestRunner.class)
public class GivcTest {

	private BankServer bank;

	/** Types the JEK and account of the bill, asks for it and fills the rent and the water meter. */
	private void fillBill() {
		type("Housing office", "1234");
		type("Personal account", "567890");
		click("Continue");
		see("Petrenko I.M.");
		click("Rent");
		type("Payable", "120.40");
		click("Cold water");
		type("New value", "135");
		see("Sum: 145.6 UAH");
	}

	/** Logged in: the bill, the sums, the card; the commission window, then the payment. */
	private void payBill() {
		bank = Ui.loggedIn("+380501112233", "secret12");
		click("Utilities");
		click("Kiev");
		fillBill();
		click("Continue");
		see("145.60 UAH");
		see("2.00 UAH");
		Ui.press("Pay");
		see("Payment sent for processing");
	}

	/** J5: the bill paid from a card of the customer. */
	@Test
	public void payBillLoggedIn() {
		payBill();
		see("Make a regular payment");
		Card card = bank.data.byLogin("+380501112233", "PB").cards.get(0);
		assertEquals("4852.40", card.amt.toPlainString());
		assertEquals("145.60", bank.data.providerAccounts.get("givc:1234/567890").toPlainString());
	}

	/** A paid bill can be repeated: the regular payment carries the requests of that payment. */
	@Test
	public void regularPaymentFromTheResult() {
		payBill();
		click("Make a regular payment");
		type("Repeat after", "0");
		type("Repeat count", "12");
		Ui.press("Continue");
		see("Field \"Set interval\" is not correct");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		type("Repeat after", "1");
		Ui.choose(0, "Monthes");
		Ui.press("Continue");
		see("Operation complete successful");
		Record r = bank.data.byLogin("+380501112233", "PB").archive.get(bank.data.byLogin("+380501112233", "PB").archive.size() - 1);
		assertEquals("regular 12 1 month", r.kind + " " + r.extra.get("count") + " " + r.extra.get("interval") + " " + r.extra.get("interval_type"));
		assertEquals("145.60", r.amount.toPlainString());
	}

	/** J6: without login, from the login menu's quick pay: a typed card and a one-time code. */
	@Test
	public void payBillAsGuest() {
		bank = Ui.startedOnNewPhone();
		click("Quick pay");
		click("Utilities.Kiev");
		fillBill();
		type("Card number", "4149437866660002");
		type("Input format", "00");
		for (EditText e : Ui.views(Ui.root(), EditText.class))
			if ("YY".equals(String.valueOf(e.getHint())))
				e.setText("18");
		type("three-digit code", "246");
		click("Continue");
		see("Wrong month field value");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		type("Input format", "03");
		click("Continue");
		type("Phone", "+380671234567");
		click("Send SMS");
		type("Password from SMS", bank.lastCode("+380671234567"));
		Ui.press("Confirm");
		see("Operation complete successful");
		assertEquals("1352.40", bank.data.anyCard("4149437866660002").amt.toPlainString());
		assertEquals("145.60", bank.data.providerAccounts.get("givc:1234/567890").toPlainString());
	}

	/** Gives the scanner app's answer to the receipt scan the window asked for. */
	private void scan(String code) {
		click("Scan the receipt's bar code");
		ShadowActivity act = shadowOf(PluginManager.getInstance().getCurrActivity());
		act.receiveResult(act.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
		AppHost.settle();
	}

	/** A scanned receipt fills and locks the form; a code of another kind is refused; the server's refusal is shown. */
	@Test
	public void scannedReceipt() {
		bank = Ui.loggedIn("+380501112233", "secret12");
		click("Utilities");
		click("Kiev");
		scan("4607046");
		see("Unsupported bar code");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		scan("00261012349999990000000000");
		see("Received. Try scanning again?");
		List<EditText> fields = Ui.views(Ui.root(), EditText.class);
		assertEquals("1234", fields.get(0).getText().toString());
		assertEquals("999999", fields.get(1).getText().toString());
		assertFalse(fields.get(1).isEnabled());
		click("Continue");
		see("You entered wrong attributes");
	}

	/** The bill's month must be an earlier one; nothing to pay is refused. */
	@Test
	public void monthAndSumRules() {
		bank = Ui.loggedIn("+380501112233", "secret12");
		click("Utilities");
		click("Kiev");
		Calendar now = Calendar.getInstance();
		Ui.choose(0, String.format("%02d", now.get(Calendar.MONTH) + 1));
		Ui.choose(1, String.valueOf(now.get(Calendar.YEAR)));
		type("Housing office", "1234");
		type("Personal account", "567890");
		click("Continue");
		see("Month and year must be less than the current");
		back();
		click("Kiev");
		type("Housing office", "1234");
		type("Personal account", "567890");
		click("Continue");
		see("Petrenko I.M.");
		click("Continue");
		see("Payment amount can not be zero.");
	}
}
