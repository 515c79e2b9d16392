/*
 * Builds the trip search form: a transport type spinner, From and To autocomplete fields, a
 * departure date button and a Search button. Each keystroke in either field starts a lookup task
 * that fills that field's adapter with suggestions; searchTask tracks the latest one so a newer
 * keystroke cancels it. Switching the transport type empties both fields and their suggestion
 * lists. Search checks both fields and the date, builds a TripSegment with the formatted date,
 * language and transport type, and starts a search task with the two entered texts. The language
 * is read once in the constructor from the activity's private preferences.
 */
package ua.renlalix.tickets.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.tickets.R;
import ua.renlalix.tickets.model.TicketsConstants;
import ua.renlalix.tickets.model.TripSegment;
import ua.renlalix.tickets.tasks.TicketsTask;
import ua.renlalix.tickets.texts.HelpT;

public class TicketRouteWindow extends Window {

	// controls
	private Spinner spType;
	
	/**
	 * Suggestions for both fields come from adapters that the lookup task fills asynchronously.
	 */
	private AutoCompleteTextView eFrom;
	private AutoCompleteTextView eTo;

	private TextView tFrom;
	private TextView tTo;

	// data
	private ArrayAdapter<String> fromAdapter;
	/**
	 * Both adapters start with empty lists and are created in the constructor, so they exist
	 * before constructUI binds them to the fields.
	 */
	private ArrayAdapter<String> toAdapter;
	
	private Button btnDate;
	/**
	 * Null until the user confirms a date in the picker; clickContinue refuses to search while it
	 * is null.
	 */
	private Date date;
	
	/**
	 * Two-digit day, two-digit month, four-digit year, dot-separated; used for the date button's
	 * label.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
	
	/**
	 * Only the latest lookup is referenced, so fillAdapter can cancel it when the user types
	 * again.
	 */
	private TicketsTask searchTask;
	
	private String lang;
	
