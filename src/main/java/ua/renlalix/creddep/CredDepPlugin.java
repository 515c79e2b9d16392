/*
 * Registers the credits and savings plugin as a main-menu plugin with no parent, building a new
 * CredDepMenuItem and a new CredDepLocale on each call.
 */
package ua.renlalix.creddep;

import ua.renlalix.creddep.texts.CredDepLocale;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;

public class CredDepPlugin implements Plugin {

	@Override
	public Class getParent() {
		return null;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new CredDepMenuItem();
	}

	@Override
	public PluginType getType() {
		return PluginType.MAIN_MENU;
	}

	@Override
	public void exit() {

	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new CredDepLocale();
	}

	@Override
	public String getSign() {
		// Fixed signature string, returned unchanged and not derived from any other member.
		return "c1/nGNbYhV9CShFxJekWwOHMhwqW+X9gFv9aG8PJab5pwLtjjM8tOg==";
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}

}
