/*
 * Shows the details of one archived transfer as a scrollable two-column table of labels and
 * values. constructUI reads the transfer's fields and adds one row per field through createRow.
 * The transfer type decides both the labels and which rows appear. Type "send" gets sendout
 * labels, recipient country, commission, debit amount and source card; any other type is labelled
 * as a payout, and the sender country row appears only for exactly "pay".
 */
package ua.renlalix.wu.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.wu.R;
import ua.renlalix.wu.model.WUTransfer;

public class WUArchiveDetailWindow extends Window{
	
	private WUTransfer transfer;

	public WUArchiveDetailWindow(WUTransfer transfer, Activity act, Window parent) {
		super(act, parent);
		this.transfer = transfer;
	}

	protected View constructUI() {
		
		ScrollView sw = new ScrollView(act);
		
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		
		
		rez.addView(UIFactory.createSimpleHeader(act, "", R.drawable.wu, new TransF(act).getS("wu_arch_detail")));
				
		TableLayout tbl = new TableLayout(act);
		// The label column may shrink so long labels wrap, while the value column stretches over
		// the remaining width.
		tbl.setColumnShrinkable(0, true);
		tbl.setColumnStretchable(1, true);
		
		// Bottom padding leaves a gap below the last row inside the scroll view.
		tbl.setPadding(0, 0, 0, 10);

		tbl.addView(createRow("MTCN", transfer.getMTCN(), true));
		
		tbl.addView(createImgLine());
		
		// Any type other than "send", including null, is labelled Payout.
		tbl.addView(createRow(new TransF(act).getS("Type"), "send".equals(transfer.getType())?new TransF(act).getS("Sendout"):new TransF(act).getS("Payout"), false));
		
		if("send".equals(transfer.getType())){
			tbl.addView(createRow(new TransF(act).getS("Sendout date"), transfer.getDate(), false));
		} else {
			tbl.addView(createRow(new TransF(act).getS("Payout date"), transfer.getDate(), false));
		}
		
		String senName = transfer.getSenFullName();
		tbl.addView(createRow(new TransF(act).getS("Sender"), senName, false));
		
		
		// The check is for exactly "pay", not for anything other than "send". A transfer of some
		// third type therefore gets neither the sender nor the recipient country row.
		if("pay".equals(transfer.getType())){
			String senCountryName = transfer.getSenCountryId();
			tbl.addView(createRow(new TransF(act).getS("Country of send"), senCountryName, false));
		}
		
		String recName = transfer.getRecFullName();
		tbl.addView(createRow(new TransF(act).getS("Recipient"), recName, false));
		
		if("send".equals(transfer.getType())){
			String recCountry = transfer.getRecCountryId();
			tbl.addView(createRow(new TransF(act).getS("Country of recipient"), recCountry, false));
		}
		
		// These three rows appear for every type; only the commission, debit and card rows below
		// depend on it.
		tbl.addView(createRow(new TransF(act).getS("Sendout Amount"), transfer.getPrincipal(), false));
		tbl.addView(createRow(new TransF(act).getS("Amount of payment"), transfer.getExpPayout(), false));
		tbl.addView(createRow(new TransF(act).getS("Exchange Rate"), transfer.getCurrentFX(), false));
		
		if("send".equals(transfer.getType())){
			tbl.addView(createRow(new TransF(act).getS("Commission"), transfer.getCharges(), false));
			tbl.addView(createRow(new TransF(act).getS("Amount debt"), transfer.getGross(), false));
			// The card value is shown after an asterisk for both sendouts and payouts.
			tbl.addView(createRow(new TransF(act).getS("From card"), "*" + transfer.getACard(), false));
		} else {
			tbl.addView(createRow(new TransF(act).getS("To card"), "*" + transfer.getACard(), false));
		}
		
		String msg = transfer.getMessage();
		tbl.addView(createRow(new TransF(act).getS("Message"), msg, false));
		
		rez.addView(tbl);
		
		sw.addView(rez);
				
		return sw;
	}
	
	private View createImgLine() {
		View line = UIFactory.createImgLine(act); 
		line.setPadding(0, 5, 0, 0);
		return line;
	}

	/**
	 * Builds one label/value row. isHeader makes both cells bold and is true only for the MTCN
	 * row. value must not be null, since it is trimmed before display.
	 */
	private TableRow createRow(String name, String value, boolean isHeader){
		
		TableRow tr = new TableRow(act);
		tr.setPadding(0, 5, 0, 0);
		TextView tw1 = new TextView(act);
		tw1.setText(name);
		
		if(isHeader){
			tw1.setTypeface(Typeface.create("Arial",Typeface.BOLD));
		} else {
			tw1.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
		}
		
		// Each cell is added with MATCH_PARENT size, so the table's column settings decide the
		// final widths.
		tr.addView(tw1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
		TextView tw2 = new TextView(act);
		tw2.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
		tw2.setPadding(5, 0, 0, 0);
		tw2.setText(value.trim());
		if(isHeader){
			tw2.setTypeface(Typeface.create("Arial",Typeface.BOLD));
		} else {
			tw2.setTypeface(Typeface.create("Arial",Typeface.NORMAL));
		}
		
		
		tr.addView(tw2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return tr;
	}

}
