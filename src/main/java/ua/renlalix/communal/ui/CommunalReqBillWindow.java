/*
 * Builds a screen that saves a template for one service picked from several property sets. The
 * spinner lists each set whose name starts with "bill-service" and that has a SERVICE_PROPERTY in
 * SERVICE_GROUP, labelled with that property's value. Picking an entry replaces the contents of
 * llReq with the view that the inherited getPropsView returns for that set. On Save,
 * createTemplate checks the name field and the inherited validateProps, then packs the name, the
 * description, the values from getPropValues and the set's name into a Template and hands it to a
 * CommOperation wrapped in an AccessController.
 */
package ua.renlalix.communal.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.renlalix.communal.R;
import ua.renlalix.communal.model.Properties;
import ua.renlalix.communal.model.Property;
import ua.renlalix.communal.model.Template;
import ua.renlalix.communal.tasks.CommOperation;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.DialogFactory;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

public class CommunalReqBillWindow extends CommunalReqWindowBased {
	/**
	 * All property sets passed in; only those named "bill-service…" that have a service label
	 * reach the spinner.
	 */
	private List<Properties> propertieses;
	private Spinner spService;
	/**
	 * Holds the fields of the service selected now; the spinner listener empties and refills it on
	 * each selection.
	 */
	private LinearLayout llReq;
	private TextView tName,tDesc;
	private EditText etName,etDesc;

	public CommunalReqBillWindow(List<Properties> propertieses, Activity act, Window parent) {
		super(act, parent);
		this.propertieses=propertieses;
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act)
				.getS("Create Template"), R.drawable.home_white,
                new TransF(act).getS("comm_props")));
		TextView tService=new TextView(act);
		tService.setText(new TransF(act).getS("Service")+":");
		tService.setTextColor(Color.WHITE);
		tService.setPadding(5, 5, 0, 5);
		tService.setTextSize(16);
		tService.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(tService);
		// The spinner is built before llReq exists, but its listener reads llReq only when a
		// selection event fires, after constructUI has assigned it.
		spService=getSpinnerServices();
		rez.addView(spService);
		llReq=new LinearLayout(act);
		llReq.setOrientation(LinearLayout.VERTICAL);
		rez.addView(llReq);
		rez.addView(UIFactory.createImgLine(act));
		
		tName = new TextView(act);
		tName.setText(new TransF(act).getS("Template name") + ": ");
		tName.setTextColor(Color.WHITE);
		tName.setPadding(5, 5, 0, 5);
		tName.setTextSize(16);
		tName.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(tName);
		etName = new EditText(act);
		etName.setSingleLine(true);
		etName.setPadding(0, 0, 0, 5);
		rez.addView(etName);
		
		tDesc = new TextView(act);
		tDesc.setText(new TransF(act).getS("Description") + ": ");
		tDesc.setTextColor(Color.WHITE);
		tDesc.setPadding(5, 5, 0, 5);
		tDesc.setTextSize(16);
		tDesc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(tDesc);
		etDesc = new EditText(act);
		etDesc.setSingleLine(true);
		etDesc.setPadding(0, 0, 0, 5);
		rez.addView(etDesc);
		rez.addView(UIFactory.createImgLine(act));

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams buttonsLP = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		buttons.setLayoutParams(buttonsLP);
		Button save = new Button(act);
		// Save is the only path to createTemplate, so nothing is stored before the user presses
		// it.
		save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				createTemplate();
			}
		});
		save.setText(new TransF(act).getS("Save"));
		
		
		
		buttons.addView(save);
		rez.addView(buttons);
				
		rez.addView(UIFactory.createImgLine(act));		
		sw.addView(rez);
		return sw;
	}

	/**
	 * Only the name is checked for emptiness; the description may be saved empty.
	 */
	private void createTemplate() {
		HideKeyboard.hideSoftKeyboard(act, etName);
		if (Validator.validateEmptyField(act, new Object[]{tName,etName})){
			// The item is one of the maps built in getSpinnerServices; it is null when no set
			// qualified for the list, and then nothing is saved.
			Map selected=(Map)spService.getSelectedItem();
			if(selected==null){
				return;
			}
			// The "properties" entry is the set itself, carried in the map next to its label.
			Properties properties=(Properties) selected.get("properties");
			if(validateProps(properties)){
				Template template = new Template();
				template.setName(etName.getText().toString());
				template.setProperties(getPropValues(properties));
				template.setPropertiesName(properties.getName());
				template.setDescription(etDesc.getText().toString());
				// The template leaves through CommOperation with code 12, and doOperation is
				// called on the AccessController wrapping it.
				new AccessController(new CommOperation(12, act, this, template)).doOperation();
			}	
		}
	}

	private Properties getHeaderProperties() {
		Properties header=null;
		for(Properties properties:propertieses){
			if ("bill-head".equals(properties.getName())) {
				header=properties;
				break;
			}
		}
		if(header==null){
			DialogFactory.createAlertDialog(act, "ERROR HEADER!");
			onBackPressed();
		}	
		return header;
	}
	
	/**
	 * For example, sets "bill-head", "bill-service-water" with SERVICE_PROPERTY "Water", and
	 * "bill-service-gas" without that property give a single spinner entry, "Water".
	 */
	private Spinner getSpinnerServices() {
		List<Map<String, Object>> list=new ArrayList<Map<String, Object>>();
		for(Properties properties:propertieses){
			if (properties.getName().startsWith("bill-service")) {
				Property serviceProp=properties.getProperty("SERVICE_GROUP", "SERVICE_PROPERTY");
				if(serviceProp!=null){
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("label", serviceProp.getValue());
					map.put("properties", properties);
					list.add(map);
				}
			}
		}
		Spinner spinner=new Spinner(act);
		// The adapter shows only the "label" key, in text1 of each row; the "properties" entry is
		// not displayed and is read back on selection.
		SimpleAdapter saGroups = new SimpleAdapter(act, list,
				android.R.layout.simple_spinner_item,
				new String[] { "label" }, new int[] { android.R.id.text1 });
		saGroups.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(saGroups);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View arg1,
					int arg2, long arg3) {
				Properties properties=(Properties) ((Map)parent.getSelectedItem()).get("properties");
				// Old views are removed first, so only one service's fields are shown and read by
				// getPropValues at save time.
				llReq.removeAllViews();
				llReq.addView(getPropsView(properties));
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		return spinner;
	}
}
