package ua.renlalix.widget.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * The maps are static, so every instance shares them. The getters return the live maps, not
 * copies.
 */
public class WidgetLocale implements LocaleMaps {
	
	private static final Map trans_ru = new HashMap(); // ресурс языка, первое значение - тег, второе - значение
	private static final Map trans_ua = new HashMap(); // ресурс языка, первое значение - тег, второе - значение
	private static final Map trans_en = new HashMap(); // ресурс языка, первое значение - тег, второе - значение
	private static final Map errors = new HashMap(); // ошибки, первое значение - текст ошибки с сервера, второе - значение ошибки
	
	@Override
	public Map<String, String> getRU() {
		return trans_ru;
	}

	@Override
	public Map<String, String> getUA() {
		return  trans_ua;
	}

	@Override
	public Map<String, String> getEN() {
		return trans_en;
	}

	@Override
	public Map<String, String> getErrors() {
		return errors;
	}
	/**
	 * No GE map is provided, so callers get null.
	 */
	@Override
	public Map<String, String> getGE() {
		return null;
	}
}
