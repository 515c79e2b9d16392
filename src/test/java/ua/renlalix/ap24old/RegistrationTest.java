/*
 * Registration tests that open the app fresh on a new phone before each test and walk the
 * registration windows from the login screen. SMS codes are taken from the server with lastCode,
 * so a test must reach the SMS step before reading one. Results are checked in the server's
 * customer data.
 */
package ua.renlalix.ap24old;

import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankData.Customer;
import bank.BankServer;
import ua.renlalix.Ui;
import ua.renlalix.ap24old.UI.MainMenuWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static ua.renlalix.Ui.back;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.shown;
import static ua.renlalix.Ui.type;

/** Registration from the login window: regn_prp, regn_cmt, and regn_noekb for a person the bank does not know. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	/**
	 * A login the server does not have yet; refusals checks that it is still absent at the end.
	 */
	private static final String PHONE = "+380661234567";

	private BankServer bank;

	@Before
	public void start() {
		bank = Ui.startedOnNewPhone();
	}

	/**
	 * First registration step: the same password goes into both fields. To test a mismatch, a
	 * caller retypes "Password again" and clicks Continue itself.
	 */
	private void firstStep(String login, String pass) {
		type("Login", login);
		type("Password", pass);
		type("Password again", pass);
		click("Continue");
	}

	/** An INN the bank does not know asks for name and passport; then the new customer logs in. */
	@Test
	public void newPersonRegistersAndLogsIn() {
		click("Register");
		firstStep(PHONE, "abc12345");
		// Read after Continue, so lastCode returns the code sent for this registration.
		type("Password from sms", bank.lastCode(PHONE));
		type("INN", "1234567890");
		click("Register");
		type("Surname", "Shevchenko");
		type("Name", "Taras");
		type("Second name", "Hryhorovych");
		type("Series of passport", "AB");
		type("Number of passport", "123456");
		click("Register");
		Customer c = bank.data.byLogin(PHONE, "PB");
		assertEquals("Shevchenko Taras Hryhorovych", c.name);
		assertEquals("123456", c.passNum);
		// Dismisses the success dialog, which leaves the app on the login window.
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		type("Login", PHONE);
		type("Password", "abc12345");
		click("Enter");
		type("Verification code", bank.lastCode(PHONE));
		click("Enter");
		shown(MainMenuWindow.class);
	}

	/** The password rules, an existing login and a wrong SMS code are refused. */
	@Test
	public void refusals() {
		click("Register");
		firstStep(PHONE, "abcdefgh");
		see("must contain both letters and numbers");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		type("Password", "abc12345");
		type("Password again", "abc12346");
		click("Continue");
		see("Passwords are not identical");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		// An existing customer's login, the one LoginTest logs in with, so the server refuses it.
		firstStep("+380501112233", "abc12345");
		see("Error: login exists");
		back();
		firstStep(PHONE, "abc12345");
		// Picks a code that surely differs from the one sent, so the server refuses it.
		type("Password from sms", "0000".equals(bank.lastCode(PHONE)) ? "1111" : "0000");
		type("INN", "2912345678");
		click("Register");
		see("Invalid password from sms");
		// After the refused code, the server has no customer for the phone.
		assertNull(bank.data.byLogin(PHONE, null));
	}
}
