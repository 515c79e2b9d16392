/*
 * Builds a scrollable gold-rate screen: a header, then a three-column table with a buying row and
 * a selling row, each showing a label, a rate and a button that opens GoldBuySellWindow. The rates
 * come from the list entry whose currency code equals UAH_CCY. constructUI stores that entry in
 * goldUAHRate before building either row, because both rate cells read it. Each button opens the
 * trade window in its own mode on top of whatever window PluginManager reports as current at click
 * time, and passes on the same rate list this window received.
 */
package ua.renlalix.goldpayments.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import ua.renlalix.goldpayments.R;
import ua.renlalix.goldpayments.model.GoldRates;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class GoldRateWindow extends Window {
	
	/**
	 * Currency code compared with getCcy() to pick the list entry whose rates are shown.
	 */
	private static final String UAH_CCY = "XAU";
	
	public static final int BTN_BUY = 1;
	public static final int BTN_SELL = 2;

	/**
	 * Kept whole so both buttons can hand the full list on to GoldBuySellWindow.
	 */
	private List<GoldRates> goldRates;
	/**
	 * Filled in by constructUI from goldRates and read by both rate cells.
	 */
	private GoldRates goldUAHRate;
	
	public GoldRateWindow(Activity act, Window parent, List<GoldRates> goldRates) {
		super(act, parent);
		this.goldRates = goldRates;
	}

	@Override
	protected View constructUI() {
		
		ScrollView sw = new ScrollView(act);
		LinearLayout rez = (LinearLayout) getHeader();
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));

		TableLayout tl = new TableLayout(act);
		tl.setPadding(5, 10, 5, 10);

		// Columns 1 (rate) and 2 (button) share the leftover width, while column 0 keeps the width
		// of its label.
		tl.setColumnStretchable(2, true);
		tl.setColumnStretchable(1, true);
		tl.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));

		tl.setBackgroundColor(Color.parseColor("#343434"));

		/**
		 * buy row
		 */

		TableRow tr = new TableRow(act);
		tr.setGravity(Gravity.CENTER);
		tr.setPadding(0, 5, 0, 5);

		// The scan runs to the end without breaking, so if several entries carry the UAH_CCY code,
		// the last one is shown.
		for ( int i = 0; i < goldRates.size(); i++) {
			if (goldRates.get(i).getCcy().equals(UAH_CCY)) {
				goldUAHRate = goldRates.get(i);
			}
		}
		
		LinearLayout buyCell = new LinearLayout(act);
		buyCell.setOrientation(LinearLayout.HORIZONTAL);
		TextView toBuy = new TextView(act);
		toBuy.setText(new TransF(act).getS("Buying"));
		toBuy.setTypeface(Typeface.DEFAULT_BOLD);
		toBuy.setTextColor(Color.WHITE);
		toBuy.setTextSize(16);
		toBuy.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		buyCell.addView(toBuy);
		tr.addView(buyCell);
		LinearLayout buyCell2 = new LinearLayout(act);
		buyCell2.setOrientation(LinearLayout.HORIZONTAL);
		TextView toBuyRate = new TextView(act);
		// The text is the buy rate's string form followed by " UAH".
		toBuyRate.setText(goldUAHRate.getBuyRate() + " UAH");
		toBuyRate.setTypeface(Typeface.DEFAULT_BOLD);
		toBuyRate.setTextColor(Color.WHITE);
		toBuyRate.setTextSize(16);
		toBuyRate.setGravity(Gravity.CENTER_VERTICAL);
		buyCell2.addView(toBuyRate);
		tr.addView(buyCell2);
		LinearLayout tBuyLayout = new LinearLayout(act);
		tBuyLayout.setPadding(5, 5, 5, 5);
		Button tBuy = new Button(act);
		tBuy.setText(new TransF(act).getS("Sell"));
		tBuy.setTextColor(Color.WHITE);
		tBuy.setTextSize(16);
		// Opens GoldBuySellWindow in mode "BUY"; the parent is read from PluginManager when the
		// button is clicked, not when the row is built.
		tBuy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GoldBuySellWindow gbswin = new GoldBuySellWindow(act, PluginManager.getInstance().getCurrWindow(),"BUY", goldRates);
				gbswin.show();
			}
		});
		tBuyLayout.addView(tBuy,LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		tr.addView(tBuyLayout);

		/**
		 * sale row
		 */
		
		TableRow tr2 = new TableRow(act);
		tr2.setGravity(Gravity.CENTER);
		tr2.setPadding(0, 5, 0, 5);

		LinearLayout sellCell = new LinearLayout(act);
		sellCell.setOrientation(LinearLayout.HORIZONTAL);
		TextView toSell = new TextView(act);
		toSell.setText(new TransF(act).getS("Selling"));
		toSell.setTypeface(Typeface.DEFAULT_BOLD);
		toSell.setTextColor(Color.WHITE);
		toSell.setTextSize(16);
		toSell.setGravity(Gravity.CENTER);
		sellCell.addView(toSell);
		tr2.addView(sellCell);
		LinearLayout sellCell2 = new LinearLayout(act);
		sellCell2.setOrientation(LinearLayout.HORIZONTAL);
		TextView toSellRate = new TextView(act);
		toSellRate.setText(goldUAHRate.getSellRate() + " UAH");
		toSellRate.setTypeface(Typeface.DEFAULT_BOLD);
		toSellRate.setTextColor(Color.WHITE);
		toSellRate.setTextSize(16);
		toSellRate.setGravity(Gravity.CENTER);
		sellCell2.addView(toSellRate);
		tr2.addView(sellCell2);
		
		LinearLayout tSaleLayout = new LinearLayout(act);
		tSaleLayout.setPadding(5, 5, 5, 5);
		Button tSale = new Button(act);
		tSale.setId(BTN_SELL);
		tSale.setText(new TransF(act).getS("Buy"));
		tSale.setTextColor(Color.WHITE);
		tSale.setTextSize(16);
		// Works like the first row's button, but opens the window in mode "SELL".
		tSale.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GoldBuySellWindow gbswin = new GoldBuySellWindow(act, PluginManager.getInstance().getCurrWindow(),"SELL", goldRates);
				gbswin.show();
			}
		});
		tSaleLayout.addView(tSale,LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		tr2.addView(tSaleLayout);
		
		tl.addView(tr);
		tl.addView(tr2);
		// The image line is a third child of the table, below both rows.
		tl.addView(UIFactory.createImgLine(act));
		rez.addView(tl);
		// The ScrollView's single child is the header layout, to which the table was appended.
		sw.addView(rez);
		return sw;
	}
	
	/**
	 * Returns a vertical layout that already holds the translated header with the gold icon and
	 * help text; constructUI appends the table after it, so the header stays above the rates.
	 */
	private View getHeader() {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Buy/sale gold"), R.drawable.gold_icon,
				 new TransF(act).getS("help_gold_rate")));
		return rez;
	}

}
