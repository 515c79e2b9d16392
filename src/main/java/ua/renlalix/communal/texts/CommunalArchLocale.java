/*
 * Holds the display strings for the utility-payment screens in Russian, Ukrainian and English,
 * keyed mostly by the English wording and partly by underscore ids such as "upayment_create". A
 * static initializer fills three maps once at class load, and the LocaleMaps getters return those
 * same map objects, so every instance and every caller share them. The key sets differ by
 * language, so a lookup can find a key in one map and miss it in another. The error and GE getters
 * return null rather than a map.
 */
package ua.renlalix.communal.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class CommunalArchLocale implements LocaleMaps {

    /**
     * The fields are raw Map types that the getters return as Map<String, String> through an
     * unchecked conversion, which holds because only String keys and values are put in below.
     */
    private static final Map trans_ru = new HashMap();
    private static final Map trans_ua = new HashMap();
    private static final Map trans_en = new HashMap();

    static {
        trans_ru.put("Payments for utilities", "Платежи за коммуналку");
        trans_ru.put("A week earlier", "На неделю раньше");
        trans_ru.put("Payer", "Плательщик");
        trans_ru.put("Card", "Карта");
        trans_ru.put("Commission", "Комиссия");
        trans_ru.put("Recipient", "Получатель");
        trans_ru.put("Pay", "Оплатить");
        trans_ru.put("Logon password", "Пароль входа");
        // The Russian and Ukrainian values carry an embedded \n so the message splits over two
        // lines, while the English value for this key stays on one line.
        trans_ru.put("Operation is not allowed in demo mode", "Операция не разрешена\nв демонстрационном режиме");
        trans_ru.put("operation complete", "выполнено");
        trans_ru.put("No data for this month", "Нет данных за текущий месяц");

        // "Payments in Ukraine" appears here and in the English map but has no Ukrainian entry, so
        // a Ukrainian lookup of this key returns null.
        trans_ru.put("Payments in Ukraine", "Платежи по Украине");
        trans_ru.put("Create payment", "Создать платеж");
        trans_ru.put("Archive", "Архив");
        trans_ru.put("Recipient OKPO", "ОКПО получателя");
        trans_ru.put("MFI recipient's bank", "МФО банка получателя");
        trans_ru.put("Recipient's account", "Счет получателя");
        trans_ru.put("Details of payment", "Назначение платежа");
        trans_ru.put("remaining", "осталось");
        trans_ru.put("characters", "символов");
        trans_ru.put("Recipient name", "Наименование получателя");
        trans_ru.put("Notify recipient", "Уведомить получателя");
        trans_ru.put("Full name", "Ф.И.О");

        trans_ru.put("More", "Подробнее");
        trans_ru.put("Retry payment", "Повторить платеж");
        trans_ru.put("Operation", "Операция");
        trans_ru.put("From card", "С карты");
        trans_ru.put("Amount", "Сумма");
        trans_ru.put("in hryvnia", "в гривнах");
        trans_ru.put("In the field", "В поле");
        // This key was already put earlier in this block with the same text, so this put leaves
        // the map unchanged and it still holds one entry for the key.
        trans_ru.put("Details of payment", "Назначение платежа");
        // The key is the whole English rule text, so a lookup has to pass this exact string
        // character for character, including the trailing apostrophe.
        trans_ru.put("accepted figures, letters and signs .,:;()+_-/*=!#№@?%! space, new line sign and single quotes sign - '",
                "принимаются цифры, буквы, а также знаки .,:;()+_-/*=!#№@?%! пробел, символ новой строки и знак одинарных кавычек - '");
        trans_ru.put("Status", "Статус");
        trans_ru.put("Success", "Успешно");

        trans_ru.put("No payments in the last 2 months", "Нет платежей за последние 2 месяца");

        // Lower-case underscore keys are ids rather than English wording, so the English map gives
        // them their own sentences instead of echoing the key.
        trans_ru.put("upayment_create", "Чтобы оплатить введите реквизиты получателя, сумму, выберите валюту и нажмите  на кнопку \"Оплатить\".");
        trans_ru.put("upayment_choose", "Выберите опцию: создать платеж или просмотреть архив платежей");
        trans_ru.put("payment_archive", "Архив коммунальных платежей за последние два месяца");

        trans_ru.put("receipt", "Квитанция");

        ////////////////////// UKRAINIAN /////////////////////////////////////////////////
        trans_ua.put("Operation Result", "Результат операції");
        trans_ua.put("A week earlier", "За тиждень ранiше");
        trans_ua.put("Payer", "Платник");
        trans_ua.put("Card", "Карта");
        trans_ua.put("Commission", "Комiсия");
        trans_ua.put("Recipient", "Отримувач");
        trans_ua.put("Pay", "Сплатити");
        trans_ua.put("Logon password", "Пароль входу");
        trans_ua.put("Operation is not allowed in demo mode", "Операцiя не дозволена\nу демонстраційному режимі");
        trans_ua.put("operation complete", "виконано");
        trans_ua.put("No data for this month", "Немає даних за поточний місяць");

        // The Ukrainian and English maps hold "Operation Result" but the Russian map does not, so
        // that key resolves only in two of the three languages.
        trans_ua.put("Payments for utilities", "Платежі за комунальні послуги");
        trans_ua.put("Create payment", "Створити платіж");
        trans_ua.put("Archive", "Архів");
        trans_ua.put("Recipient OKPO", "ЄДРПОУ одержувача");
        trans_ua.put("MFI recipient's bank", "МФО банку одержувача");
        trans_ua.put("Recipient's account", "Рахунок одержувача");
        trans_ua.put("Details of payment", "Призначення платежу");
        trans_ua.put("remaining", "лишилось");
        trans_ua.put("characters", "символів");
        trans_ua.put("Recipient name", "Найменування одержувача");
        trans_ua.put("Notify recipient", "Повідомити одержувача");
        trans_ua.put("Full name", "П.І.Б");

        trans_ua.put("More", "Детальніше");
        trans_ua.put("Retry payment", "Повторити платіж");
        trans_ua.put("Operation", "Операція");
        trans_ua.put("From card", "З карти");
        trans_ua.put("Amount", "Сума");
        trans_ua.put("in hryvnia", "в гривнях");
        trans_ua.put("In the field", "У полі");
        // Same repeated key as in the Russian block; the second put changes nothing.
        trans_ua.put("Details of payment", "Призначення платежу");
        trans_ua.put("accepted figures, letters and signs .,:;()+_-/*=!#№@?%! space, new line sign and single quotes sign - '",
                "приймаються цифри, букви, а також знаки .,:;()+_-/*=!#№@?%! пробіл, знак нового рядка та знак одинарних лапок - '");
        trans_ua.put("Status", "Статус");
        trans_ua.put("Success", "Успiшно");

        trans_ua.put("No payments in the last 2 months", "Немає платежів за останні 2 місяці");

        trans_ua.put("upayment_create", "Щоб сплатити введіть реквізити одержувача, суму, виберіть валюту і натисніть на кнопку \"Сплатити\".");
        trans_ua.put("upayment_choose", "Виберіть опцію: створити платіж або переглянути архів платежі");
        trans_ua.put("payment_archive", "Архів комунальних платежів за останні два місяці");

        trans_ua.put("receipt", "Квитанція");

        //////////////////// English /////////////////////////////////////////////////
        trans_en.put("Operation Result", "Operation Result");
        trans_en.put("A week earlier", "A week earlier");
        trans_en.put("Payments in Ukraine", "Payments in Ukraine");
        trans_en.put("Payer", "Payer");
        trans_en.put("Card", "Card");
        trans_en.put("Commission", "Commission");
        trans_en.put("Recipient", "Recipient");
        trans_en.put("Pay", "Pay");
        // Most English values echo their key, but this one differs, so the English lookup for
        // "Logon password" yields "Password".
        trans_en.put("Logon password", "Password");
        trans_en.put("Operation is not allowed in demo mode", "Operation is not allowed in demo mode");
        trans_en.put("operation complete", "operation complete");
        trans_en.put("No data for this month", "No data for this month");

        trans_en.put("Payments for utilities", "Payments for utilities");
        trans_en.put("Create payment", "Create payment");
        trans_en.put("Archive", "Archive");
        trans_en.put("Recipient OKPO", "Recipient OKPO");
        trans_en.put("MFI recipient's bank", "MFI recipient's bank");
        trans_en.put("Recipient's account", "Recipient's account");
        trans_en.put("Details of payment", "Details of payment");
        trans_en.put("remaining", "remaining");
        trans_en.put("characters", "characters");
        trans_en.put("Recipient name", "Recipient name");
        trans_en.put("Notify recipient", "Notify recipient");
        trans_en.put("Full name", "Full name");

        trans_en.put("More", "More");
        trans_en.put("Retry payment", "Retry payment");
        trans_en.put("Operation", "Operation");
        trans_en.put("From card", "From card");
        trans_en.put("Amount", "Amount");
        trans_en.put("in hryvnia", "in hryvnia");
        trans_en.put("In the field", "In the field");
        trans_en.put("Details of payment", "Details of payment");
        trans_en.put("accepted figures, letters and signs .,:;()+_-/*=!#№@?%! space, new line sign and single quotes sign - '",
                "accepted figures, letters and signs .,:;()+_-/*=!#№@?%! space, new line sign and single quotes sign - '");
        trans_en.put("Status", "Status");
        trans_en.put("Success", "Success");

        trans_en.put("No payments in the last 2 months", "No payments in the last 2 months");

        // The English text for these ids comes only from this map, since the key itself is not
        // display text.
        trans_en.put("upayment_create", "To enter the address of the recipient to pay an amount, select the currency and press the \"Pay\".");
        trans_en.put("upayment_choose", "Select the option: to create a payment or view the archive of payments");
        trans_en.put("payment_archive", "Archive utility bills over the past two months");

        trans_en.put("receipt", "Receipt");

        ///////////////////// COMMON SPACE
        trans_ru.put("No data", "Данные отсутствуют");
        // The same "No data" key goes into all three maps at the end of the initializer, so it
        // resolves in every language.
        trans_ua.put("No data", "Дані відсутні");
        trans_en.put("No data", "No data");
    }

    @Override
    public Map<String, String> getRU() {
        // Returns the same static map on every call rather than a copy, so a put by a caller is
        // seen by every other user of this class.
        return trans_ru;
    }

    @Override
    public Map<String, String> getUA() {
        return trans_ua;
    }

    @Override
    public Map<String, String> getEN() {
        return trans_en;
    }

    @Override
    public Map<String, String> getErrors() {
        // Returns null instead of an empty map, so a caller that calls get on the result without a
        // null check throws a NullPointerException.
        return null;
    }

    @Override
    public Map<String, String> getGE() {
        // Also returns null, with the same null-check need as the error getter.
        return null;
    }
}
