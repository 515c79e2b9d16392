/*
 * Builds a result screen: a dark panel with a translated Operation Result header and the given
 * message under it. The constructors attach it either to a background task with its parameters or
 * to a parent window, and one of them also sets the text gravity.
 */
package ua.renlalix.ap24old.UI;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.renlalix.ap24old.R;
import ua.renlalix.ap24old.texts.LoginTransF;
import ua.renlalix.iapi.ui.Window;

public class ResultWindow extends WindowBased
{
	private String resMsg;
	private String str;
	/**
	 * -1 means no gravity was given; constructUI then centers the text horizontally.
	 */
	int gravity = -1;
	
	public ResultWindow(Activity act, AsyncTask backTask, Object[] backTaskParams,  String str)
	{
		super(act, backTask, backTaskParams);	
		this.str = str;
	}
	
	public ResultWindow(Activity act, Window parent, String str)
	{
		super(act, parent);
		this.str = str;
	}
	
	public ResultWindow(Activity act, Window parent, String str, int gravity)
	{
		super(act, parent);
		this.str = str;
		this.gravity = gravity;
	
	}

	@Override
	protected View constructUI()
	{
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		
		rez.addView(getSimpleHeader(new LoginTransF(act).getS("Operation Result"), R.drawable.check_white, "result"));
	
		TextView t = new TextView(act);
		t.setText(str);
		t.setPadding(0, 20, 0, 0);
		// Any gravity given to the constructor replaces the default, so 0 here would be applied as
		// is rather than treated as unset.
		t.setGravity(gravity==-1?Gravity.CENTER_HORIZONTAL:gravity);
		rez.addView(t);
		
		return rez;
	}

	
}
