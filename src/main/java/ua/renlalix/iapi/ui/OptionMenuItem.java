package ua.renlalix.iapi.ui;

import android.app.Activity;

/**
 * Options menu entry. Unlike PluginMenuItem, its onClick returns a boolean.
 */
public interface OptionMenuItem {
	/**
	 * Get the drawable resource id of the icon related to the menu item
	 */
	public int getIcon();

	/**
	 * Click event handler to be executed when the option menu item is clicked.
	 */
	public boolean onClick(Activity activity, Window parentWindow);

	/**
	 * Get the localized caption of the menu item
	 */
	public String getCaption(Activity activity);
}
