/*
 * Shows an archive of payments as a filterable table and lets the user open a payment's details or
 * repeat it. The constructor fills lists of type codes. constructUI then sorts the payments newest
 * first, appends them to listRegulars once, and builds one row plus one divider line per entry.
 * The type spinner calls showOrHideStatements, which maps a spinner position to one of those lists
 * and hides rows by child index, so it depends on the row-and-divider pairing. The month button
 * and the Update menu item both run PaymentsArchiveGetter through AccessController with a month
 * offset, the root window and the current filter position. Repeating a payment routes by type code
 * to a payment form, one of two transfer windows, or a gold rate request.
 */
package ua.renlalix.archive.payments.transfers.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ua.renlalix.archive.payments.statements.R;
import ua.renlalix.archive.payments.transfers.tasks.PaymentsArchiveGetter;
import ua.renlalix.goldpayments.GoldBuySellPlugin;
import ua.renlalix.goldpayments.task.ReceiveGoldRates;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.PopupListener;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.transfers.OPTransferPlugin;
import ua.renlalix.transfers.PBTransferPlugin;
import ua.renlalix.transfers.model.Payment;
import ua.renlalix.transfers.ui.OPTransferWindow;
import ua.renlalix.transfers.ui.PBTransferWindow;
import ua.renlalix.uapay.model.UPayment;
import ua.renlalix.uapay.ui.UPaymentCreateWindow;

public class UPaymentsArchiveWindow extends Window {
    /**
     * Positions of the spinner items built in constructUI, in the same order: 0 All, 1 your card,
     * 2 someone else's card, 3 utilities, 4 regular. showOrHideStatements switches on these
     * values, so reordering the types array needs the same change here.
     */
    private static final int ALL = 0;
    private static final int ON_YOURCARD = 1;
    private static final int ON_SOMEONE_CARD = 2;
    private static final int UTILITIES = 3;
    private static final int REGULAR = 4;
    /**
     * Holds the payment rows. It stays null when listRegulars is empty, and showOrHideStatements
     * then loops zero times, so it never reads it.
     */
    private TableLayout tw;
    private Spinner spType;
    /**
     * Type codes per filter, filled once in initializeLists. A code may sit in more than one list;
     * F24BPL is in both someoneCards and utilities, so such a payment shows under both filters.
     * mobile is filled but no spinner position selects it.
     */
    private ArrayList<String> yourCards = new ArrayList<String>();
    private ArrayList<String> someoneCards = new ArrayList<String>();
    private ArrayList<String> utilities = new ArrayList<String>();
    private ArrayList<String> mobile = new ArrayList<String>();
    private ArrayList<String> regulars = new ArrayList<String>();
    /**
     * Together with pbPayments, opPayments and goldPayments, this list decides whether a row
     * offers Retry payment at all.
     */
    private ArrayList<String> uaPayments = new ArrayList<String>();
    private ArrayList<String> pbPayments = new ArrayList<String>();
    private ArrayList<String> opPayments = new ArrayList<String>();
    private ArrayList<String> goldPayments = new ArrayList<String>();
    /**
     * Makes constructUI append payments to listRegulars only on its first run, so building the
     * view again does not add the same entries twice.
     */
    private boolean flagFirstEnter = true;

    /**
     * rootWindow and parent both receive the given parent; rootWindow goes to
     * PaymentsArchiveGetter for reloads, parent to the retry windows. listRegulars is kept by
     * reference and is added to in constructUI, so the caller's list changes too.
     */
    public UPaymentsArchiveWindow(List<UPayment> payments, Activity act, Window parent, int months, int filterPosition, List<UPayment> listRegulars) {
        super(act, parent);
        this.payments = payments;
        this.months = months;
        rootWindow = parent;
        this.parent = parent;
        this.filterPosition = filterPosition;
        this.listRegulars = listRegulars;
        // Must run before constructUI, which reads these lists to choose row options and filters.
        initializeLists();
    }

