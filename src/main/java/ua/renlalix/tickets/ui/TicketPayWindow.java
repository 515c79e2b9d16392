/*
 * Builds a scrollable payment screen for one chosen trip segment and starts the payment. The
 * screen shows the segment's details (train id or bus transporter, stops, chosen places, total
 * price), a card picker and a masked password field. constructUI fills the spCards, tPwd and ePwd
 * fields that pay() later reads, so pay only works once the UI exists; the Pay button is its only
 * caller here. pay() checks the password, stores the selected card number on the segment, then
 * hands the segment and the password to a TicketsTask in payment mode. createRow and
 * createPlacesRow build the label/value rows of the details table.
 */
package ua.renlalix.tickets.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.tickets.R;
import ua.renlalix.tickets.model.Place;
import ua.renlalix.tickets.model.TicketsConstants;
import ua.renlalix.tickets.model.TripSegment;
import ua.renlalix.tickets.tasks.TicketsTask;
import ua.renlalix.tickets.texts.HelpT;

public class TicketPayWindow extends Window {

	/**
	 * Supplied by the caller and read to fill the screen; pay() also changes it through setCard
	 * before passing it to the task.
	 */
	private TripSegment segment;
	
	private Spinner spCards;
	
	private TextView tPwd;
	private EditText ePwd;
	
	/**
	 * Only stores the segment; no views are created until constructUI runs.
	 */
	public TicketPayWindow(TripSegment segment, Activity act, Window parent) {
		super(act, parent);
		this.segment = segment;
	}

	/**
	 * Gray scroll view holding a vertical column: header, details table, card picker, password row
	 * and Pay button, separated by image lines.
	 */
	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		
		// transport type 2 - train, 1 - bus
		if (segment.getTransportType() == TicketsConstants.TransportType.TRAIN)
			rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Buy railway ticket"), R.drawable.bus_train, new HelpT(act).getS("tickets_pay")));
		else
			rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Buy bus ticket"), R.drawable.bus_train, new HelpT(act).getS("tickets_pay")));
		
		TableLayout tbl = new TableLayout(act);
		// Column 0 (labels) may shrink and column 1 (values) stretches, so long values take the
		// remaining width.
		tbl.setColumnShrinkable(0, true);
		tbl.setColumnStretchable(1, true);
		tbl.setPadding(5, 0, 0, 5);
		
		// The Train row appears only for TRAIN and the Bus row only for BUS; for any other type
		// value neither row is added.
		if (segment.getTransportType() == TicketsConstants.TransportType.TRAIN)
			tbl.addView(createRow(new TransF(act).getS("Train"), segment.getChangedVariant().getId()));
		
		tbl.addView(createRow(new TransF(act).getS("From point"), segment.getChangedVariant().getSrcStopPoint()));
		tbl.addView(createRow(new TransF(act).getS("To point"), segment.getChangedVariant().getDstStopPoint()));
		
		if (segment.getTransportType() == TicketsConstants.TransportType.BUS)
			tbl.addView(createRow(new TransF(act).getS("Bus"), segment.getChangedVariant().getTransporter()));
		
		tbl.addView(createPlacesRow());
		// The price goes through createRow, so it must be a non-null String and is shown trimmed.
		tbl.addView(createRow(new TransF(act).getS("Cost"), segment.getTotPrice()));
		rez.addView(tbl);
		
		rez.addView(UIFactory.createImgLine(act));
		
		TextView tCard = new TextView(act);
		tCard.setText(new TransF(act).getS("From card") + ":");
		tCard.setTextColor(Color.WHITE);
		tCard.setPadding(5, 5, 0, 5);
		tCard.setTextSize(16);
		tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(tCard);
				
