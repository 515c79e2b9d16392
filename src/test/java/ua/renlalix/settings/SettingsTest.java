package ua.renlalix.settings;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ua.renlalix.Ui;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.pm.service.PushService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;

/** Settings and info → Application settings: language and background service are saved. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void languageAndServiceAreSaved() {
		Ui.loggedIn("+380501112233", "secret12");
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
		Intent service = null;
		for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService())
			service = i;
		assertEquals(PushService.ACTION_STOP, service.getAction());
		Ui.back();
		see("Установки програми");
	}
}
