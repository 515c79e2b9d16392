/*
 * Turns a compact option string into a payment form. The constructor cuts the string into
 * ';'-terminated parts, getUI turns each part into a UIComponent, and drawUI renders those
 * components as labelled edit fields and spinners, followed by a fixed sum, amount-range and card
 * block. Each input view is tagged with its component id, or with "sum" or "card", and the static
 * getUiValByType reads a value back from such a view. The activity and the correctness flag are
 * static, so every instance shares them, and they follow the most recent constructor or setter
 * call.
 */
package ua.renlalix.communalru.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.communalru.R;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.cyvazo.communalru.model.Customer;
import ua.cyvazo.communalru.model.Option;
import ua.cyvazo.communalru.model.UIComponent;

public class GuiBuider {
	private String 			guiOptions;
	private boolean 		parsing;
	private List<String>	guiAll; 
	/**
	 * getUiValByType only ever sets this to false. It therefore reads true only after
	 * setCorrectValues(true), provided no edit field has failed validation since then.
	 */
	private static boolean	isCorrectValues = false;
	private Customer 		cust;
	private static Activity			act;
	private List<UIComponent> guiComponents;
	public GuiBuider(String guiOptions, Activity act, Customer cust) {
		super();
		this.setGuiOptions(guiOptions);
		this.act = act;
		this.cust = cust;
		this.parsing = false;
		this.guiAll = new ArrayList<String>();
		// split the option string into ';'-terminated parts
		while (!parsing && guiOptions.indexOf(";") >= 0) {
			String guiPart = "";
			// Each part keeps its trailing ';', which getUI later strips, and any text after the
			// last ';' never becomes a part. For example,
			// "text:acc:account;select:m:month:1=Jan,2=Feb;" yields "text:acc:account;" and
			// "select:m:month:1=Jan,2=Feb;".
			guiPart = guiOptions.substring(0, guiOptions.indexOf(";")+1);
			guiAll.add(guiPart);
			Log.v("gui parts",guiPart);
			guiOptions = guiOptions.substring(guiOptions.indexOf(";")+1,  guiOptions.length());
			// getUI reprocesses every part collected so far, so when the loop ends guiComponents
			// holds one component per part, in the same order.
			getUI();
		}
		
		
	}
	
	/**
	 * Builds a fresh component list from guiAll. Each part is split on ':' into type, id, name
	 * and, for selects, options, indexed by the GuiUtil PART_ constants. A part of any other type
	 * is still added, with no type set, and drawUI skips it.
	 */
	public void getUI() {
		UIComponent component; 
		guiComponents = new ArrayList<UIComponent>();
		for (String guiPart : guiAll) {
			component = new UIComponent();
			String[] guiPartDecomposed = guiPart.split(":");
			// The name field must be non-empty or substring(0, 1) throws. Its first letter is
			// uppercased, so "account;" becomes "Account;".
			String firstSmb = guiPartDecomposed[GuiUtil.PART_NAME].substring(0, 1);
			String otherSmb = guiPartDecomposed[GuiUtil.PART_NAME].substring(1, guiPartDecomposed[GuiUtil.PART_NAME].length());
			guiPartDecomposed[GuiUtil.PART_NAME] = firstSmb.toUpperCase()+otherSmb;
			if (guiPartDecomposed[GuiUtil.PART_TYPE].equals(GuiUtil.TYPE_EDIT)) {
				component.setUi_type(GuiUtil.TYPE_EDIT);
				component.setUi_id(guiPartDecomposed[GuiUtil.PART_ID]);
				// In an edit part the name is the last field and still ends in ';', so one
				// character is dropped: "Account;" becomes "Account".
				component.setUi_label(guiPartDecomposed[GuiUtil.PART_NAME].substring(0, guiPartDecomposed[GuiUtil.PART_NAME].length() - 1));						
			}
			if (guiPartDecomposed[GuiUtil.PART_TYPE].equals(GuiUtil.TYPE_SELECT)) {
				component.setUi_type(GuiUtil.TYPE_SELECT);
				component.setUi_id(guiPartDecomposed[GuiUtil.PART_ID]);
				component.setUi_label(guiPartDecomposed[GuiUtil.PART_NAME]);
				List<Option> options = new ArrayList<Option>();
				// Options are comma-separated value=name pairs, and each pair needs an '=' or
				// optionValName[1] throws. For "1=Jan,2=Feb;" the values are "1" and "2", and the
				// last name "Feb;" becomes "Feb " because its ';' turns into a space.
				String[] guiSelectDecomposed = guiPartDecomposed[GuiUtil.PART_OPTIONS].split(","); 
				for (int i = 0; i < guiSelectDecomposed.length; i++) {
					Option option = new Option();
					String[] optionValName = guiSelectDecomposed[i].split("=");
					option.setOption_val(optionValName[0]);
					option.setOption_name(optionValName[1].replace(';',' '));
					options.add(option);
					Log.v("option = ", option.getOption_name());
				}						
				component.setUi_options(options);
			}
			guiComponents.add(component);
		}
		
		
	
	}

