/*
 * Registers the payment feature as a main-menu plugin under TransfersPlugin, handing out a new
 * UPaymentMenuItem and UPaymentLocale on each call; it offers no global option menu item and exit
 * does nothing.
 */
package ua.renlalix.uapay;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.transfers.TransfersPlugin;
import ua.renlalix.uapay.texts.UPaymentLocale;

public class UPaymentPlugin implements Plugin {

	public Class getParent() {
		return TransfersPlugin.class;
	}

	public PluginMenuItem getMenuItem() {
		return new UPaymentMenuItem();
	}

	public PluginType getType() {
		return PluginType.MAIN_MENU;
	}

	public void exit() {
	}

	public LocaleMaps getLocaleMaps() {
		return new UPaymentLocale();
	}

	public String getSign() {
		return "/mHbmsiwSzTVU4LvUiSzjtViT1AD4kUi";
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

}
