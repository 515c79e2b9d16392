/*
 * Builds and runs a form for creating a money transfer. constructUI lays out a scrolling screen
 * with card, country, region, locality, amount, currency, recipient name and phone fields. Its
 * country, region and currency lists come from a PMTrans. Picking a country calls changeCountry,
 * which rebuilds the region and currency spinners for that country. The Send button calls send,
 * which checks the inputs, copies them into that same PMTrans and hands it to a PMTask through an
 * AccessController. The PMTrans is both the source of the lists and the object the form fills, so
 * its countries and regions must be loaded before constructUI runs.
 */
package ua.renlalix.pm.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.DialogFactory;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.pm.R;
import ua.renlalix.pm.model.Country;
import ua.renlalix.pm.model.PMTrans;
import ua.renlalix.pm.model.Region;
import ua.renlalix.pm.tasks.PMTask;

public class PrivatMoneyRegionsWindow extends Window {

    private Spinner spCards;
    private Spinner spCountries;
    private Spinner spRegions;
    private EditText etAmt;
    private EditText etCity;
    private Spinner spCcy;
    private EditText etSname;
    private EditText etFname;
    private EditText etMName;
    private EditText etMobphone;
    /**
     * Supplies the country and region lists read when the spinners are built or refreshed, and
     * receives every entered value in send. The same object is then handed to the PMTask.
     */
    private PMTrans pmt;
    private TextView t1;
    /**
     * Kept as a field so send can pass this label together with its input to
     * Validator.validateEmptyField.
     */
    private TextView tmobphone;
    /**
     * Kept as a field for the same reason as tmobphone, paired with etAmt in the first validation.
     */
    private TextView tamt;

    /**
     * Only stores the transfer. Every view field stays null until constructUI assigns it, so
     * changeCountry and send rely on constructUI having run.
     */
    public PrivatMoneyRegionsWindow(Activity act, Window parent, PMTrans pmt) {
        super(act, parent);
        this.pmt = pmt;
    }

