/*
 * Main-menu entry for the auction feature: it shows a translated caption and icon, is always
 * enabled and visible, and opens an auction window when tapped.
 */
package ua.renlalix.auction;

import android.app.Activity;

import ua.renlalix.auction.ui.AuctionWindow;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;

public class AuctionMenuItem implements PluginMenuItem {
	@Override
	public String getCaption(Activity act) {
		TransF tf = new TransF(act);
		return tf.getS("Auction");
	}

	@Override
	public int getIcon() {
		return R.drawable.auction;
	}

	@Override
	public void onClick(Activity act, Window currentWindow) {
		// The current window is passed on as the parent, so the auction window is opened from, and
		// tied to, the screen that was showing.
		AuctionWindow w = new AuctionWindow(act, currentWindow);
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
