/*
 * Supplies fixed Russian, Ukrainian and English display strings for the Skype voucher screens
 * through the LocaleMaps getters. A static initializer fills the three maps once, when the class
 * loads, and each map gets the same seven keys. Every instance returns the same static maps, so a
 * put made through any getter changes them for all callers. getGE returns null, and the errors map
 * is never filled.
 */
package ua.renlalix.vouchers.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

public class SkypeLocale implements LocaleMaps
{
  private static final Map trans_ru = new HashMap();
  private static final Map trans_ua = new HashMap();
  private static final Map trans_en = new HashMap();
  /**
   * Nothing is ever put here, so getErrors always returns an empty map.
   */
  private static final Map errors = new HashMap();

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

  public Map<String, String> getGE()
  {
    // Callers must handle null, because no map exists for this getter.
    return null;
  }

  public Map<String, String> getErrors()
  {
      return errors;
  }
  
  /**
   * Runs after the field initializers above because static initialization follows textual order,
   * so the maps exist before they are filled.
   */
  static
  {
    trans_ru.put("Payments SKYPE", "Покупка ваучеров Skype");
    trans_ru.put("From card", "С карты");
    trans_ru.put("Nominal", "Номинал");
    trans_ru.put("FIO", "Плательщик");
    trans_ru.put("WitchComiss", "К оплате");
    trans_ru.put("Pay", "Оплатить");
    trans_ru.put("Result", "Операция успешно добавлена в обработку , для получения кода ваучера зайдите в архив платежей");
    
    
    trans_ua.put("Payments SKYPE", "Купівля ваучерів Skype");
    trans_ua.put("From card", "З карти");
    trans_ua.put("Nominal", "Номiнал");
    trans_ua.put("FIO", "Платник");
    trans_ua.put("WitchComiss", "До сплати :");
    trans_ua.put("Pay", "Сплатити");
    trans_ua.put("Result", "Операцiя додана в обробку  , для вилучення кода ваучера зайдiть до архiву платежiв");
    
    
    trans_en.put("Payments SKYPE", "Purchase vouchers Skype");
    trans_en.put("From card", "From card");
    trans_en.put("Nominal", "Nominal");
    trans_en.put("FIO", "Payer");
    trans_en.put("WitchComiss", "Sum to pay :");
    trans_en.put("Pay", "Pay");
    trans_en.put("Result", "Operation has succsefully added to processing , enter to archive to get  voucher code");
  }
}
