/*
 * Builds the screen shown after a transfer operation finishes, with one of two layouts picked by
 * the err flag given at construction. The constructors differ only in the message source (a string
 * or a PaymentOperation), an optional text gravity, and whether a parent window or a back task is
 * passed. All layout work happens in constructUI. The success layout offers a return to the
 * post-login window, an archive view loaded by a WUTask ARCHIVE run with this screen as parent,
 * and a Facebook like action.
 */
package ua.renlalix.wu.ui;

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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.PaymentOperation;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.FacebookUtils;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.wu.R;
import ua.renlalix.wu.task.WUTask;

/**
 * Result screen. On error it shows the given message. On success it shows str (or, without one, a
 * fixed text) with Back, To Archive and Facebook like buttons, and ignores operation.
 */
public class ResultArchiveLocal extends Window {

	private String str;
	private PaymentOperation operation;
	private boolean mErr;
	/**
	 * Set by the three constructors that take a parent window; the AsyncTask constructor leaves it
	 * null.
	 */
	Window parent;

	/**
	 * -1 means no gravity was given, and constructUI then centres the error text horizontally.
	 * Only the error layout reads this field.
	 */
	private int gravity = -1;

	/**
	 * Hands the back task and its parameters to Window in place of a parent window.
	 */
	public ResultArchiveLocal(Activity act, AsyncTask backTask,
			Object[] backTaskParams, String str, boolean err) {

		super(act, backTask, backTaskParams);
		this.str = str;
		this.mErr = err;
	}

	public ResultArchiveLocal(Activity act, Window parent, String str, int gravity, boolean err) {
		super(act, parent);
		this.str = str;
		this.gravity = gravity;
		this.mErr = err;
		this.parent = parent;
	}

	public ResultArchiveLocal(Activity act, Window parent, String str,
			boolean err) {
		super(act, parent);
		this.str = str;
		this.mErr = err;
		this.parent = parent;
	}

	public ResultArchiveLocal(Activity act, Window parent,
			PaymentOperation operation, boolean err) {
		super(act, parent);
		this.operation = operation;
		this.mErr = err;
		this.parent = parent;
	}

	protected View constructUI() {

		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.addView(UIFactory.createSimpleHeader(act,
				new TransF(act).getS("Operation Result"), R.drawable.check_white,
				new TransF(act).getS("Operation Result")));
		new TransF(act).getS("Operation complete");

		if (mErr) {

			TextView t = new TextView(act);

			// A PaymentOperation, when set, takes priority over str for the error text.
			if (operation != null)
				t.setText(operation.getOperResultMsg());
			else
				t.setText(str);
			t.setTextColor(Color.WHITE);
			t.setPadding(0, 20, 0, 0);
			t.setGravity(gravity == -1 ? Gravity.CENTER_HORIZONTAL : gravity);
			rez.addView(t);

		}

		if (!mErr) {
			TableLayout tw = new TableLayout(act);
			tw.setClickable(true);

			tw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			// The button row uses three columns. Back in column 0 and Archive in column 2 stretch
			// to fill the width, while the spacer text in column 1 keeps its size.
			tw.setColumnStretchable(0, true);
			tw.setColumnStretchable(1, false);
			tw.setColumnStretchable(2, true);

			tw.setColumnShrinkable(0, false);
			tw.setColumnShrinkable(2, false);

			tw.setPadding(5, 5, 5, 5);

			TextView tResultData = new TextView(act);

			tResultData
					.setText(str != null ? str : new TransF(act)
							.getS("Payment sent for processing.\nYou can find it in the archive"));
			tResultData.setTextSize(16);
			tResultData.setGravity(Gravity.CENTER);
			tResultData.setTypeface(Typeface.DEFAULT_BOLD);

			// Added to the table directly rather than inside a row, so it spans the full width
			// above the buttons.
			tw.addView(tResultData);

			TableRow tr1 = new TableRow(act);

			tr1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));

			tr1.setPadding(0, 20, 0, 0);
			tr1.setGravity(Gravity.CENTER_HORIZONTAL);

			Button backButton = new Button(act);

			backButton.setMaxWidth(60);
			backButton.setMinWidth(60);
			backButton.setOnClickListener(new View.OnClickListener() {

				// Back opens the login module's post-login window, not parent.
				public void onClick(View arg0) {
					PluginManager pm = PluginManager.getInstance();
					Window win = pm.getLoginModule().getPostLoginWindow();
					win.show();
				}
			});
			backButton.setText(new TransF(act).getS("Back"));

			tr1.addView(backButton);

			TextView tRD = new TextView(act);

			tRD.setText(new TransF(act).getS(" "));
			tr1.addView(tRD);

			Button arcButton = new Button(act);

			arcButton.setMaxWidth(60);
			arcButton.setMinWidth(60);

			arcButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					PluginManager pm = PluginManager.getInstance();
					// In demo mode the archive request is not sent. A notice window with this
					// screen as its parent is shown instead.
					if (pm.isDemo()) {
						ResultWindow rw = new ResultWindow(act,
								ResultArchiveLocal.this,
								new TransF(act)
										.getS("Operation is not allowed in demo mode"),
								true);
						rw.show();
						return;
					}

					HideKeyboard.hideSoftKeyboard(act);
					// This screen is the task's parent, so the archive window opened on success,
					// or an error window, leads back here.
					WUTask task = new WUTask(act, ResultArchiveLocal.this,
							WUTask.ARCHIVE);
					task.execute();

				}
			});
			arcButton.setText(new TransF(act).getS("To Archive"));

			tr1.addView(arcButton);

			tw.addView(tr1);

			rez.addView(tw);

			// добавляем кнопку

			LinearLayout buttons = new LinearLayout(act);
			buttons.setPadding(20, 25, 20, 0);
			buttons.setOrientation(LinearLayout.VERTICAL);
			buttons.setGravity(Gravity.CENTER);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 5, 0, 5);

			Button button = new Button(act);
			button.setGravity(Gravity.CENTER);
			button.setBackgroundDrawable(act.getResources().getDrawable(
					R.drawable.facebook_button));

			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Log.v("onClick - ", "Like Facebook");
					FacebookUtils fb = FacebookUtils.getInstance(act);
					// Exceptions from sendLike are caught and printed, so a failed like leaves the
					// screen usable.
					try {
						fb.sendLike();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			buttons.addView(button, lp);

			rez.addView(buttons);
		}
		return rez;
	}

	public static final int WEEK_EARLEIR = 1;
	public static final int FIRST_REQUEST = 0;
}
