/*
 * Registers the currency rates screen as a login-menu plugin. Its menu item is always enabled and
 * visible, shows the translated caption and the dollar icon, and opens CurRatesWindow over the
 * current window on click. It offers no global option item, parent, locale maps or exit work.
 */
package ua.renlalix.rates;

import android.app.Activity;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.rates.ui.CurRatesWindow;

/**
 * Login-menu plugin that shows the bank's currency rates.
 */
public class RatesPlugin implements Plugin {

	@Override
	public String getSign() {
		return "";
	}

	@Override
	public PluginType getType() {
		return PluginType.LOGIN_MENU;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new PluginMenuItem() {
			@Override
			public String getCaption(Activity act) {
				return new TransF(act).getS("Currency converter");
			}

			@Override
			public int getIcon() {
				return R.drawable.dollar_icon;
			}

			@Override
			public void onClick(Activity act, Window currentWindow) {
				// A new window is built on each click, with the current window as its parent.
				new CurRatesWindow(act, currentWindow).show();
			}

			@Override
			public boolean isDisabled() {
				return false;
			}

			@Override
			public boolean isVisible() {
				return true;
			}
		};
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

	@Override
	public Class getParent() {
		return null;
	}

	@Override
	public LocaleMaps getLocaleMaps() {
		// No locale maps of its own; the caption comes from the shared TransF texts.
		return null;
	}

	@Override
	public void exit() {
	}
}
