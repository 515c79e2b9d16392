/*
 * Form for setting up a repeating payment: the user enters an interval, picks day, month or year,
 * and enters a repeat count. Continue first runs the shared empty-field check and then validate.
 * Only if both pass does it write the values into the request held by RegularManager and start the
 * regular_create_pay operation through AccessController. Back re-enters the current plugin.
 */
package ua.renlalix.iapi.ui;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.R;
import ua.renlalix.iapi.RegularManager;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.RegularPaymentsModel;
import ua.renlalix.iapi.request.RegularSendAR;
import ua.renlalix.iapi.tasks.RegularSendGetter;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.util.DialogFactory;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

public class RegularPaymentWindow extends Window {

	private Activity act;
	private TableLayout rez;
	private Button btn;
	private TextView tvInterval, tvCount;
	private EditText etInterval;
	private EditText etCount;
	private Spinner spPeriod;
	private String[] periods;
	private RegularPaymentsModel model;
	
	/**
	 * Last submitted interval and repeat count as text, set just before the request is sent.
	 */
	private String interval = "";
	private String counterReq = "";
	/**
	 * Characters that isNum, and so the input filter, accept: the ten ASCII digits.
	 */
	private String numsAbet = "1234567890";

	public RegularPaymentWindow(Activity act, Window prevWindow,
			RegularPaymentsModel model) {
		super(act, prevWindow);
		this.model = model;
		this.act = act;

	}

	/**
	 * Linear scan of numsAbet. Any other character, including a minus sign or a non-ASCII digit,
	 * returns false.
	 */
	public boolean isNum(char x) {
		boolean t = false;
		for (int i = 0; i < numsAbet.length(); i++) {
			if (numsAbet.charAt(i) == x) {
				t = true;
				break;
			}
		}
		return t;
	}

