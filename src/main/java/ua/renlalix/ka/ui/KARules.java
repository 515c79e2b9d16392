/*
 * Builds a tariff-rules window: a dropdown of rule names taken from the static rules list, and a
 * scrollable text view below it. The text view shows the picked rule's text with runs of spaces
 * collapsed. constructUI creates the spinner, then fills it through fillRulesAdapter in list
 * order, so a selected position indexes straight back into rules.
 */
package ua.renlalix.ka.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.ka.R;
import ua.renlalix.ka.models.Rule;

//Клас описывает окно для отбораданных правил
public class KARules extends Window {
    /**
     * Holds the same window object that is also passed to the superclass constructor.
     */
    Window parent;

    /**
     * Must be assigned before constructUI runs, because fillRulesAdapter and the selection
     * listener both read it. Spinner positions are plain indexes into it, so its order must stay
     * fixed while the window is shown.
     */
    public static List<Rule> rules;

    public KARules(Activity act, Window parent) {
        super(act, parent);

        this.parent = parent;
    }

    private TextView tRuleText;
    private Spinner spRules;

    //Метод заполнения спиннера правил
    public void fillRulesAdapter(Activity act) {
        // Copies each rule's name in list order, so spinner position i names rules.get(i). spRules
        // must already exist, which is why constructUI creates it before calling this method.
        String[] rules_in = new String[rules.size()];

        for (int i = 0; i < rules.size(); i++) {
            rules_in[i] = rules.get(i).getRuleName();
        }
        ArrayAdapter<String> adapterRulesTo = new ArrayAdapter<String>(
                act, android.R.layout.simple_spinner_item, rules_in);
        adapterRulesTo
                .setDropDownViewResource(R.layout.spinner_item);
        spRules.setAdapter(adapterRulesTo);
    }

    @Override
    protected View constructUI() {
        ScrollView sw = new ScrollView(act);

        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));

        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Tariff rules"), R.drawable.kiy_avia, null));
        rez.setPadding(0, 0, 0, 0);

        TextView tDocType = new TextView(act);
        tDocType.setTextColor(Color.parseColor("#78c10c"));
        tDocType.setGravity(Gravity.LEFT);
        tDocType.setPadding(5, 10, 5, 10);
        tDocType.setText(new TransF(act).getS("Tarif article") + ":");
        tDocType.setTypeface(Typeface.create("Arial", Typeface.BOLD));
        rez.addView(tDocType);

        spRules = new Spinner(act);
        spRules.setPrompt(new TransF(act).getS("Tarif article"));

        fillRulesAdapter(act);

        spRules.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position maps directly to the rules index, because the adapter was built in the
                // same order as the list.
                tRuleText.setText(formatRuleText(rules.get(position).getRuleText()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        tRuleText = new TextView(act);
        tRuleText.setGravity(Gravity.LEFT);
        tRuleText.setPadding(5, 10, 5, 10);
        tRuleText.setText(new TransF(act).getS("Choose rules article"));
        tRuleText.setTypeface(Typeface.create("Arial", Typeface.BOLD));

        rez.addView(spRules);
        sw.addView(tRuleText);
        rez.addView(sw);

        return rez;
    }

    //Метод для форматирования текста вывода правила
    public String formatRuleText(String rule) {
        String tmp = rule;
        boolean isOk = false;

        // One pass of replace only halves each run of spaces, so it repeats until none is left: "a
        // b" (four spaces) becomes "a  b", then "a b".
        while (!isOk) {
            tmp = tmp.replace("  ", " ");
            if (tmp.indexOf("  ") < 0)
                isOk = true;
        }

        return tmp;
    }
}
