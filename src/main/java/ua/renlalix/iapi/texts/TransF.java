/*
 * Translates fixed English phrases and identifier keys into Russian, Ukrainian, English or
 * Georgian text for the UI. A static initializer fills four base tables, then copies them into
 * four plugin tables. initTrans or initPluginLocale rebuild those copies from the base tables and
 * lay plugin-supplied entries over them. getS reads the language code from the given activity's
 * preferences on every call and looks the key up in the plugin tables. It falls back to English,
 * then Russian, then Georgian, and finally returns the key itself. All tables are static, so every
 * instance sees the same text and any rebuild.
 */
package ua.renlalix.iapi.texts;

import android.app.Activity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ua.renlalix.iapi.Plugin;

/**
 * Each instance only carries the activity whose preferences pick the language; the tables belong
 * to the class.
 */
public final class TransF {
	/**
	 * Base tables, keyed by the exact phrase or id a caller passes to getS. They are written only
	 * in the static initializer and are the starting point each time the plugin tables are
	 * rebuilt, so plugin overlays never leak into them.
	 */
	private final static Map trans_ru = new HashMap();
	private final static Map<String, String> trans_ua = new HashMap<String, String>();
	private final static Map trans_en = new HashMap();
	private final static Map trans_ge = new HashMap();
	/**
	 * Working tables that getS actually reads: copies of the base tables plus any plugin entries.
	 * Every rebuild reassigns them rather than clearing them.
	 */
	private static Map plugin_ua;
	private static Map plugin_ru;
	private static Map plugin_en;
	private static Map plugin_ge;
	/**
	 * May be null; getS then uses Russian.
	 */
	private Activity act;
	static{
		// Keys match by exact, case-sensitive string equality, including spaces, punctuation and
		// line breaks. A later put for the same key in the same table replaces the earlier value.
		trans_ru.put("Day", "Дней");
		trans_ru.put("Mounth", "Месяцев");
		trans_ru.put("Year", "Лет");
		trans_ru.put("Create regular payment", "Регулярные платежи");
		// Some keys are short ids rather than English text. Such a key must be entered in every
		// language a caller expects, otherwise getS falls through to another language's text. This
		// one has no Georgian entry, so language "ge" yields the English text.
		trans_ru.put("help_reg", "Для создания регулярного платежа введите количество повторений, укажите интервал повторения платежа и нажмите кнопку \"Продолжить\"");
		trans_ua.put("help_reg", "Для створення регулярного платежу введіть кількість повторень,вкажіть інтервал повторення платежу та натисніть кнопку \"Продовжити\"");
		trans_en.put("help_reg", "To create a regular payment, enter the number of repetitions, specify the repeat interval of payment and click \"Continue \"");
		trans_ru.put("Field repeat count is not correct", "Поле \"Количество повторений\" заполнено не верно");
		trans_ru.put("Field interval is not correct", "Поле \"Введите интервал\" заполнено не верно");
		trans_ru.put("Make a regular payment", "Сделать платеж регулярным");
		// The translated value ends with ": ", unlike the key, so any text concatenated after it
		// is already separated.
		trans_ru.put("Repeat count", "Количество повторений: ");
		trans_ru.put("Enter the Period", "Введите период");
		trans_ru.put("Enter the interval", "Повторять через: ");
		trans_ru.put("Error", "Ошибка");
		trans_ru.put("Pleace, update or install iPay.", "Пожалуйста, обновите iPay или установите, если его нет на Вашем устройстве.");
		trans_ru.put("Read Card", "Считать карту ридером");
		trans_ru.put("Expiry Date", "Срок действия");
		trans_ru.put("Registration is successful.", "Регистрация прошла успешно");
		trans_ru.put("Like added!", "Лайк добавлен!");
		trans_ru.put("Login fail", "Ошибка входа");
		trans_ru.put("Connection problem", "Ошибка соединения");
		trans_ru.put("Operation complete", "выполнено");
		// The key has a trailing space. A caller passing "Fill in the" without it gets no match in
		// any table and receives its own argument back.
		trans_ru.put("Fill in the ", "Заполните поле ");
		trans_ru.put("Wrong card number", "Неправильный номер карты");
		trans_ru.put("Wrong e-mail", "Неверный e-mail");
		trans_ru.put("Wrong phone number", "Неправильный номер телефона");
		trans_ru.put("Wrong expiration date", "Неверный срок действия");
		trans_ru.put("Field", "Поле");
		trans_ru.put("can not be more then", "не может быть больше");
		trans_ru.put("hryvnia", "гривен");
		trans_ru.put("can not be less then", "не может быть меньше");
		trans_ru.put("signs", "символов");
		trans_ru.put("Please wait...", "Подождите, запрос обрабатывается...");
		trans_ru.put("Error. Please try again later", "Ошибка. Попробуйте позже");
		trans_ru.put("Select menu", "Выберите раздел");
		// This key is the whole multi-line English message built by concatenation. A caller must
		// pass an identical string, including the leading spaces and each "\n", to get the
		// translation.
		trans_ru.put(" Currently you can not complete the registration process. In order to proceed please confirm your mobile phone at the PrivatBank cash machine menu \"My data\". \n\n"
				+ "   To do this you must do following: \n"
				+ "1.Enter your PIN. \n"
				+ "2.Enter your active phone number. \n"
				+ "3.Enter OTP code you received by your phone. \n"
				+ "4. Register using Privat24 for Android again.", 
			" В данный момент Вы не можете завершить регистрацию. Для продолжения регистрации,пожалуйста, подтвердите Ваш мобильный телефон в банкомате ПриватБанка в меню \"Мои данные\". \n\n"
			+ "   Для этого вы должны сделать следующее: \n"
			+ "1.Ввести Ваш PIN-код. \n"
			+ "2.Ввести ваш активный номер телефона. \n"
			+ "3.Ввести OTP код, который был прислан на Ваш телефон. \n"
			+ "4.Повторить регистрацию с использованием Приват24 для Android снова.");
		trans_ru.put("PrivatBank", "ПриватБанк");
		trans_ru.put("MoscompivatBank", "МоскомприватБанк");
		trans_ru.put("TaoBank", "ТаоБанк");
		trans_ru.put("Operation is not allowed in demo mode", "Операция не разрешена\nв демонстрационном режиме");
		trans_ru.put("Error. You entered the wrong password", "Ошибка. Введен неправильный пароль");
		trans_ru.put("Paritate Banka", "ПриватБанк.Латвия");
		trans_ru.put("A-Bank", "А-Банк");
		trans_ru.put("Attach a new card", "Привязать новую карту");
		trans_ru.put("Operation Result", "Результат операции");
		trans_ru.put("Enter your password in Privat24", "Введите статический пароль");
		trans_ru.put("Confirm", "Подтвердить");
		trans_ru.put("Logon password", "Пароль входа");
		
		trans_ru.put("Confirm transaction by sms", "Подтвердите с помощью sms пароля");
		trans_ru.put("Phone", "Телефон");
		trans_ru.put("Send SMS", "Отправить SMS");
		trans_ru.put("Password from SMS", "Пароль из SMS");
		// Distinct from "Operation complete" because keys are case-sensitive; both map to the same
		// Russian word.
		trans_ru.put("operation complete", "выполнено");
		trans_ru.put("Show password", "Показать пароль");
		// Second put of the same key and value, so it changes nothing.
		trans_ru.put("Phone", "Телефон");
		trans_ru.put("Choose your bank", "Выберите Ваш банк");
		trans_ru.put("Service is temporarily unavailable. Please try again later", "Сервис временно недоступен. Попробуйте зайти позже.");
		trans_ru.put("Unable to add a like!", "Невозможно добавить лайк");
		trans_ru.put("Field \"Login\" conteins invalid char(s) - '+'.", "Поле \"Логин\" содержит неправельный(-ые) символы - '+'.") ;
		
		trans_ru.put("Auction", "Аукцион");
		trans_ru.put("Continue", "Продолжить");
		trans_ru.put("Make a photo", "Сделать фото");
		trans_ru.put("Make a photo again", "Сделать еще фото");
		trans_ru.put("Photo uploaded. Repeat?", "Фото загружено. Повторить?");
		trans_ru.put("Your payment has been accepted in processing", "Ваш платеж принят в обработку");
		trans_ru.put("A week earlier", "На неделю раньше");
		
		// PLUGINS
		
		trans_ru.put("Payments Kyivstar", "Киевстар интернет");
		trans_ru.put("Payments Volya", "Оплата услуг Воля-Кабель");
		trans_ru.put("Payments Vega", "Оплата Vega");
		trans_ru.put("Payments Viasat", "Оплата Viasat");
		trans_ru.put("Payments Peoplenet", "Оплата Peoplenet");
		
		trans_ru.put("For Paritate Banka's", "Для ПриватБанк.Латвия");
		trans_ru.put("go_to_login_window", "Произошла неизвестная ошибка. Пожалуйста, повторите вход в приложение.");
		trans_ru.put("Pay phone", "Пополнить телефон");
		trans_ru.put("Cancel of the operation", "Отмена операции");
		trans_ru.put("Static password", "Статический пароль");
		

		trans_ua.put("Day", "Днів");
		trans_ua.put("Mounth", "Мiсяцiв");
		trans_ua.put("Year", "Рокiв");
		trans_ua.put("Create regular payment", "Регулярнi платежі");
		trans_ua.put("Field repeat count is not correct", "Поле \"Кількість повторень\" заповнено не вірно");
		trans_ua.put("Field interval is not correct", "Поле \"Введiть інтервал\" заповнено не вірно");
		trans_ua.put("Make a regular payment", "Зробити платіж регулярним");
		trans_ua.put("Repeat count", "Kількість повторень: ");
		trans_ua.put("Enter the Period", "Введіть період");
		trans_ua.put("Enter the interval", "Повторювати через: ");
		trans_ua.put("Error", "Помилка");
		trans_ua.put("Pleace, update or install iPay.", "Будь ласка, поновіть iPay або встановіть, якщо його немає на Вашому пристрої.");
		trans_ua.put("Read Card", "Зчитати картку рідером");
		trans_ua.put("Expiry Date", "Термін дії");
		trans_ua.put("Registration is successful.", "Реєстрація пройшла успішно");
		trans_ua.put("Like added!", "Лайк доданий!");
		trans_ua.put("Login fail", "Помилка входу");
		trans_ua.put("Connection problem", "Помилка з'єднання");
		trans_ua.put("Operation complete", "виконано");
		trans_ua.put("Fill in the ", "Заповніть поле ");
		trans_ua.put("Wrong card number", "Невірний номер картки");
		trans_ua.put("Wrong e-mail", "Невірний e-mail");
		trans_ua.put("Wrong phone number", "Невірний номер телефону");
		trans_ua.put("Wrong expiration date", "Невірний термін дії");
		trans_ua.put("Field", "Поле");
		trans_ua.put("can not be more then", "не може бути більше");
		trans_ua.put("hryvnia", "гривень");
		trans_ua.put("can not be less then", "не може бути менше");
		trans_ua.put("signs", "знаків");
		trans_ua.put("Please wait...", "Зачекайте, запит виконується...");
		trans_ua.put("Error. Please try again later", "Помилка. Спробуйте пізніше");
		trans_ua.put("Select menu", "Виберіть розділ");
		trans_ua.put("PrivatBank", "ПриватБанк");
		trans_ua.put("A-Bank", "А-Банк");
		trans_ua.put("MoscompivatBank", "МоскомприватБанк");
		trans_ua.put("TaoBank", "ТаоБанк");
		trans_ua.put(" Currently you can not complete the registration process. In order to proceed please confirm your mobile phone at the PrivatBank cash machine menu \"My data\". \n\n"
				+ "   To do this you must do following: \n"
				+ "1.Enter your PIN. \n"
				+ "2.Enter your active phone number. \n"
				+ "3.Enter OTP code you received by your phone. \n"
				+ "4. Register using Privat24 for Android again.", 
			" В даний момент Ви не можете завершити реєстрацію. Для продовження реєстрації, будь ласка, підтвердіть Ваш мобільний телефон у банкоматі ПриватБанку у меню \"Мої дані\". \n\n"
			+ "   Для цього ви повинні зробити наступне: \n"
			+ "1.Ввести ваш PIN-код \n"
			+ "2.Ввести активний номер телефону. \n"
			+ "3.Ввести OTP код, отриманий по телефону. \n"
			+ "4.Повторити реєстрацію з використанням Приват24 для Android знову.");
		trans_ua.put("Operation is not allowed in demo mode", "Операцiя не дозволена\nу демонстраційному режимі");
		trans_ua.put("Error. You entered the wrong password", "Помилка. Введений пароль - неправильний");
		trans_ua.put("Paritate Banka", "ПриватБанк.Латвія");
		trans_ua.put("Attach a new card", "Прив'язати нову карту");
		trans_ua.put("Operation Result", "Результат операції");
		trans_ua.put("Enter your password in Privat24", "Введіть статичний пароль");
		trans_ua.put("Static password", "Статичний пароль");
		trans_ua.put("Confirm", "Підтвердити");
		trans_ua.put("Logon password", "Пароль входу");
		
		trans_ua.put("Confirm transaction by sms", "Підтвердіть за допомогою sms пароля");
		// Overwritten by the "Phone" entry a few lines below, so Ukrainian lookups return that
		// value instead of this one.
		trans_ua.put("Phone", "Phone");
		trans_ua.put("Send SMS", "Відправити SMS");
		trans_ua.put("Password from SMS", "Пароль з SMS");
		trans_ua.put("operation complete", "виконано");
		trans_ua.put("Show password", "Показати пароль");
		trans_ua.put("Phone", "Телефон");
		trans_ua.put("Choose your bank", "Оберіть Ваш банк");
		trans_ua.put("Service is temporarily unavailable. Please try again later", "Сервіс тимчасово недоступний. Спробуйте зайти пізніше.");
		trans_ua.put("Unable to add a like!", "Неможливо добавити лайк");
		trans_ua.put("Field \"Login\" conteins invalid char(s) - '+'.", "Поле \"Логін\" містить неправильний(і) символи - '+'.") ;
		trans_ua.put("Auction", "Аукціон");
		trans_ua.put("Continue", "Продовжити");
		trans_ua.put("Make a photo", "Зробити фото");
		trans_ua.put("Make a photo again", "Зробити ще фото");
		trans_ua.put("Photo uploaded. Repeat?", "Фото завантажено. Повторити?");
		trans_ua.put("Your payment has been accepted in processing", "Ваш платіж був прийнятий в обробку");
		trans_ua.put("A week earlier", "За тиждень ранiше");
		
		
		// PLUGINS
		
		trans_ua.put("Payments Kyivstar", "Київстар інтернет");
		trans_ua.put("Payments Volya", "Сплата послуг Воля-Кабель");
		trans_ua.put("Payments Vega", "Сплата Vega");
		trans_ua.put("Payments Viasat", "Сплата Viasat");
		trans_ua.put("Payments Peoplenet", "Сплата Peoplenet");
		trans_ua.put("For Paritate Banka's", "Для ПриватБанк.Латвія");
		trans_ua.put("go_to_login_window", "Виникла непередбачувальна помилка. Будь-ласка, повторіть вхід в програму");
		trans_ua.put("Pay phone", "Поповнити телефон");
		trans_ua.put("Cancel of the operation", "Відміна операції");

	/////////////////////////////////////// ENGLISH //////////////////////////////////////////
		
		trans_en.put("Day", "Days");
		// The key is spelled "Mounth", and callers must use that spelling to get a match.
		trans_en.put("Mounth", "Monthes");
		trans_en.put("Year", "Years");
		trans_en.put("Create regular payment", "Regular payment");
		trans_en.put("Field repeat count is not correct", "Field \"Repeat count\" is not correct");
		trans_en.put("Field interval is not correct", "Field \"Set interval\" is not correct");
		trans_en.put("Make a regular payment", "Make a regular payment");
		trans_en.put("Repeat count", "Repeat count: ");
		trans_en.put("Enter the Period", "Enter the period");
		trans_en.put("Enter the interval", "Repeat after: ");
		trans_en.put("Operation Result", "Operation Result");
		trans_en.put("Pleace, update or install iPay.", "Pleace, update or install iPay.");
		trans_en.put("Read Card", "Read the card from reader");
		trans_en.put("Expiry Date", "Expiry Date");
		trans_en.put("Operation complete", "operation complete");
		
		trans_en.put("Error", "Error");
		trans_en.put("Fill in the ", "Fill in the ");
		trans_en.put("Wrong card number", "Wrong card number");
		trans_en.put("Wrong e-mail", "Wrong e-mail");
		trans_en.put("Wrong phone number", "Wrong phone number");
		trans_en.put("Wrong expiration date", "Wrong expiration date");
		trans_en.put("Field", "Field");
		trans_en.put("can not be more then", "can not be more then");
		trans_en.put("hryvnia", "hryvnia");
		trans_en.put("can not be less then", "can not be less then");
		trans_en.put("signs", "signs");
		trans_en.put("Please wait...", "Please wait...");
		trans_en.put("Error. Please try again later", "Error. Please try again later");
		trans_en.put("Select menu", "Select menu");
		trans_en.put("PrivatBank", "PrivatBank");
		trans_en.put("MoscompivatBank", "MoscompivatBank");
		trans_en.put("TaoBank", "TaoBank");
		trans_en.put(" Currently you can not complete the registration process. In order to proceed please confirm your mobile phone at the PrivatBank cash machine menu \"My data\". \n\n"
				+ "   To do this you must do following: \n"
				+ "1.Enter your PIN. \n"
				+ "2.Enter your active phone number. \n"
				+ "3.Enter OTP code you received by your phone. \n"
				+ "4. Register using Privat24 for Android again.", 
			" Currently you can not complete the registration process. In order to proceed please confirm your mobile phone at the PrivatBank cash machine menu \"My data\". \n\n"
			+ "   To do this you must do following: \n"
			+ "1.Enter your PIN. \n"
			+ "2.Enter your active phone number. \n"
			+ "3.Enter OTP code you received by your phone. \n"
			+ "4. Register using Privat24 for Android again.");
		trans_en.put("Operation is not allowed in demo mode", "Operation is not allowed in demo mode");
		trans_en.put("Error. You entered the wrong password", "Error. You entered the wrong password");
		trans_en.put("Paritate Banka", "AS \"PrivatBank\"");
		trans_en.put("A-Bank", "A-Bank");	
		trans_en.put("Attach a new card", "Attach a new card");
		trans_en.put("Enter your password in Privat24", "Enter static password");
		
		trans_en.put("Confirm", "Confirm");
		trans_en.put("Logon password", "Password");
		
		trans_en.put("Confirm transaction by sms", "Confirm transaction by sms");
		trans_en.put("Phone", "Phone");
		trans_en.put("Send SMS", "Send SMS");
		trans_en.put("Password from SMS", "Password from SMS");
		trans_en.put("operation complete", "operation complete");
		trans_en.put("Show password", "Show password");
		trans_en.put("Phone", "Phone");
		trans_en.put("Choose your bank", "Choose your bank");
		trans_en.put("Service is temporarily unavailable. Please try again later", "Service is temporarily unavailable. Please try again later");
		trans_en.put("Unable to add a like!", "Unable to add a like!");
		trans_en.put("Field \"Login\" conteins invalid char(s) - '+'.", "Field \"Login\" conteins invalid char(s) - '+'.") ;
		
		trans_en.put("Auction", "Auction");
		trans_en.put("Continue", "Continue");
		trans_en.put("Make a photo", "Make a photo");
		trans_en.put("Make a photo again", "Make a photo again");
		trans_en.put("Photo uploaded. Repeat?", "Photo uploaded. Repeat?");
		trans_en.put("Your payment has been accepted in processing", "Your payment has been accepted in processing");
		trans_en.put("A week earlier", "A week earlier");
		
		//Plugins
		
		trans_en.put("Payments Kyivstar", "Kyivstar internet");
		trans_en.put("Payments Volya", "Payment for services Volya");
		trans_en.put("Payments Vega", "Payments Vega");
		trans_en.put("Payments Viasat", "Payments Viasat");
		trans_en.put("Payments Peoplenet", "Payments Peoplenet");
		trans_en.put("For Paritate Banka's", "For Paritate Banka's");
		trans_en.put("go_to_login_window", "Unknown error occurred. Please, enter to the application again.");
		trans_en.put("Pay phone", "Pay phone");
		trans_en.put("Static password", "Static password");
		
		
		trans_en.put("Cancel of the operation", "Cancel of the operation");
		
		
		////////////////////// Georgian ///////////////////////////////
		trans_ge.put("Error", "შეცდომა");
		trans_ge.put("Fill in the ", "შეავსეთ");
		trans_ge.put("Wrong card number", "არასწორი ბარათის ნომერი");
		trans_ge.put("Error. Please try again later", "შეცდომა. გთხოვთ მოგვიანებით ცადეთ");
		trans_ge.put("", "");
	
		// Entries added after the Georgian block still land in the base tables, because the copy
		// into the plugin tables happens only at the end of this initializer.
		trans_en.put("To Archive", "To Archive");
		trans_en.put("Payment sent for processing.\nYou can find it in the archive", "Payment sent for processing.\nYou can find it in the archive");
		trans_en.put("Back", "Back");
		
		trans_ru.put("To Archive", "В архив");
		trans_ru.put("Payment sent for processing.\nYou can find it in the archive", "Платеж отправлен в обработку.\nВы сможете найти его в архиве");
		trans_ru.put("Back", "Назад");
		
		trans_ua.put("To Archive", "До архіву");
		trans_ua.put("Payment sent for processing.\nYou can find it in the archive", "Платіж відправлений в обробку.\nВи можете знайти його в архіві");
		trans_ua.put("Back", "Назад");
		
		// Georgian entry whose value is the English text.
		trans_ge.put("Payments Kyivstar", "Kyivstar internet");
		
		trans_en.put("Update", "Update");
		trans_ru.put("Update", "Обновить");
		trans_ua.put("Update", "Оновити");
		
		// Must run last: it copies whatever the base tables hold at this point. getS also needs
		// the plugin tables to be non-null before its first call.
		fillPluginLocale();

	}
	/**
	 * Stores the activity for the language lookup only; no table is touched here.
	 */
	public TransF(Activity act){
		this.act = act;	
	}
	/**
	 * Creates fresh shallow copies of the base tables. Later putAll calls on the plugin tables
	 * therefore leave the base tables intact, and each rebuild starts from the base text without
	 * entries merged earlier.
	 */
	private static void fillPluginLocale(){
		plugin_ru = new HashMap(trans_ru);
		plugin_ua = new HashMap(trans_ua);
		plugin_en = new HashMap(trans_en);
		plugin_ge = new HashMap(trans_ge);
	}
	
