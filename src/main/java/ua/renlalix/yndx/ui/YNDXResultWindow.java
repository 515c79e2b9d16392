/*
 * Shows a fixed notice that the payment was sent for processing and can be found in the archive,
 * with two full-width buttons under it. Back calls returnClick, which shows the parent window
 * passed to the constructor; the second button calls archiveClick.
 */
package ua.renlalix.yndx.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.yndx.R;

public class YNDXResultWindow extends Window {

    /**
     * Kept in this class so returnClick can show the window this one was opened from.
     */
    Window parent;

    public YNDXResultWindow(Activity act, Window parent) {
        super(act, parent);
        this.parent = parent;
    }

    protected View constructUI() {

        ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));

        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);

        rez.setBackgroundColor(Color.parseColor("#343434"));

        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payment data"),
                                                 R.drawable.yndx, null));
        rez.setPadding(0, 0, 0, 0);

        TableLayout tw = new TableLayout(act);
        tw.setClickable(true);
        tw.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tw.setColumnStretchable(1, true);
        tw.setColumnShrinkable(0, true);
        tw.setPadding(0, 5, 0, 5);


        // The notice is a literal string, not looked up through TransF as the button labels are.
        TextView tResultData = new TextView(act);
        tResultData.setText(
                "Payment sent for processing." +
                        "\n" +
                        "You can find it in the archive"
        );
        tResultData.setTextSize(16);
        tResultData.setGravity(Gravity.CENTER);
        tResultData.setTypeface(Typeface.DEFAULT_BOLD);
        tw.addView(tResultData);


        LinearLayout buttonsRules = new LinearLayout(act);
        buttonsRules.setPadding(5, 5, 5, 5);
        buttonsRules.setOrientation(LinearLayout.VERTICAL);
        buttonsRules.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button rulesButton = new Button(act);

        rulesButton.setGravity(Gravity.CENTER);
        rulesButton.setPadding(0, 5, 0, 5);
        rulesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                returnClick();
            }
        });

        rulesButton.setText(new TransF(act).getS("Back"));
        buttonsRules.addView(rulesButton);


        LinearLayout buttonArc = new LinearLayout(act);

        buttonArc.setPadding(5, 5, 5, 5);
        buttonArc.setOrientation(LinearLayout.VERTICAL);
        buttonArc.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button arcButton = new Button(act);

        arcButton.setGravity(Gravity.CENTER);
        arcButton.setPadding(0, 5, 0, 5);
        arcButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                archiveClick();
            }
        });

        arcButton.setText(new TransF(act).getS("To acrhive"));
        buttonArc.addView(arcButton);

        rez.addView(tw);
        rez.addView(buttonsRules);
        rez.addView(buttonArc);
        sw.addView(rez);
        return sw;
    }

    /**
     * Returns to the earlier screen by calling show on the stored parent; nothing on this window
     * is changed first.
     */
    public void returnClick() {
        parent.show();
    }

    public void archiveClick() {

    }
}
