/*
 * Lists the exchange rates as a table with one row per currency and opens CreateCurrencyExchange
 * when a rate button is tapped. constructUI builds a header row, then for each CurrencyRates entry
 * adds a currency code and two buttons showing the buy and sale rates rounded to three decimals.
 * Each button captures its own rate object and opens the form over the window PluginManager
 * reports as current, passing BTN_SELL or BTN_BUY to choose the direction.
 */
package ua.renlalix.ap24old.currency.exchange.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import ua.renlalix.ap24old.currency.exchange.R;
import ua.renlalix.ap24old.currency.exchange.models.CurrencyRates;
import ua.renlalix.ap24old.currency.exchange.texts.HelpT;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class CurrencyExchangeWindow extends Window {
	/**
	 * Rates to display, in list order; the first entry's base currency labels every button.
	 */
	private List<CurrencyRates> currencyRates;
	/**
	 * Direction codes read by CreateCurrencyExchange: BTN_BUY converts at the sale rate, BTN_SELL
	 * at the buy rate.
	 */
	public static final int BTN_BUY = 0;
	public static final int BTN_SELL = 1;
	
	public CurrencyExchangeWindow(Activity act, Window parent, List<CurrencyRates> currencyRates) {
		super(act, parent);
		this.currencyRates = currencyRates;
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Currency exchange"), R.drawable.curr_exch, new HelpT(act).getS("curr_exch")));

		TableLayout tl = new TableLayout(act);
		tl.setPadding(5, 10, 5, 10);
		tl.setColumnStretchable(2, true);
		tl.setColumnStretchable(1, true);
		tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		tl.setBackgroundColor(Color.parseColor("#343434"));

		TableRow trHeader = new TableRow(act);

		// Blank cell above the currency-code column.
		TextView emptyField = new TextView(act);
		trHeader.addView(emptyField);

		LinearLayout buyCell = new LinearLayout(act);
		buyCell.setOrientation(LinearLayout.VERTICAL);
		TextView toBuy = new TextView(act);
		// Headed Sale: this column holds the buttons showing each currency's buy rate, which start
		// a sale of that currency.
		toBuy.setText(new TransF(act).getS("Sale"));
		toBuy.setTypeface(Typeface.DEFAULT_BOLD);
		toBuy.setTextColor(Color.WHITE);
		toBuy.setTextSize(16);
		toBuy.setGravity(Gravity.CENTER_HORIZONTAL);
		toBuy.setPadding(0, 0, 0, 0);
		buyCell.addView(toBuy);
		trHeader.addView(buyCell);

		LinearLayout sellCell = new LinearLayout(act);
		sellCell.setOrientation(LinearLayout.VERTICAL);
		TextView toSell = new TextView(act);
		// Headed Buy: this column holds the sale-rate buttons, which start a purchase of that
		// currency.
		toSell.setText(new TransF(act).getS("Buy"));
		toSell.setTypeface(Typeface.DEFAULT_BOLD);
		toSell.setTextColor(Color.WHITE);
		toSell.setTextSize(16);
		toSell.setGravity(Gravity.CENTER_HORIZONTAL);
		toSell.setPadding(0, 0, 0, 0);
		sellCell.addView(toSell);
		trHeader.addView(sellCell);

		tl.addView(trHeader);
		tl.addView(UIFactory.createImgLine(act));

		// An empty list adds no rows, so get(0) below is never reached.
		for(int i = 0; i < currencyRates.size(); i++) {
			// Final so each click listener keeps the rate of its own row.
			final CurrencyRates currencyRate = currencyRates.get(i);
			
			TableRow tr = new TableRow(act);
			tr.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
			tr.setPadding(0, 5, 0, 5);

			TextView tccy = new TextView(act);
			tccy.setText(currencyRate.getCcy());
			tccy.setTextColor(Color.WHITE);
			tccy.setTextSize(16);
			tccy.setGravity(Gravity.CENTER_VERTICAL);
			tccy.setPadding(5, 5, 5, 5);
			tr.addView(tccy, ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);

			LinearLayout tBuyLayout = new LinearLayout(act);
			tBuyLayout.setPadding(5, 5, 5, 5);
			Button tBuy = new Button(act);
			// Rounded half up to three decimals for display only, e.g. 27.5 shows as 27.500; the
			// form works from the rate object itself, not this text.
			String buy = String.valueOf(new BigDecimal(currencyRate.getBuy()).setScale(3, BigDecimal.ROUND_HALF_UP));
			tBuy.setText(buy + " " + currencyRates.get(0).getBaseCcy());
			tBuy.setTextColor(Color.WHITE);
			tBuy.setTextSize(16);
			tBuy.setPadding(5, 5, 5, 5);
			tBuy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the buy rate opens the form in selling mode, where the debited card
					// is in this currency and the total uses this same buy rate.
					CreateCurrencyExchange cce = new CreateCurrencyExchange(act, PluginManager.getInstance().getCurrWindow(), currencyRate, BTN_SELL);
					cce.show();
				}
			});
			tBuyLayout.addView(tBuy, ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			tr.addView(tBuyLayout);
			

			LinearLayout tSaleLayout = new LinearLayout(act);
			tSaleLayout.setPadding(5, 5, 5, 5);
			Button tSale = new Button(act);
			// Every sale button in the table receives the same id, 1.
			tSale.setId(1);
			String sale = String.valueOf(new BigDecimal(currencyRate.getSale()).setScale(3, BigDecimal.ROUND_HALF_UP));
			tSale.setText(sale + " " + currencyRates.get(0).getBaseCcy());
			tSale.setTextColor(Color.WHITE);
			tSale.setTextSize(16);
			tSale.setPadding(5, 5, 5, 5);
			tSale.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the sale rate opens the form in buying mode, debiting a
					// base-currency card and converting at this sale rate.
					CreateCurrencyExchange cce = new CreateCurrencyExchange(act, PluginManager.getInstance().getCurrWindow(), currencyRate, BTN_BUY);
					cce.show();
				}
			});
			
			tSaleLayout.addView(tSale, ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			
			
			tr.addView(tSaleLayout);
			tl.addView(tr);

			// A divider line follows each currency row.
			tl.addView(UIFactory.createImgLine(act));
		}
		rez.addView(tl);
		TextView hintText = new TextView(act);
		hintText.setText(new TransF(act).getS("Click on the chosen currency rate to do operation"));
		hintText.setPadding(5, 10, 5, 10);
		hintText.setGravity(Gravity.CENTER_HORIZONTAL);
		// Passing null keeps the default font family and applies only the italic style.
		hintText.setTypeface(null, Typeface.ITALIC);
		rez.addView(hintText);
		sw.addView(rez);
		return sw;
	}
}
