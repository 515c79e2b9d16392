/*
 * Builds a scrolling menu with two entries for opening ticket archives, each followed by a divider
 * line. Both entries first check the plugin's demo flag; in demo mode they only show a
 * ResultWindow saying the operation is not allowed. Otherwise the air entry sends a new
 * GetArchiveTicketsAR through a GetArchiveTicketsOperation run by AccessController, and the
 * railway entry runs TicketsTask with code 6 on this window.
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
import ua.renlalix.ka.opers.GetArchiveTicketsOperation;
import ua.renlalix.ka.requests.GetArchiveTicketsAR;
import ua.renlalix.tickets.R;
import ua.renlalix.tickets.tasks.TicketsTask;

public class TicketsArchiveMenu extends Window {
	/**
	 * Null until the first air-archive tap outside demo mode; each such tap replaces it with a
	 * fresh request, so it holds the most recent one.
	 */
	GetArchiveTicketsAR getArchiveTicketsAR;

	public TicketsArchiveMenu(Activity act, Window parent) {
		super(act, parent);
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act)
				.getS("Архив"), R.drawable.bustrainair, new TransF(act)
				.getS("In this archive you can find codes booked tickets. Green recorded successfully purchased tickets. Yellow - tickets are in the process of waiting for payment. Red - Rejected")));

		TableLayout tl = new TableLayout(act);
		tl.setColumnStretchable(1, true);
		tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		tl.setBackgroundColor(Color.parseColor("#343434"));

		tl.addView(UIFactory.createMenuitem(act, R.drawable.kiy_avia, new TransF(act)
				.getS("Airtickets archive"), false, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The demo check runs on every tap, not once while the menu is built, so a change
				// of demo state takes effect without rebuilding the menu.
				if (PluginManager.getInstance().isDemo()) {
					ResultWindow rw = new ResultWindow(act,
							TicketsArchiveMenu.this,
							(new TransF(act))
									.getS("Operation is not allowed in demo mode"),
							true);
					rw.show();
				} else {
					getArchiveTicketsAR = new GetArchiveTicketsAR(
							"ka_ticketsinfo");

					// The operation is given this menu as its window, and it runs only through
					// AccessController.doOperation.
					new AccessController(new GetArchiveTicketsOperation(act,
							getArchiveTicketsAR, TicketsArchiveMenu.this))
							.doOperation();
				}
			}
		}));

		tl.addView(UIFactory.createImgLine(act));
		tl.addView(UIFactory.createMenuitem(act, R.drawable.bus_train, new TransF(act)
				.getS("Railways tickets archive"), false, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (PluginManager.getInstance().isDemo()) {
					ResultWindow rw = new ResultWindow(act,
							TicketsArchiveMenu.this,
							(new TransF(act))
									.getS("Operation is not allowed in demo mode"),
							true);
					rw.show();
				} else {
					TicketsTask task = new TicketsTask(act,
							TicketsArchiveMenu.this, 6,
							true);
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
