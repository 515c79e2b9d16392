/*
 * Fetches the user's attached cards from the server on a background thread and returns them as a
 * list. On the UI thread it then sorts that list so the highest rate comes first. Errors go
 * through the base task's generic error handling, and the empty error hook does nothing with them.
 */
package ua.renlalix.iapi.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.request.AttachedCardListAR;

public class AttachedCardsGetter extends IAPITask {
    public AttachedCardsGetter(Activity act, boolean showProgress) {
        super(act, null, showProgress);
    }

    @Override
    protected Object doTask(Object... params) throws Exception, IapiException {
        List<Card> cards = new ArrayList<Card>();
        AttachedCardListAR ar = new AttachedCardListAR();
        // The reply is cast back to the request type. Any other return type throws a
        // ClassCastException, which the base task reports as a generic error.
        ar = (AttachedCardListAR) IapiConnector.sendRequest(ar);
        cards = ar.getCards();
        return cards;
    }

    @Override
    protected void postTask(Object result) {
        // Only the success path reaches here. A null result becomes an empty list so that the sort
        // below has nothing to do.
        List<Card> cards = result == null ? new ArrayList<Card>() : (List<Card>) result;

        // highest rate first
        Collections.sort(cards, new Comparator() {
            public int compare(Object o1, Object o2) {
                Card x1 = (Card) o1;
                Card x2 = (Card) o2;

                // Equal rates return 0, and Collections.sort is stable, so cards with equal rates
                // keep their server order. For rates 5 and 3 (x1=5, x2=3) the result is -1, so 5
                // sorts ahead of 3.
                int sComp = 0;

                if (x2.getRate() < x1.getRate()) {
                    sComp = -1;
                } else if (x2.getRate() > x1.getRate()) {
                    sComp = 1;
                }
                return sComp;
            }
        });
    }

    @Override
    protected void showResponceError(int errType, String errMess) {
    }
}
