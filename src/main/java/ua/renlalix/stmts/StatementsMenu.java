/*
 * Main-menu entry captioned with the translated word 'Cards' and the card icon, always enabled and
 * visible; a click opens StatementsCardsWindow over the parent window.
 */
package ua.renlalix.stmts;

import android.app.Activity;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.stmts.ui.StatementsCardsWindow;

public class StatementsMenu implements PluginMenuItem {

    public String getCaption(Activity act) {
        return new TransF(act).getS("Cards");
    }

    public int getIcon() {
        return R.drawable.card;
    }

    public void onClick(Activity act, Window parentWindow) {
        // Without cards the window still opens in demo mode; otherwise a click does nothing.
        if (UserData.getCards() != null || PluginManager.getInstance().isDemo()) {
            StatementsCardsWindow scw = new StatementsCardsWindow(act, parentWindow);
            scw.show();
        }
    }

    public  boolean isDisabled() {
        return false;
    }

    public boolean isVisible() {
        return true;
    }

}
