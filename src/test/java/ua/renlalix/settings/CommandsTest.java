package ua.renlalix.settings;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ua.renlalix.Ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/** "Commands": SMS commands of mobile banking, sent through the phone's SMS app to the bank's number. */
@RunWith(RobolectricTestRunner.class)
public class CommandsTest {

	private static Intent sent() {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("vnd.android-dir/mms-sms", i.getType());
		assertEquals("10060", i.getStringExtra("address"));
		return i;
	}

	/** After login: the phone comes from the login. */
	@Test
	public void payPhoneBySms() {
		Ui.loggedIn("+380501112233", "secret12");
		click("Settings and info");
		click("Commands");
		click("Pay phone");
		type("Enter the amount", "35");
		type("Last 4 digits of your card", "2222");
		Ui.press("Send SMS");
		assertEquals("PAY35+2222+0501112233", sent().getStringExtra("sms_body"));
	}

	/** From the login menu; a short card number is refused before the SMS app opens. */
	@Test
	public void balanceFromLoginMenu() {
		Ui.startedOnNewPhone();
		click("Commands");
		click("Balance");
		type("Last 4 digits of your card", "22");
		Ui.press("Send SMS");
		see("Wrong card number");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		type("Last 4 digits of your card", "2222");
		Ui.press("Send SMS");
		assertEquals("2222", sent().getStringExtra("sms_body"));
	}
}