    /**
     * Payments fetched for the loaded period; constructUI sorts this list in place with
     * comprUpayments.
     */
    private List<UPayment> payments;
    /**
     * Month offset of the loaded period; the month button requests months - 1 and is left out once
     * months is -6 or less.
     */
    protected int months;
    private Window rootWindow;
    private Window parent;
    /**
     * Spinner position applied in constructUI; reloads pass the spinner's current position on to
     * PaymentsArchiveGetter.
     */
    private int filterPosition;
    /**
     * Entries shown in the table: whatever the caller supplied, followed by the sorted payments.
     * Row i of the table belongs to element i of this list.
     */
    private List<UPayment> listRegulars;

    /**
     * Заполнение списков определенными типами транзакций.
     */
    private void initializeLists() {
        yourCards.add("P24UTO");
        yourCards.add("F24UTO");
        yourCards.add("P24UEX");
        yourCards.add("F24UTC");
        yourCards.add("P24LQP");
        yourCards.add("F24UTC");
        yourCards.add("F24LQP");
        yourCards.add("P24UTC");

        someoneCards.add("P24UP2");
        someoneCards.add("P24UPC");
        someoneCards.add("F24UPC");
        someoneCards.add("F24BPL");
        someoneCards.add("P24VKT");
        someoneCards.add("P24UJO");
        someoneCards.add("F24UJO");
        someoneCards.add("P24P2P");
        someoneCards.add("F24P2P");
        someoneCards.add("P24WUP");
        someoneCards.add("F24WUP");
        someoneCards.add("P24WUS");
        someoneCards.add("P24LXT");
        someoneCards.add("P24KEL");
        someoneCards.add("P24OPT");
        someoneCards.add("P24VEG");
        someoneCards.add("P24WZD");
        someoneCards.add("P24VLT");
        someoneCards.add("P24TVD");
        someoneCards.add("P24LKL");
        someoneCards.add("24ASKP");
        someoneCards.add("P24TKT");
        someoneCards.add("P24IMG");
        someoneCards.add("P24TVA");
        someoneCards.add("P24VLK");
        someoneCards.add("P24SKY");
        someoneCards.add("P24SMO");
        someoneCards.add("P24OIL");
        someoneCards.add("P24PAB");
        someoneCards.add("P24SMS");
        someoneCards.add("P24IJP");
        someoneCards.add("P24IPO");
        someoneCards.add("P24IMG");
        someoneCards.add("P24RIM");
        someoneCards.add("P24HST");
        someoneCards.add("P24AVA");
        someoneCards.add("P24BKI");
        someoneCards.add("P24HOT");
        someoneCards.add("P24ITK");
        someoneCards.add("P24WUS");
        someoneCards.add("F24WUS");
        someoneCards.add("P24CST");
        someoneCards.add("P24FON");
        someoneCards.add("P24OFF");
        someoneCards.add("P24SYB");
        someoneCards.add("P24PVU");
        someoneCards.add("24AIJP");
        someoneCards.add("24AIPO");
        someoneCards.add("24AP2P");
        someoneCards.add("24AUJO");
        someoneCards.add("24AUPC");
        someoneCards.add("F24LXT");

        utilities.add("P24GRZ");
        utilities.add("P24GFZ");
        utilities.add("P24BPL");
        utilities.add("F24BPL");
        utilities.add("P24CPP");
        utilities.add("P24CPU");
        utilities.add("P24MKP");
        utilities.add("P24UTK");
        utilities.add("P24KZP");

        mobile.add("P24MBS");

        regulars.add("REGULAR");

        // A type code may appear in several of these lists. The retry branch in constructUI runs
        // only the first list that matches, uaPayments first.
        pbPayments.add("F24UPC");
        pbPayments.add("P24UPC");
        pbPayments.add("F24P2P");
        pbPayments.add("P24UJO");
        pbPayments.add("P24UP2");

        opPayments.add("P24UTO");
        opPayments.add("F24UTO");
        opPayments.add("P24UTC");
        opPayments.add("F24UTC");

        uaPayments.add("P24UJO");
        uaPayments.add("F24UJO");

        goldPayments.add("P24XAU");

    }

