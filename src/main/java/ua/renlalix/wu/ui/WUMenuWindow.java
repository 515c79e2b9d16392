/*
 * Builds the main menu with three items (send transfer, get transfer and archive), separated by
 * image lines. Outside demo mode, each item starts a WUTask bound to this window with its own
 * code: 0, 5 or 7. In demo mode, every item instead opens a ResultWindow saying the operation is
 * not allowed.
 */
package ua.renlalix.wu.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.wu.R;
import ua.renlalix.wu.task.WUTask;

public class WUMenuWindow extends Window{

	public WUMenuWindow(Activity act, Window parent) {
		super(act,parent);
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		LinearLayout rez=new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);		
		rez.addView(UIFactory.createSimpleHeader(act, "",R.drawable.wu,new TransF(act).getS("wu_menu")));		
		TableLayout tl=new TableLayout(act);
		tl.setColumnStretchable(1, true);
		// The table fills its parent, and column 1 stretches to take the spare width.
		tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		// Demo mode is read once, when the UI is built, and captured by all three listeners. A
		// later change to demo mode is seen only after constructUI runs again.
		final boolean isDemo=PluginManager.getInstance().isDemo();
		tl.addView(UIFactory.createMenuitem(act, R.drawable.create_payment,new TransF(act).getS("Send transfer"),false, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(isDemo){
					ResultWindow rw=new ResultWindow(act, WUMenuWindow.this, new TransF(act).getS("Operation is not allowed in demo mode"),true);
					rw.show();
				}
				else{
					// Passing this window to the task binds the task to the menu; the code alone
					// selects which operation runs.
					WUTask task =new WUTask(act,WUMenuWindow.this,0);
					task.execute();
				}				
			}
		}));
		tl.addView(UIFactory.createImgLine(act));
		tl.addView(UIFactory.createMenuitem(act, R.drawable.ic_card, new TransF(act).getS("Get transfer"),false, new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				if(isDemo){
					ResultWindow rw=new ResultWindow(act, WUMenuWindow.this, new TransF(act).getS("Operation is not allowed in demo mode"),true);
					rw.show();
				}
				else{
					WUTask task =new WUTask(act,WUMenuWindow.this,5);
					task.execute();
				}
			}
		}));
		tl.addView(UIFactory.createImgLine(act));
		tl.addView(UIFactory.createMenuitem(act, R.drawable.archive, new TransF(act).getS("Archive"),false,  new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				if(isDemo){
					ResultWindow rw=new ResultWindow(act, WUMenuWindow.this, new TransF(act).getS("Operation is not allowed in demo mode"),true);
					rw.show();
				}
				else{
					// Code 7 is the same code the archive screen's Update item uses.
					WUTask task =new WUTask(act,WUMenuWindow.this,7);
					task.execute();
				}
			}
		}));
		tl.addView(UIFactory.createImgLine(act));		
		rez.addView(tl);
		sw.addView(rez);
		return sw;
	}	
}
