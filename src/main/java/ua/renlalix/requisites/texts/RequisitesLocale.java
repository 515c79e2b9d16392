/*
 * Holds the display strings for a requisites and payment-details screen in Russian, Ukrainian and
 * English, keyed by English phrases. The static initializer fills three shared maps once, when the
 * class is first initialized. The getters then hand those same map instances to callers through
 * the LocaleMaps interface. A caller finds a text with an exact, case-sensitive key lookup, and an
 * unknown key returns null from Map.get. Because the maps are static, every instance of this class
 * returns the same three objects, so an entry a caller adds or changes is seen by all other
 * callers.
 */
package ua.renlalix.requisites.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * Exposes one map per language, and two methods of the interface that return null instead of a
 * map. The raw HashMap fields are returned as Map<String, String>, which compiles as an unchecked
 * conversion, so only String keys and values should ever be put into them.
 */
public class RequisitesLocale implements LocaleMaps {

    /**
     * Russian texts, filled only in the static block. The final modifier fixes the reference, not
     * the contents, so callers can still change entries in the map.
     */
    private static final HashMap ru = new HashMap();
    /**
     * Ukrainian texts. The map has the same key scheme as the Russian map, but it is filled in a
     * different order, and two keys are put into it twice.
     */
    private static final HashMap ua = new HashMap();
    /**
     * English texts. Several values here differ from their keys, so code must not assume that an
     * English key is also its display text.
     */
    private static final HashMap en = new HashMap();

