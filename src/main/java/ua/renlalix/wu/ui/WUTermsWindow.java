/*
 * Builds the terms-acceptance screen for a Western Union transfer and decides where the transfer
 * goes next. constructUI lays out a scrolling column with a header, optional security question and
 * answer fields, a terms checkbox, an underlined terms text that opens the terms page in a dialog,
 * and a Continue button. The button calls doCountinue, which writes the agreement flags into the
 * shared WUTransfer. In question mode it stores the question and answer and starts WUTask.
 * Otherwise it opens WUComissionWindow. The neadQTest flag is fixed by the constructor and chooses
 * both the layout and the path.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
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

public class WUTermsWindow extends Window {

    /**
     * Assigned only inside constructUI's neadQTest branch, so these stay null when that flag is
     * false; doCountinue reads them only in that case.
     */
    private EditText eQuestion, eAnswer;
    private TextView tQuestion, tAnswer;
    /**
     * Chooses between two flows: when true, the question and answer rows are built and submitted
     * through WUTask; when false, Continue goes on to the commission window.
     */
    private boolean neadQTest = false;

    /**
     * Shared model that doCountinue fills before handing it to WUTask or WUComissionWindow.
     */
    private WUTransfer transfer;
    private CheckBox chTerm;
    private CheckBox chInv;

    /**
     * Leaves neadQTest false, giving the terms-only screen.
     */
    public WUTermsWindow(WUTransfer transfer, Activity act, Window parent) {
        super(act, parent);
        this.transfer = transfer;
    }

    public WUTermsWindow(WUTransfer transfer, Activity act, Window parent,
            boolean neadQTest) {
        super(act, parent);
        this.transfer = transfer;
        this.neadQTest = neadQTest;
    }

    @Override
    protected View constructUI() {
        ScrollView sw = new ScrollView(act);
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);

        rez.addView(UIFactory.createSimpleHeader(act, "", R.drawable.wu, null));

        // Two table rows, each a 140-pixel label followed by a single-line edit field.
        if (neadQTest) {
            // Сотавим область для вопроса/ответа
            TableLayout tbl = new TableLayout(act);
            tbl.setPadding(0, 10, 0, 5);
            // Column 1 holds the edit fields, so stretching it gives them whatever width the
            // labels leave.
            tbl.setColumnStretchable(1, true);

            TableRow trQuestion = new TableRow(act);

            tQuestion = new TextView(act);
            tQuestion.setText(new TransF(act).getS("Security question") + ":");
            tQuestion.setWidth(140);
            tQuestion.setPadding(5, 0, 0, 5);
            tQuestion.setGravity(Gravity.FILL_VERTICAL);
            trQuestion.addView(tQuestion, LayoutParams.FILL_PARENT,
                    LayoutParams.FILL_PARENT);

            eQuestion = new EditText(act);
            eQuestion.setSingleLine(true);
            eQuestion.setWidth(LayoutParams.FILL_PARENT);
            trQuestion.addView(eQuestion);
            tbl.addView(trQuestion);

            TableRow trAnswer = new TableRow(act);

            tAnswer = new TextView(act);
            tAnswer.setText(new TransF(act).getS("Answer") + ":");
            tAnswer.setWidth(140);
            tAnswer.setPadding(5, 0, 0, 5);
            tAnswer.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
            trAnswer.addView(tAnswer, LayoutParams.FILL_PARENT,
                    LayoutParams.FILL_PARENT);

            eAnswer = new EditText(act);
            eAnswer.setSingleLine(true);
            eAnswer.setWidth(LayoutParams.FILL_PARENT);
            trAnswer.addView(eAnswer);
            tbl.addView(trAnswer);

            rez.addView(tbl);
            rez.addView(UIFactory.createImgLine(act));
        }

        chTerm = new CheckBox(act);
        chTerm.setText(new TransF(act).getS("I certify that I have read"));
        rez.addView(chTerm);

        TextView tTerm = new TextView(act);
        SpannableString spanTerms = new SpannableString(new TransF(act).getS("the terms of the provision of services to Western Union"));
        // The span runs from index 0 to the full length, so the whole phrase is underlined.
        spanTerms.setSpan(new UnderlineSpan(), 0, spanTerms.length(), 0);
        tTerm.setMovementMethod(new LinkMovementMethod());

        // Two states: while pressed the text is drawn in 0xFFFF0000, and in any other state in
        // #78c10c.
        ColorStateList colorStateList = new ColorStateList(
            new int[][]{
                new int[]{ android.R.attr.state_pressed},
                new int[]{-android.R.attr.state_pressed}
            },
            new int[]{
                    0xFFFF0000, Color.parseColor("#78c10c")
            }
        );
        tTerm.setTextColor(colorStateList);

        tTerm.setText(spanTerms);
        tTerm.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tTerm.setTextSize(16f);
        tTerm.setPadding(0, 0, 0, 5);
        tTerm.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        // Each click builds a new dialog whose WebView loads the bundled wu_tc.html asset.
        tTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                RelativeLayout ll = new RelativeLayout(act);
                ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
                WebView webView = new WebView(act);
                webView.loadUrl("file:///android_asset/wu_tc.html");
                ll.addView(webView);
                builder.setView(ll);
                builder.setTitle(new TransF(act).getS("Terms of use"));
                builder.create().show();
            }
        });

        rez.addView(tTerm);

        rez.addView(UIFactory.createImgLine(act));

        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);

        buttons.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        Button button = new Button(act);
        button.setGravity(Gravity.CENTER);
        // The only exit from this screen; all checks and navigation happen in doCountinue.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                doCountinue();
            }
        });
        button.setText(new TransF(act).getS("Continue"));
        buttons.addView(button);
        rez.addView(buttons);

        rez.addView(UIFactory.createImgLine(act));

        sw.addView(rez);
        return sw;
    }

    /**
     * Нажатие на "Продолжить"
     */
    private void doCountinue() {
        // Short-circuit: when neadQTest is false the validator is never called, which matters
        // because the four views are null then. In question mode nothing happens unless
        // validateEmptyField returns true.
        if (!neadQTest
                || Validator.validateEmptyField(act, new View[] { tQuestion,
                        eQuestion, tAnswer, eAnswer })) {

            // Both chkInv and chkTerms are set from this one checkbox.
            if (chTerm.isChecked()) {
                transfer.setChkInv(true);
                transfer.setChkTerms(true);

                if (neadQTest) {
                    transfer.setTestQuestion(eQuestion.getText().toString());
                    transfer.setTestAnswer(eAnswer.getText().toString());

                    // Runs the task with code 9 under this window's parent rather than this
                    // window.
                    WUTask task = new WUTask(act, getParent(), 9);
                    task.execute(transfer);
                } else {
                    // This window is passed as the parent of the commission window.
                    WUComissionWindow window = new WUComissionWindow(transfer,
                            act, this);
                    window.show();
                }
            } else {
                // Unchecked terms: the transfer is left untouched and a dismissible error is shown
                // instead.
                AlertDialog dialog = new AlertDialog.Builder(act).create();
                dialog.setTitle(new TransF(act).getS("Error"));
                dialog.setMessage(new TransF(act).getS("To continue, you must agree with the terms of Western Union"));

                dialog.setButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }
        }
    }

}
