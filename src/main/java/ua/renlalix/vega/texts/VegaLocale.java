/*
 * Supplies Russian, Ukrainian and English display strings, plus a table of error codes, through
 * the LocaleMaps interface. Four static maps are filled once by the static initializer when the
 * class loads. Every instance's getters then hand back those same shared maps, not copies. The
 * values in the error table are themselves keys of the language maps, so a code can be resolved in
 * two lookups. No Georgian table exists, and getGE returns null.
 */
package ua.renlalix.vega.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class VegaLocale implements LocaleMaps {
    /**
     * Holds the Russian texts and is shared by all instances. Its key set is not identical to the
     * other two maps: "New value" is put only here, so looking that key up in the Ukrainian or
     * English map yields null from HashMap.get.
     */
    private static final Map<String, String> trans_ru = new HashMap<String, String>();
    private static final Map<String, String> trans_ua = new HashMap<String, String>();
    private static final Map<String, String> trans_en = new HashMap<String, String>();
    /**
     * Maps error codes to text keys rather than to final text. For example, "qapi_unknow_err"
     * gives "Vega pay error", which then gives "Помилка оплати Vega" from the Ukrainian map.
     */
    private static final Map<String, String> errors = new HashMap<String, String>();

    static {
        // Runs once, before any getter can be reached, so callers never see a partly filled map.
        trans_ru.put("Operation Result", "Результат операции");
        // This value ends with a space and the "was made" values start and end with one. Text
        // placed between or after them therefore needs no separators of its own.
        trans_ru.put("Accounts for", "На счёт ");
        trans_ru.put("was made", " было внесено ");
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
        trans_ru.put("New value", "Новое");
        trans_ru.put("UAH", "грн.");
        trans_ru.put("Sum", "Сумма");
        trans_ru.put("From card", "С карты");
        // The key is matched exactly as spelled, so callers must use this exact string. Its value
        // reports wrong attributes rather than repeating the key.
        trans_ru.put("Client not fount", "Вы ввели неверные атрибуты.");
        trans_ru.put("Wrong month field value", "Неправильное значение в поле ввода месяца");
        trans_ru.put("Expiry Date", "Срок действия");
        // Every language keeps the example "0312" as digits; only the MMYY letters are localised.
        trans_ru.put("Input format: MMYY, eg 0312", "Формат ввода: MMГГ, например: 0312");
        trans_ru.put("The three-digit code located on back of card", "Трехзначный код, находится на обратной стороне карты");
        trans_ru.put("DD", "ДД");
        trans_ru.put("YY", "ГГ");
        trans_ru.put("Card number", "№ карты");
        trans_ru.put("Rest", "Остаток");
        trans_ru.put("Account", "Счет");
        trans_ru.put("Authorization error", "Ошибка авторизации");
        trans_ru.put("Vega pay error", "Ошибка оплаты Vega");
        trans_ru.put("Wrong pay field value", "Неправильное значение поля оплатить");
        trans_ru.put("Wrong pay field value or user attributes value", "Неправильное значение поля оплатить или атрибутов пользователя");
        trans_ru.put("No account found", "Аккаунт не найден");
        // The minimum of 10 UAH also appears in the "pay_vega" instruction text of all three maps.
        // Changing the limit means editing six strings to keep them consistent.
        trans_ru.put("Sum cannot be less than 10 UAH", "Сумма не может быть меньше 10 грн");
        trans_ru.put("Business account", "Бизнес-аккаунт");
        // Unlike most keys, this one is an identifier rather than the English phrase. Its value is
        // a full instruction sentence for the payment form.
        trans_ru.put("pay_vega", "Заполните поля лицевого счета или телефона, введите необходимую сумму (не меньше 10 грн.), выберите карту и нажмите Далее.");
        trans_ru.put("Type of service", "Тип сервиса");
        trans_ru.put("Internet", "Интернет");
        trans_ru.put("Telephony", "Телефония");
        trans_ru.put("Telephony - account", "Телефония - счет");
        trans_ru.put("Select type of service", "Выберите тип сервиса");
        trans_ru.put("Phone number", "Телефон");
        trans_ru.put("Wrong account or phone field value", "Неправильное значение поля счет или телефон");
        // The Ukrainian entries mirror the Russian key order. If a key is added to one language
        // without the others, lookups in the missing languages return null.
        trans_ua.put("Operation Result", "Результат операції");
        trans_ua.put("Accounts for", "На рахунок ");
        trans_ua.put("was made", " було внесено ");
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
        trans_ua.put("Vega pay error", "Помилка оплати Vega");
        trans_ua.put("Wrong pay field value", "Невірне значення поля сплатити");
        trans_ua.put("Wrong pay field value or user attributes value", "Невірне значення поля сплатити або атрибутів користувача");
        trans_ua.put("No account found", "Аккаунт не знайдений");
        trans_ua.put("Sum cannot be less than 10 UAH", "Сума не може бути менше 10 грн");
        trans_ua.put("Business account", "Бізнес-аккаунт");
        trans_ua.put("pay_vega", "Заповніть поля особового рахунку або телефону, введіть бажану суму (не менше 10 грн), виберіть карту і натисніть Далі.");
        trans_ua.put("Type of service", "Тип сервісу");
        trans_ua.put("Internet", "Інтернет");
        trans_ua.put("Telephony", "Телефонія");
        trans_ua.put("Telephony - account", "Телефонія - рахунок");
        trans_ua.put("Select type of service", "Оберіть тип сервісу");
        trans_ua.put("Phone number", "Телефон");
        trans_ua.put("Wrong account or phone field value", "Невірне значення поля рахунок або телефон");
        // The English map mostly maps keys to themselves. A few entries differ, such as "Logon
        // password" giving "Password" and "Client not fount" giving a full sentence, so callers
        // should look keys up rather than display them directly.
        trans_en.put("Operation Result", "Operation Result");
        trans_en.put("Accounts for", "Accounts for ");
        trans_en.put("was made", " was made ");
        trans_en.put("Card", "Card");
        trans_en.put("Commission", "Commission");
        trans_en.put("Amount", "Amount");
        trans_en.put("Pay", "Pay");
        trans_en.put("Logon password", "Password");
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
        trans_en.put("Vega pay error", "Vega pay error");
        trans_en.put("Wrong pay field value", "Wrong pay field value");
        trans_en.put("Wrong pay field value or user attributes value", "Wrong pay field value or user attributes value");
        trans_en.put("No account found", "No account found");
        trans_en.put("Sum cannot be less than 10 UAH", "Sum cannot be less than 10 UAH");
        trans_en.put("Business account", "Business account");
        trans_en.put("pay_vega", "Fill the fields of personal account or phone, enter the desired amount (not less than 10 UAH), select the card and click Continue.");
        trans_en.put("Type of service", "Type of service");
        trans_en.put("Internet", "Internet");
        trans_en.put("Telephony", "Telephony");
        trans_en.put("Telephony - account", "Telephony - account");
        trans_en.put("Select type of service", "Select type of service");
        trans_en.put("Phone number", "Phone number");
        trans_en.put("Wrong account or phone field value", "Wrong account or phone field value");
        // Two different authorization codes resolve to the same text key, so the shown text cannot
        // tell them apart.
        errors.put("qapi_auth_err", "Authorization error");
        errors.put("qapi_p24_auth_err", "Authorization error");
        errors.put("qapi_unknow_err", "Vega pay error");
        // These keys are added after the error table but still inside the static initializer, so
        // they are present before any getter returns.
        trans_ru.put("pay error", "Ошибка, попробуйте позже.");
        trans_ua.put("pay error", "Помилка, спробуйте пізніше");
        trans_en.put("pay error", "Error, please, try later");
    }


    @Override
    public Map<String, String> getRU() {
        // Returns the shared static map itself. A put or remove by any caller changes the texts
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
    public Map<String, String> getErrors() { return errors; }

    @Override
    public Map<String, String> getGE() {
        // No Georgian map exists, so callers must handle a null result instead of an empty map.
        return null;
    }
}
