package ua.renlalix.pm.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.pm.PushPlugin;
import ua.renlalix.pm.model.Payment;
import ua.renlalix.pm.operations.PushGetOperation;
import ua.renlalix.pm.requests.PushGetRequest;
import ua.renlalix.pushmessaging.R;

/**
 * Opened from an invoice push notification. Shows the invoice (String extras id, details,
 * amount, ccy, card) with "Pay" and "Cancel". "Pay" fetches the invoice from the server through
 * AccessController (PushGetOperation), which then opens the payment window PushPayment in this
 * activity. "Cancel" closes the activity.
 */
public class PushInvoiceActivity extends Activity {

	/**
	 * Act of the request that fetches the invoice by its id.
	 */
	public static final String ACT_GET_INVOICE = "invoice_get";

	private String id;
	private String details;
	private String amount;
	private String ccy;
	private String card;

	/**
	 * Activity and window that were current before this activity; given back in onDestroy.
	 */
	private Activity prevActivity;
	private Window prevWindow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readInvoice();

		PluginManager pm = PluginManager.getInstance();
		prevActivity = pm.getCurrActivity();
		prevWindow = pm.getCurrWindow();
		// opened from the notification without the app: windows need the plugin list
		if (pm.getPlugins() == null) {
			pm.scanPlugins(this);
		}
		// windows and AccessController work on the current activity
		pm.setCurrActivity(this);
		// texts of the push plugin, next to those of the plugin in use
		List<Plugin> pls = new ArrayList<Plugin>();
		if (pm.getCurrPlugin() != null) {
			pls.add(pm.getCurrPlugin());
		}
		pls.add(new PushPlugin());
		pm.initPluginsLocale(pls);

		setContentView(constructUI());
	}

	/**
	 * Takes the invoice from the extras of the notification.
	 */
	private void readInvoice() {
		id = getIntent().getStringExtra("id");
		details = getIntent().getStringExtra("details");
		amount = getIntent().getStringExtra("amount");
		ccy = getIntent().getStringExtra("ccy");
		card = getIntent().getStringExtra("card");
	}

	private View constructUI() {
		final Activity act = this;
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		sw.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundColor(Color.parseColor("#343434"));

		ll.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Invoice")
				+ (id == null ? "" : " № " + id), R.drawable.dollar, null));

		String sum = (amount == null ? "" : amount)
				+ (ccy == null || ccy.equals("UAH") ? new TransF(act).getS("UAH") : " " + ccy);
		ll.addView(createText(new TransF(act).getS("Sum to pay") + ": " + sum, Typeface.BOLD));
		ll.addView(createText(new TransF(act).getS("Invoice description") + ": "
				+ (details == null ? "" : details), Typeface.NORMAL));

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 10, 20, 0);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		Button pay = new Button(act);
		pay.setText(new TransF(act).getS("Pay"));
		pay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				pay();
			}
		});
		buttons.addView(pay);

		Button cancel = new Button(act);
		cancel.setText(new TransF(act).getS("Cancel"));
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
		buttons.addView(cancel);

		ll.addView(buttons);
		sw.addView(ll);
		return sw;
	}

	private TextView createText(String text, int style) {
		TextView tw = new TextView(this);
		tw.setText(text);
		tw.setPadding(10, 15, 10, 0);
		tw.setTextColor(Color.WHITE);
		tw.setTextSize(16);
		tw.setTypeface(Typeface.create("Arial", style));
		return tw;
	}

	/**
	 * Requests the invoice; on success PushGetOperation opens PushPayment with the amount, the
	 * currency and the recipient card (the invoice's card) locked.
	 */
	private void pay() {
		PluginManager.getInstance().setCurrActivity(this);
		Payment payment = new Payment();
		payment.setId(id);
		payment.setAmt(amount);
		payment.setCcy(ccy == null ? "" : ccy);
		payment.setCard(card);
		PushGetRequest request = new PushGetRequest(ACT_GET_INVOICE, id, amount, details);
		new AccessController(new PushGetOperation(this, request, payment)).doOperation();
	}

	@Override
	protected void onDestroy() {
		// give the app its own activity and window back
		PluginManager pm = PluginManager.getInstance();
		if (pm.getCurrActivity() == this) {
			pm.setCurrActivity(prevActivity);
		}
		if (pm.getCurrWindow() != null && pm.getCurrWindow().getActivity() == this) {
			pm.setCurrWindow(prevWindow);
		}
		super.onDestroy();
	}
}
