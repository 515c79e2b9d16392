/*
 * Menu entry that opens an online presentation by starting OpenPresentationActivity with the
 * document address in the url extra. It is shown only while the device is online, checked on each
 * call through PhoneUtil against the activity PluginManager reports as current. It is never
 * disabled.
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

public class HowItWorksMenuItem implements PluginMenuItem   {

	@Override
	public String getCaption(Activity act) {
		return new TransF(act).getS("How it works?");
	}

	@Override
	public int getIcon() {
		return R.drawable.how_work;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {
		// An explicit intent: setClass targets OpenPresentationActivity directly, and the address
		// travels under the url key.
		Intent intent= new Intent();
		intent.putExtra("url", "https://docs.google.com/present/edit?id=ddpdq7w7_1081chd3cggd");
		intent.setClass(act, OpenPresentationActivity.class);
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
