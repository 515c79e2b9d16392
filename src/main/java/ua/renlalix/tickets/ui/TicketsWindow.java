/*
 * Shows the main tickets menu as three items in a scrolling table, each separated by an image
 * line. The route item always opens TicketRouteWindow. The other two items check PluginManager's
 * demo flag first. In demo mode they only show a ResultWindow with a not-allowed message.
 * Otherwise one item runs a countries request through AccessController, and the other opens the
 * archive menu.
 */
package ua.renlalix.tickets.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.ka.opers.GetCountriesOperation;
import ua.renlalix.ka.requests.GetCountriesAR;
import ua.renlalix.tickets.R;
import ua.renlalix.tickets.texts.HelpT;

public class TicketsWindow extends Window {

    public TicketsWindow(Activity act, Window parent) {
        super(act, parent);
    }

    protected View constructUI() {
        ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));

        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Tickets"), R.drawable.bustrainair,
                new HelpT(act).getS("select_menu")));

        TableLayout tl = new TableLayout(act);
        // Column 1 stretches to fill the width left over in each menu row.
        tl.setColumnStretchable(1, true);
        tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tl.setBackgroundColor(Color.parseColor("#343434"));

        // This item has no demo check, so it opens the route window in demo mode as well.
        tl.addView(UIFactory.createMenuitem(act, R.drawable.bus_train, new TransF(act).getS("Buy railway or bus ticket"), false, new View.OnClickListener() {
            public void onClick(View v) {
                TicketRouteWindow window = new TicketRouteWindow(act, TicketsWindow.this);
                window.show();
            }
        }));
        tl.addView(UIFactory.createImgLine(act));
        tl.addView(UIFactory.createMenuitem(act, R.drawable.kiy_avia, new TransF(act).getS("Buy ticket"), false, new View.OnClickListener() {
            public void onClick(View v) {
                if (PluginManager.getInstance().isDemo()) {
                    ResultWindow rw = new ResultWindow(act, TicketsWindow.this,new TransF(act).getS("Operation is not allowed in demo mode"), true);
                    rw.show();
                } else {
                    GetCountriesAR countriesAR = new GetCountriesAR("ka_countries");
                    // The operation is given to AccessController, which calls doOperation; this
                    // window is passed to the operation as its parent.
                    new AccessController(new GetCountriesOperation(act, countriesAR, TicketsWindow.this)).doOperation();
                }
            }
            }));

        tl.addView(UIFactory.createImgLine(act));
        // Archive uses the same demo gate as the item above: in demo mode it shows the message,
        // otherwise it opens TicketsArchiveMenu with this window as its parent.
        tl.addView(UIFactory.createMenuitem(act, R.drawable.archive, new TransF(act).getS("Archive"), false, new View.OnClickListener() {
            public void onClick(View v) {
                if(PluginManager.getInstance().isDemo()) {
                    ResultWindow rw = new ResultWindow(act, TicketsWindow.this,new TransF(act).getS("Operation is not allowed in demo mode"), true);
                    rw.show();
                } else {
                    TicketsArchiveMenu menuArc = new TicketsArchiveMenu(act, TicketsWindow.this);
                    menuArc.show();
                }
            }
        }));
        tl.addView(UIFactory.createImgLine(act));
        rez.addView(tl);
        sw.addView(rez);
        return sw;
    }
}
