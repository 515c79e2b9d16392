package ua.renlalix.iapi;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.model.Account;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.model.CurrencyRate;

/**
 * What is known of the customer of this session: login, bank, cards, attached cards, accounts
 * of the legal entity and the bank's rates.
 */
public final class UserData {

	public static String login;

	public static Bank bank;

	public static List<CurrencyRate> currates = new ArrayList<CurrencyRate>();

	/** When the password window was built; cards not refreshed since are dropped. */
	public static Long timeStart;

	public static List<Account> yurAccounts = new ArrayList<Account>();

	public static List<Card> attachedCards = new ArrayList<Card>();

	private static List<Card> cards = new ArrayList<Card>();

	private static final List<String> BAD_STATUSES = java.util.Arrays.asList("NOAU", "DELD",
			"BADC", "RSTR", "EXPC", "CLSC", "SLAC", "CLCP", "CLSB", "LOST");

	private UserData() {
	}

	public static List<Card> getCards() {
		return cards;
	}

	public static void setCards(List<Card> list) {
		cards = list == null ? new ArrayList<Card>() : list;
	}

	/** Cards by rate, the highest first. */
	public static void sortCards() {
		Collections.sort(cards, new Comparator<Card>() {
			@Override
			public int compare(Card a, Card b) {
				return b.getRate() - a.getRate();
			}
		});
	}

	/** The bank's own currency first, then USD and EUR. */
	public static String[] getCurrencies() {
		String own = "UAH";
		if (bank == Bank.MO)
			own = "RUB";
		else if (bank == Bank.GE)
			own = "GEL";
		else if (bank == Bank.LV)
			own = "LVL";
		return new String[] { own, "USD", "EUR" };
	}

	public static String[] getCardNames(boolean isDebet, boolean isActive, boolean showLiqpay,
			boolean checkShowStmns, boolean checkShowPays) {
		return getCardNames(isDebet, isActive, showLiqpay, checkShowStmns, checkShowPays, null, null);
	}

	/**
	 * Labels of the cards that pass the filters, as "name (*1234) amount CCY": payment windows
	 * cut the four digits after "(*" and the currency after the last space.
	 *
	 * @param isDebet only cards that can pay
	 * @param isActive only cards whose status is not a closed or blocked one
	 * @param showLiqpay also LiqPay accounts
	 * @param checkShowStmns leave out cards whose statements are hidden
	 * @param checkShowPays leave out cards whose payments are hidden
	 * @param types when given, only cards whose type starts with one of these
	 * @param ccy when given, only cards in this currency
	 */
	public static String[] getCardNames(boolean isDebet, boolean isActive, boolean showLiqpay,
			boolean checkShowStmns, boolean checkShowPays, String[] types, String ccy) {
		List<String> names = new ArrayList<String>();
		for (Card c : cards) {
			String type = c.getType() == null ? "" : c.getType();
			if (isDebet && !c.isCanPay())
				continue;
			if (isActive && c.getStatus() != null && BAD_STATUSES.contains(c.getStatus()))
				continue;
			if (!showLiqpay && type.equalsIgnoreCase("LIQPAY"))
				continue;
			if (checkShowStmns && c.getHideStmns())
				continue;
			if (checkShowPays && c.getHidePays())
				continue;
			if (types != null && !startsWithAny(type, types))
				continue;
			if (ccy != null && !ccy.equals(c.getCcy()))
				continue;
			names.add(c.getName() + " (*" + lastDigits(c.getNum()) + ") " + c.getAmt() + " "
					+ c.getCcy());
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * Labels of the attached cards as "name (1234):"; the windows cut the digits at
	 * [length-6, length-2) and the name before " (".
	 */
	public static String[] getAttachedCardNames() {
		List<Card> list = attachedCards == null ? new ArrayList<Card>() : attachedCards;
		String[] names = new String[list.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = list.get(i).getName() + " (" + lastDigits(list.get(i).getNum()) + "):";
		return names;
	}

	/** Drops the card list kept for this bank. */
	public static void clearCardsFromCashe(Activity act) {
		if (bank != null)
			act.getPreferences(Activity.MODE_PRIVATE).edit().remove("cardlist_" + bank.name()).commit();
	}

	/** Forgets the session and what was loaded with it. */
	public static void resetSession() {
		IapiConnector.setSess(null, null);
		login = null;
		cards = new ArrayList<Card>();
		attachedCards = new ArrayList<Card>();
		yurAccounts = new ArrayList<Account>();
	}

	private static boolean startsWithAny(String type, String[] types) {
		for (String t : types)
			if (t != null && type.toLowerCase().startsWith(t.toLowerCase()))
				return true;
		return false;
	}

	private static String lastDigits(String num) {
		if (num == null)
			return "";
		return num.length() > 4 ? num.substring(num.length() - 4) : num.replace("*", "");
	}
}
