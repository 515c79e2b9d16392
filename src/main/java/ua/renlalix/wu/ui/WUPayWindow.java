/*
 * Shows the details of a transfer to be received and asks the user to accept the terms of service.
 * On Get transfer, it starts a WUTask with code 8 bound to the parent window, passing the
 * transfer. Tapping the terms text opens a dialog with a WebView showing a bundled HTML asset. If
 * the checkbox is not ticked, pay shows an error dialog instead of starting the task. Back also
 * starts a WUTask with the same transfer, using code 11.
 */
package ua.renlalix.wu.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.wu.R;
import ua.renlalix.wu.model.WUTransfer;
import ua.renlalix.wu.task.WUTask;

public class WUPayWindow extends Window{
	
	public WUPayWindow(WUTransfer transfer, Activity act, Window parent) {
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
		tbl.setPadding(5, 0, 0, 5);
		tbl.addView(UIFactory.createSimpleHeader(act, "",R.drawable.wu,null));
		// Values go through createRow, which trims them, so each getter here must return non-null
		// text. MTCN is the only label shown as written rather than taken from TransF.
		tbl.addView(createRow("MTCN",transfer.getMTCN()));
		tbl.addView(createRow(new TransF(act).getS("Sender"),transfer.getSenFullName()));
		tbl.addView(createRow(new TransF(act).getS("Recipient"),transfer.getRecFullName()));
		tbl.addView(createRow(new TransF(act).getS("Amount"),transfer.getAmt()));
		// Only the text from getACard is shown, prefixed with an asterisk.
		tbl.addView(createRow(new TransF(act).getS("To card"),"*"+transfer.getACard()));
		tbl.addView(createRow(new TransF(act).getS("Message"),transfer.getMessage()));
		
		rez.addView(tbl);
		View line=UIFactory.createImgLine(act);
		line.setPadding(0, 0, 0, 5);
		rez.addView(line);
		chTerm=new CheckBox(act);
		chTerm.setText(new TransF(act).getS("I certify that I have read"));
		rez.addView(chTerm);
		TextView tTerm=new TextView(act);
		SpannableString spanTerms = new SpannableString(new TransF(act).getS("the terms of the provision of services to Western Union"));
        // Underlines the whole string, from index 0 to its length, so it looks like a link. No URL
        // span is added; the click listener below opens the terms.
        spanTerms.setSpan(new UnderlineSpan(),0, spanTerms.length(), 0);
        tTerm.setMovementMethod(new LinkMovementMethod());
        // Red while pressed and green otherwise. The first state set matches state_pressed, the
        // second matches its absence, and the colours pair with the states by index.
        ColorStateList colorStateList = new ColorStateList(
            new int[][]{
                new int[]{ android.R.attr.state_pressed}, 
                new int[]{-android.R.attr.state_pressed} 
            },
            new int[] {
                Color.RED, 
                Color.parseColor("#78c10c")
            }
        );
        tTerm.setTextColor(colorStateList);
		tTerm.setText(spanTerms);
		tTerm.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tTerm.setTextSize(16);
		tTerm.setPadding(0, 0, 0, 5);
		tTerm.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		tTerm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder=new AlertDialog.Builder(act);
				// The WebView is placed in a RelativeLayout, which becomes the dialog's custom
				// view under a translated title.
				RelativeLayout ll=new RelativeLayout(act);				
				ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
				WebView webView =new WebView(act);				
				// Loaded from the app's assets folder, so the terms are shipped with the app
				// rather than fetched.
				webView.loadUrl("file:///android_asset/wu_tc.html");
				ll.addView(webView);
				builder.setView(ll);
				builder.setTitle(new TransF(act).getS("Terms of use"));
				AlertDialog dialog=builder.create();
				dialog.show();
			}
		});
		rez.addView(tTerm);
		rez.addView(UIFactory.createImgLine(act));
		LinearLayout buttons=new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		Button btnSend=new Button(act);
		btnSend.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				pay();
			}
		});
		btnSend.setText(new TransF(act).getS("Get transfer"));
		buttons.addView(btnSend);
		rez.addView(buttons);
		rez.addView(UIFactory.createImgLine(act));
		sw.addView(rez);
		return sw;
	}
	
	
	
	private void pay() {	
		// chTerm is created in constructUI, so pay can only work after constructUI has run. The
		// Send button created there ensures that order.
		if(chTerm.isChecked()){
			// The task is bound to the parent window, not this one, and receives the whole
			// transfer object.
			WUTask task =new WUTask(act,getParent(),8);
			task.execute(transfer);
		}
		else{
			AlertDialog dialog=new AlertDialog.Builder(act).create();
			dialog.setTitle(new TransF(act).getS("Error"));
			dialog.setMessage(new TransF(act).getS("To continue, you must agree with the terms of Western Union"));
			// The only button just closes the dialog. The task is not started, and the checkbox
			// keeps its state.
			dialog.setButton("OK", new DialogInterface.OnClickListener() {				
				@Override
				public void onClick(DialogInterface dialog, int which) {											
					dialog.dismiss();
				}
			});	
			dialog.show();			
		}
	}
	
	/**
	 * Builds a two-cell row: the label, then the trimmed value with wider left padding. Both cells
	 * use white 16sp Arial text.
	 */
	private TableRow createRow(String name,String value){
		TableRow tr=new TableRow(act);
		tr.setPadding(0, 5, 0, 0);
		TextView tw1=new TextView(act);		
		tw1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw1.setTextSize(16);
		tw1.setText(name);
		tw1.setTextColor(Color.WHITE);
		tr.addView(tw1,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		TextView tw2=new TextView(act);		
		tw2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tw2.setTextSize(16);
		tw2.setText(value.trim());
		tw2.setPadding(10, 0, 0, 0);
		tw2.setTextColor(Color.WHITE);
		tr.addView(tw2,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		return tr;
	}
	
	@Override
	public boolean onBackPressed() {
		// Pressing back starts a task with code 11, bound to the parent and given the same
		// transfer. The method then returns true, reporting the press as handled.
		WUTask tEcom=new WUTask(act,getParent(),11);
		tEcom.execute(transfer);
		return true;	
	}
	
	private CheckBox chTerm;
	private WUTransfer transfer;	
}
