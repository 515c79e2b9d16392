/*
 * Robolectric tests that start the app through AppHost and drive its login windows with the Ui
 * helpers, against a BankServer the host prepares. Each test calls AppHost.prepare with a device
 * id, either directly, through start or through Ui.loggedIn, and switches the texts to English
 * before MainActivity starts. Two tests change the server's data or the network state between
 * prepare and start, so start-up sees the change. Assertions check both the app's static state
 * (UserData, PluginManager, IapiConnector) and the server's own records, which are kept in the
 * bank field.
 */
package ua.renlalix.ap24old;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import bank.BankServer;
import host.AppHost;
import ua.renlalix.Ui;
import ua.renlalix.ap24old.UI.MainMenuWindow;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.screen;
import static ua.renlalix.Ui.back;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.shown;
import static ua.renlalix.Ui.type;

/** Start-up, the three ways in (full login, password on a known device, demo), offline, exit. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * Device id that the tests expect the prepared server to know already: start with it lands on
	 * the password window for +380672223344 instead of the full login.
	 */
	static final String KNOWN_DEVICE = "356938035643809";

	/**
	 * Server from the latest prepare or loggedIn call; tests read its customer data, its sessions
	 * and the last SMS code it sent.
	 */
	private BankServer bank;

	/**
	 * prepare must run before start so the app meets this server. The controller is returned so
	 * exitEndsTheSession can drive the activity's lifecycle.
	 */
	private ActivityController<MainActivity> start(String imei) {
		bank = AppHost.prepare(imei);
		ua.renlalix.Ui.english();
		return AppHost.start();
	}

	/** Full login: login window, SMS code window, main menu with the customer's cards. */
	@Test
	public void fullLoginReachesMainMenuWithCards() {
		// loggedIn runs the whole full login, so this test only checks its effects.
		bank = Ui.loggedIn("+380501112233", "secret12");
		assertEquals(3, UserData.getCards().size());
		assertEquals("5000.00", UserData.getCards().get(0).getAmt());
		assertFalse(PluginManager.getInstance().isDemo());
		// Security level 2 follows a full login; after a refused SMS code it stays at 0.
		assertEquals(2, IapiConnector.getSlevel());
		// the device is now known: the next start asks for the password only
		assertTrue(bank.data.byLogin("+380501112233", "PB").devices.contains(AppHost.NEW_DEVICE));
	}

	@Test
	public void wrongPasswordAndWrongCodeAreRefused() {
		start(AppHost.NEW_DEVICE);
		type("Login", "+380501112233");
		type("Password", "wrong999");
		click("Enter");
		see("Authentication failed");
		// Leaves the failure message and returns to the login window for the second attempt.
		back();
		type("Login", "+380501112233");
		type("Password", "secret12");
		click("Enter");
		see("Verification code");
		// Types a code that surely differs from the one sent: if the last code is "0000", "1111"
		// is typed, otherwise "0000".
		type("Verification code", "0000".equals(bank.lastCode("+380501112233")) ? "1111" : "0000");
		click("Enter");
		see("Invalid password from sms");
		assertEquals(0, IapiConnector.getSlevel());
	}

	/** A device that logged in before lands on the password window; the password opens the menu. */
	@Test
	public void knownDeviceLogsInByPassword() {
		start(KNOWN_DEVICE);
		see("+380672223344");
		type("Password", "qwerty78");
		click("Enter");
		shown(MainMenuWindow.class);
		assertEquals(2, UserData.getCards().size());
		assertEquals("+380672223344", UserData.login);
	}

	@Test
	public void knownDeviceWrongPasswordIsRefused() {
		start(KNOWN_DEVICE);
		see("+380672223344");
		type("Password", "nope1234");
		click("Enter");
		see("Authentication failed");
		// A refused password leaves no login stored.
		assertEquals(null, UserData.login);
	}

	@Test
	public void demoOpensMainMenu() {
		start(AppHost.NEW_DEVICE);
		click("Demo-version");
		shown(MainMenuWindow.class);
		assertTrue(PluginManager.getInstance().isDemo());
		assertEquals(ua.renlalix.iapi.model.Bank.PB, UserData.bank);
	}

	/** An app older than the server's latest version offers to update from the Market. */
	@Test
	public void outdatedVersionOffersTheMarket() {
		bank = AppHost.prepare(AppHost.NEW_DEVICE);
		ua.renlalix.Ui.english();
		// Set after prepare and before start, so the start-up version check compares the app
		// against "2.0".
		bank.data.latestVersion = "2.0";
		AppHost.start();
		see("There are a new version of the program");
		// The positive answer launches an activity whose data is the market: URI checked below.
		Ui.dialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=ua.renlalix.ap24",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
	}

	@Test
	public void offlineShowsOfflineMenu() {
		// The returned server is not needed, since only the offline screen is checked.
		AppHost.prepare(AppHost.NEW_DEVICE);
		ua.renlalix.Ui.english();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the app takes itself to be offline. This must happen before
		// start, which makes the check.
		shadowOf(cm).setActiveNetworkInfo(null);
		AppHost.start();
		see("Demo-version");
		assertTrue(ShadowToast.getTextOfLatestToast().contains("offline"));
	}

	/** Exit sends logout, and the server ends the session. */
	@Test
	public void exitEndsTheSession() {
		ActivityController<MainActivity> c = start(KNOWN_DEVICE);
		type("Password", "qwerty78");
		click("Enter");
		shown(MainMenuWindow.class);
		// Key taken while logged in, so the same session can be looked up on the server before and
		// after exit.
		String session = IapiConnector.getSessionKey();
		assertTrue(bank.sessions.containsKey(session));
		// Item 0 of the options menu is the one that makes the activity finish.
		shadowOf(c.get()).clickMenuItem(0);
		AppHost.settle();
		assertTrue(c.get().isFinishing());
		// The session is checked only after the activity is paused, stopped and destroyed and
		// AppHost.settle has run.
		c.pause().stop().destroy();
		AppHost.settle();
		assertFalse(bank.sessions.containsKey(session));
	}
}
