package ua.renlalix.widget;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bank.BankServer;
import host.AppHost;
import ua.renlalix.Ui;
import ua.renlalix.ap24old.UI.MainMenuWindow;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home-screen widget: a log-in prompt, then the customer's cards with their balances. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private int widget;

	private String widgetText() {
		return AppHost.texts(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget));
	}

	private boolean shows(String... texts) {
		return AppHost.waitFor(() -> {
			for (String t : texts)
				if (!widgetText().contains(t))
					return false;
			return true;
		});
	}

	@Test
	public void showsTheCardsAndTheirBalancesAfterLogin() throws Exception {
		BankServer bank = Ui.startedOnNewPhone();
		widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(Widget.class, R.layout.pb_widget_msg);
		assertTrue(widgetText(), shows("Авторизуйтесь."));

		Ui.type("Login", "+380501112233");
		Ui.type("Password", "secret12");
		Ui.click("Enter");
		Ui.type("Verification code", bank.lastCode("+380501112233"));
		Ui.click("Enter");
		Ui.shown(MainMenuWindow.class);
		assertTrue(widgetText(), shows("(*4149437811132222)", "Баланс: 5000.00 UAH"));

		// a balance change of another card comes by push, and the widget keeps its card's balance
		bank.data.debit(bank.data.byLogin("+380501112233", "PB").card("6666"), new BigDecimal("20.00"));
		AppHost.settle();
		assertTrue(widgetText(), widgetText().contains("Баланс: 5000.00 UAH"));

		// the right arrow shows the next card with its balance
		new Widget().onReceive(app, new Intent(app, Widget.class).setAction(Widget.WDG_ACTION_RIGHT));
		assertTrue(widgetText(), shows("(*5168742233334444)", "Баланс: 300.00 USD"));

		// a payment from the shown card comes by push with the new balance
		bank.data.debit(bank.data.byLogin("+380501112233", "PB").card("4444"), new BigDecimal("20.00"));
		assertTrue(widgetText(), shows("Сумма: -20.00 USD", "Баланс: 280.00 USD"));
	}
}
