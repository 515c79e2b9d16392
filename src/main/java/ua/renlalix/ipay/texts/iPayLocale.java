/*
 * Builds three fixed translation tables and one error-code table once, when the class is first
 * initialized, and hands them out through the LocaleMaps getters. The English, Russian and
 * Ukrainian maps are keyed by English interface text or by server error codes. The English map
 * returns the key text itself for interface strings and a readable sentence for error codes. The
 * errs map sends each code it lists to a key that all three language maps also hold, so a code can
 * be checked in errs and then resolved through whichever language map is chosen. Nothing is
 * computed after the static block: the getters only return the shared static maps, and the GE
 * getter returns null.
 */
package ua.renlalix.ipay.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * Holds no instance state. Every instance returns the same four static maps, so creating several
 * instances adds nothing, and a change made through one getter's result is seen through every
 * instance and every later lookup.
 */
public class iPayLocale implements LocaleMaps {
	/**
	 * Russian texts, keyed by the English interface text or by error code. The field is a raw
	 * HashMap, so put would accept any object. getRU hands it out as Map<String, String>, which
	 * holds only because nothing but String pairs is ever added here.
	 */
	private static final HashMap ru = new HashMap();
	/**
	 * Ukrainian texts, filled in blocks that match the Russian and English ones and keyed by the
	 * same English strings and error codes. Like the other two language tables, it is a raw
	 * HashMap returned as Map<String, String>.
	 */
	private static final HashMap ua = new HashMap();
    /**
     * English texts. For interface strings each value equals its key, so a lookup returns the text
     * that was passed in. For error codes the value is a readable message that differs from the
     * code.
     */
    private static final HashMap en = new HashMap();
    /**
     * Error-code table, the only generically typed field. Its values are keys into the language
     * maps, not messages, so turning a code into text takes a second lookup in getEN, getRU or
     * getUA.
     */
    private static final HashMap<String, String> errs = new HashMap<String, String>();
	
