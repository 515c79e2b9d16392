/*
 * Opens Contact Bank from the login menu of a fresh app and checks the intents that Call and
 * E-mail start.
 */
package ua.renlalix.contact;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ua.renlalix.Ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ua.renlalix.Ui.click;

/** "Contact Bank" (on every menu): call opens the dialer, e-mail a mail app, both for the bank's support. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

	@Test
	public void callAndMailFromLoginMenu() {
		Ui.startedOnNewPhone();
		click("Contact Bank");
		click("Call");
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0800000000", dial.getDataString());
		click("E-mail");
		// The started intent holds the send intent in its EXTRA_INTENT extra, so the action and
		// the recipient are read from that inner intent.
		Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}
}
