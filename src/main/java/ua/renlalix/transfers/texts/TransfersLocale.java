/*
 * Holds fixed translation tables for transfer screens in four languages, keyed by English source
 * phrases. A static initializer fills the four maps once when the class loads, and each getter
 * returns its matching map, so every instance shares the same data. The Russian, Ukrainian and
 * English tables carry the same key set, while the Georgian one covers only part of it, so a `get`
 * on a phrase missing there yields null. No error table is supplied.
 */
package ua.renlalix.transfers.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class TransfersLocale implements LocaleMaps {
	
	  /**
	   * These raw `HashMap` fields are filled only in the static block. The getters return these
	   * same objects, so any change a caller makes through a returned map is seen by every
	   * instance.
	   */
	  private static final HashMap trans_ru = new HashMap();
	    private static final HashMap trans_ua = new HashMap();
	    private static final HashMap trans_en = new HashMap();
	    private static final HashMap trans_ge = new HashMap();
	    static {
	        // Keys are the English phrases callers look up. A value may contain a newline to split
	        // text over two lines, as the demo-mode message does.
	        trans_ru.put("Operation Result", "Результат операции");
	        trans_ru.put("From card", "С карты");
	        trans_ru.put("Amount", "Сумма");
	        trans_ru.put("To phone", "На телефон");
	        trans_ru.put("Payer", "Плательщик");
	        trans_ru.put("Card", "Карта");
	        trans_ru.put("Commission", "Комиссия");
	        trans_ru.put("Recipient", "Получатель");
	        trans_ru.put("Logon password", "Пароль входа");
	        trans_ru.put("Transfers", "Переводы");

	        trans_ru.put("To LiqPay account", "На счёт LiqPay");
	        trans_ru.put("On another card", "На чужую карту");
	        trans_ru.put("On Abank card", "На карту А-Банка");
	        trans_ru.put("From 0.05", "От 0.05");
	        trans_ru.put("No card to be debited", "Не указана карта для списания");
	        trans_ru.put("To your card", "На свою карту");
	        trans_ru.put("Operation is not allowed in demo mode",
	                "Операция не разрешена\nв демонстрационном режиме");
	        trans_ru.put("operation complete", "выполнено");
	        trans_ru.put("Continue", "Продолжить");
	        trans_ru.put("To card", "На карту");
	        trans_ru.put("Pay", "Оплатить");
	        trans_ru.put("Currency", "Валюта");
	        // This key was already put above with identical text. `HashMap.put` replaces the
	        // earlier value, so the stored translation stays the same.
	        trans_ru.put("Operation is not allowed in demo mode", "Операция не разрешена\nв демонстрационном режиме");
	        trans_ru.put("You can not to send to same card", "Вы не можете отправить на ту же карту");
	        
	        
	        
	        trans_ua.put("Operation Result", "Результат операції");
	        trans_ua.put("From card", "З карти");
	        trans_ua.put("Amount", "Сума");
	        trans_ua.put("To phone", "На телефон");
	        trans_ua.put("Payer", "Платник");
	        trans_ua.put("Card", "Карта");
	        trans_ua.put("Commission", "Комiсiя");
	        trans_ua.put("Recipient", "Отримувач");
	        trans_ua.put("Logon password", "Пароль входу");
	        trans_ua.put("Transfers", "Перекази");
	        trans_ua.put("To LiqPay account", "На рахунок LiqPay");
	        trans_ua.put("On another card", "На чужу карту");
	        trans_ua.put("On Abank card", "На карту А-Банку");
	        trans_ua.put("From 0.05", "Вiд 0.05");
	        trans_ua.put("No card to be debited", "Не вказана карта для списання");
	        trans_ua.put("To your card", "На власну карту");
	        trans_ua.put("Operation is not allowed in demo mode", "Операцiя не дозволена\nу демонстраційному режимі");
	        trans_ua.put("operation complete", "виконано");
	        trans_ua.put("Continue", "Продовжити");
	        trans_ua.put("To card", "На карту");
	        trans_ua.put("Pay", "Сплатити");
	        trans_ua.put("Currency", "Валюта");
	        trans_ua.put("Operation is not allowed in demo mode", "Операцiя не дозволена\nу демонстраційному режимі");
	        trans_ua.put("You can not to send to same card", "Ви не можете відправляти на ту ж карту");
	     

	        trans_en.put("Operation Result", "Operation Result");
	        trans_en.put("From card", "From card");
	        trans_en.put("Amount", "Amount");
	        trans_en.put("To phone", "To phone");
	        trans_en.put("Payer", "Payer");
	        trans_en.put("Card", "Card");
	        trans_en.put("Commission", "Commission");
	        trans_en.put("Recipient", "Recipient");
	        // Unlike most English entries, this value differs from its key, so a lookup of "Logon
	        // password" shows just "Password".
	        trans_en.put("Logon password", "Password");
	        trans_en.put("Transfers", "Transfers");
	        trans_en.put("To LiqPay account", "To LiqPay account");
	        trans_en.put("On another card", "On another card");
	        // The value adds a hyphen that the key lacks, so the displayed text differs from the
	        // key.
	        trans_en.put("On Abank card", "On A-Bank card");
	        trans_en.put("From 0.05", "From 0.05");
	        trans_en.put("No card to be debited", "No card to be debited");
	        trans_en.put("To your card", "To your card");
	        trans_en.put("Operation is not allowed in demo mode", "Operation is not allowed in demo mode");
	        trans_en.put("operation complete", "operation complete");
	        trans_en.put("Continue", "Continue");
	        trans_en.put("To card", "To card");
	        trans_en.put("Pay", "Pay");
	        trans_en.put("Currency", "Currency");
	        trans_en.put("Operation is not allowed in demo mode", "Operation is not allowed in demo mode");
	        trans_en.put("You can not to send to same card", "You can not to send to same card");
	        
	        
	        // Georgian entries cover only a subset of the keys; phrases such as "Pay", "Payer" or
	        // "Commission" have no entry here.
	        trans_ge.put("On another card", "წლის მეორე ბარათი");
	        trans_ge.put("Operation Result", "ოპერაციის შედეგი");
	        trans_ge.put("From card", "მდებარეობა ბარათის");
	        trans_ge.put("Amount", "თანხა");
	        // This repeats the key of the first Georgian entry. `put` overwrites the value, so
	        // lookups of "On another card" return this later text.
	        trans_ge.put("On another card", "წლის კიდევ ბარათი");
	        trans_ge.put("Currency", "ვალუტა");
	        trans_ge.put("To card", "ბარათზე");
	        trans_ge.put("Continue", "გრძელდება");
	        trans_ge.put("operation complete", "ოპერაციის სრული");
	        trans_ge.put("To your card", "თქვენი ბარათი");

	        trans_ge.put("", "");
	        trans_ge.put("", "");
	        trans_ge.put("", "");
	    }

	    /**
	     * The constructor sets no state because all data is static and ready once the class is
	     * loaded.
	     */
	    public TransfersLocale() {
	    }
	    
	    
	    
	    @Override
	    public Map<String, String> getRU() {
	        // Returns the shared map itself rather than a copy.
	        return trans_ru;
	    }

	    @Override
	    public Map<String, String> getGE() {
	        return trans_ge;
	    }

	    @Override
	    public Map<String, String> getUA() {
	        return trans_ua;
	    }

	    @Override
	    public Map<String, String> getErrors() {
	        // Returns null instead of a map, so code reading error texts through this class must
	        // check for null before calling methods on the result.
	        return null;
	    }

	    @Override
	    public Map<String, String> getEN() {
	        return trans_en;
	    }
}
