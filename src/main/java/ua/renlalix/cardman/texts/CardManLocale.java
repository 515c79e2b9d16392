/*
 * Holds the card-management screen texts in Russian, Ukrainian and English, each as a static map
 * from a lookup key to the display string, and hands these maps out through the getters of the
 * LocaleMaps interface. The three maps are filled once by the static initializer blocks, which the
 * JVM runs in source order during class initialization, before any getter can be reached. Callers
 * pick a language by picking a getter and then look up text by key, so the same key must exist in
 * all three maps. The error and GE getters return null.
 */
package ua.renlalix.cardman.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * A caller can use any instance: there is no instance state, and every instance returns the same
 * three static maps.
 */
public class CardManLocale implements LocaleMaps{
    /**
     * Declared as raw Map but filled only with String keys and String values, which is what lets
     * the getters hand it out as Map<String, String>. It holds the same 35 keys as the other two
     * maps.
     */
    private static final Map trans_ru = new HashMap();
    private static final Map trans_ua = new HashMap();
    /**
     * English map; many entries map a key to the identical text, so a lookup returns the key's own
     * wording, but several keys (Set, Change limit, Change internet limit, add_sms_info) return
     * different wording.
     */
    private static final Map trans_en = new HashMap();

    static {
        // Keys come in two styles: short English phrases such as "Lock" and snake_case names such
        // as "sms_info" for longer texts. Lookups are exact and case-sensitive, so "Sms info" and
        // "sms_info" are unrelated entries.
        trans_ru.put("sms_info", "Для подключения услуги выберите карту и нажмите на кнопку \"Подключить услугу\"");
        trans_ru.put("Sms info", "Услуга смс информирования" );
        trans_ru.put("sms_info_about_card_err", "Отказано в услуге по данной карте");
        trans_ru.put("select_card", "Выберите карту");
        trans_ru.put("operation already exist", "Вы уже подали заявку на подключение услуги по данной карте");
        trans_ru.put("operation error", "Не возможно выполнить операцию");
        trans_ru.put("add_sms_info", "Подключить услугу");
        // The button name quoted in the sms_info text repeats the value stored under add_sms_info;
        // the English and Russian maps keep that match, so renaming the button means editing both
        // entries.
        trans_ru.put("sms_info_about_card", "Выбранная карта уже подключена к услуге смс инфо");
        trans_ru.put("Operation Result", "Результат операции");
        trans_ru.put("operation complete", "выполнено");
        trans_ru.put("Card management", "Управление картами");
        trans_ru.put("Lock", "Заблокировать");
        trans_ru.put("Unlock", "Разблокировать");
        trans_ru.put("Remove PIN lock", "Снять PIN блокировку");
        trans_ru.put("Execute", "Выполнить");
        trans_ru.put("Comment", "Комментарий");
        trans_ru.put("Reissue", "Перевыпустить");
        trans_ru.put("Reissue card", "Перевыпустить карту");
        trans_ru.put("Card", "Карта");
        trans_ru.put("Logon password", "Пароль входа");
        trans_ru.put("Continue", "Продолжить");
        trans_ru.put("Change data", "Изменить данные");
        trans_ru.put("Change limit", "Лимит на снятие наличных");
        trans_ru.put("Change internet limit", "Лимит на оплату в интернете");
        trans_ru.put("Sum", "Сумма");
        trans_ru.put("Limit date", "Дата действия лимита");
        trans_ru.put("Set", "Установить дату");
        trans_ru.put("Pay 1 UAH", "Заплатить 1 грн.");
        trans_ru.put("Free", "Бесплатно");
        trans_ru.put("Select duration of the limit", "Выберите срок действия лимита");
        // The Russian and Ukrainian texts for this key contain a line break, while the English one
        // does not, so whatever displays it must handle a multi-line string.
        trans_ru.put("Operation is not allowed in demo mode", "Операция не разрешена\nв демонстрационном режиме");
        trans_ru.put("card_management", "Здесь Вы сможете заблокировать, разблокировать, перевыпустить карту, снять PIN блокировку и изменить лимиты. Для этого выберите карту и операцию над ней.");
        trans_ru.put("Pay from card", "Оплатить с карты");
        trans_ru.put("Set a limit", "Установить лимит");
    }

