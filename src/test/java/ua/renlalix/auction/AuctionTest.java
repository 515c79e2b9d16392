/*
 * Auction tests that log in and open the auction window from New services. @Before fills the start
 * price 1500 and bet step 50, so each test begins on a half-filled form. Posted lots are read from
 * the AuctionSite returned by AuctionSite.get.
 */
package ua.renlalix.auction;

import android.content.DialogInterface;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import auction.AuctionSite;
import auction.AuctionSite.Lot;
import ua.renlalix.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.press;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.type;

/** Auction: a lot posted to the auction site, whose page is then shown. */
@RunWith(RobolectricTestRunner.class)
public class AuctionTest {

	private AuctionSite site;

	@Before
	public void open() {
		Ui.loggedIn("+380501112233", "secret12");
		site = AuctionSite.get();
		click("New services");
		click("Auction");
		type("Start price", "1500");
		type("Bet step", "50");
	}

	@Test
	public void sellLot() {
		type("Title", "Bicycle");
		type("Description", "Mountain bike, 21 gears");
		type("Min price", "2000");
		// The first choice list sets the duration and the second the currency; the lot's days and
		// currency are checked against them.
		Ui.choose(0, "7 days");
		Ui.choose(1, "USD");
		press("Sell");
		Lot lot = site.lots.get(0);
		assertEquals("+380501112233", lot.seller);
		assertEquals(7, lot.days);
		assertEquals("2000", lot.minPrice.toPlainString());
		assertEquals("USD", lot.currency);
		WebView web = Ui.views(Ui.root(), WebView.class).get(0);
		// The page is the data the WebView last loaded through loadDataWithBaseURL. It must
		// include the lot's own ends text.
		String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(page, page.contains("Lot 1: Bicycle") && page.contains("Start price 1500 USD, step 50") && page.contains(lot.ends));
	}

	/** A lot needs a title, a minimum price not below the start price and a payment type. */
	@Test
	public void lotChecks() {
		press("Sell");
		see("Fill in the \"Title\"");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		type("Title", "Bicycle");
		// 1000 is below the start price of 1500, which triggers the minimum-price check.
		type("Min price", "1000");
		press("Sell");
		see("Min price must be higher or equal start price");
		Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
		// Clears the minimum price so that check passes. After the Cash click, no payment method
		// is left selected, as the next message shows.
		type("Min price", "");
		click("Cash");
		press("Sell");
		see("At least one payment method must be selected");
		// None of the refused attempts posted a lot.
		assertTrue(site.lots.isEmpty());
	}
}
