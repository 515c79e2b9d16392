/*
 * Builds the football start screen: a header and a two-item menu inside a scrolling dark layout.
 * Each item starts a ticket operation through an AccessController, one asking for the available
 * games and one for the purchase archive. In both cases this window is passed as the owner of the
 * operation.
 */
package ua.renlalix.football.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ua.renlalix.football.R;
import ua.renlalix.football.opers.TicketOperations;
import ua.renlalix.football.request.ArhivAR;
import ua.renlalix.football.request.GamesAR;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class FootballMain extends Window{

	public FootballMain(Activity act, Window parent) {
		super(act, parent);
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		{
			rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Tickets for soccer"), R.drawable.ball,
					new TransF(act).getS("Select menu")));
		}
		
		TableLayout tl = new TableLayout(act);
		// Column 1 of each menu row takes the spare width.
		tl.setColumnStretchable(1, true);
		tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		tl.setBackgroundColor(Color.parseColor("#343434"));
		
		tl.addView(UIFactory.createMenuitem(act, R.drawable.football, new TransF(act).getS("Available games"), false,
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Follows the same operation path as the archive item below; only the
						// request object differs.
						GamesAR gamesAR = new GamesAR("");
						new AccessController(new TicketOperations(act,gamesAR,null,FootballMain.this)).doOperation();
					}
				}));
		tl.addView(UIFactory.createImgLine(act));
		
		tl.addView(UIFactory.createMenuitem(act, R.drawable.archive, new TransF(act).getS("Arhive"), false,
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						try {
							SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
							// Uses the same fixed-start-to-now range as the archive window's
							// Update item, so both ways of opening the archive request the same
							// period.
							ArhivAR ar = new ArhivAR(dateFormat.parse("01.07.2012"),new Date());
							new AccessController(new TicketOperations(act,ar,null,FootballMain.this)).doOperation();
						} catch (ParseException e) {
							// On a parse failure no operation starts, and the click has no visible
							// effect.
							e.printStackTrace();
						}
					}
				}));
		tl.addView(UIFactory.createImgLine(act));
		
		rez.addView(tl);
		sw.addView(rez);
		
		return sw;
	}

	 
}
