/*
 * Refreshes the balance of one card by sending an r_balance request for its number and storing the
 * returned card list in UserData. doTask marks the card, sends the request and works out pinChange
 * from the card's error text. postTask then passes the card and that flag to the parent window,
 * which must be a StatementsDetailWindow.
 */
package ua.renlalix.stmts.tasks;

import android.app.Activity;
import android.widget.Toast;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.request.CardListAR;
import ua.renlalix.iapi.tasks.IAPITask;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.stmts.ui.StatementsDetailWindow;

/**
 * Получение последнего баланса для карты
 * **/
public class BalGetter extends IAPITask{
	
	private Card card;
	private boolean pinChange=false;
	/**
	 * Compared exactly against card.getErr() to detect a card whose PIN must be changed.
	 */
	private static final String CHANGE_PIN_CODE="AuthError: Ошибка авторизации. Должен быть изменен PVV";
	
	public BalGetter(Activity act, Window parent, boolean p, Card card){
		super(act, parent, p);
		this.card=card;
	}
	

	@Override
	protected Object doTask(Object... params) throws Exception, IapiException {
		// Only a card marked as loading takes the balance from the r_balance reply.
		card.setIsRuningRbalance(true);
		CardListAR request = new CardListAR(act, "r_balance", card.getNum());
        CardListAR cardList= (CardListAR)IapiConnector.sendRequest(request);
        UserData.setCards(cardList.getCards());
        pinChange=CHANGE_PIN_CODE.equals(card.getErr());
        // The Toast is posted through runOnUiThread so it is shown on the UI thread, whichever
        // thread doTask runs on.
        if(pinChange) act.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(act, new TransF(act).getS("You must change PIN of this card"), Toast.LENGTH_LONG).show();				
			}
		});        
        // Any non-empty error, not only the PIN one, sets pinChange. That makes the window paint
        // the balance red without replacing it.
        if(card.getErr()!=null && card.getErr().length() > 0 )pinChange = true;
		return card;
	}

	@Override
	protected void postTask(Object card) {
		if(card!=null) ((StatementsDetailWindow)parent).updateBalance((Card)card,pinChange);		
	}

	/**
	 * Left empty, so this task shows no message of its own on a response error.
	 */
	@Override
	protected void showResponceError(int errType, String errMess) {
	}

}
