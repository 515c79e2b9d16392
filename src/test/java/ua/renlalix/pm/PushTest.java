/*
 * Checks push delivery end to end under Robolectric: after login the test waits until the push
 * server reports the payer's channel as listened to, and a message then reaches the app as a
 * notification. tapNotification pulls the intent saved in that notification's content
 * PendingIntent, and each test builds the target activity with it, as a tap would. One test checks
 * that the info screen shows the pushed text; the other pays a pushed invoice and checks the
 * invoice state and both cards' balances.
 */
package ua.renlalix.pm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.math.BigDecimal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bank.BankData;
import bank.BankServer;
import host.AppHost;
import push.PushServer;
import ua.renlalix.Ui;
import ua.renlalix.pm.ui.PushInfoActivity;
import ua.renlalix.pm.ui.PushInvoiceActivity;
import ua.renlalix.pm.ui.PushResultWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After login the push service listens on the customer's channel and shows what comes. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/**
	 * Login of the paying customer, which is also the push channel the service must listen on.
	 */
	static final String PAYER = "+380501112233";

	/** The intent of the notification shown last, as tapping it would start it. */
	private static Intent tapNotification() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// Polls until at least one notification is posted, failing the test if none comes; index 0
		// is then the first one in the manager's list.
		assertTrue(AppHost.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty()));
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		// The shadow returns the Intent the PendingIntent was made from, so no real tap is needed.
		return shadowOf(n.contentIntent).getSavedIntent();
	}

	@Test
	public void notificationOpensItsText() throws Exception {
		Ui.loggedIn(PAYER, "secret12");
		assertTrue(AppHost.waitFor(() -> PushServer.get().listening(PAYER)));
		// Sent only after the wait above, so the push goes to a channel the service already
		// listens on.
		PushServer.get().send(PAYER, "notification", new JSONObject().put("description", "Your card is ready"));
		Activity info = Robolectric.buildActivity(PushInfoActivity.class, tapNotification()).setup().get();
		assertTrue(AppHost.texts(info.getWindow().getDecorView()).contains("Your card is ready"));
	}

	/** An invoice from another customer comes by push and is paid from the payer's card. */
	@Test
	public void invoiceIsPaidFromItsNotification() {
		BankServer bank = Ui.loggedIn(PAYER, "secret12");
		assertTrue(AppHost.waitFor(() -> PushServer.get().listening(PAYER)));
		BankData.Customer issuer = bank.data.byLogin("+380672223344", "PB");
		// Nothing is sent here directly: the notification that tapNotification waits for must come
		// from issuing the invoice.
		BankData.Invoice inv = bank.data.issueInvoice(issuer, issuer.cards.get(0), PAYER, new BigDecimal("150.00"), "UAH", "Dinner");
		Robolectric.buildActivity(PushInvoiceActivity.class, tapNotification()).setup();
		Ui.see("Dinner");
		Ui.click("Оплатить");
		Ui.choose(0, "*2222");
		Ui.click("Продолжить");
		Ui.shown(PushResultWindow.class);
		assertEquals("PAID", inv.state);
		// 5000.00 on card 2222 less the 150.00 invoice; the issuer's first card gains the same
		// 150.00.
		assertEquals(new BigDecimal("4850.00"), bank.data.byLogin(PAYER, "PB").card("2222").amt);
		assertEquals(new BigDecimal("2650.00"), issuer.cards.get(0).amt);
	}
}
