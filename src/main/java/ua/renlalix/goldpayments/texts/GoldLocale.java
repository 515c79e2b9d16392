/*
 * Holds fixed translation tables for the gold buy/sale screens and hands them out by language. One
 * static map per language (Russian, Ukrainian, English) is filled once in a static initializer
 * when the class loads. Each map goes from an English phrase or a help_ key to the text shown to
 * the user. The getters just return these shared maps, so every instance sees the same data, and
 * the unsupported language and the error table come back as null.
 */
package ua.renlalix.goldpayments.texts;

import java.util.HashMap;
import java.util.Map;

import ua.renlalix.iapi.texts.LocaleMaps;

/**
 * Callers look up a phrase by its English key in the map for the current language; nothing here
 * picks the language.
 */
public class GoldLocale implements LocaleMaps {

    /**
     * Raw HashMaps are returned as Map<String, String> through an unchecked conversion, which
     * holds only because every put below stores a String key and a String value.
     */
    private static final HashMap ru = new HashMap();
    private static final HashMap ua = new HashMap();
    private static final HashMap en = new HashMap();

    static {
        ru.put("Buy/sale gold","Покупка/продажа золота");
        ru.put("help_gold","Выберите карту списания и карту зачисления средств, количество граммов и нажмите на кнопку 'Продолжить'");
        ru.put("Gold rate, XAU","Курс золота, XAU");
        // The value ends with " - " so that a rate can be appended straight after it, giving for
        // example "Покупка - " followed by the number; the Selling entries follow the same pattern
        // in every map.
        ru.put("Buying","Покупка - ");
        ru.put("Selling","Продажа - ");
        ru.put("help_gold_rate","В этом меню Вы можете совершить покупку или продажу золота используя Ваши карты/счета");
        ru.put("Buy gold","Покупка золота");
        ru.put("Sale gold","Продажа золота");
        ru.put("help_gold_buy/sale","Для совершения операции нажмите кнопку 'Выполнить'");
        ru.put("Execute","Выполнить");
        ru.put("Continue","Продолжить");
        ru.put("Click on the chosen currency rate to do operation","Нажмите на курс валюты для совершения соответствующей операции");
        ru.put("You can not perform operations, as you do not have an account in the XAU currency. To open this account, contact the nearest branch of PrivatBank","Вы не можете совершать операции, т.к. у Вас нет счёта в XAU валюте. Для открытия данного счёта обратитесь в ближайшее отделение НордКредита");
        ru.put("Buy","Купить");
        ru.put("Sell","Продать");
        ru.put("Grams","Граммов");
        ru.put("Amount","Сумма");
        ru.put("To card/account","На карту/счет");
        ru.put("From card/account","C карты/счета");
        ru.put("Counting","Считаем");
        ru.put("Sender","Отправитель");
        ru.put("Receiver","Получатель");
        // "Execute" was already put above with the same text, so this put replaces it with
        // identical text and the map still holds one entry for the key.
        ru.put("Execute","Выполнить");
        ru.put("Commission","Комиссия");
        ru.put("No card/account in this currency","Нет карты/счета в данной валюте");
        ru.put("No card in this currency","Нет карты в данной валюте");
        ru.put("No card/account to be debited","Нет карты/счета для списания");
        ru.put("No card/account to be credited","Нет карты/счета для зачисления");


        ua.put("Buy/sale gold","Купiвля або продаж золота");
        ua.put("help_gold","Виберіть карту списання та карту зарахування коштів, кількість грамів і натисніть на кнопку 'Продовжити'");
        // A later put below uses this same key, and HashMap keeps only the last value. A Ukrainian
        // lookup for this key therefore returns the "Натисніть на курс валюти..." text, not this
        // one.
        ua.put("Click on the chosen currency rate to do operation","Покупка або продаж золота");
        ua.put("You can not perform operations, as you do not have an account in the XAU currency. To open this account, contact the nearest branch of PrivatBank","Ви не можете здійснювати операції, тому що у Вас немає рахунку в XAU валюті. Для відкриття цього рахунку зверніться до найближчого відділення НордКредиту");
        ua.put("Gold rate, XAU","Курс золота, XAU");
        ua.put("Buying","Купівля - ");
        ua.put("Selling","Продаж - ");
        ua.put("help_gold_rate","У цьому меню Ви можете зробити покупку або продаж золота використовуючи Ваші карти/рахунки");
        ua.put("Buy gold","Купівля золота");
        ua.put("Sale gold","Продаж золота");
        ua.put("help_gold_buy/sale","Для здійснення операції натисніть кнопку 'Виконати'");
        ua.put("Execute","Виконати");
        ua.put("Continue","Продовжити");
        ua.put("Click on the chosen currency rate to do operation","Натисніть на курс валюти для здійснення відповідної операції");
        ua.put("Buy","Купити");
        ua.put("Sell","Продати");
        ua.put("Grams","Грамів");
        ua.put("Amount","Сума");
        ua.put("To card/account","На картку/рахунок");
        ua.put("From card/account","З картки/рахунку");
        ua.put("Counting","Рахуємо");
        ua.put("Sender","Відправник");
        ua.put("Receiver","Отримувач");
        ua.put("Execute","Виконати");
        ua.put("Commission","Комісія");
        ua.put("No card/account in this currency","Немає карти/рахунку в данній валюті");
        ua.put("No card in this currency","Немає карти в данній валюті");
        ua.put("No card/account to be debited","Немає карти/рахунку для списання");
        ua.put("No card/account to be credited","Немає карти/рахунку для нарахування");


        // In the English map most values equal their keys, so a lookup here returns the phrase
        // unchanged.
        en.put("Buy gold","Buy gold");
        en.put("Sale gold","Sale gold");
        en.put("Buy/sale gold","Buy or sale gold");
        en.put("help_gold","Please select the debit and credit cards, gram value and click 'Continue'");
        // Unlike most English entries, this value differs from its key, so the shown text is the
        // short "Buy or sale gold" label.
        en.put("Click on the chosen currency rate to do operation","Buy or sale gold");
        en.put("help_gold_rate","In this menu, you can make a purchase or sale of gold by using your card/account");
        en.put("help_gold_buy/sale","For the transaction, click 'Execute'");
        en.put("Buying","Buying - ");
        en.put("Selling","Selling - ");
        en.put("Sell","Sell");
        en.put("Grams","Grams");
        en.put("Amount","Amount");
        en.put("To card/account","To card/account");
        en.put("From card/account","From card/account");
        en.put("Counting","Counting");
        en.put("Buy","Buy");
        en.put("Sender","Sender");
        en.put("Receiver","Receiver");
        en.put("Execute","Execute");
        en.put("Commission","Commission");
        en.put("No card/account in this currency","No card/account in this currency");
        en.put("No card in this currency","No card in this currency");
        en.put("No card/account to be debited","No card/account to be debited");
        en.put("No card/account to be credited","No card/account to be credited");
    }

    /**
     * Returns the shared static map itself, not a copy, so a caller that modifies it changes the
     * text for every later call and every instance.
     */
    @Override
    public Map<String, String> getRU() {
        return ru;
    }

    @Override
    public Map<String, String> getUA() {
        return ua;
    }

    @Override
    public Map<String, String> getEN() {
        return en;
    }

    /**
     * Always returns null, so a caller must check for null before looking up a key for this
     * language.
     */
    @Override
    public Map<String, String> getGE() {
        return null;
    }

    /**
     * Always returns null, and callers must handle that the same way as for getGE.
     */
    @Override
    public Map<String, String> getErrors() {
        return null;
    }

}
