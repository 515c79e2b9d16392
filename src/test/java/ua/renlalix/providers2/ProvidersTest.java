package ua.renlalix.providers2;

import android.widget.EditText;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bank.BankData.Customer;
import bank.BankData.Record;
import bank.BankServer;
import host.AppHost;
import ua.renlalix.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.press;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/**
 * Provider payments: Triolan, Vega, Viasat, Volia (guests by a typed card and an SMS code, or a
 * logged-in customer's card), Ukrtelecom Zaporizhzhia and Kyiv (looked up, then paid).
 */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

	static final String PB = "+380501112233", GUEST = "+380954445566";

	private BankServer bank;

	private Customer customer(String login) {
		return bank.data.byLogin(login, "PB");
	}

	private Record last(Customer c) {
		return c.archive.get(c.archive.size() - 1);
	}

	private BigDecimal provider(String key) {
		return bank.data.providerAccounts.get(key);
	}

	private boolean sent(String act) {
		return bank.log().stream().anyMatch(l -> (l + " ").startsWith("act " + act + " "));
	}

	/** On a new phone: Quick pay, Other, the provider's window. */
	private void guestOpens(String caption) {
		bank = Ui.startedOnNewPhone();
		click("Quick pay");
		click("Other");
		click(caption);
	}

	/** Fills the card form (the n-th field onwards), continues and confirms by the SMS code. */
	private void guestPaysByCard(int n, String card, String phone) {
		type(n, card);
		type(n + 1, "05");
		type(n + 2, "28");
		type(n + 3, "275");
		press("Continue");
		type("Phone", phone);
		press("Send SMS");
		type("Password from SMS", bank.lastCode(phone));
		press("Confirm");
	}

	/** Logged in: Pay phone, the provider's window. */
	private void customerOpens(String caption) {
		bank = Ui.loggedIn(PB, "secret12");
		click("Pay phone");
		click(caption);
	}

	/** Continues and confirms by the static password. */
	private void payWithPassword() {
		press("Continue");
		type(0, "secret12");
		press("Confirm");
	}

	/** J12: a guest pays Triolan TV (service 4029) by a typed card of the bank; under 30 UAH is refused. */
	@Test
	public void triolanGuestPaysTv() {
		guestOpens("Payments Triolan");
		Ui.choose(0, "V");
		type("Account", "700123456");
		type("Pay (UAH)", "29.99");
		press("Continue");
		assertEquals("Sum cannot be less than 30 UAH", ShadowToast.getTextOfLatestToast());
		type("Pay (UAH)", "45.50");
		guestPaysByCard(2, "4149437855557771", GUEST);
		see("Accounts for 700123456 was made 45.50 UAH");
		Customer c = customer(GUEST);
		assertEquals(new BigDecimal("654.50"), c.cards.get(0).amt);
		assertEquals("triolan 700123456 4029", last(c).details);
		assertEquals(new BigDecimal("45.50"), provider("triolan:700123456"));
	}

	/** J13: a customer pays Vega telephony (pay_vega24); a phone not of 9 digits is refused. */
	@Test
	public void vegaCustomerPaysTelephony() {
		customerOpens("Payments Vega");
		Ui.choose(0, "Telephony");
		see("Phone number");
		type("Phone number", "44234567");
		type("Pay (UAH)", "40");
		press("Continue");
		assertEquals("Wrong account or phone field value", ShadowToast.getTextOfLatestToast());
		type("Phone number", "442345678");
		payWithPassword();
		see("Accounts for 442345678 was made 40 UAH");
		assertTrue(sent("pay_vega24"));
		assertEquals(new BigDecimal("4960.00"), customer(PB).cards.get(0).amt);
		assertEquals(new BigDecimal("40"), provider("vega:442345678"));
	}

	/** J13 for a guest: pay_vega; another bank's card is charged outside, so only Vega is credited. */
	@Test
	public void vegaGuestPaysByAnotherBanksCard() {
		guestOpens("Payments Vega");
		type("Personal account", "5550001");
		type("Pay (UAH)", "25");
		guestPaysByCard(2, "4111111111111111", "+380671234567");
		see("operation complete");
		assertTrue(sent("pay_vega"));
		assertFalse(sent("pay_vega24"));
		assertEquals(new BigDecimal("25"), provider("vega:5550001"));
		assertTrue(customer(GUEST).archive.isEmpty());
	}

	/**
	 * J14: leaving the account field shows the Viasat balance (rest_viasat); under 10 UAH is
	 * refused; the payment (pay_viasat24) raises the balance.
	 */
	@Test
	public void viasatShowsBalanceAndPays() {
		customerOpens("Payments Viasat");
		List<EditText> fields = Ui.views(Ui.root(), EditText.class);
		fields.get(0).requestFocus();
		type("Personal account", "81234567");
		fields.get(1).requestFocus();
		AppHost.settle();
		see("-35.00 UAH");
		type("Pay (UAH)", "9");
		press("Continue");
		assertEquals("Sum cannot be less than 10 UAH", ShadowToast.getTextOfLatestToast());
		type("Pay (UAH)", "100");
		payWithPassword();
		see("Accounts for 81234567 was made 100 UAH");
		assertEquals(new BigDecimal("4900.00"), customer(PB).cards.get(0).amt);
		assertEquals(new BigDecimal("100"), provider("viasat:81234567"));
	}

	/**
	 * J15 for a guest: the one service offered, "TV and/or internet", is paid as volya_tvint
	 * (pay_volia) in Kharkiv (city code 3); an empty contract is refused.
	 */
	@Test
	public void voliaGuestPaysTvAndInternet() {
		guestOpens("Payment for services Volya");
		Ui.choose(0, "Харьков");
		type("Pay (UAH)", "100");
		press("Continue");
		assertEquals("Wrong contract number field value", ShadowToast.getTextOfLatestToast());
		type("Contract number", "300400777");
		guestPaysByCard(2, "4149437855557771", GUEST);
		see("Operation complete successful");
		Customer c = customer(GUEST);
		assertEquals(new BigDecimal("600.00"), c.cards.get(0).amt);
		assertEquals("volia 300400777 volya_tvint", last(c).details);
		assertEquals(new BigDecimal("100"), provider("volia:300400777"));
	}

	/** J15 for a customer: all four services; Dnipropetrovsk's city code skips 10 (pay_volia24). */
	@Test
	public void voliaCustomerPaysInternet() {
		customerOpens("Payment for services Volya");
		Ui.choose(0, "Днепропетровск");
		Ui.choose(1, "Интернет");
		type("Contract number", "300400500");
		type("Pay (UAH)", "150");
		payWithPassword();
		see("Operation complete successful");
		assertTrue(sent("pay_volia24"));
		assertEquals("volia 300400500 volya_internet", last(customer(PB)).details);
		assertEquals(new BigDecimal("150"), provider("volia:300400500"));
	}

	/**
	 * J16: an empty phone is refused; the phone finds the account, the client and the services
	 * with their sums; their total is paid (pay_zukrtel) and the next look-up shows nothing due.
	 */
	@Test
	public void ukrtelecomZaporizhzhiaPaysServices() {
		customerOpens("Ukrtelecom (Zaporozhye)");
		press("Continue");
		see("Fill in the \"Telephone number 061\"");
		click("OK");
		type("Telephone number", "2345678");
		press("Continue");
		see("610012345");
		see("Kravchenko Petro Ivanovych");
		see("95.50");
		see("Amount for payment: 245.5");
		press("Continue");
		see("Payment successfully sent to the processing");
		assertEquals(new BigDecimal("4754.50"), customer(PB).cards.get(0).amt);
		assertEquals(new BigDecimal("245.5"), provider("ukrtelecom-zp:610012345"));
		Ui.back();
		click("Pay phone");
		click("Ukrtelecom (Zaporozhye)");
		type("Telephone number", "2345678");
		press("Continue");
		see("Amount for payment: 0.0");
	}

	/** J17: the phone finds the account, the address and the debt; under 10 UAH is refused; the debt is paid. */
	@Test
	public void ukrtelecomKyivPaysDebt() {
		customerOpens("Ukrtelecom (Kiev)");
		type("Number phone", "0442345678");
		press("Continue");
		see("440012345");
		see("Kyiv, Khreshchatyk 22, apt 5");
		type("Amount for payment", "9.50");
		press("Continue");
		assertEquals("Minimum payment 10 UAH", ShadowToast.getTextOfLatestToast());
		type("Amount for payment", "125.50");
		press("Continue");
		see("Payment successfully sent to the processing");
		assertEquals(new BigDecimal("4874.50"), customer(PB).cards.get(0).amt);
		assertEquals(new BigDecimal("125.5"), provider("ukrtelecom-kyiv:440012345"));
	}

	/** J17: an unknown account shows the server's error and stays on the search. */
	@Test
	public void ukrtelecomKyivUnknownAccount() {
		customerOpens("Ukrtelecom (Kiev)");
		Ui.choose(0, "Account number");
		type(0, "440099999");
		press("Continue");
		assertEquals("Лицевой счет не найден", ShadowToast.getTextOfLatestToast());
		assertTrue(customer(PB).archive.isEmpty());
	}
}
