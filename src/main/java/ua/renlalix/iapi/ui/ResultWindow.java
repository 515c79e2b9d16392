/*
 * Builds the screen that reports how an operation ended: a translated header, a message line and,
 * unless the window was opened for an error, one button that posts a like through FacebookUtils.
 * The message comes from the PaymentOperation when one was given, otherwise from the title string.
 * The base Window.show calls constructUI when the window is displayed. Back navigation follows the
 * constructor that was used: the first one runs a background task, and the others return to the
 * parent window.
 */
package ua.renlalix.iapi.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.renlalix.iapi.R;
import ua.renlalix.iapi.controls.PaymentOperation;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.util.FacebookUtils;
import ua.renlalix.iapi.util.UIFactory;

/**
 * Окно результата операции
 */
public class ResultWindow extends Window{
	private String str;
	private boolean mErr;
	private PaymentOperation operation;

    /**
     * -1 means no gravity was given, and constructUI then centres the text horizontally. Only the
     * four-argument parent constructor sets it.
     */
    private int gravity=-1;
	
	public ResultWindow(Activity act,AsyncTask backTask,Object[] backTaskParams,String title, boolean err) {
		super(act, backTask, backTaskParams);
		this.str=title;
		this.mErr=err;
	}
	
	public ResultWindow(Activity act,Window parent,String title, int gravity, boolean err) {
		super(act, parent);
		this.str=title;
        this.gravity=gravity;
		this.mErr=err;
	}

	public ResultWindow(Activity act,Window parent,String title, boolean err) {
		super(act, parent);
		this.str=title;
		this.mErr=err;
	}
	
	/**
	 * With this constructor str stays null, so constructUI must take the message from the
	 * operation.
	 */
	public ResultWindow(Activity act,Window parent,PaymentOperation operation, boolean err) {
		super(act, parent);
		this.operation = operation;
		this.mErr=err;
	}
	
	@Override
	protected View constructUI() {
		
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Operation Result"), R.drawable.check_white, new TransF(act).getS("Operation Result")));

        TextView t = new TextView(act);
        // The operation's message wins over str whenever an operation is set.
        if (operation != null) {
            t.setText(operation.getOperResultMsg());
        } else {
            t.setText(str);
        }

        t.setTextColor(Color.WHITE);
        t.setPadding(0, 20, 0,0);
        t.setGravity(gravity==-1?Gravity.CENTER_HORIZONTAL:gravity);
        rez.addView(t);
        new TransF(act).getS("Operation complete");
        // Error results get no button, so only a successful operation offers the like action.
        if(!mErr){
	        LinearLayout buttons = new LinearLayout(act);
	        		
	        buttons.setPadding(20, 25, 20, 0);
	        buttons.setOrientation(LinearLayout.VERTICAL);
	        buttons.setGravity(Gravity.CENTER);
	        
	        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        lp.setMargins(0, 5, 0, 5);
	        
	        Button button = new Button(act);
	        button.setGravity(Gravity.CENTER);
	        button.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.facebook_button));
	        
	        
	        button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Log.v("onClick - ","Like Facebook");
					FacebookUtils fb = FacebookUtils.getInstance(act);
					// A failure while posting is only printed as a stack trace, so a click cannot
					// crash the screen.
					try {
						fb.sendLike();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
	        
	        
	        buttons.addView(button,lp);
	        
	        rez.addView(buttons);
        
        } 
        return rez;
	}

}
