/*
 * Shows the outcome of an operation. When mErr is set, the screen shows only a message: the
 * operation's result message if one was given, or else the given string. When mErr is clear, it
 * shows a "sent for processing" notice, a Back button that opens the post-login window, a To
 * Archive button that enters the communal plugin (or, in demo mode, shows a refusal window) and a
 * Facebook like button. The constructors differ only in which of str, gravity and operation they
 * fill, and in whether Window receives a previous window or a background task with its parameters.
 */
package ua.renlalix.communal.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.communal.CommunalPlugin;
import ua.renlalix.communal.R;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.PaymentOperation;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.FacebookUtils;
import ua.renlalix.iapi.util.UIFactory;

public class ResultArchiveLocal extends Window
{

	private String str;
	/**
	 * -1 means no gravity was given; the error text is then centered horizontally.
	 */
	private int gravity = -1;
	/**
	 * When set, its result message is shown on error in place of str.
	 */
	private PaymentOperation operation;
	private boolean mErr;// признак ошибки операции

	/**
	 * Ties the window to a background task and its parameters, both passed to Window; gravity
	 * stays -1.
	 */
	public ResultArchiveLocal(Activity act, AsyncTask backTask, Object[] backTaskParams, String str, boolean e)
	{
		super(act, backTask, backTaskParams);
		this.str = str;
		mErr = e;
	}

	public ResultArchiveLocal(Activity act, Window prevWindow, String result, int gravity, boolean e)
	{
		super(act, prevWindow);
		this.str = result;
		this.gravity = gravity;
		mErr = e;

	}

	public ResultArchiveLocal(Activity act, Window prevWindow, String result, boolean e)
	{
		super(act, prevWindow);
		this.str = result;
		mErr = e;
	}

	public ResultArchiveLocal(Activity act, Window prevWindow, PaymentOperation operation, boolean e)
	{
		super(act, prevWindow);
		this.operation = operation;
		mErr = e;
	}

	@Override
	protected View constructUI()
	{

		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Operation Result"), R.drawable.check_white, new TransF(act).getS("Operation Result")));
		
		new TransF(act).getS("Operation complete");
		// The error message and the success panel below never appear together, because one branch
		// runs on mErr and the other on its negation.
		if(mErr)
		{
			TextView t = new TextView(act);
			if(operation != null)
			{
				t.setText(operation.getOperResultMsg());
			}
			else
			{			
				t.setText(str);
			}
			t.setTextColor(Color.WHITE);
			t.setPadding(0, 20, 0, 0);
			// With the default -1 this is CENTER_HORIZONTAL; a caller's value such as Gravity.LEFT
			// is used as given.
			t.setGravity(gravity == -1 ? Gravity.CENTER_HORIZONTAL : gravity);
			rez.addView(t);
		}
		if(!mErr)
		{
			TableLayout tw = new TableLayout(act);
			tw.setClickable(true);
			tw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			// Columns 0 and 2 stretch to take spare width and never shrink, while column 1 keeps
			// its natural width.
			tw.setColumnStretchable(0, true);
			tw.setColumnStretchable(1, false);
			tw.setColumnStretchable(2, true);
			tw.setColumnShrinkable(0, false);
			tw.setColumnShrinkable(2, false);
			tw.setPadding(5, 5, 5, 5);
			
			TextView tResultData = new TextView(act);
			tResultData.setText(new TransF(act).getS("Payment sent for processing.\nYou can find it in the archive"));
			tResultData.setTextSize(16);
			tResultData.setGravity(Gravity.CENTER);
			tResultData.setTypeface(Typeface.DEFAULT_BOLD);
			tw.addView(tResultData);

			TableRow tr1 = new TableRow(act);
			tr1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			tr1.setPadding(0, 20, 0, 0);
			tr1.setGravity(Gravity.CENTER_HORIZONTAL);
			rez.addView(tw);

			RelativeLayout bottomLayer = new RelativeLayout(act);// Нижняя панель
																// с
																// кнопками
			bottomLayer.setPadding(0, 10, 0, 5);
			bottomLayer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			bottomLayer.setGravity(Gravity.CENTER_HORIZONTAL);

			// Горизонтальный слой для размещения кнопок
			LinearLayout bottomButtonsLayer = new LinearLayout(act);
			bottomButtonsLayer.setOrientation(LinearLayout.HORIZONTAL);
			bottomButtonsLayer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			bottomButtonsLayer.setPadding(5, 5, 5, 5);

			Button payButton = new Button(act);
			// Both buttons have weight 1.0 and the spacer between them has 0.1, so on a zero-width
			// base each button gets 1/2.1, about 47.6%, of the row and the gap about 4.8%.
			payButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
			payButton.setText(new TransF(act).getS("Back"));
			payButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// Back opens the window supplied by the login module for after login, not the
					// window this one came from.
					PluginManager pm = PluginManager.getInstance();
					Window win = pm.getLoginModule().getPostLoginWindow();
					win.show();
				}
			});
			bottomButtonsLayer.addView(payButton);

			TextView emptyView = new TextView(act);
			emptyView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f));
			bottomButtonsLayer.addView(emptyView);

			Button cancelButton = new Button(act);
			cancelButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
			cancelButton.setText(new TransF(act).getS("To Archive"));
			cancelButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// In demo mode the archive is refused with a result window whose previous
					// window is this one.
					if(PluginManager.getInstance().isDemo())
					{
						ua.renlalix.iapi.ui.ResultWindow rw = new ua.renlalix.iapi.ui.ResultWindow(act, ResultArchiveLocal.this, new TransF(act).getS("Operation is not allowed in demo mode"), true);
						rw.show();
					}
					else
					{
						PluginManager pm = PluginManager.getInstance();
						// Enters each registered plugin whose class is exactly CommunalPlugin;
						// Class.equals does not match subclasses.
						for(Plugin plug : pm.getPlugins())
						{
							if(plug.getClass().equals(CommunalPlugin.class))
								pm.enterPlugin(plug);
						}
					}
				}
			});
			bottomButtonsLayer.addView(cancelButton);

			bottomLayer.addView(bottomButtonsLayer);

			rez.addView(bottomLayer);

			LinearLayout buttons = new LinearLayout(act);
			buttons.setPadding(20, 25, 20, 0);
			buttons.setOrientation(LinearLayout.VERTICAL);
			buttons.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 5, 0, 5);
			// кнопка лайка Facebook
			Button button = new Button(act);
			button.setGravity(Gravity.CENTER);
			button.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.facebook_button));

			button.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					Log.v("onClick - ", "Like Facebook");
					FacebookUtils fb = FacebookUtils.getInstance(act);
					// Any failure to send the like is only printed, so the click leaves this
					// screen unchanged.
					try
					{
						fb.sendLike();
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			});
			buttons.addView(button, lp);
			rez.addView(buttons);
		}
		return rez;
	}

}
