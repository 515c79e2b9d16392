/*
 * Builds the Ukrtelecom payment screen in one of two states: INFO, where the user picks search by
 * phone or by account and types it, and PAY, where the account, phone and address from a ModelPay
 * are shown with an editable amount and a card chooser. The state is fixed by the constructor, and
 * constructUI picks the matching layout from it. Both layouts share the header and a Continue
 * button that calls clickContinue. Outside demo mode, INFO sends a UkrtelecomMainAR built from the
 * input and isPhoneSelected, and PAY sends a UkrtelecomPayAR built from the model, amount and
 * card; each is run through an AccessController wrapping a UkrtelecomMainGetter.
 */
package ua.renlalix.kvukrtelecom.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.kvucrtelekom.R;
import ua.renlalix.kvukrtelecom.model.ModelPay;
import ua.renlalix.kvukrtelecom.request.UkrtelecomMainAR;
import ua.renlalix.kvukrtelecom.request.UkrtelecomPayAR;
import ua.renlalix.kvukrtelecom.state.StateProgramm;
import ua.renlalix.kvukrtelecom.tasks.UkrtelecomMainGetter;

public class MainWindow extends Window
{

    /**
     * Read by constructUI and clickContinue; the views of the other state are never created, so
     * their fields stay null.
     */
    private StateProgramm state;
    /**
     * Only the four-argument constructor sets this; constructPayWindow and the PAY branch read it,
     * so PAY needs a non-null model.
     */
    private ModelPay model;
    private EditText etSum;
    private Spinner spCards;
    private Window parent;

    private EditText accOrPhone;
    private Spinner spAccOrPhone;
    /**
     * True while spinner item 0 (phone) is chosen; it starts true to match the spinner's first
     * item and the "044" prefill, and is sent with the INFO request.
     */
    private Boolean isPhoneSelected = true;
    private ScrollView svPhoneOrAcc;
    private TextView tAccOrPhone;
    private TextView tLableAccPhone;
    private TextView tvLableSum;

    /**
     * First step: INFO state with no model.
     */
    public MainWindow(Activity act, Window parent)
    {
        super(act, parent);
        this.parent = parent;
        this.state = StateProgramm.INFO;
    }

    /**
     * Second step: shows the given model, normally in PAY state.
     */
    public MainWindow(Activity act, Window parent, StateProgramm _state, ModelPay model)
    {
        super(act, parent);
        this.parent = parent;
        this.state = _state;
        this.model = model;
    }