	/**
	 * Needs guiComponents to be built first; the constructor does this only when the string
	 * contains a ';'. Components are stacked vertically in list order, with the payment block
	 * always last.
	 */
	public View drawUI() {
		LinearLayout rez = new LinearLayout(act);
		rez.setFocusableInTouchMode(true);
		rez.setOrientation(LinearLayout.VERTICAL);
		for (UIComponent component : guiComponents) {
			if (component.getUi_type()!=null) {
				if (component.getUi_type().equals(GuiUtil.TYPE_EDIT)) {
					rez.addView(addEditText(component.getUi_id(), component.getUi_label()));
				}
				if (component.getUi_type().equals(GuiUtil.TYPE_SELECT)) {
					rez.addView(addSpinnerElement(component.getUi_id(), component.getUi_label(), component.getUi_options()));
				}
				if (component.getUi_type().equals(GuiUtil.TYPE_CONST)) {
				}
			}
		}	
		rez.addView(paySummLayout());
		return rez;
	}

	public List<UIComponent> getGuiComponents() {
		return guiComponents;
	}

	public void setGuiComponents(List<UIComponent> guiComponents) {
		this.guiComponents = guiComponents;
	}
	
	/**
	 * Returns a bold white label above a single-line edit field. The component id is set as the
	 * tag on the field itself, not on the wrapper.
	 */
	private View addEditText(String id, String name) {
		LinearLayout rezIN = new LinearLayout(act);
		rezIN.setPadding(5, 0, 5, 0);
		rezIN.setOrientation(LinearLayout.VERTICAL);
		TextView tCatText = new TextView(act);
		tCatText.setText(name);
		tCatText.setTextColor(Color.WHITE);
		tCatText.setPadding(5, 5, 5, 5);
		tCatText.setTextSize(16);
		tCatText.setFocusable(false);
		tCatText.setGravity(8);
		tCatText.setTypeface(Typeface.DEFAULT_BOLD);
		rezIN.addView(tCatText);
		EditText tOptionEdit = new EditText(act);
		tOptionEdit.setText("");
		tOptionEdit.setSingleLine(true);
		tOptionEdit.setTag(id);
		tOptionEdit.setPadding(5, 5, 5, 5);
		tOptionEdit.setFocusable(true);
		tOptionEdit.setGravity(Gravity.LEFT);
		rezIN.addView(tOptionEdit);
		return rezIN;
			
	}
	
	/**
	 * Uses the same label-above-input layout as addEditText. The spinner's items come from options
	 * in list order, so a selected position indexes straight back into the component's option
	 * list.
	 */
	private View addSpinnerElement (String id, String name, List<Option> options) {
		LinearLayout rezIN = new LinearLayout(act);
		rezIN.setPadding(5, 0, 5, 0);
		rezIN.setOrientation(LinearLayout.VERTICAL);
		TextView tCatText = new TextView(act);
		tCatText.setText(name);
		tCatText.setTextColor(Color.WHITE);
		tCatText.setPadding(5, 5, 5, 10);
		tCatText.setTextSize(16);
		tCatText.setFocusable(false);
		tCatText.setGravity(Gravity.LEFT);
		tCatText.setTypeface(Typeface.DEFAULT_BOLD);
		rezIN.addView(tCatText);
		Spinner spOptionsSelector = new Spinner(act);
		Log.v("Opsize = ", Integer.toString(options.size()));
		ArrayAdapter aOptions = new ArrayAdapter(act, android.R.layout.simple_spinner_item, options.toArray());
		aOptions.setDropDownViewResource(ua.renlalix.communalru.R.layout.spinner_item);
		spOptionsSelector.setAdapter(aOptions);
		spOptionsSelector.setFocusable(true);
		spOptionsSelector.setPrompt(name);
		spOptionsSelector.setTag(id);
		spOptionsSelector.setOnItemSelectedListener(
				new Spinner.OnItemSelectedListener()
				{public void onItemSelected(AdapterView parent, View v, int position, long id) 
					{
					
					}
					public void onNothingSelected(AdapterView arg0) 
					{
					}
				});
		rezIN.addView(spOptionsSelector);
		return rezIN;		
	}

