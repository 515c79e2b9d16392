/*
 * Builds a scrolling menu of seven card-related entries, each separated by a divider line. Six
 * entries open a CardManagementWindow with one of its operation constants, and the seventh opens
 * an SmsInfoMenuWindow. Each opened window gets this menu as its parent. All screen containers
 * share the same dark background colour.
 */
package ua.renlalix.cardman.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import ua.renlalix.cardman.R;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

/**
 * Has no state of its own; everything it shows is created in constructUI from the activity
 * inherited from Window.
 */
public class CardManagementMenuWindow  extends Window {
	public CardManagementMenuWindow(Activity act, Window parent){
		super(act, parent);
	}
	
	/**
	 * Nests the views as ScrollView, then a vertical LinearLayout, then a TableLayout of menu
	 * rows, so a long menu can scroll on small screens.
	 */
	protected View constructUI(){
		
		ScrollView sw=new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		final LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		rez.addView(UIFactory.createSimpleHeader(act, 
				new TransF(act).getS("Card management"), R.drawable.ic_card, 
				new TransF(act).getS("Select menu")));
		
		TableLayout tl=new TableLayout(act);
		// Lets column index 1 of each row take up the spare width instead of every column keeping
		// its content width.
		tl.setColumnStretchable(1, true);
		tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		tl.setBackgroundColor(Color.parseColor("#343434"));
		
		tl.addView(UIFactory.createMenuitem(act,R.drawable.block,  new TransF(act).getS("Block card"), false,  new View.OnClickListener(){
			public void onClick(View view) {
				// CardManagementMenuWindow.this is needed because a bare this would be the click
				// listener; the operation string chosen here decides which input fields the new
				// window builds.
				CardManagementWindow window=new CardManagementWindow(act, CardManagementMenuWindow.this, CardManagementWindow.OPER_LOCK);
				window.show();
			}
		}));
		tl.addView(UIFactory.createImgLine(act));
		
		tl.addView(UIFactory.createMenuitem(act, R.drawable.unlock_c, new TransF(act).getS("Unblock card"), false, new View.OnClickListener(){
			public void onClick(View view) {
				CardManagementWindow window=new CardManagementWindow(act, CardManagementMenuWindow.this, CardManagementWindow.OPER_UNLOCK);
				window.show();
				
			}
		}));
		tl.addView(UIFactory.createImgLine(act));
		
		tl.addView(UIFactory.createMenuitem(act, R.drawable.renew, new TransF(act).getS("Reissue card"), false, new View.OnClickListener(){
			public void onClick(View view) {
				CardManagementWindow window=new CardManagementWindow(act, CardManagementMenuWindow.this, CardManagementWindow.OPER_REEM);
				window.show();
				
			}
		}));
		tl.addView(UIFactory.createImgLine(act));
		
		tl.addView(UIFactory.createMenuitem(act, R.drawable.unblock, new TransF(act).getS("Remove PIN lock"), false, new View.OnClickListener(){
			public void onClick(View view) {
				CardManagementWindow window=new CardManagementWindow(act, CardManagementMenuWindow.this, CardManagementWindow.OPER_UNPIN);
				window.show();
				
			}
		}));
		tl.addView(UIFactory.createImgLine(act));
		
		tl.addView(UIFactory.createMenuitem(act, R.drawable.limit, new TransF(act).getS("Change limit"), false, new View.OnClickListener(){
			public void onClick(View view) {
				CardManagementWindow window=new CardManagementWindow(act, CardManagementMenuWindow.this, CardManagementWindow.CHANGE_LIMIT);
				window.show();
				
			}
		}));
		tl.addView(UIFactory.createImgLine(act));
		
		tl.addView(UIFactory.createMenuitem(act, R.drawable.web_limit, new TransF(act).getS("Change internet limit"), false, new View.OnClickListener(){
			public void onClick(View view) {
				CardManagementWindow window=new CardManagementWindow(act, CardManagementMenuWindow.this, CardManagementWindow.CHANGE_INET_LIMIT);
				window.show();
				
			}
		}));
		tl.addView(UIFactory.createImgLine(act));
		
		tl.addView(UIFactory.createMenuitem(act, R.drawable.sms_info, new TransF(act).getS("Sms info"), false, new View.OnClickListener(){
			public void onClick(View view) {
				// Unlike the other entries, this one opens a different window type with fixed
				// arguments rather than an operation constant.
				SmsInfoMenuWindow window = new SmsInfoMenuWindow(act, CardManagementMenuWindow.this, null, true, 0, "","");
				window.show();
			}
		}));
		tl.addView(UIFactory.createImgLine(act));
	
		// The table goes inside the linear layout, which is the ScrollView's only child, because a
		// ScrollView accepts a single direct child.
		rez.addView(tl);
		sw.addView(rez);
		return sw;
	}
}
