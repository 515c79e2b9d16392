/*
 * Lets the user choose a region and then a city within it, and continues with the chosen city. The
 * region spinner lists region names in sorted order, and each selection makes changeRegion find
 * the region again by name and give the city spinner a new adapter of that region's cities.
 * Continue records both spinner positions, which are applied again once when the UI is rebuilt or
 * the city adapter is next replaced. It then passes the selected City to a CommOperation with code
 * 16 through an AccessController.
 */
package ua.renlalix.communal.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import ua.renlalix.communal.R;
import ua.renlalix.communal.model.City;
import ua.renlalix.communal.model.CommunalRegion;
import ua.renlalix.communal.tasks.CommOperation;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class CommunalRegionsWindow extends Window {

	/**
	 * Orders region names by String.compareTo, which compares character codes and is
	 * case-sensitive, so "B" sorts before "a"; one static instance serves all windows.
	 */
	private static Comparator<String> comRegion = new Comparator<String>() {

		@Override
		public int compare(String o1, String o2) {
			return o1.toString().compareTo(o2.toString());
		}

	};
	private List<CommunalRegion> regions;
	private Spinner spRegions;
	private Spinner spCities;

	/**
	 * Positions saved when Continue is pressed; each is applied once and then set to null.
	 */
	private Integer regIndx;
	private Integer cityIndx;

	public CommunalRegionsWindow(Activity act, Window parent, List<CommunalRegion> regions) {
		super(act, parent);
		this.regions = regions;
	}

	@Override
	protected View constructUI() {
		final ScrollView sw = new ScrollView(act);

		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Create Template"), R.drawable.home_white,
				new TransF(act).getS("comm_reg")));

		final TextView t = new TextView(act);
		t.setText(new TransF(act).getS("Region") + ":");
		t.setTextColor(Color.WHITE);
		t.setPadding(5, 5, 0, 5);
		t.setTextSize(16);
		t.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(t);

		spRegions = getRegionsSpinner(act, regions, new TransF(act).getS("Region"), new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				changeRegion();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// Restores the region chosen before the last Continue when the window is built again.
		if (regIndx != null) {
			spRegions.setSelection(regIndx);
			regIndx = null;
		}
		rez.addView(spRegions);

		final TextView t1 = new TextView(act);
		t1.setText(new TransF(act).getS("City") + ":");
		t1.setTextColor(Color.WHITE);
		t1.setPadding(5, 5, 0, 5);
		t1.setTextSize(16);
		t1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(t1);

		// Starts with no adapter; changeRegion gives it one when a region is selected.
		spCities = new Spinner(act);
		spCities.setPrompt(new TransF(act).getS("City"));
		rez.addView(spCities);

		rez.addView(UIFactory.createImgLine(act));
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		Button save = new Button(act);
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				clickContinue();
			}
		});
		save.setText(new TransF(act).getS("Continue"));
		buttons.addView(save);
		rez.addView(buttons);
		rez.addView(UIFactory.createImgLine(act));
		sw.addView(rez);

		return sw;
	}

	/**
	 * Holds only region names, sorted, so spinner positions do not match indexes in regions;
	 * changeRegion maps a name back to its region.
	 */
	private Spinner getRegionsSpinner(Activity act, List<CommunalRegion> regions, String prompt,
			AdapterView.OnItemSelectedListener change) {
		final Spinner list = new Spinner(act);
		List<String> regs = new ArrayList<String>(regions.size());
		for (CommunalRegion region : regions) {
			regs.add(region.getName());
		}
		Collections.sort(regs, comRegion);
		ArrayAdapter<String> aa = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, regs);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		list.setAdapter(aa);
		list.setPrompt(prompt);
		list.setOnItemSelectedListener(change);
		return list;

	}

	/**
	 * Wraps getCities in a SimpleAdapter that shows each map's "caption" in the standard spinner
	 * text view.
	 */
	public SimpleAdapter getCitiesAdapter(Activity act, CommunalRegion region) {
		SimpleAdapter sa = new SimpleAdapter(act, getCities(region), android.R.layout.simple_spinner_item,
				new String[] { "caption" }, new int[] { android.R.id.text1 });
		sa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return sa;
	}

	private void changeRegion() {
		if (spRegions != null) {
			// The spinner shows region names sorted, so look the region up by its name
			String selName = (String) spRegions.getSelectedItem();
			// Stays null if no name matches; duplicate names resolve to the first matching region
			// in the list.
			CommunalRegion selRegion = null;
			for (CommunalRegion region : regions) {
				if (selName != null && selName.equals(region.getName())) {
					selRegion = region;
					break;
				}
			}
			// A null region gives an empty adapter, which leaves no city selected, so Continue
			// then does nothing.
			spCities.setAdapter(getCitiesAdapter(act, selRegion));
			if (cityIndx != null) {
				spCities.setSelection(cityIndx);
				cityIndx = null;
			}
		}
	}

	/**
	 * Builds one map per city, with a display "caption" and the City object under "city"; a null
	 * region yields an empty list.
	 */
	private List<HashMap<String, Object>> getCities(CommunalRegion region) {
		List<HashMap<String, Object>> cities = new ArrayList<HashMap<String, Object>>();
		if (region != null) {
			for (City city : region.getCities()) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("caption", city.getName());
				map.put("city", city);
				cities.add(map);
			}
		}
		return cities;
	}

	/**
	 * Positions are saved before the empty check, so they are stored even when no city is
	 * selected.
	 */
	private void clickContinue() {
		saveSpinnerStates();
		@SuppressWarnings("unchecked")
		HashMap<String, Object> sel = (HashMap<String, Object>) spCities.getSelectedItem();
		if (sel == null) {
			return;
		}
		// Passes the City object from the selected map, not its caption.
		new AccessController(new CommOperation(16, act, this, sel.get("city")))
				.doOperation();
	}

	/**
	 * getSelectedItemPosition gives -1 for a spinner with no selection, and that value is stored
	 * too.
	 */
	private void saveSpinnerStates() {
		regIndx = spRegions.getSelectedItemPosition();
		cityIndx = spCities.getSelectedItemPosition();
	}
}
