/*
 * Returns a help string for a section key, choosing the Russian, Ukrainian or English table by the
 * lang value stored in the activity's private preferences.
 */
package ua.renlalix.ka.texts;

import android.app.Activity;

import java.util.HashMap;

public class HelpT {
	
	private final static HashMap h_ru=new HashMap();
	
	private final static HashMap h_ua=new HashMap();
	
	private final static HashMap h_en=new HashMap();
	static{
		//Mob connection payment
				h_ua.put("pay_phone_ext","У цьому меню Ви можете поповнити телефон з прив'язаної картки або вводячи данні карти.");
				h_ru.put("pay_phone_ext","В этом меню Вы можете пополнить телефон с привязанной карты или вводя данные карты.");
				h_en.put("pay_phone_ext","In this menu you can pay phone using attached card or when you enter a card data.");
		

	}
	
	private Activity act=null;
	public HelpT(Activity act){this.act=act;}
	

	public String getS(String context) {
		// Falls back to ru when no language is saved; a key absent from the chosen table gives a
		// not-found message in that language.
		String lang = act.getPreferences(Activity.MODE_PRIVATE).getString("lang", "ru");
		if(lang.equals("ru"))return h_ru.containsKey(context) ? h_ru.get(context).toString() : "Справка для этого раздела не найдена"; 
		if(lang.equals("ua"))return h_ua.containsKey(context) ? h_ua.get(context).toString() : "Довідка для цього розділу не знайдена"; 
		if(lang.equals("en"))return h_en.containsKey(context) ? h_en.get(context).toString() : "Help for this section was not found"; 
		// Any other stored language code gives an empty string instead of a message.
		return "";
	}

}
