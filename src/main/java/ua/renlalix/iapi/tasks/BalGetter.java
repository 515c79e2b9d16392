/*
 * Requests "r_balance" for the given card numbers, or, when given an empty string, for every
 * payable credit card in UserData. The response's card list replaces the stored cards. On success
 * or failure the statements cards window is redrawn if it is the current window. Chosen cards are
 * flagged as running while the request is out. On error every stored card gets a fresh long-update
 * time and the flag is cleared.
 */
package ua.renlalix.iapi.tasks;

import android.app.Activity;

import java.util.Date;
import java.util.List;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.request.CardListAR;
import ua.renlalix.iapi.ui.Window;

public class BalGetter extends IAPITask {
    private String card;
    private static final String CHANGE_PIN_CODE = "AuthError: Ошибка авторизации. Должен быть изменен PVV";
    private boolean pinChange = false;

    /**
     * A null card throws a NullPointerException in the equals check below, so callers pass "" to
     * mean all cards.
     */
    public BalGetter(Activity act, Window parent, String card, boolean showProgress) {
        super(act, parent, showProgress);
        // an empty card means: request balances of all payable credit cards
        if (card.equals("")) {
            List<Card> cardsUserData = UserData.getCards();
            for (int i = 0; i < cardsUserData.size(); i++) {
                if (cardsUserData.get(i).isCanPay() && cardsUserData.get(i).isCredit()) {
                    // The flag is set before the request starts, which lets the UI show these
                    // cards as loading. Only the error path below clears it.
                    cardsUserData.get(i).setIsRuningRbalance(true);
                    // Each number is followed by a comma, so cards 1111 and 2222 give
                    // "1111,2222,". If no card qualifies, the string stays empty.
                    card += cardsUserData.get(i).getNum() + ",";
                }
            }
        }
        this.card = card;
    }

    @Override
    protected Object doTask(Object... params) throws Exception, IapiException {
        CardListAR ar = new CardListAR(act, "r_balance", card);
        ar = (CardListAR) IapiConnector.sendRequest(ar);
        // The whole stored card list is replaced by the response, not merged into it.
        UserData.setCards(ar.getCards());
        return ar.getCards();
    }

    @Override
    protected void postTask(Object cards) {
        PluginManager pl = PluginManager.getInstance();
        String name = pl.getCurrWindow().getClass().getName();
        if (pl.getCurrWindow().getClass().getName().equals("ua.renlalix.stmts.ui.StatementsCardsWindow")) {
            pl.getCurrWindow().show();
        }
    }

    @Override
    protected void showResponceError(int errType, String errMess) {
        List<Card> cards = UserData.getCards();
        for (Card c : cards) {
            // The update time is stamped even though no balance came back.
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