	public TicketRouteWindow(Activity act, Window parent) {
		super(act, parent);
		
		this.fromAdapter = new ArrayAdapter<String>(act, android.R.layout.simple_dropdown_item_1line, new ArrayList<String>());
		this.toAdapter = new ArrayAdapter<String>(act, android.R.layout.simple_dropdown_item_1line, new ArrayList<String>());
		
		// Falls back to "ru" when no language was saved; the value is fixed for the lifetime of
		// this window.
		lang = act.getPreferences(Activity.MODE_PRIVATE).getString("lang", "ru");
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));

		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Buy railway or bus ticket"), R.drawable.bus_train, new HelpT(act).getS("tickets_route")));
		TableLayout tbl = new TableLayout(act);
		tbl.setPadding(0, 10, 0, 0);
		tbl.setColumnShrinkable(0, true);
		tbl.setColumnStretchable(1, true);

		TableRow trType = new TableRow(act);
		TextView tType = new TextView(act);
		tType.setTextColor(Color.WHITE);
		// A fixed width of 140 keeps the label column aligned across rows.
		tType.setWidth(140);
		tType.setPadding(5, 0, 0, 5);
		tType.setGravity(Gravity.FILL_VERTICAL);
		tType.setTextSize(16);
		tType.setText(new TransF(act).getS("Type of transport") + ":");
		tType.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trType.addView(tType, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		spType = new Spinner(act);
		String[] types = new String[] {new TransF(act).getS("Train"), new TransF(act).getS("Bus")};
		ArrayAdapter<String> aaType = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, types);
		aaType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spType.setAdapter(aaType);
		spType.setPrompt(new TransF(act).getS("Type of transport"));
		// Any selection leads to changeTransportType, which clears the entered stops and their
		// suggestions.
		spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int indx, long arg3) {
				changeTransportType(indx);
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		trType.addView(spType);
		tbl.addView(trType);

		tFrom = new TextView(act);
		tFrom.setTextColor(Color.WHITE);
		tFrom.setWidth(140);
		tFrom.setPadding(5, 0, 0, 5);
		tFrom.setGravity(Gravity.FILL_VERTICAL);
		tFrom.setTextSize(16);
		tFrom.setText(new TransF(act).getS("From point") + ":");
		tFrom.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		// The label is added straight to the TableLayout rather than inside a TableRow, so it
		// takes a full-width row and the field below gets its own row.
		tbl.addView(tFrom, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		eFrom = new AutoCompleteTextView(act);
		eFrom.setAdapter(fromAdapter);
		// AutoCompleteTextView treats a threshold below 1 as 1, so suggestions can show from the
		// first character.
		eFrom.setThreshold(0);
		eFrom.setSingleLine();
		eFrom.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		eFrom.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
			}
			
			public void onTextChanged(final CharSequence text, int arg1, int arg2, int arg3) {
				// Every text change, including one made by code, calls fillAdapter with the FROM
				// station type.
				fillAdapter(text.toString(), TicketsConstants.StationType.FROM, fromAdapter, eFrom);
			}
			
			public void afterTextChanged(Editable arg0) {
			}
		});
		tbl.addView(eFrom);

		tTo = new TextView(act);
		tTo.setTextColor(Color.WHITE);
		tTo.setWidth(140);
		tTo.setPadding(5, 0, 0, 5);
		tTo.setGravity(Gravity.FILL_VERTICAL);
		tTo.setTextSize(16);
		tTo.setText(new TransF(act).getS("To point") + ":");
		tTo.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tbl.addView(tTo, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		eTo = new AutoCompleteTextView(act);
		eTo.setAdapter(toAdapter);
		eTo.setThreshold(0);
		eTo.setSingleLine();
		eTo.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		eTo.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
			}
			
			public void onTextChanged(CharSequence text, int arg1, int arg2, int arg3) {
				// Same as the From field but with the TO station type and the To adapter.
				fillAdapter(text.toString(), TicketsConstants.StationType.TO, toAdapter, eTo);
			}
			
			public void afterTextChanged(Editable arg0) {
			}
		});
		tbl.addView(eTo);
		
		TableLayout tblDate = new TableLayout(act);
		tblDate.setColumnStretchable(1, true);
		TableRow trDate = new TableRow(act);
		trDate.setPadding(0, 0, 0, 5);
		TextView tDate = new TextView(act);
		tDate.setTextColor(Color.WHITE);
		tDate.setWidth(165);
		tDate.setPadding(5, 0, 0, 0);
		tDate.setGravity(Gravity.FILL_VERTICAL);
		tDate.setTextSize(16);
		tDate.setText(new TransF(act).getS("Departure date auto") + ":");
		tDate.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trDate.addView(tDate, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		btnDate = new Button(act);
		btnDate.setTextSize(16);
		btnDate.setText(new TransF(act).getS("Set"));
		btnDate.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		btnDate.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View arg0) {
				// The picker opens on today's date; Calendar months are zero-based and the
				// picker's month goes straight back into GregorianCalendar, so no offset is
				// needed.
				Calendar cal = Calendar.getInstance();

				DatePickerDialog dateDialog = new DatePickerDialog(act, new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker picker, int year, int month, int day) {
						// The stored Date is at midnight local time on the picked day, and the
						// button label switches from "Set" to the formatted date.
						GregorianCalendar cal = new GregorianCalendar(year, month, day);
						date = cal.getTime();
						btnDate.setText(dateFormat.format(date));
					}
				}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

				dateDialog.show();
			}
		});
		trDate.addView(btnDate);
		tblDate.addView(trDate);

		rez.addView(tbl);
		rez.addView(tblDate);
		
		rez.addView(UIFactory.createImgLine(act));

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		Button button = new Button(act);
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				clickContinue();
			}
		});
		
		button.setText(new TransF(act).getS("Search"));
		buttons.addView(button);

		rez.addView(buttons);
		
		rez.addView(UIFactory.createImgLine(act));
		
		sw.addView(rez);

		return sw;
	}
	
	private void clickContinue() {
		// Both stop fields must be non-empty; then a date must be set, or an error dialog is shown
		// and no search starts.
		if (!Validator.validateEmptyField(act, new View[] { tFrom, eFrom, tTo, eTo }))
			return;

		if (date == null) {
			AlertDialog alertDialog = new AlertDialog.Builder(act).create();
			alertDialog.setTitle(new TransF(act).getS("Error"));
			alertDialog.setMessage(new TransF(act).getS("Set date"));
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			alertDialog.show();
			return;
		}

		TripSegment segment = new TripSegment();

		// Same pattern as the button label, so the segment's date string matches what the user
		// sees.
		SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
		segment.setDate(format.format(date));
		segment.setLang(lang);
		segment.setTransportType(getSelectedTransportType());

		// Both keyboards are hidden before the search task starts.
		HideKeyboard.hideSoftKeyboard(act, eFrom);
		HideKeyboard.hideSoftKeyboard(act, eTo);
		
		// task mode 1 - trip search
		TicketsTask task = new TicketsTask(act, this, 1, true);
		Log.v("Tickets", "started");
		// Argument order matters to the task: From text, To text, then the segment.
		task.execute(eFrom.getText().toString(), eTo.getText().toString(), segment);
	}

	/**
	 * The index is ignored; the new type is read from the spinner later. Clearing the text fires
	 * both TextWatchers, but fillAdapter does nothing for an empty string, so no lookup starts.
	 */
	@SuppressWarnings("unchecked")
	private void changeTransportType(int indx) {
		((ArrayAdapter<String>) eFrom.getAdapter()).clear();
		((ArrayAdapter<String>) eTo.getAdapter()).clear();
		
		eFrom.setText("");
		eTo.setText("");
	}
	
	/**
	 * Skips empty text and demo mode. Otherwise it cancels any running lookup, allowing
	 * interruption, then starts a new one with the text trimmed and lowercased, so " Lviv" is sent
	 * as "lviv". The station type, transport type, language, field and adapter are passed along so
	 * the task can fill the right list. Any exception thrown by execute is caught and ignored.
	 */
	@SuppressWarnings("unchecked")
	private void fillAdapter(String text, int type, ArrayAdapter adapter, AutoCompleteTextView autoComplete) {
		if (text.length() > 0 && !PluginManager.getInstance().isDemo()) {
			if (searchTask != null) {
				searchTask.cancel(true);
				searchTask = null;
			}
			
			// task mode 0 - stop point lookup for autocomplete
			searchTask = new TicketsTask(act, this, 0, false);
			try {
				searchTask.execute(text.trim().toLowerCase(), type, getSelectedTransportType(), lang, autoComplete, adapter);
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Linear scan that stops at the first adapter item whose trimmed value equals text exactly;
	 * text itself is not trimmed, and an empty adapter gives false.
	 */
	@SuppressWarnings("unchecked")
	private boolean hasAdapter(String text, ArrayAdapter adapter) {
		boolean result = false;
		
		for(int i = 0; i < adapter.getCount(); i++) {
			String item = (String)adapter.getItem(i);
			
			if (item.trim().equals(text)) {
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	// spinner position 0 is train (type 2), otherwise bus (type 1)
	private int getSelectedTransportType() {
		return spType.getSelectedItemPosition() == 0 ? TicketsConstants.TransportType.TRAIN : TicketsConstants.TransportType.BUS;
	}
	
	/**
	 * Enter in From moves focus to To, and Enter in To hides the keyboard; all other keys are
	 * ignored.
	 */
	@Override
	public void onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			if (eFrom.hasFocus()) {
				eTo.requestFocus();
			} else if (eTo.hasFocus()) {
				HideKeyboard.hideSoftKeyboard(act, eTo);
			}
		}
	}

}
