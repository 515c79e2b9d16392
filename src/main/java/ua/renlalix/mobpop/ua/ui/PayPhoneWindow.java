/*
 * Builds and runs a scrollable screen for topping up a phone number from a card. constructUI
 * creates the views and fills the phone and amount fields from the largest past payment to the
 * saved login. It then wires three buttons: Choise opens choosePhoneWay, Pay runs clickPay and
 * Archive runs clickGetArch. A number picked from the contacts returns through onActivityResult,
 * and one picked from history comes through choisePayPhone. The fields ePhone, eAmt, spCards and
 * curPayPhone are shared by all of these, so constructUI must run before any handler.
 */
package ua.renlalix.mobpop.ua.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.PluginType;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.DialogFactory;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.kvucrtelekom.KvUcrtelecomPlugin;
import ua.renlalix.kyivstar.KyivstarPlugin;
import ua.renlalix.mobpop.ua.MobpopUAPlugin;
import ua.renlalix.mobpop.ua.R;
import ua.renlalix.mobpop.ua.model.PayPhone;
import ua.renlalix.mobpop.ua.model.Payment;
import ua.renlalix.mobpop.ua.tasks.GetMobpopArchGetter;
import ua.renlalix.mobpop.ua.tasks.PaySender;
import ua.renlalix.peoplenet.PeoplenetPlugin;
import ua.renlalix.ukrtelecom.UkrtelecomPlugin;
import ua.renlalix.vega.VegaPlugin;
import ua.renlalix.viasat.ViasatPlugin;
import ua.renlalix.volya.VolyaPlugin;

/**
 * Screen built on the library Window. The view fields stay null until constructUI has run, and
 * every handler below reads them directly.
 */
public class PayPhoneWindow extends Window {
	private EditText ePhone, eAmt;

	private Spinner spCards;

	private AlertDialog dialog;

	/**
	 * Past payments handed in by the caller. They are stored as given without a copy and are only
	 * read here.
	 */
	private List<PayPhone> pphones;

	/**
	 * The payment whose phone and amount are shown in the fields. constructUI resets it, a pick
	 * from history sets it, and getPayPhones leaves it out of the history list.
	 */
	private PayPhone curPayPhone = null;

	/**
	 * FIRST_REQUEST and WEEK_EARLEIR are used only as the two int arguments passed to
	 * GetMobpopArchGetter in clickGetArch.
	 */
	public static final int FIRST_REQUEST = 0;
	public static final int WEEK_EARLEIR = 1;

	public PayPhoneWindow(Activity act, Window parent, List<PayPhone> pphones) {
		super(act, parent);
		this.pphones = pphones;
	}

	protected View constructUI() {
		// The match uses class equality, so only a plugin whose class is exactly MobpopUAPlugin
		// gets its locale initialised. This happens before any of the labels below are built.
		PluginManager pm = PluginManager.getInstance();
		for (Plugin plug : pm.getPlugins()) {
			if (plug.getClass().equals(MobpopUAPlugin.class)) {
				pm.initPluginLocale(plug);
			}
		}

		ScrollView sw = new ScrollView(act);

		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);

		// заголовок
		rez.addView(UIFactory.createSimpleHeader(act,
				new TransF(act).getS("Pay phone"), R.drawable.mob_pop,
				new TransF(act).getS("pay_phone_1")));
		// операция
		TableLayout tblHist = new TableLayout(act);
		// Column 1 holds the choice button, so stretching it lets the button take the width the
		// label column leaves free.
		tblHist.setColumnStretchable(1, true);
		tblHist.setPadding(10, 15, 5, 0);

