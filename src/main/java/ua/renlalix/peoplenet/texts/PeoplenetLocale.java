/*
 * Supplies fixed lookup tables that map English source phrases to Russian, Ukrainian and English
 * display text, plus a table that maps error codes to English phrases, all exposed through the
 * LocaleMaps getters. The four maps are static and are filled once by the static initializer when
 * the class is first initialized. Every instance and every getter call hands out the same map
 * objects, so the content is shared across the whole program. Lookups are exact string matches on
 * the key, including case, trailing punctuation and embedded newlines.
 */
package ua.renlalix.peoplenet.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * Holds no instance state, so any two instances return identical results.
 */
public class PeoplenetLocale implements LocaleMaps {
	/**
	 * The maps are declared raw but receive only String keys and values, so the getters' unchecked
	 * conversion to Map<String, String> holds. The getters return these live HashMaps rather than
	 * copies, so a put through any returned map changes it for every caller.
	 */
	private static final Map
	trans_ru = new HashMap(),
	trans_ua = new HashMap(),
	trans_en = new HashMap(),
	errors = new HashMap();

	static {
	    trans_ru.put("Operation Result", "Результат операции");
	    trans_ru.put("Wrong account or phone field value", "Неправильное значение поля оплатить или номер телефона.");
	    // The trailing space here and the spaces around the "was made" value belong to the text
	    // itself. Joining the pieces as "Accounts for" + "123" + "was made" + "50" in this map
	    // gives "На счёт 123 было внесено 50" with no extra separators needed.
	    trans_ru.put("Accounts for", "На счёт ");
	    trans_ru.put("was made", " было внесено ");
	    trans_ru.put("Payments PEOPLENET","Платежи PEOPLENET");
	    trans_ru.put("Card","Карта");
	    trans_ru.put("Commission","Комиссия");
	    trans_ru.put("Amount","Сумма");
	    trans_ru.put("Pay","Оплатить");
	    trans_ru.put("Logon password","Пароль входа");
	    trans_ru.put("operation complete","выполнено");
	    trans_ru.put("Pay Error.", "Ошибка оплаты");
	    trans_ru.put("Personal account", "Лицевой счет");
	    trans_ru.put("Contract number", "Номер счета");
	    trans_ru.put("Contract", "контракт");
	    trans_ru.put("Telephone number", "Номер телефона");
	    trans_ru.put("Telephone", "телефон");

	    // The Russian map also holds the key "New value", which the Ukrainian and English maps
	    // lack. A get for that key on those two maps returns null.
	    trans_ru.put("Continue", "Далее");
	    trans_ru.put("Payment amount can not be zero.", "Сумма платежа не может быть равна нулю.");
	    trans_ru.put("Service", "Услуга");
	    trans_ru.put("New value", "Новое");
	    trans_ru.put("UAH", "грн.");
	    trans_ru.put("Sum", "Сумма");
	    trans_ru.put("From card", "С карты");
	    // This key must be passed with exactly this spelling. Its value in all three maps is a
	    // message about wrong attributes rather than a copy of the key text.
	    trans_ru.put("Client not fount", "Вы ввели неверные атрибуты.");
	    trans_ru.put("Wrong month field value", "Неправильное значение в поле ввода месяца");
	    trans_ru.put("Expiry Date", "Срок действия");
	    trans_ru.put("Input format: MMYY, eg 0312", "Формат ввода: MMГГ, например: 0312");
	    trans_ru.put("The three-digit code located on back of card", "Трехзначный код, находится на обратной стороне карты");
	    trans_ru.put("DD", "ДД");
	    trans_ru.put("YY", "ГГ");
	    trans_ru.put("Card number", "№ карты");
	    trans_ru.put("Rest", "Остаток");
	    trans_ru.put("Account", "Счет");
	    trans_ru.put("Authorization error", "Ошибка авторизации");
	    trans_ru.put("PEOPLENET pay error", "Ошибка оплаты PEOPLENET");
	    trans_ru.put("Wrong pay field value", "Неправильное значение поля оплатить");
	    trans_ru.put("Wrong pay field value or user attributes value", "Неправильное значение поля оплатить или атрибутов пользователя");
	    trans_ru.put("No account found", "Аккаунт не найден");
	    trans_ru.put("Sum cannot be less than 10 UAH", "Сумма не может быть меньше 10 грн");
	    trans_ru.put("Business account", "Бизнес-аккаунт");
	    trans_ru.put("From ten hryvnia", "От десяти гривен");
	    // The key contains a real newline character, so a lookup only matches if the caller's
	    // string has the same line break.
	    trans_ru.put("Payment sent for processing.\nYou can find it in the archive", "Платеж отправлен в обработку.\nВы сможете найти его в архиве");
	    trans_ua.put("Operation Result", "Результат операції");
	    trans_ua.put("Accounts for", "На рахунок ");
	    // The doubled backslash in the source yields a single backslash character in the resulting
	    // text.
	    trans_ua.put("Wrong account or phone field value", "Неправильне значення поля оплатити або номер телефону\\рахунку");
	    trans_ua.put("was made", " було внесено ");
	    trans_ua.put("Card","Карта");
	    trans_ua.put("Commission","Комісия");
	    trans_ua.put("Amount","Сума");
	    trans_ua.put("Pay","Сплатити");
	    trans_ua.put("Logon password","Пароль входу");
	    trans_ua.put("operation complete","виконано");
	    trans_ua.put("Pay Error.", "Помилка сплати");
	    trans_ua.put("Personal account", "Особовий рахунок");
	    trans_ua.put("Contract number", "Номер рахунку");
	    trans_ua.put("Telephone number", "Номер телефону");
	    trans_ua.put("Contract", "контракт");
	    trans_ua.put("Telephone", "телефон");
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
	    trans_ua.put("PEOPLENET pay error", "Помилка оплати PEOPLENET");
	    trans_ua.put("Wrong pay field value", "Невірне значення поля сплатити");
	    trans_ua.put("Wrong pay field value or user attributes value", "Невірне значення поля сплатити або атрибутів користувача");
	    trans_ua.put("No account found", "Аккаунт не знайдений");
	    trans_ua.put("Sum cannot be less than 10 UAH", "Сума не може бути менше 10 грн");
	    trans_ua.put("Business account", "Бізнес-аккаунт");
	    // This entry sits in a different position than in the Russian block. Order does not matter
	    // because a HashMap keeps no insertion order, and only the last put for a key survives.
	    trans_ua.put("Payments PEOPLENET", "Сплата PEOPLENET");
	    trans_ua.put("From ten hryvnia", "Від десяти гривень");
	    trans_ua.put("Payment sent for processing.\nYou can find it in the archive", "Платіж відправлений в обробку.\nВи можете знайти його в архіві");

	    trans_en.put("Operation Result", "Operation Result");
	    trans_en.put("Wrong account or phone field value", "Wrong account or phone field value.");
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
	    trans_en.put("Contract number", "Account number");
	    trans_en.put("Telephone number", "Telephone number");
	    trans_en.put("Contract", "contract");
	    trans_en.put("Telephone", "telephone");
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
	    trans_en.put("PEOPLENET pay error", "Peoplenet pay error");
	    trans_en.put("Wrong pay field value", "Wrong pay field value");
	    trans_en.put("Wrong pay field value or user attributes value", "Wrong pay field value or user attributes value");
	    trans_en.put("No account found", "No account found");
	    trans_en.put("Sum cannot be less than 10 UAH", "Sum cannot be less than 10 UAH");
	    trans_en.put("Business account", "Business account");
	    trans_en.put("Payments PEOPLENET", "Payments PEOPLENET");
	    trans_en.put("From ten hryvnia", "From ten hryvnia");
	    trans_en.put("Payment sent for processing.\nYou can find it in the archive", "Payment sent for processing.\nYou can find it in the archive");

	    // Maps error codes to English phrases. The two auth codes share one value, which is also a
	    // key in each translation map, so a second lookup can localize it.
	    errors.put("qapi_auth_err", "Authorization error");
	    errors.put("qapi_p24_auth_err", "Authorization error");
	    errors.put("qapi_unknow_err", "FRESHTEL pay error");

	    // This key is separate from the two-line "Payment sent for processing.\n..." key above.
	    // The two entries are independent, and each must be looked up by its own exact text.
	    trans_en.put("Payment sent for processing.", "Payment sent for processing.");
	    trans_ru.put("Payment sent for processing.", "Платеж отправлен в обработку.");
	    trans_ua.put("Payment sent for processing.", "Платіж відправлений в обробку.");
	}

	/**
	 * Each of these getters returns the same static instance on every call.
	 */
	public Map<String, String> getRU() { return trans_ru; }
	public Map<String, String> getUA() { return trans_ua; }
	public Map<String, String> getEN() { return trans_en; }
	public Map<String, String> getErrors() { return errors; }
	/**
	 * No map exists for this locale, so this returns null. A caller must test the result before
	 * calling get on it, or it will throw NullPointerException.
	 */
	public Map<String, String> getGE() { return null; }
}
