/*
 * Holds the Russian, Ukrainian and English display texts for this module, each as a map from an
 * English key phrase to the shown text. The maps are static and are filled once by the static
 * initializer when the class loads, so every instance returns the same map objects. Keys such as
 * "operation complete" are the same strings PMTask passes to TransF.getS, and the keys starting
 * with "pm_" name whole instruction paragraphs rather than phrases. No map is provided for the GE
 * language or for errors.
 */
package ua.renlalix.pm.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class PMLocale implements LocaleMaps{
	
	/**
	 * Raw HashMaps shared by all instances; the getters hand out these same objects rather than
	 * copies, so a change made through one getter's result is seen by every later caller.
	 */
	private static final HashMap ru = new HashMap();
	private static final HashMap ua = new HashMap();
	private static final HashMap en = new HashMap();
	
	
	static {
		// Each language block puts the same set of keys, so a key added to one block should be
		// added to the other two as well.
		ru.put("result","Результат операции");
		ru.put("operation complete","выполнено");
		ru.put("Send transfer","Отправить перевод");
		ru.put("Operation is not allowed in demo mode","Операция не разрешена\nв демонстрационном режиме");
		ru.put("Receive a transfer","Получить перевод");
		ru.put("Control number","Контрольный номер перевода");
		ru.put("Receive","Получить");
		ru.put("Receipt of transfer","Получение перевода");
		ru.put("Enter the name of the settlement","Введите название населенного пункта");
		ru.put("Enter last name","Введите фамилию");
		ru.put("Enter first name","Введите имя");
		// The text names the fields the receive form asks for, in order, and the button label it
		// mentions matches the "Receive" entry.
		ru.put("pm_receive","Выберите карту для зачисления средств, введите контрольный номер перевода из смс, сумму перевода, валюту, фамилию, имя, отчество отправителя и нажмите кнопку 'Получить'");
		ru.put("pm_choose","Выберите операцию: отправить или получить перевод PrivatMoney");
		ru.put("pm_send","Выберите карту для списания средств, страну, область, введите город получателя, сумму перевода, валюту, фамилию, имя, отчество и номер моб. телефона получателя и нажмите кнопку 'Отправить'");
		ru.put("To card","На карту");
		ru.put("Amount","Сумма");
		ru.put("Currency","Валюта");
		ru.put("Country","Страна");
		ru.put("Creating transfer","Создание перевода");
		// The embedded newline breaks the label onto two lines wherever it is displayed.
		ru.put("Locality","Населенный\nпункт");
		ru.put("Surname","Фамилия");
		ru.put("Name","Имя");
		// A repeated put replaces the earlier value for the same key, so the map keeps one
		// "Surname" entry holding this later value.
		ru.put("Surname","Фамилия");
		ru.put("Middle name","Отчество");
		ru.put("Mobile phone","Мобильный телефон");
		ru.put("Enter amount", "Введите сумму");
		ru.put("From card","С карты");
		ru.put("Region","Область");
		ru.put("Send","Отправить");
		
		ua.put("result","Результат операції");
		ua.put("operation complete","виконано");
		ua.put("Send transfer","Відправити переказ");
		ua.put("Operation is not allowed in demo mode","Операцiя не дозволена\nу демонстраційному режимі");
		ua.put("Receive a transfer","Отримати переказ");
		ua.put("Control number","Контрольний номер переказу");
		ua.put("Receive","Отримати");
		ua.put("Receipt of transfer","Отримання переказу");
		ua.put("Enter the name of the settlement","Введіть назву населеного пункту");
		ua.put("Enter last name","Введiть прiзвище");
		ua.put("Enter first name","Введите iм'я");
		ua.put("pm_receive","Оберіть карту для зарахування коштів, введіть контрольний номер переказу з смс, суму переказу, валюту, прізвище, ім'я, по батькові відправника та натисніть кнопку 'Отримати'");
		ua.put("pm_choose","Оберіть операцію: відправити або отримати переказ PrivatMoney");
		ua.put("pm_send","Оберіть карту для списання коштів, країну, область, введіть місто одержувача, суму переказу, валюту, прізвище, ім'я, по батькові та номер моб. телефону одержувача і натисніть кнопку 'Відправити'");
		ua.put("To card","На карту");
		ua.put("Amount","Сума");
		ua.put("Currency","Валюта");
		ua.put("Country","Країна");
		ua.put("Creating transfer","Створення переказу");
		ua.put("Locality","Населений\nпункт");
		ua.put("Surname","Приiзвище");
		ua.put("Name","Iм'я");
		// This put replaces the value stored for "Surname" a few lines above, so this spelling is
		// the one returned.
		ua.put("Surname","Прiзвище");
		ua.put("Middle name","По батькові");
		ua.put("Mobile phone","Мобiльний телефон");
		ua.put("Enter amount", "Вкажiть суму");
		ua.put("From card","З карти");
		ua.put("Region","Область");
		ua.put("Send","Вiдправити");
		
		// Most English values equal their keys, but "result" and the "pm_" keys do not, so every
		// key still needs its own entry here.
		en.put("result","Operation Result");
		en.put("operation complete","operation complete");
		en.put("Send transfer","Send transfer");
		en.put("Operation is not allowed in demo mode","Operation is not allowed in demo mode");
		en.put("Receive a transfer","Receive a transfer");
		en.put("Control number","Control number");
		en.put("Receive","Receive");
		en.put("Receipt of transfer","Receipt of transfer");
		en.put("Enter the name of the settlement","Enter the name of the settlement");
		en.put("Enter last name","Enter last name");
		en.put("Enter first name","Enter first name");
		en.put("pm_receive","Choose a card for the enrollment, type control number from sms, transfer amount, currency, first name, last name and middle name of the sender, and then click 'Receive'");
		en.put("pm_choose","Select the operation: to send or receive a transfer PrivatMoney");
		en.put("pm_send","Choose a card for debit, country, region, enter the city of recipient, amount of transfer, currency, last name, first name, middle name and number of the recipient's mobile phone and press button 'Send'");
		en.put("To card","To card");
		en.put("Amount","Amount");
		en.put("Currency","Currency");
		en.put("Country","Country");
		en.put("Creating transfer","Creating transfer");
		en.put("Locality","Locality");
		en.put("Surname","Surname");
		en.put("Name","Name");
		en.put("Surname","Surname");
		en.put("Middle name","Middle name");
		en.put("Mobile phone","Mobile phone");
		en.put("Enter amount", "Enter amount");
		en.put("From card","From card");
		en.put("Region","Region");
		en.put("Send","Send");
	}

	@Override
	public Map<String, String> getRU() {
		return ru;
	}

	@Override
	public Map<String, String> getUA() {
		return ua;
	}

	@Override
	public Map<String, String> getGE() {
		// Returns null because no map is kept for this language; any caller reading it has to
		// handle null.
		return null;
	}

	@Override
	public Map<String, String> getEN() {
		return en;
	}

	@Override
	public Map<String, String> getErrors() {
		// Also null: this module defines no error texts.
		return null;
	}
	
}
