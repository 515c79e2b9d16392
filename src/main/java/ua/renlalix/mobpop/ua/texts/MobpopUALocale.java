/*
 * Holds fixed Russian, Ukrainian and English UI strings for the mobile top-up screens, keyed
 * mostly by English phrases and a few identifier-style keys. One static initializer fills three
 * maps once, when the class is first initialized, and the getters only return them. Every instance
 * therefore reads the same three maps. Two interface slots get no table and return null.
 */
package ua.renlalix.mobpop.ua.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * Each map is filled in its own block of puts; when a key is put twice into one map, the later
 * value wins.
 */
public class MobpopUALocale implements LocaleMaps {

    /**
     * Declared as a raw HashMap, so it is returned unchecked as Map<String, String> by getRU; only
     * String keys and values are put into it.
     */
    private static final HashMap ru=new HashMap();
    /**
     * Ukrainian table, filled by the second block of the static initializer and returned by getUA.
     */
    private static final HashMap ua=new HashMap();
    /**
     * English table, returned by getEN; most of its values repeat their key, but a few differ, so
     * callers should still look values up here.
     */
    private static final HashMap en=new HashMap();

    static{
				/**
				 * RU
				 */
        ru.put("Make a regular payment","Сделать платеж регулярным");
        // Keys are compared with String.equals, so a caller's key must match character for
        // character, including case and spacing.
        ru.put("Pay phone","Пополнить телефон");
        ru.put("Archive","Архив");
        ru.put("A week earlier","На неделю раньше");
				// The value is one string with embedded newlines, so it renders on several lines:
				// a title, a blank line, a heading, then one line per colour-coded payment status.
				ru.put("payment_archive","Архив пополнений мобильного телефона.\n" +
                "\n" +
                "Статусы платежей:\n" +
                "зелёный - успешно\n" +
                "жёлтый - обрабатывается\n" +
                "красный - забраковано");
        // This key ends with a space and its value keeps a trailing space too, so text appended
        // directly after the value stays separated.
        ru.put("Operation recharge cell phone ","Операция пополнения мобильного телефона ");
        // This key has no leading space, but the value starts with one, so looking it up with the
        // key written exactly as here yields text that already carries its own separating space.
        ru.put("was successful to the amount of "," прошла успешно на сумму ");
        ru.put("operation complete","выполнено");
        ru.put("Operation Result","Результат операции");

        ru.put("Phone number","Номер телефона");
        ru.put("Phone","Тел");
        ru.put("Recipient's phone number","Номер телефона получателя");

        // The key is used exactly as spelled; a lookup with any other spelling finds no entry.
        ru.put("Choise","Выбрать");
        ru.put("Amount of replenishment","Сумма пополнения");

        ru.put("From one hryvnia","От одной гривны");

        ru.put("From card","С карты");
        ru.put("Continue","Продолжить");
        ru.put("Phone from","Телефон из");

        ru.put("Phonebook", "Телефонной книги");
        ru.put("Payments history", "Истории пополнений");
        ru.put("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application", "Не удалось получить список контактов. Возможно у Вас стоит нестандартная оболочка контактов");


        ru.put("List of payed phones","Пополненные телефоны");

        ru.put("There is no payments","Не было ни одного платежа");

        // The Russian and Ukrainian values break into two lines with a newline, while the English
        // value for the same key is a single line.
        ru.put("Operation is not allowed in demo mode","Операция не разрешена\n" +
				"в демонстрационном режиме");

        ru.put("No card to be debited","Не указана карта для списания");
        ru.put("Invalid amount","Неверная сумма");


        ru.put("Logon password","Пароль входа");

        ru.put("Change data","Изменить данные");


				// pay_phone_1 and pay_phone_2 are identifier keys rather than phrases, holding the
				// longer instruction texts for two successive payment steps.
				ru.put("pay_phone_1","Укажите номер телефона, выберите карту для списания средств, введите сумму в грн., которая должна быть зачислена на счёт телефона.");
				ru.put("pay_phone_2","Проверьте корректность введённых данных. Для подтверждения платежа введите пароль, который использовали для входа в приложение. (Ваш статический пароль в Приват24)");
				ru.put("result","Результат предыдущей операции");

				// The two-month period is part of the text itself, so changing the period means
				// editing this string in every table.
				ru.put("No payments in the last 2 months","Нет платежей за последние 2 месяца");

        // These values name a provider and city, so unlike most entries they do not repeat or
        // translate the key's wording.
        ru.put("Payments UKRTELECOM","Укртелеком (г.Запорожье)");
        ru.put("Payments KVKRTELECOM","Укртелеком (г.Киев)");
        ru.put("Update","Обновить");








				/**
				 * UA
				 */
        ua.put("Make a regular payment","Зробити платіж регулярним");
        ua.put("Pay phone","Поповнити телефон");
        ua.put("Archive","Архів");
        ua.put("A week earlier","За тиждень ранiше");
				ua.put("payment_archive","Архів поповнень мобільного телефону.\n" +
                "\n" +
				"Статуси платежів: \n" +
                " зелений - успішно\n" +
                "жовтий - обробляється\n" +
				"червоний - забраковано");
        ua.put("Operation recharge cell phone ","Операція поповнення мобільного телефону ");
        ua.put("was successful to the amount of "," пройшла успішно на суму ");
        ua.put("operation complete","виконано");
        ua.put("Operation Result","Результат операції");

        ua.put("Phone number","Номер телефону");
        ua.put("Phone","Тел");
        ua.put("Recipient's phone number","Номер телефону отримувача");


        ua.put("Choise","Вибрати");
        ua.put("Amount of replenishment","Сума поповнення");

        ua.put("From one hryvnia","Вiд однієї гривнi");


        ua.put("From card","З картки");
        ua.put("Continue","Продовжити");
        ua.put("Phone from","Телефон з");
        ua.put("Phonebook", "Телефонної книги");
        ua.put("Payments history", "Історії поповнень");
        ua.put("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application", "Не вдалося отримати список контактів. Можливо у Вас встановлена нестандартна оболонка контактів");






        ua.put("List of payed phones","Поповнені телефони");

        ua.put("There is no payments","Не було жодного платежу");

        ua.put("Operation is not allowed in demo mode","Операцiя не дозволена\n" +
				"у демонстраційному режимі");

        ua.put("No card to be debited","Не вказана карта для списання");

        ua.put("Invalid amount","Невірна сума");



        ua.put("Logon password","Пароль входу");

        ua.put("Change data","Змінити дані");

				ua.put("pay_phone_1","Вкажіть номер телефону, виберіть карту для списання коштів, введіть суму в грн., яка повинна бути зарахована на рахунок телефону.");
				ua.put("pay_phone_2","Перевірте коректність введених даних. Для підтвердження платежу введіть пароль, який використовували для входу в програму. (Ваш статичний пароль в Приват24)");
				ua.put("result","Результат попередньої операції");

				ua.put("No payments in the last 2 months", "Немає платежів за останні 2 місяці");

        ua.put("Payments UKRTELECOM", "Укртелеком (м.Запоріжжя)");
        ua.put("Payments KVKRTELECOM", "Укртелеком (м.Київ)");

        ua.put("Update", "Оновити");


				/**
				 * EN
				 */
				en.put("Make a regular payment","Make a regular payment");
        en.put("Pay phone","Pay phone");
        en.put("Archive","Archive");
        en.put("A week earlier","A week earlier");
				en.put("payment_archive","Archive of payments mobile phone.\n" +
                "\n" +
				"Payment Status:\n" +
                "Green - successful\n" +
                "Yellow - processed\n" +
				"Red - discarded");
        en.put("Operation recharge cell phone ","Operation recharge cell phone ");
        en.put("was successful to the amount of ", " was successful to the amount of ");
        en.put("operation complete","operation complete");
        en.put("Operation Result","Operation Result");

        en.put("Phone number","Phone number");
        en.put("Phone","Phone");
        en.put("Recipient's phone number","Recipient's phone number");


        en.put("Choise","Choise");
        en.put("Amount of replenishment","Amount of replenishment");

        en.put("From one hryvnia","From one hryvnia");


        en.put("From card","From card");
        en.put("Continue","Continue");
        en.put("Phone from","Phone from");

        en.put("Phonebook", "Phonebook");
        en.put("Payments history", "Payments history");
        en.put("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application", "Unable to get a list of contacts. Perhaps you have a nonstandard contacts application");




        en.put("List of payed phones","List of payed phones");

        en.put("There is no payments","There is no payments");

        en.put("Operation is not allowed in demo mode","Operation is not allowed in demo mode");

        en.put("No card to be debited","No card to be debited");

        en.put("Invalid amount","Invalid amount");



        // The English value is shorter than the key, so this is one of the entries where the key
        // is not the displayed text.
        en.put("Logon password","Password");

        en.put("Change data","Change data");

				en.put("pay_phone_1","Enter the phone number, select a card for debit, enter the amount in UAH. which should be credited to the phone.");
				en.put("pay_phone_2","Check the correctness of the entries. For payment confirmation, type the password that you used to enter into the application. (your static password Privat24)");

				en.put("No payments in the last 2 months","No payments in the last 2 months");

        en.put("Payments UKRTELECOM","Ukrtelecom (Zaporozhye)");
        en.put("Payments KVKRTELECOM","Ukrtelecom (Kiev)");

        en.put("Update", "Update");

    }

    /**
     * Returns the shared static map itself, so any put or remove made by a caller changes the
     * table for every other caller.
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
     * No error-message table is provided; the result is null, so a caller must handle null rather
     * than an empty map.
     */
    @Override
    public Map<String, String> getErrors() {
        return null;
    }

    /**
     * Returns the same shared English map on every call; its contents are fixed by the static
     * initializer and not rebuilt here.
     */
    @Override
    public Map<String, String> getEN() {
        return en;
    }

    /**
     * No table exists for this locale slot; the method returns null in every case.
     */
    @Override
    public Map<String, String> getGE() {
        return null;
    }
}
