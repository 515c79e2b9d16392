/*
 * Registers the invoice plugin as a main-menu entry whose parent is TransfersPlugin, backed by
 * InvoiceMenuItem and the InvoiceLocale texts. It has no global option item, and exit does
 * nothing.
 */
package ua.renlalix.invoice;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.invoice.texts.InvoiceLocale;
import ua.renlalix.transfers.TransfersPlugin;

public class InvoicePlugin implements Plugin {

	@Override
	public Class getParent() {
		return TransfersPlugin.class;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		// Each call builds a new InvoiceMenuItem, whose bank-based disable flags are fixed when
		// that item is constructed.
		return new InvoiceMenuItem();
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
		return "WDWUzZbrHDAAX8tBer7iF1bd8zgwZkuGiKG1YcrnmVM=";
	}
}