		// Kept in a field because pay() reads its selected item when the button is pressed.
		spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), 10001, true, false, false, false, true);
		rez.addView(spCards, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		rez.addView(UIFactory.createImgLine(act));
		
		TableLayout tblPwd = new TableLayout(act);
		tblPwd.setColumnShrinkable(0, true);
		tblPwd.setColumnStretchable(1, true);
		tblPwd.setPadding(5, 0, 0, 5);
		
		TableRow trp = new TableRow(act);
		trp.setPadding(0, 5, 0, 0);
		
		tPwd = new TextView(act);
		tPwd.setText(new TransF(act).getS("Logon password") + ":");
		tPwd.setTextColor(Color.WHITE);
		tPwd.setTextSize(16);
		tPwd.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		trp.addView(tPwd);
		ePwd = new EditText(act);
		ePwd.setSingleLine(true);
		// Masks the typed characters.
		ePwd.setTransformationMethod(new PasswordTransformationMethod());
		trp.addView(ePwd);
		tblPwd.addView(trp);
		rez.addView(tblPwd);
		
		rez.addView(UIFactory.createImgLine(act));
		
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		Button btnPay = new Button(act);
		btnPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				pay();
			}
		});

		btnPay.setText(new TransF(act).getS("Pay"));
		buttons.addView(btnPay);
		
		rez.addView(buttons);
		
		rez.addView(UIFactory.createImgLine(act));
		
		sw.addView(rez);
		
		return sw;
	}

	private void pay() {
		// The label and field are passed as a pair; a false result aborts before any card lookup
		// or task is started.
		if (!Validator.validateEmptyField(act, new View[] {tPwd, ePwd}))
			return;
		
		// getCardNum turns the spinner's selected item into a card number, given the message text
		// to use when there is no card; the segment then carries that number into the task.
		segment.setCard(PaymentUtil.getCardNum(act, spCards.getSelectedItem(), new TransF(act).getS("No card to be debited")));

		// task mode 5 - payment
		TicketsTask task = new TicketsTask(act, this, 5, true);
		// The password travels only as the second execute argument and is not stored on the
		// segment.
		task.execute(segment, ePwd.getText().toString());
	}
	
	/**
	 * Builds a row with a "Places:" label and a vertical list holding one line per chosen place;
	 * an empty list leaves the label beside an empty column. A train place 12 in car 3 reads as
	 * the translated "Carriage №3, Place №12", while a bus place shows only "Place №12".
	 */
	private TableRow createPlacesRow() {
		TableRow tr = new TableRow(act);
		tr.setPadding(0, 5, 0, 0);
		TextView tMsg = new TextView(act);
		tMsg.setTextColor(Color.WHITE);
		tMsg.setGravity(Gravity.FILL_VERTICAL | Gravity.CENTER_HORIZONTAL);
		tMsg.setTextSize(16);
		tMsg.setText(new TransF(act).getS("Places") + ":");
		tMsg.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr.addView(tMsg);
		
		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		List<Place> places = segment.getChangedPlaces();
		for(Place place : places) {
			TextView tw = new TextView(act);
			tw.setPadding(10, 0, 0, 0);
			tw.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			tw.setTextSize(16);
			
			if (segment.getTransportType() == TicketsConstants.TransportType.TRAIN)
				tw.setText(new TransF(act).getS("Carriage") + " №" + place.getCar().getNum() + ", " + new TransF(act).getS("Place") + " №" + place.getNum());
			else
				tw.setText(new TransF(act).getS("Place") + " №" + place.getNum());
			
			tw.setTextColor(Color.WHITE);
			tw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			ll.addView(tw);
		}
		
		tr.addView(ll);
		return tr;
	}
	
	/**
	 * Builds a two-cell label/value row; value must not be null because it is trimmed before
	 * display, so " 120.00 " shows as "120.00".
	 */
	private TableRow createRow(String name, String value) {
		TableRow tr = new TableRow(act);
		tr.setPadding(0, 5, 0, 0);
		TextView tw1 = new TextView(act);
		tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw1.setTextSize(16);
		tw1.setText(name);
		tw1.setTextColor(Color.WHITE);
		tr.addView(tw1, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		
		TextView tw2 = new TextView(act);
		tw2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw2.setTextSize(16);
		tw2.setText(value.trim());
		tw2.setPadding(10, 0, 0, 0);
		tw2.setTextColor(Color.WHITE);
		tr.addView(tw2, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

		return tr;
	}
	
}
