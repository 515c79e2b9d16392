/*
 * Plugin entry point for the host. It hands out a new KAMenuItem and a new KALang locale map on
 * each call, and returns null for the parent class, the global option item and the sign, with type
 * NONE; exit does nothing.
 */
package ua.renlalix.ka;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.ka.texts.KALang;

public class KAPlugin implements Plugin {

	public KAPlugin() {

	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new KAMenuItem();
	}

	@Override
	public Class getParent() {
		return null;
	}

	@Override
	public void exit() {

	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new KALang();
	}

    @Override
    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }

	@Override
	public PluginType getType() {
		return PluginType.NONE;
	}

	@Override
	public String getSign() {
		return null;
	}

}
