/*
 * Holds fixed translation tables for the settings and mobile-banking screens in Russian, Ukrainian
 * and English. Each table maps a lookup key to display text; a key is usually an English phrase,
 * and a few are short identifiers such as "settings_info". The three static maps are filled once
 * by the static initializer when the class is initialized, before any getter can run. Each getter
 * then returns the same shared map to every instance and caller. getErrors and getGE return null
 * instead of a table.
 */
package ua.renlalix.settings.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * Instances carry no state of their own, so any number of them read and expose the same three
 * class-level maps.
 */
public class SettingsLocale implements LocaleMaps {

	 /**
	  * Raw Map types are used here, and the getters convert them to Map<String, String> without a
	  * check. This holds only because the static block puts nothing but String keys and String
	  * values. Any non-String entry added later would surface as a ClassCastException at the
	  * caller's side.
	  */
	 private static final Map trans_ru = new HashMap();
	 /**
	  * The Ukrainian table uses the same keys as the Russian and English ones. It is the only map
	  * with the "UA" getter, so a key missing here yields null from a lookup even when the other
	  * languages have it.
	  */
	 private static final Map trans_ua = new HashMap();
	 /**
	  * Most English entries map a key to itself. A lookup in this map can therefore stand in for
	  * the key text, except where the value was deliberately reworded.
	  */
	 private static final Map trans_en = new HashMap();
	 
	 
	 @Override
	public Map<String, String> getRU() {
		// Returns the live static map rather than a copy. A put or remove by any caller changes
		// the Russian texts for every other user of this class for the rest of the run.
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
		// Returns null rather than an empty map. A caller must test for null before calling get or
		// iterating, or it will throw a NullPointerException.
		return null;
	}
	 
	 @Override
	public Map<String, String> getGE() {
		// Also returns null, so this getter needs the same null check as getErrors.
		return null;
	}

