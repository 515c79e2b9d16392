package ua.renlalix.widget;

/**
 * Widget state shared by the app.
 */
public class Config {

	/**
	 * Whether a home-screen widget is placed; cleared when a widget is deleted.
	 */
	public static boolean isExistsWidget = false;
}