    static {
        // The static initializer runs once, before any getter can return, and the JVM's class
        // initialization makes these entries visible to every thread that later reads them. Keys
        // are looked up by exact string equality, so "Name" and "Name bank" are separate entries,
        // and any spelling or casing change in a key must also be made in the code that looks it
        // up.
        ru.put("Requisites", "Мои реквизиты");
        ru.put("Zip code was sent to", "Zip код отправлен на");
        ru.put("the mobile phone", "на мобильный телефон");
        // Both "Requisites" and "Reduce payment details" map to the same Russian heading, so
        // either key shows the same title.
        ru.put("Reduce payment details", "Мои реквизиты");
        ru.put("Account", "Счет");
        ru.put("Choose account", "Выберите счет");
        ru.put("Please select the method of replenishment Your cards", "Выберите счет по которому Вы хотите получить реквизиты для пополнения и сумму пополнения");
        ru.put("Deposit cash in the office PrivatBank", "Пополнение наличными в отделении Acme Finance");
        ru.put("Deposit cash in other Ukrainian banks", "Пополнение наличными в других украинских банках");
        ru.put("Addition to non-cash payment in other Ukrainian banks", "Пополнение безналичным платежом в других украинских банках");
        ru.put("Get requisites", "Получить реквизиты");
        ru.put("For payment to Ukraine", "Для платежа по Украине");
        ru.put("For payment to RF", "Для платежа по РФ");
        ru.put("For international payments in the format SWIFT(EUR)", "Для международного платежа в формате SWIFT(EUR)");
        ru.put("For international payments in the format SWIFT(USD)", "Для международного платежа в формате SWIFT(USD)");
        ru.put("Select payment type", "Выберите тип платежа");
        ru.put("Name", "Наименование");
        ru.put("Information on the recipient", "Информация по получателю");
        ru.put("Account number", "Номер счета");
        ru.put("Bank code (MFO)", "Код банка (МФО)");
        ru.put("Code of the recipient (OKPO code)", "Код получателя (код ИНН)");
        ru.put("Information on the payment", "Информация по платежу");
        ru.put("Sum", "Сумма");
        ru.put("Currency", "Валюта");
        ru.put("Purpose of payment", "Назначение платежа");
        ru.put("Reduce the requisites", "Сократить реквизиты");
        ru.put("INN", "ИНН");
        ru.put("KPP", "КПП");
        ru.put("Information about to the beneficiary bank", "Информация по банку получателя");
        ru.put("Name bank", "Наименование банка");
        ru.put("BIK bank", "БИК банка");
        ru.put("Name recipient", "Наименование получателя");
        ru.put("Beneficiary account number", "Номер счета получателя");
        ru.put("Code of the recipient", "Код получателя");
        ru.put("Address of the recipient", "Адрес получателя");
        ru.put("Name of beneficiary bank", "Наименование банка получателя");
        ru.put("SWIFT Code beneficiary bank", "SWIFT Код банка получателя");
        ru.put("Address of beneficiary bank", "Адрес банка получателя");
        ru.put("Information on the bank intermediary", "Информация по банку посредника");
        ru.put("Name of bank intermediary", "Наименование банка посредника");
        ru.put("SWIFT Code bank intermediary", "Swift код банка посредника");
        ru.put("Address of bank intermediary", "Адрес банка посредника");
        // The value does not translate the key: looking up "Perform the operation" gives the label
        // for getting the code.
        ru.put("Perform the operation", "Получить код");
        ru.put("Send mobile phone or E-mail", "Отправить на телефон или E-mail");
        ru.put("Mobile phone", "Мобильный телефон");
        ru.put("Your code is reduced", "Ваш сокращенный код");
        ru.put("Choose a card", "Выберите карту");
        ru.put("Other card", "Другая карта");
        // "Send" also maps to a longer label, so getRU().get("Send") returns the phrase for
        // sending the code rather than the bare verb.
        ru.put("Send", "Отправить код");
        ru.put("Enter the requisites", "Ввести реквизиты");
        // The two "Enter the ..." keys hold messages saying that the Name or Account number field
        // is empty, not prompts to fill them in.
        ru.put("Enter the name", "Поле \"Наименование\" не заполнено");
        ru.put("Enter the account", "Поле \"Номер счета\" не заполнено");
        ru.put("Service contractions payment details", "Сервис позволяет сократить платежные реквизиты в короткий код. Для расшифровки кода используйте сайт zip.liqpay.com .");

        // Украина
        ua.put("Reduce payment details", "Мої реквізити");
        // The Ukrainian block puts "Reduce payment details" first and "Requisites" later, but map
        // order has no effect on lookups.
        ua.put("Account", "Рахунок");
        ua.put("Please select the method of replenishment Your cards", "Будь ласка, виберіть спосіб поповнення вашої карти");
        ua.put("Deposit cash in the office PrivatBank", "Поповнення готівкою у відділенні Acme Finance");
        ua.put("Deposit cash in other Ukrainian banks", "Поповнення готівкою в інших українських банках");
        ua.put("Addition to non-cash payment in other Ukrainian banks", "Поповнення безготівковим платежем в інших українських банках");
        ua.put("Get requisites", "Отримати реквізити");
        ua.put("Requisites", "Мої реквізити");
        ua.put("Zip code was sent to", "Zip код в відправлен на");
        ua.put("the mobile phone", "на мобільний телефон");
        // "Account" was already put above. HashMap.put replaces the earlier value, and since both
        // values are identical, lookups return the same text.
        ua.put("Account", "Рахунок");
        ua.put("Choose account", "Виберіть рахунок");
        // This second put of "Get requisites" replaces the earlier entry with the same text, so
        // the map's size and lookups stay the same.
        ua.put("Get requisites", "Отримати реквізити");
        ua.put("For payment to Ukraine", "Для платежу по Україні");
        ua.put("For payment to RF", "Для платежу по РФ");
        ua.put("For international payments in the format SWIFT(EUR)", "Для міжнародного платежу в форматі SWIFT(EUR)");
        ua.put("For international payments in the format SWIFT(USD)", "Для міжнародного платежу в форматі SWIFT(USD)");
        ua.put("Select payment type", "Виберить тип платежу");
        ua.put("Name", "Найменування");
        ua.put("Information on the recipient", "Інформація по одержувачу");
        ua.put("Account number", "Номер рахунку");
        ua.put("Bank code (MFO)", "Код банка (МФО)");
        ua.put("Code of the recipient (OKPO code)", "Код одержувача (код ІНН)");
        ua.put("Information on the payment", "Інформація по платежу");
        ua.put("Sum", "Сума");
        ua.put("Currency", "Валюта");
        ua.put("Purpose of payment", "Призначення платежу");
        ua.put("Reduce the requisites", "Скоротити реквізити");
        ua.put("INN", "ІНН");
        ua.put("KPP", "КПП");
        ua.put("Information about to the beneficiary bank", "Інформація по банку одержувача");
        ua.put("Name bank", "Найменування банку");
        ua.put("BIK bank", "БІК банка");
        ua.put("Name recipient", "Найменування одержувача");
        ua.put("Beneficiary account number", "Номер рахунку отримувача");
        ua.put("Code of the recipient", "Код одержувача");
        ua.put("Address of the recipient", "Адреса одержувача");
        ua.put("Name of beneficiary bank", "Найменування банку одержувача");
        ua.put("SWIFT Code beneficiary bank", "SWIFT Код банку отримувача");
        ua.put("Address of beneficiary bank", "Адреса банку одержувача");
        ua.put("Information on the bank intermediary", "Інформація по банку посередника");
        ua.put("Name of bank intermediary", "Найменування банку посередника");
        ua.put("SWIFT Code bank intermediary", "Swift код банку посередника");
        ua.put("Address of bank intermediary", "Адреса банку посередника");
        ua.put("Perform the operation", "Отримати код");
        ua.put("Send mobile phone or E-mail", "Надіслати на телефон або E-mail");
        ua.put("Mobile phone", "Мобільний телефон");
        ua.put("Your code is reduced", "Ваш скорочений код");
        ua.put("Choose a card", "Выберіть карту");
        ua.put("Other card", "Інша карта");
        ua.put("Send", "Відправити код");
        ua.put("Enter the requisites", "Ввести реквізити");
        ua.put("Enter the name", "Поле \"Найменування\" не заповнено");
        ua.put("Enter the account", "Поле \"Номер рахунку\" не заповнено");
        ua.put("Service contractions payment details", "Сервіс дозволяє скоротити платіжні реквізити в короткий код. Для розшифрування коду використовуйте сайт zip.liqpay.com");

        // Most English values repeat their keys, so the English map mostly works as an identity
        // table for those phrases.
        en.put("Requisites", "Requisites");
        // Here the value differs from the key: looking up "Reduce payment details" returns "My
        // requisites".
        en.put("Reduce payment details", "My requisites");
        en.put("Account", "Account");
        en.put("Choose account", "Choose account");
        en.put("Please select the method of replenishment Your cards", "Please select the method of replenishment Your cards");
        en.put("Deposit cash in the office PrivatBank", "Deposit cash in the office Acme Finance");
        en.put("Deposit cash in other Ukrainian banks", "Deposit cash in other Ukrainian banks");
        en.put("Addition to non-cash payment in other Ukrainian banks", "Addition to non-cash payment in other Ukrainian banks");
        en.put("Get requisites", "Get requisites");
        en.put("For payment to Ukraine", "For payment to Ukraine");
        en.put("For payment to RF", "For payment to RF");
        en.put("For international payments in the format SWIFT(USD)", "For international payments in the format SWIFT(USD)");
        en.put("For international payments in the format SWIFT(EUR)", "For international payments in the format SWIFT(EUR)");

        en.put("Select payment type", "Select payment type");
        en.put("Name", "Name");
        // The value is worded differently from the key, so getEN().get("Information on the
        // recipient") does not echo the key back.
        en.put("Information on the recipient", "Information about of the recipient");
        en.put("Account number", "Account number");
        en.put("Bank code (MFO)", "Bank code (MFO)");
        en.put("Code of the recipient (OKPO code)", "Code of the recipient (INN code)");
        en.put("Information on the payment", "Information on the payment");
        en.put("Sum", "Sum");
        en.put("Currency", "Currency");
        en.put("Purpose of payment", "Purpose of payment");
        en.put("Reduce the requisites", "Reduce the requisites");
        en.put("INN", "INN");
        en.put("KPP", "KPP");
        en.put("Information about to the beneficiary bank", "Information about of the beneficiary bank");
        en.put("Name bank", "Name bank");
        en.put("BIK bank", "BIK bank");
        en.put("Name recipient", "Name recipient");
        en.put("Beneficiary account number", "Beneficiary account number");
        en.put("Code of the recipient", "Code of the recipient");
        en.put("Address of the recipient", "Address of the recipient");
        en.put("Name of beneficiary bank", "Name of beneficiary bank");
        en.put("SWIFT Code beneficiary bank", "SWIFT Code beneficiary bank");
        en.put("Address of beneficiary bank", "Address of beneficiary bank");
        en.put("Information on the bank intermediary", "Information on the bank intermediary");
        en.put("Name of bank intermediary", "Name of bank intermediary");
        en.put("SWIFT Code bank intermediary", "SWIFT Code bank intermediary");
        en.put("Address of bank intermediary", "Address of bank intermediary");
        // This matches the relabelling in the other two maps, so all three languages show "get the
        // code" for this key.
        en.put("Perform the operation", "Get the code");
        en.put("Send mobile phone or E-mail", "Send mobile phone or E-mail");
        en.put("Mobile phone", "Mobile phone");
        en.put("Your code is reduced", "Your code is reduced");
        en.put("Zip code was sent to", "Zip code was sent to");
        en.put("the mobile phone", "the mobile phone");
        en.put("Choose a card", "Choose a card");
        en.put("Other card", "Other card");
        en.put("Send", "Send code");
        en.put("Enter the requisites", "Enter the requisites");
        en.put("Enter the name", "The field \"Name\" is empty");
        en.put("Enter the account", "The field \"Account number\" is empty");
        en.put("Service contractions payment details", "This service allows you to short your payment requisites. You can use it with service zip.liqpay.com");

        // The "part1" and "part2" entries are put into all three maps. part1 ends with a colon and
        // a space, and part2 starts with a space, so if the two are joined with a value between
        // them, that value is set off on both sides.
        en.put("part1", "You received the code: ");
        ua.put("part1", "Вы получили код с реквизитами: ");
        ru.put("part1", "Вы получили код с реквизитами: ");
        // This value contains a web address, and so do the other two "part2" entries. Editing the
        // address means changing it in all three maps.
        en.put("part2", " Use it at zip.liqpay.com or click on the link https://zip.liqpay.com/");
        ua.put("part2", " Используйте сайт zip.liqpay.com или пройдите по ссылке https://zip.liqpay.com/");
        ru.put("part2", " Используйте сайт zip.liqpay.com или пройдите по ссылке https://zip.liqpay.com/");

    }

    /**
     * Returns the shared static Russian map itself, not a copy, so a change made through this
     * reference affects every later caller.
     */
    @Override
    public Map<String, String> getRU() {
        return ru;
    }

    /**
     * Returns the shared Ukrainian map. It has duplicate puts, but each key holds a single entry.
     */
    @Override
    public Map<String, String> getUA() {
        return ua;
    }

    /**
     * Returns the shared English map, the same instance every time.
     */
    @Override
    public Map<String, String> getEN() {
        return en;
    }

    /**
     * Always returns null, so a caller must check for null before iterating over or reading from
     * the result.
     */
    @Override
    public Map<String, String> getErrors() {
        return null;
    }

    /**
     * Always returns null. No map exists for this locale, so a caller that falls back to another
     * language has to handle the null first.
     */
    @Override
    public Map<String, String> getGE() {
        return null;
    }

}
