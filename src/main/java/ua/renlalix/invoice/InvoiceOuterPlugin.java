/*
 * Registers the outer invoice plugin as a main-menu entry with no parent plugin class, backed by
 * InvoiceOuterMenuItem and the InvoiceLocale texts. It has no global option item, and exit does
 * nothing.
 */
package ua.renlalix.invoice;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.invoice.texts.InvoiceLocale;

public class InvoiceOuterPlugin implements Plugin {

	@Override
	public Class getParent() {
		return null;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		// Each call builds a new menu item instead of reusing one.
		return new InvoiceOuterMenuItem();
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
		return new InvoiceLocale();
	}

	@Override
	public OptionMenuItem getGlobalOptionMenuItem() {
		return null;
	}
	@Override
	public String getSign() {
		return "SfulaFOQ6/N1CBVM27fygszDD9rYktZt";
	}
}
