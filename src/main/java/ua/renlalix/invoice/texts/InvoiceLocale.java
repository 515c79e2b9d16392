/*
 * Holds the invoice screens' user-interface text in Russian, Ukrainian and English. Each language
 * has its own static map, keyed by an English phrase or a short identifier, and the LocaleMaps
 * getters expose those maps. The static initializer fills the maps once when the class is loaded,
 * so every instance shares the same data, and each getter returns the map object itself rather
 * than a copy. A caller looks up text by exact key in the map for the chosen language. When a key
 * is put more than once, the value from the last put in the block is the one that remains.
 */
package ua.renlalix.invoice.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * No instance fields exist, so any number of instances read the same four maps, and creating one
 * costs nothing beyond the first class load.
 */
public class InvoiceLocale implements LocaleMaps {
    /**
     * Russian table. A lookup must match the key exactly, including spaces, punctuation and
     * embedded "\n", because HashMap compares keys with String.equals.
     */
    private final static Map<String, String> trans_ru = new HashMap<String, String>();
    /**
     * Ukrainian table, keyed by the same strings as the Russian one.
     */
    private final static Map<String, String> trans_ua = new HashMap<String, String>();
    /**
     * English table. Its values are not always equal to their keys, so English display text has to
     * be read from here too.
     */
    private final static Map<String, String> trans_en = new HashMap<String, String>();
    /**
     * The static block never adds an entry here, so this map stays empty unless a caller fills it
     * through getErrors.
     */
    private final static Map<String, String> errors = new HashMap<String, String>();

