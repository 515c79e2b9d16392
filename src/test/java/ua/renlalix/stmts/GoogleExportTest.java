/*
 * Exports a card's week statement to a spreadsheet held by the shadowed Google documents server. A
 * Google account is added to the shadow AccountManager so the export chooser can list it; export()
 * picks it and waits for success. rows() flattens every worksheet of every document below its
 * header row, so the two exports can be compared. The second export, made after a new payment,
 * must add exactly one line.
 */
package ua.renlalix.stmts;

import android.accounts.Account;
import android.accounts.AccountManager;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import bank.BankData;
import bank.BankServer;
import gdata.GDataServer;
import gdata.GoogleAccounts;
import ua.renlalix.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;

/** The week's statement goes to the month's spreadsheet in the Google account's documents. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GoogleAccounts.class)
public class GoogleExportTest {

	/**
	 * Computed once at class load; the seeded SILPO line is expected on this day, and the file
	 * name takes its year and month.
	 */
	private static final Date YESTERDAY = new Date(System.currentTimeMillis() - 24L * 3600 * 1000);

	private void export() {
		Ui.option("Export to the Google");
		click("ivan.petrenko@gmail.com");
		see("operation complete");
	}

	/** The rows of the sheets below their headers, as "date|card|text|amount|ccy|card amount|card ccy|rest". */
	private static String rows() {
		StringBuilder sb = new StringBuilder();
		// Row 1 holds the headers (cell 1,1 is Date), so data starts at row 2; each row has 8
		// cells joined by pipes and ends in a newline.
		for (GDataServer.Doc d : GDataServer.get().docs)
			for (GDataServer.Worksheet w : d.worksheets)
				for (int r = 2; r <= w.rows; r++)
					for (int c = 1; c <= 8; c++)
						sb.append(w.cell(r, c)).append(c < 8 ? "|" : "\n");
		return sb.toString();
	}

	@Test
	public void statementGoesToTheMonthsSpreadsheetOnceAndNewLinesAreAdded() throws Exception {
		BankServer bank = Ui.loggedIn("+380501112233", "secret12");
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ivan.petrenko@gmail.com", "com.google"));
		click("Cards");
		click("Universal");
		see("SILPO");
		export();
		String file = "statement_(*4149437811132222)_" + new SimpleDateFormat("yyyy_MM").format(YESTERDAY) + ".ods";
		assertEquals("Date", GDataServer.get().spreadsheet("privat24", file).worksheets.get(0).cell(1, 1));
		String rows = rows();
		assertTrue(rows, rows.contains(new SimpleDateFormat("dd.MM.yyyy").format(YESTERDAY)
				+ " 13:05:10|Universal (*4149437811132222)|SILPO SUPERMARKET, KYIV|-245.80|UAH|-245.80|UAH|5000.00\n"));

		// a new payment, then the same export again: the sheet keeps its rows and gains the new one
		BankData.Customer c = bank.data.byLogin("+380501112233", "PB");
		bank.data.debit(c.card("2222"), new BigDecimal("99.90"));
		// debit changes the balance and record adds the statement line, whose rest of 4900.10 is
		// 5000.00 less 99.90.
		bank.data.record(c, "upayment", c.card("2222"), "", new BigDecimal("99.90"), "UAH", "KYIVENERGO");
		Ui.back();
		click("Universal");
		see("KYIVENERGO");
		export();
		String again = rows();
		assertTrue(again, again.contains(new SimpleDateFormat("dd.MM.yyyy").format(new Date())) && again.contains("|KYIVENERGO|-99.90|UAH|-99.90|UAH|4900.10\n"));
		// One line more than before shows that the earlier rows were neither lost nor written
		// twice.
		assertEquals(again, rows.split("\n").length + 1, again.split("\n").length);
	}
}
