/*
 * Supplies fixed Russian, Ukrainian and English translation tables, keyed by English source
 * phrases, for the LocaleMaps interface. A static initializer fills the three HashMaps once when
 * the class loads, so every instance and every getter shares the same tables. Callers look up a
 * phrase key in the map for the wanted language. The German and error getters return null instead
 * of a table.
 */
package ua.renlalix.communalru.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class CommRuLocale implements LocaleMaps{

	/**
	 * Returns the shared static map itself, not a copy, so anything a caller puts into it changes
	 * the table for every later caller.
	 */
	public Map<String, String> getRU() {
		return trans_ru;
	}

	public Map<String, String> getUA() {
		return trans_ua;
	}

	public Map<String, String> getEN() {
		return trans_en;
	}

	/**
	 * No German table exists; callers receive null and must check for it before looking up keys.
	 */
	public Map<String, String> getGE() {
		return null;
	}

	/**
	 * Returns null; error texts are kept in the language maps under their English keys, not in a
	 * separate table.
	 */
	public Map<String,String> getErrors(){
		return null;
	}
	
	/**
	 * Keys are the English phrases used for lookups and values are the text to display; the maps
	 * are filled only in the static block below.
	 */
	private final static Map trans_ru = new HashMap();
	private final static Map trans_ua = new HashMap();
	private final static Map trans_en = new HashMap();
	
	static {
		// Russian entries; "Sum" and "Total to pay" map to the same text, and "From card" is put
		// only into this table, so looking it up in the Ukrainian or English map returns null.
		trans_ru.put("Customer", "Контрагент");
		trans_ru.put("Cathegory", "Категория");
		trans_ru.put("Communal", "Коммуналка");
		trans_ru.put("Next", "Далее");
		trans_ru.put("Country", "Страна");
		trans_ru.put("Do pay", "Оплатить");
		trans_ru.put("Payment", "Платеж");
		trans_ru.put("Paymer", "Плательщик");
		trans_ru.put("Payment details", "Детали платежа");
		trans_ru.put("To pay", "К оплате");
		trans_ru.put("Comission","Комиссия");
		trans_ru.put("Total to pay","Всего к оплате");
		trans_ru.put("Sum", "Всего к оплате");
		trans_ru.put("Not all details was specified!", "Указаны не все реквизиты!");
		trans_ru.put("Error", "Ошибка");
		trans_ru.put("Payment sum isn't specified!","Не указана сумма перевода!");
		trans_ru.put("Payment sum is incorrect", "Сумма перевода некорректна!");
		trans_ru.put("Choose customer", "Выберите контрагента");
		trans_ru.put("From card", "С карты");
	    trans_ru.put("The error in these particulars. Check the payment details.", "Ошибка в указанных реквизитах. Проверьте реквизиты платежа.");
	    trans_ru.put("When querying an error occurred. Please try again later.","При выполнении запроса произошли ошибки. Повторите попытку позже.");

		
		
		
		// English entries mostly map a key to itself, except "Cathegory" (shown as "Category") and
		// "Communal" (shown as "Utilities").
		trans_en.put("Customer", "Customer");
		trans_en.put("Cathegory", "Category");
		trans_en.put("Communal", "Utilities");
		trans_en.put("Next", "Next");
		trans_en.put("Country", "Country");
		trans_en.put("Do pay", "Pay");
		trans_en.put("Payment", "Payment");
		trans_en.put("Paymer", "Paymer");
		trans_en.put("Payment details", "Payment details");
		trans_en.put("To pay", "To pay");
		trans_en.put("Comission","Comission");
		trans_en.put("Total to pay","Total to pay");
		trans_en.put("Sum", "Sum");
		trans_en.put("Not all details was specified!", "Not all details was specified!");
		trans_en.put("Error", "Error");
		trans_en.put("Payment sum isn't specified!","Payment sum isn't specified!");
		trans_en.put("Payment sum is incorrect", "Payment sum is incorrect");
		trans_en.put("Choose customer", "Choose customer");
	    trans_en.put("The error in these particulars. Check the payment details.", "The error in these particulars. Check the payment details.");
	    trans_en.put("When querying an error occurred. Please try again later.","When querying an error occurred. Please try again later.");

		
		
		trans_ua.put("Customer", "Контрагент");
		trans_ua.put("Cathegory", "Категорiя");
		trans_ua.put("Communal", "Комуналка");
		trans_ua.put("Next", "Далi");
		trans_ua.put("Country", "Краiна");
		trans_ua.put("Do pay", "Сплатити");
		trans_ua.put("Payment", "Платiж");
		trans_ua.put("Paymer", "Платник");
		trans_ua.put("Payment details", "Деталi платежу");
		trans_ua.put("To pay", "До сплати");
		trans_ua.put("Comission","Комiсiя");
		trans_ua.put("Total to pay","Всього до сплати");
		trans_ua.put("Sum", "Всього до сплати");
		trans_ua.put("Not all details was specified!", "Вказані не всі реквізити!");
		trans_ua.put("Error", "Помилка");
		trans_ua.put("Payment sum isn't specified!","Не вказана сума переказу!");
		trans_ua.put("Payment sum is incorrect", "Сума переказу некоректна!");
		trans_ua.put("Choose customer", "Виберіть контрагента");
		
		trans_ua.put("The error in these particulars. Check the payment details.", "Помилка в зазначених реквізитах. Перевірте реквізити платежу.");
		trans_ua.put("When querying an error occurred. Please try again later.","При виконанні запиту сталися помилки. Повторіть спробу пізніше.");

		
		
		
		// Range and currency words are added to all three tables after the main blocks; the order
		// of insertion makes no difference to HashMap lookups.
		trans_ru.put("From","От");
		trans_ru.put("To","до");
    	trans_ru.put("Rur","рублей");

    	trans_ua.put("From","Від");
		trans_ua.put("To","до");
    	trans_ua.put("Rur","рублів");
		
    	trans_en.put("From","From");
		trans_en.put("To","to");
		trans_en.put("Rur","rur");
		
		trans_ru.put("operation complete", "выполнено");
		trans_ua.put("operation complete", "виконано");    	
		trans_en.put("operation complete", "operation complete");	    
	}
	
}
