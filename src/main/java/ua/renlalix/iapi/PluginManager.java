package ua.renlalix.iapi;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.ErrorCodes;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.SignUtil;

/**
 * Process-wide singleton holding the plugin list, the current window, plugin and activity, and the
 * login module.
 */
public final class PluginManager {

	private List<Plugin> plugins = new ArrayList<Plugin>();

	private Window currWindow; // Текущий обрабатываемый виндовс

	private boolean needReload; // Нужно ли перезагрузить текущий виндовс

	private Plugin mCurrPlugin; // Плагин, который вызвал текущий виндовс

	private boolean isDemo = false; // Демо-режим

	private static PluginManager instance;

	// порядок сортировки меню
	private Comparator<Plugin> cmpPlugins = new Comparator<Plugin>() {
		@Override
		public int compare(Plugin plugin1, Plugin plugin2) {
			// Sorts ascending by the sort index of each sign. Equal indices return 0, and
			// Collections.sort is stable, so those plugins keep their scan order.
			int indx0 = SignUtil.getSortIndx(plugin1.getSign());
			int indx1 = SignUtil.getSortIndx(plugin2.getSign());
			int rez = 0;
			if (indx0 != indx1) {
				rez = indx0 > indx1 ? 1 : -1;
			}
			return rez;
		}
	};

	private Activity currActivity;

	private Window mainWindow;

	private LoginModule loginModule;

	private PluginManager() {
	}

	/**
	 * Callback для плагина, на обработку кнопки в меню
	 */
	public void enterPlugin(Plugin plugin) {
		enterPlugin(plugin, null);
	}

	public void enterPlugin(Plugin plugin, Window parent) {
		// A plugin without a menu item is ignored: locale and current plugin stay unchanged.
		if (plugin.getMenuItem() != null) {
			// Translations are loaded before onClick, so the window it opens already sees this
			// plugin's strings.
			initPluginLocale(plugin);
			setCurrPlugin(plugin);
			plugin.getMenuItem().onClick(getCurrActivity(), parent);
		}

	}

	/**
	 * Список плагинов, тип которых указан в параметре
	 */
	public List<Plugin> getPluginsByType(PluginType type) {
		List<Plugin> result = new ArrayList<Plugin>();
		// Goes through getPlugins, so it is empty until scanPlugins has run.
		for (Plugin plug : getPlugins()) {
			if (plug.getType() == type) {
				result.add(plug);
			}
		}
		return result;
	}

	/**
	 * Возвращает синглтон
	 */
	public synchronized static PluginManager getInstance() {
		// Synchronized so concurrent first calls still create only one instance.
		if (instance == null)
			instance = new PluginManager();
		return instance;
	}

	/**
	 * Красиво выходим из плагина
	 */
	public void exitPlugin() {
		// exit runs once per entered plugin; further calls do nothing until another plugin is set.
		if (mCurrPlugin != null) {
			mCurrPlugin.exit();
			mCurrPlugin = null;
		}
	}

	/**
	 * Инициализация локализации (тулько для плагина и глоб. плагинов)
	 */
	public void initPluginLocale(Plugin plugin) {
		List<Plugin> pls = getGlobalPlugins();
		// getGlobalPlugins returns a new list, so adding to it leaves the plugin list untouched. A
		// plugin that is already global appears twice.
		if (plugin.getLocaleMaps() != null)
			pls.add(plugin);
		TransF.initTrans(pls);
		ErrorCodes.initTrans(pls);
	}

	/**
	 * Инициализация локализации (тулько для плагинов и глоб. плагинов)
	 */
	public void initPluginsLocale(List<Plugin> plugins) {
		List<Plugin> pls = getGlobalPlugins();
		pls.addAll(plugins);
		TransF.initTrans(pls);
		ErrorCodes.initTrans(pls);
	}

	/**
	 * Инициализация локализации (тулько для глоб. плагинов)
	 */
	public void initGlobalPluginsLocale() {
		List<Plugin> pls = getGlobalPlugins();
		TransF.initTrans(pls);
		ErrorCodes.initTrans(pls);
	}

	/**
	 * Возвращает все видимые дочерние плагины для плагина, указанного в параметре
	 */
	public List<Plugin> getChilds(Plugin plugin) {
		List<Plugin> result = new ArrayList<Plugin>();
		// A child must name exactly this plugin's class as parent and have a visible menu item.
		for (Plugin p : plugins) {
			if (p.getParent() != null
					&& p.getParent() == plugin.getClass()
					&& p.getMenuItem() != null
					&& p.getMenuItem().isVisible()) {
				result.add(p);
			}
		}
		return result;
	}