    @Override
    protected View constructUI()
    {
        // Toggles the soft keyboard with SHOW_IMPLICIT before the views are built.
        InputMethodManager imm = (InputMethodManager) this.act.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        LinearLayout rezult = new LinearLayout(act);

        // Any state other than INFO or PAY leaves rezult empty.
        if (state == StateProgramm.INFO)
        {
            rezult.addView(constructGetInfoWindow(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        else if (state == StateProgramm.PAY)
        {
            rezult.addView(constructPayWindow(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        return rezult;
    }

    /**
     * Stacks account, phone and address rows, each with a separator, then the amount field, card
     * label and spinner, and Continue, all inside a ScrollView so the column can scroll.
     */
    private View constructPayWindow()
    {
        LinearLayout ll = (LinearLayout) getHeader();
        ScrollView sv = new ScrollView(act);

        RelativeLayout _ll = new RelativeLayout(act);
        _ll.setPadding(5, 5, 5, 0);
        TextView tvLableAcc = new TextView(act);
        TextView tvAcc = new TextView(act);
        tvLableAcc.setText(new TransF(act).getS("Acc_lable"));
        tvAcc.setText(model.getAccount());
        // ALIGN_PARENT_RIGHT pins the value to the right edge while the label stays left in the
        // same RelativeLayout.
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvAcc.setLayoutParams(params);
        tvAcc.setTextColor(Color.parseColor("#78c10c"));
        _ll.addView(tvLableAcc);
        _ll.addView(tvAcc);
        ll.addView(_ll, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.addView(getLine(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        RelativeLayout _ll1 = new RelativeLayout(act);
        _ll1.setPadding(5, 5, 5, 0);
        TextView tvLablePhone = new TextView(act);
        TextView tvPhone = new TextView(act);
        tvLablePhone.setText(new TransF(act).getS("LABLE_PHONE"));
        tvPhone.setText(model.getPhone());
        LayoutParams params1 = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvPhone.setLayoutParams(params1);
        tvPhone.setTextColor(Color.parseColor("#78c10c"));
        _ll1.addView(tvLablePhone);
        _ll1.addView(tvPhone);
        ll.addView(_ll1, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.addView(getLine(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        RelativeLayout _ll2 = new RelativeLayout(act);
        _ll2.setPadding(5, 5, 5, 0);
        TextView tvLableAddr = new TextView(act);
        // tvPhone1 shows the address.
        TextView tvPhone1 = new TextView(act);
        tvLableAddr.setText(new TransF(act).getS("Address_lable"));
        tvPhone1.setText(model.getAddress());
        LayoutParams params2 = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvPhone1.setLayoutParams(params2);
        tvPhone1.setTextColor(Color.parseColor("#78c10c"));
        _ll2.addView(tvLableAddr);
        _ll2.addView(tvPhone1);
        ll.addView(_ll2, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.addView(getLine(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        LinearLayout _ll3 = new LinearLayout(act);
        _ll3.setPadding(5, 5, 5, 0);
        tvLableSum = new TextView(act);
        etSum = new EditText(act);
        etSum.setSingleLine();
        // Decimal number keyboard; LengthFilter(8) caps the text at 8 characters, such as
        // 12345.67.
        etSum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etSum.setFilters(new InputFilter[]
                {
                        new LengthFilter(8)
                });
        etSum.setFocusable(true);
        tvLableSum.setText(new TransF(act).getS("Sum to pay") + ": ");
        // startsWith on the next line throws if getAmt returns null.
        String summa = model.getAmt();
        // the amount may come with a leading minus sign; show it as positive
        if (summa.startsWith("-"))
        {
            // For "-150.50" this leaves "150.50"; only one leading minus is removed.
            summa = summa.substring(1);
        }
        etSum.setText(summa);
        _ll3.addView(tvLableSum, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        _ll3.addView(etSum, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.addView(_ll3, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.addView(getLine(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        LinearLayout llcard = new LinearLayout(act);
        TextView tvcard = new TextView(act);
        tvcard.setText(new TransF(act).getS("From card") + ": ");
        llcard.addView(tvcard, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.addView(llcard, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // The selected item's text is later turned into a card number by PaymentUtil.getCardNum in
        // clickContinue.
        spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, false, true, true);
        ll.addView(spCards);

        ll.addView(getButtonContinue());
        sv.addView(ll);
        return sv;
    }

    /**
     * Builds a table with the search-method row, the label and input row, then Continue; column 0
     * may shrink and column 1 stretches, so the input takes the spare width.
     */
    private View constructGetInfoWindow()
    {
        LinearLayout ll = (LinearLayout) getHeader();
        accOrPhone = new EditText(act);
        TableLayout tbl = new TableLayout(act);
        tLableAccPhone = new TextView(act);
        // At most 15 characters on a phone keypad, which also serves account numbers.
        accOrPhone.setFilters(new InputFilter[]
                {
                        new LengthFilter(15)
                });
        accOrPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        tbl.setPadding(5, 10, 5, 0);
        tbl.setColumnShrinkable(0, true);
        tbl.setColumnStretchable(1, true);
        // accOrPhone and tLableAccPhone exist before this row is built, because the spinner's
        // listener inside it writes to both.
        tbl.addView(getTableRowAcc(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        TableRow tr = new TableRow(act);
        // The phone label and "044" prefill match what the listener sets for item 0, the spinner's
        // first choice.
        tLableAccPhone.setText(new TransF(act).getS("LABLE_PHONE") + " :");
        accOrPhone.setText("044");
        tr.addView(tLableAccPhone, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tr.addView(accOrPhone, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tbl.addView(tr);

        tbl.addView(getButtonContinue(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.addView(tbl, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        return ll;
    }

    /**
     * Returns a vertical LinearLayout holding only the header; both callers cast it back and
     * append their rows below it.
     */
    private View getHeader()
    {
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Payments KVKRTELECOM"),
                R.drawable.ic_ukrtelecom,
                new TransF(act).getS("Payments KVKRTELECOM")));
        return rez;
    }

    private TableRow getTableRowAcc()
    {
        TableRow trAmt = new TableRow(act);
        tAccOrPhone = new TextView(act);
        tAccOrPhone.setText(new TransF(act).getS("Tel_Acc") + ":");
        tAccOrPhone.setTextSize(16);
        tAccOrPhone.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        trAmt.addView(tAccOrPhone, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        trAmt.addView(geSpinnerAccOrPhone(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        return trAmt;
    }

    /**
     * Item 0 is phone and item 1 is account; the listener keeps the input label, the prefill and
     * isPhoneSelected in step with that index.
     */
    private Spinner geSpinnerAccOrPhone()
    {
        spAccOrPhone = new Spinner(act);
        String[] amtArray = new String[2];
        amtArray[0] = new TransF(act).getS("LABLE_PHONE");
        amtArray[1] = new TransF(act).getS("Number account");
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(act,
                android.R.layout.simple_spinner_item, amtArray);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.cards_spinner_dropdown_item);
        spAccOrPhone.setAdapter(spinnerArrayAdapter);
        spAccOrPhone.setPadding(10, 0, 0, 0);
        spAccOrPhone.setPrompt(new TransF(act).getS("Tel_Acc") + ": ");
        spAccOrPhone.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id)
            {
                // Choosing phone resets the input to "044" and choosing account clears it, so each
                // selection event replaces whatever was typed.
                if (spAccOrPhone.getSelectedItemPosition() == 0)
                {
                    tLableAccPhone.setText(new TransF(act).getS("LABLE_PHONE") + ": ");
                    accOrPhone.setText("044");
                    isPhoneSelected = true;
                }
                else
                {
                    tLableAccPhone.setText(new TransF(act).getS("Number account") + ": ");
                    accOrPhone.setText("");
                    isPhoneSelected = false;
                }
            }

            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        return spAccOrPhone;
    }

    /**
     * Demo mode blocks both steps; otherwise the state picks the lookup request or the payment
     * request.
     */
    private void clickContinue()
    {
        if (!PluginManager.getInstance().isDemo())
        {
            if (state == StateProgramm.INFO)
            {
                // The label view goes to the validator along with the field; only a true result
                // lets the request go out.
                boolean isValid = Validator.validateEmptyField(act, tLableAccPhone, accOrPhone);
                if (isValid)
                {
                    // The same "pay_kukrtel" name is used by the PAY request below; the INFO
                    // getter gets an empty message where PAY passes the Result text.
                    UkrtelecomMainAR ar = new UkrtelecomMainAR("pay_kukrtel",
                            accOrPhone.getText().toString(), isPhoneSelected);
                    new AccessController(new UkrtelecomMainGetter(act, ar, "", parent,
                            state)).doOperation();
                }
            }
            else
            {
                Double summToPay;
                boolean isValid = Validator.validateEmptyField(act, tvLableSum, etSum);
                if (isValid)
                {
                    try
                    {
                        // Text that does not parse, such as ".", throws here; the catch below shows
                        // a message naming the field, so nothing is sent.
                        summToPay = Double.parseDouble(etSum.getText().toString());
                        // Amounts below 10 only show the Minimum payment toast: 9.99 stops here,
                        // 10 goes on.
                        if (summToPay < 10)
                        {
                            Toast.makeText(act, new TransF(act).getS("Minimum payment"), Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            // summToPay.toString() gives Java's Double form, so an entry of "150"
                            // goes out as "150.0".
                            UkrtelecomPayAR ar = new UkrtelecomPayAR("pay_kukrtel", model,
                                    summToPay.toString(),
                                    PaymentUtil.getCardNum(act, spCards.getSelectedItem().toString(),
                                            ""), 1);
                            new AccessController(new UkrtelecomMainGetter(act, ar,
                                    new TransF(act).getS("Result"), parent,
                                    state)).doOperation();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        // A parse failure names the amount field; any other exception thrown in
                        // the try block, including one from building or running the payment
                        // request, shows the From card text instead.
                        CharSequence field = e instanceof NumberFormatException ? tvLableSum.getText()
                                : new TransF(act).getS("From card");
                        Toast.makeText(act, field, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        else
        {
            // Uses getParent() here, where the requests use the parent field.
            ResultWindow rw = new ResultWindow(act, getParent(),
                    new TransF(act).getS("Operation is not allowed in demo mode"),
                    true);
            rw.show();
        }

    }

    /**
     * Each call makes a new padded button; both layouts add one, and its click goes to
     * clickContinue, which branches on state.
     */
    private View getButtonContinue()
    {
        LinearLayout ll = new LinearLayout(act);
        Button btn = new Button(act);
        btn.setText(new TransF(act).getS("Continue"));
        ll.setPadding(10, 10, 10, 10);
        btn.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                clickContinue();
            }
        });
        ll.addView(btn, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        return ll;
    }

    /**
     * A separator image with 10 pixels of padding above and below, placed between the pay-window
     * rows.
     */
    private View getLine()
    {
        LinearLayout ll = new LinearLayout(act);
        ll.setPadding(0, 10, 0, 10);
        ll.addView(UIFactory.createImgLine(act));
        return ll;
    }
}
