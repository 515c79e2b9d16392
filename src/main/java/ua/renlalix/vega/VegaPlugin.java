package ua.renlalix.vega;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.vega.texts.VegaLocale;

/**
 * Основной класс плагина для внешних платежей.
 *
 */
public class VegaPlugin implements Plugin {
	public VegaPlugin() {};

	/**
	 * Возвращает конкретную реализацию создания локалей.
	 * @return
	 */
	public LocaleMaps getLocaleMaps() {
		return new VegaLocale();
	}

	/**
	 * Описание опции плагина
	 */
	public OptionMenuItem getGlobalOptionMenuItem() {
		// No global option item is offered.
		return null;
	}

	/**
	 * Возвращает пункт меню плагина, используемый в главном меню.
	 * @return
	 */
	public PluginMenuItem getMenuItem() {
		return new VegaMenuItem();
	}

	/**
	 * Реализация выхода из плагина.
	 */
	public void exit() {
	}

	/**
	 * Тип плагина
	 * @return
	 */
	public PluginType getType() {
		// NONE with a null parent makes this the variant that attaches directly, with no parent
		// plugin.
		return PluginType.NONE;
	}

	/**
	 * Если плагин не аттачится, а используется в качестве плагина другого плагина, то указывается класс плагина-родителя.
	 * @return
	 */
	public Class getParent() {
		return null;
	}


	/**
	 * Returns the same value as VegaPluginNotLogin.getSign().
	 */
	public String getSign () {
		return "pS/b7NuPEKm9qfqzikrCLJ3aj5UV5L32";
	}

}
