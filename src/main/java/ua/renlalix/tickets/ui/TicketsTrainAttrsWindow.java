/*
 * Builds a screen where the user sets train ticket options for one trip variant and a list of
 * places: how many children (at most one per place), their birth dates, bedding sets, and whether
 * all seats must be in one compartment. constructUI builds the view tree once. Picking a child
 * count calls changeChilds, which rebuilds the date rows and the benefits list, and each date
 * button writes into its own list entry. Continue runs checkBenefits, which shows an alert and
 * stops while any birth date is missing; otherwise the choices go onto the variant's segment, and
 * the segment and benefits are handed to a TicketsTask.
 */
package ua.renlalix.tickets.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.tickets.R;
import ua.renlalix.tickets.model.Benefit;
import ua.renlalix.tickets.model.Place;
import ua.renlalix.tickets.model.TripSegment;
import ua.renlalix.tickets.model.TripVariant;
import ua.renlalix.tickets.tasks.TicketsTask;
import ua.renlalix.tickets.texts.HelpT;

public class TicketsTrainAttrsWindow extends Window {
	private Spinner spBeds;
	private Spinner spChilds;
	private CheckBox chkOneComp;
	private TableLayout tblChildsDate;
	private TripVariant tripVariant;
	/**
	 * Holds one Benefit per selected child and is empty when no children are chosen. changeChilds
	 * replaces the whole list, and the date callbacks read it by index at the moment a date is
	 * set.
	 */
	private List<Benefit> benefits = new ArrayList<Benefit>();
	/**
	 * Used only for the date button caption, so day 5 of month 3 shows as "05.03." followed by the
	 * four-digit year.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");	

	/**
	 * Its size caps the child count and sets the number of bedding sets.
	 */
	private List<Place> places;
	

