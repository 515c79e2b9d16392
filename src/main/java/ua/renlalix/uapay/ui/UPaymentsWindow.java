/*
 * Builds the "Payments in Ukraine" menu screen: a header and one tappable table row with an icon,
 * a label and an arrow. A tap opens an empty UPaymentCreateWindow with this window as its parent,
 * unless PluginManager reports demo mode, in which case a ResultWindow shows a refusal message
 * instead.
 */
package ua.renlalix.uapay.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.uapay.R;

public class UPaymentsWindow extends Window {

    public UPaymentsWindow(Activity act, Window parent) {
        super(act, parent);
    }

    @Override
    protected View constructUI() {
        LinearLayout layout = new LinearLayout(act);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#343434"));

        layout.addView(UIFactory.createSimpleHeader(act, new TransF(act)
            .getS("Payments in Ukraine"), R.drawable.ukraine, new TransF(act)
            .getS("upayment_choose")));

        TableLayout tl = new TableLayout(act);
        // Column 1 is the label, so stretching it pushes the arrow image to the right edge of the
        // row.
        tl.setColumnStretchable(1, true);
        tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tl.setBackgroundColor(Color.parseColor("#343434"));

        TableRow tr1 = new TableRow(act);
        tr1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tr1.setPadding(0, 5, 0, 5);
        // The whole row is the click target, so a tap on the icon, the label or the arrow all do
        // the same thing.
        tr1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Demo mode is checked on each tap rather than when the screen is built, so the
                // current mode is what decides.
                if (PluginManager.getInstance().isDemo()) {
                    ResultWindow rw =
                        new ResultWindow(act, UPaymentsWindow.this, new TransF(act)
                            .getS("Operation is not allowed in demo mode"), true);
                    rw.show();
                } else {
                    // The two-argument constructor leaves the template null, so the form opens
                    // with empty inputs.
                    UPaymentCreateWindow puacw = new UPaymentCreateWindow(act, UPaymentsWindow.this);
                    puacw.show();
                }
            }
        });

        ImageView pay = new ImageView(act);
        pay.setPadding(5, 5, 0, 5);
        pay.setImageResource(R.drawable.create_payment);

        tr1.addView(pay);

        TextView tpay = new TextView(act);
        // 0x03 is Gravity.LEFT.
        tpay.setGravity(0x03);
        tpay.setTextSize(16f);
        tpay.setTextColor(Color.WHITE);
        tpay.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tpay.setText(new TransF(act).getS("Create payment"));
        tpay.setPadding(5, 10, 0, 0);
        tr1.addView(tpay);

        ImageView go1 = new ImageView(act);
        go1.setImageResource(R.drawable.arrow);
        go1.setPadding(0, 10, 10, 0);
        tr1.addView(go1);

        tl.addView(tr1);

        View line = UIFactory.createImgLine(act);
        tl.addView(line);

        layout.addView(tl);
        return layout;
    }

}
