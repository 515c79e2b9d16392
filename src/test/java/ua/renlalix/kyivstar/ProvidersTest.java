package ua.renlalix.kyivstar;

import android.widget.CheckBox;
import android.widget.EditText;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bank.BankData.Card;
import bank.BankData.Customer;
import bank.BankServer;
import host.AppHost;
import ua.renlalix.Ui;
import ua.renlalix.freshtel.FreshtelMenuItem;
import ua.renlalix.iapi.PluginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.press;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/**
 * Provider payments (Kyivstar, PEOPLEnet, Freshtel, Bilink, Datagroup, Freenet): from the login
 * menu's quick pay with a typed card and the SMS code, and from the logged-in "Pay phone" window.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

	static final String PB = "+380501112233", GUEST = "+380954445566", BANK_CARD = "4149437855557771",
			OTHER_BANK_CARD = "4111111111111111";

	private BankServer bank;

	/** On a new phone: quick pay, "Other", the provider. */
	private void guestOpens(String caption) {
		bank = Ui.startedOnNewPhone();
		click("Quick pay");
		click("Other");
		click(caption);
	}

	/** Types the card with the expiry 05/28 and the CVV into the card form. */
	private void typeCard(String num, String cvv) {
		type("Card number", num);
		List<EditText> f = Ui.views(Ui.root(), EditText.class);
		int i = f.indexOf(f.stream().filter(e -> num.contentEquals(e.getText())).findFirst().get());
		f.get(i + 1).setText("05");
		f.get(i + 2).setText("28");
		f.get(i + 3).setText(cvv);
	}

	/** Continue, then the SMS code sent to the guest's phone. */
	private void payBySms() {
		press("Continue");
		type("Phone", GUEST);
		press("Send SMS");
		type("Password from SMS", bank.lastCode(GUEST));
		press("Confirm");
	}

	/** Continue, then the logged-in customer's password. */
	private void payByPassword() {
		press("Continue");
		type(0, "secret12");
		press("Confirm");
	}

	private Card guestCard() {
		return bank.data.byLogin(GUEST, "PB").cards.get(0);
	}

	private BigDecimal provider(String key) {
		return bank.data.providerAccounts.get(key);
	}

	/** J1 from the login menu: pay_kyivstar by the bank's card; an empty contract is refused first. */
	@Test
	public void kyivstarByTypedCard() {
		guestOpens("Kyivstar internet");
		type("Pay (UAH)", "55");
		typeCard(BANK_CARD, "275");
		press("Continue");
		assertEquals("Wrong contract number field value", ShadowToast.getTextOfLatestToast());
		type("Contract number", "123456789");
		payBySms();
		see("Operation complete successful");
		assertEquals(new BigDecimal("645.00"), guestCard().amt);
		assertEquals(new BigDecimal("55"), provider("Kyivstar:123456789"));
		Customer c = bank.data.byLogin(GUEST, "PB");
		assertEquals("Kyivstar 123456789", c.archive.get(c.archive.size() - 1).to);
	}

	/** J1 from the "Pay phone" window: pay_kyivstar24 from the customer's card after the password. */
	@Test
	public void kyivstarFromPayPhoneWindow() {
		bank = Ui.loggedIn(PB, "secret12");
		click("Pay phone");
		click("Kyivstar internet");
		type("Contract number", "123456789");
		type("Pay (UAH)", "4.50");
		press("Continue");
		assertEquals("Sum cannot be less than 5 UAH", ShadowToast.getTextOfLatestToast());
		type("Pay (UAH)", "60");
		payByPassword();
		see("Operation complete successful");
		assertEquals(new BigDecimal("4940.00"), bank.data.byLogin(PB, "PB").cards.get(0).amt);
		assertEquals(new BigDecimal("60"), provider("Kyivstar:123456789"));
	}

	/** J2 logged in: a PEOPLEnet contract (8 digits, sent as "#…" by send2phone); 7 digits are refused. */
	@Test
	public void peoplenetContractFromPayPhoneWindow() {
		bank = Ui.loggedIn(PB, "secret12");
		click("Pay phone");
		click("Payments Peoplenet");
		Ui.views(Ui.root(), CheckBox.class).get(0).performClick();
		type("Account number", "1234567");
		type("Pay (UAH)", "45");
		press("Continue");
		assertEquals("Wrong account or phone field value.", ShadowToast.getTextOfLatestToast());
		type("Account number", "12345678");
		payByPassword();
		see("Payment sent for processing.");
		assertEquals(new BigDecimal("4955.00"), bank.data.byLogin(PB, "PB").cards.get(0).amt);
		assertEquals(new BigDecimal("45"), provider("PEOPLEnet:#12345678"));
	}

	/** J2 from the login menu: a PEOPLEnet phone by another bank's card (o_send2phone); a non-092 phone and month 00 are refused. */
	@Test
	public void peoplenetPhoneByOtherBanksCard() {
		guestOpens("Payments Peoplenet");
		type("Telephone number", "+380671234567");
		type("Pay (UAH)", "20");
		typeCard(OTHER_BANK_CARD, "123");
		press("Continue");
		assertEquals("Wrong account or phone field value.", ShadowToast.getTextOfLatestToast());
		type("Telephone number", "+380921234567");
		type("Expiry Date", "00");
		press("Continue");
		see("Wrong month field value");
		click("OK");
		type("Expiry Date", "05");
		payBySms();
		see("operation complete");
		assertEquals(new BigDecimal("20"), provider("PEOPLEnet:+380921234567"));
		assertEquals(new BigDecimal("700.00"), guestCard().amt);
	}

	/** J3: a business contract with its personal account, by the bank's card; 7 digits without "Business account" are refused. */
	@Test
	public void freshtelBusinessAccount() {
		guestOpens("Payments FRESHTEL");
		type("Contract number", "1234567");
		type("Pay (UAH)", "100");
		typeCard(BANK_CARD, "275");
		press("Continue");
		assertEquals("Wrong pay field value or user attributes value", ShadowToast.getTextOfLatestToast());
		click("Business account");
		type("Contract number", "staf-12");
		type("Personal account", "123");
		payBySms();
		see("Accounts for staf-12 was made 100 UAH");
		assertEquals(new BigDecimal("600.00"), guestCard().amt);
		assertEquals(new BigDecimal("100"), provider("Freshtel:staf-12/123"));
	}

	/** J3 logged in: the window opened by its menu item pays from the card chosen in the card spinner. */
	@Test
	public void freshtelFromCardSpinner() {
		bank = Ui.loggedIn(PB, "secret12");
		new FreshtelMenuItem().onClick(Ui.activity(), PluginManager.getInstance().getCurrWindow());
		AppHost.settle();
		type("Contract number", "12345678");
		type("Pay (UAH)", "40");
		payByPassword();
		see("Payment sent for processing.");
		assertEquals(new BigDecimal("4960.00"), bank.data.byLogin(PB, "PB").cards.get(0).amt);
		assertEquals(new BigDecimal("40"), provider("Freshtel:12345678"));
	}

	/** J4: Bilink by another bank's card: only the provider's account is credited; under 10 UAH is refused. */
	@Test
	public void bilinkByOtherBanksCard() {
		guestOpens("Payments Bilink");
		type("Account", "7654321");
		type("Pay (UAH)", "9.99");
		typeCard(OTHER_BANK_CARD, "123");
		press("Continue");
		assertEquals("Sum cannot be less than 10 UAH", ShadowToast.getTextOfLatestToast());
		type("Pay (UAH)", "15");
		payBySms();
		see("Accounts for 7654321 was made  15 UAH");
		assertEquals(new BigDecimal("15"), provider("Bilink:7654321"));
		assertEquals(new BigDecimal("700.00"), guestCard().amt);
	}

	/** J5: the chosen service (Internet, code 2) names Datagroup's account; an empty account is refused. */
	@Test
	public void datagroupInternet() {
		guestOpens("Payments Datagroup");
		Ui.choose(0, "Internet");
		type("Pay (UAH)", "120");
		typeCard(BANK_CARD, "275");
		press("Continue");
		see("Fill in the");
		click("OK");
		type("Account", "123456789");
		payBySms();
		see("Accounts for 123456789 was made 120 UAH");
		assertEquals(new BigDecimal("580.00"), guestCard().amt);
		assertEquals(new BigDecimal("120"), provider("Datagroup Internet:123456789"));
	}

	/** Leaves the account field after typing into it, as the user does, and lets rest_freenet run. */
	private void leaveAccount(String account) {
		List<EditText> f = Ui.views(Ui.root(), EditText.class);
		f.get(0).requestFocus();
		f.get(0).setText(account);
		f.get(1).requestFocus();
		AppHost.settle();
	}

	/** J6: leaving the account shows its balance (or that there is none); a month of 13 is refused; pay_freenet. */
	@Test
	public void freenetShowsRestAndPays() {
		guestOpens("Payments Freenet");
		leaveAccount("1002009");
		see("No account found");
		leaveAccount("1002003");
		see("-42.50 UAH");
		type("Pay (UAH)", "100");
		typeCard(BANK_CARD, "275");
		Ui.views(Ui.root(), EditText.class).get(3).setText("13");
		press("Continue");
		see("Wrong month field value");
		click("OK");
		typeCard(BANK_CARD, "275");
		payBySms();
		see("Accounts for 1002003 was made 100 UAH");
		assertEquals(new BigDecimal("600.00"), guestCard().amt);
		assertEquals(new BigDecimal("100"), provider("Freenet:1002003"));
	}

	/** The bank refuses its own card with a wrong CVV: the error is shown, nothing is paid. */
	@Test
	public void wrongCvvOfTheBanksCardIsRefused() {
		guestOpens("Payments Bilink");
		type("Account", "7654321");
		type("Pay (UAH)", "15");
		typeCard(BANK_CARD, "999");
		payBySms();
		see("Error. Please try again later");
		assertNull(provider("Bilink:7654321"));
		assertEquals(new BigDecimal("700.00"), guestCard().amt);
		assertFalse(bank.log().toString().contains("outside card"));
	}
}
