package ua.renlalix.settings;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppHost;
import push.PushServer;
import ua.renlalix.Ui;
import ua.renlalix.iapi.PluginManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;

/** Settings and info → Application settings: language and background service are saved. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void languageAndServiceAreSaved() {
		Ui.loggedIn("+380501112233", "secret12");
		assertTrue(AppHost.waitFor(() -> PushServer.get().listening("+380501112233")));
		click("Settings and info");
		click("Application settings");
		see("Current program version: 1.0");
		// the server can be switched by the bank's admins only
		assertFalse(Ui.screen().contains("Server"));
		Ui.choose(0, "Українська");
		Ui.choose(1, "No");
		Ui.press("Save");
		see("виконано");
		Activity act = PluginManager.getInstance().getCurrActivity();
		assertEquals("ua", act.getPreferences(0).getString("lang", null));
		Application app = RuntimeEnvironment.getApplication();
		assertFalse(app.getSharedPreferences("ap24", 0).getBoolean("service_on", true));
		// the push service got ACTION_STOP and left the customer's channel
		assertTrue(AppHost.waitFor(() -> !PushServer.get().listening("+380501112233")));
		Ui.back();
		see("Установки програми");
	}
}