	@Override
	protected View constructUI() {

			// Under the InputFilter contract, returning null keeps the typed or pasted text and
			// returning "" drops it. One non-digit rejects the whole chunk, so pasting "1a"
			// inserts nothing.
			InputFilter filterNum = new InputFilter() {
			@Override
				public CharSequence filter(CharSequence source, int start,int end, Spanned dest, int dstart, int dend) {
					String filterRez = null;
					for (int i = start; i < end; i++) {
						if(!isNum(source.charAt(i))){
							filterRez = "";
							break;
						}
					}
			return filterRez;
		}
	};


		spPeriod = new Spinner(act);
		// The label order fixes the period code sent later: spinner position 0 is day, 1 is month
		// and 2 is year.
		periods = new String[] {new TransF(act).getS("Day"),new TransF(act).getS("Mounth"),new TransF(act).getS("Year") };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(act,
				android.R.layout.simple_spinner_item, periods);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spPeriod.setAdapter(adapter); 

		rez = new TableLayout(act);
		rez.setColumnShrinkable(0, true);
		rez.setColumnStretchable(1, true);
		rez.setOrientation(TableLayout.VERTICAL);

		//REGULAR TEXT
		rez.addView(UIFactory.createSimpleHeader(act,
				new TransF(act).getS("Create regular payment"),
				R.drawable.check_white, new TransF(act).getS("help_reg")));

		// Input interval
		TableRow trInterval = new TableRow(act);
		tvInterval = new TextView(act);
		tvInterval.setText(new TransF(act).getS("Enter the interval"));

		etInterval = new EditText(act);
		etInterval.setInputType(InputType.TYPE_CLASS_NUMBER);

		trInterval.addView(tvInterval, TableLayout.LayoutParams.WRAP_CONTENT,TableLayout.LayoutParams.WRAP_CONTENT);
		trInterval.addView(etInterval, TableLayout.LayoutParams.FILL_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);

		// Add Interval in the TableView
		rez.addView(trInterval);
		//==============================================================
		// period
		TableRow trPeriod = new TableRow(act);
		TextView tvPeriod = new TextView(act);
		tvPeriod.setText(new TransF(act).getS(""));
		trPeriod.addView(tvPeriod, TableLayout.LayoutParams.WRAP_CONTENT,TableLayout.LayoutParams.WRAP_CONTENT);
		trPeriod.addView(spPeriod, TableLayout.LayoutParams.FILL_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);

		rez.addView(trPeriod);

		//==============================================================
		//Input count request
		TableRow trCount = new TableRow(act);

		tvCount = new TextView(act);
		tvCount.setText(new TransF(act).getS("Repeat count"));

		etCount = new EditText(act);

		trCount.addView(tvCount, TableLayout.LayoutParams.WRAP_CONTENT,TableLayout.LayoutParams.WRAP_CONTENT);
		trCount.addView(etCount, TableLayout.LayoutParams.FILL_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);
		etCount.setInputType(InputType.TYPE_CLASS_NUMBER);

		rez.addView(trCount);

		//==============================================================
		LinearLayout trBtnContinue = new LinearLayout(act);
		btn = new Button(act);
		btn.setText(new TransF(act).getS("Continue"));

		trBtnContinue.setPadding(5, 10, 5, 5);

		// Digits only and at most two characters, so the typed values stay within 0..99. validate
		// then rejects 0 and "00".
		etInterval.setFilters(new InputFilter[] {filterNum, new InputFilter.LengthFilter(2)});
		etCount.setFilters(new InputFilter[] {filterNum, new InputFilter.LengthFilter(2)});

		etCount.setMaxLines(3); 
		// The phone keypad set here replaces the number input type set earlier; the digit filters
		// still apply.
		etInterval.setInputType(InputType.TYPE_CLASS_PHONE);
		etCount.setInputType(InputType.TYPE_CLASS_PHONE);

		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// clickContinue runs only if Validator.validateEmptyField accepts the label and
				// field pairs.
				if (Validator.validateEmptyField(act, new Object[] { tvInterval,
						etInterval, tvCount, etCount }))
					clickContinue();
			}
		});

		trBtnContinue.addView(btn, TableLayout.LayoutParams.FILL_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);
		rez.addView(trBtnContinue);

		return rez;
	}

	/**
	 * Checks the interval and then the count, stopping at the first bad field, so at most one
	 * error dialog appears. Text that parseInt rejects, such as an empty field, takes the catch
	 * path and gets the same message as a value of 0 or less.
	 */
	private boolean validate() {
		// interval
		try {
			if (Integer.parseInt(etInterval.getText().toString()) <= 0) {
				DialogFactory.showError(act,
						new TransF(act).getS("Field interval is not correct"),
						rez);
				return false;
			}
		} catch (Exception e) {
			DialogFactory.showError(act,
					new TransF(act).getS("Field interval is not correct"),
					rez);
			return false;
		}

		// count request
		try {
			if (Integer.parseInt(etCount.getText().toString()) <= 0) {
				DialogFactory.showError(act,new TransF(act).getS(
								"Field repeat count is not correct"), rez);
				return false;
			}
		} catch (Exception e) {
			DialogFactory.showError(act,new TransF(act).getS(
							"Field repeat count is not correct"), rez);
			return false;
		}
		return true;
	}

	// ====================================================================================
	private void clickContinue() {
		if (validate()) {

			interval = etInterval.getText().toString();
			counterReq = etCount.getText().toString();
			// The values go into the request object held by the RegularManager singleton, not into
			// RegularSendAR.
			RegularManager.getInstance().getReqReq().setInterval(interval);
			RegularManager.getInstance().getReqReq().setInterval_count(counterReq);
			// The period is the spinner index (0 day, 1 month, 2 year), not the translated label.
			RegularManager.getInstance().getReqReq().setPeriod(spPeriod.getSelectedItemPosition());
			RegularSendAR ar = new RegularSendAR("regular_create_pay");
			RegularSendGetter rsp = new RegularSendGetter(act, ar, "",this);
			new AccessController(rsp).doOperation();

		}
	}

	@Override
	public boolean onBackPressed() {
		// After the base back handling, re-enters the current plugin. Returning true reports the
		// press as handled.
		super.onBackPressed();
		PluginManager mgr = PluginManager.getInstance();
		mgr.enterPlugin(mgr.getCurrPlugin());
		return true;
	}
	
}
