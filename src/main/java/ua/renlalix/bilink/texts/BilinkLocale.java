/*
 * Holds fixed Russian, Ukrainian and English text tables for the Bilink screens. They are keyed by
 * English phrases or short ids such as pay_bilink, and filled once in a static initializer when
 * the class loads. Each getter returns the same shared static map, so a change made through one
 * instance is seen by every instance. The GE getter returns null and the error map is left empty.
 */
package ua.renlalix.bilink.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class BilinkLocale implements LocaleMaps {

    /**
     * Raw static maps with text keys and translated values, shared by every BilinkLocale instance.
     */
    private static final Map trans_ru;
    private static final Map trans_ua;
    private static final Map trans_en;
    /**
     * Nothing is ever put into this map, so getErrors always returns it empty.
     */
    private static final Map errors;

    static {
        // All four maps are created before any put, because each later put needs its map to exist.
        trans_ru = new HashMap();
        trans_ua = new HashMap();
        trans_en = new HashMap();
        errors = new HashMap();

        // This key is the caption BilinkMenuItem.getCaption looks up.
        trans_ru.put("Payments Bilink", "Оплата Bilink");
        // The keys keep their own leading or trailing spaces, so a lookup must match them exactly,
        // spaces included.
        trans_ru.put("Accounts for ", "На счёт ");
        trans_ru.put(" was made", " было внесено ");
        trans_ru.put("pay_bilink", "Введите номер счета и сумму, на которую желаете оплатить (не менее 10 грн). Также выберите карту, с которой будут списаны средства, и нажмите Далее.");
        trans_ru.put("Payment for", "Оплата за");
        trans_ru.put("Select type of service","Выберите тип сервиса" );
        trans_ru.put("Internet", "Интернет");
        trans_ru.put("TV", "ТВ");
        trans_ru.put("Account", "Счет");
        trans_ru.put("Pay", "Оплатить");
        trans_ru.put("UAH","грн.");
        trans_ru.put("From card","С карты");        
        // A repeated put replaces the earlier value for that key. Both values are equal here, so
        // the table keeps 25 entries.
        trans_ru.put("Select type of service","Выберите тип сервиса");  

        trans_ru.put("Continue","Далее");  
        trans_ru.put("Card number","№ карты");   
        trans_ru.put("Expiry Date","Срок действия");      
        trans_ru.put("Input format: MMYY, eg 0312","Формат ввода: MM\u0413\u0413, например: 0312");    
        trans_ru.put("DD","ДД");     
        trans_ru.put("YY","ГГ");         
        trans_ru.put("The three-digit code located on back of card","Трехзначный код, находится на обратной стороне карты");



        
        trans_ru.put("Wrong pay field value","Неправильное значение поля оплатить");        
        trans_ru.put("Wrong account or phone field value","Неправильное значение поля счет или телефон");        

        // The 10 UAH minimum exists here only as message text; this class enforces no check.
        trans_ru.put("Sum cannot be less than 10 UAH","Сумма не может быть меньше 10 грн");                
        trans_ru.put("Wrong month field value","Неправильное значение в поле ввода месяца");   
        
        // BilinkPayGetter shows this entry after a successful payment.
        trans_ru.put("operation complete","выполнено"); 
        
        trans_ru.put("pay_triolan","Заполните поле лицевого счета, введите необходимую сумму (не меньше 10 грн.), выберите карту и нажмите Далее.");




        // The Ukrainian and English tables use the same 25 keys as the Russian one, so a key
        // missing from one language would be missing only there.
        trans_ua.put("Payments Bilink", "Сплата Bilink");
        trans_ua.put("Accounts for ", "На рахунок ");
        trans_ua.put(" was made", " було внесено ");
        trans_ua.put("pay_bilink", "Введіть номер рахунку та суму, на яку бажаєте оплатити (не менше 10 грн). Також виберіть карту, з якою будуть списані кошти, і натисніть Далі.");
        trans_ua.put("Payment for", "Оплата за");
        trans_ua.put("Select type of service","Оберіть тип сервісу" );
        trans_ua.put("Internet", "I\u043d\u0442\u0435\u0440\u043d\u0435\u0442");
        trans_ua.put("TV", "ТБ");
        trans_ua.put("Account", "Рахунок");
        trans_ua.put("Pay", "Сплатити");
        trans_ua.put("UAH","грн.");
        trans_ua.put("From card","З карти");

        trans_ua.put("Select type of service","Оберіть тип сервісу");  
        trans_ua.put("Continue","Далі");  
        trans_ua.put("Card number","№ карти");   
        trans_ua.put("Expiry Date","Термін дії");         
        trans_ua.put("Input format: MMYY, eg 0312","Формат вводу: MM\u0420\u0420, наприклад: 0312");    
        trans_ua.put("DD","ДД");     
        trans_ua.put("YY","РР");		
        trans_ua.put("The three-digit code located on back of card","Тризначний код, знаходиться на зворотному боці картки");         

        trans_ua.put("Wrong pay field value","Невірне значення поля сплатити");        
        trans_ua.put("Wrong account or phone field value","Невірне значення поля рахунок або телефон");        


        trans_ua.put("Sum cannot be less than 10 UAH","Сума не може бути менше 10 грн");                
        trans_ua.put("Wrong month field value","Неправильне значення у полі введення місяця"); 
        
        trans_ua.put("operation complete","виконано"); 
        
        trans_ua.put("pay_triolan","Заповніть поле особового рахунку, введіть бажану суму (не менше 10 грн), виберіть карту і натисніть Далі.");

        

        trans_en.put("Payments Bilink", "Payments Bilink");
        trans_en.put("Accounts for ", "Accounts for ");
        // In every language the value for " was made" ends with an extra space, so text appended
        // after it stays separated.
        trans_en.put(" was made", " was made ");
        trans_en.put("pay_bilink", "Enter your account number and the amount which you want to pay (not less than 10 UAH). Also, select a card which will be debited and then click Continue.");
        trans_en.put("Payment for", "Payment for");
        trans_en.put("Select type of service","Select type of service" );
        trans_en.put("Internet", "Internet");
        trans_en.put("TV", "\u0422V");
        trans_en.put("Account", "Account");
        trans_en.put("Pay", "Pay");
        trans_en.put("UAH","UAH");
        trans_en.put("From card","From card");

        trans_en.put("Select type of service","Select type of service");  
        trans_en.put("Continue","Continue");  
        trans_en.put("Card number","Card number");  
        trans_en.put("Expiry Date","Expiry Date");       
        trans_en.put("Input format: MMYY, eg 0312","Input format: MMYY, eg 0312");    
        trans_en.put("DD","DD");     
        trans_en.put("YY","YY");
        trans_en.put("The three-digit code located on back of card","The three-digit code located on back of card");         


        trans_en.put("Wrong pay field value","Wrong pay field value");        
        trans_en.put("Wrong account or phone field value","Wrong account or phone field value");        



        trans_en.put("Sum cannot be less than 10 UAH","Sum cannot be less than 10 UAH");                
        trans_en.put("Wrong month field value","Wrong month field value");                


        trans_en.put("operation complete","operation complete"); 
        
        trans_en.put("pay_triolan","Fill the fields of personal account, enter the desired amount (not less than 10 UAH), select the card and click Continue."); 

    }

    public Map getRU() {
        return trans_ru;
    }

    public Map getUA() {
        return trans_ua;
    }

    public Map getEN() {
        return trans_en;
    }

    /**
     * No table exists for GE; callers get null rather than an empty map.
     */
    public Map getGE() {
        return null;
    }

    /**
     * Unlike the raw-typed language getters, this one is declared Map<String,String>.
     */
    public Map<String,String> getErrors() {
        return errors;
    }
}