		TableRow trHList = new TableRow(act);
		// заголовок <Телефон><кнопка выбора>
		TableLayout table2 = new TableLayout(act);
		TableRow tr21 = new TableRow(act);
		TextView t2 = new TextView(act);
		t2.setText(new TransF(act).getS("Phone number") + ":");
		t2.setPadding(0, 0, 5, 0);
		// The labels t2, t3, t4 and t5 all use a width of 130, which keeps the left column of each
		// block lined up.
		t2.setWidth(130);
		t2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr21.addView(t2);
		table2.addView(tr21, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		TableRow tr22 = new TableRow(act);
		TextView t3 = new TextView(act);
		t3.setText(new TransF(act).getS("Recipient's phone number"));
		t3.setTextSize(9f);
		t3.setPadding(0, 0, 5, 5);
		t3.setWidth(130);
		tr22.addView(t3);
		table2.addView(tr22, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		trHList.addView(table2);
		LinearLayout lbtnChoice = new LinearLayout(act);
		lbtnChoice.setOrientation(LinearLayout.VERTICAL);
		lbtnChoice.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		Button btnChoice = new Button(act);
		btnChoice.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				choosePhoneWay();
			}
		});
		btnChoice.setText(new TransF(act).getS("Choise"));
		lbtnChoice.addView(btnChoice);

		trHList.addView(lbtnChoice, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		tblHist.addView(trHList, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		rez.addView(tblHist, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		// If no login is stored, the default is the bare prefix, so the login equalling "+380"
		// means none is saved.
		SharedPreferences settings = act.getPreferences(Context.MODE_PRIVATE);
		String prefix = "+380";
		String login = settings.getString("login", prefix);

		// есть оплаченные телефоны
		curPayPhone = null;
		// Among past payments whose phone equals the login, this picks the one with the largest
		// amount. The first match is taken, and a later match replaces it only if its amount is
		// strictly greater. For example, amounts 30.00, 50 and 50 select the first 50.
		if (!login.equals(prefix)) {
			double amt = 0;
			double curAmt = 0;
			for (PayPhone pp : pphones) {
				if (login.equals(pp.getPhone())) {
					if (curPayPhone == null) {
						curPayPhone = pp;
					} else {
						amt = Double.parseDouble(pp.getAmount());
						curAmt = Double.parseDouble(curPayPhone.getAmount());
						if (amt > curAmt)
							curPayPhone = pp;
					}
				}
			}
		}

		// первый телефонный номер
		LinearLayout llPhone = new LinearLayout(act);
		llPhone.setPadding(10, 0, 5, 5);

		ePhone = new EditText(act);
		ePhone.setSingleLine(true);
		// A matched payment has the same phone as the login, so either branch shows the login.
		// With no saved login, the field shows just "+380".
		ePhone.setText(curPayPhone == null ? login : curPayPhone.getPhone());
		ePhone.setInputType(InputType.TYPE_CLASS_PHONE);
		ePhone.setWidth(LayoutParams.FILL_PARENT);
		// Fourteen characters leave room for "+380" plus nine digits, which is thirteen
		// characters.
		ePhone.setFilters(new InputFilter[] { new InputFilter.LengthFilter(14) });
		llPhone.addView(ePhone, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		rez.addView(llPhone, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		TableLayout tl = new TableLayout(act);

		tl.setColumnStretchable(1, true);
		tl.setPadding(10, 0, 5, 5);

		TableRow tr2 = new TableRow(act);

		LinearLayout ll2 = new LinearLayout(act);
		ll2.setOrientation(LinearLayout.VERTICAL);

		// заголовок <Сумма пополнения>
		TextView t4 = new TextView(act);
		t4.setText(new TransF(act).getS("Amount of replenishment") + ":");
		t4.setTextColor(Color.WHITE);
		t4.setTextSize(16);
		t4.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		t4.setWidth(130);
		ll2.addView(t4);
		// заголовок <От одной гривны>
		TextView t5 = new TextView(act);
		t5.setText(new TransF(act).getS("From one hryvnia"));
		t5.setTextColor(Color.WHITE);
		t5.setTextSize(9);
		t5.setWidth(130);
		t5.setGravity(Gravity.LEFT);
		ll2.addView(t5);
		tr2.addView(ll2);
		// вставка
		eAmt = new EditText(act);
		eAmt.setSingleLine(true);
		// The amount defaults to 30.00 only when no past payment matched the login.
		eAmt.setText(curPayPhone != null ? curPayPhone.getAmount() : "30.00");
		// This keyboard type offers no sign key. clickPay still checks that the value is at least
		// 1.
		eAmt.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		eAmt.setWidth(LayoutParams.FILL_PARENT);
		tr2.addView(eAmt, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		tl.addView(tr2, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		tl.addView(UIFactory.createImgLine(act));

		rez.addView(tl);

		TableLayout tl2 = new TableLayout(act);

		tl2.setPadding(10, 15, 10, 5);

		rez.addView(tl2);

		TextView t = new TextView(act);
		t.setText(new TransF(act).getS("From card") + ":");
		t.setTextColor(Color.WHITE);
		t.setPadding(5, 5, 10, 5);
		t.setTextSize(16);
		t.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

		rez.addView(t);

		// табличка выбора карт
		spCards = UIFactory.getCardSpinner(act,
				new TransF(act).getS("From card"), 10005, true, false, true,
				true, true);

		// getCard later reads the four card digits from the text of the selected item in this
		// spinner.
		rez.addView(spCards);

		// Кнопка оплаты
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 0, 20, 0);
		buttons.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 5, 0, 5);
		buttons.setLayoutParams(lp);

		Button button = new Button(act);
		button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				clickPay();
			}
		});
		button.setText(new TransF(act).getS("Pay phone"));

		buttons.addView(button, lp);

		rez.addView(buttons);

		rez.addView(UIFactory.createImgLine(act));

		TableLayout tlPlugings = new TableLayout(act);
		tlPlugings.setColumnStretchable(1, true);

		// Only menu plugins of these seven operator classes are listed. Each one is followed by a
		// divider line.
		for (Plugin plugin : pm.getMenuPlugins(PluginType.NONE)) {
			if (plugin instanceof KyivstarPlugin
					|| plugin instanceof PeoplenetPlugin
					|| plugin instanceof VolyaPlugin
					|| plugin instanceof VegaPlugin
					|| plugin instanceof ViasatPlugin
					|| plugin instanceof UkrtelecomPlugin
					|| plugin instanceof KvUcrtelecomPlugin) {
				tlPlugings.addView(UIFactory.createPluginMenuItem(act, plugin));
				tlPlugings.addView(UIFactory.createImgLine(act));
			}
		}
		rez.addView(tlPlugings);

		// Кнопка архив
		LinearLayout buttons1 = new LinearLayout(act);
		buttons1.setPadding(20, 0, 20, 0);
		buttons1.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp1.setMargins(0, 5, 0, 5);
		buttons1.setLayoutParams(lp1);

		Button buttonArch = new Button(act);
		buttonArch.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		buttonArch.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				clickGetArch();
			}
		});
		buttonArch.setText(new TransF(act).getS("Archive"));

		buttons1.addView(buttonArch, lp);

		rez.addView(buttons1);

		sw.addView(rez);

		return sw;
	}

	/**
	 * Called from the history list click listener to record which payment now fills the fields.
	 */
	private void setCurPayPhone(PayPhone curPayPhone) {
		this.curPayPhone = curPayPhone;
	}

	/**
	 * On API levels above 8 this offers a choice between the phonebook and payment history; on
	 * older levels it goes straight to history. The dialog is kept in a field so the item listener
	 * can dismiss it before acting.
	 */
	private void choosePhoneWay() {
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setTitle(new TransF(act).getS("Phone from") + ":");
		if (Build.VERSION.SDK_INT > 8) {

			final String[] data = new String[] {
					new TransF(act).getS("Phonebook"),
					new TransF(act).getS("Payments history") };
			builder.setSingleChoiceItems(data, -1, new DialogInterface.OnClickListener() {

				public void onClick(final DialogInterface dialogInterface,
						final int which) {
					switch (which) {
					case 0:
						dialog.dismiss();
						Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
						// Asks a contacts picker for a single phone data row. The result comes
						// back to the host activity with request code 1.
						intent.setType("vnd.android.cursor.item/phone_v2");
						act.startActivityForResult(intent, 1);
						break;
					case 1:
						dialog.dismiss();
						choisePayPhone();
						break;
					}
				}
			});
			dialog = builder.create();
			dialog.show();
		} else {
			choisePayPhone();
		}
	}

	/**
	 * Window is not an Activity, so this runs only when the host forwards its result. requestCode
	 * and resultCode are not checked, and null data does nothing. A "phone" extra is used first;
	 * otherwise the returned URI is queried for its NUMBER column.
	 */
	public void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		String phone = null;
		if (data != null) {
			if (data.getExtras() != null) {
				phone = data.getExtras().getString("phone");
			}
			boolean isErr = false;
			if ((phone == null) || phone.length() == 0) {
				Uri uri = data.getData();

				if (uri != null) {
					Cursor c = null;
					try {
						c = act.getContentResolver().query(uri,
								new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER },
								null, null, null);

						// Only the first row of the cursor is read. An empty cursor leaves the
						// phone null, which leads to the error below.
						if (c != null && c.moveToFirst()) {
							phone = c
									.getString(c
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						}
					} catch (Exception e) {
						isErr = true;
					} finally {
						// The cursor is closed on both the success and the exception path.
						if (c != null) {
							c.close();
						}
					}
				}
			}
			// A query failure and an empty result both show the same error, anchored to the phone
			// field, and leave the fields unchanged.
			if (isErr || phone == null || phone.length() == 0) {
				DialogFactory
						.showError(
								act,
								new TransF(act)
										.getS("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application"),
								ePhone);
				return;
			}

			phone = fillPhoneNumber(phone);
			ePhone.setText(phone);

			// The amount is reset to "30" after a contact pick. curPayPhone is not cleared, so the
			// history list keeps hiding the earlier pick.
			eAmt.setText("30");
		}
	}

	/**
	 * Inputs shorter than nine characters come back unchanged, and null or empty input becomes "".
	 * Longer inputs are stripped to digits, then given a prefix by first digit. For example, "097
	 * 123 45 67" becomes "0971234567" and then "+380971234567". "80971234567" becomes
	 * "+380971234567", and "+380971234567" loses its plus and gets it back. Any other first digit
	 * returns the bare digits.
	 */
	private String fillPhoneNumber(String s) {
		if (s != null && s.length() > 0) {
			if (s.length() >= 9) {
				s = s.replaceAll("\\D", "");
				String sub = s.substring(0, 1);
				if (sub.equals("8")) {
					s = "+3" + s;
				} else if (sub.equals("0")) {
					s = "+38" + s;
				} else if (sub.equals("3")) {
					s = "+" + s;
				}
			}
		} else {
			s = "";
		}
		return s;
	}

	private void choisePayPhone() {
		final List<PayPhone> phones = getPayPhones();
		// No history to show gives a short toast instead of an empty dialog.
		if (phones == null || phones.isEmpty()) {
			Toast.makeText(act,
					new TransF(act).getS("There is no payments"),
					Toast.LENGTH_SHORT).show();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(act);
			builder.setTitle(new TransF(act)
					.getS("List of payed phones"));
			// The resource id -1 is never used to inflate anything, because PayPhoneAdapter builds
			// every row itself.
			builder.setAdapter(new PayPhoneAdapter(act, -1, phones),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int i) {
							PayPhone pp = phones.get(i);
							ePhone.setText(pp.getPhone());
							// Picking an entry copies both its phone and amount into the fields
							// and makes it current, so it is hidden the next time the list opens.
							eAmt.setText(pp.getAmount());
							setCurPayPhone(pp);
						}
					});
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	private List<PayPhone> getPayPhones() {
		// When a payment is current, this returns a copy built by an anonymous ArrayList subclass
		// whose initializer removes that entry (the first equal element). pphones itself is
		// untouched. With no current payment the original list is returned.
		return curPayPhone != null ? new ArrayList<PayPhone>(pphones) {
			{
				remove(curPayPhone);
			}
		} : pphones;
	}

	private class PayPhoneAdapter extends ArrayAdapter<PayPhone> {
		public PayPhoneAdapter(Context context, int textViewResourceId,
				List<PayPhone> objects) {
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TableLayout tbl = new TableLayout(getContext());
			tbl.setStretchAllColumns(true);
			tbl.setPadding(5, 5, 5, 5);
			TableRow tr = new TableRow(getContext());

			TextView tvPhone = new TextView(getContext());
			tvPhone.setText(getItem(position).getPhone());
			tvPhone.setTextSize(22);
			tvPhone.setTextColor(Color.BLACK);
			tvPhone.setTypeface(Typeface.DEFAULT_BOLD);
			tr.addView(tvPhone);

			TextView tvAmount = new TextView(getContext());
			tvAmount.setText(getItem(position).getAmount() + " UAH");
			tvAmount.setWidth(90);
			tvAmount.setTextSize(22);
			tvAmount.setTextColor(Color.BLACK);
			tvAmount.setTypeface(Typeface.DEFAULT_BOLD);
			tvAmount.setGravity(Gravity.RIGHT);
			tr.addView(tvAmount);

			tbl.addView(tr);
			return tbl;
		}
	}

	/**
	 * The steps run in order: demo check, hide keyboard, phone and amount checks, card check,
	 * build the Payment, range check on the amount, then send. An empty amount returns with no
	 * message of its own.
	 */
	private void clickPay() {
		if (PluginManager.getInstance().isDemo()) {
			ResultWindow rw = new ResultWindow(act, this, new TransF(act)
					.getS("Operation is not allowed in demo mode"), true);
			rw.show();
			return;
		}
		HideKeyboard.hideSoftKeyboard(act);
		// The phone is sent exactly as typed. fillPhoneNumber is applied only to numbers picked
		// from the contacts.
		String tphone = ePhone.getText().toString();
		if (!Validator.validatePhone(act, ePhone) || eAmt.getText() == null
				|| eAmt.getText().toString().equals("")) {
			return;
		}
		if (spCards.getSelectedItem() == null) {
			Toast.makeText(act,
					new TransF(act).getS("No card to be debited"),
					Toast.LENGTH_SHORT).show();
			return;
		}
		String tamt = eAmt.getText().toString();
		Payment pay = new Payment();
		// The payment carries both the full spinner text as the card name and the four digits
		// getCard extracts from it.
		pay.setFromCardName(spCards.getSelectedItem().toString());
		pay.setFromCard(getCard(spCards.getSelectedItem(), new TransF(act)
				.getS("No card to be debited")));
		pay.setPhone(tphone);
		pay.setAmt(tamt);
		pay.setStage(2);
		try {
			// Amounts below one hryvnia are refused, matching the hint under the field; text that
			// does not parse as a number is caught below and reported, so nothing is sent.
			if (Double.parseDouble(tamt) >= 1) {
				new AccessController(new PaySender(act, this, pay, true))
						.doOperation();
			} else {
				Toast.makeText(act,
						new TransF(act).getS("Invalid amount"),
						Toast.LENGTH_SHORT).show();
			}
		} catch (NumberFormatException ex) {
			Toast.makeText(act,
					new TransF(act).getS("Invalid amount"),
					Toast.LENGTH_SHORT).show();
		} catch (Exception ex) {
			// Any other failure while building or starting the operation is printed and shown as a
			// toast with the exception text.
			ex.printStackTrace();
			Toast.makeText(act, ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * In demo mode this shows the same refusal as clickPay. Otherwise it starts the archive
	 * request through AccessController with the two class constants.
	 */
	private void clickGetArch() {
		if (PluginManager.getInstance().isDemo()) {
			ResultWindow rw = new ResultWindow(act, this, new TransF(act)
					.getS("Operation is not allowed in demo mode"), true);
			rw.show();
			return;
		}
		HideKeyboard.hideSoftKeyboard(act);
		new AccessController(new GetMobpopArchGetter(act, this, FIRST_REQUEST,
				WEEK_EARLEIR)).doOperation();
	}

	/**
	 * Takes the four characters after "(*" in the item text. For example, "Visa (*1234)" gives
	 * start 5 + 2 = 7 and returns "1234". A null item or text too short for the substring is
	 * logged and yields "". clickPay checks for null before calling this.
	 */
	private String getCard(Object selectedItem, String message) {
		String card = "";
		try {
			if (selectedItem == null) {
				throw new Exception(message);
			}
			String selectedText = selectedItem.toString();
			// the four digits following "(*" in the spinner text
			int start = selectedText.indexOf("(*") + 2;
			card = selectedText.substring(start, start + 4);
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		return card;
	}
}
