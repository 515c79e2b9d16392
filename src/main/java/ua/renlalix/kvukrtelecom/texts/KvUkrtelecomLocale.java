/*
 * Translation tables for this plugin, held in static maps for Russian, Ukrainian and English and
 * filled once by the static block when the class loads. Keys are the strings passed to
 * TransF.getS, such as the menu caption key and "Result". Every instance returns the same map
 * objects. The Georgian table is null, and the errors map is never filled here, so it stays empty.
 */
package ua.renlalix.kvukrtelecom.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class KvUkrtelecomLocale implements LocaleMaps {

    /**
     * Raw HashMaps returned straight from the getters, so a change made through one instance is
     * seen by all.
     */
    private static final Map trans_ru = new HashMap();
    private static final Map trans_ua = new HashMap();
    private static final Map trans_en = new HashMap();
    private static final Map errors = new HashMap();

    public KvUkrtelecomLocale() {
    }

    public Map<String, String> getRU() {
        return trans_ru;
    }

    public Map<String, String> getUA() {
        return trans_ua;
    }

    public Map<String, String> getEN() {
        return trans_en;
    }

    /**
     * Returns null rather than an empty map, so callers must handle a missing Georgian table.
     */
    public Map<String, String> getGE() {
        return null;
    }

    public Map<String, String> getErrors() {
        return errors;
    }

    static {
        // Each language block uses the same set of keys, so a key missing from one map falls
        // outside that language only.
        trans_ru.put("Info from payment", "Информация о платеже");
        trans_ru.put("Number account", "Номер счета");
        trans_ru.put("Client name", "Клиент");
        trans_ru.put("Sum to pay", "Сумма к оплате");
        trans_ru.put("From card", "Карта");
        trans_ru.put("Payments KVKRTELECOM", "Укртелеком (г.Киев)");
        trans_ru.put("Number_phone", "Номер телефона");
        trans_ru.put("Result", "Платеж успешно отправлен в обработку");
        trans_ru.put("LABLE_PHONE", "Номер телефона");
        trans_ru.put("Acc_lable", "лицевой счет");
        trans_ru.put("Address_lable", "Адрес");
        trans_ru.put("Tel_Acc", "Способ поиска");
        // This entry is text only; no amount is checked in this class.
        trans_ru.put("Minimum payment", "Минимальная сумма платежа 10 UAH");

        trans_ua.put("Info from payment", "Інформація про платіж");
        trans_ua.put("Number account", "Номер рахунку");
        trans_ua.put("Client name", "Клієнт");
        trans_ua.put("Sum to pay", "Сума до сплати");
        trans_ua.put("From card", "Карта");
        trans_ua.put("Payments KVKRTELECOM", "Укртелеком (м.Київ)");
        trans_ua.put("Number_phone", "Номер телефону");
        trans_ua.put("Result", "Платіж успішно відправлений в обробку");
        trans_ua.put("LABLE_PHONE","Номер телефону");
        trans_ua.put("Acc_lable", "особового рахунку");
        trans_ua.put("Address_lable", "Адреса");
        trans_ua.put("Tel_Acc","C\u043f\u043e\u0441\u0456\u0431 \u043f\u043e\u0448\u0443\u043a\u0443");
         trans_ua.put("Minimum payment", "Мінімальна сума платежу 10 UAH");


        trans_en.put("Info from payment", "Payment details");
        trans_en.put("Number account", "Account number");
         trans_en.put("Client name", "Client name");
        trans_en.put("Sum to pay", "Amount for payment");
        trans_en.put("From card", "Card");
        trans_en.put("Payments KVKRTELECOM", "Ukrtelecom (Kiev)");
        trans_en.put("Number_phone", "telephone number");
        trans_en.put("Result", "Payment successfully sent to the processing");
        trans_en.put("LABLE_PHONE", "Number phone");
        trans_en.put("Acc_lable", "Account number");
        trans_en.put("Address_lable","Address");
        trans_en.put("Tel_Acc","Method of search");
        trans_en.put("Minimum payment", "Minimum payment 10 UAH");

        // The Russian server error text is itself the key in all three maps, so an error returned
        // by the lookup and passed to TransF.getS is shown in the user's language; the Russian
        // entry maps to itself.
        trans_ru.put("Неверный формат номера телефона", "Неверный формат номера телефона");
        trans_ua.put("Неверный формат номера телефона", "Невірний формат номера телефону");
        trans_en.put("Неверный формат номера телефона", "Invalid phone number format");

        // Same pattern for the account-format error returned by the lookup.
        trans_ru.put("Неверный формат ЛС", "Неверный формат ЛС");
        trans_ua.put("Неверный формат ЛС", "Невірний формат особового рахунку");
        trans_en.put("Неверный формат ЛС", "Invalid account format");


    }
}
