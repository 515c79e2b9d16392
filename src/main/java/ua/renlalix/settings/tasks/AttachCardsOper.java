/*
 * Runs one card action, attach, change or remove, as an IAPIOperation. getRequests builds a single
 * request from the operation code. On success, onPostOperation blocks while AttachedCardsGetter
 * reloads the shared UserData.attachedCards list, then shows a completion window. On error, the
 * message is shown instead. Both windows open on the parent window's own parent.
 */
package ua.renlalix.settings.tasks;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.ExecutionException;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.tasks.AttachedCardsGetter;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.settings.requests.AttachCardAR;
import ua.renlalix.settings.requests.RemoveCardAR;

public class AttachCardsOper implements IAPIOperation {
    /**
     * These are operation codes for the constructor's type argument. In getRequests any value
     * other than ATTACH or CHANGE_DATA, not only REMOVE_CARD, leads to removal.
     */
    public static final int ATTACH = 1;
    public static final int CHANGE_DATA = 2;
    public static final int REMOVE_CARD = 3;
    private Card card;
    private Activity act;
    private Window parent;
    private String operationCompleted;
    private int operation;

    public AttachCardsOper(Activity act, Window parent, Card card, int type) {
        this.card = card;
        this.act = act;
        this.parent = parent;
        // The success text is looked up once, at construction, through the given activity.
        operationCompleted = new TransF(act).getS("operation complete");
        operation = type;
    }

    @Override
    public ApiRequestBased[] getRequests() {
        ApiRequestBased[] baseds;
        if (operation == ATTACH) {
            // Attach sets the flag to true and passes a null old number, so the request has no
            // old_card_number element.
            AttachCardAR ar = new AttachCardAR(card.getName(), card.getNum(), card.getExpd(), card.getCcy(), true, null);
            baseds = new ApiRequestBased[]{ar};
        } else if (operation == CHANGE_DATA) {
            // Change sets the flag to false and passes the card's old number, which AttachCardAR
            // writes only when it is not null.
            AttachCardAR ar = new AttachCardAR(card.getName(), card.getNum(), card.getExpd(), card.getCcy(), false, card.getOldCardNumber());
            baseds = new ApiRequestBased[]{ar};
        } else {
            // Removal sends card.getName() as the card value.
            RemoveCardAR ar = new RemoveCardAR(card.getName());
            baseds = new ApiRequestBased[]{ar};
        }
        return baseds;
    }

    @Override
    public void onPostOperation(ApiRequestBased[] reqs, AccessType t) {

        try {
            // get() blocks the calling thread until the getter task ends. On interruption or task
            // failure the stack trace is printed and the assignment is skipped, so attachedCards
            // keeps its previous value.
            UserData.attachedCards = (List) new AttachedCardsGetter(act, true).execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // The success window shows only for a non-null list, which may be the earlier list if the
        // reload failed.
        if (UserData.attachedCards != null) {
            ResultWindow rw = new ResultWindow(act, parent.getParent(), operationCompleted, false);
            rw.show();
        }
    }

    @Override
    public void onResponceError(int errType, String errMess, AccessType t) {

        // errType is not used; only errMess is shown, with the flag set to true rather than the
        // false used on success.
        ResultWindow rw = new ResultWindow(act, parent.getParent(), errMess, true);
        rw.show();
    }

    @Override
    public WindowHeader getHeader() {

        // This operation supplies no header.
        return null;
    }
}
