/*
 * Base activity that starts an analytics session and loads plugins on creation. It then forwards
 * back presses, focus changes, activity results, key-ups, pause/resume and option-menu handling to
 * whichever window PluginManager holds as current. Most callbacks are final, so subclasses supply
 * createLoginModule and may extend onCreate and onDestroy. Option-menu items are rebuilt from the
 * current window's list each time the menu is prepared, and a selection maps back to that list by
 * index.
 */
package ua.renlalix.iapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.List;

import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PhoneUtil;
import ua.renlalix.iapi.util.SignUtil;

public abstract class ActivityIAPI extends Activity {

	// Google Analytics
	GoogleAnalyticsTracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Init Google Analytics
		tracker = GoogleAnalyticsTracker.getInstance();
		// The session dispatches queued hits every 5 seconds and is stopped again in onDestroy.
		tracker.startNewSession("UA-XXXXXXXX-X", 5, this);

		PluginManager pmanager = PluginManager.getInstance();
		// Scanning has to come before sorting, since sortPlugins orders the list that scanPlugins
		// stored.
		pmanager.scanPlugins(this);
		pmanager.sortPlugins();
		// createLoginModule runs inside a subclass's super.onCreate call, before any code the
		// subclass places after that call.
		pmanager.setLoginModule(createLoginModule());
	}

	@Override
	public void onBackPressed() {
		PluginManager wm = PluginManager.getInstance();
		if (wm.getCurrWindow() != null) {
			// если возвращает не TRUE, то идет базовая
			// реализация метода (закрытие приложения)
			if (!wm.getCurrWindow().onBackPressed()) {
				super.onBackPressed();
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Window currWin = PluginManager.getInstance().getCurrWindow();
		if (currWin != null) {
			PluginManager.getInstance().getCurrWindow().onWindowFocusChanged(hasFocus);
		}
	}

	@Override
	protected final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result is forwarded only when PluginManager holds a current window.
		Window currWin = PluginManager.getInstance().getCurrWindow();
		if (currWin != null) {
			currWin.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		// The current window, if any, sees every key-up, but its result does not change what this method returns.
		Window currWin = PluginManager.getInstance().getCurrWindow();
		if (currWin != null) {
			currWin.onKeyUp(keyCode, event);
		}
		return super.onKeyUp(keyCode, event);
	}

	/*
	 * Вызывается для создания меню
	 */
	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		// Clearing on every call keeps items from an earlier window from piling up; returning
		// false when there is no current window keeps the menu hidden.
		menu.clear();
		Window win = PluginManager.getInstance().getCurrWindow();
		if (win == null) {
			return false;
		}

		List<OptionMenuItem> menuitems = win.getMenuitems();
		for (int i = 0; i < menuitems.size(); i++) {
			OptionMenuItem item = menuitems.get(i);
			// The item id is the entry's index in the window's list, which onOptionsItemSelected
			// uses to find the same entry again.
			menu.add(Menu.NONE, i, Menu.NONE, item.getCaption(this)).setIcon(
					item.getIcon());
		}
		return true;
	}

	/*
	 * Вызывается если выбран элемент опции меню
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		PluginManager pm = PluginManager.getInstance();
		Window win = pm.getCurrWindow();
		List<OptionMenuItem> menuitems = win.getMenuitems();
		// The entry is found by the index-valued id set in onPrepareOptionsMenu, so the window's
		// list must not change between preparing the menu and selecting an item.
		OptionMenuItem mitem = menuitems.get(item.getItemId());
		mitem.onClick(this, win);
		return true;
	}

	@Override
	protected final void onPause() {
		super.onPause();
		Window currentWindow = PluginManager.getInstance().getCurrWindow();
		if (currentWindow != null) {
			currentWindow.onPause();
		}
	}

	@Override
	protected final void onResume() {
		super.onResume();
		Window currentWindow = PluginManager.getInstance().getCurrWindow();
		if (currentWindow != null) {
			currentWindow.onResume();
		}
	}
	
	/**
	 * Metod for creating event in GoogleAnalytics
	 * Use for tracking mobile 
	 * statisctics.
	 */
	public void registerEvent(String category, String action, String label, int value) {
		// Any exception, including ones from UserData or encryption, is swallowed, so tracking
		// never interrupts the caller.
		try {

            // Custom variables are attached only when both a login and a session key are
            // non-empty; login, IMEI and session key go through SignUtil.encrypt, while the bank
            // is sent as plain text.
            if (UserData.login.length() > 0 && IapiConnector.getSessionKey().length() > 0) {
                tracker.setCustomVar(1, "var_1", SignUtil.encrypt(UserData.login)); //login - Crypted Login
                tracker.setCustomVar(2, "var_2", UserData.bank.toString()); // bank
                tracker.setCustomVar(3, "var_3", SignUtil.encrypt(PhoneUtil.getImei(this))); // imei - IMEI phone user
                tracker.setCustomVar(5, "var_4", SignUtil.encrypt(IapiConnector.getSessionKey()));  // sessionkey - Crypted sessionkey
            }
            tracker.trackEvent(category, action, // Event category (required)
                    label, // Event label
                    value); // Event value (optional)
            // Also records a page view named after the event; for example, category "pay" with
            // action "open" gives "/pay_open".
            tracker.trackPageView("/" + category + "_" + action);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		tracker.stopSession();
	}
	
	protected abstract LoginModule createLoginModule();
}
