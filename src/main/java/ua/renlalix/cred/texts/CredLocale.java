/*
 * Supplies the credit screens' display strings in Russian, Ukrainian and English through the
 * LocaleMaps interface. One static initializer fills three lookup tables once, when the class is
 * initialised. Each table uses the same keys: either the English label itself or a lower-case
 * underscore key such as "credits" for a longer help sentence. The getters return these shared
 * tables directly, and an instance holds no state of its own.
 */
package ua.renlalix.cred.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class CredLocale implements LocaleMaps {

    /**
     * Raw Map types let the static block put entries without generics; the getters hand them out
     * as Map<String, String>, which compiles only as an unchecked conversion.
     */
    private static final Map trans_ru;
    private static final Map trans_ua;
    private static final Map trans_en;

    static {
        // All three tables are built here, in a fixed order, before any getter can be called, so
        // callers never see a partly filled map.
        trans_ru = new HashMap();

        trans_ru.put("Credits", "Кредиты");
        trans_ru.put("My credits", "Мои кредиты");
        trans_ru.put("Amount of contract", "Сумма договора");
        trans_ru.put("Debt", "Задолженность");
        trans_ru.put("Credit account", "Кредитный счет");
        trans_ru.put("Currency", "Валюта");
        trans_ru.put("Start date", "Дата открытия");
        trans_ru.put("Program", "Программа");
        trans_ru.put("Compulsory payment", "Обязательный платеж");
        trans_ru.put("End date", "Дата окончания");
        trans_ru.put("Percentage", "Процент");

        // Underscore keys name a screen rather than a label, and they map to a whole explanatory
        // sentence instead of a short word.
        trans_ru.put("credits", "Показаны все кредиты, привязанные к Вашему аккаунту Приват24. Для просмотра кредита кликните на название кредита");
        trans_ru.put("credit_details", "Показана информация по выбранному кредиту");
        trans_ru.put("Repay the loan", "Погасить кредит");
        trans_ru.put("my_credits", "Список Ваших кредитов");
        trans_ru.put("repay_the_loan", "Здесь Вы сможете погасить кредит, используя средства на Вашей кредитной карте.");

        trans_ru.put("Amount", "Сумма");
        trans_ru.put("From card", "С карты");
        trans_ru.put("The summ field can not be empty", "Поле сумма не может быть пустым");
        trans_ru.put("Wrong card number", "Неправильный номер карты");
        trans_ru.put("Pay", "Оплатить");

        trans_ru.put("No card to be debited", "Не указана карта для списания");
        trans_ru.put("Credit List is empty", "У вас нет кредитов");

        trans_ru.put("Repay the loan", "Погасить кредит");
        trans_ru.put("Operation", "Операция");
        trans_ru.put("operation complete", "выполнено");
        trans_ru.put("Operation Result", "Результат операции");
        // The translation adds a line break that the key does not have, so the Russian and
        // Ukrainian messages show on two lines while the English one stays on one.
        trans_ru.put("Operation is not allowed in demo mode", "Операция не разрешена\nв демонстрационном режиме");
        trans_ru.put("More", "Подробнее");
        
        trans_ru.put("To Archive", "В архив");
        // The key itself contains a newline, so a caller must pass the exact two-line text,
        // including the line break, to find this entry.
        trans_ru.put("Payment sent for processing.\nYou can find it in the archive", "Платеж отправлен в обработку.\nВы сможете найти его в архиве");
        trans_ru.put("Back", "Назад");

        // The Ukrainian table repeats the Russian key set entry for entry, so switching locale
        // never loses a key that the other table has.
        trans_ua = new HashMap();

        trans_ua.put("Credits", "Кредити");
        trans_ua.put("My credits", "Мої кредити");
        trans_ua.put("Amount of contract", "Сума договору");
        trans_ua.put("Debt", "Заборгованість");
        trans_ua.put("Credit account", "Кредитний рахунок");
        trans_ua.put("Currency", "Валюта");
        trans_ua.put("Start date", "Дата початку");
        trans_ua.put("Program", "Програма");
        trans_ua.put("Compulsory payment", "Обов'язковий платіж");
        trans_ua.put("End date", "Дата закiнчення");
        trans_ua.put("Percentage", "Вiдсоток");

        trans_ua.put("credits", "Показані всі кредити, прив'язані до Вашого аккаунту Приват24. Для перегляду кредиту натисніть на назву кредиту");
        trans_ua.put("credit_details", "Показана інформація по вибраному кредиту");
        trans_ua.put("Repay the loan", "Погасити кредит");
        trans_ua.put("my_credits", "Список Ваших кредитів");
        trans_ua.put("repay_the_loan", "У цьому розділі Ви зможете погасити кредит, використовуючи кошти на Вашому рахунку.");

        trans_ua.put("Amount", "Сума");
        trans_ua.put("From card", "З карти");
        trans_ua.put("The summ field can not be empty", "Поле сума не може бути пустим");
        trans_ua.put("Wrong card number", "Неправильний номер карти");
        trans_ua.put("Pay", "Сплатити");

        trans_ua.put("No card to be debited", "Не вказана карта для списання");
        trans_ua.put("Credit List is empty", "У вас немає кредитів");

        trans_ua.put("Repay the loan", "Погасити кредит");
        trans_ua.put("Operation", "Операція");
        trans_ua.put("operation complete", "виконано");
        trans_ua.put("Operation Result", "Результат операції");
        trans_ua.put("Operation is not allowed in demo mode", "Операцiя не дозволена\nу демонстраційному режимі");
        trans_ua.put("More", "Детальніше");

        trans_ua.put("To Archive", "В архів");
        trans_ua.put("Payment sent for processing.\nYou can find it in the archive", "Платіж відправлений в обробку.\nВи можете знайти його в архіві");
        trans_ua.put("Back", "Назад");

        // The English table maps most keys to themselves, so lookups behave the same in every
        // locale even when the key is already the English text.
        trans_en = new HashMap();

        trans_en.put("Credits", "Credits");
        trans_en.put("My credits", "My credits");
        trans_en.put("Amount of contract", "Amount of contract");
        trans_en.put("Debt", "Debt");
        trans_en.put("Credit account", "Credit account");
        trans_en.put("Currency", "Currency");
        trans_en.put("Start date", "Start date");
        trans_en.put("Program", "Program");
        trans_en.put("Compulsory payment", "Compulsory payment");
        trans_en.put("End date", "End date");
        trans_en.put("Percentage", "Percentage");

        // Unlike the label keys, the underscore keys here map to different English text, for
        // example "my_credits" to "The list of your credits".
        trans_en.put("credits", "Showing all loans tied to your account Privat24. To view, click on the name of the credit loan");
        trans_en.put("credit_details", "Shows the information for the selected loan");
        trans_en.put("Repay the loan", "Repay the loan");
        trans_en.put("repay_the_loan", "Here you can repay the loan using money on your credit card.");
        trans_en.put("my_credits", "The list of your credits");

        trans_en.put("Amount", "Amount");
        trans_en.put("From card", "From card");
        trans_en.put("The summ field can not be empty", "The summ field can not be empty");
        trans_en.put("Wrong card number", "Wrong card number");
        trans_en.put("Pay", "Pay");

        trans_en.put("No card to be debited", "No card to be debited");
        trans_en.put("Credit List is empty", "Credit List is empty");

        trans_en.put("Repay the loan", "Repay the loan");
        trans_en.put("Operation", "Operation");
        trans_en.put("operation complete", "operation complete");
        trans_en.put("Operation Result", "Operation Result");
        trans_en.put("Operation is not allowed in demo mode", "Operation is not allowed in demo mode");
        trans_en.put("More", "More");

        trans_en.put("To Archive", "To Archive");
        trans_en.put("Payment sent for processing.\nYou can find it in the archive", "Payment sent for processing.\nYou can find it in the archive");
        trans_en.put("Back", "Back");

    }

    /**
     * Returns the same HashMap instance on every call and from every CredLocale object, so an
     * entry a caller adds or removes changes the table for all users.
     */
    @Override
    public Map<String, String> getRU() {
        return trans_ru;
    }

    /**
     * Gives out the shared Ukrainian table in the same way as getRU, without building or copying a
     * new map.
     */
    @Override
    public Map<String, String> getUA() {
        return trans_ua;
    }

    /**
     * Gives out the shared English table, where a caller can use a label key and get back
     * identical text.
     */
    @Override
    public Map<String, String> getEN() {
        return trans_en;
    }

    /**
     * No error-text table is provided, so this returns null and a caller must check for null
     * before looking anything up.
     */
    @Override
    public Map<String, String> getErrors() {
        return null;
    }

    /**
     * Also returns null, so the only locales this class actually fills are Russian, Ukrainian and
     * English.
     */
    @Override
    public Map<String, String> getGE() {
        return null;
    }
}
