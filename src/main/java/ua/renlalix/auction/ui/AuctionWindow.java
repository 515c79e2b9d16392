/*
 * Builds a scrolling lot form and, when Sell is pressed, checks the fields, encodes them as a
 * UTF-8 form body and posts them through SendRequestToSAPI together with the shared model.
 * constructUI fills the form through label, field and addSpinner, each of which adds its view to
 * form, so form must exist before they are called. doWebViewShow reads the answer body from model,
 * hides the form and shows the page in the WebView that sits below it.
 */
package ua.renlalix.auction.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import ua.renlalix.auction.R;
import ua.renlalix.auction.models.HttpResponseModel;
import ua.renlalix.auction.tasks.SendRequestToSAPI;
import ua.renlalix.auction.texts.HelpT;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.texts.ErrorCodes;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.DialogFactory;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

/**
 * Puts a thing up for auction: a lot form (title, description, duration in days, start price,
 * bet step, minimum price, currency, payment types) that Sell posts to the auction site; the
 * site's answer page is then shown in place of the form.
 */
public class AuctionWindow extends Window {

	/** The auction site's address for new lots. */
	public static String SAPI_URL = "https://sapi.bank.example/lot";

	/**
	 * The spinner's labels are built from this array in the same order, so the selected spinner
	 * position indexes it directly.
	 */
	private static final int[] DAYS = { 1, 3, 5, 7, 10 };

	private EditText eTitle, eDesc, eStartPrice, eStep, eMinPrice;
	private TextView tStartPrice, tStep;
	private Spinner spDays, spCcy;
	private CheckBox cbCash;
	private LinearLayout form;
	private WebView webView;
	/**
	 * Handed to the request task on each Sell; doWebViewShow reads the response from it.
	 */
	private final HttpResponseModel model = new HttpResponseModel();

