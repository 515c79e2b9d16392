/*
 * Registers Peoplenet as a plugin with no parent class and type NONE. It supplies the Peoplenet
 * menu item and PeoplenetLocale strings, and no global option menu item. Its exit hook does
 * nothing.
 */
package ua.renlalix.peoplenet;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.peoplenet.texts.PeoplenetLocale;

public class PeoplenetPlugin implements Plugin {

	@Override
	public Class getParent() {
		return null;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new PeoplenetMenuItem();
	}

	@Override
	public PluginType getType() {
		return PluginType.NONE;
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
		return "4CHTVvcWSaO4HWoB6fc2Bta7X1TayGBwQaLFX9lyebw=";
	}

}
