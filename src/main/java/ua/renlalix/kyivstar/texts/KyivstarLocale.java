/*
 * Static translation tables for the Kyivstar plugin, keyed by the strings other classes here pass
 * to TransF.getS, such as "pay error", "operation complete" and "pay_kyivstar". The static
 * initializer fills Russian, Ukrainian, English and a Georgian-named table once, when the class is
 * first loaded. The initializer also adds one server error code that maps to a text key. Every
 * instance shares the same maps, and each getter returns the shared object itself, not a copy. A
 * change made through any getter's result is therefore seen by every instance. The maps are raw
 * HashMaps, so the getters hand them out as Map<String, String> through an unchecked conversion.
 */
package ua.renlalix.kyivstar.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class KyivstarLocale implements LocaleMaps {
    /**
     * Static and final: each map is created once, and every table is populated only inside the
     * static block below.
     */
    private final static Map trans_ru  = new HashMap();
    private final static Map trans_ua  = new HashMap();
    private final static Map trans_en  = new HashMap();
    private final static Map trans_ge  = new HashMap();
    /**
     * Maps server error codes to text keys, which are then looked up in the language tables.
     */
    private final static Map errors    = new HashMap();
    
    static {
        trans_ru.put("Contract number", "Номер договора");
        trans_ru.put("Pay", "Оплатить");
        trans_ru.put("UAH", "грн.");
        trans_ru.put("Continue", "Далее");
        trans_ru.put("operation complete", "Операция завершена успешно");
        // "pay_kyivstar" is a key, not English text; its value is the instruction shown in the
        // operation header. Each language's value states the same 5 UAH minimum, and this class
        // does not check amounts.
        trans_ru.put("pay_kyivstar", "Заполните поля лицевого счета, введите необходимую сумму (не меньше 5 грн.), выберите " +
                "карту и нажмите Далее.");
        trans_ru.put("From card", "С карты");
        trans_ru.put("Input format: MMYY, eg 0312", "Формат ввода: MM\u0413\u0413, например: 0312");
        trans_ru.put("The three-digit code located on back of card", "Трехзначный код, находится на обратной стороне карты");
        trans_ru.put("Card number", "№ карты");
        trans_ru.put("Wrong pay field value", "Неправильное значение поля оплатить");
        trans_ru.put("Wrong month field value", "Неправильное значение в поле ввода месяца");
        // The key names account or phone, but every language's value refers only to the contract
        // number field.
        trans_ru.put("Wrong account or phone field value", "Неправильное значение поля номер договора");
        trans_ru.put("Sum cannot be less than 5 UAH", "Сумма не может быть меньше 5 грн");
        
        // Ukrainian holds the same keys as Russian in a different order; HashMap ignores insertion
        // order.
        trans_ua.put("Sum cannot be less than 5 UAH", "Сума не може бути менше 5 грн");
        trans_ua.put("Wrong account or phone field value", "Невірне значення поля номер договору");
        trans_ua.put("Wrong month field value", "Неправильне значення у полі введення місяця");
        trans_ua.put("Wrong pay field value", "Невірне значення поля сплатити");
        trans_ua.put("Card number", "№ карти");
        trans_ua.put("The three-digit code located on back of card", "Тризначний код, знаходиться на зворотному боці картки");
        trans_ua.put("From card", "З карти");
        trans_ua.put("pay_kyivstar",
                "Заповніть поля особового рахунку , введіть бажану суму (не менше 5 грн), виберіть карту і натисніть Далі.");
        trans_ua.put("Contract number", "Номер договору");
        trans_ua.put("Pay", "Сплатити");
        trans_ua.put("UAH", "грн.");
        trans_ua.put("Continue", "Далі");
        trans_ua.put("operation complete", "Операцію завершено успішно");
        trans_ua.put("Input format: MMYY, eg 0312", "Формат вводу: MM\u0420\u0420, наприклад: 0312");
        
        // Most English entries map a key to itself; only the account-field, "pay_kyivstar" and
        // "operation complete" keys get different wording.
        trans_en.put("Sum cannot be less than 5 UAH", "Sum cannot be less than 5 UAH");
        trans_en.put("Wrong account or phone field value", "Wrong contract number field value");
        trans_en.put("Wrong month field value", "Wrong month field value");
        trans_en.put("Wrong pay field value", "Wrong pay field value");
        trans_en.put("The three-digit code located on back of card", "The three-digit code located on back of card");
        trans_en.put("From card", "From card");
        trans_en.put("pay_kyivstar",
                "Fill the fields of personal account, enter the desired amount (not less than 5 UAH), select the card and click Continue.");
        trans_en.put("operation complete", "Operation complete successful");
        trans_en.put("Contract number", "Contract number");
        trans_en.put("Continue", "Continue");
        trans_en.put("Pay", "Pay");
        trans_en.put("UAH", "UAH");
        trans_en.put("Input format: MMYY, eg 0312", "Input format: MMYY, eg 0312");
        trans_en.put("Card number", "Card number");
        
        // The Georgian-named table repeats the English entries word for word.
        trans_ge.put("Sum cannot be less than 5 UAH", "Sum cannot be less than 5 UAH");
        trans_ge.put("Wrong account or phone field value", "Wrong contract number field value");
        trans_ge.put("Wrong month field value", "Wrong month field value");
        trans_ge.put("Wrong pay field value", "Wrong pay field value");
        trans_ge.put("The three-digit code located on back of card", "The three-digit code located on back of card");
        trans_ge.put("From card", "From card");
        trans_ge.put("pay_kyivstar",
                "Fill the fields of personal account, enter the desired amount (not less than 5 UAH), select the card and click Continue.");
        trans_ge.put("operation complete", "Operation complete successful");
        trans_ge.put("Contract number", "Contract number");
        trans_ge.put("Continue", "Continue");
        trans_ge.put("Pay", "Pay");
        trans_ge.put("UAH", "UAH");
        trans_ge.put("Input format: MMYY, eg 0312", "Input format: MMYY, eg 0312");
        trans_ge.put("Card number", "Card number");
        
        // The server code "qapi_unknow_err" resolves to the "pay error" key. That key has entries
        // only in the Russian, Ukrainian and English tables added just after.
        errors.put("qapi_unknow_err", "pay error");
        trans_ru.put("pay error", "Ошибка, попробуйте позже.");
        trans_ua.put("pay error", "Помилка, спробуйте пізніше");
        trans_en.put("pay error", "Error, please, try later");
        
    }
    
    /**
     * The getters return the live static maps, so callers should not modify them.
     */
    public Map<String, String> getRU() {
        return trans_ru;
    }
    
    public Map<String, String> getUA() {
        return trans_ua;
    }
    
    public Map<String, String> getGE() {
        return null;
    }
    
    public Map<String, String> getEN() {
        return trans_en;
    }
    
    @Override
    public Map<String, String> getErrors() {
        
        return errors;
    }
    
}
