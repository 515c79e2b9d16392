/*
 * Builds a dark, scrolling menu screen with two items, one to send a transfer and one to receive
 * one. constructUI stacks a header and a table of menu rows with divider lines inside a
 * ScrollView. Each row's listener checks the demo flag. In demo mode both items show a
 * ResultWindow with a refusal message. Otherwise sending starts a PMTask with code 2 through an
 * AccessController, and receiving opens PrivatMoneyReceiveWindow.
 */
package ua.renlalix.pm.ui;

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
import ua.renlalix.pm.R;
import ua.renlalix.pm.model.PMTrans;
import ua.renlalix.pm.tasks.PMTask;

public class PrivatMoneyMenuWindow extends Window {
	
	public PrivatMoneyMenuWindow(Activity act, Window parent) {
		super(act, parent);
	}

    /* (non-Javadoc)
     * @see ua.renlalix.iapi.ui.Window#constructUI()
     */
    @Override
    protected View constructUI() {  
        
        ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));
		
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        
        rez.addView(UIFactory.createSimpleHeader(act, "Privat Money", R.drawable.ic_privat, new TransF(act).getS("Select menu")));
        
        TableLayout tl = new TableLayout(act);
        // Column index 1 takes the spare width of the table.
        tl.setColumnStretchable(1, true);
        tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tl.setBackgroundColor(Color.parseColor("#343434"));
        
        // Read once while the UI is built; both listeners capture this final copy, so the window
        // keeps the value it had when constructed.
        final boolean isDemo = PluginManager.getInstance().isDemo();
        
        tl.addView(UIFactory.createMenuitem(act, R.drawable.cards_white, new TransF(act).getS("Send transfer"), false, 
        		new View.OnClickListener() {
			public void onClick(View view) {
				// Each tap outside demo mode builds a new PMTrans for the task, so nothing from an
				// earlier attempt is reused.
				if(isDemo){
	                ResultWindow rw = new ResultWindow(act, PrivatMoneyMenuWindow.this, new TransF(act).getS("Operation is not allowed in demo mode"), true);
	                rw.show();
				}else
				new AccessController(new PMTask(act, 2, new PMTrans(), PrivatMoneyMenuWindow.this)).doOperation();
			}
		}));
        
        tl.addView(UIFactory.createImgLine(act));

        tl.addView(UIFactory.createMenuitem(act, R.drawable.cards_white, new TransF(act).getS("Receive a transfer"), false, 
        		new View.OnClickListener() {
			public void onClick(View view) {
				if(isDemo){
	                ResultWindow rw = new ResultWindow(act, PrivatMoneyMenuWindow.this, new TransF(act).getS("Operation is not allowed in demo mode"), true);
	                rw.show();
				}else{
					// The receive window gets its own new PMTrans, which it fills on submit.
					PrivatMoneyReceiveWindow pmrw = new PrivatMoneyReceiveWindow(act, PrivatMoneyMenuWindow.this, new PMTrans());
					pmrw.show();
				}
			}
		}));

        tl.addView(UIFactory.createImgLine(act));
        rez.addView(tl);
        // A ScrollView accepts one direct child, so the header and table are gathered in rez
        // first.
        sw.addView(rez);
        return sw;
    }
}
