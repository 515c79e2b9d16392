/*
 * Shows a payment signing screen with a client e-mail field, a TouchView signature pad, and Clear
 * and Confirm buttons. Clear empties the pad. Confirm works only once the e-mail is filled and
 * well formed: it renders the pad to an image and starts IPAYTask 5 with the IMEI, the e-mail, the
 * encoded image and the transaction id given to the constructor.
 */
package ua.renlalix.ipay.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.Base64;
import ua.renlalix.iapi.util.PhoneUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.ipay.R;
import ua.renlalix.ipay.tasks.IPAYTask;

public class SignWindow extends Window {
	private EditText mail;
	private TextView tmail;
	private TouchView touch;
	/**
	 * Identifies the payment being signed; sent as the last task argument.
	 */
	private String transactionId;
	
	public SignWindow(Activity act, Window parent,String transactionId) {
		super(act, parent);	
		this.transactionId = transactionId;
	}

	@Override
	protected View constructUI() {
		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setGravity(Gravity.CENTER_HORIZONTAL);
		ll.setBackgroundColor(Color.parseColor("#343434"));
		
		ll.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("The signing of payment"), R.drawable.check_white, null));
		
		
		TableLayout tl = new TableLayout(act); 
		tl.setPadding(10, 10, 10, 10);
		tl.setColumnStretchable(1, true);
		TableRow tr1 = new TableRow(act);
			tmail = new TextView(act);
			tmail.setText(new TransF(act).getS("Client's e-mail")+": ");
			tmail.setPadding(5, 10, 5, 10);
			tmail.setTextSize(16);
			tmail.setTypeface(Typeface
					.create("Arial", Typeface.NORMAL));
		tr1.addView(tmail);
			mail = new EditText(act);
			mail.setSingleLine(true);
		tr1.addView(mail);
		tl.addView(tr1);
		ll.addView(tl);
		
		TextView tsign = new TextView(act);
		tsign.setText(new TransF(act).getS("Put your sign below")+": ");
		tsign.setPadding(0, 0, 0, 5);
		tsign.setTextSize(16);
		tsign.setTypeface(Typeface
				.create("Arial", Typeface.NORMAL));
		ll.addView(tsign,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		
		touch = new TouchView(act);
		// White background gives the strokes contrast and ends up in the captured image, because
		// View.draw paints the background before onDraw.
		touch.setBackgroundColor(Color.WHITE);
		touch.setPadding(0, 10, 0, 0);
		ll.addView(touch,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		
		
		TableLayout buttons = new TableLayout(act);
		
		buttons.setBackgroundColor(Color.parseColor("#343434"));
		
		buttons.setPadding(10, 10, 10, 0);
		buttons.setColumnStretchable(1, true);
		
		TableRow trb = new TableRow(act);
			Button btnclear = new Button(act);
			btnclear.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					touch.clear();
				}
			});
			btnclear.setText(new TransF(act).getS("Clear"));
		trb.addView(btnclear,LinearLayout.LayoutParams.WRAP_CONTENT);
		
			Button btnsave = new Button(act);
			btnsave.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// Nothing is rendered or sent unless both the empty-field and the e-mail
					// format checks pass.
					if(Validator.validateEmptyField(act, new Object[]{tmail,mail}) && Validator.validateEmail(act, mail)){
						// render the signature to a PNG and send it Base64-encoded
						Bitmap image = Bitmap.createBitmap(touch.getMeasuredWidth(),touch.getMeasuredHeight(), Bitmap.Config.RGB_565);
					    Canvas canvas = new Canvas(image);  
					    touch.draw(canvas);
					    ByteArrayOutputStream bos = new ByteArrayOutputStream();
					    // PNG is lossless, so compress ignores the quality argument 0.
					    image.compress(Bitmap.CompressFormat.PNG, 0 , bos);
					    byte[] bitmapdata = bos.toByteArray();
					    String strbits = Base64.encodeBytes(bitmapdata);
					    String imei = PhoneUtil.getImei(act);
					    String smail = mail.getText().toString();
					    // The task reports to PluginManager's current window, not necessarily this
					    // one.
					    IPAYTask task = new IPAYTask(5,act,PluginManager.getInstance().getCurrWindow(),true); 
						task.execute(new String[]{imei,smail,strbits,transactionId});
					}
				}
			});
			btnsave.setText(new TransF(act).getS("Confirm"));
		trb.addView(btnsave,LinearLayout.LayoutParams.WRAP_CONTENT);
		buttons.addView(trb);
		
		ll.addView(buttons,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		
		return ll;
	}
	
	/**
	 * Reads the field live, so it reflects edits made after constructUI.
	 */
	public String getMail(){
		return mail.getText().toString();
	}

}