    static {
        // First put for the viewfinder hint. The same key is put again near the end of the block
        // with "QR-код"/"QR-code", and HashMap.put replaces the value, so callers only ever see
        // those later texts.
        trans_ru.put("Place a barcode inside the viewfinder rectangle to scan it.",
                "Чтобы сканировать QR код, поместите его в середину поискового прямоугольника.");

        trans_ua.put("Place a barcode inside the viewfinder rectangle to scan it.",
                "Щоб сканувати QR код, помістіть його всередину пошукового прямокутника.");
        trans_en.put("Place a barcode inside the viewfinder rectangle to scan it.",
                "Place a QR code inside the viewfinder rectangle to scan it.");

        // The key contains a line break followed by a space, and "Please." with a period. A lookup
        // has to reproduce that text character for character, or get returns null.
        trans_ru.put("Error while sending invoice.\n Please. try later",
                "При отправке счета возникла ошибка.\n Пожалуйста, попробуйте позже");

        trans_ua.put("Error while sending invoice.\n Please. try later",
                "При відправці рахунки виникла помилка.\n Будь ласка, спробуйте пізніше");

        trans_en.put("Error while sending invoice.\n Please. try later",
                "Error while sending invoice.\n Please. try later");

        trans_ru.put("Invalid amount",
                "Сумма некорректна");
        trans_ua.put("Invalid amount",
                "Сума некоректна");
        trans_en.put("Invalid amount", "Invalid amount");

        // The order of puts across different maps does not matter. Only repeated puts of one key
        // into the same map decide which value survives.
        trans_ru.put("Not allowed by your phone model",
                "Ваша модель телефона не поддерживает выбор из справочника контактов.");
        trans_en.put("Not allowed by your phone model", "Not allowed by your phone model");
        trans_ua.put("Not allowed by your phone model",
                "Ваша модель телефону не підтримує вибір з довідника контактів.");

        // Start of the Russian screen labels. Several keys share a value: "Invoices" and "Send
        // invoice" both give "Выставить счет".
        trans_ru.put("Coming soon",
                "Опция в разработке");
        trans_ru.put("Invoices",
                "Выставить счет");

        trans_ru.put("Invoices archive",
                "Архив счетов");

        trans_ru.put("Send invoice",
                "Выставить счет");

        trans_ru.put("Sum",
                "Сумма");
        trans_ru.put("Choose",
                "Выбрать");

        trans_ru.put("Invoice",
                "Счет");
        trans_ru.put("Invoice amount",
                "Сумма счета");
        // This tab value does not last. A later put of the same key stores the +38 format hint, so
        // after class load a Russian lookup returns "В формате +38(xxx)xxx xx xx".
        trans_ru.put("Recipient's phone number",
                "\t");

        trans_ru.put("Phone number",
                "Номер телефона");

        trans_ru.put("List of invoices",
                "Предыдущие счета");

        trans_ru.put("There is no invoices",
                "Нет сохраненных счетов");

        trans_ru.put("Invoice comment",
                "Описание счета");

        trans_ru.put("To card",
                "На карту");

        trans_ru.put("Invoice note",
                "Примечание счета");

        trans_ru.put("Card to receive funds",
                "Карта для получения средств");

        trans_ru.put("Enter comment",
                "Введите описание");

        trans_ru.put("Operation result",
                "Результат операции");

        trans_ru.put("Invoice has been sent successfully.\n After payment, you'll find it in the archive.",
                "Счет успешно отправлен.\n После оплаты счета Вы сможете найти его в архиве.");


        // "HelpInvoce" and "HelpInvoceArch" are identifiers rather than readable source text. The
        // key itself says nothing usable if a lookup misses, and the values are multi-line help
        // built with "\n".
        trans_ru.put("HelpInvoce", "Для отправки нового счета заполните необходимые поля и нажмите кнопку " +
                "\"Отправить счет\".");


        // The adjacent literals are joined at compile time into one constant. Its line breaks come
        // only from the "\n" escapes, not from the source layout.
        trans_ru.put("HelpInvoceArch", "Архив Ваших счетов.\n" +
                "Статусы:\n" +
                "зеленый -успешно, \n" +
                "желтый - ожидание, \n" +
                "красный - забракован");


        trans_ru.put("Code time expired. Please, try scanning again",
                "Время жизни кода истекло. Пожалуйста, повторите сканирование");

        //ua
        trans_ua.put("Coming soon",
                "Опція в розробці");
        // The Ukrainian block repeats the Russian keys, except "Recipient's phone number", which
        // gets its Ukrainian value only from the put further down.
        trans_ua.put("Invoices",
                "Виставити рахунок");

        trans_ua.put("Invoices archive",
                "Архів рахунків");

        trans_ua.put("Send invoice",
                "Виставити рахунок");

        trans_ua.put("Sum",
                "Сума");
        trans_ua.put("Choose",
                "Вибрати");

        trans_ua.put("Invoice",
                "Рахунок");
        trans_ua.put("Invoice amount",
                "Сума рахунку");

        trans_ua.put("Phone number",
                "Номер телефону");

        trans_ua.put("List of invoices",
                "Попередні рахунки");

        trans_ua.put("There is no invoices",
                "Немає збережених рахунків");

        trans_ua.put("Invoice comment",
                "Опис рахунка");

        trans_ua.put("To card",
                "На карту");

        trans_ua.put("Invoice note",
                "Примітка рахунка");

        trans_ua.put("Card to receive funds",
                "Карта для отримання коштів");

        trans_ua.put("Enter comment",
                "Введіть опис");

        trans_ua.put("Operation result",
                "Результат операції");

        // The Ukrainian value has no space after "\n", while the Russian one does. That difference
        // affects only how the text is shown, not the lookup.
        trans_ua.put("Invoice has been sent successfully.\n After payment, you'll find it in the archive.",
                "Рахунок успішно відправлено.\n" +
                        "Після оплати рахунку Ви зможете знайти його в архіві.");

        trans_ua.put("HelpInvoce", "Для відправки нового рахунку заповніть необхідні поля та натисніть кнопку " +
                "\"Відправити рахунок\".");

        trans_ua.put("HelpInvoceArch", "Архів Ваших рахунків. \n" +
                "Статуси: \n" +
                "зелений-успішно, \n" +
                "жовтий - очікування, \n" +
                "червоний - забракований ");


        trans_ua.put("Code time expired. Please, try scanning again",
                "Час життя коду вичерпано. Будь-ласка, повторіть сканування");
        //en
        trans_en.put("Coming soon",
                "Coming soon");
        // The English "Invoices" maps to "Send invoice", not to its own key, so code cannot assume
        // an English lookup returns the key unchanged.
        trans_en.put("Invoices",
                "Send invoice");

        trans_en.put("Invoices archive",
                "Invoices archive");

        trans_en.put("Send invoice",
                "Send invoice");

        trans_en.put("Sum",
                "Sum");
        trans_en.put("Choose",
                "Choose");

        trans_en.put("Invoice",
                "Invoice");
        trans_en.put("Invoice amount",
                "Invoice amount");

        trans_en.put("Phone number",
                "Phone number");

        trans_en.put("List of invoices",
                "List of invoices");

        trans_en.put("There is no invoices",
                "There is no invoices");

        trans_en.put("Invoice comment",
                "Invoice comment");

        trans_en.put("To card",
                "To card");

        trans_en.put("Invoice note",
                "Invoice note");

        trans_en.put("Card to receive funds",
                "Card to receive funds");

        trans_en.put("Enter comment",
                "Enter comment");

        trans_en.put("Operation result",
                "Operation result");

        trans_en.put("Invoice has been sent successfully.\n After payment, you'll find it in the archive.",
                "Invoice has been sent successfully.\n After payment, you'll find it in the archive.");

        trans_en.put("HelpInvoce", "To send a new invoice please fill in the required fields and click " +
                "\"Send invoice\".");

        trans_en.put("HelpInvoceArch", "Your invoices archive.\n" +
                " Status: \n" +
                "green-successful, \n" +
                "yellow - pending \n" +
                "red - discarded.");

        trans_en.put("Code time expired. Please, try scanning again",
                "Code time expired. Please, try scanning again");


        /*Invoices Archive*/
        /*RU*/
        trans_ru.put("Invoices archive",
                "Архив счетов");
        trans_ru.put("Archive is empty",
                "Архив пуст");
        trans_ru.put("Phone: ",
                "Тел.: ");
        // " uah." and "Phone: " keep a leading or trailing space in both key and value. A lookup
        // must include that space, and the value can be joined straight to a number.
        trans_ru.put(" uah.",
                " грн.");
        trans_ru.put("Received",
                "Получен");
        trans_ru.put("Waiting",
                "Ожидание");

        /*UA*/
        trans_ua.put("Invoices archive",
                "Архів рахунків");
        trans_ua.put("Archive is empty",
                "Архів порожній");
        trans_ua.put("Phone: ",
                "Тел.: ");
        trans_ua.put(" uah.",
                " грн.");
        trans_ua.put("Received",
                "Одержаний");
        trans_ua.put("Waiting",
                "Очікування");

        /*En*/
        trans_en.put("Invoices archive",
                "Invoices archive");
        trans_en.put("Archive is empty",
                "Archive is empty");
        trans_en.put("Phone: ",
                "Phone: ");
        trans_en.put(" uah.",
                " uah.");
        trans_en.put("Received",
                "Received");
        trans_en.put("Waiting",
                "Waiting");


        // Despite "one" in the key, the UAH values say 0.1, while the RUB values below say 1. The
        // key works only as an identifier, and the value is what the user sees.
        trans_en.put("From one UAH", "From 0.1 UAH");
        trans_ru.put("From one UAH", "От 0.1 грн.");
        trans_ua.put("From one UAH", "Від 0.1 грн.");

        trans_en.put("From one RUB", "From 1 RUB");
        trans_ru.put("From one RUB", "От 1 руб.");
        trans_ua.put("From one RUB", "Від 1 руб.");

        // These are the final values of this key in all three maps. For Russian they replace the
        // earlier tab value.
        trans_ua.put("Recipient's phone number", "У форматi +38(xxx)xxx xx xx");
        trans_en.put("Recipient's phone number", "In format +38(xxx)xxx xx xx");
        trans_ru.put("Recipient's phone number", "В формате +38(xxx)xxx xx xx");

        // The trailing "R" makes this a separate key that yields the +7 format instead of +38.
        // Choosing between the two is left to the caller.
        trans_ua.put("Recipient's phone numberR", "У форматi +7(xxx)xxx xx xx");
        trans_en.put("Recipient's phone numberR", "In format +7(xxx)xxx xx xx");
        trans_ru.put("Recipient's phone numberR", "В формате +7(xxx)xxx xx xx");

        trans_ru.put("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application",
                "Не удалось получить список контактов. Возможно у Вас стоит нестандартная оболочка контактов");
        trans_ua.put("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application",
                "Не вдалося отримати список контактів. Можливо у Вас коштує нестандартна оболонка контактів");
        trans_en.put("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application",
                "Unable to get a list of contacts. Perhaps you have a nonstandard contacts application");


        trans_ru.put("Receive invoice",
                "Получить счет");
        trans_ua.put("Receive invoice",
                "Отримати рахунок");
        trans_en.put("Receive invoice",
                "Receive invoice");

        trans_ru.put("Get number",
                "Получить номер");
        trans_ua.put("Get number",
                "Отримати номер");
        trans_en.put("Get number",
                "Get number");


        trans_ru.put("From contacts",
                "Из контактов");
        trans_ua.put("From contacts",
                "З контактів");
        trans_en.put("From contacts",
                "From contacts");
        trans_ru.put("Scan QR code",
                "Сканировать QR код");
        trans_ua.put("Scan QR code",
                "Сканувати QR код");
        trans_en.put("Scan QR code",
                "Scan QR code");

        // "Send" and "Send invoice menu" are distinct keys with similar values. Each button or
        // menu item must use its own key to get its own wording.
        trans_ru.put("Send",
                "Отправить счет");
        trans_ua.put("Send",
                "Надіслати рахунок");
        trans_en.put("Send",
                "Send invoice");


        trans_ru.put("Send invoice menu",
                "Выставить счет");
        trans_ua.put("Send invoice menu",
                "Виставити рахунок");
        trans_en.put("Send invoice menu",
                "Send invoice");

        trans_ru.put("Uncontact",
                "Беcконтакт");
        trans_ua.put("Uncontact",
                "Безконтакт");
        trans_en.put("Uncontact",
                "Uncontact");


        trans_ru.put("Scan",
                "Сканировать");

        trans_ua.put("Scan",
                "Сканувати");
        trans_en.put("Scan",
                "Scan");


        trans_ru.put("Wait",
                "Ожидайте");

        trans_ua.put("Wait",
                "Зачекайте");

        trans_en.put("Wait",
                "Wait");


        trans_ru.put("Update",
                "Обновить");

        trans_ua.put("Update",
                "Оновити");

        trans_en.put("Update",
                "Update");
        // The English value names the Scan button although the key mentions Continue. Callers
        // still have to pass the key text verbatim.
        trans_ru.put("To send new invoice, you need to press Continue button, and scan receivers QR code, or input it manually",
                "Для отправки нового счета Вам необходимо нажать кнопку \"Сканировать\", и получить QR код получателя.");

        trans_ua.put("To send new invoice, you need to press Continue button, and scan receivers QR code, or input it manually",
                "Для відправки нового рахунку Вам необхідно натиснути кнопку \"Сканувати \", і отримати QR код одержувача.");

        trans_en.put("To send new invoice, you need to press Continue button, and scan receivers QR code, or input it manually",
                "To send new invoice, you need to press Scan button, and scan receivers QR code.");

        // These puts replace the hyphen-free viewfinder texts stored at the top of the block.
        trans_ru.put("Place a barcode inside the viewfinder rectangle to scan it.",
                "Чтобы сканировать QR-код, поместите его в середину поискового прямоугольника.");

        trans_ua.put("Place a barcode inside the viewfinder rectangle to scan it.",
                "Щоб сканувати QR-код, помістіть його всередину пошукового прямокутника.");

        trans_en.put("Place a barcode inside the viewfinder rectangle to scan it.",
                "Place a QR-code inside the viewfinder rectangle to scan it.");


        // These values end with a period, but the puts of "Operation complete" further down store
        // text without it. Those later puts win, so English returns "Operation complete".
        trans_ru.put("Operation complete",
                "Операция выполнена успешно.");
        trans_ua.put("Operation complete",
                "Операція виконана успішно.");
        trans_en.put("Operation complete",
                "Operation complete.");

        // The key says "try again", while the Russian and Ukrainian values say "try later". The
        // English value says both.
        trans_ru.put("Error, try again",
                "Ошибка, попробуйте позже.");
        trans_ua.put("Error, try again",
                "Помилка, спробуйте пізніше.");
        trans_en.put("Error, try again",
                "Error, please, try again later.");

        trans_ru.put("Auth",
                "Вам необходимо авторизироваться.");
        trans_ua.put("Auth",
                "Вам необхідно авторизуватися.");
        trans_en.put("Auth",
                "You need to log in.");

        // A yes/no style prompt. The "Yes" and "No" keys below supply the answer labels in each
        // language.
        trans_ua.put("Are you going to enter to the Privat24 in the browser?",
                "Бажаєте здійснити вхід в Приват24 у браузері?");

        trans_ru.put("Are you going to enter to the Privat24 in the browser?",
                "Хотите осуществить вход в Приват24 в браузере?");

        trans_en.put("Are you going to enter to the Privat24 in the browser?",
                 "Are you going to enter to the Privat24 in the browser?");


        // "You confirm " keeps its trailing space in every language. For example, "You confirm " +
        // "a payment for " + "100" in English gives "You confirm a payment for the 100".
        trans_ua.put("You confirm ",
                "Ви підтверджуєте ");

        trans_ru.put("You confirm ",
                "Вы подтверждаете ");

        trans_en.put("You confirm ",
                "You confirm ");

        trans_ua.put("a payment for ",
                "один платіж на суму ");
        trans_ru.put("a payment for ",
                "один платеж на сумму ");
        trans_en.put("a payment for ",
                "a payment for the ");


        // " payments_a for " and " payments for " give the same English text but different Russian
        // and Ukrainian word forms ("платежа" versus "платежей"/"платежів"). Which key applies is
        // decided by the caller.
        trans_ua.put(" payments_a for ",
                " платежа на суму ");
        trans_ru.put(" payments_a for ",
                " платежа на сумму ");
        trans_en.put(" payments_a for ",
                " payments for the ");

        trans_ua.put(" payments for ",
                " платежів на суму ");
        trans_ru.put(" payments for ",
                " платежей на сумму ");
        trans_en.put(" payments for ",
                " payments for the ");


        // The key ends in "?" but none of the values do. The displayed question therefore has no
        // question mark unless the caller adds one.
        trans_ua.put("You confirm a payment?",
                "Ви підтверджуєте платіж");
        trans_ru.put("You confirm a payment?",
                "Вы подтверждаете платеж");
        trans_en.put("You confirm a payment?",
                "You confirm a payment");

        trans_ua.put("Confirm ATM authorization",
                "Підтвердіть авторизацію в банкоматі");
        trans_ru.put("Confirm ATM authorization",
                "Подтвердите авторизацию в банкомате");
        trans_en.put("Confirm ATM authorization",
                "Confirm ATM authorization");

        // Second put of "Operation complete". It overwrites the period-terminated values stored a
        // few entries earlier in all three maps.
        trans_ua.put("Operation complete",
                "Операція виконана успішно");
        trans_ru.put("Operation complete",
                "Операция выполнена успешно");
        trans_en.put("Operation complete",
                "Operation complete");


        trans_ua.put("Operation fail",
                "Помилка при виконанні операції");
        trans_ru.put("Operation fail",
                "Ошибка при выполнении операции");
        trans_en.put("Operation fail",
                "Operation fail");

        // First put of "Please wait...". The repeat below replaces it, so Russian lookups return
        // "Пожалуйста. подождите..." and Ukrainian ones "Будь ласка, зачекайте ...".
        trans_ua.put("Please wait...",
                "Зачекайте...");
        trans_ru.put("Please wait...",
                "Подождите...");
        trans_en.put("Please wait...",
                "Please wait...");

        trans_ua.put("Yes",
                "Так");
        trans_ru.put("Yes",
                "Да");
        trans_en.put("Yes",
                "Yes");

        trans_ua.put("No",
                "Ні");
        trans_ru.put("No",
                "Нет");
        trans_en.put("No",
                "No");

        // The final "Please wait..." values. English stays the same in both puts.
        trans_ua.put("Please wait...",
                "Будь ласка, зачекайте ...");
        trans_ru.put("Please wait...",
                "Пожалуйста. подождите...");
        trans_en.put("Please wait...",
                "Please wait...");

        // "invoice_n" is an identifier key whose values are the plural word for invoices in each
        // language.
        trans_ua.put("invoice_n",
                "Рахунки");
        trans_ru.put("invoice_n",
                "Счета");
        trans_en.put("invoice_n",
                "Invoices");

        // The last group in the block. Once the initializer ends, the maps hold every entry above,
        // before any getter can run.
        trans_ua.put("This function is not implemented for your bank",
                "Ця функція для Вашого банку не реалізована");
        trans_ru.put("This function is not implemented for your bank",
                "Данная функция для Вашего банка не реализована");
        trans_en.put("This function is not implemented for your bank",
                "This function is not implemented for your bank");

    }


    /**
     * Returns the shared static map itself. An entry added or removed through it changes what
     * every instance and every caller sees.
     */
    @Override
    public Map<String, String> getRU() {
        return trans_ru;
    }

    /**
     * Same sharing as getRU, for the Ukrainian map.
     */
    @Override
    public Map<String, String> getUA() {
        return trans_ua;
    }

    /**
     * Same sharing as getRU, for the English map.
     */
    @Override
    public Map<String, String> getEN() {
        return trans_en;
    }

    /**
     * Returns errors, which this class never fills, so get returns null for any key unless a
     * caller has put entries into it.
     */
    @Override
    public Map<String, String> getErrors() {
        return errors;
    }

    /**
     * Returns null rather than an empty map. A caller must check for null before calling get, or a
     * NullPointerException follows.
     */
    @Override
    public Map<String, String> getGE() {
        return null;
    }



}
