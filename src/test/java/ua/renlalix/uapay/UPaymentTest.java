/*
 * Each test starts from a payment form filled with the same recipient's details, and only the
 * details text and the amount change per test. The first Pay only prices the payment: it shows a
 * confirmation with the commission and leaves the archive empty. The second Pay debits the card
 * and writes the archive row that carries the recipient's details.
 */
package ua.renlalix.uapay;

import android.content.DialogInterface;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer;
import ua.renlalix.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.press;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/** Payments in Ukraine by account details: priced at stage 1, paid at stage 0. */
@RunWith(RobolectricTestRunner.class)
public class UPaymentTest {

	private Customer me;

	@Before
	public void openForm() {
		BankServer bank = Ui.loggedIn("+380501112233", "secret12");
		me = bank.data.byLogin("+380501112233", "PB");
		click("Transfers");
		click("Payments in Ukraine");
		type("Recipient OKPO", "32855961");
		type("MFI recipient's bank", "320649");
		type("Recipient's account", "26009052710012");
		type("Recipient name", "Kyivenergo");
		type("Details of payment", "Electricity for March");
	}

	@Test
	public void payByAccountDetails() {
		type("Amount", "1000");
		press("Pay");
		// The commission is 10.00 on 1000.00, so the card's 5000.00 drops to 3990.00 after the
		// second Pay.
		see("Payer:\nPetrenko Ivan Mykolayovych\nCard:\n*2222\nAmount:\n1000.00\nCommission:\n10.00\nRecipient:\nKyivenergo\nCard:\n26009052710012");
		assertTrue(me.archive.isEmpty());
		press("Pay");
		see("Payment sent for processing.");
		assertEquals(new BigDecimal("3990.00"), me.cards.get(0).amt);
		Record r = me.archive.get(0);
		assertEquals("26009052710012", r.to);
		assertEquals("Electricity for March", r.details);
		// The MFI and OKPO are not in the row's own fields but under the "mfo" and "okpo" keys of
		// its extra map.
		assertEquals("320649", r.extra.get("mfo"));
		assertEquals("32855961", r.extra.get("okpo"));
	}

	/** Short details or a zero amount stay in the form; a refused payment is shown, nothing paid. */
	@Test
	public void refusedInputAndPayment() {
		// Three characters replace the longer details that openForm typed, and the window refuses
		// them against its minimum of 4.
		type("Details of payment", "Gas");
		type("Amount", "100");
		press("Pay");
		see("can not be less then 4");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		type("Details of payment", "Gas for March");
		type("Amount", "0");
		press("Pay");
		// A zero amount gets no confirmation, so the form's title is still on screen.
		assertTrue(Ui.screen().contains("Create payment"));
		type("Amount", "6000");
		press("Pay");
		// 6000 alone is already above the card's 5000.00, and the refusal leaves both the balance
		// and the archive untouched.
		press("Pay");
		see("Error. Please try again later");
		assertEquals(new BigDecimal("5000.00"), me.cards.get(0).amt);
		assertTrue(me.archive.isEmpty());
	}
}
