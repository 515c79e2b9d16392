/*
 * Overrides the USD rates before the app starts, so the login menu's rates row must show the new
 * sale rate, then checks that the converter lists each rate as currency, buy and sale.
 */
package ua.renlalix.rates;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankServer;
import host.AppHost;
import ua.renlalix.Ui;
import ua.renlalix.rates.ui.CurRatesWindow;

import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;

/** The login menu's rates row (EUR, USD) opens the currency converter with all the bank's rates. */
@RunWith(RobolectricTestRunner.class)
public class RatesTest {

	@Test
	public void loginMenuShowsTheBanksRates() {
		BankServer bank = AppHost.prepare(AppHost.NEW_DEVICE);
		Ui.english();
		// The array holds buy, then sale, as the converter check below shows.
		bank.data.rates.get("PB").put("USD", new BigDecimal[] { new BigDecimal("8.11"), new BigDecimal("8.21") });
		AppHost.start();
		click("Sale: 8.21");
		Ui.shown(CurRatesWindow.class);
		see("Currency converter");
		see("RUR\nBuy: 0.25\nSale: 0.262");
		see("USD\nBuy: 8.11\nSale: 8.21");
	}
}