	/**
	 * Replaces each plugin table with a new HashMap holding the same entries, so lookup results
	 * are unchanged.
	 */
	private static void truncPluginLocale() {
		plugin_ru = new HashMap(plugin_ru);
		plugin_ua = new HashMap(plugin_ua);
		plugin_en = new HashMap(plugin_en);
		plugin_ge = new HashMap(plugin_ge);
	}

	/**
	 * Rebuilds the plugin tables from a single LocaleMaps source. A null argument leaves the
	 * current tables, including earlier plugin entries, as they are. Because it resets first,
	 * entries merged by a previous initTrans call are dropped.
	 */
	public static void initPluginLocale(LocaleMaps locale){
		if (locale != null){
			fillPluginLocale();
			Map m;
			// Each language is merged only when the source offers a non-null map. A merged entry
			// whose key already exists replaces the base text; for example, a Russian "Back"
			// supplied here overrides the base value.
			if ((m=locale.getRU())!=null) plugin_ru.putAll(locale.getRU());
			if (locale.getUA()!=null) plugin_ua.putAll(locale.getUA());
			if (locale.getEN()!=null) plugin_en.putAll(locale.getEN());
			if (locale.getGE()!=null) plugin_ge.putAll(locale.getGE());
			truncPluginLocale();
		}
	}

