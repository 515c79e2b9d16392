/*
 * Shows the top-level menu with two items: one to buy a ticket and one to open the tickets
 * archive. Each item starts a request through the access controller, with this menu as the owning
 * window. The buy item first loads the list of countries, and the archive item runs the archive
 * tickets operation.
 */
package ua.renlalix.ka.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.ka.R;
import ua.renlalix.ka.opers.GetArchiveTicketsOperation;
import ua.renlalix.ka.opers.GetCountriesOperation;
import ua.renlalix.ka.requests.GetArchiveTicketsAR;
import ua.renlalix.ka.requests.GetCountriesAR;

public class KAMenu extends Window
{
	GetCountriesAR countriesAR;
	GetArchiveTicketsAR getArchiveTicketsAR;
	Activity act;
	Window parent;
	
	public KAMenu(Activity act, Window parent) {
		super(act, parent);
		// This class's own act field hides the inherited one; it and parent are set here so this
		// class's methods read the constructor arguments.
		this.act = act;
		this.parent = parent;
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
        
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("KATickets"), R.drawable.kiy_avia, new TransF(act).getS("Select menu")));
		
		TableLayout tl = new TableLayout(act);
		tl.setColumnStretchable(1, true);
		tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		tl.setBackgroundColor(Color.parseColor("#343434"));
		
		tl.addView(UIFactory.createMenuitem(act, R.drawable.kiy_avia, new TransF(act).getS("Buy ticket"), false,
				new View.OnClickListener() {
					public void onClick(View view) {
						showKA();
					}
				}));
		
		// A separator line follows each menu item.
		tl.addView(UIFactory.createImgLine(act));
		
		tl.addView(UIFactory.createMenuitem(act, R.drawable.archive, new TransF(act).getS("Tickets archive"), false,
				new View.OnClickListener() {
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
	 * Each tap builds a new countries request and runs it with this menu as the owning window.
	 */
	public void showKA() {
        countriesAR = new GetCountriesAR("ka_countries");
        new AccessController(new GetCountriesOperation(act, countriesAR, this)).doOperation();
        
    }
	
	/**
	 * Each tap builds a new archive request and runs it the same way as showKA.
	 */
	public void showArchive() {
		getArchiveTicketsAR = new GetArchiveTicketsAR("ka_ticketsinfo");
		new AccessController(new GetArchiveTicketsOperation(act, getArchiveTicketsAR, this)).doOperation();
	}
}