	public void scanPlugins(Activity act) {
		// Takes the factory's cached list itself, so the sortPlugins call that follows reorders
		// that same list.
		plugins = PluginFactory.getInstance(act).getPlugins();
		this.currActivity = act;
	}

	/**
	 * Есть ли дочерние плагины для плагина, указанного в параметре
	 */
	public boolean hasChilds(Plugin plugin) {
		return !getChilds(plugin).isEmpty();
	}

	/**
	 * Сортировка списка плагинов по параметру getSign
	 */
	public void sortPlugins(List<Plugin> plugins) {
		// Sorts the given list in place.
		Collections.sort(plugins, cmpPlugins);
	}

	public void sortPlugins() {
		sortPlugins(plugins);
	}

	/**
	 * Возвращает список элементов глобального подменю всех плагинов
	 */
	public List<OptionMenuItem> getGlobalOptionMenuItems() {
		List<OptionMenuItem> items = new ArrayList<OptionMenuItem>();
		OptionMenuItem item;
		for (Plugin plugin : plugins) {
			item = plugin.getGlobalOptionMenuItem();
			if (item != null) {
				items.add(item);
			}
		}
		return items;
	}

	/**
	 * Возвращает список плагинов указанного типа с описанием : MenuItem !=null ,
	 * visible ==true
	 */
	public List<Plugin> getOfflinePlugins(PluginType type) {
		List<Plugin> result = new ArrayList<Plugin>();
		for (Plugin plugin : plugins) {
			if (plugin.getType() == type && plugin.getMenuItem() != null
					&& plugin.getMenuItem().isVisible())
				result.add(plugin);
		}
		return result;
	}

	/**
	 * Возвращает список плагинов с описанием : MenuItem !=null , parent=null ,
	 * visible ==true , берутся только те плагины, тип которых равен
	 * параметру, ALL_MENU или ARCHIVE
	 */
	public List<Plugin> getMenuPlugins(PluginType type) {
		List<Plugin> result = new ArrayList<Plugin>();
		for (Plugin plugin : plugins) {
			if (((plugin.getType() == type
					|| plugin.getType() == PluginType.ALL_MENU || plugin
					.getType() == PluginType.ARCHIVE)
					&& plugin.getParent() == null
					&& plugin.getMenuItem() != null && plugin.getMenuItem()
					.isVisible()))
				result.add(plugin);
		}
		return result;
	}

	/**
	 * Возвращает список глобальных плагинов
	 */
	public List<Plugin> getGlobalPlugins() {
		List<Plugin> result = new ArrayList<Plugin>();
		for (Plugin plugin : plugins) {
			// A plugin is global if its type is ALL_MENU or it supplies a global option menu item.
			if ((plugin.getType() == PluginType.ALL_MENU || plugin
					.getGlobalOptionMenuItem() != null))
				result.add(plugin);
		}
		return result;
	}

	/**
	 * Установить текущий обрабатываемый фрагмент
	 */
	public void setCurrWindow(Window win) {
		currWindow = win;
	}

	/**
	 * Текущий обрабатываемый фрагмент
	 */
	public Window getCurrWindow() {
		return currWindow;
	}

	/**
	 * Нужно ли перезагружать текущий фрагмент)
	 */
	public boolean isNeedReload() {
		return needReload;
	}

	/**
	 * Нужно ли перезагружать текущий фрагмент)
	 */
	public void setNeedReload(boolean needReload) {
		this.needReload = needReload;
	}

	public Plugin getCurrPlugin() {
		return mCurrPlugin;
	}

	public void setCurrPlugin(Plugin plugin) {
		mCurrPlugin = plugin;
	}

	/**
	 * Parameter show rezhim demo or not
	 */
	public boolean isDemo() {
		return isDemo;
	}

	/**
	 * Parameter set rezhim demo or not
	 */
	public void setDemo(boolean isDemo) {
		this.isDemo = isDemo;
		// Turning demo on forces UserData.bank to Bank.PB; turning it off leaves the bank as it
		// was.
		if (isDemo) {
			UserData.bank = Bank.PB;
		}
	}

	public List<Plugin> getPlugins() {
		// Returns the live list, so changes made by a caller affect the manager.
		return plugins;
	}

	public Activity getCurrActivity() {
		return currActivity;
	}

	public void setCurrActivity(Activity act) {
		this.currActivity = act;
	}

	public Window getMainWindow() {
		return mainWindow;
	}

	public void setMainWindow(Window mainWindow) {
		this.mainWindow = mainWindow;
	}

	public LoginModule getLoginModule() {
		return loginModule;
	}

	public void setLoginModule(LoginModule loginModule) {
		this.loginModule = loginModule;
	}
}
