/*
 * Supplies fixed translation tables for a payment screen in Russian, Ukrainian and English, plus
 * an error table, through the LocaleMaps interface. Each table is a static map keyed by an English
 * phrase, and the static initializer fills all of them once, when the class loads. Every instance
 * returns the same live maps, so any change a caller makes through a getter is seen through every
 * instance. The error table maps error codes to phrases that are themselves keys in each language
 * table, which makes a two-step lookup possible: code to phrase, then phrase to translated text.
 */
package ua.renlalix.viasat.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class ViasatLocale implements LocaleMaps {
	/**
	 * Declared as a raw Map but returned as Map<String, String>. This unchecked view holds only
	 * because every put in the initializer stores String keys and String values.
	 */
	private final static Map trans_ru = new HashMap();
	private final static Map trans_ua = new HashMap();
	private final static Map trans_en = new HashMap();
	/**
	 * Keys are error codes and values are English phrases. Each value appears as a key in the
	 * three language tables, so it can be translated as a second step.
	 */
	private final static Map errors = new HashMap();

	static {

		// The three language tables use the same English keys and are filled in the same order, so
		// a key added to one table should also be added to the others. A lookup of a missing key
		// returns null from HashMap.
		trans_ru.put("Operation Result", "Результат операции");
		// The padding is part of the translated text. For example, "На счёт " followed by an
		// account and then " было внесено " reads correctly when the pieces are joined with no
		// added separators.
		trans_ru.put("Accounts for", "На счёт ");
		trans_ru.put("was made", " было внесено ");
		trans_ru.put("Card", "Карта");
		trans_ru.put("Commission", "Комиссия");
		trans_ru.put("Amount", "Сумма");
		trans_ru.put("Pay", "Оплатить");
		trans_ru.put("Logon password", "Пароль входа");
		trans_ru.put("operation complete", "выполнено");
		trans_ru.put("Pay Error.", "Ошибка оплаты");
		trans_ru.put("Personal account", "Лицевой счет");
		trans_ru.put("Continue", "Далее");
        trans_ru.put("Payment amount can not be zero.", "Сумма платежа не может быть равна нулю.");
        trans_ru.put("Service", "Услуга");
        // This key appears only in the Russian table, so looking it up in the Ukrainian or English
        // table returns null.
        trans_ru.put("New value", "Новое");
        trans_ru.put("UAH", "грн.");
        trans_ru.put("Sum", "Сумма");
		trans_ru.put("From card", "С карты");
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
        trans_ru.put("Viasat pay error", "Ошибка оплаты Viasat");
        trans_ru.put("Wrong pay field value", "Неправильное значение поля оплатить");
        trans_ru.put("No account found", "Аккаунт не найден");
        trans_ru.put("Sum cannot be less than 1 UAH", "Сумма не может быть меньше 10 грн");
        trans_ru.put("From ten hryvnia", "От десяти гривен");


        trans_ua.put("Operation Result", "Результат операції");
        trans_ua.put("Accounts for", "На рахунок ");
        trans_ua.put("was made", " було внесено ");
        trans_ua.put("Card", "Карта");
        trans_ua.put("Commission", "Комісия");
        trans_ua.put("Amount", "Сума");
        trans_ua.put("Pay", "Сплатити");
        trans_ua.put("Logon password", "Пароль входу");
        trans_ua.put("operation complete", "виконано");
        trans_ua.put("Pay Error.", "Помилка сплати");
        trans_ua.put("Personal account", "Особовий рахунок");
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
        trans_ua.put("Viasat pay error", "Помилка оплати Viasat");
        trans_ua.put("Wrong pay field value", "Невірне значення поля сплатити");
        trans_ua.put("No account found", "Аккаунт не знайдений");
        trans_ua.put("Sum cannot be less than 1 UAH", "Сума не може бути менше 10 грн");
        trans_ua.put("From ten hryvnia", "От десяти гривень");


		// Most English values repeat their key, but not all. For example, "Logon password" maps to
		// "Password".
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
		trans_en.put("Continue", "Continue");
        trans_en.put("Payment amount can not be zero.", "Payment amount can not be zero.");
        trans_en.put("Service", "Service");
        trans_en.put("UAH", "UAH");
        trans_en.put("Sum", "Sum");
		trans_en.put("From card", "From card");
		// The key is used exactly as it is spelled here, so callers must pass this same spelling
		// to find the entry.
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
        trans_en.put("Viasat pay error", "Viasat pay error");
        trans_en.put("Wrong pay field value", "Wrong pay field value");
        trans_en.put("No account found", "No account found");
        trans_en.put("Sum cannot be less than 1 UAH", "Sum cannot be less than 10 UAH");
        trans_en.put("From ten hryvnia", "From ten hryvnia");


		// Two different codes map to the same phrase, so they show the same message.
		errors.put("qapi_auth_err", "Authorization error");
		errors.put("qapi_p24_auth_err", "Authorization error");
		errors.put("qapi_unknow_err", "Viasat pay error");
	}

	@Override
	public Map<String, String> getRU() {
		// Returns the shared static map itself, not a copy.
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
		// The values returned here are phrases, not display text. Pass each one through getRU,
		// getUA or getEN to get the message in the chosen language.
		return errors;
	}

	@Override
	public Map<String, String> getGE() {
		// There is no table for this language and the method always returns null, so callers must
		// check for null before they use the result.
		return null;
	}
}
