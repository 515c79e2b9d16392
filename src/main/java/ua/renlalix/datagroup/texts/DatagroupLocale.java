/*
 * Supplies fixed Russian, Ukrainian and English texts for a screen that pays a home telecom
 * account from a card, handed out through the LocaleMaps getters. A static initializer fills one
 * map per language once, when the class is loaded, so every getter sees complete maps and all
 * instances share the same data. Keys are mostly the English wording and double as the English
 * value, and callers look a key up in the map for the chosen language.
 */
package ua.renlalix.datagroup.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class DatagroupLocale implements LocaleMaps{
	
	/**
	 * The getters hand these raw maps out as Map<String, String>. Every entry put below uses
	 * String keys and values, which keeps that view consistent.
	 */
	private final static Map trans_ru = new HashMap();
	private final static Map trans_ua = new HashMap();
	private final static Map trans_en = new HashMap();
	private final static Map errors = new HashMap();
	
	static {
		
		// RUSSIAN
		
		trans_ru.put("Payments Datagroup" , "Оплата Домашний телеком");
		// The trailing space here, and the spaces around the next value, are part of the returned
		// text. Text built by joining these values with an account and an amount therefore takes
		// its separators from them.
		trans_ru.put("Accounts for","На счёт ");
		trans_ru.put("was made"," было внесено ");
		// This key is an identifier rather than English wording, so in every map its value is the
		// full instruction text. The 10 UAH minimum it states matches the "Sum cannot be less than
		// 10 UAH" message.
		trans_ru.put("pay_datagroup","Введите номер счета и сумму на которую желаете оплатить (не менее 10 грн). Также выберите карту с которой будут списаны средства и нажмите Далее.");
		
		trans_ru.put("Payment for", "Оплата за");
		trans_ru.put("Select type of service", "Выберите тип сервиса");
		trans_ru.put("Telephone", "Телефон" );
		trans_ru.put("Internet", "Интернет" );
		trans_ru.put("TV", "ТВ" );
		trans_ru.put("Account", "Счет" );
		trans_ru.put("Pay", "Оплатить" );
		trans_ru.put("UAH", "грн.");
		trans_ru.put("From card", "С карты");
		// Putting a key that is already present replaces its value. The text here is the same as
		// the earlier entry, so the map still holds one entry with that text. The same applies in
		// the other two maps.
		trans_ru.put("Select type of service", "Выберите тип сервиса");
		trans_ru.put("Continue", "Далее");
		
		
		trans_ru.put("Card number", "№ карты");
		trans_ru.put("Expiry Date", "Срок действия");
		trans_ru.put("Input format: MMYY, eg 0312", "Формат ввода: MMГГ, например: 0312");
		trans_ru.put("DD", "ДД");
		trans_ru.put("YY", "ГГ");
		
		trans_ru.put("The three-digit code located on back of card","Трехзначный код, находится на обратной стороне карты");
		
		trans_ru.put("Wrong pay field value","Неправильное значение поля оплатить");
		trans_ru.put("Wrong account or phone field value","Неправильное значение поля счет или телефон");
		trans_ru.put("Sum cannot be less than 10 UAH","Сумма не может быть меньше 10 грн");
		
		trans_ru.put("Wrong month field value", "Неправильное значение в поле ввода месяца");
		trans_ru.put("operation complete" , "выполнено");
		
		// UKRAINIAN
		
		trans_ua.put("Payments Datagroup","Сплата Домашній телеком");
		// All three maps use the same 25 keys, so a key that works in one language also resolves
		// in the others.
		trans_ua.put("Accounts for","На рахунок ");
		trans_ua.put("was made"," було внесено ");
		trans_ua.put("pay_datagroup","Введіть номер рахунку та суму на яку бажаєте оплатити (не менше 10 грн). Також виберіть карту з якою будуть списані кошти і натисніть Далі.");
		
		trans_ua.put("Payment for", "Оплата за");
		trans_ua.put("Select type of service", "Оберіть тип сервісу");
		trans_ua.put("Telephone", "Телефон");
		trans_ua.put("Internet", "Iнтернет");
		trans_ua.put("TV", "ТБ");
		trans_ua.put("Account", "Рахунок");
		trans_ua.put("Pay", "Сплатити");
		trans_ua.put("UAH", "грн." );
		trans_ua.put("From card", "З карти");
		trans_ua.put("Select type of service", "Оберіть тип сервісу");
		trans_ua.put("Continue", "Далі");
		
		
		trans_ua.put("Card number", "№ карти");
		trans_ua.put("Expiry Date", "Термін дії");
		// The sample 0312 stays the same in every language; only the letters of the format change.
		trans_ua.put("Input format: MMYY, eg 0312", "Формат вводу: MMРР, наприклад: 0312");
		trans_ua.put("DD", "ДД");
		trans_ua.put("YY", "РР");
		
		trans_ua.put("The three-digit code located on back of card","Тризначний код, знаходиться на зворотному боці картки");
		
		trans_ua.put("Wrong pay field value","Невірне значення поля сплатити");
		trans_ua.put("Wrong account or phone field value","Невірне значення поля рахунок або телефон");
		trans_ua.put("Sum cannot be less than 10 UAH","Сума не може бути менше 10 грн");
		
		trans_ua.put("Wrong month field value", "Неправильне значення у полі введення місяця");
		trans_ua.put("operation complete" , "виконано");
		
		// ENGLISH
		
		trans_en.put("Payments Datagroup","Payments Datagroup");
		// This value and the next differ from their keys only by the added spaces, which match the
		// spacing of the other languages.
		trans_en.put("Accounts for","Accounts for ");
		trans_en.put("was made"," was made ");
		trans_en.put("pay_datagroup","Enter your account number or telephone and the amount which you want to pay (not less than 10 UAH). Also, select a card which will be debited and then click Continue.");
		
		trans_en.put("Payment for", "Payment for");
		trans_en.put("Select type of service", "Select type of service");		
		trans_en.put("Telephone", "Telephone");
		trans_en.put("Internet", "Internet");
		trans_en.put("TV", "ТV");
		trans_en.put("Account", "Account");
		trans_en.put("Pay", "Pay");
		trans_en.put("UAH", "UAH");
		trans_en.put("From card", "From card");
		trans_en.put("Select type of service", "Select type of service");
		trans_en.put("Continue", "Continue");
		
		
		trans_en.put("Card number", "Card number");
		trans_en.put("Expiry Date", "Expiry Date");
		trans_en.put("Input format: MMYY, eg 0312", "Input format: MMYY, eg 0312");
		trans_en.put("DD", "DD");
		trans_en.put("YY", "YY");
		
		trans_en.put("The three-digit code located on back of card","The three-digit code located on back of card");
		
		trans_en.put("Wrong pay field value","Wrong pay field value");
		trans_en.put("Wrong account or phone field value","Wrong account or phone field value");
		trans_en.put("Sum cannot be less than 10 UAH","Sum cannot be less than 10 UAH");
		
		trans_en.put("Wrong month field value", "Wrong month field value");
		trans_en.put("operation complete" , "operation complete");
				
	}
	
	/**
	 * Returns the shared static map itself, not a copy. A change a caller makes is therefore seen
	 * by every later lookup through any instance.
	 */
	@Override
	public Map<String, String> getRU() { return trans_ru;}
	
	@Override
	public Map<String, String> getUA() { return trans_ua;}
	
	@Override
	public Map<String, String> getEN() { return trans_en;}
	
	/**
	 * Callers get null for this locale rather than a map, so a lookup through it must check for
	 * null first.
	 */
	@Override
	public Map<String, String> getGE() {	return null; }
	
	/**
	 * Returns the shared static errors map, also without copying.
	 */
	@Override
	public Map<String, String> getErrors() {return errors;	}
}
