package ua.renlalix.goldpayments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankData.Customer;
import ua.renlalix.Ui;

import static org.junit.Assert.assertEquals;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;

/** Gold for UAH at the bank's rates per gram, between a card and the gold account. */
@RunWith(RobolectricTestRunner.class)
public class GoldTest {

	private Customer customer;

	private void open(String button, String grams) {
		customer = Ui.loggedIn("+380971234567", "zoloto77").data.byLogin("+380971234567", "PB");
		click("New services");
		click("Buy or sale gold");
		see("348.87 UAH");
		see("370.1 UAH");
		click(button);
		Ui.type("Grams", grams);
	}

	@Test
	public void buyThreeGramsFromTheCard() {
		open("Buy", "3");
		see("1110.30 UAH");
		click("Continue");
		see("3.00 XAU");
		see("1110.29UAH");
		click("Execute");
		see("Payment sent for processing");
		assertEquals("18889.71", customer.card("5555").amt.toString());
		assertEquals("1.0965", customer.card("0777").amt.toString());
		assertEquals("Purchase of 3 g of gold", customer.archive.get(0).details);
	}

	/** Selling more gold than the account holds is refused at once, and nothing moves. */
	@Test
	public void sellingMoreThanHeldIsRefused() {
		open("Sell", "40");
		see("13954.80 UAH");
		click("Continue");
		see("Error. Please try again later");
		assertEquals("20000.00", customer.card("5555").amt.toString());
		assertEquals("1.0000", customer.card("0777").amt.toString());
	}
}
