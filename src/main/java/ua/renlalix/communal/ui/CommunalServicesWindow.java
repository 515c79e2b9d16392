/*
 * Builds a scrollable screen where the user picks a division, then one of that division's
 * services, sees that service's settlement account and presses Continue. The divisions given to
 * the constructor fill the first spinner. Picking a division rebuilds the second spinner's adapter
 * from that division's services, and picking a service fills and reveals the account row. Each
 * spinner row is a map with a "caption" string for display and the model object under "division"
 * or "service", which the listeners and clickContinue read back to get the chosen object.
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
import ua.renlalix.communal.model.DivisionService;
import ua.renlalix.communal.model.Service;
import ua.renlalix.communal.tasks.CommOperation;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class CommunalServicesWindow extends Window
{
	/**
	 * Caller-supplied divisions, read only when the division spinner's adapter is built, so this
	 * list's order is the order shown.
	 */
	private List<DivisionService> divisions;
	private Spinner spDivs;
	private Spinner spServices;
	/**
	 * The account text and its one-row table are assigned later in constructUI than the service
	 * listener that uses them; this works because the listener only runs after the UI is built.
	 */
	private TextView tAcc;
	private TableLayout tblAcc;
	
	public CommunalServicesWindow(Activity act, Window parent, List<DivisionService> divisions)
	{
		super(act,parent);
		this.divisions = divisions;
	}
 
	@Override
	protected View constructUI()
	{
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));

		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));

		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Create Template"), R.drawable.home_white, new TransF(act).getS("comm_service")));

		TextView t1 = new TextView(act);
		t1.setText(new TransF(act).getS("Division")+":");
		t1.setTextColor(Color.WHITE);
		t1.setPadding(5, 5, 0, 5);
		t1.setTextSize(16);
		t1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(t1);

		spDivs = new Spinner(act);
		// SimpleAdapter binds each map's "caption" value into the standard text1 view, while the
		// "division" entry carries the model object back to the listener below.
		final SimpleAdapter saDivs = new SimpleAdapter(act, getDivisions(), android.R.layout.simple_spinner_item, new String[] {"caption"}, new int[] {android.R.id.text1});
		saDivs.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spDivs.setAdapter(saDivs);
		spDivs.setPrompt(new TransF(act).getS("Division"));
		// Choosing a division swaps the service spinner's adapter, so any earlier service choice
		// is dropped.
		spDivs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				@SuppressWarnings("unchecked")
				HashMap<String, Object> container = (HashMap<String, Object>) parent.getSelectedItem();
				@SuppressWarnings("unchecked")
				DivisionService division = (DivisionService) (container.get("division"));
				changeDivision(division);
			}

			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});

		rez.addView(spDivs);

		TextView t = new TextView(act);
		t.setText(new TransF(act).getS("Service")+":");
		t.setTextColor(Color.WHITE);
		t.setPadding(5, 5, 0, 5);
		t.setTextSize(16);
		t.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(t);

		spServices = new Spinner(act);
		spServices.setPrompt(new TransF(act).getS("Service"));
		spServices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				@SuppressWarnings("unchecked")
				HashMap<String, Object> container = (HashMap<String, Object>) parent.getSelectedItem();
				@SuppressWarnings("unchecked")
				Service service = (Service) (container.get("service"));
				changeService(service);
				// Shows the chosen service's account and reveals the row that starts out hidden.
				tAcc.setText(service.getAccount());
				tblAcc.setVisibility(View.VISIBLE);
			}

			public void onNothingSelected(AdapterView<?> arg0)
			{
				// Runs when the service spinner has no selection; it clears and hides the account
				// row so that an account from an earlier choice does not stay visible.
				tAcc.setText("");
				tblAcc.setVisibility(View.GONE);
			}
		});

		rez.addView(spServices);

		tblAcc = new TableLayout(act);
		// GONE rather than INVISIBLE, so the account row takes no space until a service is picked.
		tblAcc.setVisibility(View.GONE);
		tblAcc.setPadding(0, 0, 0, 5);
		TableRow trAcc = new TableRow(act);
		TextView tOkpoLbl = new TextView(act);
		tOkpoLbl.setTextColor(Color.WHITE);
		tOkpoLbl.setPadding(5, 5, 0, 5);
		tOkpoLbl.setTextSize(16);
		tOkpoLbl.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tOkpoLbl.setText(new TransF(act).getS("Settlement account") + ": ");
		trAcc.addView(tOkpoLbl);
		tAcc = new TextView(act);

		tAcc.setTextColor(Color.WHITE);
		tAcc.setPadding(5, 5, 0, 5);
		tAcc.setTextSize(16);
		tAcc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trAcc.addView(tAcc);
		tblAcc.addView(trAcc);
		rez.addView(tblAcc);

		rez.addView(UIFactory.createImgLine(act));

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		Button save = new Button(act);
		save.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View arg0)
			{
				clickContinue();
			}
		});
		save.setText(new TransF(act).getS("Continue"));
		buttons.addView(save);

		rez.addView(UIFactory.createImgLine(act));
		rez.addView(buttons);
		sw.addView(rez);
		return sw;
	}

	/**
	 * Wraps each division in a map keyed "caption" (the label shown) and "division" (the object
	 * itself). An empty divisions list yields an empty adapter.
	 */
	private List<HashMap<String, Object>> getDivisions()
	{
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for(DivisionService division : divisions)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("caption", division.getLabel());
			map.put("division", division);
			list.add(map);
		}
		return list;
	}

	/**
	 * Same shape as getDivisions, built for one division's services with the keys "caption" and
	 * "service".
	 */
	private List<HashMap<String, Object>> getServices(DivisionService division)
	{
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		for(Service service : division.getServices())
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("caption", service.getLabel());
			map.put("service", service);
			list.add(map);
		}
		return list;
	}

	/**
	 * Installs a fresh adapter over the given division's services on spServices, replacing the
	 * list shown before.
	 */
	private void changeDivision(DivisionService division)
	{
		if(spDivs != null)
		{
			SimpleAdapter sa = new SimpleAdapter(act, getServices(division), android.R.layout.simple_spinner_item, new String[] {"caption"}, new int[] {android.R.id.text1});
			sa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spServices.setAdapter(sa);
		}
	}

	private void changeService(Service service)
	{
	}

	@SuppressWarnings("unchecked")
	private void clickContinue()
	{
		// getSelectedItem is null when the service spinner has no items, so Continue then does
		// nothing.
		if(spServices.getSelectedItem() != null)
		{
			HashMap<String, Object> container = (HashMap<String, Object>) spServices.getSelectedItem();
			Service service = (Service) (container.get("service"));
			// Only a company type of 1 starts work: a CommOperation built with code 11, this
			// window and the chosen service, run through AccessController.doOperation. Any other
			// type leaves the click without effect.
			if(service.getDivision().getCompany().getType() == 1)
			{
				new AccessController(new CommOperation(11, act, this, service)).doOperation();
			}
			else if(service.getDivision().getCompany().getType() == 1)
			{

			}
		}
	}
}