	/**
	 * Builds the fixed end of the form. First comes a row with the sum caption, an empty cell and
	 * the amount field. Below it are the customer's allowed amount range, then a card caption and
	 * a card spinner.
	 */
	private View paySummLayout() {
		TableLayout tl2 = new TableLayout(act);
	    tl2.setLayoutParams(new ViewGroup.LayoutParams(
	    					ViewGroup.LayoutParams.FILL_PARENT,
	    					ViewGroup.LayoutParams.FILL_PARENT));  
	    tl2.setFocusable(false);
	    // Column 2 is the amount field, the third child of the row, so it takes the spare width
	    // and is never shrunk.
	    tl2.setColumnStretchable(2, true);
	    tl2.setColumnShrinkable(2, false);
	    tl2.setPadding(5, 0, 5, 0);
	    TableRow tr2 = new TableRow(act);
	    tr2.setFocusable(false);
	    tr2.setLayoutParams(new ViewGroup.LayoutParams(
						    		ViewGroup.LayoutParams.FILL_PARENT,
						    		ViewGroup.LayoutParams.FILL_PARENT));
	    tr2.setPadding(0, 10, 0, 0);
	    TextView tSumm = new TextView(act);
	    tSumm.setFocusable(false);
	    tSumm.setGravity(Gravity.LEFT);
	    tSumm.setTypeface(Typeface.DEFAULT_BOLD);
	    tSumm.setPadding(5, 5, 5, 0);
	    tSumm.setText(new TransF(act).getS("Sum") + ":");
	    tr2.addView(tSumm);
	    TextView tFld = new TextView(act);
	    tFld.setGravity(Gravity.LEFT);
	    tFld.setTypeface(Typeface.DEFAULT_BOLD);
	    tFld.setPadding(5, 5, 5, 0);
	    tFld.setFocusable(false);
	    tFld.setText("");
	    tr2.addView(tFld);
	    EditText eSummaEdit = new EditText(act);
	    eSummaEdit.setGravity(Gravity.FILL_HORIZONTAL);
	    eSummaEdit.setSingleLine(true);
	    eSummaEdit.setFocusable(true);
	    eSummaEdit.setTag("sum");
	    // The length filter plus number-only input allow at most five digits, so 99999 is the
	    // largest amount that can be typed.
	    int maxLength = 5;
	    InputFilter[] FilterArray = new InputFilter[1];
	    FilterArray[0] = new InputFilter.LengthFilter(maxLength);
	    eSummaEdit.setFilters(FilterArray);      
	    eSummaEdit.setText("");
	    eSummaEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
	    eSummaEdit.addTextChangedListener(new TextWatcher() {
	    	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	    	}
	    	public void onTextChanged(CharSequence s, int start, int before, int count) {
	    	}
	    	public void afterTextChanged(Editable s) {
	    	}
	    });
	    tr2.addView(eSummaEdit);
	    tl2.addView(tr2);
	    TextView tWalletNote = new TextView(act);
	    tWalletNote.setGravity(Gravity.RIGHT);
	    tWalletNote.setText(new TransF(act).getS("From") + " " + cust.getCust_min_amount() + " "
	    		+ new TransF(act).getS("To") + " " + cust.getCust_max_amount() + " " + new TransF(act).getS("Rur"));
	    tWalletNote.setTextColor(Color.parseColor("#78c10c"));
	    tWalletNote.setTypeface(Typeface.DEFAULT_BOLD);
	    tWalletNote.setTextSize(12);
	    tWalletNote.setPadding(5, 0, 5, 0);
	    tl2.addView(tWalletNote);
	    TextView tCard = new TextView(act);
	    tCard.setTextSize(16);
	    tCard.setPadding(5, 10, 5, 10);
	    tCard.setTypeface(Typeface.DEFAULT_BOLD);
	    tCard.setGravity(Gravity.LEFT);
	    tCard.setText(new TransF(act).getS("From card") + ":");
	    tl2.addView(tCard);
	    Spinner cardsSpinner = new Spinner(act);
	    cardsSpinner = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, true, false, true);
	    cardsSpinner.setFocusable(true);
	    cardsSpinner.setTag("card");
	    tl2.addView(cardsSpinner);
	    return tl2;

	}

	public String getGuiOptions() {
		return guiOptions;
	}

	public void setGuiOptions(String guiOptions) {
		this.guiOptions = guiOptions;
	}

	/**
	 * Returns the typed text for an edit component, or the option value (not its display name) for
	 * a select. An edit that fails validation clears the shared flag, but its text is still
	 * returned. The view must match the type or the cast throws, and any other type yields "".
	 */
	public static String getUiValByType(UIComponent component, View v) {
		String result = "";	
		if (component.getUi_type().equals(GuiUtil.TYPE_EDIT)) {
			if (!Validator.validateEditField(act, new TransF(act).getS("Not all details was specified!"), new Object[]{(EditText) v})) {
				isCorrectValues = false ;
			}
			result = ((EditText) v).getText().toString();
		}
		if (component.getUi_type().equals(GuiUtil.TYPE_SELECT)) {
			int selectedIndex = ((Spinner)v).getSelectedItemPosition();			
			// This position lines up with ui_options because the spinner adapter was built from
			// that list in the same order. With "1=Jan,2=Feb", picking the second item returns
			// "2".
			result = component.getUi_options().get(selectedIndex).getOption_val();
		}	
		return result;		
	}

	public boolean isCorrectValues() {
		return isCorrectValues;
	}

	public void setCorrectValues(boolean isCorrectValues) {
		GuiBuider.isCorrectValues = isCorrectValues;
	}
}
