/*
 * Utilities menu screen: a header and a table with two entries, each followed by a divider, inside
 * a scroll view. "All cities" calls showChoose, which runs CommOperation with code 7 for this
 * window through an AccessController. "Archive" calls showArchive, which starts
 * CommunalArchListGetter with FIRST_REQUEST and WEEK_EARLEIR.
 */
package ua.renlalix.communal.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import ua.renlalix.communal.R;
import ua.renlalix.communal.tasks.CommOperation;
import ua.renlalix.communal.tasks.CommunalArchListGetter;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class CommunalChooseMenu extends Window {

	public CommunalChooseMenu(Activity act, Window parent) {
		super(act, parent);
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));

		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Utilities"), R.drawable.home_white, new TransF(act).getS("Utilities")));
		TableLayout tl = new TableLayout(act);
		// Column 1 is set to stretch, the same table setup CommunalChooseWindow uses.
		tl.setColumnStretchable(1, true);
		tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		tl.setBackgroundColor(Color.parseColor("#343434"));
		

		
		tl.addView(UIFactory.createMenuitem(act, R.drawable.home_white, new TransF(act).getS("All cities"), false, new OnClickListener() {

			@Override
			public void onClick(View view) {
				showChoose();
			}
		}));
		tl.addView(UIFactory.createImgLine(act));
		
		tl.addView(UIFactory.createMenuitem(act, R.drawable.archive, new TransF(act).getS("Archive"), false, new OnClickListener() {

			@Override
			public void onClick(View view) {
				showArchive();
			}
		}));	
		tl.addView(UIFactory.createImgLine(act));
		
		
		rez.addView(tl);
		
		sw.addView(rez);
		return sw;
	}
	

	
	/**
	 * Each call builds a new AccessController; nothing is kept between taps.
	 */
	public void showChoose(){
		AccessController s = new AccessController(new CommOperation(7, act, this));
		s.doOperation();		
	}


	
	/**
	 * Same arguments as the Archive entry of CommunalChooseWindow, with this menu passed as the
	 * window.
	 */
	public void showArchive(){
		AccessController s = new AccessController(new CommunalArchListGetter(act, this, CommunalArchListWindow.FIRST_REQUEST, CommunalArchListWindow.WEEK_EARLEIR));
		s.doOperation();
		
	}
}
