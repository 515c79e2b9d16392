package ua.renlalix.iapi;

/**
 * Types of start plugins
 */
public enum PluginType {
	MAIN_MENU,  // главное меню
	LOGIN_MENU,   // меню авторизации
	ALL_MENU,    // Плагин запускается из всех меню
	NONE,
	/**
	 * getMenuPlugins also lists ARCHIVE plugins, whatever type is requested.
	 */
	ARCHIVE,
	OFFLINE       // помечаем плагины как offline
}
