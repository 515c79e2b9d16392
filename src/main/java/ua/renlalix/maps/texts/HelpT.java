/*
 * Returns help text for a key in the language stored under the "lang" preference, defaulting to
 * "ru". Three static tables hold the texts, filled once in a static block; only the "result" key
 * is defined. A missing key gives that language's "help not found" message, and an unrecognized
 * language gives an empty string.
 */
package ua.renlalix.maps.texts;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.HashMap;

public class HelpT {

    /**
     * Static raw maps, shared by every instance and holding String values.
     */
    private static final HashMap h_ru = new HashMap();
    private static final HashMap h_ua = new HashMap();
    private static final HashMap h_en = new HashMap();
    private Activity act;

    static {
        h_ua.put("result", "Результат попередньої операції");
        h_ru.put("result", "Результат предыдущей операции");
        h_en.put("result", "Result of previous operation");
    }

    public HelpT(Activity act) {
        this.act = act;
    }

    public String getS(String context) {
        SharedPreferences settings = act.getPreferences(Activity.MODE_PRIVATE);
        // The preference is read on every call, so a language change takes effect on the next
        // lookup.
        String lang = settings.getString("lang", "ru");
        if (lang.equals("ru"))
            return h_ru.containsKey(context) ? h_ru.get(context).toString() : "Справка для этого раздела не найдена";
        else
            if (lang.equals("ua"))
                return h_ua.containsKey(context) ? h_ua.get(context).toString() : "Довідка для цього розділу не знайдена";
            else if (lang.equals("en"))
                return h_en.containsKey(context) ? h_en.get(context).toString() : "Help for this section was not found";
            else
                return "";
    }
}
