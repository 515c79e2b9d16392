/*
 * Loads the card list, from built-in demo cards in demo mode or from a "card_list" request
 * otherwise, and stores it in UserData. On success it sorts the stored cards and then starts a
 * BalGetter for balances. That order matters because BalGetter picks payable credit cards from
 * UserData when it is constructed. On error every stored card gets both update times set to now
 * and its running flag cleared. Either way, the statements cards window is redrawn if it is
 * current.
 */
package ua.renlalix.iapi.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.request.CardListAR;

public class CardsGetter extends IAPITask {
    public CardsGetter(Activity act, boolean showProgress) {
        super(act, null, showProgress);
    }

    @Override
    protected Object doTask(Object... params) throws Exception, IapiException {
        List<Card> cards = new ArrayList<Card>();

        if (PluginManager.getInstance().isDemo()) {
            cards = Card.getDemoCards();
        } else {
            // An empty card argument goes with the "card_list" request.
            CardListAR ar = new CardListAR(act, "card_list", "");
            ar = (CardListAR) IapiConnector.sendRequest(ar);
            cards = ar.getCards();
        }

        UserData.setCards(cards);
        return cards;
    }

    @Override
    protected void postTask(Object result) {
        UserData.sortCards();
        // The empty card string makes BalGetter take all payable credit cards from the cards just
        // stored. It runs without its own progress dialog.
        BalGetter r_balance = new BalGetter(act, null, "", false);
        // doTask ignores the execute argument.
        r_balance.execute("");
        PluginManager pl = PluginManager.getInstance();
        if (pl.getCurrWindow().getClass().getName().equals("ua.renlalix.stmts.ui.StatementsCardsWindow")) {
            pl.getCurrWindow().show();
        }
    }

    @Override
    protected void showResponceError(int errType, String errMess) {
        List<Card> cards = UserData.getCards();
        for (Card c : cards) {
            // Both timestamps are set to the same moment, measured by two separate Date calls.
            c.setTimeUpdateFast(new Date().getTime());
            c.setTimeUpdateLong(new Date().getTime());
            c.setIsRuningRbalance(false);
        }
        PluginManager pl = PluginManager.getInstance();
        String name = pl.getCurrWindow().getClass().getName();
        if (pl.getCurrWindow().getClass().getName().equals("ua.renlalix.stmts.ui.StatementsCardsWindow")) {
            pl.getCurrWindow().show();
        }
    }
}
