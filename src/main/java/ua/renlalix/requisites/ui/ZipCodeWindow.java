/*
 * Builds a scrollable screen that shows a code in a centred, non-editable text field under a
 * header and a label, with a Send button below. constructUI creates the whole view tree and
 * returns the ScrollView as its root. The button's listener reads the code field at click time and
 * hands plain text containing the code to the system share chooser. The constructor only stores
 * its arguments, and every view is created inside constructUI.
 */
package ua.renlalix.requisites.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.requisites.R;
import ua.renlalix.requisites.model.Requisites;

public class ZipCodeWindow extends Window {
    private Requisites requisites;
    /**
     * The code that the field displays and that the Send listener puts into the shared text.
     */
    private String code;
    private String caption;
    private String addressSend;

    /**
     * Only stores the arguments and builds no views.
     */
    public ZipCodeWindow(Activity act, Window parent, String caption, String code, String addressSend) {
        super(act, parent);
        this.requisites = requisites;
        this.caption = caption;
        this.code = code;
        this.addressSend = addressSend;
    }

    @Override
    protected View constructUI() {
        // A ScrollView takes a single direct child, so the vertical layout rez holds every row and
        // is its only child.
        ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));

        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));


        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Reduce payment details"),
                R.drawable.user_data, new TransF(act).getS("Service contractions payment details")));

        // rez is attached to the ScrollView before its rows are added. The rows still appear
        // because the same layout object keeps receiving addView calls.
        sw.addView(rez);

        TextView t1 = new TextView(act);
        t1.setText(new TransF(act).getS("Your code is reduced") + ":");
        t1.setTextColor(Color.WHITE);
        t1.setPadding(10, 10, 5, 5);
        t1.setTextSize(14);
        rez.addView(t1);

        LinearLayout lCode = new LinearLayout(act);
        lCode.setOrientation(LinearLayout.VERTICAL);
        lCode.setBackgroundColor(Color.parseColor("#343434"));
        lCode.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        lCode.setPadding(10, 0, 10, 0);
        EditText e2 = new EditText(act);
        // The field shows whatever TransF returns for the code string, while the share text uses
        // code unchanged.
        e2.setText(new TransF(act).getS(code));
        e2.setTextColor(Color.WHITE);
        // Rejects any edit so the code can be selected but not changed
        InputFilter filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // An empty source means a deletion, and returning the replaced slice of dest puts
                // the deleted text back. Typed or pasted text is turned into that same slice, so no
                // insertion gets through and any selected text stays.
                return source.length() < 1 ? dest.subSequence(dstart, dend) : dest.subSequence(dstart, dend);
            }
        };
        // setFilters replaces any filters the field already had, so this one is the only filter
        // applied.
        e2.setFilters(new InputFilter[]{filter});
        e2.setBackgroundColor(Color.parseColor("#343434"));
        e2.setGravity(Gravity.CENTER);

        lCode.addView(e2);
        rez.addView(lCode);
        rez.addView(UIFactory.createImgLine(act));

        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(10, 10, 10, 10);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        buttons.setBackgroundColor(Color.parseColor("#343434"));
        Button b1 = new Button(act);
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // ACTION_SEND with type text/plain lets the system offer any app that accepts
                // shared text. The message travels in EXTRA_TEXT.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The message is the text for key part1, then the code, then the text for key
                // part2, then the code again. For example, code 123 gives part1-text + 123 +
                // part2-text + 123.
                intent.putExtra(Intent.EXTRA_TEXT, new TransF(act).getS("part1") + code + new TransF(act).getS("part2") + code);
                // startActivity throws ActivityNotFoundException when no installed app can take
                // this intent.
                act.startActivity(intent);
            }
        });
        b1.setText(new TransF(act).getS("Send"));
        buttons.addView(b1);
        rez.addView(buttons);
        rez.addView(UIFactory.createImgLine(act));

        return sw;
    }

}
