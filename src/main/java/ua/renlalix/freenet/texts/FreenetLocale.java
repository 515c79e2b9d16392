/*
 * Holds the user-facing texts of a payment screen in three static lookup tables, one per language,
 * each keyed by an English phrase or a short identifier such as pay_freenet. A static initializer
 * fills all of the tables once when the class loads, so every instance and every getter sees the
 * same content. The getters hand out the tables themselves through the LocaleMaps interface. The
 * error table stays empty, and getGE returns null.
 */
package ua.renlalix.freenet.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * Holds no per-instance state, because all data lives in static fields, so creating several
 * instances costs nothing extra.
 */
public class FreenetLocale implements LocaleMaps {

    /**
     * These are raw Map types, so the String-to-String typing exists only in the getter
     * signatures. A non-String value put here would still compile, and would then fail with a
     * ClassCastException wherever a caller reads it as a String.
     */
    private final static Map trans_ru = new HashMap();
    private final static Map trans_ua = new HashMap();
    private final static Map trans_en = new HashMap();
    /**
     * Nothing in the static block fills this map, so it stays empty.
     */
    private final static Map errors = new HashMap();

    static {
        // The three language blocks use the same set of keys, so a key found in one table is also
        // found in the others. A key added to one block needs matching entries in the other two.
        trans_ru.put("Rest", "Остаток");
        // The trailing space here, and the leading and trailing spaces of "was made", are part of
        // the values. A caller can join them with an account number and an amount without adding
        // its own separators.
        trans_ru.put("Accounts for", "На счёт ");
        trans_ru.put("was made", " было внесено ");
        trans_ru.put("Payments Freenet", "Оплата Freenet");
        trans_ru.put("pay_freenet", "Введите номер счета и сумму на которую желаете оплатить (не менее 10 грн). Также выберите карту с которой будут списаны средства и нажмите Далее.");
        trans_ru.put("Payment for", "Оплата за");
        trans_ru.put("Select type of service", "Выберите тип сервиса");
        trans_ru.put("Internet", "Интернет");
        trans_ru.put("TV", "ТВ");
        trans_ru.put("Account", "Счет");
        trans_ru.put("Pay", "Оплатить");
        trans_ru.put("UAH", "грн.");
        trans_ru.put("From card", "С карты");
        // This repeats a key already put earlier, with the same value. HashMap.put replaces the
        // earlier entry, so the table still holds a single entry for that key.
        trans_ru.put("Select type of service", "Выберите тип сервиса");
        trans_ru.put("Continue", "Далее");
        trans_ru.put("Card number", "№ карты");
        trans_ru.put("Expiry Date", "Срок действия");
        trans_ru.put("Input format: MMYY, eg 0312", "Формат ввода: MMГГ, например: 0312");
        trans_ru.put("DD", "ДД");
        trans_ru.put("YY", "ГГ");
        trans_ru.put("The three-digit code located on back of card", "Трехзначный код, находится на обратной стороне карты");
        trans_ru.put("Wrong pay field value", "Неправильное значение поля оплатить");
        trans_ru.put("Wrong account or phone field value", "Неправильное значение поля счет или телефон");
        trans_ru.put("Sum cannot be less than 10 UAH", "Сумма не может быть меньше 10 грн");
        trans_ru.put("Wrong month field value", "Неправильное значение в поле ввода месяца");
        trans_ru.put("operation complete", "выполнено");
        trans_ru.put("pay_triolan", "Заполните поле лицевого счета, введите необходимую сумму (не меньше 10 грн.), выберите карту и нажмите Далее.");

        trans_ua.put("Rest", "Залишок");
        trans_ua.put("Accounts for", "На рахунок ");
        trans_ua.put("was made", " було внесено ");
        trans_ua.put("Payments Freenet", "Сплата Freenet");
        trans_ua.put("pay_freenet", "Введіть номер рахунку та суму на яку бажаєте оплатити (не менше 10 грн). Також виберіть карту з якою будуть списані кошти і натисніть Далі.");
        trans_ua.put("Payment for", "Оплата за");
        trans_ua.put("Select type of service", "Оберіть тип сервісу");
        trans_ua.put("Internet", "Iнтернет");
        trans_ua.put("TV", "ТБ");
        trans_ua.put("Account", "Рахунок");
        trans_ua.put("Pay", "Сплатити");
        trans_ua.put("UAH", "грн.");
        trans_ua.put("From card", "З карти");
        trans_ua.put("Select type of service", "Оберіть тип сервісу");
        trans_ua.put("Continue", "Далі");
        trans_ua.put("Card number", "№ карти");
        trans_ua.put("Expiry Date", "Термін дії");
        trans_ua.put("Input format: MMYY, eg 0312", "Формат вводу: MMРР, наприклад: 0312");
        trans_ua.put("DD", "ДД");
        trans_ua.put("YY", "РР");
        trans_ua.put("The three-digit code located on back of card", "Тризначний код, знаходиться на зворотному боці картки");
        trans_ua.put("Wrong pay field value", "Невірне значення поля сплатити");
        trans_ua.put("Wrong account or phone field value", "Невірне значення поля рахунок або телефон");
        trans_ua.put("Sum cannot be less than 10 UAH", "Сума не може бути менше 10 грн");
        trans_ua.put("Wrong month field value", "Неправильне значення у полі введення місяця");
        trans_ua.put("operation complete", "виконано");
        trans_ua.put("pay_triolan", "Заповніть поле особового рахунку, введіть бажану суму (не менше 10 грн), виберіть карту і натисніть Далі.");

        trans_en.put("Rest", "Rest");
        trans_en.put("Accounts for", "Accounts for ");
        trans_en.put("was made", " was made ");
        trans_en.put("Payments Freenet", "Payments Freenet");
        trans_en.put("pay_freenet", "Enter your account number and the amount which you want to pay (not less than 10 UAH). Also, select a card which will be debited and then click Continue.");
        trans_en.put("Payment for", "Payment for");
        trans_en.put("Select type of service", "Select type of service");
        trans_en.put("Internet", "Internet");
        trans_en.put("TV", "\u0422V");
        trans_en.put("Account", "Account");
        trans_en.put("Pay", "Pay");
        trans_en.put("UAH", "UAH");
        trans_en.put("From card", "From card");
        trans_en.put("Select type of service", "Select type of service");
        trans_en.put("Continue", "Continue");
        trans_en.put("Card number", "Card number");
        trans_en.put("Expiry Date", "Expiry Date");
        trans_en.put("Input format: MMYY, eg 0312", "Input format: MMYY, eg 0312");
        trans_en.put("DD", "DD");
        trans_en.put("YY", "YY");
        trans_en.put("The three-digit code located on back of card", "The three-digit code located on back of card");
        trans_en.put("Wrong pay field value", "Wrong pay field value");
        trans_en.put("Wrong account or phone field value", "Wrong account or phone field value");
        trans_en.put("Sum cannot be less than 10 UAH", "Sum cannot be less than 10 UAH");
        trans_en.put("Wrong month field value", "Wrong month field value");
        trans_en.put("operation complete", "operation complete");
        trans_en.put("pay_triolan", "Fill the fields of personal account, enter the desired amount (not less than 10 UAH), select the card and click Continue.");

        // These three entries come after the per-language blocks but are still inside the static
        // initializer. They therefore exist before any getter can be called.
        trans_ru.put("No account found", "Счет не найден");
        trans_ua.put("No account found", "Рахунок не знайдено");
        trans_en.put("No account found", "No account found");

    }


    /**
     * Returns the shared static map, not a copy, so any change a caller makes is seen by every
     * other user of FreenetLocale. The conversion from the raw Map to Map<String, String> is
     * unchecked.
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

    /**
     * Returns the always-empty errors map, so every lookup in it yields null.
     */
    @Override
    public Map<String, String> getErrors() {
        return errors;
    }

    /**
     * No table exists for this getter, so callers must check for null before reading from the
     * result.
     */
    @Override
    public Map<String, String> getGE() {
        return null;
    }

}
