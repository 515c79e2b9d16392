/*
 * Lets the user pick a company through three chained spinners: a category group, a category within
 * that group, then a company within that category. Choosing a group rebuilds the category
 * spinner's adapter. Choosing a category hands it to a CommOperation with code 9 through an
 * AccessController, and changeCategory rebuilds the company spinner from a category's companies.
 * Choosing a company fills in the OKPO row and shows it. Continue records the three spinner
 * positions, which are applied once when the UI is built again or an adapter is next replaced, and
 * then runs a CommOperation picked by the company's type.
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.renlalix.communal.R;
import ua.renlalix.communal.model.Category;
import ua.renlalix.communal.model.CategoryGroup;
import ua.renlalix.communal.model.Company;
import ua.renlalix.communal.tasks.CommOperation;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class CommunalCompanyWindow extends Window {
	/**
	 * Category groups shown in the first spinner, kept as passed in and read by getGroups when the
	 * adapter is built.
	 */
	private List<CategoryGroup> groups;

	private Spinner spGroups;
	private Spinner spCats;
	private Spinner spComps;

	/**
	 * Row holding the OKPO label and value; it starts GONE and becomes visible only after a
	 * company is selected.
	 */
	private TableLayout tblOkpo;
	private TextView tOkpo;

	/**
	 * Spinner positions saved by saveSpinnerStates when Continue is pressed; each is null until
	 * then and is set back to null right after it is applied, so a restore happens only once.
	 */
	private Integer groupIndx;
	private Integer catIndx;
	private Integer compIndx;

	public CommunalCompanyWindow(Activity act, Window parent, List<CategoryGroup> groups) {
		super(act, parent);
		this.groups = groups;
	}

	@Override
	protected View constructUI() {
		final ScrollView sw = new ScrollView(act);

		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Create Template"), R.drawable.home_white,
				new TransF(act).getS("comm_company")));

		final TextView t = new TextView(act);
		t.setText(new TransF(act).getS("Company Type") + ":");
		t.setTextColor(Color.WHITE);
		t.setPadding(5, 5, 0, 5);
		t.setTextSize(16);
		t.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(t);
		spGroups = new Spinner(act);
		SimpleAdapter saGroups = new SimpleAdapter(act, getGroups(), android.R.layout.simple_spinner_item,
				new String[] { "caption" }, new int[] { android.R.id.text1 });
		saGroups.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spGroups.setAdapter(saGroups);
		spGroups.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View arg1, int arg2, long arg3) {
				// Each adapter item is a map whose "group" entry holds the CategoryGroup; its
				// "caption" entry is only for display.
				CategoryGroup selGroup = (CategoryGroup) ((HashMap<?, ?>) parent.getSelectedItem()).get("group");
				changeCategoryGroup(selGroup);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Restores the group chosen before the last Continue when the window is built again;
		// clearing it afterwards keeps later builds from reusing an old position.
		if (groupIndx != null) {
			spGroups.setSelection(groupIndx);
			groupIndx = null;
		}

		rez.addView(spGroups);

		final TextView t1 = new TextView(act);
		t1.setText(new TransF(act).getS("Company Category") + ":");
		t1.setTextColor(Color.WHITE);
		t1.setPadding(5, 5, 0, 5);
		t1.setTextSize(16);
		t1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(t1);

		spCats = new Spinner(act);
		spCats.setPrompt(new TransF(act).getS("Company Category"));
		spCats.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				// Reads the Category from the selected map and passes it, with this window, to
				// operation code 9; the company spinner itself is filled only by changeCategory.
				Category selCat = (Category) ((HashMap<?, ?>) arg0.getSelectedItem()).get("category");

				new AccessController(new CommOperation(9, act, CommunalCompanyWindow.this,
						selCat)).doOperation();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		rez.addView(spCats);

		final TextView t2 = new TextView(act);
		t2.setText(new TransF(act).getS("Company") + ":");
		t2.setTextColor(Color.WHITE);
		t2.setPadding(5, 5, 0, 5);
		t2.setTextSize(16);
		t2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(t2);

		spComps = new Spinner(act);
		spComps.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Relies on the selected map holding a Company under "company", as getCompanies
				// builds it.
				Company company = (Company) ((HashMap<?, ?>) arg0.getSelectedItem()).get("company");
				tOkpo.setText(company.getOkpo());
				// Shows the OKPO row, which stays hidden until a company has been picked, so an
				// empty value never appears.
				tblOkpo.setVisibility(TableLayout.VISIBLE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		spComps.setPrompt(new TransF(act).getS("Company"));
		rez.addView(spComps);

		tblOkpo = new TableLayout(act);
		tblOkpo.setVisibility(TableLayout.GONE);
		tblOkpo.setPadding(0, 0, 0, 5);

		TableRow trOkpo = new TableRow(act);

		TextView tOkpoLbl = new TextView(act);
		tOkpoLbl.setTextColor(Color.WHITE);
		tOkpoLbl.setPadding(5, 5, 0, 5);
		tOkpoLbl.setTextSize(16);
		tOkpoLbl.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tOkpoLbl.setText(new TransF(act).getS("OKPO of company") + ": ");
		trOkpo.addView(tOkpoLbl);

		tOkpo = new TextView(act);
		tOkpo.setTextColor(Color.WHITE);
		tOkpo.setPadding(5, 5, 0, 5);
		tOkpo.setTextSize(16);
		tOkpo.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

		trOkpo.addView(tOkpo);
		tblOkpo.addView(trOkpo);
		rez.addView(tblOkpo);

		rez.addView(UIFactory.createImgLine(act));
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// Continue acts only when a company is selected; see clickContinue.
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
	 * Wraps each group in a map with a display "caption" and the object itself under "group", in
	 * list order, so SimpleAdapter shows names while listeners get the object back.
	 */
	private List<HashMap<String, Object>> getGroups() {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for (CategoryGroup group : groups) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("caption", group.getName());
			map.put("group", group);
			list.add(map);
		}
		return list;
	}

	/**
	 * Same map shape as getGroups, keyed "category", built from the group's categories in order.
	 */
	private List<HashMap<String, Object>> getCategories(CategoryGroup group) {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for (Category category : group.getCategories()) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("caption", category.getName());
			map.put("category", category);
			list.add(map);
		}
		return list;
	}

	/**
	 * Same map shape again, keyed "company", built from the category's companies in order.
	 */
	private List<HashMap<String, Object>> getCompanies(Category category) {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for (Company company : category.getCompanies()) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("caption", company.getName());
			map.put("company", company);
			list.add(map);
		}
		return list;
	}

	/**
	 * Gives the category spinner a new adapter for the group; a category position saved by
	 * Continue is selected once and then cleared, and it refers to the list as it was when saved.
	 */
	private void changeCategoryGroup(CategoryGroup group) {
		if (spGroups != null) {
			SimpleAdapter sa = new SimpleAdapter(act, getCategories(group), android.R.layout.simple_spinner_item,
					new String[] { "caption" }, new int[] { android.R.id.text1 });
			sa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spCats.setAdapter(sa);
			if (catIndx != null) {
				spCats.setSelection(catIndx);
				catIndx = null;
			}
		}
	}

	/**
	 * Fills the company spinner from a category's companies; a pending compIndx is applied once
	 * and cleared, in the same way as catIndx in changeCategoryGroup.
	 */
	public void changeCategory(Category cat) {
		if (spCats != null) {
			SimpleAdapter sa = new SimpleAdapter(act, getCompanies(cat), android.R.layout.simple_spinner_item,
					new String[] { "caption" }, new int[] { android.R.id.text1 });
			sa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spComps.setAdapter(sa);
			if (compIndx != null) {
				spComps.setSelection(compIndx);
				compIndx = null;
			}
		}
	}

	/**
	 * Does nothing while the company spinner has no selection. Otherwise it saves the spinner
	 * positions before starting the operation, then uses operation code 10 for company type 1 and
	 * 14 for type 2; any other type starts no operation.
	 */
	private void clickContinue() {
		if (spComps.getSelectedItem() != null) {
			saveSpinnerStates();
			Company company = (Company) ((HashMap<?, ?>) spComps.getSelectedItem()).get("company");
			if (company.getType() == 1) {
				new AccessController(new CommOperation(10, act, this, company)).doOperation();
			} else if (company.getType() == 2) {
				new AccessController(new CommOperation(14, act, this, company))
						.doOperation();
			}
		}
	}

	/**
	 * Stores each spinner's current position; getSelectedItemPosition gives -1 when a spinner has
	 * nothing selected, and that value is stored too.
	 */
	private void saveSpinnerStates() {
		groupIndx = spGroups.getSelectedItemPosition();
		catIndx = spCats.getSelectedItemPosition();
		compIndx = spComps.getSelectedItemPosition();
	}
}
