/*
 * Tests invoices and the QR actions of the Uncontact entry against the in-process bank and QR API.
 * Before each test, logIn keeps the bank, the customer record the asserts read, and the QR API
 * whose issued codes the scan tests check. openInvoices walks to the Invoice menu, and invoice
 * returns an archive record after asserting that it is an invoice. QR outcomes are read back from
 * toasts or from the QR API's code table.
 */
package ua.renlalix.invoice;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer;
import qrapi.QrApi;
import ua.renlalix.Ui;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.invoice.requests.InvoiceGetArchiveAR;
import ua.renlalix.invoice.ui.InvoiceQRCodeWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.press;
import static ua.renlalix.Ui.scan;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/** Invoices: send one, show one's own QR code, the archive; the QR actions of "Uncontact". */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

	private BankServer bank;
	/**
	 * Read after the UI acts, so the archive asserts see the records the bank added.
	 */
	private Customer me;
	/**
	 * Tests issue codes on it and later read which phone confirmed each code.
	 */
	private QrApi qr;

	/**
	 * JUnit runs this before every test, so each test starts logged in and on the main menu.
	 */
	@Before
	public void logIn() {
		bank = Ui.loggedIn("+380501112233", "secret12");
		me = bank.data.byLogin("+380501112233", "PB");
		qr = QrApi.get();
	}

	private void openInvoices() {
		click("Transfers");
		click("Invoice");
	}

	/**
	 * Fails the test unless record i is of kind "invoice"; index 0 is the first record.
	 */
	private Record invoice(int i) {
		List<Record> l = me.archive;
		assertEquals("invoice", l.get(i).kind);
		return l.get(i);
	}

	@Test
	public void sendInvoice() {
		openInvoices();
		click("Send invoice");
		type("Phone number", "+380672223344");
		type("Invoice amount", "150.50");
		type(2, "For the tickets");
		press("Send invoice");
		see("Invoice has been sent successfully");
		Record inv = invoice(0);
		assertEquals("+380672223344", inv.to);
		assertEquals(new BigDecimal("150.50"), inv.amount);
		assertEquals("For the tickets", inv.details);
		// The invoice is tied to the full number of the card ending 2222.
		assertEquals("4149437811132222", inv.card);
		// The state "w" is the one the archive test shows as Waiting.
		assertEquals("w", inv.state);
	}

	/** A wrong phone or an amount under 0.1 is refused; a contact's number is put in full form. */
	@Test
	public void invoiceChecksPhoneAndAmount() {
		openInvoices();
		click("Send invoice");
		// A number without the +380 prefix is refused.
		type("Phone number", "0672223344");
		press("Send invoice");
		see("Wrong phone number");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		press("Choose");
		click("From contacts");
		// Hands the contact picker's answer back to the current activity; -1 is
		// Activity.RESULT_OK.
		shadowOf(PluginManager.getInstance().getCurrActivity()).receiveResult(
				shadowOf(PluginManager.getInstance().getCurrActivity()).getNextStartedActivity(), -1,
				new Intent().putExtra("phone", "067 222-33-44"));
		// The contact's "067 222-33-44" comes back as +380672223344, with the spaces and dash
		// dropped and the prefix added.
		see("+380672223344");
		// 0.05 is below the 0.1 minimum.
		type("Invoice amount", "0.05");
		press("Send invoice");
		see("Invalid amount");
		// Neither refused attempt left a record.
		assertTrue(me.archive.isEmpty());
	}

	/** Receive: the QR code shown holds the customer's login. */
	@Test
	public void receiveShowsLoginAsQrCode() throws Exception {
		openInvoices();
		click("Receive invoice");
		Ui.shown(InvoiceQRCodeWindow.class);
		see("+380501112233");
		List<ImageView> images = Ui.views(Ui.root(), ImageView.class);
		// The last ImageView on the screen is taken as the QR image.
		ImageView image = images.get(images.size() - 1);
		Bitmap bmp = ((BitmapDrawable) image.getDrawable()).getBitmap();
		int[] px = new int[bmp.getWidth() * bmp.getHeight()];
		bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
		// The pixels are copied into a ZXing luminance source and binarized. decode throws if it
		// finds no QR code, which is why the test declares Exception.
		BinaryBitmap bin = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)));
		assertEquals("+380501112233", new QRCodeReader().decode(bin).getText());
	}

	@Test
	public void archiveListsInvoicesWithStates() {
		// Records are made directly in the bank data; record returns the Record, so its state can
		// be set afterwards.
		bank.data.record(me, "invoice", me.cards.get(0), "+380672223344", new BigDecimal("40.00"), "UAH", "Lunch").state = "w";
		Record paid = bank.data.record(me, "invoice", me.cards.get(0), "+380933334455", new BigDecimal("75.00"), "UAH", "Taxi");
		paid.state = "p";
		paid.extra.put("date_pay", "12.03.2013 10:15:00");
		// pay dates without seconds or without a time
		Record noSeconds = bank.data.record(me, "invoice", me.cards.get(0), "+380934445566", new BigDecimal("20.00"), "UAH", "Cinema");
		noSeconds.state = "p";
		noSeconds.extra.put("date_pay", "14.03.2013 09:05");
		Record noTime = bank.data.record(me, "invoice", me.cards.get(0), "+380935556677", new BigDecimal("15.00"), "UAH", "Flowers");
		noTime.state = "p";
		noTime.extra.put("date_pay", "15.03.2013");
		openInvoices();
		click("Invoices archive");
		// The waiting invoice shows "Waiting" under Received, while the paid ones show their
		// date_pay exactly as stored.
		see("Phone: +380672223344\nLunch\n40.00  uah.\nReceived:\nWaiting");
		see("Phone: +380933334455\nTaxi\n75.00  uah.\nReceived:\n12.03.2013 10:15:00");
		see("Phone: +380934445566\nCinema\n20.00  uah.\nReceived:\n14.03.2013 09:05");
		see("Phone: +380935556677\nFlowers\n15.00  uah.\nReceived:\n15.03.2013\n");
	}

	/** An archive reply laid out on several lines gives its invoices and no blank ones. */
	@Test
	public void indentedArchiveReplyHasNoBlankInvoices() {
		// The parser is fed a reply directly, with no server involved. The newlines and
		// indentation between the tags must not count as invoices, so exactly one invoice is
		// expected.
		InvoiceGetArchiveAR ar = new InvoiceGetArchiveAR("");
		ar.parseResponce("<resp><st>OK</st><Invoices>\n  <invoice><date>10.03.2013 12:00:00</date><amount>40.00</amount>"
				+ "<phone>+380672223344</phone><description>Lunch</description><state>w</state><date_pay>null</date_pay></invoice>\n"
				+ "</Invoices></resp>");
		assertEquals(1, ar.archive.size());
		assertEquals("+380672223344", ar.archive.get(0).getPhone());
	}

	/** Uncontact: a scanned phone opens the invoice form for it. */
	@Test
	public void scannedPhoneSendsInvoice() {
		// logIn leaves the main menu open, so Uncontact is reached without openInvoices.
		click("Uncontact");
		press("Scan");
		scan("+380672223344");
		see("+380672223344");
		// The scanned phone fills the form, and field 1 takes the amount.
		type(1, "99.90");
		press("Send invoice");
		see("Invoice has been sent successfully");
		assertEquals("+380672223344", invoice(0).to);
		assertEquals(new BigDecimal("99.90"), invoice(0).amount);
	}

	/** A meeting code registers the customer once; a second scan is refused. */
	@Test
	public void scannedMeetingCodeRegisters() {
		click("Uncontact");
		press("Scan");
		// The number after "meet_" becomes the record's recipient, 1207.
		scan("meet_1207");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		see("Вы успешно подписались");
		assertEquals("1207", me.archive.get(0).to);
		Ui.back();
		click("Uncontact");
		press("Scan");
		scan("meet_1207");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		// The second registration is refused, and the archive still holds one record.
		see("Error. Please try again later");
		assertEquals(1, me.archive.size());
	}

	/** Browser, payment-confirm and ATM codes are confirmed at the QR API for this phone. */
	@Test
	public void scannedWebAndAtmCodesAreConfirmed() {
		for (String code : new String[] { "ap24login-5ac1", "chart_P24!!!2-100-0-0-0", "ATM_77120" }) {
			// Each code is issued with 0 here, while the expired test issues its code with 10 *
			// 60000; that difference is what makes that code expired.
			qr.issue(code, 0);
			click("Uncontact");
			press("Scan");
			scan(code);
			Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
			assertEquals("Operation complete", ShadowToast.getTextOfLatestToast());
			// The code is marked as confirmed by the logged-in phone.
			assertEquals("+380501112233", qr.codes.get(code).confirmedBy);
		}
	}

	/** An expired browser code and an ATM code the QR API never issued are reported. */
	@Test
	public void expiredOrUnknownCodesFail() {
		qr.issue("ap24login-old", 10 * 60000);
		click("Uncontact");
		press("Scan");
		scan("ap24login-old");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Code time expired. Please, try scanning again", ShadowToast.getTextOfLatestToast());
		click("Uncontact");
		press("Scan");
		// ATM_00000 was never issued on the QR API.
		scan("ATM_00000");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Operation fail", ShadowToast.getTextOfLatestToast());
		// The expired code was not confirmed by anyone.
		assertEquals(null, qr.codes.get("ap24login-old").confirmedBy);
	}
}
