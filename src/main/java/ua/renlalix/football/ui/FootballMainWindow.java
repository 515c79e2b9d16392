/*
 * Lists the available matches, each as a clickable row of info lines followed by an arrow, and
 * starts a sector request for the match the user taps. One Tickets object is shared by all rows: a
 * tap stores the chosen game on it and passes it along with a SectorsAR for that game's id. When
 * the request holds no games, a message appears above an empty table.
 */
package ua.renlalix.football.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.football.R;
import ua.renlalix.football.models.Game;
import ua.renlalix.football.models.Tickets;
import ua.renlalix.football.opers.TicketOperations;
import ua.renlalix.football.request.GamesAR;
import ua.renlalix.football.request.SectorsAR;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class FootballMainWindow extends Window{

	private Tickets tickets;
	private GamesAR res;
	
	public FootballMainWindow(Activity act, Window parent,GamesAR res,Tickets tikets) {
		super(act, parent);
		// A null tickets argument is replaced with a fresh Tickets, so the row click handlers
		// never see null.
		this.tickets = tikets==null?new Tickets():tikets;
		this.res = res;
	}
	
	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Available games"), R.drawable.football, new TransF(act).getS("Select match")));
		
 		// res and its games list must be non-null; the table below is still added even when it is
 		// empty.
 		if(this.res.games.isEmpty()){
			TextView textEmpty = new TextView(act);
			textEmpty.setGravity(Gravity.CENTER);
			textEmpty.setTextSize(16);
			textEmpty.setText(new TransF(act).getS("No games available"));
			rez.addView(textEmpty);
		}
		TableLayout tblPlaces = new TableLayout(act);
		tblPlaces.setPadding(5, 10, 10, 10);
		// Column 0, the info table, takes the spare width; column 1, the arrow, may shrink.
		tblPlaces.setColumnStretchable(0, true);
		tblPlaces.setColumnShrinkable(1, true);
		tblPlaces.setVisibility(View.VISIBLE);
		
		//игра
		for (final Game game : this.res.games) {
			TableRow tr = new TableRow(act);
			tr.setBackgroundColor(Color.parseColor("#343434"));
			TableLayout.LayoutParams trParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT);
			// A one-pixel bottom margin keeps adjacent rows from touching.
			trParams.setMargins(0, 0, 0, 1);
			tr.setLayoutParams(trParams);
			
			TableLayout tblInfo = new TableLayout(act);
			// The stadium value is a fixed literal rather than read from the game, so every match
			// shows the same stadium.
			tblInfo.addView(createRowInfo(new TransF(act).getS("Stadium") + ": ", "Днепр-Арена"));
			tblInfo.addView(createRowInfo(new TransF(act).getS("Name") + ": ", game.getName()));
			tblInfo.addView(createRowInfo(new TransF(act).getS("Start date") + ": ", game.getDate()));
			tblInfo.addView(createRowInfo(new TransF(act).getS("Start time") + ": ", game.getTime()));
			
			tr.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Overwrites the game on the shared Tickets on each tap, so the last tapped
					// match is the one kept.
					tickets.setGame(game);
					SectorsAR ar = new SectorsAR(game.getId());
					new AccessController(new TicketOperations(act,ar,tickets,FootballMainWindow.this)).doOperation();
				}
			});
			tr.addView(tblInfo);
			ImageView go = new ImageView(act);
			go.setImageResource(R.drawable.arrow);
			go.setPadding(0, 20, 5, 0);
			tr.addView(go);
			tblPlaces.addView(tr);
			tblPlaces.addView(UIFactory.createImgLine(act));
		}
		rez.addView(tblPlaces);
		sw.addView(rez);
		return sw;
	}
	
	/**
	 * Caption and value cells line up as columns because every row returned here goes into the
	 * same per-game TableLayout.
	 */
	private TableRow createRowInfo(final String caption, final String value){
		TableRow tr = new TableRow(act);
		TextView tCaption = new TextView(act);
		tCaption.setText(caption);
		tCaption.setTextColor(Color.WHITE);
		tCaption.setTextSize(14);
		tCaption.setPadding(0, 0, 5, 0);
		tCaption.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tr.addView(tCaption);
		TextView tValue = new TextView(act);
		tValue.setText(value);
		tValue.setTextColor(Color.WHITE);
		tValue.setTextSize(14);
		tValue.setPadding(0, 0, 5, 0);
		tValue.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr.addView(tValue);
		return tr;
	}

}
