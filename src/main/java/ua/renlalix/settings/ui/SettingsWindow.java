/*
 * Builds a form of spinners preset from stored settings and writes them back on Save. Language and
 * service state go to preferences, while the server choice goes only to the static
 * IapiConnector.API_URL. The service state is then handed to WSController.startService, and a
 * ResultWindow over the parent reports completion. addSpinner gives each setting the same layout:
 * label, preset spinner, divider.
 */
package ua.renlalix.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.settings.R;
import ua.renlalix.settings.SettingsPlugin;
import ua.renlalix.websockets.utils.WSConsts;
import ua.renlalix.websockets.utils.WSController;

/**
 * Application settings: interface language (the activity's "lang" preference that the texts
 * read), the server (admins only), the background service of push payments and the widget, and
 * the program version. Save stores them and shows the result in the chosen language.
 */
public class SettingsWindow extends Window {

    /**
     * LANGS and LANG_NAMES are parallel: spinner position i shows LANG_NAMES[i] and saves
     * LANGS[i], so both arrays must keep the same order and length.
     */
    private static final String[] LANGS = {"ru", "ua", "en"};
    private static final String[] LANG_NAMES = {"Русский", "Українська", "English"};

    private Spinner spLang;
    private Spinner spServer;
    private Spinner spService;

    public SettingsWindow(Activity act, Window parent) {
        super(act, parent);
    }

    @Override
    protected View constructUI() {
        TransF tf = new TransF(act);
        ScrollView sw = new ScrollView(act);
        LinearLayout rez = new LinearLayout(act);
        rez.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.addView(UIFactory.createSimpleHeader(act, tf.getS("Application settings"), R.drawable.settings_white, tf.getS("settings")));

        String lang = act.getPreferences(Context.MODE_PRIVATE).getString("lang", "ru");
        // indexOf gives -1 for a stored code not in LANGS, and Math.max turns that into 0, so an
        // unknown value shows Russian.
        spLang = addSpinner(rez, tf.getS("Interface language"), LANG_NAMES, Math.max(0, Arrays.asList(LANGS).indexOf(lang)));

        // The server can be switched by the bank's own staff only.
        if (SettingsPlugin.isAdmin()) {
            // Position 0 is the real server and 1 the new test one; any API_URL other than the
            // test URL presets 0.
            spServer = addSpinner(rez, tf.getS("Server"), new String[]{tf.getS("Real server"), tf.getS("New test server")},
                    IapiConnector.API_URL.equals(IapiConnector.API_URL_TEST_NEW) ? 1 : 0);
        }

        // A missing preference counts as on, so on first run the service spinner starts at Yes,
        // position 0.
        boolean serviceOn = act.getSharedPreferences(WSConsts.PREFS, Context.MODE_PRIVATE).getBoolean(WSConsts.PREF_SERVICE_ON, true);
        spService = addSpinner(rez, tf.getS("Background contactless payment service"), new String[]{tf.getS("Yes"), tf.getS("No")}, serviceOn ? 0 : 1);
        rez.addView(text(tf.getS("To work correctly widget needs the background service job"), 12));

        String version = "";
        // If the package info can't be read, the version stays empty and the line shows only its
        // label.
        try {
            version = act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        rez.addView(text(tf.getS("Current program version: ") + version, 16));

        Button save = new Button(act);
        save.setText(tf.getS("Save"));
        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                save();
            }
        });
        rez.addView(save);
        sw.addView(rez);
        return sw;
    }

    private void save() {
        // Saved to the activity's private preferences, the same store constructUI reads, so
        // reopening this window shows the saved choice.
        act.getPreferences(Context.MODE_PRIVATE).edit().putString("lang", LANGS[spLang.getSelectedItemPosition()]).commit();
        act.getSharedPreferences(WSConsts.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(WSConsts.PREF_SERVICE_ON, spService.getSelectedItemPosition() == 0).commit();
        // Runs after the flag is committed, so the new value is already stored when startService
        // is called.
        WSController.startService(act);
        // spServer is null unless the admin spinner was built, so non-admins never change the
        // server.
        if (spServer != null) {
            // Only the static field changes; nothing here stores the choice in preferences.
            IapiConnector.API_URL = spServer.getSelectedItemPosition() == 0 ? IapiConnector.API_URL_REAL : IapiConnector.API_URL_TEST_NEW;
        }
        // Opens over this window's parent rather than over this window.
        new ResultWindow(act, getParent(), new TransF(act).getS("operation complete"), false).show();
    }

    /**
     * Adds label, spinner and divider in that order, and returns the spinner so save can read its
     * position; selected must be a valid index into items.
     */
    private Spinner addSpinner(LinearLayout rez, String label, String[] items, int selected) {
        rez.addView(text(label + ":", 16));
        Spinner sp = new Spinner(act);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(adapter);
        sp.setPrompt(label);
        sp.setSelection(selected);
        rez.addView(sp);
        rez.addView(UIFactory.createImgLine(act));
        return sp;
    }

    private TextView text(String s, int size) {
        TextView t = new TextView(act);
        t.setText(s);
        t.setTextColor(Color.WHITE);
        t.setPadding(5, 5, 5, 5);
        t.setTextSize(size);
        return t;
    }
}
