/*
 * Builds the archive screen for utility payments from a list it is handed. When the list is empty
 * it shows a notice and one "A week earlier" button; otherwise it sorts the list by date, newest
 * first, and lays out one table row per payment in a scroll view, followed by the same button.
 * Tapping a row whose status is not "er" starts a CommunalArchGetter for that payment's bill id.
 * The button and the "Update" options-menu item each start a CommunalArchListGetter through an
 * AccessController, passing the int constants declared here.
 */
package ua.renlalix.communal.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ua.renlalix.communal.R;
import ua.renlalix.communal.model.CommunalArchPayment;
import ua.renlalix.communal.tasks.CommunalArchGetter;
import ua.renlalix.communal.tasks.CommunalArchListGetter;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.OptionMenuItem;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class CommunalArchListWindow extends Window {
    /**
     * Held by reference and sorted in place by constructUI, so the caller's list is reordered once
     * the screen is built.
     */
    private List<CommunalArchPayment> payments;
    // newest payments first
    private Comparator<CommunalArchPayment> comprUpayments = new Comparator<CommunalArchPayment>() {
        @Override
        public int compare(CommunalArchPayment up1, CommunalArchPayment up2) { 
            return -up1.getDate().compareTo(up2.getDate());
        }
    };
    
    /**
     * These three codes are passed as the third and fourth arguments of CommunalArchListGetter,
     * here and in the choose windows; this class only forwards them.
     */
    public static final int FIRST_REQUEST = 0;
    public static final int EMPTY_FOR_TWO_MONTH = 1;
    public static final int WEEK_EARLEIR = 2;
    /**
     * The parent window given to the constructor; the "A week earlier" buttons hand this to the
     * list getter, while row taps pass this list window to CommunalArchGetter.
     */
    private Window currentWind;
    
    /**
     * Stores the list without copying it. A null list makes constructUI throw at isEmpty, and its
     * catch leaves only the header on screen.
     */
    public CommunalArchListWindow(List<CommunalArchPayment> payments, Activity act, Window currentWindow) {
        super(act, currentWindow);
        this.payments = payments;
        this.currentWind = currentWindow;
    }

    /**
     * Returns a vertical layout whose first child is the header. Everything after it is built
     * inside one try, and both branches attach their content to rez only as their last step, so an
     * exception anywhere leaves just the header.
     */
    @Override
    protected View constructUI() {
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434")); 

        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Archive"), R.drawable.archive, new TransF(act).getS("payment_archive")));
        try {
            // Empty list: a centred notice plus the week-earlier button, with no scroll view and
            // no table.
            if(payments.isEmpty()){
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
                final LinearLayout buttons = new LinearLayout(act);
                buttons.setPadding(20, 10, 20, 5);
                buttons.setOrientation(LinearLayout.VERTICAL);
                buttons.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                Button button = new Button(act);
                button.setGravity(Gravity.CENTER);
                button.setOnClickListener(new OnClickListener() {                    
                        @Override
                        public void onClick(View view) {
                            // Identical to the call behind the button under a filled table, so
                            // both cases make the same request.
                            AccessController s = new AccessController(new CommunalArchListGetter(act, currentWind, WEEK_EARLEIR, EMPTY_FOR_TWO_MONTH));
                            s.doOperation();                            
                        }
                });
                button.setText(new TransF(act).getS("A week earlier"));
                buttons.addView(button);
                ll.addView(buttons,ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rez.addView(ll);
            }
            else{
        	ScrollView sw = new ScrollView(act);
                TableLayout tw = new TableLayout(act);
                tw.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Column 0 holds the description and may shrink, column 1 holds amount and date
                // and stretches, and the arrow, when added, takes column 2.
                tw.setColumnStretchable(1, true);
                tw.setColumnShrinkable(0, true);
                // Example: payments dated on days 1, 15 and 8 of one month give rows in the order
                // 15, 8, 1.
                Collections.sort(payments, comprUpayments);
                for(final CommunalArchPayment payment : payments){
                    TableRow tr = new TableRow(act);
                    // Rows with status "er" get no listener here and no arrow below, so they
                    // cannot be tapped; any other status opens the detail request. A null status
                    // throws at this line.
                    if(!payment.getStatus().equals("er")){
                        tr.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The payment is captured as final, so each row's listener
                                    // uses its own bill id.
                                    AccessController s = new AccessController(new CommunalArchGetter(act, CommunalArchListWindow.this, payment.getBill_id()));
                                    s.doOperation();
                                }
                        });     
                    }
                    LinearLayout lDesc = new LinearLayout(act);
                    lDesc.setOrientation(LinearLayout.VERTICAL);
                    TextView tvRec = new TextView(act);
                    tvRec.setText(payment.getPay_dest());
                    tvRec.setTextColor(Color.WHITE);
                    tvRec.setTextSize(16);
                    tvRec.setTypeface(Typeface.DEFAULT_BOLD);
                    tvRec.setPadding(10, 5, 10, 2);
                    lDesc.addView(tvRec);
                    TextView tvDetails = new TextView(act);
                    tvDetails.setText(payment.getU_name());
                    tvDetails.setTextColor(Color.WHITE);
                    tvDetails.setTextSize(12);
                    tvDetails.setPadding(10, 0, 10, 5);
                    lDesc.addView(tvDetails);
                    tr.addView(lDesc);
                    
                    LinearLayout lRight = new LinearLayout(act);
                    lRight.setOrientation(LinearLayout.VERTICAL);
                    TextView tvAmount = new TextView(act);
                    // The amount is concatenated as it is, so a null amount prints as "null UAH".
                    tvAmount.setText(payment.getAmt() + " UAH");
                    // Amount and date both get a fixed width of 90 px, which keeps column 1 the
                    // same width on every row.
                    tvAmount.setWidth(90);
                    tvAmount.setTextSize(16);
                    // Green only for status "wt"; every other value, "er" included, gets the red
                    // tone, and the date below follows the same rule.
                    tvAmount.setTextColor("wt".equals(payment.getStatus())?Color.GREEN:Color.parseColor("#e55050"));
                    tvAmount.setTypeface(Typeface.DEFAULT_BOLD);
                    tvAmount.setPadding(0, 10, 0, 0);
                    lRight.addView(tvAmount);

                    TextView tvDate = new TextView(act);
                    tvDate.setTextColor(Color.WHITE);
                    tvDate.setText(payment.getDateStr());
                    tvDate.setTextColor("wt".equals(payment.getStatus())?Color.GREEN:Color.parseColor("#e55050"));
                    tvDate.setTextSize(10);
                    tvDate.setWidth(90);                    
                    lRight.addView(tvDate);
                    tr.addView(lRight);
                    
                    if(!payment.getStatus().equals("er")){
                        ImageView go = new ImageView(act);
                        go.setImageResource(R.drawable.arrow);
                        go.setPadding(0, 20, 5, 0);
                        tr.addView(go); 
                    }
                    tw.addView(tr);
                    // A divider follows every row, including the last one before the button.
                    tw.addView(UIFactory.createImgLine(act));
                }
                // The button is added as the table's last child inside the scroll view, so it
                // scrolls with the rows and sits below the final entry.
                final LinearLayout buttons = new LinearLayout(act);
                buttons.setPadding(20, 10, 20, 5);
                buttons.setOrientation(LinearLayout.VERTICAL);
                buttons.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                Button button = new Button(act);
                button.setGravity(Gravity.CENTER);
                button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AccessController s = new AccessController(new CommunalArchListGetter(act, currentWind, WEEK_EARLEIR, EMPTY_FOR_TWO_MONTH));
                            s.doOperation();                            
                        }
                });
                button.setText(new TransF(act).getS("A week earlier"));
                buttons.addView(button);
                tw.addView(buttons,ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                sw.addView(tw);
                rez.addView(sw);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rez;
    }

    /**
     * Inserts Update at index 0 so it comes before any items already in the list. Its onClick uses
     * the window passed to it, not currentWind, sends FIRST_REQUEST and 0, and returns true.
     */
    @Override
    protected void prepareMenu(List<OptionMenuItem> menuitems){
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
                        AccessController s = new AccessController(new CommunalArchListGetter(act, currentWindow, FIRST_REQUEST, 0));
                        s.doOperation();  
                        return true;
                    }
                }
        );    
    }    
}
