/*
 * Shows a search form built from the given properties, sends the entered values as an operation,
 * and shows the result that comes back. search validates the form and submits it; confirmSearch
 * takes the returned properties, keeps the first one as the result list, and puts either a spinner
 * or a single label into the hidden result section, then shows it. clickContinue submits the form
 * again together with the id of the chosen result, so it needs confirmSearch to have set
 * resultProp first; the Continue button lives inside that result section.
 */
package ua.renlalix.communal.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.renlalix.communal.R;
import ua.renlalix.communal.model.Properties;
import ua.renlalix.communal.model.ReferenceListProperty;
import ua.renlalix.communal.tasks.CommOperation;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;

public class CommunalSearchWindow extends CommunalReqWindowBased {

	/**
	 * Form model passed to getPropsView; its properties hold the widgets that search and
	 * clickContinue read back.
	 */
	private Properties properties;
	/**
	 * Result section: caption at index 0, a result view at index 1 that confirmSearch replaces,
	 * then the Continue button; hidden until a search returns results.
	 */
	private LinearLayout llResult;
	/**
	 * First property of the latest search response; its selected id is what clickContinue sends.
	 */
	private ReferenceListProperty resultProp;

	public CommunalSearchWindow(Properties properties, Activity act,
			Window parent) {
		super(act, parent);
		this.properties = properties;
	}
	
	/**
	 * Stacks header, form, Search button and the hidden result section in a scrollable column.
	 */
	@Override
	protected View constructUI() {
	        ScrollView sw = new ScrollView(act);
	        sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(
				act, new TransF(act).getS("Create Template"),
				R.drawable.home_white,
				new TransF(act).getS("comm_props")));
		rez.addView(getPropsView(properties));
		rez.addView(UIFactory.createImgLine(act));
		LinearLayout llBtnSearh = new LinearLayout(act);
		llBtnSearh.setPadding(20, 5, 20, 5);
		llBtnSearh.setOrientation(LinearLayout.VERTICAL);
		llBtnSearh.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		Button btnSearch = new Button(act);
		btnSearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				search();
			}
		});
		btnSearch.setText(new TransF(act).getS("Search"));
		llBtnSearh.addView(btnSearch);
		rez.addView(llBtnSearh);
		rez.addView(UIFactory.createImgLine(act));
		llResult = new LinearLayout(act);
		llResult.setOrientation(LinearLayout.VERTICAL);
		llResult.setVisibility(View.GONE);
		TextView lbl = new TextView(act);
		lbl.setText("Результат поиска (Плательщик):");
		lbl.setTextColor(Color.WHITE);
		lbl.setPadding(5, 10, 0, 5);
		lbl.setTextSize(16);
		lbl.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		llResult.addView(lbl);

		// placeholder at index 1, replaced by the search result
		View v = new View(act);
		llResult.addView(v,1);

		llResult.addView(UIFactory.createImgLine(act));
		LinearLayout llBtnContinue = new LinearLayout(act);
		llBtnContinue.setPadding(20, 5, 20, 5);
		llBtnContinue.setOrientation(LinearLayout.VERTICAL);
		llBtnContinue.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		Button btnContinue = new Button(act);
		btnContinue.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				clickContinue();
			}
		});
		btnContinue.setText(new TransF(act).getS("Continue"));
		llBtnContinue.addView(btnContinue);
		llResult.addView(llBtnContinue);
		llResult.addView(UIFactory.createImgLine(act));
		rez.addView(llResult);
		
		sw.addView(rez);
		return sw;
	}
	
	/**
	 * Does nothing unless every required field passes validation; only then are the values
	 * collected and the operation started.
	 */
	private void search() {
		if (validateProps(properties)) {
			HashMap<String, String> values = getPropValues(properties);
			AccessController controller = new AccessController(new CommOperation(15, act, this, values));
			controller.doOperation();
		}
	}

	/**
	 * Sends the same form values as search, plus the chosen result's id under the result
	 * property's name.
	 */
	private void clickContinue() {
		HashMap<String, String> values = getPropValues(properties);
		values.put(resultProp.getName(), resultProp.getSelectedId());
		AccessController controller = new AccessController(new CommOperation(15, act, this, values));
		controller.doOperation();
	}
	
	/**
	 * Does nothing when the response has no groups or its first group has no properties; otherwise
	 * it casts the first property to ReferenceListProperty.
	 */
	public void confirmSearch(Properties props) {
		if (!props.getGroups().isEmpty() && 
				!props.getGroups().get(0).getProperties().isEmpty()) {
			resultProp = (ReferenceListProperty)props.
					getGroups().get(0).getProperties().get(0);
			// Clears any earlier choice so a stale id is not sent; it is set again from the single
			// entry or from the spinner's selection listener.
			resultProp.setSelectedId(null);
			List<Map<String,String>> list = resultProp.getList();
			if (!list.isEmpty()) {
				// Drops the view at index 1 (the placeholder or an earlier result) so the new
				// result goes into the same place.
				llResult.removeViewAt(1);
				HideKeyboard.hideSoftKeyboard(act);
				// Several matches get a spinner that writes the chosen entry's id into resultProp
				// whenever the selection changes; a single match is selected at once and shown as
				// plain text.
				if (list.size()>1) {
					Spinner spinner = new Spinner(act);
					SimpleAdapter sa = new SimpleAdapter(act, list,
							android.R.layout.simple_spinner_item,
							new String[] { "value" },
							new int[] { android.R.id.text1 });
					sa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner.setAdapter(sa);
					
					spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent, View view,
								int position, long id) {
							@SuppressWarnings("unchecked")
							Map<String,String> map = (Map<String,String>)parent.getSelectedItem();
							resultProp.setSelectedId(map.get("id"));
						}
						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
						}
					});
					
					spinner.setPadding(5, 5, 0, 10);
					llResult.addView(spinner,1);
				}
				else {
					resultProp.
						setSelectedId(list.get(0).get("id"));
					TextView lbl = new TextView(act);
					lbl.setText(list.get(0).get("value"));
					lbl.setTextColor(Color.WHITE);
					lbl.setPadding(5, 5, 0, 10);
					lbl.setTextSize(16);
					lbl.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
					llResult.addView(lbl,1);
				}
				llResult.setVisibility(View.VISIBLE);
			}
			else {
				llResult.setVisibility(View.GONE);
				Toast.makeText(act, new TransF(act).getS("Payer is not found"), Toast.LENGTH_SHORT).show();
			}
		}
	}

}
