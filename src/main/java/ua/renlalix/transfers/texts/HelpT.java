/*
 * Looks up localized UI text by its English key in one of three static tables chosen by the "lang"
 * preference. The tables are filled once when the class loads and are shared by all instances.
 * Each getS call reads the preference again, so a changed language applies to the next lookup.
 */
package ua.renlalix.transfers.texts;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class HelpT {
    /**
     * Raw maps from English key to display text; values come back through toString.
     */
    private static final HashMap h_ru = new HashMap();
    private static final HashMap h_ua = new HashMap();
    private static final HashMap h_en = new HashMap();

    static {
        h_ua.put("result", "Результат попередньої операції");

        h_ua.put("Operation money transfer from card *", "Операція переказу грошей з карти *");
        h_ua.put(" to card *", " на карту *");
        h_ua.put(" to phone ", " на телефон ");

        h_ua.put(" was successful to the amount of ", " була успішно проведена на суму ");

        h_ua.put("To Archive", "В архів");
        h_ua.put("Payment sent for processing.\nYou can find it in the archive", "Платіж відправлений в обробку.\nВи можете знайти його в архіві");
        h_ua.put("Back", "Назад");


        h_ru.put("result", "Результат предыдущей операции");

        h_ru.put("Operation money transfer from card *", "Операция перевода денег с карты *");
        h_ru.put(" to card *", " на карту *");
        h_ru.put(" to phone ", " на телефон ");

        h_ru.put(" was successful to the amount of ", " была успешно произведена на сумму ");

        h_ru.put("To Archive", "В архив");
        h_ru.put("Payment sent for processing.\nYou can find it in the archive", "Платеж отправлен в обработку.\nВы сможете найти его в архиве");
        h_ru.put("Back", "Назад");

        h_en.put("result", "The result of previous operation");

        // The English table maps every key to itself, so keys must be written as the exact English
        // text to display.
        h_en.put("Operation money transfer from card *", "Operation money transfer from card *");
        h_en.put(" to card *", " to card *");
        h_en.put(" to phone ", " to phone ");

        h_en.put(" was successful to the amount of ", " was successful to the amount of ");

        h_en.put("To Archive", "To Archive");
        h_en.put("Payment sent for processing.\nYou can find it in the archive", "Payment sent for processing.\nYou can find it in the archive");
        h_en.put("Back", "Back");
    }

    private Activity act;

    public HelpT(Activity act) {
        this.act = act;
    }

    /**
     * Reads "lang" from the activity's own private preferences, defaulting to "ru". A key missing
     * from the chosen table gives that language's not-found message: with "ua", getS("Back")
     * returns the Ukrainian word while getS("x") returns the Ukrainian not-found text.
     */
    public String getS(String context) {
        SharedPreferences prefs = act.getPreferences(Context.MODE_PRIVATE);
        String lang = prefs.getString("lang", "ru");

        if (lang.equals("ru")) {
            if (h_ru.containsKey(context)) {
                return h_ru.get(context).toString();
            } else {
                return "Справка для этого раздела не найдена";
            }
        }

        if (lang.equals("ua")) {
            if (h_ua.containsKey(context)) {
                return h_ua.get(context).toString();
            } else {
                return "Довідка для цього розділу не знайдена";
            }
        }

        if (lang.equals("en")) {
            if (h_en.containsKey(context)) {
                return h_en.get(context).toString();
            } else {
                return "Help for this section was not found";
            }
        }

        // A language code other than ru, ua or en gets an empty string, not a fallback language.
        return "";
    }
}
