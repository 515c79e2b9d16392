/*
 * Looks up a help text by key in one of three static maps, picked by the activity's "lang"
 * preference. The maps are filled once in the static block and shared by every instance. The
 * constructor only keeps the activity that getS reads the preference from.
 */
package ua.renlalix.ap24old.texts;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class HelpT {

    /**
     * Keyed by help-section name; only "result" is filled.
     */
    private static final HashMap h_ru = new HashMap();
    private static final HashMap h_ua = new HashMap();
    private static final HashMap h_en = new HashMap();

    static {

        h_ua.put("result", "Результат попередньої операції");

        h_ru.put("result", "Результат предыдущей операции");

        h_en.put("result", "The result of previous operation");
    }

    private Activity act;

    public HelpT(Activity act) {
        this.act = act;

    }

    public String getS(String context) {
        // Defaults to "ru" when no language was saved. For example, lang "en" with key "result"
        // gives "The result of previous operation", while an unknown key gives that language's
        // not-found message.
        String lang = act.getPreferences(Context.MODE_PRIVATE).getString("lang", "ru");

        if (lang.equals("ru"))
            return h_ru.containsKey(context) ? h_ru.get(context).toString() : "Справка для этого раздела не найдена";

        if (lang.equals("ua"))
            return h_ua.containsKey(context) ? h_ua.get(context).toString() : "Довідка для цього розділу не знайдена";

        if (lang.equals("en"))
            return h_en.containsKey(context) ? h_en.get(context).toString() : "Help for this section was not found";

        // Any language other than "ru", "ua" or "en" yields an empty string, not a not-found
        // message.
        return "";
    }


}