    static {
        // Each entry here uses the same key as its Russian counterpart. A key added to only one
        // map leaves the other languages without that text, and Map.get returns null for it.
        trans_ua.put("sms_info", "\u0414\u043b\u044f \u043f\u0456\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043d\u044f \u043f\u043e\u0441\u043b\u0443\u0433\u0438 \u0432\u0438\u0431\u0435\u0440\u0456\u0442\u044c \u043a\u0430\u0440\u0442\u0443 \u0456 \u043d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u043a\u043d\u043e\u043f\u043a\u0443 \"\u041f\u0456\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u0438 \u043f\u043e\u0441\u043b\u0443\u0433\u0443\"");
        trans_ua.put("sms_info_about_card_err", "\u0412\u0456\u0434\u043c\u043e\u0432\u043b\u0435\u043d\u043e \u0432 \u043f\u043e\u0441\u043b\u0443\u0437\u0456 \u043f\u043e \u0434\u0430\u043d\u043di\u0439 \u043a\u0430\u0440\u0442\u0456");
        trans_ua.put("select_card", "\u0412\u0438\u0431\u0435\u0440\u0456\u0442\u044c \u043a\u0430\u0440\u0442\u0443");
        trans_ua.put("Sms info", "\u041f\u043e\u0441\u043b\u0443\u0433\u0430 \u0441\u043c\u0441 i\u043d\u0444\u043e\u0440\u043c\u0443\u0432\u0430\u043d\u043d\u044f");
        trans_ua.put("operation error", "\u041d\u0435 \u043c\u043e\u0436\u043b\u0438\u0432\u043e \u0432\u0438\u043a\u043e\u043d\u0430\u0442\u0438 \u043e\u043f\u0435\u0440\u0430\u0446\u0456\u044e");
        trans_ua.put("operation already exist", "\u0412\u0438 \u0432\u0436\u0435 \u043f\u043e\u0434\u0430\u043b\u0438 \u0437\u0430\u044f\u0432\u043a\u0443 \u043d\u0430 \u043f\u0456\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043d\u044f \u043f\u043e\u0441\u043b\u0443\u0433\u0438 \u043f\u043e \u0434\u0430\u043d\u0456\u0439 \u043a\u0430\u0440\u0442\u0456");
        trans_ua.put("Operation Result", "\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442 \u043e\u043f\u0435\u0440\u0430\u0446\u0456\u0457");
        trans_ua.put("operation complete", "\u0432\u0438\u043a\u043e\u043d\u0430\u043d\u043e");
        trans_ua.put("Card management", "\u041a\u0435\u0440\u0443\u0432\u0430\u043d\u043d\u044f \u043a\u0430\u0440\u0442\u0430\u043c\u0438");
        trans_ua.put("Lock", "\u0417\u0430\u0431\u043b\u043e\u043a\u0443\u0432\u0430\u0442\u0438");
        trans_ua.put("Unlock", "\u0420\u043e\u0437\u0431\u043b\u043e\u043a\u0443\u0432\u0430\u0442\u0438");
        trans_ua.put("Remove PIN lock", "\u0417\u043d\u044f\u0442\u0438 PIN \u0431\u043b\u043e\u043a\u0443\u0432\u0430\u043d\u043d\u044f");
        trans_ua.put("Execute", "\u0412\u0438\u043a\u043e\u043d\u0430\u0442\u0438");
        trans_ua.put("Comment", "\u041a\u043e\u043c\u0435\u043d\u0442\u0430\u0440");
        trans_ua.put("Reissue", "\u041f\u0435\u0440\u0435\u0432\u0438\u043f\u0443\u0441\u0442\u0438\u0442\u0438");
        trans_ua.put("Reissue card", "\u041f\u0435\u0440\u0435\u0432\u0438\u043f\u0443\u0441\u0442\u0438\u0442\u0438 \u043a\u0430\u0440\u0442\u0443");
        trans_ua.put("Card", "\u041a\u0430\u0440\u0442\u0430");
        trans_ua.put("Logon password", "\u041f\u0430\u0440\u043e\u043b\u044c \u0432\u0445\u043e\u0434\u0443");
        trans_ua.put("Continue", "\u041f\u0440\u043e\u0434\u043e\u0432\u0436\u0438\u0442\u0438");
        trans_ua.put("Change data", "\u0417\u043c\u0456\u043d\u0438\u0442\u0438 \u0434\u0430\u043d\u0456");
        trans_ua.put("Change limit", "\u041b\u0456\u043c\u0456\u0442 \u043d\u0430 \u0437\u043d\u044f\u0442\u0442\u044f \u0433\u043e\u0442\u0456\u0432\u043a\u0438");
        trans_ua.put("Change internet limit", "\u041b\u0456\u043c\u0456\u0442 \u043d\u0430 \u043e\u043f\u043b\u0430\u0442\u0443 \u0432 \u0456\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0456");
        trans_ua.put("Sum", "\u0421\u0443\u043c\u0430");
        trans_ua.put("Limit date", "\u0414\u0430\u0442\u0430 \u0434\u0456\u0457 \u043b\u0456\u043c\u0456\u0442\u0443");
        trans_ua.put("Set", "\u0412\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u0438 \u0434\u0430\u0442\u0443");
        trans_ua.put("Pay 1 UAH", "\u0417\u0430\u043f\u043b\u0430\u0442\u0456\u0442\u044c 1 \u0433\u0440\u043d.");
        trans_ua.put("Free", "\u0411\u0435\u0437\u043a\u043e\u0448\u0442\u043e\u0432\u043d\u043e");
        trans_ua.put("Select duration of the limit", "\u041e\u0431\u0435\u0440\u0456\u0442\u044c \u0442\u0435\u0440\u043c\u0456\u043d \u0434\u0456\u0457 \u043b\u0456\u043c\u0456\u0442\u0443");
        trans_ua.put("Operation is not allowed in demo mode", "\u041e\u043f\u0435\u0440\u0430\u0446i\u044f \u043d\u0435 \u0434\u043e\u0437\u0432\u043e\u043b\u0435\u043d\u0430\n\u0443 \u0434\u0435\u043c\u043e\u043d\u0441\u0442\u0440\u0430\u0446\u0456\u0439\u043d\u043e\u043c\u0443 \u0440\u0435\u0436\u0438\u043c\u0456");
        trans_ua.put("card_management", "\u0422\u0443\u0442 \u0412\u0438 \u0437\u043c\u043e\u0436\u0435\u0442\u0435 \u0437\u0430\u0431\u043b\u043e\u043a\u0443\u0432\u0430\u0442\u0438, \u0440\u043e\u0437\u0431\u043b\u043e\u043a\u0443\u0432\u0430\u0442\u0438, \u043f\u0435\u0440\u0435\u0432\u0438\u043f\u0443\u0441\u0442\u0438\u0442\u0438 \u043a\u0430\u0440\u0442\u0443, \u0437\u043d\u044f\u0442\u0438 PIN \u0431\u043b\u043e\u043a\u0443\u0432\u0430\u043d\u043d\u044f \u0442\u0430 \u0437\u043c\u0456\u043d\u0438\u0442\u0438 \u043b\u0456\u043c\u0456\u0442\u0438. \u0414\u043b\u044f \u0446\u044c\u043e\u0433\u043e \u0432\u0438\u0431\u0435\u0440\u0456\u0442\u044c \u043a\u0430\u0440\u0442\u0443 \u0456 \u043e\u043f\u0435\u0440\u0430\u0446\u0456\u044e \u043d\u0430\u0434 \u043d\u0435\u044e.");
        trans_ua.put("sms_info_about_card", "\u041e\u0431\u0440\u0430\u043d\u0430 \u043a\u0430\u0440\u0442\u0430 \u0432\u0436\u0435 \u043f\u0456\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0430 \u0434\u043e \u043f\u043e\u0441\u043b\u0443\u0433\u0438 \u0441\u043c\u0441 \u0456\u043d\u0444\u043e");
        trans_ua.put("add_sms_info", "\u041f\u0456\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u0438 \u043f\u043e\u0441\u043b\u0443\u0433\u0443");
        trans_ua.put("Pay from card", "\u041e\u043f\u043b\u0430\u0442\u0438\u0442\u0438 \u0437 \u043a\u0430\u0440\u0442\u0438");
        trans_ua.put("Set a limit", "\u0412\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u0438 \u043b\u0456\u043c\u0456\u0442");
    }

