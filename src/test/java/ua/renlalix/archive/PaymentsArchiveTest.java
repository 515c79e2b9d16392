package ua.renlalix.archive;

import android.widget.EditText;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer;
import ua.renlalix.Ui;
import ua.renlalix.archive.payments.transfers.request.UPaymentsArchiveAR;
import ua.renlalix.transfers.ui.OPTransferWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static ua.renlalix.Ui.choose;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.press;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.shown;
import static ua.renlalix.Ui.type;

/** The payments archive: a transfer in the list, its filter, details and retry; regular payments. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsArchiveTest {

	private BankServer bank;

	@Test
	public void transferIsListedAndRetryFillsTheWindow() {
		bank = Ui.loggedIn("+380501112233", "secret12");
		click("Transfers");
		click("To your card");
		type("Amount", "10");
		choose(1, "Dollar");
		click("Continue");
		press("Pay");
		press("To Archive");
		see("To own card");
		see("10 USD");
		choose(0, "On someone else's card");
		assertFalse(Ui.screen().contains("To own card"));
		choose(0, "On your card");
		click("To own card");
		click("More");
		see("Success");
		see("Petrenko Ivan Mykolayovych");
		Ui.back();
		click("To own card");
		click("Retry payment");
		shown(OPTransferWindow.class);
		assertEquals("10", Ui.views(Ui.root(), EditText.class).get(0).getText().toString());
		see("Dollar (*4444)");
		// the retried payment refused by the server shows the refusal
		type("Amount", "9000");
		click("Continue");
		press("Pay");
		see("Error. Please try again later");
	}

	/** A regular payment set up earlier is stopped from its details; the server stops that one. */
	@Test
	public void regularPaymentIsStopped() {
		bank = Ui.loggedIn("+380501112233", "secret12");
		Customer c = bank.data.byLogin("+380501112233", "PB");
		Record other = regular(c, "200"), rec = regular(c, "100");
		click("Transfers");
		click("Archive");
		choose(0, "Regular");
		click("100 UAH");
		click("More");
		see("Prepare");
		press("Stop regular pay");
		see("operation complete");
		assertEquals("STOPPED", rec.state);
		assertEquals("PLANNED", other.state);
	}

	/** A reply whose second payment lacks its source is an error, not an archive of the first payment alone. */
	@Test
	public void unreadablePaymentFailsTheArchive() {
		String payment = "<payment date=\"2013-03-12 10:15:00.0\" ref=\"P1\" a_card=\"*4444\" b_acc=\"26001234567\" b_name=\"Shop\""
				+ " b_mfo=\"300001\" b_okpo=\"12345678\" amt=\"10.00\" status=\"ok\" ccy=\"UAH\" details=\"Goods\" type=\"upayment\"";
		UPaymentsArchiveAR ar = new UPaymentsArchiveAR(new Date(), new Date());
		try {
			ar.parseResponce("<resp><st>OK</st>" + payment + " source=\"1\"/>" + payment + "/></resp>");
			fail("the archive was taken as complete: " + ar.getPayments().size() + " payment(s)");
		} catch (RuntimeException e) {
		}
	}

	/** A regular payment as regular_create_pay keeps it: every month, three times. */
	private Record regular(Customer c, String amt) {
		Record r = bank.data.record(c, "regular", c.card("2222"), "To your card", new BigDecimal(amt), "UAH", "every 1 month, 3 times");
		r.state = "PLANNED";
		r.extra.put("link", "regular_create_pay");
		r.extra.put("interval", "1");
		r.extra.put("interval_type", "month");
		r.extra.put("count", "3");
		return r;
	}
}
