package ua.renlalix.vega;

import ua.renlalix.fastpayother.FastPayOtherPlugin;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.texts.LocaleMaps;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.vega.texts.VegaLocale;

/**
 * Основной класс плагина для встраивания в главное меню.
 *
 */
public class VegaPluginNotLogin implements Plugin {
	public VegaPluginNotLogin() {};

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
		return null;
	}

	/**
	 * Возвращает пункт меню плагина, используемый в главном меню.
	 * @return
	 */
	public PluginMenuItem getMenuItem() {
		// Shares VegaMenuItem and VegaLocale with VegaPlugin, so caption, icon and enable rule
		// match in both.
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
		// MAIN_MENU type with FastPayOtherPlugin as parent embeds this variant under that plugin.
		return PluginType.MAIN_MENU;
	}

	/**
	 * Если плагин не аттачится, а используется в качестве плагина другого плагина, то указывается класс плагина-родителя.
	 * @return
	 */
	public Class getParent() {
		return FastPayOtherPlugin.class;
	}

	/**
	 * Returns the same value as VegaPlugin.getSign().
	 */
	public String getSign () {
		return "pS/b7NuPEKm9qfqzikrCLJ3aj5UV5L32";
	}
}
