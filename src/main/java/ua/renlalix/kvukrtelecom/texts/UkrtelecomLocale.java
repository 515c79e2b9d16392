/*
 * Holds the fixed Russian, Ukrainian and English texts for the Ukrtelecom payment screen, keyed by
 * English or code-like identifiers, and hands them out through the LocaleMaps getters. The maps
 * are static and filled once when the class loads, so every instance shares them, and each getter
 * returns that same map object rather than a copy. MainWindow looks texts up through TransF using
 * these same key strings, so a key renamed here must change there too.
 */
package ua.renlalix.kvukrtelecom.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class UkrtelecomLocale implements LocaleMaps
{
    private static final Map <String, String> trans_ru = new HashMap<String, String>();
    private static final Map <String, String> trans_ua = new HashMap<String, String>();
    private static final Map <String, String> trans_en = new HashMap<String, String>();
    private static final Map <String, String> errors = new HashMap<String, String>();
    
    /**
     * Each language map gets the same fourteen keys, and a key missing from one map gives that
     * language no entry for it.
     */
    static 
    {
        //          windows elements
        trans_ru.put("Info from payment","Информация о платеже");
        trans_ru.put("Number account","Номер счета");
        trans_ru.put("Client name","Клиент");
        trans_ru.put("Sum to pay","Сумма к оплате");
        trans_ru.put("From card","Карта");
        // Both header keys map to the same text in every language; MainWindow's header reads the
        // KVKRTELECOM one.
        trans_ru.put("Payments KVKRTELECOM", "Укртелеком (г.Киев)");
        trans_ru.put("Payments UKRTELECOM", "Укртелеком (г.Киев)");
        trans_ru.put("Number_phone", "Номер телефона");
        trans_ru.put("Result", "Платеж успешно отправлен в обработку");
        trans_ru.put("LABLE_PHONE", "номер телефона");
        trans_ru.put("Acc_lable", "лицевой счет");
        trans_ru.put("Address_lable", "Адрес");
        trans_ru.put("Tel_Acc", "Способ поиска");
        // The amount in this text matches the threshold of 10 that MainWindow.clickContinue
        // checks, so the two must change together.
        trans_ru.put("Minimum payment","Минимальная сумма платежа 10 UAH");
        
        //          windows elements
        
        trans_ua.put("Info from payment","Інформація про платіж");
        trans_ua.put("Number account","Номер рахунку");
        trans_ua.put("Client name","Клієнт");
        trans_ua.put("Sum to pay","Сума до сплати");
        trans_ua.put("From card","Карта");
        trans_ua.put("Payments UKRTELECOM", "Укртелеком (м.Київ)");
        trans_ua.put("Payments KVKRTELECOM", "Укртелеком (м.Київ)");
        trans_ua.put("Number_phone", "Номер телефону");
        trans_ua.put("Result", "Платіж успішно відправлений в обробку");
        trans_ua.put("LABLE_PHONE", "номер телефону");
        trans_ua.put("Acc_lable", "особового рахунку");
        trans_ua.put("Address_lable", "Адреса");
        trans_ua.put("Tel_Acc", "Cпосіб пошуку");
        trans_ua.put("Minimum payment","Мінімальна сума платежу 10 UAH");
        
        //          windows elements
        
        trans_en.put("Info from payment","Payment details");
        trans_en.put("Number account","Account number");
        trans_en.put("Client name","Client name");
        trans_en.put("Sum to pay","Amount for payment");
        trans_en.put("From card","Card");
        trans_en.put("Payments UKRTELECOM", "Ukrtelecom (Kiev)");
        trans_en.put("Payments KVKRTELECOM", "Ukrtelecom (Kiev)");
        trans_en.put("Number_phone", "telephone number");
        trans_en.put("Result", "Payment successfully sent to the processing");
        trans_en.put("LABLE_PHONE", "Number phone");
        trans_en.put("Acc_lable", "Account number");
        trans_en.put("Address_lable", "Address");
        trans_en.put("Tel_Acc", "Method of search");
        trans_en.put("Minimum payment","Minimum payment 10 UAH");
    }

    /**
     * Returns the shared static map itself, so a caller that changes it changes it for every user
     * of this class.
     */
    public Map<String, String> getRU()
    {
        return trans_ru;
    }

    public Map<String, String> getUA()
    {
        return trans_ua;
    }
    
    public Map<String, String> getEN()
    {
        return trans_en;
    }

    /**
     * Returns null instead of a map, so callers asking for this locale get no table here.
     */
    public Map<String, String> getGE()
    {
        return null;
    }

    /**
     * The static block puts nothing into errors, so this returns an empty map.
     */
    public Map<String, String> getErrors()
    {
        return errors;
    }

}