	static {

        // The static block runs once, when the class is initialized and before any getter can
        // return a map. It fills every table by repeated puts. An identity entry like this one is
        // still needed, because HashMap.get returns null for a key that was never added.
        en.put("Failed to initialize audio device", "Failed to initialize audio device");
        // The key contains a newline. A caller must pass the same text, line break included, for
        // get to find it; the same words without the newline form a different key with no entry.
        en.put("Failed to read a card.\nPlease try again.", "Failed to read a card.\nPlease try again.");
        en.put("Error", "Error");
        // The trailing dots are part of the key. A lookup with "Check card" alone, or with a
        // Unicode ellipsis character, does not match this entry.
        en.put("Check card...", "Check card...");
        en.put("Contact Bank", "Contact Bank");
        en.put("Call", "Call");
        en.put("Skype", "Skype");
        en.put("Chat", "Chat");
        en.put("E-mail", "E-mail");
        en.put("Choose Email Client", "Choose Email Client");
        en.put("The device is not found", "The device is not found");
        en.put("No reader?", "No reader?");
        en.put("Manual input", "Manual input");
        en.put("Insert a reader in audio jack on your phone", "Insert a reader in audio jack on your phone");
        en.put("Order reader?", "Order reader?");
        en.put("Your phone number will be sent to service orders.", "Your phone number will be sent to service orders.");
        en.put("Confirm", "Confirm");
        en.put("Cancel", "Cancel");
        en.put("How it works", "How it works");
        en.put("To use your phone need a reader - a device that reads the cards.", "To use your phone need a reader - a device that reads the cards.");
        en.put("You can buy a reader when you click \"Order terminal\" in the main menu, as well as stores in mobile communications, the addresses where you can get in for support.", "You can buy a reader when you click \"Order terminal\" in the main menu, as well as stores in mobile communications, the addresses where you can get in for support.");
        // Whole help paragraphs are keys too. The full text, spacing and the embedded newline
        // included, must match character for character, so editing the English wording here means
        // editing the same key in the Russian and Ukrainian blocks.
        en.put("IPay allows an application to accept payment by Visa and MasterCard directly from their mobile phone.After connecting the reader and activation, you can use your mobile phone as a terminal for receiving payments.\nTo use the application on your phone must be set up Internet connection.", "IPay allows an application to accept payment by Visa and MasterCard directly from their mobile phone.After connecting the reader and activation, you can use your mobile phone as a terminal for receiving payments.\nTo use the application on your phone must be set up Internet connection.");
        en.put("Watch the presentation", "Watch the presentation");
        en.put("How to pay?", "How to pay?");
        en.put("- Connect the reader to a standard audio jack of your phone.", "- Connect the reader to a standard audio jack of your phone.");
        en.put("- Using the menu \"Receive Payment\" strong draw card through the reader.", "- Using the menu \"Receive Payment\" strong draw card through the reader.");
        en.put("Register", "Register");
        // Two instruction lines are joined by a newline into one key, so the pair is looked up and
        // translated as a single unit, not line by line.
        en.put("- Enter the phone number in international format, then enter the OTP password you received in the SMS-message.\n- To enter the application, use your static password on the system Privat24 (Privat24.ua).", "- Enter the phone number in international format, then enter the OTP password you received in the SMS-message.\n- To enter the application, use your static password on the system Privat24 (Privat24.ua).");
        en.put("Activation of the terminal", "Activation of the terminal");
        en.put("Go to \"Activate\" menu, enter the activation code printed on the instruction to the terminal.", "Go to \"Activate\" menu, enter the activation code printed on the instruction to the terminal.");
        en.put("Main menu items", "Main menu items");
        en.put("Activate service", "Activate service");
        en.put("Allows you to activate a payment terminal, choose funds transfer, as well as enter the activation code reader.", "Allows you to activate a payment terminal, choose funds transfer, as well as enter the activation code reader.");
        en.put("Allows you to accept payments with Visa and MasterCard.", "Allows you to accept payments with Visa and MasterCard.");
        en.put("View a list of transactions made earlier.", "View a list of transactions made earlier.");
        en.put("Order terminal", "Order terminal");
        en.put("Provides the ability to order the payment terminal.", "Provides the ability to order the payment terminal.");
        en.put("Terms of use", "Terms of use");
        // The fee percentages sit inside the key text. A changed rate means changing this key and
        // the matching Russian and Ukrainian keys together; a key edited in only one table leaves
        // get returning null for it in the others.
        en.put("When using a payment terminal, the money will be credited to your account or the account of Privatbank your mobile phone via LiqPay.com.\nFees:\nPayment card Privat - 1,5%\nOn the other banks cards - 2.7%.", "When using a payment terminal, the money will be credited to your account or the account of Privatbank your mobile phone via LiqPay.com.\nFees:\nPayment card Privat - 1,5%\nOn the other banks cards - 2.7%.");

        // A second group of interface strings starts here. The order of puts has no effect on
        // lookup, because a HashMap keeps no insertion order.
        en.put("I accept VISA/MasterCard", "I accept VISA/MasterCard");
        en.put("Operation is not allowed in demo mode", "Operation is not allowed in demo mode");
        en.put("Receive payment", "Receive payment");
        en.put("Configure accept payments", "Configure accept payments");
        // This key was already added two lines above. HashMap.put replaces the value for an
        // existing key, and with an identical value the map is left unchanged, holding a single
        // entry.
        en.put("Receive payment", "Receive payment");
        en.put("Payment archive", "Payment archive");
        // This key was added earlier in the first group. The repeated put with the same value
        // leaves that one entry as it was.
        en.put("How it works", "How it works");
        en.put("Order reader", "Order reader");
        en.put("Please wait...", "Please wait...");
        en.put("Error. Please try again later", "Error. Please try again later");
        en.put("Operation result", "Operation result");
        // The line break sits inside "sent to the" and "e-mail", so screens passing this key must
        // split it at exactly that point.
        en.put("Check is successfully sent to the\ne-mail", "Check is successfully sent to the\ne-mail");
        en.put("Continue", "Continue");
        en.put("operation complete", "operation complete");
        en.put("Your order is successfully issued, within an hour you will contact the operator.", "Your order is successfully issued, within an hour you will contact the operator.");
        en.put("Verification code", "Verification code");
        en.put("The code sent to you in SMS message", "The code sent to you in SMS message");
        // The number of days is only part of the key text. Nothing in this class limits which
        // transactions are listed; it only supplies the message.
        en.put("Transaction is not found in the last 7 days", "Transaction is not found in the last 7 days");
        // One-word keys like these are shared across the app. Any caller that looks up "Date" or
        // "Amount" gets the same translation, whatever screen it is on.
        en.put("Successful","Successful");
        en.put("Failed","Failed");
        en.put("Date","Date");
        en.put("State","State");
        en.put("Description","Description");
        en.put("Commission","Commission");
        en.put("Currency","Currency");
        en.put("Amount","Amount");
        en.put("Card","Card");
        en.put("The signing of payment","The signing of payment");
        en.put("Client's e-mail","Client's e-mail");
        en.put("Put your sign below","Put your sign below");
        en.put("Clear","Clear");
        en.put("Save", "Save");


        // A third group of interface strings follows. Like the others, these map to themselves in
        // English and need matching keys in the Russian and Ukrainian blocks.
        en.put("Enter activation code", "Enter activation code");
        en.put("Compensation", "Compensation");
        en.put("Login", "Login");
        en.put("Enter", "Enter");
        en.put("Phone client", "Phone client");
        en.put("Pay", "Pay");
        en.put("Phone number", "Phone number");
        en.put("Contact Privatbank", "Contact Privatbank");
        // The newline in the key splits the prompt over two lines. The Russian and Ukrainian
        // values keep a line break at the same place.
        en.put("Strongly draw card\nthrough the reader.", "Strongly draw card\nthrough the reader.");
        // "Payment for" and "carried out successfully." are two separate entries, each looked up
        // on its own. Any amount or other text shown between them is not stored in these tables.
        en.put("Payment for", "Payment for");
        en.put("carried out successfully.", "carried out successfully.");
        en.put("The ID of the payment", "The ID of the payment");
        en.put("To sign a payment", "To sign a payment");
        en.put("Back", "Back");
        en.put("The next payment", "The next payment");
        en.put("P2P payment", "P2P payment");
        en.put("Receiving payment", "Receiving payment");
        en.put("Card been read", "Card been read");
    	en.put("Exp. date","Exp. date");
    	en.put("Card of sender","Card of sender");
    	en.put("Card of recipient","Card of recipient");
    	en.put("Amount of payment","Amount of payment");
    	en.put("Payment currency","Payment currency");
    	en.put("Purpose","Purpose");
    	// Ends the card and transfer labels. These keys are indented with tabs unlike the lines
    	// around them, which has no effect on the stored strings.
    	en.put("Card number","Card number");

        // From here the keys are error codes, not display text, and the values are full English
        // messages. These are the only English entries whose value differs from the key; for
        // example, err_incorrect_otp yields "Incorrect OTP".
        en.put("err_incorrect_otp", "Incorrect OTP");
        // null_parameter, incorrect_parameter and registration_not_available_yet have messages in
        // all three language maps but no entry in errs. A check against errs does not find them,
        // although a direct language lookup does.
        en.put("null_parameter","You left empty required parameter");
        en.put("incorrect_parameter","You input incorrect parameter");
        en.put("registration_not_available_yet","Registration is not available yet");
        en.put("err_mastercard_not_allowed_in_region","Transactions using mastercard cards temporarily impossible in the region ");
        en.put("err_invalid_transaction","Since the transaction establishment tooks too long time");
        en.put("err_processing_answer","Transaction fails, the processing error");
        en.put("err_no_transactions_found","User's transactions not found");
        en.put("err_session_expired","Session has expired, you need a re-entry into the application");
        en.put("err_p24session_expired","P24 session has expired, you need a re-entry into the application");
        en.put("err_currencies_not_found","Currencies for the region does not set, the payments are not possible");
        en.put("err_incorrect_merchant_limits","Limits for the user does not set, the payments are not possible");
        en.put("err_max_transaction_amount_exceed","Maximum amount of payment exceeded");
        en.put("err_max_success_transaction_count_exceed","Successful operations per hour limit exceeded");
        en.put("err_max_failure_transaction_count_exceed","Unsuccessful operations per hour limit exceeded");
        en.put("err_daily_limit_exceed","Maximum amount of transactions per day exceeded");
        en.put("err_card_daily_pays_limit_exceed","The maximum number of payments per card per day exceeded");
        en.put("err_monthly_limit_exceed","Maximum amount of transactions per month exceeded");
        en.put("err_invalid_exchange_rates","Exchange rates in the system does not set");
        en.put("err_invalid_amount","Amount is less than 1 cent (at current exchange rates)");
        en.put("err_invalid_currency","Invalid currency");
        en.put("err_imei_already_registered","IMEI already tied to another phone number, further work with the current phone number on the device can not be possible");
        en.put("err_already_active","The user already activate the application");
        en.put("err_user_not_found","User not found");
        en.put("err_otp_expired","OTP session expired. For further work it is necessary to re-inspection OTP");
        en.put("err_invalid_password","Password is incorrect");
        en.put("err_send_otp","Error sending OTP");
        en.put("err_already_registered","The user has already registered");
        en.put("err_p24_registration_failure","User registration in P24 failed");
        en.put("err_user_registration_failure","User registration fails");
        en.put("err_null_user_info_data","It took too much time since the start of user data correction");
        en.put("err_user_compensation_params_not_found","Data recovery for users not found");
        // The Unicode escape is turned into its character when the source is read. The stored
        // value holds that single character, not the six characters of the escape.
        en.put("err_wrong_imei","\u0406mei not found in the system");
        // This is the last error code in the English block. Each of the 31 codes that errs lists
        // has a message in this group.
        en.put("err_duplicate_transaction_reference","Transaction with the ref is already registered in the system");

        // This help step is added after the error codes. Its place in the static block does not
        // matter for lookup, only that the same key is also put into the Russian and Ukrainian
        // maps.
        en.put("- Enter the payment amount and confirm the payment.", "- Enter the payment amount and confirm the payment.");

        // The Russian table starts here. It follows the English blocks in the same order and is
        // keyed by the same English strings, so a key differing by even one character from the
        // English one makes get return null for that English text.
        ru.put("Failed to initialize audio device", "Не удалось инициализировать аудиоустройство");
        ru.put("Failed to read a card.\nPlease try again.", "Не удалось считать карту.\nПожалуйста, попробуйте еще раз.");
        ru.put("Error", "Ошибка");
        ru.put("Check card...", "Проверка карты...");
        ru.put("Contact Bank", "Связаться с банком");
        ru.put("Call", "Телефон");
        // Some values repeat their key unchanged, as this one and "E-mail" below do. They still
        // need an entry, so that get returns a string and not null.
        ru.put("Skype", "Skype");
        ru.put("Chat", "Чат");
        ru.put("E-mail", "E-mail");
        ru.put("Choose Email Client", "Укажите программу для отправки");
        ru.put("The device is not found", "Устройство не найдено");
        ru.put("No reader?", "Нет ридера?");
        ru.put("Manual input", "Ручной ввод");
        ru.put("Insert a reader in audio jack on your phone", "Вставьте ридер в аудиоразъем вашего телефона");
        ru.put("Order reader?", "Заказать ридер?");
        ru.put("Your phone number will be sent to service orders.", "Номер Вашего телефона будет направлен в службу заказов.");
        ru.put("Confirm", "Подтвердить");
        ru.put("Cancel", "Отмена");
        ru.put("How it works", "Как это работает");
        // The escape in the value gives a dash character where the key has a plain hyphen. Values
        // need not mirror the punctuation of their keys; only the keys must match.
        ru.put("To use your phone need a reader - a device that reads the cards.", "Для использования приложения в Вашем телефоне необходим ридер \u2013 устройство, считывающее пластиковые карты.");
        ru.put("You can buy a reader when you click \"Order terminal\" in the main menu, as well as stores in mobile communications, the addresses where you can get in for support.", "Вы можете приобрести ридер через пункт \"Заказать терминал\" в главном меню приложения, а так же в магазинах мобильной связи, адреса которых можно получить в службе поддержки.");
        ru.put("IPay allows an application to accept payment by Visa and MasterCard directly from their mobile phone.After connecting the reader and activation, you can use your mobile phone as a terminal for receiving payments.\nTo use the application on your phone must be set up Internet connection.", "Приложение iPay позволяет принимать оплату по картам Visa и MasterCard непосредственно с мобильного телефона. После подключения ридера и активации, Вы можете использовать мобильный телефон в качестве терминала для приема платежей.\nДля работы с приложением на Вашем телефоне должно быть настроено интернет-соединение.");
        ru.put("Watch the presentation", "Смотреть презентацию");
        ru.put("How to pay?", "Как принять платеж?");
        ru.put("- Connect the reader to a standard audio jack of your phone.", "- Подключите ридер к стандартному аудиоразъему Вашего телефона.");
        ru.put("- Using the menu \"Receive Payment\" strong draw card through the reader.", "- Используя меню \"Прием платежа\" решительно проведите картой через ридер.");
        ru.put("Register", "Регистрация");
        ru.put("- Enter the phone number in international format, then enter the OTP password you received in the SMS-message.\n- To enter the application, use your static password on the system Privat24 (Privat24.ua).", "- Укажите номер телефона в международном формате, после чего введите ОТР-пароль, полученный Вами в SMS-сообщении.\n- Для входа в приложение, используйте Ваш статический пароль от системы Приват24 (Privat24.ua).");
        ru.put("Activation of the terminal", "Активация терминала");
        ru.put("Go to \"Activate\" menu, enter the activation code printed on the instruction to the terminal.", "В меню \"Активировать услугу\" введите код активации, указанный на инструкции к терминалу.");
        ru.put("Main menu items", "Пункты главного меню");
        ru.put("Activate service", "Активировать услугу");
        ru.put("Allows you to activate a payment terminal, choose funds transfer, as well as enter the activation code reader.", "Позволяет активировать платежный терминал, выбрать вариант зачисления средств, а также, ввести код активации ридера.");
        ru.put("Allows you to accept payments with Visa and MasterCard.", "Позволяет принимать платежи с карт Visa и MasterCard.");
        ru.put("View a list of transactions made earlier.", "Просмотр списка транзакций, совершенных ранее.");
        ru.put("Order terminal", "Заказать терминал");
        ru.put("Provides the ability to order the payment terminal.", "Предоставляет возможность заказа платежного терминала.");
        ru.put("Terms of use", "Условия использования");
        // The Russian fee text keeps the percentages from the key, so a change to the rates must
        // be made in the key here as well as in the value.
        ru.put("When using a payment terminal, the money will be credited to your account or the account of Privatbank your mobile phone via LiqPay.com.\nFees:\nPayment card Privat - 1,5%\nOn the other banks cards - 2.7%.", "При использовании платежного терминала, деньги будут зачислены на Ваш счет в ПриватБанке или на счет Вашего мобильного телефона через систему LiqPay.com.\nТарифы:\nПлатеж с карты ПриватБанка - 1,5%\nС карт других банков - 2,7%.");

        ru.put("I accept VISA/MasterCard", "Я принимаю VISA/MasterCard");
        // The translation adds a line break that the key does not have. Values may carry their own
        // layout; only the key side is tied to the English text.
        ru.put("Operation is not allowed in demo mode", "Операция не разрешена\nв демонстрационном режиме");
        ru.put("Receive payment", "Принять платеж");
        ru.put("Configure accept payments", "Настроить прием платежей");
        // This is a repeat of the put two lines above with the same value, so the map keeps one
        // entry for the key.
        ru.put("Receive payment", "Принять платеж");
        ru.put("Payment archive", "Архив платежей");
        ru.put("How it works", "Как это работает");
        ru.put("Order reader", "Заказать ридер");
        // The value is longer than its key. A translation's wording and length are free; the
        // screen shows whatever string the lookup returns.
        ru.put("Please wait...", "Подождите, запрос обрабатывается...");
        ru.put("Error. Please try again later", "Ошибка. Попробуйте позже");
        ru.put("Operation result", "Результат операции");
        ru.put("Check is successfully sent to the\ne-mail", "Чек успешно отправлен на\nе-мейл");
        ru.put("Continue", "Продолжить");
        ru.put("operation complete", "выполнено");
        ru.put("Your order is successfully issued, within an hour you will contact the operator.", "Ваш заказ успешно оформлен, в течение часа с вами свяжется оператор.");
        ru.put("Verification code", "Код подтверждения");
        ru.put("The code sent to you in SMS message", "Код отправлен Вам в смс сообщении");
        ru.put("Transaction is not found in the last 7 days", "Не найдено транзакций за последние 7 дней");
        ru.put("Successful", "Успешный");
        ru.put("Failed", "Неудачный");
        ru.put("Date", "Дата");
        ru.put("State", "Состояние");
        ru.put("Description", "Описание");
        ru.put("Commission", "Комиссия");
        ru.put("Currency", "Валюта");
        ru.put("Amount", "Сумма");
        ru.put("Card", "Карта");
        ru.put("The signing of payment", "Подпись платежа");
        ru.put("Client's e-mail", "E-mail клиента");
        ru.put("Put your sign below", "Поставьте подпись ниже");
        ru.put("Clear", "Очистить");
        ru.put("Save", "Сохранить");


        ru.put("Enter activation code", "Ввести код активации");
        // The Russian interface entries continue with the same keys as the third English group,
        // from the activation code prompt through the card labels.
        ru.put("Compensation", "Возмещение");
        ru.put("Login", "Логин");
        ru.put("Enter", "Войти");
        ru.put("Phone client", "Телефон клиента");
        ru.put("Pay", "Оплатить");
        ru.put("Phone number", "Номер телефона");
        ru.put("Contact Privatbank", "Связаться с ПриватБанком");
        ru.put("Strongly draw card\nthrough the reader.", "Решительно проведите картой\nчерез ридер.");
        ru.put("Payment for", "Платеж на сумму");
        ru.put("carried out successfully.", "проведен успешно.");
        ru.put("The ID of the payment", "Идентификатор платежа");
        ru.put("To sign a payment", "Подписать платеж");
        ru.put("Back", "Назад");
        ru.put("The next payment", "Следующий платеж");
        ru.put("P2P payment", "Платеж P2P");
        ru.put("Receiving payment", "Прием платежа");
        ru.put("Card been read", "Карта считана");
        ru.put("Exp. date","Действительна до");
        ru.put("Card of sender","Карта отправителя");
        ru.put("Card of recipient","Карта получателя");
        ru.put("Amount of payment","Сумма платежа");
        ru.put("Payment currency","Валюта платежа");
        ru.put("Purpose","Назначение");
        ru.put("Card number","№ карты");

        // Russian error messages follow, keyed by the same codes as in the English block. These
        // include the three codes without an errs entry.
        ru.put("err_incorrect_otp", "Неверно введен одноразовый пароль");
        ru.put("null_parameter","Вы оставили пустым обязательный параметр");
        ru.put("incorrect_parameter","Вы ввели неправильный параметр");
        ru.put("registration_not_available_yet","Регистрация пока что недоступна");
        ru.put("err_mastercard_not_allowed_in_region","Транзакции с карт mastercard в данном регионе временно невозможны");
        ru.put("err_invalid_transaction","С момента создания транзакции прошло слишком много времени");
        ru.put("err_processing_answer","Транзакция неуспешна, ошибка процессинга");
        ru.put("err_no_transactions_found","Не найдены транзакции у данного пользователя");
        ru.put("err_session_expired","Сессия истекла, необходим повторный вход в приложение");
        // Codes differ from neighbours only in a prefix or an underscore. Keys here must be copied
        // exactly, since err_p24session_expired and err_session_expired are separate entries.
        ru.put("err_p24session_expired","Сессия п24 истекла, необходим повторный вход в приложение");
        ru.put("err_currencies_not_found","Не установлены валюты для данного региона, платежи невозможны");
        ru.put("err_incorrect_merchant_limits","Не установлены лимиты для пользователя, платежи невозможны");
        ru.put("err_max_transaction_amount_exceed","Превышен максимальный размер платежа");
        ru.put("err_max_success_transaction_count_exceed","Превышен лимит успешных операций в час");
        ru.put("err_max_failure_transaction_count_exceed","Превышен лимит не успешных операций в час");
        ru.put("err_daily_limit_exceed","Превышена максимальная сумма транзакций в сутки");
        ru.put("err_card_daily_pays_limit_exceed","Превышено максимальное количество платежей по одной карте в сутки");
        ru.put("err_monthly_limit_exceed","Превышена максимальная сумма транзакций в месяц");
        ru.put("err_invalid_exchange_rates","Не установлены курсы обмена валют в системе");
        ru.put("err_invalid_amount","Сумма менее 1 цента (по текущему курсу)");
        ru.put("err_invalid_currency","Указана неверная валюта ");
        ru.put("err_imei_already_registered","IMEI уже подвязан к другому номеру телефона, дальнейшая работа с текущим номером телефона на этом устройстве невозможна");
        ru.put("err_already_active","Пользователь уже активировал приложение");
        ru.put("err_user_not_found","Пользователь не найден");
        ru.put("err_otp_expired","Истекла сессия ОТП, для дальнейшей работы необходимо повторная проверка ОТП");
        ru.put("err_invalid_password","Введен неверный пароль");
        ru.put("err_send_otp","Ошибка при отправке ОТП");
        ru.put("err_already_registered","Пользователь уже зарегистрирован");
        ru.put("err_p24_registration_failure","Регистрация пользователя в п24 не удалась");
        ru.put("err_user_registration_failure","Регистрация пользователя не удалась");
        ru.put("err_null_user_info_data","Прошло слишком много времени с момента начала исправления данных пользователя");
        ru.put("err_user_compensation_params_not_found","Не найдены данные для возмещения пользователю");
        // As in the English map, the escape here becomes one character in the stored message.
        ru.put("err_wrong_imei","\u0406mei не найден в системе");
        ru.put("err_duplicate_transaction_reference","Транзакция с таким ref уже зарегистрирована в системе");

        // This is the Russian entry for the final help step, added after the error block like its
        // English counterpart.
        ru.put("- Enter the payment amount and confirm the payment.", "- Укажите сумму платежа и подтвердите оплату.");

        // The Ukrainian table starts here, built with the same keys and in the same order as the
        // Russian one. A key missing here makes getUA().get return null for that text, while the
        // other two maps may still have it.
        ua.put("Failed to initialize audio device", "Не вдалося ініціалізувати аудіопристр");
        ua.put("Failed to read a card.\nPlease try again.", "Не вдалося прочитати карту.\nБудь-ласка, спробуйте ще раз.");
        ua.put("Error", "Помилка");
        ua.put("Check card...", "Перевірка карти...");
        ua.put("Contact Bank", "Зв'язатися з банком");
        ua.put("Call", "Телефон");
        ua.put("Skype", "Skype");
        ua.put("Chat", "Чат");
        ua.put("E-mail", "E-mail");
        ua.put("Choose Email Client", "Вкажіть програму для відправки");
        ua.put("The device is not found", "Пристрій не знайдено");
        ua.put("No reader?", "Немає рідера?");
        ua.put("Manual input", "Ручне введення");
        ua.put("Insert a reader in audio jack on your phone", "Вставте рідер в аудіороз'єм вашого телефону");
        ua.put("Order reader?", "Замовити рідер?");
        ua.put("Your phone number will be sent to service orders.", "Номер Вашого телефону буде направлений в службу замовлень.");
        ua.put("Confirm", "Підтвердити");
        ua.put("Cancel", "Скасувати");
        ua.put("How it works", "Як це працює");
        ua.put("To use your phone need a reader - a device that reads the cards.", "Для використання програми у Вашому телефоні необхідний рідер - пристрій, що зчитує пластикові карти.");
        ua.put("You can buy a reader when you click \"Order terminal\" in the main menu, as well as stores in mobile communications, the addresses where you can get in for support.", "Ви можете придбати рідер через пункт \"Замовити рідер\" в головному меню програми, а також в магазинах мобільного зв'язку, адреси яких можна отримати в службі підтримки.");
        // The Ukrainian value puts spaces around its line break, unlike the Russian one. Such
        // spacing is kept in the stored string and shown as it stands.
        ua.put("IPay allows an application to accept payment by Visa and MasterCard directly from their mobile phone.After connecting the reader and activation, you can use your mobile phone as a terminal for receiving payments.\nTo use the application on your phone must be set up Internet connection.", "iPay дозволяє приймати оплату по картках Visa і MasterCard безпосередньо з мобільного телефону. Після підключення рідера і активації, Ви можете використовувати мобільний телефон як термінал для Прийому платежів. \n Для роботи з додатком на Вашому телефоні має бути налагоджене інтернет-з'єднання.");

        ua.put("Watch the presentation", "Дивитися презентацію");
        ua.put("How to pay?", "Як прийняти платіж?");
        ua.put("- Connect the reader to a standard audio jack of your phone.", "- Підключіть рідер до стандартного аудіороз'єму Вашого телефону.");
        // The escaped quotes are literal quote characters in both key and value. Only the key must
        // match the English text; the value's spacing inside the quotes is its own.
        ua.put("- Using the menu \"Receive Payment\" strong draw card through the reader.", "- Використовуючи меню \"Прийом платежу \" рішуче проведіть карткою через рідер.");
        ua.put("Register", "Реєстрацiя");
        ua.put("- Enter the phone number in international format, then enter the OTP password you received in the SMS-message.\n- To enter the application, use your static password on the system Privat24 (Privat24.ua).", "- Укажіть номер телефону в міжнародному форматі, після чого введіть ОТР-пароль, отриманий Вами в SMS-повідомленні. \n - Для входу в додаток, використовуйте Ваш статичний пароль від системи Приват24 (Privat24.ua).");
        ua.put("Activation of the terminal", "Активація терміналу");
        ua.put("Go to \"Activate\" menu, enter the activation code printed on the instruction to the terminal.", "У меню \"Активувати послугу \" уведіть код активації, зазначений на інструкції до терміналу.");
        ua.put("Main menu items", "Пункти головного меню");
        ua.put("Activate service", "Активувати послугу");
        ua.put("Allows you to activate a payment terminal, choose funds transfer, as well as enter the activation code reader.", "Дозволяє активувати платіжний термінал, вибрати варіант зарахування коштів, а також, ввести код активації рідера.");
        ua.put("Allows you to accept payments with Visa and MasterCard.", "Дозволяє приймати платежі з карт Visa і MasterCard.");
        ua.put("View a list of transactions made earlier.", "Перегляд списку транзакцій, скоєних раніше.");
        // This key and "Order reader" below get identical Ukrainian text, while their Russian
        // values differ. In this language the two keys show the same label.
        ua.put("Order terminal", "Замовити рідер");
        ua.put("Provides the ability to order the payment terminal.", "Надає можливість замовлення платіжного термінала.");
        ua.put("Terms of use", "Умови використання");
        ua.put("When using a payment terminal, the money will be credited to your account or the account of Privatbank your mobile phone via LiqPay.com.\nFees:\nPayment card Privat - 1,5%\nOn the other banks cards - 2.7%.", "При використанні платіжного термінала, гроші будуть зараховані на Ваш рахунок в Приватбанку або на рахунок Вашого мобільного телефону через систему LiqPay.com. \nТаріфи: \nПлатеж з картки ПриватБанку - 1,5% \nС карт інших банків - 2,7%.");

        ua.put("I accept VISA/MasterCard", "Я приймаю VISA/MasterCard");
        ua.put("Operation is not allowed in demo mode", "Операцiя не дозволена\nу демонстраційному режимі");
        ua.put("Receive payment", "Прийняти платіж");
        ua.put("Configure accept payments", "Налаштувати прийом платежів");
        // This is a repeat of the put two lines above, with the same value, so the map keeps one
        // entry.
        ua.put("Receive payment", "Прийняти платіж");
        ua.put("Payment archive", "Архів платежів");
        ua.put("How it works", "Як це працює");
        ua.put("Order reader", "Замовити рідер");
        ua.put("Please wait...", "Зачекайте, запит виконується...");
        ua.put("Error. Please try again later", "Помилка. Спробуйте пізніше");
        ua.put("Operation result", "Результат операції");
        ua.put("Check is successfully sent to the\ne-mail", "Чек успішно відправлений на\nе-мейл");
        ua.put("Continue", "Продовжити");
        ua.put("operation complete", "виконано");
        ua.put("Your order is successfully issued, within an hour you will contact the operator.", "Ваше замовлення успішно оформлено, протягом години з вами зв'яжеться оператор.");
        ua.put("Verification code", "Код пiдтвердження");
        // The value's wording is independent of the Russian one; the lookup key is still the
        // English sentence.
        ua.put("The code sent to you in SMS message", "Код відправлено Вам смс повідомленні");
        ua.put("Transaction is not found in the last 7 days", "Не знайдено транзакцій за останні 7 днів");
        ua.put("Successful", "Успішний");
        ua.put("Failed", "Невдалий");
        ua.put("Date", "Дата");
        ua.put("State", "Стан");
        ua.put("Description", "Опис");
        ua.put("Commission", "Комiсія");
        ua.put("Currency", "Валюта");
        ua.put("Amount", "Сума");
        ua.put("Card", "Карта");
        ua.put("The signing of payment", "Підпис платежу");
        ua.put("Client's e-mail", "E-mail клієнта");
        ua.put("Put your sign below", "Поставте підпис нижче");
        ua.put("Clear", "Очистити");
        ua.put("Save", "Зберегти");


        ua.put("Enter activation code", "Введіть код активації");
        ua.put("Compensation", "Відшкодування");
        ua.put("Login", "Логiн");
        ua.put("Enter", "Увiйти");
        ua.put("Phone client", "Телефон клієнта");
        ua.put("Pay", "Сплатити");
        ua.put("Phone number", "Номер телефону");
        ua.put("Contact Privatbank", "Зв'язатися з ПриватБанком");
        ua.put("Strongly draw card\nthrough the reader.", "Рішуче проведіть картою \nчерез рідер.");
        ua.put("Payment for", "Платеж на сумму");
        ua.put("carried out successfully.", "проведено успішно.");
        ua.put("The ID of the payment", "Iдентифікатор платежу");
        ua.put("To sign a payment", "Підписати платіж");
        ua.put("Back", "Назад");
        ua.put("The next payment", "Наступний платіж");
        ua.put("P2P payment", "Платіж P2P");
        ua.put("Receiving payment", "Прийом платежу");
        ua.put("Card been read", "Карта зчитана");
        ua.put("Exp. date","Дійсна до");
        ua.put("Card of sender","Карта відправника");
        ua.put("Card of recipient","Карта одержувача");
        ua.put("Amount of payment","Сума платежу");
        ua.put("Payment currency","Валюта платежа");
        ua.put("Purpose","Призначення");
        ua.put("Card number","№ карти");

        // Ukrainian error messages follow, keyed by the same codes as the English and Russian
        // error blocks.
        ua.put("err_incorrect_otp", "Неправильно введено одноразовий пароль");
        ua.put("null_parameter","Ви залишили пустим обов'язковий параметр");
        ua.put("incorrect_parameter","Ви ввели неправильний параметр");
        ua.put("registration_not_available_yet","Реєстрація поки що недоступна");
        ua.put("err_mastercard_not_allowed_in_region","Транзакції з карт mastercard в даному регіоні тимчасово неможливі");
        ua.put("err_invalid_transaction","З моменту створення транзакції пройшло занадто багато часу");
        ua.put("err_processing_answer","Транзакція неуспішна, помилка процесингу");
        ua.put("err_no_transactions_found","Не знайдені транзакції у даного користувача");
        ua.put("err_session_expired","Сесія закінчилася, необхідний повторний вхід в програму");
        ua.put("err_p24session_expired","Сесія п24 минула, необхідний повторний вхід в програму");
        ua.put("err_currencies_not_found","Не встановлені валюти для даного регіону, платежі неможливі");
        ua.put("err_incorrect_merchant_limits","Не встановлені ліміти для користувача, платежі неможливі");
        ua.put("err_max_transaction_amount_exceed","Перевищено максимальний розмір платежу");
        ua.put("err_max_success_transaction_count_exceed","Перевищено ліміт успішних операцій на годину");
        ua.put("err_max_failure_transaction_count_exceed","Перевищено ліміт не успішних операцій на годину");
        ua.put("err_daily_limit_exceed","Перевищена максимальна сума транзакцій на добу");
        ua.put("err_card_daily_pays_limit_exceed","Перевищено максимальну кількість платежів по одній картці на добу");
        ua.put("err_monthly_limit_exceed","Перевищена максимальна сума транзакцій на місяць");
        ua.put("err_invalid_exchange_rates","Не встановлені курси обміну валют в системі");
        ua.put("err_invalid_amount","Сума менше 1 цента (за поточним курсом)");
        ua.put("err_invalid_currency","Указана невірна валюта");
        ua.put("err_imei_already_registered","IMEI вже підв'язані до іншого номеру телефону, подальша робота з поточним номером телефону на цьому пристрої неможлива");
        ua.put("err_already_active","Користувач вже активував програму");
        ua.put("err_user_not_found","Користувач не знайдений");
        ua.put("err_otp_expired","Минула сесія ОТП, для подальшої роботи необхідна повторна перевірка ОТП");
        ua.put("err_invalid_password","Введено невірний пароль");
        ua.put("err_send_otp","Помилка при відправці ОТП");
        ua.put("err_already_registered","Користувач вже зареєстрований");
        ua.put("err_p24_registration_failure","Реєстрація користувача в п24 не вдалася");
        ua.put("err_user_registration_failure","Реєстрація користувача не вдалася");
        ua.put("err_null_user_info_data","Минуло занадто багато часу з моменту початку виправлення даних користувача");
        ua.put("err_user_compensation_params_not_found","Не знайдені дані для відшкодування користувачеві");
        // The escape again becomes a single character in the stored value.
        ua.put("err_wrong_imei","\u0406mei не знайдений в системі");
        ua.put("err_duplicate_transaction_reference","Транзакція з таким ref вже зареєстрована в системі");

        // This is the Ukrainian entry for the last help step. It completes the three language
        // tables before errs is filled.
        ua.put("- Enter the payment amount and confirm the payment.", "- Вкажіть суму платежу і підтвердіть оплату.");


        // server error codes, each mapped to its own message key
        errs.put("err_incorrect_otp", "err_incorrect_otp");
        // This puts the same key and value as the line just above. The second put changes nothing
        // and errs holds one entry for the code.
        errs.put("err_incorrect_otp", "err_incorrect_otp");
        // Each value in errs equals its key. errs therefore acts as a check of which codes are
        // known, and the value found is itself the key to look up in getEN, getRU or getUA. Every
        // key here starts with err_.
        errs.put("err_imei_already_registered", "err_imei_already_registered");
        errs.put("err_already_active", "err_already_active");
        errs.put("err_user_not_found", "err_user_not_found");
        errs.put("err_otp_expired", "err_otp_expired");
        errs.put("err_invalid_password", "err_invalid_password");
        errs.put("err_send_otp", "err_send_otp");
        errs.put("err_already_registered", "err_already_registered");
        errs.put("err_p24_registration_failure", "err_p24_registration_failure");
        errs.put("err_user_registration_failure", "err_user_registration_failure");
        errs.put("err_null_user_info_data", "err_null_user_info_data");
        errs.put("err_user_compensation_params_not_found", "err_user_compensation_params_not_found");
        errs.put("err_wrong_imei", "err_wrong_imei");
        errs.put("err_duplicate_transaction_reference", "err_duplicate_transaction_reference");
        // From here the codes are listed in a different order than in the language maps. Order has
        // no effect in a HashMap; what matters is that each code here also appears as a key in all
        // three language maps.
        errs.put("err_mastercard_not_allowed_in_region", "err_mastercard_not_allowed_in_region");
        errs.put("err_invalid_transaction", "err_invalid_transaction");
        errs.put("err_processing_answer", "err_processing_answer");
        errs.put("err_no_transactions_found", "err_no_transactions_found");
        errs.put("err_session_expired", "err_session_expired");
        errs.put("err_p24session_expired", "err_p24session_expired");
        errs.put("err_currencies_not_found", "err_currencies_not_found");
        errs.put("err_incorrect_merchant_limits", "err_incorrect_merchant_limits");
        errs.put("err_max_transaction_amount_exceed", "err_max_transaction_amount_exceed");
        errs.put("err_max_success_transaction_count_exceed", "err_max_success_transaction_count_exceed");
        errs.put("err_max_failure_transaction_count_exceed", "err_max_failure_transaction_count_exceed");
        // The limit codes are separate keys for day, card-per-day and month. A server code for a
        // new limit needs its own entry here as well as messages in each language table.
        errs.put("err_daily_limit_exceed", "err_daily_limit_exceed");
        errs.put("err_card_daily_pays_limit_exceed", "err_card_daily_pays_limit_exceed");
        errs.put("err_monthly_limit_exceed", "err_monthly_limit_exceed");
        errs.put("err_invalid_exchange_rates", "err_invalid_exchange_rates");
        errs.put("err_invalid_amount", "err_invalid_amount");
        // This is the last code. A new server code needs an entry here and a message under the
        // same key in the English, Russian and Ukrainian maps; otherwise get on a language map
        // with that code returns null.
        errs.put("err_invalid_currency", "err_invalid_currency");


    }

	/**
	 * Returns the live static Russian map, not a copy. A put or remove by any caller changes the
	 * table for every instance and every later lookup.
	 */
	@Override
	public Map<String, String> getRU() {
		return ru;
	}

	/**
	 * Returns the live static Ukrainian map, not a copy. The same sharing applies as for getRU.
	 */
	@Override
	public Map<String, String> getUA() {
		return ua;
	}

    /**
     * Returns errs itself. Its values are keys, not display messages, so a caller needs a second
     * lookup in one of the language maps to get text.
     */
    @Override
    public Map<String, String> getErrors() {
        return errs;
    }

    /**
     * Returns the live English map. For interface keys the result equals the key that was passed
     * in; for error codes it is the English message.
     */
    @Override
    public Map<String, String> getEN() {
        return en;
    }

    /**
     * Returns null rather than a map, since no table for this locale is built in the static block.
     * A caller that picks this locale must check for null before calling get on the result.
     */
    @Override
    public Map<String, String> getGE() {
        return null;
    }
}
