/*
 * Holds the user-facing strings for the statements and transfers screens in three languages. They
 * sit in three static string maps that are filled once, when the class is initialized, and are
 * handed out through the getters required by LocaleMaps. Each map is keyed by an English phrase,
 * or by a short underscore key for the two payment notices, and maps that key to the text for its
 * language. A caller picks a map by language and then looks up the same key in it. The maps are
 * shared by every instance, and the getters return them directly rather than copies; the error and
 * fourth-language getters return null.
 */
package ua.renlalix.stmts.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * Instances carry no state of their own; all of them read the same three static maps, so creating
 * several costs nothing beyond the object itself.
 */
public class StmtsLocale implements LocaleMaps {
    /**
     * Russian texts. Because getRU returns this very object, a caller that puts or removes an
     * entry changes what every later caller of getRU sees.
     */
    private static final HashMap<String,String> trans_ru = new HashMap<String,String>();
    /**
     * Ukrainian texts, shared and returned the same way as the Russian map.
     */
    private static final HashMap<String,String> trans_ua = new HashMap<String,String>();
    /**
     * English texts. Most values equal their keys, so a lookup here mostly gives the key back.
     * Exceptions include "Logon password", which maps to "Password", "On Abank card", which maps
     * to "On A-Bank card", and the two underscore keys, which map to full sentences.
     */
    private static final HashMap<String,String> trans_en = new HashMap<String,String>();