	public TicketsTrainAttrsWindow(TripVariant tripVariant, List<Place> places, Activity act, Window parent) {
		super(act, parent);		
		this.tripVariant = tripVariant;
		this.places = places;
	}
	
	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Buy railway ticket"),
				R.drawable.bus_train, new HelpT(act).getS("tickets_train_attrs")));
		// add childs
		TableLayout tblChilds = new TableLayout(act);
		tblChilds.setPadding(0, 10, 0, 0);
		tblChilds.setColumnStretchable(0, true);
		tblChilds.setColumnShrinkable(1, true);
		TableRow trChilds = new TableRow(act);
		TableLayout tblC2 = new TableLayout(act);
		TableRow trC2 = new TableRow(act);
		TextView tChilds = new TextView(act);
		tChilds.setTextColor(Color.WHITE);
		tChilds.setPadding(5, 0, 0, 5);
		tChilds.setGravity(Gravity.FILL_VERTICAL);
		tChilds.setTextSize(16);
		tChilds.setText(new TransF(act).getS("Childrens under 14 years") + ":");
		tChilds.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trC2.addView(tChilds);
		tblC2.addView(trC2, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		TableRow trC2Desc = new TableRow(act);
		TextView tChildsDesc = new TextView(act);
		tChildsDesc.setText(new TransF(act).getS("Children discount"));
		tChildsDesc.setTextColor(Color.WHITE);
		tChildsDesc.setTextSize(9);
		tChildsDesc.setPadding(5, 0, 0, 5);
		tChildsDesc.setWidth(130);
		trC2Desc.addView(tChildsDesc);
		tblC2.addView(trC2Desc, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		trChilds.addView(tblC2, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		spChilds = new Spinner(act);
		// Index 0 is "None" and then come the numbers 1 to n, so each position equals its child
		// count. With 3 places the items are None, 1, 2, 3.
		String[] childs = new String[places.size() + 1];
		childs[0] = new TransF(act).getS("None");
		for (int i = 1; i < places.size() + 1; i++)
			childs[i] = i + "";
		ArrayAdapter<String> aaChilds = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, childs);
		aaChilds.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spChilds.setAdapter(aaChilds);
		spChilds.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View arg1, int indx, long arg3) {
				// A position above 0 is turned back into a count by parsing the item's text.
				// Position 0 hides and empties the date table and clears benefits, so
				// checkBenefits then passes with no children.
				if (indx > 0)
					changeChilds((Integer.parseInt(parent.getSelectedItem().toString())));
				else {
					// The field is assigned further down in constructUI; this listener reads it
					// only when a selection event arrives.
					tblChildsDate.removeAllViews();
					tblChildsDate.setVisibility(View.GONE);
					benefits.clear();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// Both spinners use the same fixed width of 140 so the right-hand column lines up.
		trChilds.addView(spChilds, 140, ViewGroup.LayoutParams.WRAP_CONTENT);
		tblChilds.addView(trChilds);
		rez.addView(tblChilds);		
		// Starts hidden and empty; changeChilds fills it and makes it visible.
		tblChildsDate = new TableLayout(act);
		tblChildsDate.setPadding(0, 10, 0, 0);
		tblChildsDate.setColumnShrinkable(0, true);
		tblChildsDate.setColumnStretchable(1, true);
		tblChildsDate.setVisibility(View.GONE);
		rez.addView(tblChildsDate);
		
		rez.addView(UIFactory.createImgLine(act));
		// add beds
		TableLayout tbl = new TableLayout(act);
		tbl.setPadding(0, 10, 0, 0);
		tbl.setColumnStretchable(0, true);
		tbl.setColumnShrinkable(1, true);
		TableRow trBeds = new TableRow(act);
		TextView tBeds = new TextView(act);
		tBeds.setTextColor(Color.WHITE);
		tBeds.setPadding(5, 0, 0, 5);
		tBeds.setGravity(Gravity.FILL_VERTICAL);
		tBeds.setTextSize(16);
		tBeds.setText(new TransF(act).getS("Bedding sets") + ":");
		tBeds.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trBeds.addView(tBeds, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		spBeds = new Spinner(act);
		// Offers only two choices, none or one set per place. For 2 places the items are None and
		// 2.
		String[] beds = new String[] { new TransF(act).getS("None"), places.size() + "" };
		ArrayAdapter<String> aaBeds = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, beds);
		aaBeds.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spBeds.setAdapter(aaBeds);
		// Defaults to the per-place count rather than None.
		spBeds.setSelection(1);
		trBeds.addView(spBeds, 140, ViewGroup.LayoutParams.WRAP_CONTENT);
		tbl.addView(trBeds);
		// oneComp
		TableRow trOneComp = new TableRow(act);
		TextView tOneComp = new TextView(act);
		tOneComp.setTextColor(Color.WHITE);
		tOneComp.setWidth(120);
		tOneComp.setPadding(5, 0, 0, 5);
		tOneComp.setGravity(Gravity.FILL_VERTICAL);
		tOneComp.setTextSize(16);
		tOneComp.setText(new TransF(act).getS("In one compartment") + ":");
		tOneComp.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trOneComp.addView(tOneComp, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		// Its state is read only when Continue is pressed.
		chkOneComp = new CheckBox(act);
		chkOneComp.setGravity(Gravity.RIGHT);
		trOneComp.addView(chkOneComp);
		tbl.addView(trOneComp);
		rez.addView(tbl);
		
		rez.addView(UIFactory.createImgLine(act));
		// add buttons
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Button btnContinue = new Button(act);
		btnContinue.setGravity(Gravity.CENTER);
		btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				clickContinue();
			}
		});
		btnContinue.setText(new TransF(act).getS("Continue"));
		buttons.addView(btnContinue);
		rez.addView(buttons);
		
		rez.addView(UIFactory.createImgLine(act));
		sw.addView(rez);
		return sw;
	}
	
	/**
	 * Does nothing more than checkBenefits' alert while a birth date is missing.
	 */
	private void clickContinue() {
		if(checkBenefits()){
			TripSegment segment = tripVariant.getSegment();
			// Copies the variant, places and compartment flag onto the variant's own segment.
			segment.changeVariant(tripVariant);
			segment.changePlaces(places);
			segment.setOneCompartment(chkOneComp.isChecked());
			// Position 1 means one set per place. For None, setBed is not called, so the segment
			// keeps whatever bed value it already had.
			if(spBeds.getSelectedItemPosition() == 1)
				segment.setBed(places.size());
			
			// The task gets the parent window rather than this one. The segment and the benefit
			// list go in as the execute parameters.
			TicketsTask task = new TicketsTask(act, getParent(), 4, true);
			task.execute(segment, benefits);
		}
	}

	/**
	 * Stops at the first Benefit with no birth date, so the alert is shown at most once per press.
	 * An empty list returns true.
	 */
	private boolean checkBenefits() {
		boolean result = true;
		for(Benefit benefit : benefits){
			if(benefit.getBirthDay() == null){
				result = false;
				break;
			}
		}
		if(!result)
			showAlertDialog(act, new TransF(act).getS("Enter the dates of birth"));
		return result;
	}
	
	/**
	 * Builder.show creates and displays the dialog in one call. It has only a message and no
	 * buttons.
	 */
	private Dialog showAlertDialog(Activity act, String message) {
		AlertDialog.Builder db = new AlertDialog.Builder(act);
		db.setMessage(message);
		return db.show();
	}
	
	/**
	 * Rebuilds the date table from scratch on every call. Going from 3 children to 2 therefore
	 * drops any dates already entered.
	 */
	private void changeChilds(int count) {
		tblChildsDate.removeAllViews();
		// The header row has an empty first cell so its text sits in the column of the date
		// buttons.
		TableRow ftr = new TableRow(act);
		TextView tFirst = new TextView(act);
		tFirst.setPadding(5, 0, 0, 5);
		tFirst.setText("");
		ftr.addView(tFirst);		
		TextView tMsg = new TextView(act);
		tMsg.setTextColor(Color.WHITE);
		tMsg.setPadding(5, 0, 0, 5);
		tMsg.setGravity(Gravity.FILL_VERTICAL);
		tMsg.setTextSize(16);
		tMsg.setText(new TransF(act).getS("Enter the dates of birth") + ":");
		tMsg.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		ftr.addView(tMsg, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		tblChildsDate.addView(ftr);
		
		// Builds a new list of count blank Benefits. Indices 0 to count−1 match the row labels 1
		// to count.
		benefits = new ArrayList<Benefit>(count);
		for (int i = 0; i < count; i++) {
			// Copies the loop index into a final local so the click listener can capture it. The
			// button for row "2." writes to index 1.
			final int k = i;
			benefits.add(new Benefit());
			TableRow row = new TableRow(act);
			TextView tBeds = new TextView(act);
			tBeds.setTextColor(Color.WHITE);
			tBeds.setPadding(5, 0, 0, 5);
			tBeds.setGravity(Gravity.FILL_VERTICAL);
			tBeds.setTextSize(16);
			tBeds.setText(i + 1 + ".");
			tBeds.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			row.addView(tBeds, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			final Button btnDate = new Button(act);
			btnDate.setTextSize(16);
			btnDate.setText(new TransF(act).getS("Set"));
			btnDate.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			btnDate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Calendar cal = Calendar.getInstance();
					// picker starts at today's date 14 years back
					DatePickerDialog dateDialog = new DatePickerDialog(act,
							new DatePickerDialog.OnDateSetListener() {
								@Override
								public void onDateSet(DatePicker picker,
										int year, int month, int day) {
									// DatePicker months are zero-based, like GregorianCalendar's,
									// so the value passes straight through. The resulting time is
									// midnight in the default time zone.
									GregorianCalendar cal = new GregorianCalendar(year, month, day);
									Date date = cal.getTime();
									benefits.get(k).setBirthDay(date);
									// Replaces the "Set" caption, so the button shows which date
									// was chosen.
									btnDate.setText(dateFormat.format(date));
								}
							},
							cal.get(Calendar.YEAR) - 14,
							cal.get(Calendar.MONTH),
							cal.get(Calendar.DAY_OF_MONTH));
					dateDialog.show();
				}
			});
			row.addView(btnDate);
			tblChildsDate.addView(row);			
		}
		// Made visible only after all rows exist, so the table appears complete.
		tblChildsDate.setVisibility(View.VISIBLE);		
	}
}
