/*
 * Lets the user attach a new payment card, or change or remove an attached one. constructUI builds
 * the form and, once every view exists, runs setAttributes and attaches it to the spinner. From
 * then on the selected item sets the button labels, whether the remove button shows, and the
 * card-name text. doAttachment validates the fields and doRemove needs no form input. Both pack a
 * Card and hand it to AttachCardsOper through an AccessController with code 1 for the new-card
 * entry, 2 for changing the selected card or 3 from doRemove. In demo mode the spinner comes from
 * a different factory method, and attaching is refused.
 */
package ua.renlalix.settings.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.settings.R;
import ua.renlalix.settings.tasks.AttachCardsOper;
import ua.renlalix.settings.texts.HelpT;

public class AttachCardWindow extends Window {

    /**
     * The text of the selected item picks the mode: the translated "Attach a new card" text means
     * new-card mode. Any other item is an existing card, and its text is parsed for the name and
     * number.
     */
    private Spinner spCards;
    private EditText etPass;
    /**
     * Heading above the card form; it is created empty here and setAttributes gives it its text.
     */
    private TextView t2;

    private TextView tCardName;
    private TextView tCard;
    private TextView tExpdate;
    private TextView tCvv;

    private EditText eCardName;
    private EditText eCard;
    private EditText eXpmm;
    private EditText eXpyy;
    private EditText eCvv;
    private Button buttonAttach;
    private Button buttonRemove;
    private int lastSpinnerPosition;
    private Card lastCard;

    public AttachCardWindow(Activity act, Window parent, Card lastCard,
                            int lastSpinnerPosition) {
        super(act, parent);
        this.lastCard = lastCard;
        this.lastSpinnerPosition = lastSpinnerPosition;
    }

    @Override
    protected View constructUI() {

        ScrollView sw = new ScrollView(act);
        LinearLayout layout = new LinearLayout(act);
        layout.setOrientation(LinearLayout.VERTICAL);

        layout.addView(UIFactory.createSimpleHeader(act,
                new TransF(act).getS("Attached cards"), R.drawable.settings_white,
                new HelpT(act).getS("attach_card")));

        TableLayout tl = new TableLayout(act);

        tl.setColumnStretchable(1, true);

        tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        // TOP
        TableLayout tbl1 = new TableLayout(act);
        tbl1.setPadding(10, 15, 10, 5);
        tbl1.setColumnStretchable(1, true);

        TextView t = new TextView(act);
        t.setText(new TransF(act).getS("Attached cards") + ":");
        t.setTextColor(Color.WHITE);
        t.setPadding(5, 5, 10, 5);
        t.setTextSize(16);
        // Added straight to layout rather than to tbl1, so this label sits above the spinner.
        layout.addView(t);

        // In demo mode the "Attach a new card" text is passed to getCardSpinner explicitly.
        // setAttributes and doAttachment recognise new-card mode only by an exact match with that
        // same translated text.
        if (PluginManager.getInstance().isDemo()) {
            spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("Attached cards"),
                    new TransF(act).getS("Attach a new card"));
        } else {
            spCards = UIFactory.getAttachedCardSpinner(act, new TransF(act).getS("Attached cards"), true);
        }

        layout.addView(spCards);

        // tbl1 holds only this divider line; it is added to layout after the spinner, so the
        // divider sits right under it.
        tbl1.addView(UIFactory.createImgLine(act));
        layout.addView(tbl1);
        t2 = new TextView(act);

        t2.setTextColor(Color.WHITE);
        t2.setPadding(5, 5, 10, 5);
        t2.setTextSize(16);
        layout.addView(t2);

        TableLayout tbl2 = new TableLayout(act);
        tbl2.setPadding(10, 10, 10, 0);
        tbl2.setColumnStretchable(1, true);
        tbl2.setColumnShrinkable(1, true);
        tbl2.setColumnShrinkable(0, true);

        TableRow trCardName = new TableRow(act);
        tCardName = new TextView(act);
        tCardName.setText(new TransF(act).getS("Card name") + ":");
        tCardName.setTextColor(Color.WHITE);
        tCardName.setTextSize(16);
        tCardName.setSingleLine(false);
        tCardName.setPadding(0, 0, 0, 5);

        // card fields
        trCardName.addView(tCardName);
        eCardName = new EditText(act);
        eCardName.setSingleLine(true);

        // IDs 801, 802 and 803 are set by hand on eCard, eXpmm and eXpyy so focus moves down from
        // name to number, month and year. Changing one of these IDs means changing the matching
        // setId call as well.
        eCardName.setNextFocusDownId(801);

