/*
 * Describes the widget plugin to the host: no parent class, type NONE, a WidgetMenuItem for the
 * menu, WidgetLocale texts, no global option item, and a fixed signature string. exit does
 * nothing. Each menu-item or locale call builds a new object.
 */
package ua.renlalix.widget;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.widget.texts.WidgetLocale;

public class WidgetPlugin implements Plugin {

	@Override
	public Class getParent() {

		return null;
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new WidgetMenuItem();
	}

	@Override
	public PluginType getType() {
		return PluginType.NONE;
	}

	@Override
	public void exit() {
	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new WidgetLocale();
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
