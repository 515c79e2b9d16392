/*
 * Walks the football ticket screens and checks the card balance and the archive that the
 * in-process bank keeps. The helper places logs in, keeps the bank and the customer, and opens the
 * first match's West sector. The helper match reopens that sector after a return to the game list.
 */
package ua.renlalix.football;

import android.content.DialogInterface;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankData.Customer;
import bank.BankServer;
import ua.renlalix.Ui;

import static org.junit.Assert.assertEquals;
import static ua.renlalix.Ui.choose;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;

/** Football tickets (New services, bank PB): match, sector, up to three places, payment, archive. */
@RunWith(RobolectricTestRunner.class)
public class FootballTicketsTest {

	/**
	 * Both fields are set by places before any assert reads them.
	 */
	private BankServer bank;
	private Customer customer;

	/** Logs in and opens the places of the first match's western tribune. */
	private void places() {
		bank = Ui.loggedIn("+380501112233", "secret12");
		customer = bank.data.byLogin("+380501112233", "PB");
		click("New services");
		click("Football tickets");
		click("Available games");
		match();
	}

	private void match() {
		click("Dnipro - Shakhtar");
		choose(0, "West");
	}

	@Test
	public void ticketsAreBoughtAndArchived() {
		places();
		Ui.press("Add");
		Ui.press("Add");
		Ui.press("Continue");
		// Two places were added, and their total is 300.0 UAH.
		see("300.0 UAH");
		Ui.press("Pay");
		see("Payment sent for processing.");
		// The 300 UAH comes off the first card, which the archive line below names as *2222.
		assertEquals(new BigDecimal("4700.00"), customer.cards.get(0).amt);
		// The ticket code is stored in the archive record's extra map and is shown in the archive
		// as "№ code".
		String code = customer.archive.get(0).extra.get("ticket");
		Ui.back();
		click("Arhive");
		see("№ " + code);
		see("From card: (*2222)");
		Ui.back();
		click("Available games");
		match();
		// Reopening the sector shows the count of places after the purchase.
		see("Sector №1 Places:6");
	}

	@Test
	public void moreThanThreePlacesOrAnotherSectorAreRefused() {
		places();
		for (int i = 0; i < 3; i++)
			Ui.press("Add");
		// The fourth Add goes beyond the three allowed places and brings up a dialog.
		Ui.press("Add");
		see("You can't select more than three tickets.");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		// Places are already picked in sector 1, so switching to East is refused.
		choose(0, "East");
		see("only from the one sector");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		Ui.press("Continue");
		// The summary still lists the third place, so the refusals kept all three.
		see("№3 (sector №1, row №1)");
	}

	/** A payment the card can't cover shows the bank's error; nothing is bought. */
	@Test
	public void paymentBeyondTheBalanceIsRefused() {
		places();
		// The balance is lowered in the bank data so that it can't cover even one place, which
		// costs 150 by the 300.0 for two above.
		customer.cards.get(0).amt = new BigDecimal("100.00");
		Ui.press("Add");
		Ui.press("Continue");
		Ui.press("Pay");
		see("Error. Please try again later");
		// The balance is unchanged and nothing is archived.
		assertEquals(new BigDecimal("100.00"), customer.cards.get(0).amt);
		assertEquals(0, customer.archive.size());
	}
}
