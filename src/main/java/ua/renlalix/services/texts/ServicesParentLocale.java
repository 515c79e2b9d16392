/*
 * Holds the Russian, Ukrainian and English captions for the key used by ServicesParentMenuItem.
 * They are filled once in a static block and shared by every instance. The error and GE maps come
 * back as null.
 */
package ua.renlalix.services.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class ServicesParentLocale implements LocaleMaps {
	/**
	 * Raw maps keyed by the English text. The getters return these same shared maps, so a caller
	 * that writes to one changes it for every instance.
	 */
	private static final Map trans_ru = new HashMap();
	private static final Map trans_ua = new HashMap();
	private static final Map trans_en = new HashMap();
	
	static{
		trans_ru.put("New services", "Новые услуги");
		trans_ua.put("New services", "Нові послуги");
		trans_en.put("New services", "New services");
		
	}
	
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
		return null;
	}


}
