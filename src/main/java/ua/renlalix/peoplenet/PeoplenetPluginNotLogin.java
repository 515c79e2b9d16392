/*
 * Offers the same Peoplenet menu item and locale strings as PeoplenetPlugin. It differs in
 * declaring FastPayOtherPlugin as its parent, using type MAIN_MENU and returning its own sign
 * string.
 */
package ua.renlalix.peoplenet;

import ua.renlalix.fastpayother.FastPayOtherPlugin;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.peoplenet.texts.PeoplenetLocale;

public class PeoplenetPluginNotLogin implements Plugin {

	@Override
	public Class getParent() {
		// The parent class here is what separates this registration from PeoplenetPlugin, which
		// returns null.
		return FastPayOtherPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new PeoplenetMenuItem();
	}

	@Override
	public PluginType getType() {
		return PluginType.MAIN_MENU;
	}

	@Override
	public void exit() {}
	
	@Override
	public LocaleMaps getLocaleMaps() {
		return new PeoplenetLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
	}

	@Override
	public String getSign() {
		return "4CHTVvcWSaO4HWoB6fc2Bta7X1TayGBwKZuRMRW3ae4=";
	}

}
