/*
 * Supplies the text for the phone top-up screens in Russian, Ukrainian and English through the
 * LocaleMaps interface. A static initializer fills three maps once, when the class loads. Each map
 * is keyed by an English phrase or by a short identifier such as pay_phone_1. The getters return
 * those same map objects, so every instance and every caller shares them. getErrors and getGE
 * return null, so a caller must handle a missing map before looking anything up.
 */
package ua.renlalix.mobpop.ge.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * The instance methods read only static fields, so creating more instances adds no new state and
 * gives no separate copy of the strings.
 */
public class MobpopUALocale implements LocaleMaps {
	
	/**
	 * Raw HashMap fields that hold only String keys and values; the getters hand them out as
	 * Map<String, String> through an unchecked conversion.
	 */
	private static final HashMap ru = new HashMap();
	private static final HashMap ua = new HashMap();
	private static final HashMap en = new HashMap();

	static {
		// A lookup must match a key exactly, including case, spelling and trailing spaces, or
		// HashMap.get returns null.
		MobpopUALocale.ru.put("Pay phone", "Пополнить телефон");
		// The key ends in a space and the next value starts with one, so text joined around a
		// number keeps its gaps: "Операция пополнения мобильного телефона " + number + " прошла
		// успешно на сумму " + amount.
		MobpopUALocale.ru.put("Operation recharge cell phone ", "Операция пополнения мобильного телефона ");
		MobpopUALocale.ru.put("was successful to the amount of ", " прошла успешно на сумму ");
		MobpopUALocale.ru.put("operation complete", "выполнено");
		MobpopUALocale.ru.put("Operation Result", "Результат операции");
		MobpopUALocale.ru.put("Phone number", "Номер телефона");
		MobpopUALocale.ru.put("Recipient's phone number", "Номер телефона получателя");
		MobpopUALocale.ru.put("Choise", "Выбрать");
		MobpopUALocale.ru.put("Amount of replenishment", "Сумма пополнения");
		MobpopUALocale.ru.put("From one hryvnia", "От одного GEL");
		MobpopUALocale.ru.put("From card", "С карты");
		MobpopUALocale.ru.put("Continue", "Продолжить");
		MobpopUALocale.ru.put("Phone from", "Телефон из");
		MobpopUALocale.ru.put("Phonebook", "Телефонной книги");
		MobpopUALocale.ru.put("Payments history", "Истории пополнений");
		MobpopUALocale.ru.put("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application", "Не удалось получить список контактов. Возможно у вас стоит нестандартная оболочка контактов");
		MobpopUALocale.ru.put("List of payed phones", "Пополненные телефоны");
		MobpopUALocale.ru.put("There is no payments", "Не было ни одного платежа");
		// The embedded \n breaks this message onto two lines wherever the display honours line
		// breaks.
		MobpopUALocale.ru.put("Operation is not allowed in demo mode", "Операция не разрешена\nв демонстрационном режиме");
		MobpopUALocale.ru.put("No card to be debited", "Не указана карта для списания");
		MobpopUALocale.ru.put("Invalid amount", "Неверная сумма");   
		MobpopUALocale.ru.put("Logon password", "Пароль входа");
		MobpopUALocale.ru.put("Change data", "Изменить данные");   
		// Keys pay_phone_1 and pay_phone_2 are identifiers rather than phrases, and each holds a
		// longer instruction paragraph.
		MobpopUALocale.ru.put("pay_phone_1", "Укажите номер телефона, выберите карту для списания средств, введите сумму в GEL, которая должна быть зачислена на счёт телефона.");   
		MobpopUALocale.ru.put("pay_phone_2", "Проверьте корректность введённых данных. Для подтверждения платежа введите пароль, который использовали для входа в приложение. (Ваш статический пароль в Приват24)");   
		// The result key is filled for ru and ua only; the en map has no such entry, so looking it
		// up there yields null.
		MobpopUALocale.ru.put("result", "Результат предыдущей операции");   
		
//--ua----------------------------------------------------	
		MobpopUALocale.ua.put("Pay phone", "Поповнити телефон");
		// The Ukrainian block repeats the Russian keys one for one, so the same key works
		// whichever of these two maps is selected.
		MobpopUALocale.ua.put("Operation recharge cell phone ", "Операція поповнення мобільного телефону ");
		MobpopUALocale.ua.put("was successful to the amount of ", " пройшла успішно на суму ");
		MobpopUALocale.ua.put("operation complete", "виконано");
		MobpopUALocale.ua.put("Operation Result", "Результат операції");
		MobpopUALocale.ua.put("Phone number", "Номер телефону");
		MobpopUALocale.ua.put("Recipient's phone number", "Номер телефону отримувача");
		MobpopUALocale.ua.put("Choise", "Вибрати");
		MobpopUALocale.ua.put("Amount of replenishment", "Сума поповнення");
		MobpopUALocale.ua.put("From one hryvnia", "Вiд одного GEL");
		MobpopUALocale.ua.put("From card", "З карти");
		MobpopUALocale.ua.put("Continue", "Продовжити");
		MobpopUALocale.ua.put("Phone from", "Телефон з");
		MobpopUALocale.ua.put("Phonebook", "Телефонної книги");
		MobpopUALocale.ua.put("Payments history", "Історії поповнень");
		MobpopUALocale.ua.put("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application", "Не вдалося отримати список контактів. Можливо у вас коштує нестандартна оболонка контактів");
		MobpopUALocale.ua.put("List of payed phones", "Поповнені телефони");
		MobpopUALocale.ua.put("There is no payments", "Не було жодного платежу");
		MobpopUALocale.ua.put("Operation is not allowed in demo mode", "Операцiя не дозволена\nу демонстраційному режимі");
		MobpopUALocale.ua.put("No card to be debited", "Не вказана карта для списання");
		MobpopUALocale.ua.put("Invalid amount", "Невірна сума");   
		MobpopUALocale.ua.put("Logon password", "Пароль входу");
		MobpopUALocale.ua.put("Change data", "Змінити дані");   
		MobpopUALocale.ua.put("pay_phone_1", "Вкажіть номер телефону, виберіть карту для списання коштів, введіть суму в GEL, яка повинна бути зарахована на рахунок телефону.");   
		MobpopUALocale.ua.put("pay_phone_2", "Перевірте коректність введених даних. Для підтвердження платежу введіть пароль, який використовували для входу в програму. (Ваш статичний пароль в Приват24)");   
		MobpopUALocale.ua.put("result", "Результат попередньої операції");   

		// Most English values equal their keys, which lets callers use one lookup path for every
		// language. The From one hryvnia entry differs: its value reads From one GEL.
		MobpopUALocale.en.put("Pay phone", "Pay phone");
		MobpopUALocale.en.put("Operation recharge cell phone ", "Operation recharge cell phone ");
		MobpopUALocale.en.put("was successful to the amount of ", " was successful to the amount of ");
		MobpopUALocale.en.put("operation complete", "operation complete");
		MobpopUALocale.en.put("Operation Result", "Operation Result");
		MobpopUALocale.en.put("Phone number", "Phone number");
		MobpopUALocale.en.put("Recipient's phone number", "Recipient's phone number");
		MobpopUALocale.en.put("Choise", "Choise");
		MobpopUALocale.en.put("Amount of replenishment", "Amount of replenishment");
		MobpopUALocale.en.put("From one hryvnia", "From one GEL");
		MobpopUALocale.en.put("From card", "From card");
		MobpopUALocale.en.put("Continue", "Continue");
		MobpopUALocale.en.put("Phone from", "Phone from");
		MobpopUALocale.en.put("Phonebook", "Phonebook");
		MobpopUALocale.en.put("Payments history", "Payments history");
		MobpopUALocale.en.put("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application", "Unable to get a list of contacts. Perhaps you have a nonstandard contacts application");
		MobpopUALocale.en.put("List of payed phones", "List of payed phones");
		MobpopUALocale.en.put("There is no payments", "There is no payments");
		MobpopUALocale.en.put("Operation is not allowed in demo mode", "Operation is not allowed in demo mode");
		MobpopUALocale.en.put("No card to be debited", "No card to be debited");
		MobpopUALocale.en.put("Invalid amount", "Invalid amount");   
		MobpopUALocale.en.put("Logon password", "Logon password");
		MobpopUALocale.en.put("Change data", "Change data");   
		MobpopUALocale.en.put("pay_phone_1", "Enter the phone number, select a card for debit, enter the amount in GEL. which should be credited to the phone.");   
		// The en map ends here with 25 entries, against 26 in ru and ua.
		MobpopUALocale.en.put("pay_phone_2", "Check the correctness of the entries. For payment confirmation, type the password that you used to enter into the application. (your static password Privat24)");
	}
	
	/**
	 * Returns the live static map rather than a copy, so a caller's put or remove changes what
	 * every later lookup sees.
	 */
	@Override
	public Map<String, String> getRU() {
		return MobpopUALocale.ru;
	}

	@Override
	public Map<String, String> getUA() {
		return MobpopUALocale.ua;
	}

	/**
	 * Returns null, so calling get on the result throws NullPointerException unless the caller
	 * checks first.
	 */
	@Override
	public Map<String, String> getErrors() {
		return null;
	}

	/**
	 * Returns the shared English map, which has no result entry.
	 */
	@Override
	public Map<String, String> getEN() {
		return MobpopUALocale.en;
	}

	/**
	 * Returns null like getErrors, so code that picks a map by language must not call get on this
	 * one without a null check.
	 */
	@Override
	public Map<String, String> getGE() {
		return null;
	}
}
