/*
 * Builds and runs an Android form for sending a transfer. It collects the recipient's country,
 * region and city, name format and names, amount, payout currency, debit card, message and
 * optional SMS phone. constructUI creates the view tree once. Picking a country in choiseCountry
 * starts WUTask jobs with the country id, and the public setRegions and setCurrencies fill the
 * region and currency spinners and reveal hidden rows. doContinue validates the visible fields in
 * order, builds a WUTransfer from them and hands it to another WUTask. The countries, regions and
 * currencies lists are read by spinner position, so their setters must have run before doContinue
 * reads them.
 */
package ua.renlalix.wu.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.wu.R;
import ua.renlalix.wu.model.Country;
import ua.renlalix.wu.model.Currency;
import ua.renlalix.wu.model.Region;
import ua.renlalix.wu.model.WUTransfer;
import ua.renlalix.wu.task.WUTask;

public class WUSendWindow extends Window {
	/**
	 * Country list supplied by the constructor. Country spinner position p maps to countries.get(p
	 * - 1) because position 0 is a prompt.
	 */
	private List<Country> countries;
	/**
	 * Regions from the latest setRegions call, offset by one against spState just as countries is
	 * against spCountry; null until setRegions runs.
	 */
	private List<Region> regions;
	private TextView tCountry;
	private Spinner spCountry;
	private TextView tState;
	private Spinner spState;
	private TextView tCity;
	private EditText eCity;
	private Spinner spFioType;
	/**
	 * Recipient name format sent with the transfer: "D" for spinner index 0 and "M" for index 1,
	 * as set by choiseFioType.
	 */
	private String fioType = "D";
	private TextView tFirstName;
	private EditText eFirstName;
	private TextView tLastName;
	private EditText eLastName;
	private TextView tMName;
	private EditText eMName;
	private TextView tAmt;
	private EditText eAmt;
	private Spinner spCcy;
	/**
	 * Currencies shown in spCcy with no prompt entry, so spinner position maps straight to the
	 * list index; null until a country is chosen.
	 */
	private List<Currency> currencies;
	private TextView tCountryInfo;
	private EditText eMsg;
	private CheckBox chSMS;
	private EditText eSMS;
	private Spinner spCards;
	private TableRow trStates;
	private TableRow trCity;
	private TableRow trMName;
	/**
	 * Originating currency for the transfer. It is reset to "USD" on each country choice and
	 * changed to "UAH" only for UA when the user's bank is PB.
	 */
	private String oriCcy;

	public WUSendWindow(Activity act, Window parent, List<Country> countries) {
		super(act, parent);
		this.countries = countries;
	}

	@Override
	protected View constructUI() {
		// The whole form sits in a ScrollView so every row stays reachable when the content is
		// taller than the screen.
		ScrollView sw = new ScrollView(act);
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.addView(UIFactory.createSimpleHeader(act, null, R.drawable.wu,
				new TransF(act).getS("wu_send")));
		tCountry = new TextView(act);
		tCountry.setText(new TransF(act).getS("Country of recipient") + ":");
		tCountry.setWidth(120);
		tCountry.setPadding(5, 0, 0, 5);
		tCountry.setGravity(Gravity.CENTER_VERTICAL);
		rez.addView(tCountry);

		spCountry = new Spinner(act);
		// One extra slot at index 0 holds the prompt, so every country name is shifted by one;
		// with 3 countries the array has 4 entries.
		String[] cnames = new String[countries.size() + 1];
		cnames[0] = new TransF(act).getS("Select country");
		for (int i = 0; i < countries.size(); i++) {
			Country country = countries.get(i);
			cnames[i + 1] = country.getCountryName();
		}
		ArrayAdapter<String> aa = new ArrayAdapter<String>(act,
				android.R.layout.simple_spinner_item, cnames);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spCountry.setAdapter(aa);
		spCountry.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int indx,
					long arg3) {
				// Exceptions from choiseCountry are printed and swallowed so a failing selection
				// does not escape the listener.
				try {
					choiseCountry(indx);
				} catch (Exception ex) {
					ex.printStackTrace(System.err);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});
		rez.addView(spCountry);

