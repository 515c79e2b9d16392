/*
 * Builds the screen shown after a payment operation: a header, then either an error message or a
 * success panel with navigation buttons. The constructors record where the message comes from (a
 * plain string or a PaymentOperation), an optional text gravity and an error flag, and constructUI
 * reads these fields to pick the layout. On success the panel offers several actions. Back returns
 * to the main window. To Archive starts an archive fetch through AccessController, except in demo
 * mode. The panel also offers a regular-payment window and a Facebook like.
 */
package ua.renlalix.mobpop.ua.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.RegularManager;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.controls.PaymentOperation;
import ua.renlalix.iapi.model.RegularPaymentsModel;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.RegularPaymentWindow;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.FacebookUtils;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.mobpop.ua.R;
import ua.renlalix.mobpop.ua.tasks.GetMobpopArchGetter;

public class ResultArchiveLocal extends Window {
    /**
     * These two values are passed as the last two arguments to GetMobpopArchGetter when the user
     * opens the archive from the success panel.
     */
    public static final int FIRST_REQUEST = 0;
    public static final int WEEK_EARLEIR = 1;

    /**
     * -1 means no gravity was supplied, and constructUI then centres the error text horizontally;
     * only the gravity-taking constructor sets another value.
     */
    private int gravity = -1;
    private String str;
    private boolean mErr;
    /**
     * When set, its result message is shown instead of str in the error layout.
     */
    private PaymentOperation operation;
    /**
     * Set by every constructor that takes a parent window; the AsyncTask constructor leaves it
     * null.
     */
    Window parent;

    /**
     * Variant tied to a background task and its parameters instead of a parent window, so parent
     * stays null and gravity stays -1.
     */
    public ResultArchiveLocal(Activity act, AsyncTask backTask, Object[] backTaskParams, String str, boolean err) {
        super(act, backTask, backTaskParams);
        this.str = str;
        this.mErr = err;
    }

    /**
     * The only constructor that sets a custom gravity for the error text, for example Gravity.LEFT
     * instead of the centred default.
     */
    public ResultArchiveLocal(Activity act, Window parent, String str, int gravity, boolean err) {
        super(act, parent);
        this.str = str;
        this.gravity = gravity;
        this.mErr = err;
        this.parent = parent;
    }

    public ResultArchiveLocal(Activity act, Window parent, String str, boolean err) {
        super(act, parent);
        this.str = str;
        this.mErr = err;
        this.parent = parent;
    }

    /**
     * The message comes from operation.getOperResultMsg() at build time, so str stays null here.
     */
    public ResultArchiveLocal(Activity act, Window parent, PaymentOperation operation, boolean err) {
        super(act, parent);
        this.operation = operation;
        this.mErr = err;
        this.parent = parent;
    }