	 static{
		 //translations into russian
		 trans_ru.put("Operation Result","Результат операции");
		 // These puts run exactly once, inside the static initializer. HashMap.put replaces an
		 // existing value, so if a key appeared twice in one map, the later put would silently
		 // win.
		 trans_ru.put("operation complete","выполнено");
		 trans_ru.put("Settings and info","Настройки и информация");
		 trans_ru.put("Application settings","Настройки приложения");
		 trans_ru.put("SMS-commands MobileBanking","SMS-команды MobileBanking");
		 trans_ru.put("Mobile banking","Мобильный банкинг");
		 // The Russian map has this key but not the two-line "SMS should be sent to 10060..." key
		 // that the Ukrainian and English maps carry. Looking that second key up in Russian
		 // returns null.
		 trans_ru.put("To obtain the service send an SMS-message to number 10060.","Для получения услуги отправьте SMS-сообщение на номер 10060.");
		 // The leading space and dash are part of the key and of the value. A lookup must pass the
		 // exact string, including " - ", or it returns null.
		 trans_ru.put(" - the last four numbers of your credit card number."," - четыре последние цифры номера Вашей пластиковой карты.");
		 // The Russian value is wider than the English key: it says the amount is for a card or
		 // phone top-up. The key still has to stay exactly " - amount." for the lookup to match.
		 trans_ru.put(" - amount."," - сумма пополнения карты / телефона.");
		 trans_ru.put(" - cell-phone number."," - номер мобильного телефона.");
		 trans_ru.put(" - operation currency."," - валюта платежа.");
		 trans_ru.put(" - destination card number."," - номер карты получателя.");
		 trans_ru.put("View balance of card","Запрос баланса по карте");
		 trans_ru.put("Enable sms-notification service","Включить услугу sms-информирования");
		 trans_ru.put("Disable sms-notification service","Отключить услугу sms-информирования");
		 // An identifier key maps to a full instruction sentence, not to itself. Callers must use
		 // the identifier exactly, and the English map cannot be used to echo it back.
		 trans_ru.put("settings_info","Выберите операцию: изменить настройки приложения, просмотреть команды мобильного банкинга.");
		 trans_ru.put("sms_mobile_bank","Перечень команд мобильного банкинга.");
		 trans_ru.put("Block card","Заблокировать карту");
		 trans_ru.put("Unblock card","Разблокировать карту");
		 trans_ru.put("Get list of commands","Получение полного списка команд");


		 // The key text includes the amount "35 UAH". Editing the amount in the key without
		 // changing every caller's literal would break the lookup in all three maps.
		 trans_ru.put("Top-up your phone by amount 35 UAH","Пополнение своего телефона на свободную сумму (35 грн.)");
		 trans_ru.put("Top-up any phone by amount 35 UAH","Пополнение чужого телефона на свободную сумму (35 грн.)");
		 trans_ru.put("Buy a 5$ Skype voucher","Покупка ваучеров Skype номиналом 5$");
		 trans_ru.put("Buy a 25$ Skype voucher","Покупка ваучеров Skype номиналом 25$");
		 trans_ru.put("Money transfer to another card by amount 35 UAH","Перевод средств на другую карту (35 грн.)");
		 trans_ru.put("Save","Сохранить");
		 trans_ru.put("Interface language","Язык интерфейса");
		 trans_ru.put("Server","Сервер");
		 trans_ru.put("Settings","Настройки");
		 trans_ru.put("Real server","Боевой");
		 trans_ru.put("Test server","Тестовый");
		 trans_ru.put("New test server","Новый тестовый");
		 trans_ru.put("Noise reduction microphone","Подавление шума микрофона");

		 // This is a second identifier key, distinct from the capitalised "Settings" label above.
		 // Keys are case-sensitive, so the two never collide.
		 trans_ru.put("settings","Для смены текущих настроек приложения установите новое значение и сохраните результат");
		 // The key and value both end with a colon and a space. Text appended after the looked-up
		 // value is therefore separated by the space that is already there.
		 trans_ru.put("Current program version: ","Текущая версия программы: ");


		 trans_ru.put("Attached cards","Привязанные карты");
		 trans_ru.put("Attach a new card","Привязать новую карту");
		 trans_ru.put("Attach card","Привязать карту");
		 trans_ru.put("Wrong month field value","Неправильное значение в поле ввода месяца");
		 trans_ru.put("Expiry Date","Срок действия");
		 // The sample value "0312" stays the same in every language. Only the MM/YY field letters
		 // are localized, which keeps the input format identical whatever the language.
		 trans_ru.put("Input format: MMYY, eg 0312","Формат ввода: MMГГ, например: 0312");
		 trans_ru.put("The three-digit code located on back of card","Трехзначный код, находится на обратной стороне карты");
		 // DD and YY are bare field-label keys. Each language maps them to its own day and year
		 // letters.
		 trans_ru.put("DD","ДД");
		 trans_ru.put("YY","ГГ");
		 trans_ru.put("Card number","№ карты");
		 trans_ru.put("Card name","Наименование карты");
		 trans_ru.put("Change card's data","Изменить данные карты");
		 trans_ru.put("Remove card","Удалить карту");
		 trans_ru.put("Logon password","Пароль входа");

		 trans_ru.put("Loading of the information.","Загрузка информации");
		 trans_ru.put("Loading. Please wait...","Загрузка. Пожалуйста, подождите...");
		 trans_ru.put("Useful Applications","Полезные приложения");
		 trans_ru.put("How it works?","Как это работает?");

		 trans_ru.put("Background contactless payment service","Фоновый сервис бесконтактных оплат");

		 //translations into ukrainian
		 //преводы на украинскую
		 trans_ua.put("Operation Result","Результат операції");
		 // The Ukrainian puts repeat the Russian key set but in a slightly different order. Order
		 // has no effect because a HashMap keeps no insertion order.
		 trans_ua.put("operation complete","виконано");
		 trans_ua.put("Settings and info","Установки та інформація");
		 trans_ua.put("Application settings","Установки програми");
		 trans_ua.put("To obtain the service send an SMS-message to number 10060.","Для отримання послуги відправте SMS-повідомлення на номер 10060.");

		 trans_ua.put("SMS-commands MobileBanking","SMS-команди MobileBanking");
		 trans_ua.put("Mobile banking","Мобільний банкінг");
		 // This key contains an embedded newline, so a caller must pass the same "\n" to find it.
		 // It exists in this map and the English one only.
		 trans_ua.put("SMS should be sent to 10060.\nTexts shouldn't have spaces.","SMS на номер 10060.\nТекст без пробілів.");
		 trans_ua.put(" - the last four numbers of your credit card number."," - чотири останні цифри номера Вашої пластикової картки.");
		 trans_ua.put(" - amount."," - сума поповнення картки / телефону.");
		 trans_ua.put(" - cell-phone number."," - номер мобільного телефону.");
		 trans_ua.put(" - operation currency."," - валюта платежу.");
		 trans_ua.put(" - destination card number."," - номер картки одержувача.");
		 trans_ua.put("View balance of card","Запит балансу по картці");
		 trans_ua.put("Enable sms-notification service","Включити послугу sms-інформування");
		 trans_ua.put("Disable sms-notification service","Відключити послугу sms-інформування");
		 trans_ua.put("settings_info","Оберіть операцію: змінити налаштування програми, переглянути команди мобільного банкінгу.");
		 trans_ua.put("sms_mobile_bank","Перелік команд мобільного банкінгу.");

		 trans_ua.put("Block card","Заблокувати картку");
		 trans_ua.put("Unblock card","Розблокувати картку");
		 trans_ua.put("Get list of commands","Отримання повного списку команд");


		 trans_ua.put("Top-up your phone by amount 35 UAH","Поповнення свого телефону на довільну суму (35 грн.)");
		 trans_ua.put("Top-up any phone by amount 35 UAH","Поповнення чужого телефону на довільну суму (35 грн.)");
		 trans_ua.put("Buy a 5$ Skype voucher","Покупка ваучерів Skype номіналом 5 $");
		 trans_ua.put("Buy a 25$ Skype voucher","Покупка ваучерів Skype номіналом 25 $");
		 trans_ua.put("Money transfer to another card by amount 35 UAH","Переказ коштів на іншу картку (35 грн.)");
		 trans_ua.put("Save","Зберегти");
		 trans_ua.put("Interface language","Мова iнтерфейсу");
		 trans_ua.put("Server","Сервер");
		 trans_ua.put("Settings","Налаштування");
		 trans_ua.put("Real server","Бойовий");
		 trans_ua.put("Test server","Тестовий");
		 trans_ua.put("New test server","Новий тестовий");
		 trans_ua.put("Noise reduction microphone","Пригнічення шуму мікрофона");


		 trans_ua.put("settings","Для зміни поточних налаштувань програми встановіть нове значення і збережіть результат");
		 trans_ua.put("Current program version: ","Поточна версія програми: ");


		 trans_ua.put("Attached cards","Прив'язані картки");
		 trans_ua.put("Attach a new card","Прив'язати нову картку");
		 trans_ua.put("Attach card","Прив'язати картку");
		 trans_ua.put("Wrong month field value","Неправильне значення у полі введення місяця");
		 trans_ua.put("Expiry Date","Термін дії");
		 trans_ua.put("Input format: MMYY, eg 0312","Формат вводу: MMРР, наприклад: 0312");
		 trans_ua.put("The three-digit code located on back of card","Тризначний код, знаходиться на зворотному боці картки");
		 trans_ua.put("DD","ДД");
		 trans_ua.put("YY","РР");
		 trans_ua.put("Card number","№ картки");
		 trans_ua.put("Card name","Найменування картки");
		 trans_ua.put("Change card's data","Змінити дані картки");
		 trans_ua.put("Remove card","Видалити картку");
		 trans_ua.put("Logon password","Пароль входу");

		 trans_ua.put("Loading of the information.","Завантаження інформації");
		 trans_ua.put("Loading. Please wait...","Завантаження. Будь-ласка, очікуйте...");

		 trans_ua.put("Useful Applications","Корисні програми");
		 trans_ua.put("How it works?","Як це працює?");

		 trans_ua.put("Background contactless payment service","Фоновий сервіс безконтактних оплат");
		 //translations into english
		 //преводы на английский
		 trans_en.put("Operation Result","Operation Result");
		 // English values are copies of their keys here. Where a value differs, as for
		 // "settings_info", "sms_mobile_bank", "settings" and "Logon password", the displayed text
		 // is not the key.
		 trans_en.put("operation complete","operation complete");
		 trans_en.put("Settings and info","Settings and info");
		 trans_en.put("Application settings","Application settings");
		 trans_en.put("SMS-commands MobileBanking","SMS-commands MobileBanking");
		 trans_en.put("Mobile banking","Mobile banking");
		 trans_en.put("SMS should be sent to 10060.\nTexts shouldn't have spaces.","SMS should be sent to 10060.\nTexts shouldn't have spaces.");
		 trans_en.put(" - the last four numbers of your credit card number."," - the last four numbers of your credit card number.");
		 trans_en.put(" - amount."," - amount.");
		 trans_en.put(" - cell-phone number."," - cell-phone number.");
		 trans_en.put(" - operation currency."," - operation currency.");
		 trans_en.put(" - destination card number."," - destination card number.");
		 trans_en.put("View balance of card","View balance of card");
		 trans_en.put("Enable sms-notification service","Enable sms-notification service");
		 trans_en.put("Disable sms-notification service","Disable sms-notification service");
		 trans_en.put("settings_info","Select the operation: to change the application settings, see the team of mobile banking.");
		 trans_en.put("sms_mobile_bank","The list of commands of mobile banking.");

		 trans_en.put("Block card","Block card");
		 trans_en.put("Unblock card","Unblock card");
		 trans_en.put("Get list of commands","Get list of commands");


		 trans_en.put("Top-up your phone by amount 35 UAH","Top-up your phone by amount 35 UAH");
		 trans_en.put("Top-up any phone by amount 35 UAH","Top-up any phone by amount 35 UAH");
		 trans_en.put("Buy a 5$ Skype voucher","Buy a 5$ Skype voucher");
		 trans_en.put("Buy a 25$ Skype voucher","Buy a 25$ Skype voucher");
		 trans_en.put("Money transfer to another card by amount 35 UAH","Money transfer to another card by amount 35 UAH");
		 trans_en.put("Save","Save");
		 trans_en.put("Interface language","Interface language");
		 trans_en.put("Server","Server");
		 trans_en.put("Settings","Settings");
		 trans_en.put("Real server","Real server");
		 trans_en.put("Test server","Test server");
		 trans_en.put("New test server","New test server");
		 trans_en.put("Noise reduction microphone","Noise reduction microphone");


		 trans_en.put("settings","To change the current application settings, set the new value and save the result");
		 trans_en.put("Current program version: ","Current program version: ");
		 // This entry appears later in the English block than in the other two. Since only the key
		 // matters, all three maps still resolve it.
		 trans_en.put("To obtain the service send an SMS-message to number 10060.","To obtain the service send an SMS-message to number 10060.");


		 trans_en.put("Attached cards","Attached cards");
		 trans_en.put("Attach a new card","Attach a new card");
		 trans_en.put("Attach card","Attach card");
		 trans_en.put("Wrong month field value","Wrong month field value");
		 trans_en.put("Expiry Date","Expiry Date");
		 trans_en.put("Input format: MMYY, eg 0312","Input format: MMYY, eg 0312");
		 trans_en.put("The three-digit code located on back of card","The three-digit code located on back of card");
		 trans_en.put("DD","DD");
		 trans_en.put("YY","YY");
		 trans_en.put("Card number","Card number");
		 trans_en.put("Card name","Card name");
		 trans_en.put("Change card's data","Change card's data");
		 trans_en.put("Remove card","Remove card");
		 // The English value drops the word "Logon", so screens show just "Password" while the key
		 // remains "Logon password".
		 trans_en.put("Logon password","Password");

		 trans_en.put("Loading of the information.","Loading of the information.");
		 trans_en.put("Loading. Please wait...","Loading. Please wait...");

		 trans_en.put("Useful Applications","Useful Applications");
		 trans_en.put("How it works?","How it works?");

		 trans_en.put("Background contactless payment service","Background contactless payment service");
		 //buttons (for all languages)
		 trans_ua.put("Execute","Виконати");
		 // From here on, each key is put into all three maps side by side. A new key needs a put
		 // in every map, or the language that lacks it gets null.
		 trans_ru.put("Execute","Выполнить");
		 trans_en.put("Execute","Execute");
		 //dialog titles (for all languages)
		 trans_ua.put("Commands","Команди");
		 trans_ru.put("Commands","Команды");
		 trans_en.put("Commands","Commands");
		 // The English, Russian and Ukrainian puts appear in a different order within each group.
		 // That is harmless, because every put targets its own map.
		 trans_en.put("Send SMS","Send SMS");
		 trans_ru.put("Send SMS","Отправить SMS");
		 trans_ua.put("Send SMS","Відправити SMS");
		 
		 trans_en.put("Phone number","Phone number");
		 trans_ru.put("Phone number","Номер телефона");
		 trans_ua.put("Phone number","Номер телефону");
		 
		 trans_en.put("Last 4 digits of your card","Last 4 digits of your card");
		 trans_ru.put("Last 4 digits of your card","Последние 4 цифры вашей карты");
		 trans_ua.put("Last 4 digits of your card","Останні 4 цифри вашої картки");
		 
		 trans_en.put("Enter the amount","Enter the amount");
		 trans_ru.put("Enter the amount","Введите сумму");
		 trans_ua.put("Enter the amount","Вкажіть сумму");
		 
		 // The <b> tags are part of both key and value and are placed around the matching word in
		 // each language. The caller must pass the tagged key, and rendering the markup is left to
		 // whoever displays the text.
		 trans_en.put("Pay <b>phone</b>","Pay <b>phone</b>");
		 trans_ru.put("Pay <b>phone</b>","Пополнение <b>мобильного</b>");
		 trans_ua.put("Pay <b>phone</b>","Поповнення <b>мобільного</b>");
		 
		 trans_en.put("<b>Disable</b> SMS-info","<b>Disable</b> SMS-info");
		 trans_ru.put("<b>Disable</b> SMS-info","<b>Отключить</b> SMS-info");
		 trans_ua.put("<b>Disable</b> SMS-info","<b>Відключити</b> SMS-info");
		 
		 trans_en.put("<b>Enable</b> SMS-info","<b>Enable</b> SMS-info");
		 trans_ru.put("<b>Enable</b> SMS-info","<b>Включить</b> SMS-info");
		 trans_ua.put("<b>Enable</b> SMS-info","<b>Включити</b> SMS-info");
		 
		 trans_en.put("Select sum","Select sum");
		 trans_ru.put("Select sum","Выберите сумму");
		 trans_ua.put("Select sum","Виберіть суму");
		 
		 //commands names
		 trans_en.put("<b>Balance</b>","<b>Balance</b>");
		 // Both the Russian and Ukrainian values keep the tags around the same word. This lets a
		 // label render alike in either language.
		 trans_ru.put("<b>Balance</b>","<b>Баланс</b>");
		 trans_ua.put("<b>Balance</b>","<b>Баланс</b>");

		 trans_en.put("Currency transfer","Currency transfer");
		 trans_ru.put("Currency transfer","Валюта перевода");
		 trans_ua.put("Currency transfer","Валюта переказу");

		 trans_en.put("Card number for transfer","Card number for transfer");
		 trans_ru.put("Card number for transfer","Номер карты для перевода");
		 trans_ua.put("Card number for transfer","Номер карти для переказу");

		 trans_en.put("<b>Block</b> card","<b>Block</b> card");
		 trans_ru.put("<b>Block</b> card","<b>Заблокировать</b> карту");
		 trans_ua.put("<b>Block</b> card","<b>Заблокувати</b> карту");
		 
		 trans_en.put("Voucher <b>Skype</b>","Voucher <b>Skype</b>");
		 trans_ru.put("Voucher <b>Skype</b>","Ваучер <b>Skype</b>");
		 trans_ua.put("Voucher <b>Skype</b>","Ваучер <b>Skype</b>");
		 
		 trans_en.put("<b>Currency</b> rates","<b>Currency</b> rates");
		 // The bold word moves in the Russian and Ukrainian values: the tags wrap the word for
		 // currencies, not the first word of the phrase.
		 trans_ru.put("<b>Currency</b> rates","Курс <b>валют</b>");
		 trans_ua.put("<b>Currency</b> rates","Курс <b>валют</b>");
		 
		 trans_en.put("Transfers for the <b>card</b>","Transfers for the <b>card</b>");
		 trans_ru.put("Transfers for the <b>card</b>","Перевод на <b>карту</b>");
		 trans_ua.put("Transfers for the <b>card</b>","Переказ на <b>карту</b>");
		 //errors
		 trans_en.put("Wrong card number","Wrong card number");
		 // Error texts are stored in these same maps, not in getErrors, which returns null.
		 // Callers therefore look these up like any other label.
		 trans_ru.put("Wrong card number","Неправильный номер карты");
		 trans_ua.put("Wrong card number","Невірний номер карти");
		 
		 trans_en.put("Wrong phone number","Wrong phone number");
		 trans_ru.put("Wrong phone number","Неправильный номер телефона");
		 trans_ua.put("Wrong phone number","Невірний номер телефону");
		 
		 trans_en.put("To work correctly widget needs the background service job","To work correctly widget needs the background service job");
		 // This is a long sentence used as a key. Any change to its English wording must be made
		 // identically in all three puts and at every lookup site.
		 trans_ru.put("To work correctly widget needs the background service job","Для корректной работы виджета требуется работа фоновой службы");
		 trans_ua.put("To work correctly widget needs the background service job","Для коректної роботи віджету потрібна робота фонової служби");
		 //yes/no
		 trans_en.put("Yes","Yes");
		 // The yes/no pair is keyed by the English words, so "Yes" and "No" with a capital first
		 // letter are the only spellings that resolve.
		 trans_ru.put("Yes","Да");
		 trans_ua.put("Yes","Так");

		 trans_en.put("No","No");
		 trans_ru.put("No","Нет");
		 trans_ua.put("No","Ні");
		 //sms
		 trans_en.put("Unable to send sms message.","Sending SMS is not available on your device.");
		 // The English value differs from its key, so the English map returns "Sending SMS is not
		 // available on your device." rather than echoing the lookup text. All three languages
		 // carry this key.
		 trans_ru.put("Unable to send sms message.","Отправка смс недоступна на Вашем устройстве.");
		 trans_ua.put("Unable to send sms message.","Відправка смс недоступна на Вашому пристрої.");
	 }
}
