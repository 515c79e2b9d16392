package ua.renlalix.services;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ua.renlalix.Ui;
import ua.renlalix.iapi.ui.SubMenuWindow;

import static org.junit.Assert.assertEquals;
import static ua.renlalix.Ui.back;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;

/** Menu groups open a submenu of their children (New services and Credits / Deposits have none in the build yet). */
@RunWith(RobolectricTestRunner.class)
public class MenuGroupsTest {

	@Test
	public void groupsListTheirChildren() {
		Ui.startedOnNewPhone();
		click("Quick pay");
		Ui.shown(SubMenuWindow.class);
		see("Other");
		Ui.loggedIn("+380501112233", "secret12");
		click("Transfers");
		see("Currency exchange");
		back();
		click("Settings and info");
		for (String child : new String[] { "Application settings", "Attached cards", "Commands", "Useful Applications", "How it works?" })
			see(child);
	}

	/** A child the customer's bank does not offer is listed but can't be opened. */
	@Test
	public void disabledChildIsNotClickable() {
		Ui.loggedIn("+79161234567", "moscow12");
		click("Settings and info");
		assertEquals(false, row("Attached cards").isClickable());
		assertEquals(true, row("Commands").isClickable());
	}

	private static View row(String caption) {
		for (TableRow r : Ui.views(Ui.root(), TableRow.class))
			for (TextView t : Ui.views(r, TextView.class))
				if (caption.contentEquals(t.getText()))
					return r;
		throw new AssertionError(caption);
	}
}
