/*
 * Supplies the plugin's UI strings as three lookup tables, for Russian, Ukrainian and English,
 * keyed by English source text. A fourth table maps server error codes to keys in those tables.
 * All tables are static and filled once by the static initializer when the class loads, so every
 * FreshtelLocale instance hands out the same maps. No table is provided for the GE locale.
 */
package ua.renlalix.freshtel.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class FreshtelLocale implements LocaleMaps {


    /**
     * Raw Map types let the static block put strings without generics. The getters hand the maps
     * out as Map<String, String> through an unchecked conversion, which holds because every put
     * uses String keys and values.
     */
    private static final Map trans_ru = new HashMap();
    private static final Map trans_ua = new HashMap();
    private static final Map trans_en = new HashMap();
    /**
     * Values here are not display text but keys into the translation maps, and each of them is
     * present in all three.
     */
    private static final Map errors = new HashMap();

    static {
        trans_ru.put("Operation Result", "Результат операции");
        // This value and the next carry their own spaces: a trailing one here, and one on each
        // side of was made. Text joined around them therefore needs no extra spacing. The
        // Ukrainian and English entries keep the same spacing.
        trans_ru.put("Accounts for", "На счёт ");
        trans_ru.put("was made", " было внесено ");
        trans_ru.put("Payments FRESHTEL", "Оплата FRESHTEL");
        trans_ru.put("Card", "Карта");
        trans_ru.put("Commission", "Комиссия");
        trans_ru.put("Amount", "Сумма");
        trans_ru.put("Pay", "Оплатить");
        trans_ru.put("Logon password", "Введите пароль");
        trans_ru.put("operation complete", "выполнено");
        trans_ru.put("Pay Error.", "Ошибка оплаты");
        trans_ru.put("Personal account", "Лицевой счет");
        trans_ru.put("Contract number", "Номер контракта");
        trans_ru.put("Continue", "Далее");
        trans_ru.put("Payment amount can not be zero.", "Сумма платежа не может быть равна нулю.");
        trans_ru.put("Service", "Услуга");
        // New value appears only in the Russian table; the Ukrainian and English tables have no
        // entry for it.
        trans_ru.put("New value", "Новое");
        trans_ru.put("UAH", "грн.");
        trans_ru.put("Sum", "Сумма");
        trans_ru.put("From card", "С карты");
        // The key is spelled Client not fount and must be looked up exactly so. In all three
        // tables its value says the entered attributes are wrong.
        trans_ru.put("Client not fount", "Вы ввели неверные атрибуты.");
        trans_ru.put("Wrong month field value", "Неправильное значение в поле ввода месяца");
        trans_ru.put("Expiry Date", "Срок действия");
        // In the MMYY example 0312, the first two digits, 03, are the month and the last two, 12,
        // are the year. The Russian and Ukrainian values keep the same example with local letters
        // for the year.
        trans_ru.put("Input format: MMYY, eg 0312", "Формат ввода: MMГГ, например: 0312");
        trans_ru.put("The three-digit code located on back of card", "Трехзначный код, находится на обратной стороне карты");
        trans_ru.put("DD", "ДД");
        trans_ru.put("YY", "ГГ");
        trans_ru.put("Card number", "№ карты");
        trans_ru.put("Rest", "Остаток");
        trans_ru.put("Account", "Счет");
        trans_ru.put("Authorization error", "Ошибка авторизации");
        trans_ru.put("FRESHTEL pay error", "Ошибка оплаты FRESHTEL");
        trans_ru.put("Wrong pay field value", "Неправильное значение поля оплатить");
        trans_ru.put("Wrong pay field value or user attributes value", "Неправильное значение поля оплатить или атрибутов пользователя");
        trans_ru.put("No account found", "Аккаунт не найден");
        // Only the message text for the 10 UAH minimum lives here; nothing in this class checks an
        // amount.
        trans_ru.put("Sum cannot be less than 10 UAH", "Сумма не может быть меньше 10 грн");
        trans_ru.put("Business account", "Бизнес-аккаунт");

        trans_ua.put("Operation Result", "Результат операції");
        trans_ua.put("Accounts for", "На рахунок ");
        trans_ua.put("was made", " було внесено ");
        trans_ua.put("Payments FRESHTEL", "Сплата FRESHTEL");
        trans_ua.put("Card", "Карта");
        trans_ua.put("Commission", "Комісия");
        trans_ua.put("Amount", "Сума");
        trans_ua.put("Pay", "Сплатити");
        trans_ua.put("Logon password", "Введіть пароль");
        trans_ua.put("operation complete", "виконано");
        trans_ua.put("Pay Error.", "Помилка сплати");
        trans_ua.put("Personal account", "Особовий рахунок");
        trans_ua.put("Contract number", "Номер контракту");
        trans_ua.put("Continue", "Далі");
        trans_ua.put("Payment amount can not be zero.", "Сума сплати не може бути рівною нолю.");
        trans_ua.put("Service", "Послуга");
        trans_ua.put("UAH", "грн.");
        trans_ua.put("Sum", "Сума");
        trans_ua.put("From card", "З карти");
        trans_ua.put("Client not fount", "Ви ввели невірні атрибути.");
        trans_ua.put("Wrong month field value", "Неправильне значення у полі введення місяця");
        trans_ua.put("Expiry Date", "Термін дії");
        trans_ua.put("Input format: MMYY, eg 0312", "Формат вводу: MMРР, наприклад: 0312");
        trans_ua.put("The three-digit code located on back of card", "Тризначний код, знаходиться на зворотному боці картки");
        trans_ua.put("DD", "ДД");
        trans_ua.put("YY", "РР");
        trans_ua.put("Card number", "№ карти");
        trans_ua.put("Rest", "Залишок");
        trans_ua.put("Account", "Рахунок");
        trans_ua.put("Authorization error", "Помилка авторизації");
        trans_ua.put("FRESHTEL pay error", "Помилка оплати FRESHTEL");
        trans_ua.put("Wrong pay field value", "Невірне значення поля сплатити");
        trans_ua.put("Wrong pay field value or user attributes value", "Невірне значення поля сплатити або атрибутів користувача");
        trans_ua.put("No account found", "Аккаунт не знайдений");
        trans_ua.put("Sum cannot be less than 10 UAH", "Сума не може бути менше 10 грн");
        trans_ua.put("Business account", "Бізнес-аккаунт");

        // Most English values repeat their key. The exceptions are Accounts for and was made,
        // which gain spaces, and Client not fount, which maps to a reworded sentence.
        trans_en.put("Operation Result", "Operation Result");
        trans_en.put("Accounts for", "Accounts for ");
        trans_en.put("was made", " was made ");
        trans_en.put("Payments FRESHTEL", "Payments FRESHTEL");
        trans_en.put("Card", "Card");
        trans_en.put("Commission", "Commission");
        trans_en.put("Amount", "Amount");
        trans_en.put("Pay", "Pay");
        trans_en.put("Logon password", "Logon password");
        trans_en.put("operation complete", "operation complete");
        trans_en.put("Pay Error.", "Pay Error.");
        trans_en.put("Personal account", "Personal account");
        trans_en.put("Contract number", "Contract number");
        trans_en.put("Continue", "Continue");
        trans_en.put("Payment amount can not be zero.", "Payment amount can not be zero.");
        trans_en.put("Service", "Service");
        trans_en.put("UAH", "UAH");
        trans_en.put("Sum", "Sum");
        trans_en.put("From card", "From card");
        trans_en.put("Client not fount", "You entered wrong attributes.");
        trans_en.put("Wrong month field value", "Wrong month field value");
        trans_en.put("Expiry Date", "Expiry Date");
        trans_en.put("Input format: MMYY, eg 0312", "Input format: MMYY, eg 0312");
        trans_en.put("The three-digit code located on back of card", "The three-digit code located on back of card");
        trans_en.put("DD", "DD");
        trans_en.put("YY", "YY");
        trans_en.put("Card number", "Card number");
        trans_en.put("Rest", "Rest");
        trans_en.put("Account", "Account");
        trans_en.put("Authorization error", "Authorization error");
        trans_en.put("FRESHTEL pay error", "FRESHTEL pay error");
        trans_en.put("Wrong pay field value", "Wrong pay field value");
        trans_en.put("Wrong pay field value or user attributes value", "Wrong pay field value or user attributes value");
        trans_en.put("No account found", "No account found");
        trans_en.put("Sum cannot be less than 10 UAH", "Sum cannot be less than 10 UAH");
        trans_en.put("Business account", "Business account");

        // Two distinct codes, qapi_auth_err and qapi_p24_auth_err, map to the same Authorization
        // error key, so both resolve to the same translated text.
        errors.put("qapi_auth_err", "Authorization error");
        errors.put("qapi_p24_auth_err", "Authorization error");
        errors.put("qapi_unknow_err", "FRESHTEL pay error");
    }


    /**
     * Each getter returns the shared static map itself, so a change made through the returned map
     * is seen by every instance and every later caller.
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
        return errors;
    }

    /**
     * No GE table exists, so callers receive null, not an empty map.
     */
    @Override
    public Map<String, String> getGE() {
        return null;
    }
}
