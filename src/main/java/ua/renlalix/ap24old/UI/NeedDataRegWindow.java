/*
 * Collects personal data for registration and hands it to a Registrator task. constructUI reads
 * the bank code stored under bank_name and always shows surname, name and second name fields; for
 * "PB" or "GE" it adds passport series and number fields with per-bank length limits. doNext
 * validates the form, packs the values into the params map under the keys bank, name, surname,
 * secName and, for those two banks, serPass and numPass, then starts the Registrator with needFlag
 * passed through.
 */
package ua.renlalix.ap24old.UI;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.HashMap;

import ua.renlalix.ap24old.tasks.Registrator;
import ua.renlalix.ap24old.texts.LoginTransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.Validator;

/**
 * Cîçäåòü ïîëüçîâàòåëÿ
 *
 */
public class NeedDataRegWindow extends LoginWindowBased{
	
	/** //Ôëàã, êîòîðûé ïðîâåðÿåò ñë. çâåíèåì èëè íåò*/
	private boolean needFlag = false;

	
	/*** UI */

	private TextView tsurname;
	/**
	 * Each label is kept next to its field because Validator receives them as label and field
	 * pairs.
	 */
	private EditText esurname;
	
	private TextView tname;
	private EditText ename;
	
	private TextView tsecName;
	private EditText esecName;
	
	/**
	 * The passport labels and fields are created only when bank is "PB" or "GE" and stay null
	 * otherwise; doNext reads them only in that same case.
	 */
	private TextView tnumPass;
	private EditText enumPass;
	
	private TextView tserPass;
	private EditText eserPass;
	/** Áàíê */
	private String bank;
	
	/**
	 * Rebuilt on each doNext call that passes the name checks, so values from an earlier attempt
	 * never carry over.
	 */
	private HashMap<String, String> params;

	/**
	 * needFlag is not used by this window except to be passed unchanged to Registrator.
	 */
	public NeedDataRegWindow(Activity act, Window parent, boolean needFlag) {
		super(act, parent);
		this.needFlag = needFlag;
	}
	