    /**
     * Builds the header, the filter spinner and either an empty-state message or a scrollable
     * table. The spinner listener calls showOrHideStatements, which reads tw, and tw is created
     * later in this same call.
     */
    protected View constructUI() {
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));

        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Archive"), R.drawable.archive, new TransF(act).getS("upayment_archive")));

        TextView twTypes = new TextView(act);
        twTypes.setText(new TransF(act).getS("To show") + ":");
        spType = new Spinner(act);
        String[] types = new String[]{new TransF(act).getS("All"), new TransF(act)
                .getS("On your card"), new TransF(act).getS("On someone else's card"),
                new TransF(act).getS("Utilities"),
                new TransF(act).getS("Regular")};

        ArrayAdapter<String> aa = new ArrayAdapter<String>(act,
                android.R.layout.simple_spinner_item, types);
        aa.setDropDownViewResource(R.layout.cards_spinner_dropdown_item);
        spType.setPrompt(new TransF(act).getS("Select payment type"));
        spType.setAdapter(aa);
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showOrHideStatements(position);
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Restores the filter used before a reload; the listener applies it to the rows.
        spType.setSelection(filterPosition);
        rez.addView(twTypes);
        rez.addView(spType);
        rez.addView(UIFactory.createImgLine(act));

        // Newest first. Only payments is sorted, so entries the caller put in listRegulars stay
        // ahead of them in their original order.
        Collections.sort(payments, comprUpayments);

        if (flagFirstEnter) {
            flagFirstEnter = false;
            listRegulars.addAll(payments);
        }
        // With nothing to show, only the message and the month button appear, and tw stays null.
        if (listRegulars.isEmpty()) {
            LinearLayout ll = new LinearLayout(act);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setBackgroundColor(Color.parseColor("#343434"));
            ll.setPadding(5, 0, 5, 0);
            ll.setGravity(Gravity.CENTER);

            TextView ctv1 = new TextView(act);
            ctv1.setPadding(0, 5, 0, 5);
            ctv1.setGravity(Gravity.CENTER_HORIZONTAL);
            ctv1.setText(new TransF(act).getS("No payments in the last 2 months"));
            ctv1.setTextSize(16);
            ctv1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
            ctv1.setTextColor(Color.WHITE);

            ll.addView(ctv1);
            ll.addView(getButtonWeek(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rez.addView(ll);
        } else {
            ScrollView sw = new ScrollView(act);
            tw = new TableLayout(act);
            tw.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Column 1, with amount and date, takes the spare width, while column 0, with
            // recipient and details, may shrink.
            tw.setColumnStretchable(1, true);
            tw.setColumnShrinkable(0, true);
            tw.setPadding(10, 5, 10, 5);

            String[] operList;
            TableRow tr;

            // Each entry adds exactly two children to tw, the row and a divider, in list order;
            // showOrHideStatements finds entry i at child i*2 and its divider at i*2+1.
            for (final UPayment payment : listRegulars) {

                // Retry payment is offered only when the type code is in one of the four retry
                // lists; index 1 in the popup then means retry.
                if (uaPayments.contains(payment.getType()) || pbPayments.contains(payment.getType()) ||
                        opPayments.contains(payment.getType()) || goldPayments.contains(payment.getType())) {
                    operList = new String[]{new TransF(act).getS("More"), new TransF(act).getS("Retry payment")};
                } else {
                    operList = new String[]{new TransF(act).getS("More")};
                }

                tr = new TableRow(act);
                // onClickPopupItem receives the index of the chosen entry, which follows the order
                // of operList.
                tr.setOnClickListener(new PopupListener(act, new TransF(act).getS("Operation"), operList) {

                    @Override
                    public void onClickPopupItem(int indx) {
                        switch (indx) {
                            case 0:
                                // Index 0 is always More and opens the detail window with this
                                // window as its parent.
                                UPaymentDetailWindow detailWindow = new UPaymentDetailWindow(payment, act, UPaymentsArchiveWindow.this);
                                detailWindow.show();
                                break;
                            case 1:

                                // These checks are exclusive. For example, P24UJO is in both
                                // pbPayments and uaPayments, but only the payment form of
                                // uaPayments, checked first, opens.
                                if (uaPayments.contains(payment.getType())) {
                                    UPaymentCreateWindow puacw = new UPaymentCreateWindow(act, getParent(), payment);
                                    puacw.show();
                                } else if (pbPayments.contains(payment.getType())) {
                                    retryPBPayment(payment);
                                } else if (opPayments.contains(payment.getType())) {
                                    retryOPPayment(payment);
                                } else if (goldPayments.contains(payment.getType())) {
                                    retryGoldPayment(payment);
                                }

                                break;

                            default:
                                break;
                        }
                    }
                });

                LinearLayout lDesc = new LinearLayout(act);
                lDesc.setOrientation(LinearLayout.VERTICAL);

                TextView tvRec = new TextView(act);
                tvRec.setText(payment.getRecName());
                tvRec.setTextColor(Color.WHITE);
                tvRec.setTextSize(16);
                tvRec.setTypeface(Typeface.DEFAULT_BOLD);
                lDesc.addView(tvRec);

                TextView tvDetails = new TextView(act);
                tvDetails.setText(payment.getDetails());
                tvDetails.setTextColor(Color.WHITE);
                tvDetails.setTextSize(12);
                lDesc.addView(tvDetails);
                tr.addView(lDesc);

                LinearLayout lRight = new LinearLayout(act);
                lRight.setOrientation(LinearLayout.VERTICAL);

                TextView tvAmount = new TextView(act);

                tvAmount.setText(payment.getAmount() + " " + payment.getCcy());
                tvAmount.setGravity(Gravity.RIGHT);
                tvAmount.setTextSize(16);

                // REGULAR entries are grey and show the next scheduled date. Other entries are
                // coloured by status: "ok" is green, "wt" is yellow, and anything else is reddish.
                // A null status also gives reddish, because equals is called on the literal.
                if (!payment.getType().equals("REGULAR")) {
                    tvAmount
                            .setTextColor("ok".equals(payment.getStatus()) ? Color.GREEN
                                    : "wt".equals(payment.getStatus()) ? Color.YELLOW
                                    : Color.parseColor("#e55050"));
                } else {
                    tvAmount.setTextColor(Color.GRAY);
                }

                tvAmount.setTypeface(Typeface.DEFAULT_BOLD);
                lRight.addView(tvAmount);

                TextView tvDate = new TextView(act);
                tvDate.setTextColor(Color.WHITE);
                if (!payment.getType().equals("REGULAR")) {
                    tvDate.setText(payment.getDateStr());
                    tvDate.setTextColor(
                            "ok".equals(payment.getStatus()) ? Color.GREEN
                                    : "wt".equals(payment.getStatus()) ? Color.YELLOW
                                    : Color.parseColor("#e55050"));
                } else {
                    tvDate.setText(payment.getNextDateRegularPay());
                    tvDate.setTextColor(Color.GRAY);
                }
                tvDate.setGravity(Gravity.RIGHT);
                tvDate.setTextSize(10);
                lRight.addView(tvDate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                tr.addView(lRight, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                LinearLayout llImageArrow = new LinearLayout(act);
                ImageView imgGo = new ImageView(act);
                imgGo.setImageResource(R.drawable.arrow);
                llImageArrow.setGravity(Gravity.CENTER_VERTICAL);
                llImageArrow.addView(imgGo, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                tr.addView(llImageArrow, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                tw.addView(tr);
                tw.addView(UIFactory.createImgLine(act));
            }

            // The month button goes after the last divider, at child 2n for n entries, so the
            // filter loop never reaches it.
            tw.addView(getButtonWeek(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            sw.addView(tw);
            rez.addView(sw);
        }
        return rez;
    }

    /**
     * Returns the padded container even when the button is left out, so both callers can always
     * add it. A click reloads the archive one month further back, passing rootWindow and the
     * current spinner position; at months = -2 it requests -3.
     */
    private View getButtonWeek() {
        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button button = new Button(act);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new AccessController(new PaymentsArchiveGetter(act, months - 1, rootWindow, spType.getSelectedItemPosition())).doOperation();
            }
        });
        button.setText(new TransF(act).getS("A month earlier"));
        // The button shows only while months > -6: at -5 it appears and requests -6, and at -6 the
        // container is empty.
        if (months > -6) {
            buttons.addView(button);
        }
        return buttons;
    }

    /**
     * Фильтрация статментов
     *
     * @param type
     */
    private void showOrHideStatements(int type) {

        spType.setSelection(type);
        ArrayList<String> innerPaymentTypes = null;
        switch (type) {
            case ALL:
                innerPaymentTypes = null;
                break;
            case ON_YOURCARD:
                innerPaymentTypes = yourCards;
                break;
            case ON_SOMEONE_CARD:
                innerPaymentTypes = someoneCards;
                break;
            case UTILITIES:
                innerPaymentTypes = utilities;
                break;
            case REGULAR:
                innerPaymentTypes = regulars;
                break;
            default:
                break;
        }

        // Loops over listRegulars, not tw, so it depends on tw having two children per entry in
        // the same order; with an empty list it never touches tw.
        for (int i = 0; i < listRegulars.size(); i++) {
            if (innerPaymentTypes != null) {
                if (innerPaymentTypes.contains(listRegulars.get(i).getType())) {
                    tw.getChildAt(i * 2).setVisibility(View.VISIBLE);
                    tw.getChildAt(i * 2 + 1).setVisibility(View.VISIBLE);
                } else {
                    tw.getChildAt(i * 2).setVisibility(View.GONE);
                    tw.getChildAt(i * 2 + 1).setVisibility(View.GONE);
                }
            } else {
                tw.getChildAt(i * 2).setVisibility(View.VISIBLE);
                tw.getChildAt(i * 2 + 1).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Формирование списка для лога регулярки
     *
     * @param tbl
     * @return
     */
    private TableLayout getRegularListPayments(TableLayout tbl) {
        TableRow tr;
        TextView tv;
        TextView tvR;
        String[] operList = new String[]{new TransF(act).getS("More")};
        for (int i = 0; i < listRegulars.size(); i++) {
            tr = new TableRow(act);
            tr.setOnClickListener(new PopupListener(act, new TransF(act).getS("Operation"), operList) {

                @Override
                public void onClickPopupItem(int indx) {

                }
            });
            LinearLayout ll = new LinearLayout(act);
            ll.setOrientation(LinearLayout.VERTICAL);
            tv = new TextView(act);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(16);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setText(listRegulars.get(i).getDetails());
            ll.addView(tv, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tr.addView(ll, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout llRight = new LinearLayout(act);
            llRight.setOrientation(LinearLayout.VERTICAL);
            tvR = new TextView(act);
            tvR.setText(listRegulars.get(i).getAmount() + " " + listRegulars.get(i).getCcy());
            TextView tvRegularLable = new TextView(act);
            tvRegularLable.setTextColor(Color.GRAY);
            tvRegularLable.setTextSize(12);
            tvR.setTextColor(Color.GRAY);
            tvRegularLable.setText(new TransF(act).getS("regular"));
            llRight.addView(tvR);
            llRight.addView(tvRegularLable);
            tr.addView(llRight, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout llImageArrow = new LinearLayout(act);
            ImageView imgGo = new ImageView(act);
            imgGo.setImageResource(R.drawable.arrow);
            llImageArrow.setGravity(Gravity.CENTER_VERTICAL);
            llImageArrow.addView(imgGo, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tr.addView(llImageArrow, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tbl.addView(tr);
            tbl.addView(UIFactory.createImgLine(act));
        }
        return tbl;
    }

    /**
     * Повторная отплата для платежа в пп.
     *
     * @param payment
     */
    public void retryPBPayment(UPayment payment) {
        PluginManager pm = PluginManager.getInstance();

        for (Plugin plug : pm.getPlugins()) {
            if (plug.getClass().equals(PBTransferPlugin.class))
                pm.initPluginLocale(plug);
        }
        Payment paymentPB = new Payment();
        paymentPB.setFrom(payment.getCard());
        paymentPB.setTo(payment.getRecAcc());
        paymentPB.setCcy(payment.getCcy());
        paymentPB.setAmt(payment.getAmount());
        PBTransferWindow pbWindow = new PBTransferWindow(act, parent, paymentPB);
        pbWindow.show();
    }

    /**
     * Повторная отплата для платежей в НБ.
     *
     * @param payment
     */
    public void retryOPPayment(UPayment payment) {
        PluginManager pm = PluginManager.getInstance();

        for (Plugin plug : pm.getPlugins()) {
            if (plug.getClass().equals(OPTransferPlugin.class))
                pm.initPluginLocale(plug);
        }
        Payment paymentOP = new Payment();
        paymentOP.setFrom(payment.getCard());
        paymentOP.setTo(payment.getRecAcc());
        paymentOP.setCcy(payment.getCcy());
        paymentOP.setAmt(payment.getAmount());
        OPTransferWindow pbWindow = new OPTransferWindow(act, parent, paymentOP);
        pbWindow.show();
    }

    /**
     * Повторный платеж в  Gold BuySell
     *
     * @param payment
     */
    public void retryGoldPayment(UPayment payment) {

        PluginManager pm = PluginManager.getInstance();
        for (Plugin plug : pm.getPlugins()) {
            if (plug.getClass().equals(GoldBuySellPlugin.class))
                pm.initPluginLocale(plug);
        }
        ua.renlalix.goldpayments.model.Payment paymentGold = new ua.renlalix.goldpayments.model.Payment();
        paymentGold.setCardFrom(payment.getCard());
        paymentGold.setCardTo(payment.getRecAcc());

        String userCardCcy = "";
        for (int i = 0; i < UserData.getCards().size(); i++) {
            String userCardNum = UserData.getCards().get(i).getNum();
            // The stored source card loses its first character before it is compared with the
            // user's card numbers. If several cards match, the currency of the last one wins.
            if (userCardNum.equals(paymentGold.getCardFrom().substring(1))) {
                userCardCcy = UserData.getCards().get(i).getCcy();
            }
        }

        // A source card whose currency is XAU gives BUY; any other currency, or no matching card,
        // which leaves userCardCcy empty, gives SELL.
        if (userCardCcy.equals("XAU")) {
            paymentGold.setOperType("BUY");
        } else {
            paymentGold.setOperType("SELL");
        }
        paymentGold.setAmt(payment.getAmount());

        ReceiveGoldRates rcr = new ReceiveGoldRates(act, parent, paymentGold);
        new AccessController(rcr).doOperation();
    }

    @Override
    protected void prepareMenu(List<OptionMenuItem> menuitems) {
        menuitems.add(0, new OptionMenuItem() {

            @Override
            public int getIcon() {
                return R.drawable.update;
            }

            @Override
            public String getCaption(Activity act) {
                return new TransF(act).getS("Update");
            }

            @Override
            public boolean onClick(Activity act, Window currentWindow) {
                new AccessController(new PaymentsArchiveGetter(act, months, rootWindow, spType.getSelectedItemPosition())).doOperation();
                return true;
            }
        });
    }

    /**
     * Negating the date comparison sorts in descending order, so the latest payment comes first.
     */
    private Comparator<UPayment> comprUpayments = new Comparator<UPayment>() {
        public int compare(UPayment up1, UPayment up2) {
            return -up1.getDate().compareTo(up2.getDate());
        }
    };
}
