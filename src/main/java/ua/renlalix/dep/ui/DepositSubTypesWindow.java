/*
 * Lets the user pick a currency for one deposit type, shows that currency's sub-type terms, and
 * opens a creation window on Continue. A spinner is filled from UserData.getCurrencies(). Both the
 * first build (index 0) and every later selection look up the sub-type, refill one shared info
 * table and record the sub-type in currSubType. clickContinue then reads currSubType and goes on
 * only if the user has a payable card in that currency; otherwise it shows a toast.
 */
package ua.renlalix.dep.ui;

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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import ua.renlalix.dep.R;
import ua.renlalix.dep.model.DepositSubType;
import ua.renlalix.dep.model.DepositType;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class DepositSubTypesWindow extends Window {

	/**
	 * Used as the spinner's view id.
	 */
	public static final int DEP_LIST_CURRENCY = 0;
	
	private DepositType depositType;
	/**
	 * Set on the first build and on each spinner selection. getCardsByCurr reads it for the
	 * currency to match.
	 */
	private DepositSubType currSubType;

	public DepositSubTypesWindow(Activity act, Window parent,
			DepositType depositType) {
		super(act, parent);
		this.depositType = depositType;
	}

	@Override
	protected View constructUI() {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Select deposit currency"),
				R.drawable.cards_white, new TransF(act).getS("select_deposit_ccy")));
		
		rez.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		ScrollView sw = new ScrollView(act);

		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		TableLayout tblCur = new TableLayout(act);
		tblCur.setColumnStretchable(0, true);
		TableRow trCur = new TableRow(act);
		TextView tCur = new TextView(act);
		tCur.setText(new TransF(act).getS("Currency") + ":");
		tCur.setTextColor(Color.WHITE);
		tCur.setPadding(5, 0, 0, 5);
		tCur.setGravity(Gravity.CENTER_VERTICAL);
		tCur.setTextSize(16);
		tCur.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trCur.addView(tCur);

		Spinner listCur = new Spinner(act);

		// Declared final so the selection listener can clear and refill this same table instance,
		// which is also the one added to the layout below.
		final TableLayout tblInfo = new TableLayout(act);
		tblInfo.setColumnStretchable(1, true);

		listCur.setId(DEP_LIST_CURRENCY);

		// Spinner positions map directly to indexes in this array because the adapter is built
		// from it. At least one currency is required, since cds[0] is read below.
		final String[] cds = UserData.getCurrencies(); 
		ArrayAdapter<String> aa = new ArrayAdapter<String>(act,
				android.R.layout.simple_spinner_item, cds);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		listCur.setAdapter(aa);
		listCur.setSelection(0);
		listCur.setPrompt(new TransF(act).getS("Currency"));
		listCur.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				DepositSubType subType = depositType.getSubType(cds[position]);
				// Existing rows are removed first. Without this, each selection would append six
				// more rows under the old ones.
				tblInfo.removeAllViews();
				createTableInfo(tblInfo, subType);
				setCurrSubType(subType);
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});
		trCur.addView(listCur);

		tblCur.addView(trCur, new TableLayout.LayoutParams(
				TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
		ll.addView(tblCur);
		
		// Shows the first currency's terms before any selection event, so the table and
		// currSubType are filled from the start.
		DepositSubType subType = depositType.getSubType(cds[0]);
		ll.addView(createTableInfo(tblInfo, subType));
		setCurrSubType(subType);
		
		ll.addView(UIFactory.createImgLine(act));
		
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		Button button = new Button(act);
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickContinue();
			}
		});

		button.setText(new TransF(act).getS("Continue"));
		buttons.addView(button);
		
		ll.addView(buttons);
		ll.addView(UIFactory.createImgLine(act));

		sw.addView(ll);
		rez.addView(sw);

		return rez;
	}

	/**
	 * Appends six rows to tblInfo and returns the same table so the call can be passed straight to
	 * addView. Minimum amount and rate come from the currency's sub-type. The four yes/no rows
	 * come from depositType, so they stay the same whichever currency is chosen. For example, a
	 * percent of 12 is shown as "12%".
	 */
	private TableLayout createTableInfo(TableLayout tblInfo, DepositSubType subType) {
		String yes = new TransF(act).getS("Yes");
		String no = new TransF(act).getS("No");
		tblInfo
				.addView(createRowInfo(new TransF(act).getS("Minimum amount") + ":",
						 subType.getMinAmount()));
		tblInfo.addView(createRowInfo(new TransF(act).getS("% rate (APR)") + ":",
				subType.getPercent() + "%"));
		tblInfo.addView(createRowInfo(new TransF(act).getS("Investments") + ":", 
				depositType.getInvestments() ? yes : no));		
		tblInfo.addView(createRowInfo(new TransF(act).getS("Removal %") + ":", 
				depositType.getRemovalPerc() ? yes : no));
		tblInfo.addView(createRowInfo(new TransF(act).getS("Removal part") + ":", 
				depositType.getRemovalPart() ? yes : no));
 		tblInfo.addView(createRowInfo(new TransF(act).getS("Automatic extension") + ":", 
 				depositType.getAutoExtension() ? yes : no));
		return tblInfo;
	}

	/**
	 * Builds one info row. The value is bold and horizontally centred, and no text color is set on
	 * it, so it uses the default color.
	 */
	private TableRow createRowInfo(String name, String value) {
		TableRow tr = new TableRow(act);
		tr.setPadding(0, 5, 0, 0);

		TextView tw1 = new TextView(act);
		tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw1.setTextSize(16);
		tw1.setText(name);
		tw1.setPadding(5, 0, 0, 5);
		tw1.setTextColor(Color.WHITE);
		tr.addView(tw1, new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT,
				TableRow.LayoutParams.FILL_PARENT));

		TextView tw2 = new TextView(act);
		tw2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw2.setTextSize(16);
		tw2.setText(value);
		tw2.setGravity(Gravity.CENTER_HORIZONTAL);
		// This replaces the Arial typeface set a few lines above, so the value renders in the
		// default bold face.
		tw2.setTypeface(Typeface.DEFAULT_BOLD);
		tr.addView(tw2, new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT,
				TableRow.LayoutParams.FILL_PARENT));
		return tr;
	}
	
	private void setCurrSubType(DepositSubType currSubType) {
		this.currSubType = currSubType;
	}
	
	/**
	 * Keeps only cards that can pay and whose currency string equals the selected sub-type's
	 * currency. The comparison is an exact, case-sensitive equals.
	 */
	private ArrayList<Card> getCardsByCurr() {
		ArrayList<Card> vlcards = new ArrayList<Card>();
		for (Card card : UserData.getCards()) {
			if (card.isCanPay()
					&& card.getCcy().equals(currSubType.getCcy()))
				vlcards.add(card);
		}
		return vlcards;
	}
	
	/**
	 * The filtered list is only tested for emptiness; DepositCreateWindow receives the sub-type,
	 * with this window as its parent.
	 */
	private void clickContinue() {
		ArrayList<Card> ccards = getCardsByCurr();
		if (!ccards.isEmpty()) {
			DepositCreateWindow window = new DepositCreateWindow(act, this, currSubType);
			window.show();
		} else
			Toast.makeText(act, new TransF(act).getS("You don't have cards of the currency"), Toast.LENGTH_SHORT).show();
	}
}
