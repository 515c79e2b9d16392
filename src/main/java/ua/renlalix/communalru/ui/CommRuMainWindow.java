/*
 * Builds a scrolling form with a translated header, a category spinner filled from the static
 * categories list and a Next button. nextClick remembers the chosen spinner position in a
 * FormSaver, builds a GetCommRuCustAR for the chosen category and runs it through AccessController
 * with a CommRuCustOperation that receives this window. fillCustomers loads the static customers
 * list into spCustomer.
 */
package ua.renlalix.communalru.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.renlalix.communalru.R;
import ua.renlalix.communalru.opers.CommRuCustOperation;
import ua.renlalix.communalru.requests.GetCommRuCustAR;
import ua.renlalix.communalru.util.FormSaver;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.cyvazo.communalru.model.Category;

public class CommRuMainWindow extends Window {

    /**
     * Static data set outside this class; categories must be filled and non-empty before
     * constructUI and nextClick, since both read it.
     */
    public static List<Category> categories;
    public static List<Category> customers;

    public static final String ITEM_TITLE = "title";
    public static final String ITEM_CAPTION = "caption";
    
    /**
     * Returns a map with the title under ITEM_TITLE and the caption under ITEM_CAPTION.
     */
    public Map<String, ?> createItem(String title, String caption) {
        Map<String, String> item = new HashMap<String, String>();
        item.put(ITEM_TITLE, title);
        item.put(ITEM_CAPTION, caption);
        return item;
    }
    
    Spinner spCat;
    Spinner spCustomer;
    Spinner spCountry;
    /**
     * Created in nextClick; if the UI is built again after that, constructUI restores the spinner
     * to the saved position.
     */
    FormSaver saver;
    
    public CommRuMainWindow(Activity act, Window parent) {
        super(act, parent);
    }

    @Override
    protected View constructUI() {

    	// A ScrollView can hold only one direct child, so all content is nested inside rez, and
    	// rez is added last.
    	ScrollView sw = new ScrollView(act);
        ViewGroup.LayoutParams swParams = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        sw.setLayoutParams(swParams);
        sw.setBackgroundColor(Color.parseColor("#343434"));
        
        LinearLayout rez = new LinearLayout(act); 
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        rez.setLayoutParams(params);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        
        rez.addView(UIFactory.createSimpleHeader(act, 
        		new TransF(act).getS("Communal"), R.drawable.home_white, null));
        
        rez.setPadding(0, 0, 0, 0);        
        
        // Inner padded column for the label, spinner and button, which keeps them inset from the
        // full-width header.
        LinearLayout insideRez = new LinearLayout(act); 
        ViewGroup.LayoutParams insideParams = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        insideRez.setLayoutParams(insideParams);
        
        insideRez.setOrientation(LinearLayout.VERTICAL);
        insideRez.setPadding(5, 5, 5, 0);
        
        TextView tCatText = new TextView(act);
        tCatText.setText(new TransF(act).getS("Cathegory"));
        tCatText.setPadding(5, 5, 5, 5);
        tCatText.setTextSize(16);
        tCatText.setGravity(Gravity.LEFT);
        tCatText.setTypeface(Typeface.DEFAULT_BOLD);
        insideRez.addView(tCatText);
        
        spCat = new Spinner(act);
        spCat.setPrompt(new TransF(act).getS("Cathegory"));
        // Rows show each Category's toString text; the array is a snapshot, so later changes to
        // categories do not reach this adapter.
        ArrayAdapter catAdapter = new ArrayAdapter(act, android.R.layout.simple_spinner_item, categories.toArray());
        catAdapter.setDropDownViewResource(R.layout.spinner_item);
        spCat.setAdapter(catAdapter);
                
        // Restores the last chosen category when the form is rebuilt; otherwise the first category
        // is selected.
        if(saver!=null){
        	spCat.setSelection(saver.getSpinnerPosition());
        } 
        else{
        	spCat.setSelection(0);
        }
        
        spCat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int selectedItemPosition, long arg3) {
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });        
        insideRez.addView(spCat);
        
        LinearLayout buttonsNext = new LinearLayout(act);
        buttonsNext.setOrientation(LinearLayout.VERTICAL);
        
        LinearLayout.LayoutParams buParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonsNext.setLayoutParams(buParams);        
        
        Button nextButton = new Button(act);
        nextButton.setGravity(Gravity.CENTER);
        nextButton.setTypeface(Typeface.DEFAULT_BOLD);
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	nextClick();
            }
        });
        
        nextButton.setText(new TransF(act).getS("Next"));
        buttonsNext.addView(nextButton);
        insideRez.addView(buttonsNext);
        
        rez.addView(insideRez);
        sw.addView(rez);
        return sw;
    }

    public void nextClick(){
    	saver=new FormSaver();
    	// Saves the position before the request starts, so a rebuilt form can restore it. The same
    	// position indexes categories, which relies on the spinner having a selection; constructUI
    	// always selects a row.
    	saver.setSpinnerPosition(spCat.getSelectedItemPosition());
    	// The request takes an operation name string and the selected Category; doOperation on the
    	// AccessController starts the operation built around it, which is handed this window.
    	GetCommRuCustAR ar = new GetCommRuCustAR("get_contragent_elexnet", 
    			categories.get(spCat.getSelectedItemPosition()));
    	new AccessController(new CommRuCustOperation(act, ar, this)).doOperation();        	
    }
    
    public void fillCustomers(){
    	// Replaces spCustomer's adapter with a snapshot of the static customers list, then selects
    	// its first row.
    	ArrayAdapter custAdapter = new ArrayAdapter(act, android.R.layout.simple_spinner_item, customers.toArray());
        custAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCustomer.setAdapter(custAdapter);
        spCustomer.setSelection(0);
    }
}
