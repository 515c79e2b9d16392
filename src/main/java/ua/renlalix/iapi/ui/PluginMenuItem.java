package ua.renlalix.iapi.ui;

import android.app.Activity;

/**
 * Plugin menu entry. Visibility and disabled state are queried separately, so an item can be shown
 * but disabled.
 */
public interface PluginMenuItem {
	/**
	 * Get the drawable resource id of the icon related to the menu item
	 */
	public int getIcon();

	/**
	 * Click event handler to be executed when the menu item is clicked
	 */
	public void onClick(Activity activity, Window currentWindow);

	/**
	 * Checks whether the menu item is currently disabled or not
	 */
	public boolean isDisabled();

	/**
	 * Checks whether the menu item should be visible
	 */
	public boolean isVisible();

	/**
	 * Get the localized caption of the menu item
	 */
	public String getCaption(Activity activity);
}
