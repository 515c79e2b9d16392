/*
 * Supplies the help text for each payment screen in Russian, Ukrainian or English. Three static
 * maps are filled once when the class loads, keyed by screen name. getS reads the "lang"
 * preference of the given activity, defaulting to "ru", picks the matching map and returns its
 * text, or a not-found message in that language.
 */
package ua.renlalix.givc.texts;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class HelpT {

    /**
     * Activity whose private preferences hold the language code; getS reads them on every call, so
     * a language change applies without a new HelpT.
     */
    private Activity act;

    private static final HashMap helpRu = new HashMap();
    private static final HashMap helpUa = new HashMap();
    private static final HashMap helpEn = new HashMap();

    static {
        // Each map holds the same three keys, "login_givc", "select_givc" and "pay_givc"; any
        // other key falls back to that language's not-found message.
        helpUa.put("login_givc","Введіть номер ЖЕУ, свій лицьовий рахунок та період, за який бажаєте сплатити або відскануйте штрих-код квитанції.");
        helpUa.put("select_givc","Виберіть послуги за які бажаєте сплатити, та введіть бажані сумми. Далі виберіть картку, з якої будуть перераховані гроші і натисніть кнопку \"Далі\".");
        helpUa.put("pay_givc","Якщо вся інформац\u0438я для сплати вірна, натисніть кнопку “сплатити” і підтвердіть платіж паролем Приват24");

        helpRu.put("login_givc","Введите номер ЖЭКа, свой \u200b\u200bлицевой счет и период, за который желаете оплатить или отсканируйте штрих-код квитанции.");
        helpRu.put("select_givc","Выберите услуги за которые хотите оплатить, и введите желаемые суммы. Выберите карту, с которой будут перечислены деньги и нажмите кнопку \"Далее\".");
        helpRu.put("pay_givc","Если вся информация для оплаты верна, введите свой пароль в Приват 24 и нажмите кнопку \"Оплатить\"");

        helpEn.put("login_givc","Enter the number of Housing Department and the period for which you want to pay.");
        helpEn.put("select_givc","Select the services for which you wish to pay, and enter the desired amount. Next, select a card from which money will be transferred and click \"Continue\".");
        helpEn.put("pay_givc","If all the information for payment is correct, enter your Private 24 password and then click \"Pay\"");
    }

    public HelpT(Activity act) {
        this.act = act;
    }
    public String getS(String context) {
        // getPreferences reads the preferences private to this activity, so the code must have
        // been stored through the same activity; if it is absent, "ru" is used.
        String lang = act.getPreferences(Context.MODE_PRIVATE).getString("lang", "ru");
        if(lang.equals("ru")) return (helpRu.containsKey(context) ? helpRu.get(context).toString() : "Справка для этого раздела не найдена");
        if(lang.equals("ua")) return (helpUa.containsKey(context) ? helpUa.get(context).toString() : "Довідка для цього розділу не знайдена");
        if(lang.equals("en")) return (helpEn.containsKey(context) ? helpEn.get(context).toString() : "Help for this section was not found");
        // Any other code, such as "de", gets an empty string rather than a fallback language.
        return "";
    }
}
