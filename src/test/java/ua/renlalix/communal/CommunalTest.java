package ua.renlalix.communal;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer;
import ua.renlalix.Ui;
import ua.renlalix.iapi.connects.IapiConnector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/** Ukrainian utilities: paying by template, creating templates, the archive. */
@RunWith(RobolectricTestRunner.class)
public class CommunalTest {

	private BankServer bank;

	private Customer open() {
		bank = Ui.loggedIn("+380501112233", "secret12");
		click("Utilities");
		click("All cities");
		return bank.data.byLogin("+380501112233", "PB");
	}

	/** J1: the template's debt is offered, the card pays it, the archive shows the payment. */
	@Test
	public void payByTemplate() {
		Customer c = open();
		click("Pay");
		see("Flat electricity");
		click("Pay");
		see("Payment sent for processing");
		assertEquals("4754.50", c.cards.get(0).amt.toPlainString());
		Record r = c.archive.get(c.archive.size() - 1);
		assertEquals("communal", r.kind);
		assertEquals("245.50", r.amount.toPlainString());
		assertEquals("245.50", bank.data.providerAccounts.get("communal:501:11:1002003").toPlainString());
	}

	/** What com_list now answers for the app's session. */
	private String templates() throws Exception {
		return bank.answer(("<req><act>com_list</act><session>" + IapiConnector.getSessionKey() + "</session></req>").getBytes("UTF-8"));
	}

	/** J2, a contract company: region, city, category, company, service, its form, the name. */
	@Test
	public void createContractTemplate() throws Exception {
		open();
		click("Create Template");
		Ui.choose(1, "Kyiv");
		click("Continue");
		see("00131305");
		click("Continue");
		see("26003000123456");
		click("Continue");
		type("Template name", "Koval flat");
		type("Personal account", "1002004");
		click("Save");
		see("operation complete");
		assertTrue(templates().contains("name=\"Koval flat\" debt=\"96.30\""));
	}

	/** J2: a read-only list of the form is shown with its selected item. */
	@Test
	public void readOnlyListIsShown() {
		open();
		click("Create Template");
		click("Continue");
		click("Continue");
		click("Continue");
		see("Three-phase");
	}

	/** J2, a bill company: the payer is searched for, the bill's service form makes the template. */
	@Test
	public void createBillTemplate() throws Exception {
		open();
		click("Create Template");
		click("Continue");
		Ui.choose(1, "Water");
		see("03327664");
		click("Continue");
		type("Personal account", "4005006");
		click("Search");
		see("Petrenko I.M. Khreshchatyk 1, apt 5");
		click("Continue");
		Ui.choose(0, "Sewerage");
		see("41.10");
		type("Template name", "Sewerage home");
		click("Save");
		see("operation complete");
		assertTrue(templates().contains("name=\"Sewerage home\" debt=\"41.10\""));
	}

	/** J3: the last two months' payments, newest first; a row opens its details. */
	@Test
	public void archiveShowsPaymentDetails() {
		open();
		click("Archive");
		String list = Ui.screen();
		assertTrue(list, list.indexOf("Telephone line") < list.indexOf("Electricity, flats"));
		click("Telephone line, account 442345678");
		see("Ukrtelecom");
		see("21560766");
		see("61.20 UAH");
		see("Success");
	}

	/** J3: "A week earlier" adds the week before to the months shown; their rows stay. */
	@Test
	public void archiveWidensByAWeek() {
		open();
		click("Archive");
		see("Electricity, flats");
		click("A week earlier");
		see("Telephone line");
		see("Electricity, flats");
	}

	/** A payment the server no longer finds: its refusal reaches the user. */
	@Test
	public void archiveDetailRefusedIsShown() {
		Customer c = open();
		click("Archive");
		see("Telephone line");
		c.archive.clear();
		click("Telephone line");
		see("Error. Please try again later");
	}

	/** A zero amount is refused by the window, more than the card holds by the server. */
	@Test
	public void payRefusals() {
		Customer c = open();
		click("Pay");
		type("Amount", "0");
		click("Pay");
		assertEquals("Incorrect summ", ShadowToast.getTextOfLatestToast());
		type("Amount", "9999");
		click("Pay");
		see("Error. Please try again later");
		assertEquals("5000.00", c.cards.get(0).amt.toPlainString());
	}

	/** The form's checks: the template's name, the required fields; then the server's refusal. */
	@Test
	public void templateFormRules() throws Exception {
		open();
		click("Create Template");
		click("Continue");
		click("Continue");
		click("Continue");
		type("Personal account", "1002004");
		click("Save");
		see("Fill in the \"Template name\"");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		type("Template name", "Flat electricity");
		type("Personal account", "");
		click("Save");
		see("Fill out all the details of the payer");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		type("Personal account", "1002004");
		click("Save");
		see("Error. Please try again later");
		assertFalse(templates().contains("1002004"));
	}
}
