/*
 * Menu entry that opens an online presentation of useful applications by starting
 * OpenPresentationActivity with the address in the url extra. It is shown only while PhoneUtil
 * reports the current activity as online, rechecked on each call, and is never disabled.
 */
package ua.renlalix.settings;

import android.app.Activity;
import android.content.Intent;

import ua.renlalix.iapi.OpenPresentationActivity;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PhoneUtil;

public class UsefulAppsMenuItem implements PluginMenuItem {

	@Override
	public String getCaption(Activity act) {		
		return new TransF(act).getS("Useful Applications");
	}

	@Override
	public int getIcon() {
		return R.drawable.programs;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {
		// The target class and the url extra can be set in either order, since both only need to
		// be on the intent before startActivity is called.
		Intent intent= new Intent();
		intent.setClass(act, OpenPresentationActivity.class);
		intent.putExtra("url", "https://docs.google.com/present/view?id=ddpdq7w7_1051cbnnbkgk");
		act.startActivity(intent);		
	}

	@Override
	public boolean isVisible() {
		return PhoneUtil.isOnline(PluginManager.getInstance().getCurrActivity());
	}

	@Override
	public boolean isDisabled() {
		return false;
	}

}
