/*
 * Shows a confirmation screen for one transfer: a table of recipient, country, amounts, exchange
 * rate, commission and total, then a password field and a Send button. Pressing Send checks the
 * password row with Validator. If the check passes, it starts a WUTask with code 4 bound to this
 * window, passing the transfer reference and the typed password.
 */
package ua.renlalix.wu.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.wu.R;
import ua.renlalix.wu.model.WUTransfer;
import ua.renlalix.wu.task.WUTask;

public class WUComissionWindow extends Window{
	private WUTransfer transfer;	
	public WUComissionWindow(WUTransfer transfer, Activity act, Window parent) {
		super(act,parent);
		this.transfer=transfer;		
	}
 
	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		LinearLayout rez=new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		TableLayout tbl=new TableLayout(act);
		tbl.setColumnShrinkable(0, true);
		tbl.setColumnStretchable(1, true);
		tbl.setPadding(0, 0, 0, 10);
		tbl.addView(UIFactory.createSimpleHeader(act, "",R.drawable.wu,null));
		// Each value goes through createRow, which calls trim on it, so every getter used here
		// must return non-null text.
		tbl.addView(createRow(new TransF(act).getS("Recipient"),transfer.getRecFullName()));
		tbl.addView(createRow(new TransF(act).getS("Country of recipient"),transfer.getRecCountryName()));
		// The sendout amount, commission and gross amount are shown in getOriCcy, while the payout
		// amount uses getCcy.
		tbl.addView(createRow(new TransF(act).getS("Sendout Amount"),transfer.getPrincipal()+" "+transfer.getOriCcy()));
		tbl.addView(createRow(new TransF(act).getS("Amount of payment"),transfer.getExpPayout()+" "+transfer.getCcy()));		
		tbl.addView(createRow(new TransF(act).getS("Exchange Rate"),transfer.getCurrentFX()));
		tbl.addView(createRow(new TransF(act).getS("Commission"),transfer.getCharges()+" "+transfer.getOriCcy()));
		tbl.addView(createRow(new TransF(act).getS("Amount of be off"),transfer.getGross()+" "+transfer.getOriCcy()));
		// The security question and answer rows appear together, and only when the question is
		// non-null and non-empty.
		if((transfer.getTestQuestion()!=null) && (transfer.getTestQuestion().length()>0)){
			tbl.addView(createRow(new TransF(act).getS("Security question"),transfer.getTestQuestion()));
			tbl.addView(createRow(new TransF(act).getS("Security answer"),transfer.getTestAnswer()));
		}
		tbl.addView(createRow(new TransF(act).getS("Message"),transfer.getMessage()));
		
		TableRow trp=new TableRow(act);
		trp.setPadding(0, 5, 0, 0);
		// tPwd and ePwd are fields because send reads them later. They exist only after
		// constructUI has run, which is also where the Send button that calls send is created.
		tPwd=new TextView(act);
		tPwd.setText(new TransF(act).getS("Logon password")+":");
		tPwd.setTypeface(Typeface.create("Arial", Typeface.NORMAL));		
		trp.addView(tPwd);
		ePwd=new EditText(act);
		ePwd.setSingleLine(true);
		// Masks the typed characters on screen, while getText still returns the plain text that
		// send passes to the task.
		ePwd.setTransformationMethod(new PasswordTransformationMethod());
		trp.addView(ePwd);
		tbl.addView(trp);	
		rez.addView(tbl);
		rez.addView(UIFactory.createImgLine(act));
		LinearLayout buttons=new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		Button btnSend=new Button(act);
		btnSend.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				send();
			}
		});
		btnSend.setText(new TransF(act).getS("Send"));
		buttons.addView(btnSend);
		rez.addView(buttons);
		rez.addView(UIFactory.createImgLine(act));
		sw.addView(rez);
		return sw;
	}

	
	private void send() {
		// Both the label and the field are handed to the validator. The task starts only when
		// validateEmptyField returns true; otherwise send does nothing more.
		if(Validator.validateEmptyField(act, new View[]{tPwd,ePwd})){
			WUTask task =new WUTask(act,this,4);
			task.execute(transfer.getRef(),ePwd.getText().toString());
		}
	}
	
	/**
	 * Builds a two-cell row: the label as given, then the trimmed value with a small left padding.
	 * This matches the table's shrinkable label column and stretchable value column.
	 */
	private TableRow createRow(String name,String value){
		TableRow tr=new TableRow(act);
		tr.setPadding(0, 5, 0, 0);
		TextView tw1=new TextView(act);		
		tw1.setText(name);
		tr.addView(tw1,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		TextView tw2=new TextView(act);
		tw2.setPadding(5, 0, 0, 0);
		tw2.setText(value.trim());
		tr.addView(tw2,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		return tr;
	}
	
	private EditText ePwd;
	private TextView tPwd;
}
