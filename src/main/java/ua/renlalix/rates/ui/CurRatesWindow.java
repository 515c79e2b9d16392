/*
 * Builds a dark-background screen that lists currency buy and sell rates. A header with a title,
 * icon and help text sits on top, and below it a table holds one row per entry of the shared
 * UserData.currates list. The rows show the list's contents at the moment constructUI runs, and an
 * empty list gives the header over an empty table.
 */
package ua.renlalix.rates.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.rates.R;
import ua.renlalix.rates.texts.HelpT;

public class CurRatesWindow extends Window{

	public CurRatesWindow(Activity act, Window parent) {
		super(act, parent);
	}

	@Override
	protected View constructUI() {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);

		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Currency converter"), R.drawable.dollar_icon, new HelpT(act).getS("currates")));
		
		TableLayout tl = new TableLayout(act);
		tl.setPadding(5, 10, 5, 10);
		
		// Columns are zero-based: column 0 holds the currency code, 1 the buy text and 2 the sale
		// text, so only the two rate columns take up the spare width.
		tl.setColumnStretchable(2, true);
		tl.setColumnStretchable(1, true);
        
		tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		tl.setBackgroundColor(Color.parseColor("#343434"));
		
		// Each entry adds two children to the table, the row and then a separator line from
		// UIFactory, so three rates give six children.
		for(int i = 0; i < UserData.currates.size(); i++){
			TableRow tr = new TableRow(act);
			tr.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			tr.setPadding(0, 5, 0, 5);
			
			TextView tccy = new TextView(act);
			tccy.setText(UserData.currates.get(i).getCcy());
			
			tccy.setTextColor(Color.WHITE);
			tccy.setTextSize(15);
			tccy.setPadding(0, 0, 0, 0);
			
			tr.addView(tccy);
			
			TextView tbuy = new TextView(act);
			tbuy.setText(new TransF(act).getS("Buy") + ": " + UserData.currates.get(i).getBuy());
			
			tbuy.setTextColor(Color.WHITE);
			tbuy.setTextSize(15);
			tbuy.setPadding(5, 0, 2, 0);
			
			tr.addView(tbuy);
			
			TextView tsale = new TextView(act);
			tsale.setText(new TransF(act).getS("Sale") + ": " + UserData.currates.get(i).getSell());
			
			tsale.setTextColor(Color.WHITE);
			tsale.setTextSize(15);
			tsale.setPadding(5, 0, 0, 0);
			
			tr.addView(tsale);
			
			tl.addView(tr);
			tl.addView(UIFactory.createImgLine(act));
		}
		rez.addView(tl);
		
		return rez;
	}

}