		SpannableString spanCountryInfo = new SpannableString(
				new TransF(act).getS("About of country"));
		spanCountryInfo.setSpan(new UnderlineSpan(), 0,
				spanCountryInfo.length(), 0);

		tCountryInfo = new TextView(act);
		// LinkMovementMethod plus a colour state list make the underlined text act like a link:
		// red while pressed, green otherwise.
		tCountryInfo.setMovementMethod(new LinkMovementMethod());
		int[][] states = new int[][] { new int[] { android.R.attr.state_pressed },
				new int[] { -android.R.attr.state_pressed }, };

		int[] colors = new int[] { Color.RED, Color.parseColor("#78c10c") };
		ColorStateList colorStateList = new ColorStateList(states, colors);
		tCountryInfo.setTextColor(colorStateList);
		tCountryInfo.setText(spanCountryInfo);
		tCountryInfo.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tCountryInfo.setTextSize(16);
		tCountryInfo.setGravity(Gravity.CENTER_HORIZONTAL);
		// Hidden until a real country is picked; choiseCountry makes it visible.
		tCountryInfo.setVisibility(View.GONE);

		tCountryInfo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Position 0 is the prompt, so nothing is requested until a country is selected.
				// The Country at position - 1 then goes to a WUTask with code 10.
				if (spCountry.getSelectedItemPosition() != 0) {
					WUTask task = new WUTask(act, WUSendWindow.this, 10);
					task.execute(countries
							.get(spCountry.getSelectedItemPosition() - 1));
				}
			}
		});

		rez.addView(tCountryInfo);

		TableLayout tbl = new TableLayout(act);
		tbl.setPadding(0, 10, 0, 0);
		tbl.setColumnStretchable(1, true);
		tbl.setColumnShrinkable(1, true);
		tbl.setColumnStretchable(2, true);

		// The region row and the city row start hidden. setRegions shows both, and
		// showTrStates(false, ...) hides them again.
		trStates = new TableRow(act);
		trStates.setVisibility(View.GONE);
		tState = new TextView(act);
		tState.setWidth(120);
		tState.setPadding(5, 0, 0, 5);
		tState.setGravity(Gravity.FILL_VERTICAL);
		trStates.addView(tState);

		spState = new Spinner(act);
		trStates.addView(spState);

		tbl.addView(trStates);

		trCity = new TableRow(act);
		trCity.setVisibility(View.GONE);
		tCity = new TextView(act);
		tCity.setText(new TransF(act).getS("City") + ":");
		tCity.setWidth(120);
		tCity.setPadding(5, 0, 0, 5);
		tCity.setGravity(Gravity.FILL_VERTICAL);
		trCity.addView(tCity);

		eCity = new EditText(act);
		eCity.setSingleLine(true);
		eCity.setWidth(LayoutParams.FILL_PARENT);
		trCity.addView(eCity);
		tbl.addView(trCity);
		tbl.addView(UIFactory.createImgLine(act));

		TextView tFioType = new TextView(act);
		tFioType.setText(new TransF(act).getS("Name format") + ":");
		tFioType.setWidth(120);
		tFioType.setPadding(5, 0, 0, 5);
		tFioType.setGravity(Gravity.CENTER_VERTICAL);
		// The name-format label and spinner are added straight to the table, so each takes a full
		// row of its own.
		tbl.addView(tFioType, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		spFioType = new Spinner(act);
		String[] fioTypes = new String[2];
		fioTypes[0] = new TransF(act).getS("Name/Surname");
		fioTypes[1] = new TransF(act).getS("Latin-American");

		ArrayAdapter<String> aaFioType = new ArrayAdapter<String>(act,
				android.R.layout.simple_spinner_item, fioTypes);
		aaFioType
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spFioType.setAdapter(aaFioType);
		spFioType.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int indx,
					long arg3) {
				choiseFioType(indx);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});
		tbl.addView(spFioType, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		TableRow trFirstName = new TableRow(act);
		tFirstName = new TextView(act);
		tFirstName.setText(new TransF(act).getS("Name") + ":");
		tFirstName.setPadding(5, 0, 0, 5);
		tFirstName.setGravity(Gravity.FILL_VERTICAL);
		trFirstName.addView(tFirstName, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);

		eFirstName = new EditText(act);
		eFirstName.setSingleLine(true);
		trFirstName.addView(eFirstName);
		tbl.addView(trFirstName);

		TableRow trLastName = new TableRow(act);
		tLastName = new TextView(act);
		tLastName.setText(new TransF(act).getS("Surname") + ":");
		tLastName.setPadding(5, 0, 0, 5);
		tLastName.setGravity(Gravity.FILL_VERTICAL);

		trLastName.addView(tLastName, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		eLastName = new EditText(act);
		eLastName.setSingleLine(true);
		trLastName.addView(eLastName);
		tbl.addView(trLastName, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		trMName = new TableRow(act);
		tMName = new TextView(act);
		tMName.setText(new TransF(act).getS("Name of mother") + ":");
		tMName.setPadding(5, 0, 0, 5);
		tMName.setGravity(Gravity.FILL_VERTICAL);

		trMName.addView(tMName, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		eMName = new EditText(act);
		eMName.setSingleLine(true);
		trMName.addView(eMName);
		tbl.addView(trMName, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		tbl.addView(UIFactory.createImgLine(act));
		TableRow trAmt = new TableRow(act);
		tAmt = new TextView(act);
		tAmt.setText(new TransF(act).getS("Sendout Amount") + ":");
		tAmt.setPadding(5, 0, 0, 5);
		tAmt.setGravity(Gravity.FILL_VERTICAL);
		trAmt.addView(tAmt, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		eAmt = new EditText(act);
		eAmt.setSingleLine(true);
		// Accepts digits only and at most four of them, so a filled amount runs from 0 to 9999 in
		// whole units; emptiness is caught later in doContinue.
		eAmt.setTag("amount");
		eAmt.setHint("USD");
		eAmt.setInputType(InputType.TYPE_CLASS_NUMBER);
		eAmt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
		trAmt.addView(eAmt);
		tbl.addView(trAmt, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		TableRow trCcy = new TableRow(act);
		TextView tCcy = new TextView(act);
		tCcy.setText(new TransF(act).getS("Payout currency") + ":");
		tCcy.setPadding(5, 0, 0, 5);
		tCcy.setGravity(Gravity.FILL_VERTICAL);
		trCcy.addView(tCcy, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		spCcy = new Spinner(act);
		ArrayAdapter<String> aaCcy = new ArrayAdapter<String>(act,
				android.R.layout.simple_spinner_item, new String[] { "" });
		aaCcy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spCcy.setAdapter(aaCcy);
		spCcy.setEnabled(false);
		trCcy.addView(spCcy, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		tbl.addView(trCcy, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		rez.addView(tbl);

		TextView tCard = new TextView(act);
		tCard.setText(new TransF(act).getS("From card") + ":");
		tCard.setPadding(5, 5, 0, 5);
		tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(tCard);
		// The card spinner comes from UIFactory; doContinue later pulls the card digits out of the
		// selected item's text with getCard.
		spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), 10001, true, false, false, false, true);
		rez.addView(spCards, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		rez.addView(UIFactory.createImgLine(act));
		TextView tMsg = new TextView(act);
		tMsg.setText(new TransF(act).getS("Message to recipient"));
		rez.addView(tMsg);
		eMsg = new EditText(act);
		eMsg.setMaxLines(3);
		eMsg.setMinLines(3);
		eMsg.setWidth(LayoutParams.FILL_PARENT);
		eMsg.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });
		rez.addView(eMsg);
		rez.addView(UIFactory.createImgLine(act));
		chSMS = new CheckBox(act);
		eSMS = new EditText(act);
		chSMS.setText(new TransF(act).getS("Notify recipient by SMS"));
		// Checking the box reveals the phone field and unchecking hides it; doContinue validates
		// and sends the phone only while the box is checked.
		chSMS.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (isChecked) {
					eSMS.setVisibility(View.VISIBLE);
				} else {
					eSMS.setVisibility(View.GONE);
				}
			}
		});

		rez.addView(chSMS);
		eSMS.setSingleLine(true);
		eSMS.setWidth(LayoutParams.FILL_PARENT);
		eSMS.setInputType(InputType.TYPE_CLASS_PHONE);
		eSMS.setHint(new TransF(act).getS("Phone number"));
		eSMS.setVisibility(View.GONE);
		rez.addView(eSMS);
		rez.addView(UIFactory.createImgLine(act));

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		Button button = new Button(act);
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				doContinue();
			}
		});
		button.setText(new TransF(act).getS("Continue"));
		buttons.addView(button);
		rez.addView(buttons);
		rez.addView(UIFactory.createImgLine(act));
		sw.addView(rez);
		// Selects index 0 so the name format starts as "Name/Surname", matching the default
		// fioType of "D".
		spFioType.setSelection(0);
		return sw;
	}

	/**
	 * Runs the checks in sequence, each only if the previous ones passed, so the first failure
	 * shows its error and stops. When all pass, it builds the WUTransfer, checks the card and
	 * starts the send task.
	 */
	private void doContinue() {
		boolean validate;

		if (spCountry.getSelectedItemPosition() > 0) {
			validate = true;
		} else {
			validate = false;
			errSpinnerSelect(spCountry, new TransF(act).getS("Select country"));
		}

		// A region choice is required only while its row is shown, which happens for UA, US and MX
		// once setRegions has run.
		if (trStates.getVisibility() != View.GONE) {
			if (validate && spState.getSelectedItemPosition() > 0) {
				validate = true;
			} else {
				validate = false;
				errSpinnerSelect(spState, new TransF(act).getS("Select region"));
			}
		}

		if (validate) {
			Country country = null;
			validate = validateSpinner(spCountry);
			if (validate) {
				// Country position minus one for the prompt; for example, position 2 picks
				// countries.get(1).
				country = countries.get(spCountry.getSelectedItemPosition() - 1);
				validate = validateSpinner(spState);
			}
			if (validate) {
				validate = Validator.validateEmptyField(act, new View[] { tAmt,
						eAmt, tFirstName, eFirstName, tLastName, eLastName });
			}
		
			if (validate && trMName.getVisibility() == View.VISIBLE) {
				validate = Validator
						.validateEmptyField(act, new View[] { tMName, eMName }); 
			}
			
			if (validate && chSMS.isChecked()) {
				validate = Validator.validateEmptyField(act, new View[] { chSMS,
						eSMS });
			}
			
			// City is mandatory for the same three countries that get a region list.
			if (validate && country != null) {
				if (country.getCountryId().equals("UA")
						|| country.getCountryId().equals("US")
						|| country.getCountryId().equals("MX")) {
					validate = Validator.validateEmptyField(act, new View[] {
							tCity, eCity });
				}
			}
			
			if (validate) {
				WUTransfer transfer = new WUTransfer();
				transfer.setAmt(eAmt.getText().toString());
				// Reads currencies by spinner position with no offset, since setCurrencies adds no
				// prompt entry.
				transfer.setCcy(currencies.get(spCcy.getSelectedItemPosition())
						.getCode());
				transfer.setRecFirstName(eFirstName.getText().toString());
				transfer.setRecLastName(eLastName.getText().toString());
				transfer.setRecFioType(fioType);
				transfer.setOriCcy(oriCcy);
				transfer.setMessage(eMsg.getText().toString());
				// The mother's name is sent only in the "M" format, which is also when its row is
				// visible.
				if (fioType.equals("M")) {
					transfer.setRecMName(eMName.getText().toString());
				}
				transfer.setRecCountryId(country.getCountryId());
				transfer.setRecCountryName(country.getCountryName());

				if (country.getCountryId().equals("UA")
						|| country.getCountryId().equals("US")
						|| country.getCountryId().equals("MX")) {
					// Region position minus one skips the "Select region" or "Select state" prompt
					// at index 0.
					Region region = regions.get(spState
							.getSelectedItemPosition() - 1);
					transfer.setRecRegion(region.getRegionId());
					transfer.setRecCity(eCity.getText().toString());

				}

				if (chSMS.isChecked()) {
					transfer.setRecPhone(eSMS.getText().toString());
				}

				// Closes the soft keyboard before the card check and whatever dialog or task
				// follows it.
				HideKeyboard.hideSoftKeyboard(act,eSMS);

				// Yields "" when no card is selected. The task does not start in that case.
				String card = getCard(spCards.getSelectedItem(), new TransF(act).getS("No card to be debited"));
				if (card.length() == 0) {
					// Passes the untranslated key; errSpinnerSelect looks it up through TransF
					// before showing it.
					errSpinnerSelect(spCards, "No card to be debited");
					return;
				}
				transfer.setACard(card);
				transfer.setChkInv(true);
				transfer.setChkTerms(true);
				// The completed transfer goes to a WUTask with code 3. The invoice and terms flags
				// above are set to true without a user choice.
				WUTask task = new WUTask(act, this, 3);
				task.execute(transfer);
			}
		}
	}

	/**
	 * Returns true only when the country spinner is past its prompt. The spinner argument only
	 * supplies the text of its first item for the error dialog.
	 */
	private boolean validateSpinner(Spinner spinner) {
		boolean validate;
		if (spCountry.getSelectedItemPosition() > 0) {
			validate = true;
		} else {
			validate = false;
			errSpinnerSelect(spCountry, (String) spinner.getItemAtPosition(0));
		}
		return validate;
	}

	/**
	 * Shows a modal error whose message is the TransF translation of mesg. Pressing OK moves focus
	 * back to the given spinner.
	 */
	private void errSpinnerSelect(final Spinner spinner, String mesg) {
		AlertDialog alertDialog = new AlertDialog.Builder(act).create();
		alertDialog.setTitle(new TransF(act).getS("Error"));
		alertDialog.setMessage(new TransF(act).getS(mesg));
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				spinner.requestFocus();
			}
		});
		alertDialog.show();
	}

	private void showTrMName(boolean isShow) {
		if (isShow) {
			trMName.setVisibility(View.VISIBLE);
		} else {
			trMName.setVisibility(View.GONE);
		}
	}

	/**
	 * Showing the region row is deferred: a WUTask with code 1 gets the country id and caption,
	 * and setRegions is what makes the row visible. Hiding happens at once and hides the city row
	 * too.
	 */
	private void showTrStates(boolean isShow, String caption, String countryId) {
		if (isShow) {
			WUTask task = new WUTask(act, this, 1);
			task.execute(countryId, caption);
		} else {
			trStates.setVisibility(View.GONE);
			trCity.setVisibility(View.GONE);
		}
	}

	/**
	 * Replaces the region list and spinner contents, then reveals the region and city rows under
	 * the given caption. The prompt depends on the caption: the translated "Region:" that
	 * choiseCountry passes for UA gives "Select region", while any other caption, as for US and
	 * MX, gives "Select state".
	 */
	public void setRegions(List<Region> regs, String caption) {
		this.regions = regs;

		String[] rnames = new String[regions.size() + 1];
		rnames[0] = (new TransF(act).getS("Region") + ":").equals(caption) ? new TransF(
				act).getS("Select region") : new TransF(act)
				.getS("Select state");
		for (int i = 0; i < regions.size(); i++) {
			Region region = regions.get(i);
			rnames[i + 1] = region.getRegionName();
		}
		ArrayAdapter<String> aa = new ArrayAdapter<String>(act,
				android.R.layout.simple_spinner_item, rnames);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spState.setAdapter(aa);
		trStates.setVisibility(View.VISIBLE);
		trCity.setVisibility(View.VISIBLE);
		tState.setText(caption);
	}

	/**
	 * Position 0, the prompt, is ignored. For a real country it shows the info link and resets
	 * oriCcy to "USD". It then asks for regions for UA, US and MX or hides those rows otherwise,
	 * and finally loads the payout currencies.
	 */
	private void choiseCountry(int indx) throws Exception {
		if (indx > 0) {
			tCountryInfo.setVisibility(View.VISIBLE);
			Country country = countries.get(indx - 1);

			oriCcy = "USD";

			if (country.getCountryId().equals("UA")) {
				showTrStates(true, new TransF(act).getS("Region") + ":",
						country.getCountryId());
			} else if (country.getCountryId().equals("US")) {
				showTrStates(true, new TransF(act).getS("State of recipient")
						+ ":", country.getCountryId());
			} else if (country.getCountryId().equals("MX")) {
				showTrStates(true, new TransF(act).getS("State of recipient")
						+ ":", country.getCountryId());
			} else {
				showTrStates(false, null, null);
			}
			// UA gets a fixed one-item UAH list filled in place. Other countries send their id to
			// a WUTask with code 2, and spCcy keeps its previous contents until setCurrencies is
			// called.
			if (country.getCountryId().equals("UA")) {
				if (UserData.bank == Bank.PB) {
					oriCcy = "UAH";
				}
				currencies = new ArrayList<Currency>();
				Currency uah = new Currency();
				uah.setCode("UAH");
				uah.setName("Гривна");
				currencies.add(uah);
				setCurrencies(currencies);
			} else {
				WUTask task = new WUTask(act, this, 2);
				task.execute(country.getCountryId());
			}
		}
	}

	/**
	 * Replaces the currency list and the spinner with one name per currency, in list order, and
	 * enables the spinner. An empty list leaves an enabled spinner with no items.
	 */
	public void setCurrencies(List<Currency> currs) {
		currencies = currs;
		String[] names = new String[currencies.size()];
		for (int i = 0; i < currencies.size(); i++) {
			Currency ccy = currencies.get(i);
			names[i] = ccy.getName();
		}
		ArrayAdapter<String> aa = new ArrayAdapter<String>(act,
				android.R.layout.simple_spinner_item, names);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spCcy.setAdapter(aa);
		spCcy.setEnabled(true);
	}

	/**
	 * Index 1 ("Latin-American") shows the mother's name row and relabels the last name as the
	 * father's name. Index 0 hides that row and restores "Surname".
	 */
	private void choiseFioType(int indx) {
		showTrMName(indx == 1 ? true : false);
		tLastName
				.setText(indx == 0 ? new TransF(act).getS("Surname") + ":"
						: new TransF(act).getS("Name of father") + ":");
		fioType = indx == 0 ? "D" : "M";
	}

	/**
	 * Returns the four characters after the first "(*" in the item's text. For example, "Card
	 * (*1234)" gives "1234". A null item, a text without "(*" or a string too short for
	 * substring ends in a printed exception and returns "".
	 */
	private String getCard(Object aselectedItem, String message) {
		String acard = "";

		try {
			if (aselectedItem==null){
				throw new Exception(message);
			}
			String sacard = aselectedItem.toString();
			if (sacard.indexOf("(*") < 0) {
				throw new Exception(message);
			}
			// Adds 2 to skip the "(*" marker. For "Card (*1234)", indexOf gives 5, start is 7 and
			// substring(7, 11) is "1234".
			int start = sacard.indexOf("(*") + 2;
			acard = sacard.substring(start, start+4);

		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}

		return acard;
	}
}