    static {
        // The English sms_info text quotes "Activate sms-info", which is the value stored under
        // add_sms_info below.
        trans_en.put("sms_info", "To activate, click the card and click on \"Activate sms-info\"");
        trans_en.put("sms_info_about_card_err", "Denied service on this card");
        trans_en.put("select_card", "select the card");
        trans_en.put("Sms info", "Sms-info service");
        trans_en.put("operation error", "It is not possible to perform an operation");
        trans_en.put("operation already exist", "You have already submitted an application for connection services");
        trans_en.put("sms_info_about_card", "The selected card is connected to the SMS info service");
        trans_en.put("Operation Result", "Operation Result");
        trans_en.put("operation complete", "operation complete");
        trans_en.put("Card management", "Card management");
        trans_en.put("Lock", "Lock");
        trans_en.put("Unlock", "Unlock");
        trans_en.put("Remove PIN lock", "Remove PIN lock");
        trans_en.put("Execute", "Execute");
        trans_en.put("Comment", "Comment");
        trans_en.put("Reissue", "Reissue");
        trans_en.put("Reissue card", "Reissue card");
        trans_en.put("Card", "Card");
        trans_en.put("Logon password", "Logon password");
        trans_en.put("Continue", "Continue");
        trans_en.put("Change data", "Change data");
        trans_en.put("Change limit", "Limit on cash withdrawals");
        trans_en.put("Change internet limit", "Limit to pay online");
        trans_en.put("Sum", "Sum");
        trans_en.put("Limit date", "Limit date");
        // The key "Set" yields "Set date", not "Set", so the key is a label id here rather than
        // the shown text.
        trans_en.put("Set", "Set date");
        trans_en.put("Pay 1 UAH", "Pay 1 UAH");
        trans_en.put("Free", "Free");
        trans_en.put("Select duration of the limit", "Select duration of the limit");
        trans_en.put("Operation is not allowed in demo mode", "Operation is not allowed in demo mode");
        trans_en.put("card_management", "Here you can lock, unlock, reissue the card, remove PIN lock and change limits. To do this, select the card and operation on it.");
        trans_en.put("add_sms_info", "Activate sms-info");
        trans_en.put("Pay from card", "Pay from card");
        trans_en.put("Set a limit", "Set a limit");
    }

    static {
        // A separate block that adds one key to all three maps at once. It runs after the three
        // blocks above because static initializers execute in textual order. A put with an
        // existing key would replace the earlier value.
        trans_ru.put("Limit date can't be less than now!", "Дата действия лимита не может быть меньше текущей!");
        trans_ua.put("Limit date can't be less than now!", "\u0414\u0430\u0442\u0430 \u0434\u0456\u0457 \u043b\u0456\u043c\u0456\u0442\u0443 \u043d\u0435 \u043c\u043e\u0436\u0435 \u0431\u0443\u0442\u0438 \u043c\u0435\u043d\u0448\u0435 \u043f\u043e\u0442\u043e\u0447\u043d\u043e\u0457!");
        trans_en.put("Limit date can't be less than now!", "Limit date can't be less than now!");
    }

    /**
     * Returns the shared static map itself rather than a copy, so a caller that puts into or
     * removes from it changes the Russian texts for every other caller.
     */
    @Override
    public Map<String, String> getRU() {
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
        return null;
    }

    @Override
    public Map<String, String> getGE() {
        return null;
    }
}
