/*
 * Registers the payment feature with the plugin manager as a NONE-type plugin with no parent. Each
 * call returns a new VolyaMenuItem or VolyaLocale, it offers no global option item, and exit has
 * nothing to release.
 */
package ua.renlalix.volya;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.volya.texts.VolyaLocale;

public class VolyaPlugin implements Plugin {

	@Override
	public String getSign() {
		// A fixed identifying string; VolyaPluginNotLogin returns a different one.
		return "3D+JX/OdOl5w0oBQaxPRadViT1AD4kUi";
	}

	@Override
	public PluginMenuItem getMenuItem() {
		return new VolyaMenuItem();
	}

	@Override
	public PluginType getType() {
		return PluginType.NONE;
	}

    @Override
    public void exit() {
    }

    @Override
	public Class getParent() {
		return null;
	}

	@Override
	public LocaleMaps getLocaleMaps() {
		return new VolyaLocale();
	}

    @Override
    public OptionMenuItem getGlobalOptionMenuItem() {
        return null;
    }

}