	@Override
	protected View constructUI() {
		//ðåôåðåíñ íà áàíê
		SharedPreferences preferences = act.getSharedPreferences(
		"bank_data", Activity.MODE_PRIVATE);
		// bank is null when the key is missing, as after LoginWindow clears it; then only the
		// three name rows are built.
		bank = preferences.getString("bank_name", null);
		
		ScrollView scroll = new ScrollView(act);
		LinearLayout main = new LinearLayout(act);
		main.setOrientation(LinearLayout.VERTICAL);
		main.addView(getHeader(act));
		
		// "Ïîëíîå ÔÈÎ"
		TableLayout tl = new TableLayout(act);
		// Labels are in column 0 and fields in column 1, which stretches and shrinks to take the
		// remaining width.
		tl.setColumnStretchable(1, true);
		tl.setColumnShrinkable(1, true);
		

		
	  TableRow tableRow = new TableRow(act);
		tableRow.setPadding(0, 5, 0, 0);
						
						//Ôàìèëèÿ
						tsurname = new TextView(act);
						tsurname.setGravity(Gravity.LEFT);
						tsurname.setTextColor(Color.WHITE);
						tsurname.setTextSize(16);
						tsurname.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
						tsurname.setPadding(5, 0, 5, 0);
						tsurname.setText((new LoginTransF(act)).getS("Surname") + ":");
								
					tableRow.addView(tsurname, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
									
						// ïîëå äëÿ âõîäà 
						esurname = new EditText(act);
						esurname.setGravity(Gravity.FILL_HORIZONTAL);
						esurname.setSingleLine(true);
						esurname.setInputType(InputType.TYPE_CLASS_TEXT);
					tableRow.addView(esurname, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

				
			 tl.addView(tableRow, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			 
			 
			    tableRow = new TableRow(act);
				tableRow.setPadding(0, 5, 0, 0);

						//Èìÿ
						tname = new TextView(act);
						tname.setGravity(Gravity.LEFT);
						tname.setTextColor(Color.WHITE);
						tname.setTextSize(16);
						tname.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
						tname.setPadding(5, 0, 5, 0);
						tname.setText((new LoginTransF(act)).getS("Name") + ":");
								
					tableRow.addView(tname, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			
						ename = new EditText(act);
						ename.setGravity(Gravity.FILL_HORIZONTAL);
						ename.setSingleLine(true);
						ename.setInputType(InputType.TYPE_CLASS_TEXT);
					tableRow.addView(ename, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

				
			 tl.addView(tableRow, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			 
			 
			 tableRow = new TableRow(act);
				tableRow.setPadding(0, 5, 0, 0);
						
						//Îò÷åñòâî
						tsecName = new TextView(act);
						tsecName.setGravity(Gravity.LEFT);
						tsecName.setTextColor(Color.WHITE);
						tsecName.setTextSize(16);
						tsecName.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
						tsecName.setPadding(5, 0, 5, 0);
						tsecName.setText((new LoginTransF(act)).getS("Second name") + ":");
								
					tableRow.addView(tsecName, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
									
						// ïîëå äëÿ âõîäà 
						esecName = new EditText(act);
						esecName.setGravity(Gravity.FILL_HORIZONTAL);
						esecName.setSingleLine(true);
						esecName.setInputType(InputType.TYPE_CLASS_TEXT);
					tableRow.addView(esecName, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

				
			 tl.addView(tableRow, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

			// Passport rows appear only for these two bank codes; the comparison is
			// case-sensitive, so "pb" gets the short form.
			if("PB".equals(bank) || "GE".equals(bank)){
			 tableRow = new TableRow(act);
				tableRow.setPadding(0, 5, 0, 0);
						
						//Ñåðèÿ ïàñïîðòà
						tserPass = new TextView(act);
						tserPass.setGravity(Gravity.LEFT);
						tserPass.setTextColor(Color.WHITE);
						tserPass.setTextSize(16);
						tserPass.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
						tserPass.setPadding(5, 0, 5, 0);
						tserPass.setText((new LoginTransF(act)).getS("Series of passport") + ":");
								
					tableRow.addView(tserPass, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
									
						// ïîëå äëÿ âõîäà 
						eserPass = new EditText(act);
						eserPass.setGravity(Gravity.FILL_HORIZONTAL);
						eserPass.setSingleLine(true);
						if("PB".equals(bank) || "GE".equals(bank)){
							eserPass.setInputType(InputType.TYPE_CLASS_TEXT);
						}else{
							eserPass.setInputType(InputType.TYPE_CLASS_NUMBER);
						}
						
					tableRow.addView(eserPass, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

				
			 tl.addView(tableRow, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			 
			    tableRow = new TableRow(act);
				tableRow.setPadding(0, 5, 0, 0);
						
						//Íîìåð ïàñïîðòà
						tnumPass = new TextView(act);
						tnumPass.setGravity(Gravity.LEFT);
						tnumPass.setTextColor(Color.WHITE);
						tnumPass.setTextSize(16);
						tnumPass.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
						tnumPass.setPadding(5, 0, 5, 0);
						tnumPass.setText((new LoginTransF(act)).getS("Number of passport") + ":");
								
					tableRow.addView(tnumPass, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
									
						// ïîëå äëÿ âõîäà 
						enumPass = new EditText(act);
						enumPass.setGravity(Gravity.FILL_HORIZONTAL);
						enumPass.setSingleLine(true);
						// Number keyboard for the passport number; the series field keeps a text
						// keyboard.
						enumPass.setInputType(InputType.TYPE_CLASS_NUMBER);
					tableRow.addView(enumPass, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

						// Length limits are applied here, after both passport fields exist,
						// because the method sets filters on each of them.
						LimitingLengthOfTheFields();
				
			 tl.addView(tableRow, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			}
			
		main.addView(tl, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	
		
		
		// All columns stretch, so the single register button spans the full width.
		TableLayout lButtons = new TableLayout(act);
			lButtons.setStretchAllColumns(true);
		
		TableRow row = new TableRow(act);
		row.setPadding(0, 0, 0, 5);	
		
			// "Ðåãèñòðàöèÿ"
			Button rbutton = new Button(act);
			rbutton.setText(new LoginTransF(act).getS("Register"));
			rbutton.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	        rbutton.setOnClickListener(new OnClickListener(){
				public void onClick(View v) {
					doNext();
				}
			});
	        
	    row.addView(rbutton, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	        
		lButtons.addView(row, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);		
		main.addView(lButtons, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		scroll.addView(main, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		
		return scroll;
	}

	
	/** Ïðîâåðêà çàïîëíåíèíîñòè ïîëåé è ïåðåõîä íà ñë. îêíî */
	private void doNext() {
		
		// The three name fields must be non-empty, checked in the order name, surname, second
		// name; && stops at the first failing check.
		if(Validator.validateEmptyField(act, new Object[]{tname, ename}) &&
		   Validator.validateEmptyField(act, new Object[]{tsurname, esurname}) &&
		   Validator.validateEmptyField(act, new Object[]{tsecName, esecName})
		){
		//ÏÎËÎÆÈÒÜ ÂÑÅ ÂÂÅÄÅÍÍÎÅ â ÏÀÐÀÌÅÒÐÛ
		params = new HashMap<String, String>();
		// bank may be null here; HashMap accepts a null value, so the key is still present.
		params.put("bank", bank);
		
		String name = ename.getText().toString();
		params.put("name", name);
		
		String surname = esurname.getText().toString();
		params.put("surname", surname);
			
		String secName = esecName.getText().toString();
		params.put("secName", secName);
		
		// Banks other than PB and GE register with names only.
		if(!"PB".equals(bank) && !"GE".equals(bank)){
			
			new Registrator(act, this, params, needFlag).execute();
		}else if(Validator.validateEmptyField(act, new Object[]{tserPass, eserPass}) && 
				 Validator.validateEmptyField(act, new Object[]{tnumPass, enumPass}) &&
				 Validator.validateMinLengthField(act, new Object[]{tnumPass, enumPass}, 6)){
			
			// only PB requires a two-character passport series
			if("PB".equals(bank)){
				// With the series field capped at 2 characters this means exactly two, e.g. "AB";
				// GE skips it, its series field holding at most one character.
				if(!Validator.validateMinLengthField(act, new Object[]{tserPass, eserPass}, 2)){
					// Returning leaves the form open with nothing sent.
					return;
				}
			}	
			
				// Reaching here for PB means the number met the minimum of 6 under a cap of 6, so
				// it is exactly six characters; for GE it is six or seven.
				String serPass = eserPass.getText().toString();
				params.put("serPass", serPass);
				
				String numPass = enumPass.getText().toString();
				params.put("numPass", numPass);
				
				// The full params, names plus passport series and number, go to the Registrator.
				new Registrator(act, this, params, needFlag).execute();
			 }
				 
		}
	  }
	
	/** Îãðàíè÷åíèå äëèíû ïîëåé */
	private void LimitingLengthOfTheFields(){
		
		try {
		// Passport number cap: 7 characters for GE, 6 for any other bank.
		if("GE".equals(bank)){
			InputFilter[] FilterArray = new InputFilter[1];
			FilterArray[0] = new InputFilter.LengthFilter(7);			
			enumPass.setFilters(FilterArray);
		}else{
			InputFilter[] FilterArray = new InputFilter[1];
			FilterArray[0] = new InputFilter.LengthFilter(6);			
			enumPass.setFilters(FilterArray);
		}
		
		// Series cap: 2 for PB, 1 for GE, 4 otherwise; each setFilters call replaces the field's
		// earlier filters.
		if("PB".equals(bank)){
			InputFilter[] sFilterArray = new InputFilter[1];
			sFilterArray[0] = new InputFilter.LengthFilter(2);			
			eserPass.setFilters(sFilterArray);
		}else if("GE".equals(bank)){
			InputFilter[] sFilterArray = new InputFilter[1];
			sFilterArray[0] = new InputFilter.LengthFilter(1);			
			eserPass.setFilters(sFilterArray);
		}else{
			InputFilter[] sFilterArray = new InputFilter[1];
			sFilterArray[0] = new InputFilter.LengthFilter(4);			
			eserPass.setFilters(sFilterArray);
		}
		} catch (Exception e) {
		}
	}

}
