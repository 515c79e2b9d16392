/*
 * Builds the confirmation screen where the user types a numeric code for an operation begun
 * elsewhere. The constructor only stores its arguments. constructUI then lays out a dark scroll
 * view with a header, a read-only row showing the phone string, a row with the code labels and
 * input, one action button and, if needMenu is set, a small menu. The type string picks the phone
 * label and button text. For payment_otp, the button sends the device IMEI and the typed code to
 * IPAYTask 4. amount and ccy are only kept for the getters.
 */
package ua.renlalix.ipay.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.contact.ui.ContactWindow;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PhoneUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.ipay.R;
import ua.renlalix.ipay.tasks.IPAYTask;

public class OTPWindow extends Window {
	
	/**
	 * Kept as a field so the payment click listener reads whatever text is in the input when the
	 * button is pressed, not what it held when the layout was built.
	 */
	private EditText otpinput;
	private TextView totp1;
	private TextView totp2;
	private String phone;
	/**
	 * Compared in constructUI against login_otp, payment_otp and userinfo_otp; it must not be
	 * null, because equals is called on it.
	 */
	private String type;
	private String amount;
	private String ccy;
	/**
	 * When true, constructUI appends the instructions and contact menu below the action button.
	 */
	private boolean needMenu;
	
	public OTPWindow(Activity act, Window parent, String phone, String type, String amount, String ccy, boolean needMenu) {
		super(act, parent);
		this.phone = phone;
		this.type = type;
		this.amount = amount;
		this.ccy = ccy;
		this.needMenu = needMenu;
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Confirm"), R.drawable.toplogo, null));
		rez.setBackgroundColor(Color.parseColor("#343434"));
		TableLayout tw = new TableLayout(act);
		tw.setBackgroundColor(Color.parseColor("#343434"));
		tw.setPadding(10, 5, 10, 0);
		tw.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Column 1, the phone field, takes the spare width, while column 0 holds the label fixed
		// at 100 pixels.
		tw.setColumnStretchable(1, true);
		TableRow tr0 = new TableRow(act);
		// Added to the row now but given its text and gravity later in the type branch, so the row
		// order stays label first, then field.
		TextView tphone = new TextView(act);
		tphone.setTextSize(16);
		tphone.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tphone.setTextColor(Color.WHITE);
		tphone.setWidth(100);
		
		tr0.addView(tphone);
		
		EditText linput = new EditText(act);
		linput.setSingleLine(true);
		// Disabled and unfocusable, so the phone is shown but cannot be edited on this screen.
		linput.setEnabled(false);
		linput.setFocusable(false);
		linput.setGravity(Gravity.FILL_HORIZONTAL);
		linput.setText(phone);
		tr0.addView(linput);
		
		tw.addView(tr0);
		rez.addView(tw);
		
		TableLayout tw2 = new TableLayout(act);
		tw2.setBackgroundColor(Color.parseColor("#343434"));
		tw2.setPadding(10, 0, 10, 0);
		tw2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		tw2.setColumnStretchable(1, true);
		TableRow tr1 = new TableRow(act);
		
		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		
		totp1 = new TextView(act);
		totp1.setTextSize(16);
		totp1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		totp1.setTextColor(Color.WHITE);
		totp1.setText(new TransF(act).getS("Verification code") + ": ");
		totp1.setGravity(Gravity.LEFT);
		ll.addView(totp1);
		
		totp2 = new TextView(act);
		totp2.setTextSize(10);
		totp2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		totp2.setTextColor(Color.WHITE);
		totp2.setText(new TransF(act).getS("The code sent to you in SMS message") + ": ");
		totp2.setGravity(Gravity.LEFT);
		totp2.setPadding(0, 0, 10, 0);
		ll.addView(totp2);
		
		tr1.addView(ll);
		
		// Assigned to the field rather than a local so the click listener declared below can read
		// it later.
		otpinput = new EditText(act);
		otpinput.setSingleLine(true);
		otpinput.setGravity(Gravity.FILL_HORIZONTAL);
		// The number input class brings up a numeric keyboard; the value is still read back as a
		// string.
		otpinput.setInputType(InputType.TYPE_CLASS_NUMBER);
		otpinput.setWidth(70);
		tr1.addView(otpinput);
		
		tw2.addView(tr1);
		rez.addView(tw2);

		LinearLayout lll = new LinearLayout(act);
		lll.setPadding(10, 0, 10, 0);
		Button lbutton = new Button(act);
		lbutton.setTextSize(16);
		// The branch sets the phone label, its gravity and the button text; a type matching none
		// of the three strings leaves the label and button without text.
		if (type.equals("login_otp")) {
			tphone.setText(new TransF(act).getS("Login") + ": ");
			tphone.setGravity(Gravity.CENTER_HORIZONTAL);
			lbutton.setText(new TransF(act).getS("Enter"));
		} else if (type.equals("payment_otp")) {
			tphone.setText(new TransF(act).getS("Phone client") + ": ");
			tphone.setGravity(Gravity.TOP);
			lbutton.setOnClickListener(new OnClickListener() {				
				public void onClick(View v) {
					// Both values are fetched at tap time, and the window passed to the task is
					// the one current at that moment, not necessarily this one.
					String imei = PhoneUtil.getImei(act);
					String otp = otpinput.getText().toString();
					// task 4: confirm the payment with the entered code
					new IPAYTask(4, act, PluginManager.getInstance().getCurrWindow(), true).execute(new String[]{imei, otp});
				}
			});
			lbutton.setText(new TransF(act).getS("Pay"));
		} else if (type.equals("userinfo_otp")) {
			tphone.setText(new TransF(act).getS("Phone number") + ": ");
			tphone.setGravity(Gravity.LEFT);
			lbutton.setText(new TransF(act).getS("Confirm"));
		}
		// The button fills the row width and wraps its height.
		lll.addView(lbutton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		rez.addView(lll);
		
		// The menu is added after the button, so it always sits at the bottom of the scrolled
		// content.
		if (needMenu) rez.addView(getSimpleMenu());
		
		sw.addView(rez);
		
		return sw;
	}
	
	/**
	 * Builds two tappable rows framed by UIFactory separator lines. The first opens
	 * InstructionWindow and the second opens ContactWindow with false. Each new window gets the
	 * window current at tap time as its parent.
	 */
	private View getSimpleMenu() {
		TableLayout tl = new TableLayout(act);
		// Column 1 holds the row text, so stretching it pushes the arrow icon to the right edge.
		tl.setColumnStretchable(1, true);
		tl.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		tl.setBackgroundColor(Color.parseColor("#343434"));
		tl.addView(UIFactory.createImgLine(act));		
		
		
		TableRow tr2 = new TableRow(act);
		tr2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		tr2.setPadding(0, 5, 0, 5);
		tr2.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				InstructionWindow window = new InstructionWindow(act, PluginManager.getInstance().getCurrWindow());
				window.show();
			}
		});
		
		ImageView trans = new ImageView(act);
		trans.setPadding(5, 5, 0, 5);
		trans.setImageResource(R.drawable.how_it_works);
		tr2.addView(trans);
		
		TextView ttrans = new TextView(act);
		ttrans.setGravity(Gravity.LEFT);
		ttrans.setTextSize(16);
		ttrans.setTextColor(Color.WHITE);
		ttrans.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		ttrans.setText(new TransF(act).getS("How it works"));
		ttrans.setPadding(10, 10, 0, 0);		
		tr2.addView(ttrans);
		
		ImageView go2 = new ImageView(act);		
		go2.setImageResource(R.drawable.arrow);
		go2.setPadding(0, 10, 10, 0);
		tr2.addView(go2);
		
		tl.addView(tr2);
		tl.addView(UIFactory.createImgLine(act));
		
		TableRow tr5 = new TableRow(act);
		tr5.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		tr5.setPadding(0, 5, 0, 5);
		tr5.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				ContactWindow window = new ContactWindow(act, PluginManager.getInstance().getCurrWindow(), false);
				window.show();
			}
		});
		
		ImageView svaz = new ImageView(act);
		svaz.setPadding(5, 5, 0, 5);
		svaz.setImageResource(R.drawable.svaz_s_bankom_icon);
		tr5.addView(svaz);
		
		TextView tsvaz = new TextView(act);
		tsvaz.setGravity(Gravity.LEFT);
		tsvaz.setTextSize(16);
		tsvaz.setTextColor(Color.WHITE);
		tsvaz.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tsvaz.setText(new TransF(act).getS("Contact Privatbank"));
		tsvaz.setPadding(5, 10, 0, 0);		
		tr5.addView(tsvaz);
		
		ImageView go5 = new ImageView(act);		
		go5.setImageResource(R.drawable.arrow);
		go5.setPadding(0, 10, 10, 0);
		tr5.addView(go5);
		
		tl.addView(tr5);
		tl.addView(UIFactory.createImgLine(act));
		
		return tl;
	}

    /**
     * The amount and currency given to the constructor are returned as is; constructUI does not
     * display either value.
     */
    public String getAmount() {
        return amount;
    }

    public String getCcy() {
        return ccy;
    }
}