    @Override
    protected View constructUI() {
        // The root vertical layout always starts with the header; mErr then selects exactly one of
        // the two branches below.
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Operation Result"), R.drawable.check_white, new TransF(act).getS("Operation Result")));
        new TransF(act).getS("Operation complete");
        if (mErr) {
            TextView t = new TextView(act);
            // The operation's message takes priority over str; str is used only when no operation
            // was given.
            if (operation != null) {
                t.setText(operation.getOperResultMsg());
            } else {
                t.setText(str);
            }
            t.setTextColor(Color.WHITE);
            t.setPadding(0, 20, 0, 0);
            // Example: with the default gravity of -1 the text is centred horizontally, while a
            // caller passing Gravity.RIGHT gets right-aligned text.
            t.setGravity(gravity == -1 ? Gravity.CENTER_HORIZONTAL : gravity);
            rez.addView(t);
        }
        if (!mErr) {
            // The success table holds only the bold message text; the column stretch and shrink
            // flags shape its width inside the full-width layout.
            TableLayout tw = new TableLayout(act);
            tw.setClickable(true);
            tw.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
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
            tr1.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
            tr1.setPadding(0, 20, 0, 0);
            tr1.setGravity(Gravity.CENTER_HORIZONTAL);
            rez.addView(tw);

            RelativeLayout bottomLayer = new RelativeLayout(act);
            bottomLayer.setPadding(0, 10, 0, 5);
            bottomLayer.setLayoutParams(new ViewGroup.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            bottomLayer.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout bottomButtonsLayer = new LinearLayout(act);
            bottomButtonsLayer.setOrientation(LinearLayout.HORIZONTAL);
            bottomButtonsLayer.setLayoutParams(new ViewGroup.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            bottomButtonsLayer.setPadding(5, 5, 5, 5);
            Button payButton = new Button(act);
            // Both buttons have zero width and weight 1, and the spacer has weight 0.1, so the row
            // divides as 1/2.1 ≈ 47.6% per button and about 4.8% for the gap.
            payButton.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            payButton.setText(new TransF(act).getS("Back"));
            payButton.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "Back" always returns to the main window
                    PluginManager pm = PluginManager.getInstance();
                    // Back ignores parent and always goes to the main window that PluginManager
                    // holds.
                    Window win = pm.getMainWindow();
                    win.show();
                }
            });
            bottomButtonsLayer.addView(payButton);

            TextView emptyView = new TextView(act);
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 0.1));
            bottomButtonsLayer.addView(emptyView);
            Button cancelButton = new Button(act);
            cancelButton.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            cancelButton.setText(new TransF(act).getS("To Archive"));
            cancelButton.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In demo mode an error ResultWindow opens over this window and no archive
                    // request is made.
                    if (PluginManager.getInstance().isDemo()) {
                        ResultWindow rw = new ResultWindow(act, ResultArchiveLocal.this, new TransF(act).getS("Operation is not allowed in demo mode"), true);
                        rw.show();
                    } else {
                        // The keyboard is hidden before the request starts. The getter is given
                        // the post-login window as its window, together with the two request
                        // constants.
                        HideKeyboard.hideSoftKeyboard(act);
                        new AccessController(new GetMobpopArchGetter(act,
                                PluginManager.getInstance().getLoginModule().getPostLoginWindow(),
                                FIRST_REQUEST, WEEK_EARLEIR))
                                .doOperation();
                    }
                }
            });
            bottomButtonsLayer.addView(cancelButton);

            bottomLayer.addView(bottomButtonsLayer);

            rez.addView(bottomLayer);


            // This vertical column ends up holding only the Facebook button, added last with
            // 5-pixel vertical margins.
            LinearLayout buttons = new LinearLayout(act);
            buttons.setPadding(20, 25, 20, 0);
            buttons.setOrientation(LinearLayout.VERTICAL);
            buttons.setGravity(Gravity.CENTER);

            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 5, 0, 5);
            Button button = new Button(act);
            button.setGravity(Gravity.CENTER);
            // The button has no text, so its appearance comes entirely from the facebook_button
            // drawable.
            button.setBackgroundDrawable(act.getResources().getDrawable(R.drawable.facebook_button));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.v("onClick - ", "Like Facebook");
                    FacebookUtils fb = FacebookUtils.getInstance(act);
                    // Any exception from sendLike is only printed, so a failed like leaves the
                    // screen unchanged.
                    try {
                        fb.sendLike();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            LayoutParams lp2 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            lp2.setMargins(5, 5, 5, 5);

            LinearLayout buttonsRegularLine = new LinearLayout(act);
            buttonsRegularLine.setPadding(5, 5, 5, 5);
            buttons.setOrientation(LinearLayout.VERTICAL);
            buttons.setGravity(Gravity.CENTER);
            Button regularButton = new Button(act);
            regularButton.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            regularButton.setText(new TransF(act).getS("Make a regular payment"));
            regularButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new model carries the current regular-payment XML from RegularManager,
                    // and the window opens over whatever window is current.
                    RegularPaymentsModel model = new RegularPaymentsModel();
                    model.setPayXml(RegularManager.getInstance().getRegularXml().toString());
                    Window regularWindow = new RegularPaymentWindow(act, PluginManager.getInstance().getCurrWindow(), model);
                    regularWindow.show();
                }
            });
            // The final order inside rez is header, message table, Back/To Archive bar,
            // regular-payment line, then the Facebook column.
            buttonsRegularLine.addView(regularButton, lp2);
            rez.addView(buttonsRegularLine);
            buttons.addView(button, lp);
            rez.addView(buttons);
        }

        return rez;
    }

}
