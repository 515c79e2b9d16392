/*
 * Supplies fixed translation tables for the phone top-up screens through the LocaleMaps interface.
 * Three static maps are filled once by the static initializer when the class is first initialised.
 * Each getter returns one of those maps directly, so every instance and every caller shares the
 * same three tables. Keys are mostly the English display text itself, plus a few identifiers such
 * as pay_phone_1 for longer instructions, and a caller looks a key up in the map for the chosen
 * language.
 */
package ua.renlalix.mobpop.ru.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class MobpopRULocale implements LocaleMaps {
	/**
	 * Raw HashMap holding the Russian text by key; the next two fields do the same for Ukrainian
	 * and English. Being static final, the references never change, but the contents stay mutable.
	 */
	private static final HashMap ru = new HashMap();
	private static final HashMap ua = new HashMap();
	private static final HashMap en = new HashMap();
	 static   {
		// If a key were put twice in one block, only the later value would remain, since
		// HashMap.put replaces the earlier one.
		ru.put("Pay phone", "Пополнить телефон");
		ru.put("operation complete", "выполнено");
		ru.put("Operation Result", "Результат операции");
		ru.put("Phone number", "Номер телефона");
		ru.put("Recipient's phone number", "Номер телефона получателя");
		ru.put("Choise", "Выбрать");
		ru.put("Amount of replenishment", "Сумма пополнения");
		ru.put("From card", "С карты");
		ru.put("Continue", "Продолжить");
		ru.put("Phone from", "Телефон из");
		ru.put("Phonebook", "Телефонной книги");
		ru.put("Payments history", "Истории пополнений");
		ru.put("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application", "Не удалось получить список контактов. Возможно у вас стоит нестандартная оболочка контактов");
		ru.put("List of payed phones", "Пополненные телефоны");
		ru.put("There is no payments", "Не было ни одного платежа");
		// The embedded newline splits this message over two lines where the text is drawn with
		// line breaks honoured; the English value has no break.
		ru.put("Operation is not allowed in demo mode", "Операция не разрешена\nв демонстрационном режиме");
		ru.put("No card to be debited", "Не указана карта для списания");
		ru.put("Invalid amount", "Неверная сумма");
		ru.put("Logon password", "Пароль входа");
		ru.put("Change data", "Изменить данные");
		// Unlike most keys, pay_phone_1 and pay_phone_2 are identifiers rather than the English
		// text, so the English map has to carry real sentences for them, as it does below.
		ru.put("pay_phone_1", "Укажите номер телефона, выберите карту для списания средств, введите сумму в руб., которая должна быть зачислена на счёт телефона.");
		ru.put("pay_phone_2", "Проверьте корректность введённых данных. Для подтверждения платежа введите пароль, который использовали для входа в приложение. (Ваш статический пароль в ExampleBank)");
		ru.put("result", "Результат предыдущей операции");
		ru.put("From one RUR", "От одного рубля");

		ua.put("Pay phone", "Поповнити телефон");
		ua.put("operation complete", "виконано");
		ua.put("Operation Result", "Результат операції");
		ua.put("Phone number", "Номер телефону");
		ua.put("Recipient's phone number", "Номер телефону отримувача");
		ua.put("Choise", "Вибрати");
		ua.put("Amount of replenishment", "Сума поповнення");
		ua.put("From card", "З карти");
		ua.put("Continue", "Продовжити");
		ua.put("Phone from", "Телефон з");
		ua.put("Phonebook", "Телефонної книги");
		ua.put("Payments history", "Історії поповнень");
		ua.put("Unable to get a list of contacts. Perhaps you have a nonstandard contacts application", "Не вдалося отримати список контактів. Можливо у вас коштує нестандартна оболонка контактів");
		ua.put("List of payed phones", "Поповнені телефони");
		ua.put("There is no payments", "Не було жодного платежу");
		ua.put("Operation is not allowed in demo mode", "Операцiя не дозволена\nу демонстраційному режимі");
		ua.put("No card to be debited", "Не вказана карта для списання");
		ua.put("Invalid amount", "Невірна сума");
		ua.put("Logon password", "Пароль входу");
		ua.put("Change data", "Змінити дані");
		ua.put("pay_phone_1", "Вкажіть номер телефону, виберіть карту для списання коштів, введіть суму в руб., яка повинна бути зарахована на рахунок телефону.");
		ua.put("pay_phone_2", "Перевірте коректність введених даних. Для підтвердження платежу введіть пароль, який використовували для входу в програму. (Ваш статичний пароль в ExampleBank)");
		ua.put("result", "Результат попередньої операції");
		ua.put("From one RUR", "Вiд одного рубля");

		// Most English entries map a key to itself, so a lookup returns the key unchanged; only
		// the identifier keys get different values.
		en.put("Pay phone", "Pay phone");
		en.put("operation complete", "operation complete");
		en.put("Operation Result", "Operation Result");
		en.put("Phone number", "Phone number");
		en.put("Recipient's phone number", "Recipient's phone number");
		en.put("Choise", "Choise");
		en.put("Amount of replenishment", "Amount of replenishment");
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
		en.put("Logon password", "Logon password");
		en.put("Change data", "Change data");
		en.put("pay_phone_1", "Enter the phone number, select a card for debit, enter the amount in RUR. which should be credited to the phone.");
		en.put("pay_phone_2", "Check the correctness of the entries. For payment confirmation, type the password that you used to enter into the application. (your static password ExampleBank)");
		en.put("From one RUR", "From one RUR");
	}
	/**
	 * Hands out the shared static map itself rather than a copy, so a put or remove by any caller
	 * changes the Russian text for all later lookups.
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
	 * No error table is kept here: callers get null rather than an empty map and must check for it
	 * before any lookup.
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
	 * As with getErrors, no table exists for this language, and the result is null.
	 */
	@Override
	public Map<String, String> getGE() {
		return null;
	}


}
