/*
 * Card management tests: one login per test, then the windows reached through Settings and info →
 * Card management. Results are read from the customer's Card fields and from
 * CardsActs.of(customer): its requests list and its limits, inetLimits and smsInfo maps.
 */
package ua.renlalix.cardman;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bank.BankData.Card;
import bank.BankData.Customer;
import bank.CardsActs;
import ua.renlalix.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;

/** Card management (Settings and info): lock and unlock, reissue, limits, SMS info. */
@RunWith(RobolectricTestRunner.class)
public class CardManagementTest {

	/**
	 * Null until the first open in a test; only then does open log in.
	 */
	private Customer customer;

	/**
	 * Logs in and goes to Settings and info only on the first call. Later calls expect the screen
	 * that Ui.back or an explicit Settings and info click left behind.
	 */
	private void open(String entry) {
		if (customer == null) {
			customer = Ui.loggedIn("+380501112233", "secret12").data.byLogin("+380501112233", "PB");
			click("Settings and info");
		}
		click("Card management");
		click(entry);
	}

	@Test
	public void lockUnlockAndReissueNeedsAComment() {
		open("Block card");
		Ui.type("Comment", "left it in a taxi");
		click("Execute");
		see("operation complete");
		Card card = customer.card("2222");
		assertEquals("RSTR", card.status);
		// Blocking sets the status to RSTR and also clears canPay.
		assertFalse(card.canPay);
		Ui.back();
		open("Unblock card");
		click("Execute");
		see("operation complete");
		assertEquals("NORM", card.status);
		Ui.back();
		open("Reissue card");
		click("Execute");
		// Reissue without a comment is refused. OK dismisses the message and leaves the form open
		// for the comment.
		see("Fill in the \"Comment:\"");
		click("OK");
		Ui.type("Comment", "the chip is broken");
		click("Execute");
		see("operation complete");
		// Each request is recorded as action, full card number and comment.
		assertEquals("[reem 4149437811132222 the chip is broken]", CardsActs.of(customer).requests.toString());
		Ui.back();
		open("Remove PIN lock");
		// The comment contains "&", so the check below shows the text reaches the server
		// unchanged.
		Ui.type("Comment", "wrong PIN three times & now it is locked");
		click("Execute");
		see("operation complete");
		assertEquals("unpin 4149437811132222 wrong PIN three times & now it is locked", CardsActs.of(customer).requests.get(1));
	}

	@Test
	public void cashLimitNeedsAFutureDateAndTheInternetLimitCostsOneUah() {
		open("Limit on cash withdrawals");
		Ui.type("Set a limit", "500");
		click("Execute");
		// Execute without a date gives only a toast.
		assertEquals("Select duration of the limit", ShadowToast.getTextOfLatestToast());
		Calendar day = Calendar.getInstance();
		// Yesterday is refused. Adding 31 days to it gives a date 30 days after today, which is
		// accepted.
		day.add(Calendar.DATE, -1);
		pickDate(day);
		see("Limit date can't be less than now!");
		click("OK");
		day.add(Calendar.DATE, 31);
		pickDate(day);
		click("Execute");
		see("operation complete");
		// The stored limit ends with the chosen date in dd.MM.yyyy form.
		String till = new SimpleDateFormat("dd.MM.yyyy").format(day.getTime());
		assertEquals("500 till " + till, CardsActs.of(customer).limits.get("4149437811132222"));

		Ui.back();
		open("Limit to pay online");
		click("Pay 1 UAH");
		Ui.type("Set a limit", "200");
		click("Execute");
		see("operation complete");
		assertEquals("200", CardsActs.of(customer).inetLimits.get("4149437811132222"));
		// The 1 UAH fee for the online limit is taken from this card.
		assertEquals("4999.00", customer.card("2222").amt.toString());
	}

	/**
	 * Opens the date picker, sets it to the given day and confirms it. Calendar's zero-based month
	 * is passed as is, matching updateDate.
	 */
	private static void pickDate(Calendar day) {
		click("Set date");
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		d.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void smsInfoStatusThenActivation() {
		// Sets the device's line number on the telephony shadow before the sms-info window opens.
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setLine1Number("+380501112233");
		open("Sms-info service");
		Ui.choose(0, "Dollar");
		see("The selected card is connected to the SMS info service");
		Ui.choose(0, "Euro");
		click("Activate sms-info");
		see("operation complete");
		assertTrue(CardsActs.of(customer).smsInfo.containsKey("4731185655566666"));
		Ui.back();
		// Back leaves the result window, and this click reopens Settings and info, because open
		// does not navigate there once customer is set.
		click("Settings and info");
		open("Sms-info service");
		Ui.choose(0, "Euro");
		// Choosing the just-activated card again now reports a pending application.
		see("You have already submitted an application for connection services");
	}
}
