/*
 * Logs in and opens My requisites before each test, then reduces either the bank's details of a
 * chosen card or typed details to a code. The server stores each reduction as a record in the
 * customer's archive; codeShared reads the first record's to field as the code, checks it is on
 * screen, and checks that Send code starts an ACTION_SEND whose text contains it.
 */
package ua.renlalix.requisites;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer;
import ua.renlalix.Ui;
import ua.renlalix.iapi.PluginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.press;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/** Reducing payment details to a code: a card's details from the bank, or typed ones. */
@RunWith(RobolectricTestRunner.class)
public class RequisitesTest {

	/**
	 * The logged-in customer's server-side data, whose archive is checked for the records that
	 * reductions add.
	 */
	private Customer me;

	@Before
	public void open() {
		BankServer bank = Ui.loggedIn("+380501112233", "secret12");
		me = bank.data.byLogin("+380501112233", "PB");
		click("My requisites");
	}

	/** The code stands for the details the user saw; Send shares it. */
	private void codeShared() {
		Record zip = me.archive.get(0);
		see("Your code is reduced:\n" + zip.to);
		press("Send code");
		// The share intent is started from whichever activity the plugin manager holds as current,
		// so it is read from that activity's shadow.
		Intent sent = shadowOf(PluginManager.getInstance().getCurrActivity()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(zip.to));
	}

	@Test
	public void reduceCardDetails() {
		Ui.choose(0, "Dollar");
		press("Get requisites");
		see("Account:\n26252233334444\nName:\nPetrenko Ivan Mykolayovych\nBank code (MFO):\n300001");
		press("Get the code");
		codeShared();
		assertEquals("26252233334444", me.archive.get(0).extra.get("card_number"));
	}

	/** "Other card": the name and account are needed; the typed details get their code. */
	@Test
	public void reduceTypedDetails() {
		Ui.choose(0, "Other card");
		press("Enter the requisites");
		type("Account number", "26009052710012");
		press("Reduce the requisites");
		see("The field \"Name\" is empty");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		// A refused reduction records nothing on the server.
		assertTrue(me.archive.isEmpty());
		type("Name", "Kyivenergo");
		type("Bank code (MFO)", "320649");
		type("Code of the recipient", "32855961");
		press("Reduce the requisites");
		codeShared();
		Record zip = me.archive.get(0);
		assertEquals("Kyivenergo", zip.extra.get("name"));
		assertEquals("26009052710012", zip.extra.get("card_number"));
		assertEquals("320649", zip.extra.get("mfo"));
		assertEquals("32855961", zip.extra.get("okpo"));
		// Typed details are reduced with the template uapay, and each typed field lands in its own
		// extra key.
		assertEquals("uapay", zip.extra.get("template"));
	}
}
