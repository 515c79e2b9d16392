/*
 * Looks up help text for a screen key in Russian, Ukrainian or English tables. The tables are
 * filled once in a static block and shared by all instances. The table is chosen from the
 * activity's saved lang preference on each call, so a language change applies to the next lookup.
 * The known keys are pay_viasat and check_viasat.
 */
package ua.renlalix.viasat.texts;

import android.app.Activity;

import java.util.HashMap;

public class HelpT {
	/**
	 * Raw maps written only in the static initializer below. Lookups only read them.
	 */
	private final static HashMap h_ru = new HashMap();
	private final static HashMap h_ua = new HashMap();
	private final static HashMap h_en = new HashMap();
	private Activity act;
	static {

		h_ua.put("pay_viasat", "Введіть номер рахунку та суму, на яку бажаєте оплатити. Також виберіть карту, з якою будуть списані кошти, і натисніть Далі.");
		h_ua.put("check_viasat", "Якщо вся інформація для сплати вірна, введіть свій пароль в Приват 24 і натисніть кнопку \"Сплатити\"");
		
		h_ru.put("pay_viasat", "Введите номер счета и сумму, на которую желаете оплатить. Также выберите карту, с которой будут списаны средства, и нажмите Далее.");
		h_ru.put("check_viasat", "Если вся информация для оплаты верна, введите свой пароль в Приват 24 и нажмите кнопку \"Оплатить\"");
		
		h_en.put("pay_viasat", "Enter your account number and the amount, which you want to pay. Also, select a card, which will be debited, and then click Continue.");
		h_en.put("check_viasat", "If all the information for payment is correct, enter your Private 24 password and then click \"Pay\"");
	}
	
	public HelpT(Activity act) {
		this.act = act;
	}
	
	public String getS(String context) {
		// getPreferences reads this activity's own private preferences. When no lang is stored, ru
		// is used.
		String lang = act.getPreferences(Activity.MODE_PRIVATE).getString("lang", "ru");
		// A known language with an unknown key gives that language's not-found message; for
		// example, lang ua with key x gives the Ukrainian message. Any other lang value returns an
		// empty string, whatever the key.
		return lang.equals("ru") ? (h_ru.containsKey(context) ? h_ru.get(context).toString() : "Справка для этого раздела не найдена") :
				lang.equals("ua") ? (h_ua.containsKey(context) ? h_ua.get(context).toString() : "Довідка для цього розділу не знайдена") :
				lang.equals("en") ? (h_en.containsKey(context) ? h_en.get(context).toString() : "Help for this section was not found") : "";
	}
	
}