        // The card name is capped at 25 characters; it is never checked for emptiness before being
        // sent.
        eCardName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});

        trCardName.addView(eCardName);
        tbl2.addView(trCardName);

        // card number field
        TableRow trCard = new TableRow(act);
        tCard = new TextView(act);
        tCard.setText(new TransF(act).getS("Card number") + ":");
        tCard.setTextColor(Color.WHITE);
        trCard.addView(tCard);
        eCard = new EditText(act);
        eCard.setId(801);

        eCard.setSingleLine(true);
        eCard.setInputType(InputType.TYPE_CLASS_NUMBER);
        eCard.setNextFocusDownId(802);

        // Digits only, at most 16 characters; Validator.validateCard judges the number itself when
        // the user submits.
        eCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});

        trCard.addView(eCard);
        tbl2.addView(trCard);
        layout.addView(tbl2);

        TableLayout tbl3 = new TableLayout(act);
        tbl3.setPadding(10, 0, 10, 0);

        tbl3.setColumnStretchable(0, true);
        tbl3.setColumnShrinkable(0, true);
        tbl3.setColumnStretchable(1, true);
        // expiration date
        TableRow trExpdate = new TableRow(act);

        TableLayout tblExpdateText = new TableLayout(act);

        TableRow trExpdateText1 = new TableRow(act);
        tExpdate = new TextView(act);
        tExpdate.setText(new TransF(act).getS("Expiry Date") + ":");
        trExpdateText1.addView(tExpdate);
        tblExpdateText.addView(trExpdateText1);

        TableRow trExpdateText2 = new TableRow(act);
        TextView tExpdateDesc = new TextView(act);
        tExpdateDesc.setText(new TransF(act).getS("Input format: MMYY, eg 0312"));
        tExpdateDesc.setTextSize(9);
        trExpdateText2.addView(tExpdateDesc);
        tblExpdateText.addView(trExpdateText2);

        trExpdate.addView(tblExpdateText);

        TableLayout tExpd = new TableLayout(act);
        tExpd.setColumnStretchable(1, true);
        tExpd.setColumnStretchable(0, true);

        TableRow trExpd = new TableRow(act);

        eXpmm = new EditText(act);
        eXpmm.setId(802);
        eXpmm.setHint("MM");
        eXpmm.setSingleLine(true);

        eXpmm.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Two-digit month. doAttachment still requires two characters and a value from 1 to 12, so
        // "3" fails the length check and "13" fails the range check.
        eXpmm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        eXpmm.setNextFocusDownId(803);

        trExpd.addView(eXpmm, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        eXpyy = new EditText(act);
        eXpyy.setId(803);
        eXpyy.setHint(new TransF(act).getS("YY"));
        eXpyy.setSingleLine(true);

        eXpyy.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The year is also held to two digits. The expiry is stored as month then year, so "03"
        // and "12" give "0312", the format the hint text shows.
        eXpyy.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        trExpd.addView(eXpyy, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tExpd.addView(trExpd, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        trExpdate.addView(tExpd, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tbl3.addView(trExpdate, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // CVV
        TableRow trCvv = new TableRow(act);

        TableLayout tblCvvText = new TableLayout(act);
        tblCvvText.setColumnStretchable(0, true);
        tblCvvText.setColumnShrinkable(0, true);
        tblCvvText.setColumnStretchable(1, true);

        TableRow trCvvText1 = new TableRow(act);
        tCvv = new TextView(act);
        tCvv.setText("CVV/CVV2:");
        trCvvText1.addView(tCvv);
        tblCvvText.addView(trCvvText1);

        TableRow trCvvText2 = new TableRow(act);
        TextView tCvvDesc = new TextView(act);
        tCvvDesc.setText(new TransF(act).getS("The three-digit code located on back of card"));
        tCvvDesc.setTextSize(9);
        trCvvText2.addView(tCvvDesc);
        tblCvvText.addView(trCvvText2);

        trCvv.addView(tblCvvText, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        eCvv = new EditText(act);
        eCvv.setSingleLine(true);
        // The CVV is masked and gets no suggestions. At most three digits fit here, and
        // doAttachment demands exactly three.
        eCvv.setTransformationMethod(new PasswordTransformationMethod());
        eCvv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        eCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        trCvv.addView(eCvv, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tbl3.addView(trCvv);

        layout.addView(tbl3);

        layout.addView(UIFactory.createImgLine(act));
        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 5);

        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        buttonAttach = new Button(act);
        buttonAttach.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        buttonAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAttachment();
            }
        });
        buttonAttach.setText(new TransF(act).getS("Attach card"));


        buttonRemove = new Button(act);
        buttonRemove.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        buttonRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doRemove();
            }
        });
        buttonRemove.setText(new TransF(act).getS("Remove card"));
        buttonRemove.setTextColor(Color.WHITE);
        buttonRemove.setTextSize(16);


        LinearLayout buttonAttachLayout = new LinearLayout(act);
        buttonAttachLayout.addView(buttonAttach, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        buttonAttachLayout.setPadding(0, 10, 0, 0);
        buttons.addView(buttonAttachLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));

        LinearLayout buttonRemoveLayout = new LinearLayout(act);
        buttonRemoveLayout.addView(buttonRemove, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        buttonRemoveLayout.setPadding(0, 10, 0, 5);
        buttons.addView(buttonRemoveLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));

        layout.addView(buttons);
        layout.addView(UIFactory.createImgLine(act));
        sw.addView(layout);

        //set State
        setAttributes();
        // setAttributes runs once just before this listener is set, so the initial selection is
        // reflected, and then again on every later selection. It touches spCards, t2, eCardName
        // and both buttons, so it must stay after all of them are built.
        spCards.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> av, View view, int i, long l) {
                setAttributes();
            }

            public void onNothingSelected(AdapterView<?> av) {

            }
        });
        return sw;
    }


    /**
     * Chooses new-card or existing-card mode by comparing the selected item text with the
     * translated "Attach a new card" string. In existing-card mode the name is cut to end one
     * character before the first "(", so "Salary (…)" yields "Salary". This requires a selected
     * item and, for a card item, a "(" at index 1 or later. Going back to new-card mode leaves the
     * last filled name in place.
     */
    private void setAttributes() {
        if (new TransF(act).getS("Attach a new card").equals(spCards.getSelectedItem().toString())) {
            t2.setText(new TransF(act).getS("Attach a new card") + ":");
            buttonAttach.setText(new TransF(act).getS("Attach a new card"));
            buttonRemove.setVisibility(View.GONE);
        } else {
            t2.setText(new TransF(act).getS("Attach a new card") + ":");
            buttonAttach.setText(new TransF(act).getS("Change card's data"));
            String spText = spCards.getSelectedItem().toString();
            eCardName.setText(spText.substring(0, spText.indexOf("(") - 1));

            buttonRemove.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Runs the checks in order and stops at the first one that fails, doing nothing further here.
     * Only when every check passes is a Card built and sent with code 1 for the new-card entry or
     * 2 for an existing card.
     */
    private void doAttachment() {
        // test correct fields

        if (PluginManager.getInstance().isDemo()) {
            ResultWindow rw = new ResultWindow(act, getParent(),
                    new TransF(act).getS("Operation is not allowed in demo mode"), true);
            rw.show();
        } else {
            // The arrays alternate a label view with the field after it, so tExpdate appears
            // twice, once for the month and once for the year.
            if (!Validator.validateEmptyField(act, new Object[]{tCard, eCard,
                    tExpdate, eXpmm, tExpdate, eXpyy, tCvv, eCvv})) {
                // is not filled
            } else if (!Validator.validateCard(act, eCard)) {

            } else if (!Validator.validateMinLengthField(act,
                    new View[]{tExpdate, eXpmm, tExpdate, eXpyy}, 2)) {

            } else if (!Validator.validateMinLengthField(act,
                    new View[]{tCvv, eCvv}, 3)) {

            } else {
                // Months outside 1 to 12 are rejected here; the year is not range-checked.
                if (Integer.valueOf(eXpmm.getText().toString()) > 12 || Integer.valueOf(eXpmm.getText().toString()) < 1) {
                    // Shows an error and builds no Card. Integer.valueOf can parse the value here
                    // because the field takes digits only and has passed the two-character check;
                    // "00" is rejected as below 1.
                    Validator
                            .getErrorDialog(
                                    act,
                                    new TransF(act).getS("Wrong month field value"));

                } else {

                    Card card = new Card();
                    card.setName(eCardName.getText().toString());
                    card.setNum(eCard.getText().toString());
                    // The CVV digits are stored through setCcy.
                    card.setCcy(eCvv.getText().toString());
                    card.setExpd(eXpmm.getText().toString() + eXpyy.getText().toString());
                    if (new TransF(act).getS("Attach a new card").equals(
                            spCards.getSelectedItem().toString())) {

                        AccessController ac = new AccessController(new AttachCardsOper(act,
                                this, card,
                                1));
                        ac.doOperation();
                    } else {
                        // The old card number is the four characters ending two before the end of
                        // the item text. For a 20-character item that is indices 14 to 17. The
                        // text must be at least six characters long.
                        String oldCardNumber = spCards.getSelectedItem().toString().substring(spCards.getSelectedItem().toString().length() - 6, spCards.getSelectedItem().toString().length() - 2);
                        card.setOldCardNumber(oldCardNumber);
                        AccessController ac = new AccessController(new AttachCardsOper(act,
                                this, card,
                                2));

                        ac.doOperation();

                    }

                }
            }
        }
    }

    /**
     * Sends code 3 for the selected card, taking the number by the same four-character cut as the
     * change path but storing it through setName. A card item is selected whenever this runs,
     * because setAttributes hides the remove button in new-card mode.
     */
    private void doRemove() {
        Card card = new Card();
        String oldCardNumber = spCards.getSelectedItem().toString().substring(spCards.getSelectedItem().toString().length() - 6, spCards.getSelectedItem().toString().length() - 2);
        card.setName(oldCardNumber);
        AccessController ac = new AccessController(new AttachCardsOper(act, this, card, 3));

        ac.doOperation();
        // Nothing in this class enables the attach button again, so it stays disabled for the rest
        // of this window's life.
        buttonAttach.setEnabled(false);

    }


}
