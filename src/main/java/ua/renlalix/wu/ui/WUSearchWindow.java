package ua.renlalix.wu.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.wu.R;
import ua.renlalix.wu.model.Country;
import ua.renlalix.wu.model.WUTransfer;
import ua.renlalix.wu.task.WUTask;

public class WUSearchWindow extends Window {

	private Spinner spCountry;
	private Spinner spCards;
	private TextView tCountry;
	private TextView tAmt;
	private Spinner spCcy;
	private TextView tMTCN;
	private EditText eMTCN;
	private EditText eAmt;

	/**
	 * Saved spinner positions. Position 0 of the country spinner is the "Select country"
	 * placeholder, so 0 means nothing to restore.
	 */
	private int indxCard;
	private int indxCountry;
	private int indxCcy;
	/**
	 * Saved MTCN and amount texts, empty until the first successful Continue.
	 */
	private String sMTCN = "";
	private String sAmt = "";
	
	/**
	 * Country spinner position i maps to countries.get(i - 1) because position 0 is the
	 * placeholder.
	 */
	private List<Country> countries;
	private boolean inited;
	
	public WUSearchWindow(List<Country> countries, Activity act, Window parent) {
		super(act, parent);
		this.countries = countries;
	}
	
	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);

		rez.addView(UIFactory.createSimpleHeader(act, "", R.drawable.wu,
				new TransF(act).getS("Please, select senders country, payment currence, specify MTCN, payment sum, card to receive funds and press \"Continue\".")));
		
		tCountry = new TextView(act);
		tCountry.setText(new TransF(act).getS("Country of sender") + ":");
		tCountry.setWidth(120);
		tCountry.setPadding(5, 0, 0, 5);
		tCountry.setGravity(Gravity.CENTER_VERTICAL);
		rez.addView(tCountry);
		spCountry = new Spinner(act);
		
		// One extra slot for the placeholder, e.g. 3 countries give 4 entries with "Select
		// country" at position 0.
		String[] cnames = new String[countries.size()+1];
		cnames[0] = new TransF(act).getS("Select country");
		for (int i = 0; i < countries.size(); i++){
			Country country = countries.get(i);
			cnames[i+1] = country.getCountryName();
		}
		ArrayAdapter<String> aa = new ArrayAdapter<String>(act,android.R.layout.simple_spinner_item, cnames); 
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		spCountry.setAdapter(aa);
		// Only a real saved country is restored; position 0 is already the default.
		if (indxCountry > 0) {
			spCountry.setSelection(indxCountry);
		}
		// The listener is attached after setSelection, and every selection, including the restored
		// one, goes through choiseCountry; its exceptions are only printed.
		spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, final View v,
					int indx, long id) {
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
		
		TableLayout tbl = new TableLayout(act);
		tbl.setPadding(0, 10, 0, 0);
		tbl.setColumnStretchable(1, true);
		tbl.setColumnShrinkable(1, true);
		tbl.setColumnStretchable(2, true);
		
		TableRow trCur = new TableRow(act);
		TextView tCur = new TextView(act);
		tCur.setText(new TransF(act).getS("Currency enrollment") + ":");
		tCur.setSingleLine(false);
		tCur.setPadding(5, 0, 0, 5);
		tCur.setGravity(Gravity.CENTER_VERTICAL);
		trCur.addView(tCur);
		spCcy = new Spinner(act);
		// The currency spinner starts with a single placeholder entry and stays disabled until
		// choiseCountry loads real currencies.
		ArrayAdapter<String> aac = new ArrayAdapter<String>(act,android.R.layout.simple_spinner_item, new String[] {new TransF(act).getS("")}); 
		aac.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spCcy.setAdapter(aac);
		spCcy.setEnabled(false);
		
		trCur.addView(spCcy);
		tbl.addView(trCur, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		TableRow trMTCN = new TableRow(act);
		tMTCN = new TextView(act);
		tMTCN.setText("MTCN:");
		tMTCN.setPadding(5, 0, 0, 5);
		tMTCN.setGravity(Gravity.FILL_VERTICAL);
		trMTCN.addView(tMTCN);
		eMTCN = new EditText(act);
		eMTCN.setSingleLine(true);
		// The 10-character cap here and the minimum length of 10 in doContinue together require an
		// MTCN of exactly 10 characters.
		eMTCN.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
		eMTCN.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		eMTCN.setText(sMTCN);
		trMTCN.addView(eMTCN);
		
		tbl.addView(trMTCN, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		TableRow trAmt = new TableRow(act);
		LinearLayout llAmt = new LinearLayout(act);
		llAmt.setOrientation(LinearLayout.VERTICAL);
		tAmt = new TextView(act);
		tAmt.setText(new TransF(act).getS("Amount of transfer") + ":");
		tAmt.setPadding(5, 0, 0, 5);
		llAmt.addView(tAmt);
		TextView tAmtDesc = new TextView(act);
		tAmtDesc.setText("+/- 10%");
		tAmtDesc.setTextSize(9);
		tAmtDesc.setPadding(5, 0, 0, 5);
		tAmtDesc.setGravity(Gravity.LEFT);
		llAmt.addView(tAmtDesc);
		trAmt.addView(llAmt);
		eAmt = new EditText(act);
		eAmt.setSingleLine(true);
		eAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		eAmt.setText(sAmt);
		trAmt.addView(eAmt);
		tbl.addView(trAmt, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		rez.addView(tbl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		rez.addView(UIFactory.createImgLine(act));
		TextView tCard = new TextView(act);
		tCard.setText(new TransF(act).getS("To card") + ":");
		tCard.setPadding(5, 5, 0, 5);
		rez.addView(tCard);
		spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("To card"), null, false, true, false, false, true);
		// Restores the saved card position from the previous Continue, if it is above 0.
		if (indxCard > 0) {
			spCards.setSelection(indxCard);
		}
		rez.addView(spCards, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rez.addView(UIFactory.createImgLine(act));

		rez.addView(UIFactory.createImgLine(act));
		
		
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		Button button = new Button(act);
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doContinue();
			}
		});
		button.setText(new TransF(act).getS("Continue"));
		buttons.addView(button);
		rez.addView(buttons);
		rez.addView(UIFactory.createImgLine(act));
		

		sw.addView(rez);
		// Marks the widgets as built, which lets choiseCountry restore the saved currency
		// position.
		inited = true;

		return sw;
	}
	
	/**
	 * Called only from doContinue, right before the task starts, so the values survive a rebuild
	 * of the UI.
	 */
	private void saveVariables() {
		indxCard = spCards.getSelectedItemPosition();
		indxCountry = spCountry.getSelectedItemPosition();
		indxCcy = spCcy.getSelectedItemPosition();
		sMTCN = eMTCN.getText().toString(); 
		sAmt = eAmt.getText().toString();
	}
	
	/**
	 * Checks run in order: country chosen, amount and MTCN not empty, MTCN at least 10 characters,
	 * then a card present. The task starts only if all pass.
	 */
	private void doContinue() {
		if (spCountry.getSelectedItemPosition() > 0) {
			if (Validator.validateEmptyField(act, new View[] {tAmt, eAmt, tMTCN, eMTCN}) &&
					Validator.validateMinLengthField(act, new View[] {tMTCN, eMTCN}, 10)){
				WUTransfer transfer = new WUTransfer();
				transfer.setMTCN(eMTCN.getText().toString());
				// Shifts by one to skip the placeholder, e.g. spinner position 1 is
				// countries.get(0).
				Country country = countries.get(spCountry.getSelectedItemPosition()-1); 
				transfer.setSenCountryId(country.getCountryId());
				transfer.setCcy(spCcy.getSelectedItem().toString());
				transfer.setAmt(eAmt.getText().toString());
				HideKeyboard.hideSoftKeyboard(act, eAmt);
				// Without a selected card an error dialog is shown and the method returns before
				// state is saved or the task runs.
				if (spCards.getSelectedItem() == null) {
					AlertDialog cardDialog = new AlertDialog.Builder(act).create();
					cardDialog.setTitle(new TransF(act).getS("Error"));
					cardDialog.setMessage(new TransF(act).getS("No card to be debited"));
					cardDialog.setButton("OK", (DialogInterface.OnClickListener) null);
					cardDialog.show();
					return;
				}
				// The item is non-null here because of the check above, so getCard takes the card
				// digits from its text.
				String card = getCard(spCards.getSelectedItem(), new TransF(act).getS("No card to be debited"));
				transfer.setACard(card);
				// State is saved before execute so the entered values are kept when the form is
				// rebuilt.
				saveVariables();
				WUTask task = new WUTask(act, this, 6);
				task.execute(transfer);
			}
		} else {
			// No country chosen: the OK button moves focus back to the country spinner.
			AlertDialog alertDialog = new AlertDialog.Builder(act).create();
			alertDialog.setTitle(new TransF(act).getS("Error"));
			alertDialog.setMessage(new TransF(act).getS("Select country"));
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					spCountry.requestFocus();
				}
			});
			alertDialog.show();
		}
	}
	
	/**
	 * Position 0 (the placeholder) leaves the currency spinner untouched. For a country whose id
	 * is "UA" the list is UAH, USD, EUR; every other country gets USD, EUR.
	 */
	private void choiseCountry(int indx) throws Exception{
		if (indx > 0) {
			Country country = countries.get(indx-1);
			String[] currencies = null;
			if (country.getCountryId().equals("UA")) {
				currencies = new String[] {"UAH", "USD", "EUR"};
			} else {
				currencies = new String[] {"USD", "EUR"};
			}
			ArrayAdapter<String> aa = new ArrayAdapter<String>(act,android.R.layout.simple_spinner_item, currencies); 
			aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// Setting a new adapter drops the old selection, so the first currency becomes the
			// default unless the saved position is restored below.
			spCcy.setAdapter(aa);
			
			// indxCcy is a position in the list built for the saved country, so it is restored
			// only when that same country is chosen. inited is set only at the end of constructUI.
			if (inited && indxCcy > 0 && indx == indxCountry) {
				spCcy.setSelection(indxCcy, false);
			}
			spCcy.setEnabled(true);		
		}
	}
	
	// Takes the four card digits that follow "(*" in the spinner item text
	private String getCard(Object selectedItem, String message) {
		// Returns an empty string when the item is null or substring throws; the exception is
		// printed. Example: "Visa (*1234)" gives indexOf 5, start 7, and substring(7, 11) =
		// "1234".
		String acard = "";
	
		try {
			if(selectedItem == null ){
				throw new Exception(message);
			}
			String sacard = selectedItem.toString();
			int start = sacard.indexOf("(*") + 2;
			acard = sacard.substring(start, start+4);
		} catch (Exception ex) {
			ex.printStackTrace(System.err);		
		}
		
		return acard;
	}

}