    /**
     * Runs once, when the JVM initializes the class, so the maps are full before any getter can be
     * called. The block makes two passes, first the statements and cards texts and then the
     * transfer and payment texts, and each pass fills RU, then UA, then EN. A key put more than
     * once into the same map keeps only the value from its last put. When editing a repeated key,
     * change its last occurrence in this block, because that is the one that takes effect.
     */
    static
    {
        // The two payment notices use underscore keys instead of English phrases. Each is put into
        // all three maps side by side, unlike the later entries, which are grouped by language.
        trans_ru.put("pay_full","Вы оплачиваете всю сумму по задолженности");
        trans_ua.put("pay_full","Ви оплачуєте всю суму по заборгованості");
        trans_en.put("pay_full","You pay the full amount of the debt");

        trans_ru.put("pay_min","Вы оплачиваете минимальный платеж по задолженности");
        trans_ua.put("pay_min","Ви оплачуєте мінімальний платіж по заборгованості");
        trans_en.put("pay_min","You pay the minimum payment on the debt");

        // Lookups are exact and case sensitive: getRU().get("Operation Result") gives "Результат
        // операции", while "operation result" finds nothing and get returns null.
        trans_ru.put("Operation Result",
        		/* RU */           		"Результат операции");
        trans_ru.put("Statements",
        		/* RU */           		"Выписки");
        trans_ru.put("Cards",
		/* RU */           		"Карты");
        trans_ru.put("Accounts",
        		/* RU */           		"Счета");
        trans_ru.put("Bonus",
        		/* RU */           		"Бонус");
        trans_ru.put("No card transactions for the last week.",
        		/* RU */           		"Нет операций по карте за последнюю неделю.");
        trans_ru.put("Update",
        		/* RU */           		"Обновить");
        trans_ru.put("Show hidden cards",
        		/* RU */           		"Показать скрытые карты");
        // The embedded \n splits the Russian and Ukrainian messages onto two lines when shown; the
        // English value for the same key has no line break.
        trans_ru.put("Operation is not allowed in demo mode",
        		/* RU */           		"Операция не разрешена\nв демонстрационном режиме");
        trans_ru.put("You must change PIN of this card",
        		/* RU */           		"Вам нужно сменить ПИН этой карты");
        trans_ru.put("Export to the Google",
        		/* RU */           		"Экспортировать в Google");
        trans_ru.put("Unable to export. Statements are empty",
        		/* RU */           		"Невозможно выполнить экспорт. Выписки пусты.");

        // Each key from here through "Operation" is also put into the UA and EN maps below, so
        // swapping one map for another keeps each of these lookups working.
        trans_ru.put("Select a Google account",
        		/* RU */           		"Выберите аккаунт Google");
        trans_ru.put("There is no cards in your account.",
        		/* RU */           		"Нет карт в Вашей учетной записи.");
        trans_ru.put("There is no rates in your account.",
        		/* RU */           		"Нет счетов в Вашей учетной записи.");
        trans_ru.put("There is no bonus cards in your account.",
        		/* RU */           		"Нет бонусных карт в Вашей учетной записи.");
        trans_ru.put("There is no liqpay cards in your account.",
        		/* RU */           		"Нет LiqPay карт в Вашей учетной записи.");
        trans_ru.put("Show statements",
        		/* RU */           		"Показать выписки");
        trans_ru.put("Pay all debt",
        		/* RU */           		"Оплатить задолженность");
        trans_ru.put("Pay min payment",
        		/* RU */           		"Оплатить мин. платеж");
        trans_ru.put("Limit",
        		/* RU */           		"Лимит");
        trans_ru.put("Debt",
        		/* RU */           		"Задолженность");
        trans_ru.put("Min payment",
        		/* RU */           		"Мин. платеж");
        trans_ru.put("Operation",
        		/* RU */           		"Операция");


        // *********************** UA ************************************
        trans_ua.put("Operation Result",
        		/* UA */           		"Результат операції");
        trans_ua.put("Statements",
        		/* UA */           		"Виписки");
        trans_ua.put("Cards",
		/* UA */           		"Карти");
        trans_ua.put("Accounts",
        		/* UA */           		"Рахунки");
        trans_ua.put("Bonus",
        		/* UA */           		"Бонус");
        trans_ua.put("No card transactions for the last week.",
        		/* UA */           		"Немає операцій за останнiй тиждень.");
        trans_ua.put("Update",
        		/* UA */           		"Оновити");
        // "Update balance" goes into the Ukrainian map in this first pass, while the Russian map
        // only receives it in the transfers pass further down. Once the block finishes, all three
        // maps hold it.
        trans_ua.put("Update balance",
        		/* UA */           		"Оновити баланс");

        trans_ua.put("Show hidden cards",
        		/* UA */           		"Показати приховані карти");
        trans_ua.put("Operation is not allowed in demo mode",
        		/* UA */           		"Операцiя не дозволена\nу демонстраційному режимі");
        trans_ua.put("You must change PIN of this card",
        		/* UA */           		"Вам необхідно змінить ПІН цієї карти");
        trans_ua.put("Export to the Google",
        		/* UA */           		"Експортувати в Google");
        trans_ua.put("Unable to export. Statements are empty",
        		/* UA */           		"Неможливо виконати експорт. Виписки порожні.");

        trans_ua.put("Select a Google account",
        		/* UA */           		"Оберіть акаунт Google");
        trans_ua.put("There is no cards in your account.",
        		/* UA */           		"Відсутні карти у вашому профілі.");
        trans_ua.put("There is no rates in your account.",
        		/* UA */           		"Відсутні рахунки у вашому профілі.");
        trans_ua.put("There is no bonus cards in your account.",
        		/* UA */           		"Відсутні бонусні карти у вашому профілі.");
        trans_ua.put("There is no liqpay cards in your account.",
        		/* UA */           		"Відсутні LiqPay карти у вашому профілі.");
        trans_ua.put("Show statements",
        		/* UA */           		"Показати виписки");
        trans_ua.put("Pay all debt",
        		/* UA */           		"Погасити заборгованість");
        trans_ua.put("Pay min payment",
        		/* UA */           		"Оплатити мін. платіж");
        trans_ua.put("Limit",
        		/* UA */           		"Ліміт");
        trans_ua.put("Debt",
        		/* UA */           		"Заборгованість");
        trans_ua.put("Min payment",
        		/* UA */           		"Мін. платіж");
        trans_ua.put("Operation",
        		/* UA */           		"Операція");

        // *********************** EN ************************************
        trans_en.put("Operation Result",
        		/* EN */           		"Operation Result");
        // The English values in this pass repeat their keys, so a missing English entry would show
        // as null rather than fall back to the key text.
        trans_en.put("Statements",
        		/* EN */           		"Statements");
        trans_en.put("Cards",
		/* EN */           		"Cards");
        trans_en.put("Accounts",
        		/* EN */           		"Accounts");
        trans_en.put("Bonus",
        		/* EN */           		"Bonus");
        trans_en.put("No card transactions for the last week.",
        		/* EN */           		"No card transactions for the last week.");
        trans_en.put("Update",
        		/* EN */           		"Update");
        trans_en.put("Update balance",
        		/* EN */           		"Update balance");

        trans_en.put("Show hidden cards",
        		/* EN */           		"Show hidden cards");
        trans_en.put("Operation is not allowed in demo mode",
        		/* EN */           		"Operation is not allowed in demo mode");
        trans_en.put("You must change PIN of this card",
        		/* EN */           		"You must change PIN of this card");
        trans_en.put("Export to the Google",
        		/* EN */           		"Export to the Google");
        trans_en.put("Unable to export. Statements are empty",
        		/* EN */           		"Unable to export. Statements are empty");

        trans_en.put("Select a Google account",
        		/* EN */           		"Select a Google account");
        trans_en.put("There is no cards in your account.",
        		/* EN */           		"There is no cards in your account.");
        trans_en.put("There is no rates in your account.",
        		/* EN */           		"There is no rates in your account.");
        trans_en.put("There is no bonus cards in your account.",
        		/* EN */           		"There is no bonus cards in your account.");
        trans_en.put("There is no liqpay cards in your account.",
        		/* EN */           		"There is no liqpay cards in your account.");
        trans_en.put("Show statements",
        		/* EN */           		"Show tatements");
        trans_en.put("Pay all debt",
        		/* EN */           		"Pay all debt");
        trans_en.put("Pay min payment",
        		/* EN */           		"Pay min payment");
        trans_en.put("Limit",
        		/* EN */           		"Limit");
        trans_en.put("Debt",
        		/* EN */           		"Debt");
        trans_en.put("Min payment",
        		/* EN */           		"Min payment");
        trans_en.put("Operation",
        		/* EN */           		"Operation");
        // "Updating" is the only English entry in this first pass with no Russian or Ukrainian
        // counterpart in the same pass. Those two maps get it at the end of the transfers pass, so
        // the key is present in all three once initialization completes.
        trans_en.put("Updating",
        		/* EN */           		"Updating");
        // ******* Transfers & Payments *********************************//
        // *********************** RU ************************************//
        trans_ru.put("Operation Result",
        		/* RU */           		"Результат операции");
        // Transfer and payment texts begin here. The "Operation Result" put just above repeats an
        // earlier put with the same value, so it leaves the map unchanged.
        trans_ru.put("From card",
        		/* RU */           		"С карты");
        trans_ru.put("Amount",
        		/* RU */           		"Сумма");
        trans_ru.put("To phone",
        		/* RU */           		"На телефон");
        trans_ru.put("Payer",
        		/* RU */           		"Плательщик");
        trans_ru.put("Card",
        		/* RU */           		"Карта");
        trans_ru.put("Commission",
        		/* RU */           		"Комиссия");
        trans_ru.put("Recipient",
        		/* RU */           		"Получатель");
        trans_ru.put("Logon password",
        		/* RU */           		"Пароль входа");
        trans_ru.put("Transfers",
        		/* RU */           		"Переводы");
        // Put into the Russian map only in this pass; the Ukrainian and English maps received
        // "Update balance" in the first pass. Adding it again to those maps would overwrite the
        // stored text with whichever value is put last.
        trans_ru.put("Update balance",
        		/* RU */           		"Обновить баланс");
        trans_ru.put("To LiqPay account",
        		/* RU */           		"На счёт LiqPay");
        trans_ru.put("On another card",
        		/* RU */           		"На чужую карту");
        trans_ru.put("On Abank card",
        		/* RU */           		"На карту А-Банка");
        // The figure inside this key is part of the text and is matched literally. Changing the
        // figure means changing the key in all three maps, since each map is looked up with the
        // same key.
        trans_ru.put("From 0.05",
        		/* RU */           		"От 0.05");
        trans_ru.put("No card to be debited",
        		/* RU */           		"Не указана карта для списания");
        trans_ru.put("To your card",
        		/* RU */           		"На свою карту");
        trans_ru.put("Operation is not allowed in demo mode",
        		/* RU */           		"Операция не разрешена\nв демонстрационном режиме");
        // Lowercase key, distinct from any capitalized "Operation" key; a lookup must use this
        // exact casing.
        trans_ru.put("operation complete",
        		/* RU */           		"выполнено");
        trans_ru.put("Continue",
        		/* RU */           		"Продолжить");
        trans_ru.put("To card",
        		/* RU */           		"На карту");
        trans_ru.put("Pay",
        		/* RU */           		"Оплатить");
        trans_ru.put("Currency",
                		/* RU */        		"Валюта");
        // Third put of this key into the Russian map, with the same value as the two before it, so
        // the stored text is unchanged. An edit to this message only takes effect if made here,
        // because this put runs last.
        trans_ru.put("Operation is not allowed in demo mode",
        		/* RU */           		"Операция не разрешена\nв демонстрационном режиме");
        trans_ru.put("You can not to send to same card",
        		/* RU */           		"Вы не можете отправить на ту же карту");
        // Completes the "Updating" key for Russian, matching the English entry from the first
        // pass; the Ukrainian equivalent follows at the end of the UA section.
        trans_ru.put("Updating",
        		/* RU */           		"Обновление");
        // *********************** UA ************************************//
        trans_ua.put("Operation Result",
        		/* UA */           		"Результат операції");
        trans_ua.put("From card",
        		/* UA */           		"З карти");
        trans_ua.put("Amount",
        		/* UA */           		"Сума");
        trans_ua.put("To phone",
        		/* UA */           		"На телефон");
        trans_ua.put("Payer",
        		/* UA */           		"Платник");
        trans_ua.put("Card",
        		/* UA */           		"Карта");
        trans_ua.put("Commission",
        		/* UA */           		"Комiсiя");
        trans_ua.put("Recipient",
        		/* UA */           		"Отримувач");
        trans_ua.put("Logon password",
        		/* UA */           		"Пароль входу");
        trans_ua.put("Transfers",
        		/* UA */           		"Перекази");
        trans_ua.put("To LiqPay account",
        		/* UA */           		"На рахунок LiqPay");
        trans_ua.put("On another card",
        		/* UA */           		"На чужу карту");
        trans_ua.put("On Abank card",
        		/* UA */           		"На карту А-Банку");
        trans_ua.put("From 0.05",
        		/* UA */           		"Вiд 0.05");
        trans_ua.put("No card to be debited",
        		/* UA */           		"Не вказана карта для списання");
        trans_ua.put("To your card",
        		/* UA */           		"На власну карту");
        trans_ua.put("Operation is not allowed in demo mode",
        		/* UA */           		"Операцiя не дозволена\nу демонстраційному режимі");
        trans_ua.put("operation complete",
        		/* UA */           		"виконано");
        trans_ua.put("Continue",
        		/* UA */           		"Продовжити");
        trans_ua.put("To card",
        		/* UA */           		"На карту");
        trans_ua.put("Pay",
        		/* UA */           		"Сплатити");
        trans_ua.put("Currency",
        		/* UA */           		"Валюта");
        // As with the Russian map, this last put of the demo-mode key decides the Ukrainian text;
        // the value matches the earlier puts.
        trans_ua.put("Operation is not allowed in demo mode",
        		/* UA */           		"Операцiя не дозволена\nу демонстраційному режимі");
        trans_ua.put("You can not to send to same card",
        		/* UA */           		"Ви не можете відправляти на ту ж карту");
        trans_ua.put("Updating",
        		/* UA */           		"Оновлення");
        // *********************** EN ************************************//
        trans_en.put("Operation Result",
        		/* EN */           		"Operation Result");
        trans_en.put("From card",
        		/* EN */           		"From card");
        trans_en.put("Amount",
        		/* EN */           		"Amount");
        trans_en.put("To phone",
        		/* EN */           		"To phone");
        trans_en.put("Payer",
        		/* EN */           		"Payer");
        trans_en.put("Card",
        		/* EN */           		"Card");
        trans_en.put("Commission",
        		/* EN */           		"Commission");
        trans_en.put("Recipient",
        		/* EN */           		"Recipient");
        // The English value is shorter than the key, but the lookup key is still "Logon password"
        // in every map.
        trans_en.put("Logon password",
        		/* EN */           		"Password");
        trans_en.put("Transfers",
        		/* EN */           		"Transfers");
        trans_en.put("To LiqPay account",
        		/* EN */           		"To LiqPay account");
        trans_en.put("On another card",
        		/* EN */           		"On another card");
        trans_en.put("On Abank card",
        		/* EN */           		"On A-Bank card");
        trans_en.put("From 0.05",
        		/* EN */           		"From 0.05");
        trans_en.put("No card to be debited",
        		/* EN */           		"No card to be debited");
        trans_en.put("To your card",
        		/* EN */           		"To your card");
        trans_en.put("Operation is not allowed in demo mode",
        		/* EN */           		"Operation is not allowed in demo mode");
        trans_en.put("operation complete",
        		/* EN */           		"operation complete");
        trans_en.put("Continue",
        		/* EN */           		"Continue");
        trans_en.put("To card",
        		/* EN */           		"To card");
        trans_en.put("Pay",
        		/* EN */           		"Pay");
        trans_en.put("Currency",
        		/* EN */           		"Currency");
        // Last put of the demo-mode key into the English map, and so the one whose value is kept.
        trans_en.put("Operation is not allowed in demo mode",
        		/* EN */           		"Operation is not allowed in demo mode");
        // The English part of the transfers pass ends without an "Updating" put because the first
        // pass already stored it.
        trans_en.put("You can not to send to same card",
        		/* EN */           		"You can not to send to same card");
    }

    /**
     * Returns the live static map, not a copy, so every call yields the same object and any change
     * a caller makes is seen by all later callers. A key absent from the map yields null from get.
     */
    @Override
    public Map<String, String> getRU() {
        return trans_ru;
    }

    /**
     * Same live, shared-map contract as getRU, for the Ukrainian texts.
     */
    @Override
    public Map<String, String> getUA() {
        return trans_ua;
    }

    /**
     * Same contract, for the English texts; the key "Updating" is present here even though the
     * English transfers section does not put it.
     */
    @Override
    public Map<String, String> getEN() {
        return trans_en;
    }

    /**
     * Always returns null, so callers must check for null before reading error texts from this
     * provider.
     */
    @Override
    public Map<String, String> getErrors() {
        return null;
    }

    /**
     * Also always returns null; callers should treat this language as unavailable here rather than
     * call methods on the result.
     */
    @Override
    public Map<String, String> getGE() {
        return null;
    }
}
