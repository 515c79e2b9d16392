/*
 * Supplies help text for a screen key in the language stored under "lang" in the activity's
 * private preferences, looked up in three static maps filled once when the class loads.
 */
package ua.renlalix.freshtel.texts;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class HelpT {
	private Activity act;
	private static final HashMap	h_ru	= new HashMap();
	private static final HashMap	h_ua	= new HashMap();
	private static final HashMap	h_en	= new HashMap();
	static {
		h_ua.put("pay_freshtel", 
				"Введіть номер рахунку та суму на яку бажаєте оплатити. Також виберіть карту з якою будуть списані кошти і натисніть Далі.");
		h_ru.put("pay_freshtel", 
				"Введите номер счета и сумму на которую желаете оплатить. Также выберите карту с которой будут списаны средства и нажмите Далее.");
		h_en.put("pay_freshtel", 
				"Enter your account number and the amount which you want to pay. Also, select a card which will be debited and then click Continue.");
	}
	public HelpT(Activity act) {
		this.act = act;
	}

	public String getS(String context) {
		String lang = act.getPreferences(Context.MODE_PRIVATE).getString("lang", "ru");
		// Language defaults to "ru" when unset; a known language with a missing key gets that
		// language's not-found message, and any language other than ru, ua or en gets an empty
		// string.
		return lang.equals("ru")?
			    h_ru.containsKey(context)?((h_ru.get(context).toString())):"Справка для этого раздела не найдена"
			   :(lang.equals("ua")?
			    h_ua.containsKey(context)?((h_ua.get(context).toString())):"Довідка для цього розділу не знайдена"
			   :(lang.equals("en")?
			    h_en.containsKey(context)?((h_en.get(context).toString())):"Help for this section was not found":""));
	}

}