	/**
	 * Rebuilds the plugin tables from the base tables and merges each plugin's locale maps in list
	 * order. For a key supplied by two plugins, the later one in the list wins. An empty list just
	 * restores the base text, and a null list fails at iterator().
	 */
	public static void initTrans(List<Plugin> plugins) {
		fillPluginLocale();
		
		//for plugins
		
		Iterator<Plugin> it = plugins.iterator();
		Plugin plugin;
		LocaleMaps lmaps;
		Map m;
		while (it.hasNext()){
			plugin = it.next();
			lmaps = plugin.getLocaleMaps();
			// Plugins without locale maps are skipped. Within one plugin, each language is merged
			// independently, so a plugin may supply only Russian.
			if (lmaps!=null){
				if ((m=lmaps.getRU())!=null) plugin_ru.putAll(m);
				if ((m=lmaps.getUA())!=null) plugin_ua.putAll(m);
				if ((m=lmaps.getEN())!=null) plugin_en.putAll(m);
				if ((m=lmaps.getGE())!=null) plugin_ge.putAll(m);
			}
		}
		// Copies the tables after merging, the same final step as in initPluginLocale.
		truncPluginLocale();
	}

	/**
	 * Returns the text for key n in the current language. The language defaults to "ru" both when
	 * there is no activity and when no "lang" value is stored.
	 */
	public String getS(String n){
		String lang = "ru";
		// The preference is read on every call, so a changed "lang" takes effect on the next
		// lookup without rebuilding the tables.
		if (act != null) 
			lang = act.getPreferences(Activity.MODE_PRIVATE).getString("lang", "ru");
		else
			lang = "ru";
		// The chosen language's table is tried first. If it lacks the key, or the code is not one
		// of ru, ua, en or ge, the search continues in English, then Russian, then Georgian. With
		// "ua" and "Day" it returns the Ukrainian value, and with "fr" and "Continue" it returns
		// English "Continue". A key found nowhere, such as "Hello", comes back unchanged, so
		// missing translations show the key text.
		if (lang.equals("ru") && plugin_ru.containsKey(n))
			return plugin_ru.get(n).toString();
		else if (lang.equals("ua") && plugin_ua.containsKey(n))
			return plugin_ua.get(n).toString();
		else if (lang.equals("en") && plugin_en.containsKey(n))
			return plugin_en.get(n).toString();
		else if (lang.equals("ge") && plugin_ge.containsKey(n))
			return plugin_ge.get(n).toString();
		else if (plugin_en.containsKey(n))
			return plugin_en.get(n).toString();
		else if (plugin_ru.containsKey(n))
			return plugin_ru.get(n).toString();
		else if (plugin_ge.containsKey(n))
			return plugin_ge.get(n).toString();
		else 
			return n;
	}
}