	public AuctionWindow(Activity act, Window parent) {
		super(act, parent);
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Auction"), R.drawable.auction,
				new HelpT(act).getS("auction")));

		// Created before any label, field or addSpinner call, since each of them adds its view to
		// form.
		form = new LinearLayout(act);
		form.setOrientation(LinearLayout.VERTICAL);
		form.setPadding(10, 5, 10, 5);
		label("Title(required)");
		eTitle = field(InputType.TYPE_CLASS_TEXT);
		label("Description");
		eDesc = field(InputType.TYPE_CLASS_TEXT);
		eDesc.setHint(new TransF(act).getS("Unnecessarily"));

		// For example, DAYS[2] = 5 gives the label "5 days" at position 2.
		String[] days = new String[DAYS.length];
		for (int i = 0; i < DAYS.length; i++)
			days[i] = DAYS[i] + " " + new TransF(act).getS("days");
		label("Duration");
		spDays = addSpinner(days, "Select number of days");

		// The decimal number keyboard shared by the three money fields.
		int money = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
		// The labels of start price and bet step are kept so the validator receives each label
		// together with its field.
		tStartPrice = label("Start price");
		eStartPrice = field(money);
		tStep = label("Bet step");
		eStep = field(money);
		label("Min price");
		eMinPrice = field(money);
		eMinPrice.setHint(new TransF(act).getS("Unnecessarily"));

		label("Currency");
		spCcy = addSpinner(UserData.getCurrencies(), "Select a currency");

		label("Payment types");
		cbCash = new CheckBox(act);
		cbCash.setText(new TransF(act).getS("Cash"));
		// Cash is the only payment type and is checked by default; unchecking it blocks Sell.
		cbCash.setChecked(true);
		form.addView(cbCash);

		Button sell = new Button(act);
		sell.setText(new TransF(act).getS("Sell"));
		sell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sell();
			}
		});
		form.addView(sell);
		rez.addView(form);

		// Stays hidden until doWebViewShow shows the answer page in place of the form.
		webView = new WebView(act);
		webView.setVisibility(View.GONE);
		rez.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		sw.addView(rez);
		return sw;
	}

	/**
	 * Adds a translated label with a trailing colon to the form and returns it, so callers can
	 * keep a reference.
	 */
	private TextView label(String key) {
		TextView t = new TextView(act);
		t.setText(new TransF(act).getS(key) + ":");
		t.setTextColor(Color.WHITE);
		t.setTextSize(16);
		t.setPadding(0, 10, 0, 0);
		form.addView(t);
		return t;
	}

	private EditText field(int inputType) {
		EditText e = new EditText(act);
		e.setSingleLine(true);
		e.setInputType(inputType);
		form.addView(e);
		return e;
	}

	/**
	 * Builds a spinner over the given texts, with a translated prompt, and adds it to the form.
	 */
	private Spinner addSpinner(String[] items, String prompt) {
		Spinner sp = new Spinner(act);
		ArrayAdapter<String> aa = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, items);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp.setAdapter(aa);
		sp.setPrompt(new TransF(act).getS(prompt));
		form.addView(sp);
		return sp;
	}

	/**
	 * Checks the lot (a title, start price and bet step, a minimum price not below the start
	 * price, a payment type) and posts it to the auction site.
	 */
	private void sell() {
		HideKeyboard.hideSoftKeyboard(act);
		if (eTitle.getText().toString().trim().length() == 0) {
			DialogFactory.showError(act, new TransF(act).getS("Fill in the ") + "\"" + new TransF(act).getS("Title") + "\"", eTitle);
			return;
		}
		// Start price and bet step must not be empty; the Validator gets each label paired with
		// its field.
		if (!Validator.validateEmptyField(act, new Object[] { tStartPrice, eStartPrice, tStep, eStep }))
			return;
		// Min price is optional: empty text skips the comparison and is sent as an empty value.
		String min = eMinPrice.getText().toString();
		try {
			// For example, a start price of 100 with a min price of 90 shows an error on the min
			// field, while 100 or 150 passes. Text in either field that is not a number goes to
			// the catch, which marks the start price field.
			if (min.length() > 0 && Double.parseDouble(min) < Double.parseDouble(eStartPrice.getText().toString())) {
				DialogFactory.showError(act, new TransF(act).getS("Min price must be higher or equal start price"), eMinPrice);
				return;
			}
		} catch (NumberFormatException e) {
			DialogFactory.showError(act, new TransF(act).getS("Invalid amount"), eStartPrice);
			return;
		}
		if (!cbCash.isChecked()) {
			DialogFactory.createAlertDialog(act, new TransF(act).getS("At least one payment method must be selected"));
			return;
		}
		// Values are sent as typed; only the title is trimmed.
		List<NameValuePair> lot = new ArrayList<NameValuePair>();
		lot.add(new BasicNameValuePair("seller", UserData.login));
		lot.add(new BasicNameValuePair("title", eTitle.getText().toString().trim()));
		lot.add(new BasicNameValuePair("description", eDesc.getText().toString()));
		// Maps the spinner position back to days, so position 2 sends "5".
		lot.add(new BasicNameValuePair("days", String.valueOf(DAYS[spDays.getSelectedItemPosition()])));
		lot.add(new BasicNameValuePair("start_price", eStartPrice.getText().toString()));
		lot.add(new BasicNameValuePair("step", eStep.getText().toString()));
		lot.add(new BasicNameValuePair("min_price", min));
		lot.add(new BasicNameValuePair("currency", String.valueOf(spCcy.getSelectedItem())));
		// Always "cash", because cash is the only payment type and Sell has already required it to
		// be checked.
		lot.add(new BasicNameValuePair("payment", "cash"));
		try {
			HttpPost post = new HttpPost(SAPI_URL);
			post.setEntity(new UrlEncodedFormEntity(lot, "UTF-8"));
			new SendRequestToSAPI(act, this, true, new DefaultHttpClient(), post).execute(model);
		} catch (Exception e) {
			e.printStackTrace();
			DialogFactory.createAlertDialog(act, new TransF(act).getS(ErrorCodes.getDescription(ErrorCodes.ERR_GENERAL)));
		}
	}

	/**
	 * Shows the auction site's answer page in place of the form.
	 */
	public void doWebViewShow() throws Exception {
		// Reads the whole answer body as UTF-8; this needs a response in model and throws if none
		// is there yet.
		String page = EntityUtils.toString(model.getResponse().getEntity(), "UTF-8");
		form.setVisibility(View.GONE);
		webView.setVisibility(View.VISIBLE);
		// SAPI_URL is the base URL, so relative links and resources in the page resolve against
		// the auction site.
		webView.loadDataWithBaseURL(SAPI_URL, page, "text/html", "UTF-8", null);
	}
}
