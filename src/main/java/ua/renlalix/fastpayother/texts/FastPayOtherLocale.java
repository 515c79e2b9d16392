/*
 * Translations of the "Other" key, one static map per language, filled once by the static
 * initializer and shared by every instance. It follows FastPayParentLocale: the GE map stays empty
 * and getErrors returns null.
 */
package ua.renlalix.fastpayother.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class FastPayOtherLocale implements LocaleMaps{

	private static final Map trans_ru = new HashMap();
	private static final Map trans_ua = new HashMap();
	private static final Map trans_en = new HashMap();
	private static final Map trans_ge = new HashMap();

	static {
		trans_ru.put("Other","Еще");
		trans_ua.put("Other","Ще");
		// The English entry maps the key to itself.
		trans_en.put("Other","Other");
	}	

	@Override
	public Map<String, String> getRU() {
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
		return null;
	}

	@Override
	public Map<String, String> getGE() {
		return trans_ge;
	}
}
