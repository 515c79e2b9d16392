/*
 * Holds the parts of a window header and builds it on demand: each call to create asks
 * UIFactory.createSimpleHeader for a new view from the same message, icon and help text.
 */
package ua.renlalix.iapi.ui.comps;

import android.app.Activity;
import android.view.View;

import ua.renlalix.iapi.util.UIFactory;

/**
 * Хидер на окне
 *
 */
public final class WindowHeader {
	private Activity act;
	private String msg;
	private int icon;
    private String help;

    public WindowHeader(Activity act, String msg, int icon, String help) {
        this.act=act;
        this.msg=msg;
        this.icon=icon;
        this.help=help;
    }

    public View create() {
        return UIFactory.createSimpleHeader(act, msg, icon, help);
    }

}
