/*
 * Holds the mobile-recharge screen texts in Russian, Ukrainian and English as three static maps
 * keyed by an English phrase or an identifier. A static initializer fills all three maps once,
 * when the class is first initialized, so they are already populated before any getter runs. The
 * getters then hand out those same map instances to whatever reads texts through LocaleMaps. Error
 * texts and the GE language have no map here, and their getters return null.
 */
package ua.renlalix.mobpop.ua.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * Implements LocaleMaps only by exposing prebuilt maps. Every getter returns a shared static
 * instance, not a copy, so a put or remove by one caller is seen by every later caller of the same
 * getter.
 */
public class MobpopExtLocale implements LocaleMaps {
    /**
     * Raw HashMap, so returning it as Map<String, String> compiles only as an unchecked
     * conversion. Entries are strings only because the static block below puts nothing else.
     */
    private static final HashMap ru = new HashMap();

    /**
     * Ukrainian map. It uses the same keys as the Russian map, so one key resolves in either
     * language.
     */
    private static final HashMap ua = new HashMap();

    /**
     * English map. Most values repeat their key, but not all, so callers cannot treat the key
     * itself as the English text.
     */
    private static final HashMap en = new HashMap();

    static {

        // Lookups need the exact key, including letter case and any trailing space. For example,
        // "Operation recharge cell phone" without the final space is a different key from the one
        // stored here.
        ru.put("Pay phone", "Пополнить телефон");
        ru.put("Operation recharge cell phone ", "Операция пополнения мобильного телефона ");
        ru.put("was successful to the amount of ", " прошла успешно на сумму ");
        ru.put("operation complete", "выполнено");
        ru.put("Operation Result", "Результат операции");
        ru.put("Phone number", "Номер телефона");
        ru.put("Recipient's phone number", "Номер телефона получателя");
        ru.put("Choise", "Выбрать");
        ru.put("Amount of replenishment", "Сумма пополнения");
        ru.put("From one hryvnia", "От одной гривны");
        ru.put("From card", "С карты");
        ru.put("Continue", "Продолжить");
        ru.put("Phone from", "Телефон из");
        ru.put("Phonebook", "Телефонной книги");
        ru.put("Payments history", "Истории пополнений");
        ru.put("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application", "Не удалось получить список контактов. Возможно у Вас стоит нестандартная оболочка контактов");
        ru.put("List of payed phones", "Пополненные телефоны");
        ru.put("There is no payments", "Не было ни одного платежа");
        ru.put("Operation is not allowed in demo mode", "Операция не разрешена\nв демонстрационном режиме");
        ru.put("No card to be debited", "Не указана карта для списания");
        ru.put("Invalid amount", "Неверная сумма");
        ru.put("Logon password", "Пароль входа");
        ru.put("Change data", "Изменить данные");

        // From here on, some keys are identifiers such as pay_phone_1 and result rather than
        // English phrases. Their values are full instruction sentences, so the key gives no hint
        // of the text.
        ru.put("pay_phone_1", "Укажите номер телефона, выберите карту для списания средств, введите сумму в грн., которая должна быть зачислена на счёт телефона.");
        ru.put("pay_phone_2", "Проверьте корректность введённых данных. Для подтверждения платежа введите пароль, который использовали для входа в приложение. (Ваш статический пароль в Приват24)");
        ru.put("result", "Результат предыдущей операции");
        ru.put("Card number", "№ карты");
        ru.put("Expiry Date", "Срок действия");
        ru.put("Input format: MMYY, eg 0312", "Формат ввода: MMГГ, например: 0312");
        ru.put("The three-digit code located on back of card", "Трехзначный код, находится на обратной стороне карты");
        ru.put("DD", "ДД");
        ru.put("YY", "ГГ");
        ru.put("Number of mobile phone", "Номер мобильного телефона");
        ru.put("From 5 to 3000 UAH", "От 5 до 3000 грн.");

        ua.put("Pay phone", "Поповнити телефон");
        ua.put("Operation recharge cell phone ", "Операція поповнення мобільного телефону ");
        ua.put("was successful to the amount of ", " пройшла успішно на суму ");
        ua.put("operation complete", "виконано");
        ua.put("Operation Result", "Результат операції");
        ua.put("Phone number", "Номер телефону");
        ua.put("Recipient's phone number", "Номер телефону отримувача");
        ua.put("Choise", "Вибрати");
        ua.put("Amount of replenishment", "Сума поповнення");
        ua.put("From one hryvnia", "Вiд одної гривнi");
        ua.put("From card", "З карти");
        ua.put("Continue", "Продовжити");
        ua.put("Phone from", "Телефон з");
        ua.put("Phonebook", "Телефонної книги");
        ua.put("Payments history", "Історії поповнень");
        ua.put("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application", "Не вдалося отримати список контактів. Можливо у В ас коштує нестандартна оболонка контактів");
        ua.put("List of payed phones", "Поповнені телефони");
        ua.put("There is no payments", "Не було жодного платежу");
        ua.put("Operation is not allowed in demo mode", "Операцiя не дозволена\nу демонстраційному режимі");
        ua.put("No card to be debited", "Не вказана карта для списання");
        ua.put("Invalid amount", "Невірна сума");
        ua.put("Logon password", "Пароль входу");
        ua.put("Change data", "Змінити дані");


        ua.put("pay_phone_1", "Вкажіть номер телефону, виберіть карту для списання коштів, введіть суму в грн., яка повинна бути зарахована на рахунок телефону.");
        ua.put("pay_phone_2", "Перевірте коректність введених даних. Для підтвердження платежу введіть пароль, який використовували для входу в програму. (Ваш статичний пароль в Приват24)");
        ua.put("result", "Результат попередньої операції");
        ua.put("Card number", "№ карти");
        ua.put("Expiry Date", "Термін дії");
        ua.put("Input format: MMYY, eg 0312", "Формат вводу: MMРР, наприклад: 0312");
        ua.put("The three-digit code located on back of card", "Тризначний код, знаходиться на зворотному боці картки");
        ua.put("DD", "ДД");
        ua.put("YY", "РР");
        ua.put("Number of mobile phone", "Номер мобільного телефону");
        ua.put("From 5 to 3000 UAH", "Від 5 до 3000 грн.");

        en.put("Pay phone", "Pay phone");
        en.put("Operation recharge cell phone ", "Operation recharge cell phone ");
        en.put("was successful to the amount of ", " was successful to the amount of ");
        en.put("operation complete", "operation complete");
        en.put("Operation Result", "Operation Result");
        en.put("Phone number", "Phone number");
        en.put("Recipient's phone number", "Recipient's phone number");
        en.put("Choise", "Choise");
        en.put("Amount of replenishment", "Amount of replenishment");
        en.put("From one hryvnia", "From one hryvnia");
        en.put("From card", "From card");
        en.put("Continue", "Continue");
        en.put("Phone from", "Phone from");
        en.put("Phonebook", "Phonebook");
        en.put("Payments history", "Payments history");
        en.put("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application", "Unable to get a list of contacts. Perhaps you have a nonstandard contacts application");
        en.put("List of payed phones", "List of payed phones");
        en.put("There is no payments", "There is no payments");
        en.put("Operation is not allowed in demo mode", "Operation is not allowed in demo mode");
        en.put("No card to be debited", "No card to be debited");
        en.put("Invalid amount", "Invalid amount");
        // Key and value differ: the English lookup of "Logon password" yields just "Password".
        en.put("Logon password", "Password");
        en.put("Change data", "Change data");

        en.put("pay_phone_1", "Enter the phone number, select a card for debit, enter the amount in UAH. which should be credited to the phone.");
        en.put("pay_phone_2", "Check the correctness of the entries. For payment confirmation, type the password that you used to enter into the application. (your static password Privat24)");
        en.put("Card number", "Card number");
        en.put("Expiry Date", "Expiry Date");
        en.put("Input format: MMYY, eg 0312", "Input format: MMYY, eg 0312");
        en.put("The three-digit code located on back of card", "The three-digit code located on back of card");
        en.put("DD", "DD");
        en.put("YY", "YY");
        en.put("Number of mobile phone", "Number of mobile phone");
        en.put("From 5 to 3000 UAH", "From 5 to 3000 UAH");


    }

    /**
     * Returns the Russian map filled in the static block, as the same object on every call.
     */
    @Override
    public Map<String, String> getRU() {
        return ru;
    }

    @Override
    public Map<String, String> getUA() {
        return ua;
    }

    /**
     * Returns null rather than an empty map, so callers must check for null before reading error
     * texts from this source.
     */
    @Override
    public Map<String, String> getErrors() {
        return null;
    }

    @Override
    public Map<String, String> getEN() {
        return en;
    }

    /**
     * Returns null like getErrors, because this class builds no map for GE.
     */
    @Override
    public Map<String, String> getGE() {
        return null;
    }
}
