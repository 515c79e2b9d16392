/*
 * Supplies per-section help text in Russian, Ukrainian or English, chosen by the "lang" value in
 * the activity's private preferences. The texts sit in three static maps keyed by section name and
 * filled once when the class loads. getS picks the map for the current language and falls back to
 * a fixed not-found message in that language.
 */
package ua.renlalix.peoplenet.texts;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class HelpT {
    private static final HashMap h_ru = new HashMap();
    private static final HashMap h_ua = new HashMap();
    private static final HashMap h_en = new HashMap();

    static {
        //Помощь по разделам app

        h_ua.put("pay_freshtel", "Введіть телефон та суму, на яку бажаєте оплатити. Також виберіть карту, з якою будуть списані кошти, і натисніть Далі.");
        h_ru.put("pay_freshtel", "Введите телефон и сумму, на которую желаете оплатить. Также выберите карту, с которой будут списаны средства, и нажмите Далее.");
        h_en.put("pay_freshtel", "Enter your phone number and the amount, which you want to pay. Also, select a card which will be debited, and then click Continue.");
    }

    private Activity act;

    public HelpT(Activity act) {
        this.act = act;
    }

    public String getS(String context) {
        // Preferences are read on each call, so a language change applies to the next lookup, and
        // with no stored value Russian is used.
        SharedPreferences pref = act.getPreferences(Context.MODE_PRIVATE);
        String lang = pref.getString("lang", "ru");
        if(lang.equals("ru")) {
           return h_ru.containsKey(context) ? h_ru.get(context).toString() : "Справка для этого раздела не найдена";
        }
        if(lang.equals("ua")) {
            return h_ua.containsKey(context) ? h_ua.get(context).toString() : "Довідка для цього розділу не знайдена";
        }
        if(lang.equals("en")) {
            return h_en.containsKey(context) ? h_en.get(context).toString() : "Help for this section was not found";
        }
        // A stored language other than ru, ua or en yields an empty string instead of a not-found
        // message.
        return "";
    }
}
