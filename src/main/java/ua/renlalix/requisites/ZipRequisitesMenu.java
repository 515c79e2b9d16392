/*
 * Main-menu entry for the payment-details tool: it gives a translated caption and an icon, is
 * always enabled and visible, and on click opens a ZipRequisitesMainWindow under the given parent
 * and shows it.
 */
package ua.renlalix.requisites;

import android.app.Activity;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.requisites.ui.ZipRequisitesMainWindow;

public class ZipRequisitesMenu implements PluginMenuItem {

	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("Reduce payment details");
	}

	@Override
	public int getIcon() {
		 return R.drawable.user_data;
	}

	@Override
	public void onClick(Activity act, Window parentWindow) {
		ZipRequisitesMainWindow w = new ZipRequisitesMainWindow(act, parentWindow);
    	w.show();
	}

	@Override
	public boolean isDisabled() {
		return false;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

}