    /**
     * Builds the form top to bottom: header, card spinner, country spinner, region spinner, a
     * two-column table of labelled inputs, then the Send button, all wrapped in the returned
     * ScrollView. The country spinner is created first because its preselected item decides the
     * first region and currency lists.
     */
    @Override
    protected View constructUI() {
        ScrollView sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));

        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));

        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Creating transfer"), R.drawable.earth, new TransF(act).getS("pm_send")));

        final LinearLayout ll = new LinearLayout(act);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setBackgroundColor(Color.parseColor("#343434"));
        ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        ll.setPadding(10, 0, 10, 0);

        TextView tcard = new TextView(act);
        tcard.setText(new TransF(act).getS("From card") + ":");
        tcard.setTextColor(Color.WHITE);
        tcard.setPadding(5, 5, 0, 5);
        tcard.setTextSize(16);
        tcard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        ll.addView(tcard);

        spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"), null, true, false, true, false, true);
        ll.addView(spCards);

        TextView t = new TextView(act);
        t.setText(new TransF(act).getS("Country") + ":");
        t.setTextColor(Color.WHITE);
        t.setPadding(5, 5, 0, 5);
        t.setTextSize(16);
        t.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        ll.addView(t);

        spCountries = getCountriesList(new TransF(act).getS("Country"));
        ll.addView(spCountries);

        t1 = new TextView(act);
        t1.setText(new TransF(act).getS("Region") + ":");
        t1.setTextColor(Color.WHITE);
        t1.setPadding(5, 5, 0, 5);
        t1.setTextSize(16);
        t1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        ll.addView(t1);
        // Reads the country preselected in getCountriesList, so the first region and currency
        // lists built below belong to that country.
        String contsel = spCountries.getSelectedItem().toString();

        spRegions = getRegionsList(new TransF(act).getS("Region"), contsel);
        ll.addView(spRegions);

        TableLayout tl1 = new TableLayout(act);
        tl1.setPadding(0, 10, 0, 10);
        // Both columns stretch, so labels and inputs share the row width instead of keeping only
        // their natural size.
        tl1.setColumnStretchable(0, true);
        tl1.setColumnStretchable(1, true);

        TableRow tr1 = new TableRow(act);
        TextView tcity = new TextView(act);
        tcity.setText(new TransF(act).getS("Locality") + ":");
        tcity.setTextColor(Color.WHITE);
        tcity.setGravity(Gravity.CENTER_VERTICAL);
        tcity.setWidth(120);
        tcity.setPadding(0, 0, 0, 5);
        tcity.setTextSize(16);
        tcity.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr1.addView(tcity);
        etCity = new EditText(act);
        etCity.setSingleLine(true);
        etCity.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        etCity.setPadding(5, 0, 0, 10);
        tr1.addView(etCity, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tl1.addView(tr1);

        TableRow tr2 = new TableRow(act);
        tamt = new TextView(act);
        tamt.setText(new TransF(act).getS("Amount") + ":");
        tamt.setTextColor(Color.WHITE);
        tamt.setWidth(120);
        tamt.setTextSize(16);
        tamt.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr2.addView(tamt);
        etAmt = new EditText(act);
        etAmt.setSingleLine(true);
        // Gives a number keypad with a decimal point, but send still reads and stores the amount
        // as the typed string.
        etAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etAmt.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        tr2.addView(etAmt);
        tl1.addView(tr2);
        TableRow tr3 = new TableRow(act);

        TextView tccy = new TextView(act);
        tccy.setText(new TransF(act).getS("Currency") + ":");
        tccy.setTextColor(Color.WHITE);
        tccy.setWidth(120);
        tccy.setTextSize(16);
        tccy.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr3.addView(tccy);
        // Built for the same contsel as the region spinner. A later country change replaces its
        // adapter in changeCountry rather than the spinner itself.
        spCcy = getCurrency(act, pmt, new TransF(act).getS("Currency"), 1001, contsel);
        tr3.addView(spCcy);
        tl1.addView(tr3);
        TableRow tr4 = new TableRow(act);

        TextView tsname = new TextView(act);
        tsname.setText(new TransF(act).getS("Surname") + ":");
        tsname.setTextColor(Color.WHITE);
        tsname.setWidth(120);
        tsname.setTextSize(16);
        tsname.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr4.addView(tsname);
        etSname = new EditText(act);
        etSname.setSingleLine(true);
        etSname.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        tr4.addView(etSname);
        tl1.addView(tr4);
        TableRow tr5 = new TableRow(act);

        TextView tfname = new TextView(act);
        tfname.setText(new TransF(act).getS("Name") + ":");
        tfname.setTextColor(Color.WHITE);
        tfname.setWidth(120);
        tfname.setTextSize(16);
        tfname.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr5.addView(tfname);
        etFname = new EditText(act);
        etFname.setSingleLine(true);
        etFname.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        tr5.addView(etFname);
        tl1.addView(tr5);

        TableRow tr6 = new TableRow(act);
        TextView tmname = new TextView(act);
        tmname.setText(new TransF(act).getS("Middle name") + ":");
        tmname.setTextColor(Color.WHITE);
        tmname.setWidth(120);
        tmname.setTextSize(16);
        tmname.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr6.addView(tmname);
        etMName = new EditText(act);
        etMName.setSingleLine(true);
        etMName.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        tr6.addView(etMName);
        tl1.addView(tr6);
        TableRow tr7 = new TableRow(act);

        tmobphone = new TextView(act);
        tmobphone.setText(new TransF(act).getS("Mobile phone") + ":");
        tmobphone.setTextColor(Color.WHITE);
        tmobphone.setWidth(120);
        tmobphone.setTextSize(16);
        tmobphone.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        tr7.addView(tmobphone);
        etMobphone = new EditText(act);
        etMobphone.setSingleLine(true);
        etMobphone.setPadding(5, 0, 0, 10);
        // Phone keypad. The text is stored as typed, and send only requires it to be non-empty
        // through Validator.
        etMobphone.setInputType(InputType.TYPE_CLASS_PHONE);
        etMobphone.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        tr7.addView(etMobphone);
        tl1.addView(tr7);

        ll.addView(tl1);

        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 0);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button send = new Button(act);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                send();
            }
        });
        send.setText(new TransF(act).getS("Send"));
        buttons.addView(send);
        ll.addView(buttons);

        rez.addView(ll);
        sw.addView(rez);

        return sw;
    }

    private Spinner getCountriesList(String prompt) {
        Spinner list = new Spinner(act);
        // One name per country in pmt's order, so a spinner position equals an index into
        // pmt.getCountries(). Later code matches countries by name, not by position.
        String[] tp = new String[pmt.getCountries().size()];
        int ruindx = 0;
        int i=0;
        for(int i1 = 0; i1 < pmt.getCountries().size(); i1++) {
            tp[i1] = pmt.getCountries().get(i1).getCountryName();
            // Remembers the positions whose ids are RU and UA. If an id occurs twice, the last
            // position wins. If it is absent, the index stays 0.
            if (pmt.getCountries().get(i1).getCountryId().equals("RU"))
                ruindx = i1;
            else if (pmt.getCountries().get(i1).getCountryId().equals("UA"))
                i = i1;

        }

        ArrayAdapter<String> aa = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, tp);

        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        list.setAdapter(aa);
        list.setPrompt(prompt + ":");
        // Each selection change rebuilds the region and currency adapters through changeCountry.
        list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                changeCountry();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });


            // The preselected country depends on UserData.bank: Bank.MO selects the UA position,
            // Bank.PB the RU position, and any other value the first entry.
            if(UserData.bank==Bank.MO)
                list.setSelection(i);
            else if(UserData.bank==Bank.PB)
                list.setSelection(ruindx);
        else
        list.setSelection(0);
        return list;
    }

    /**
     * Tags the spinner with the given view id and lists the currency codes of the country named
     * contsel: its own code unless it is UAH, then EUR and USD when the matching flag is Y. For a
     * country whose code is PLN with both flags Y, the list is PLN, EUR, USD.
     */
    private Spinner getCurrency(Activity act, PMTrans pmt, String prompt, int id, String contsel) {
        Spinner list = new Spinner(act);
        list.setId(id);
        // This is sized for up to three currencies per country and filled only up to k. The
        // trimmed copy below is what the adapter sees.
        String[] tp = new String[pmt.getCountries().size() * 3];
        int k = 0;
        for(int i = 0; i < pmt.getCountries().size(); i++) {

            if (contsel.equals(pmt.getCountries().get(i).getCountryName())) {
                Country reg = pmt.getCountries().get(i);
                if (!"UAH".equals(reg.getCcyCode())) {
                    tp[k] = reg.getCcyCode();
                    k++;
                }

                if ((reg.getCcyEUR().equals("Y"))) {
                    tp[k] = "EUR";
                    k++;
                }
                if ((reg.getCcyUSD().equals("Y"))) {
                    tp[k] = "USD";
                    k++;
                    break;
                }
            }
        }
        // Copies only the k filled slots, so the adapter never receives the unused null entries of
        // tp.
        String[] tp2 = new String[k];
        for(int i = 0; i < k; i++) {
            tp2[i] = tp[i];
        }

        ArrayAdapter<String> aa1 = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, tp2);

        aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        list.setAdapter(aa1);
        list.setPrompt(prompt + ":");
        return list;
    }

    /**
     * Turns the country name into its id, then keeps the names of regions with that country id, in
     * pmt's order. An unknown name leaves contID empty, so the list holds only regions whose
     * country id is empty, if any.
     */
    private Spinner getRegionsList(String prompt, String contsel) {
        Spinner list = new Spinner(act);

        String contID = "";
        // The first country with a matching name wins, so duplicate names resolve to the earliest
        // entry.
        for (Country country : pmt.getCountries()) {
            if (contsel.equals(country.getCountryName())) {
                contID = country.getCountryId();
                break;
            }
        }

        ArrayList<Region> regions = pmt.getRegions();
        ArrayList<String> regnames = new ArrayList<String>();
        for (Region region : regions) {
            System.out.print(region.getRegionName());
            if (contID.equals(region.getCountryId())) {
                regnames.add(region.getRegionName());
            }
        }

        ArrayAdapter<String> aa1 = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, regnames.toArray(new String[regnames.size()]));

        aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        list.setAdapter(aa1);
        list.setPrompt(prompt + ":");
        return list;
    }

    /**
     * Runs on each country change. It repeats the lookup from getRegionsList for the current
     * selection and swaps the adapter on spRegions. It then builds a currency list for the same
     * country and swaps the adapter on spCcy. Swapping adapters keeps the spinners already placed
     * in the layout.
     */
    private void changeCountry() {
        String contsel = spCountries.getSelectedItem().toString();
        String contID = "";
        for (Country country : pmt.getCountries()) {
            if (contsel.equals(country.getCountryName())) {
                contID = country.getCountryId();
                break;
            }
        }
        ArrayList<Region> regions = pmt.getRegions();
        ArrayList<String> regnames = new ArrayList<String>();
        for (Region region : regions) {
            if (contID.equals(region.getCountryId())) {
                regnames.add(region.getRegionName());
            }
        }
        ArrayAdapter<String> aa1 = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, regnames.toArray(new String[regnames.size()]));

        aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spRegions.setAdapter(aa1);
        // Sized and trimmed the same way as in getCurrency. The codes collected here decide what
        // spCcy offers after every country change.
        String[] tp3 = new String[pmt.getCountries().size() * 3];
        int k = 0;
        for(int i = 0; i < pmt.getCountries().size(); i++) {

            if (contsel.equals(pmt.getCountries().get(i).getCountryName())) {
                Country reg = pmt.getCountries().get(i);
                if ("UAH".equals(reg.getCcyCode())) {
                    tp3[k] = reg.getCcyCode();
                    k++;
                }

                if ((reg.getCcyEUR().equals("Y"))) {
                    tp3[k] = "EUR";
                    k++;
                }
                if ((reg.getCcyUSD().equals("Y"))) {
                    tp3[k] = "USD";
                    k++;
                    break;
                }
            }
        }
        String[] tp4 = new String[k];
        for(int i = 0; i < k; i++) {
            tp4[i] = tp3[i];
        }

        // A country with no regions leaves the region spinner empty and disabled. send then clears
        // the region on pmt instead of reading a selection.
        if ((spRegions.getCount() == 0)) {
            spRegions.setEnabled(false);
        } else {
            spRegions.setEnabled(true);
        }
        ArrayAdapter<String> aa2 = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, tp4);

        aa2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCcy.setAdapter(aa2);
    }

    /**
     * Stops at the first problem it finds. Amount and phone go through Validator first, then
     * locality, amount, surname, first name and the card selection are checked in turn. Each
     * failure shows an error dialog tied to its own field. Middle name may be left empty.
     */
    private void send() {
        if (Validator.validateEmptyField(act, new Object[]{tamt, etAmt}) &&
                Validator.validateEmptyField(act, new Object[]{tmobphone, etMobphone})) {
            // Hides the keyboard once both required fields pass, so it does not cover the error
            // dialogs or the screen that follows.
            HideKeyboard.hideSoftKeyboard(act, etMobphone);
            String city = etCity.getText().toString();
            String amt = etAmt.getText().toString();
            String lname = etSname.getText().toString();
            String name = etFname.getText().toString();

            if (city.equals("")) {
                DialogFactory.showError(act, new TransF(act).getS("Enter the name of the settlement"), etCity);
            } else if (amt.equals("")) {
                DialogFactory.showError(act, new TransF(act).getS("Enter amount"), etAmt);
            } else if (lname.equals("")) {
                DialogFactory.showError(act, new TransF(act).getS("Enter last name"), etSname);
            } else if (name.equals("")) {
                DialogFactory.showError(act, new TransF(act).getS("Enter first name"), etFname);
            } else if (spCards.getSelectedItem() == null) {
                DialogFactory.showError(act, new TransF(act).getS("No card to be debited"), spCards);
            } else {
                String card = spCards.getSelectedItem().toString();
                // Takes the four characters after the first "(*" in the card text. For "Gold
                // (*1234)", indexOf gives 5, start is 7 and num is "1234".
                int start = card.indexOf("(*") + 2;
                String num = card.substring(start, start + 4);
                String contID = "";
                // Maps the shown country name back to its id. contID stays empty if no country has
                // that name.
                String country = spCountries.getSelectedItem().toString();
                for (int i=0;i<pmt.getCountries().size();i++) {
                    if (country.equals(pmt.getCountries().get(i).getCountryName())) {
                        contID =  pmt.getCountries().get(i).getCountryId();
                        break;
                    }
                }

                String regID = "";
                // The region is optional: with no selected item, the region on pmt is not touched
                // here.
                if (spRegions != null && spRegions.getSelectedItem() != null) {
                    String region = spRegions.getSelectedItem().toString();
                    for (int i=0;i<pmt.getRegions().size();i++) {
                        // The name is looked up in the regions of the chosen country. The first
                        // region with that name supplies the id.
                        if (region.equals(pmt.getRegions().get(i).getRegionName())
                                && contID.equals(pmt.getRegions().get(i).getCountryId())) {
                            regID = pmt.getRegions().get(i).getRegionId();
                            break;
                        }
                    }
                    // regID stays empty if no region of the chosen country carries the selected
                    // name, and that empty id is stored.
                    pmt.setRegion(regID);
                }
                String ccy = spCcy.getSelectedItem().toString();

                String mname = etMName.getText().toString();
                String phone = etMobphone.getText().toString();
                // Every value is written to pmt as a string, and the amount is passed on without
                // being parsed.
                pmt.setCard(num);
                pmt.setCountry(contID);
                pmt.setCity(city);
                pmt.setAmt(amt);
                pmt.setCcy(ccy);
                pmt.setLname(lname);
                pmt.setName(name);
                pmt.setMname(mname);
                pmt.setPhone(phone);
                // When the region spinner is empty, any region already set on pmt is cleared to an
                // empty string.
                if (spRegions.getCount() == 0) {
                    pmt.setRegion("");
                }
                // Hands the filled pmt and this window's parent to a PMTask, started through the
                // AccessController's doOperation.
                new AccessController(new PMTask(act, 3, pmt, this.getParent())).doOperation();
            }
        }
    }
}
