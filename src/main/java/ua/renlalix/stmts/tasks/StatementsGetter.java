/*
 * Fetches the statements of one card for a given number of weeks and shows them in a
 * StatementsDetailWindow. An AccessController runs it: getRequests supplies a single StatementsAR,
 * and onPostOperation reads the parsed list back from the first entry of the array it receives.
 * Both methods must therefore keep the same order. On a response error only an alert with the
 * server message is shown.
 */
package ua.renlalix.stmts.tasks;

import android.app.Activity;

import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.iapi.util.DialogFactory;
import ua.renlalix.stmts.request.StatementsAR;
import ua.renlalix.stmts.ui.StatementsDetailWindow;

/**
 * ОП получения выписки 
 * 
 */
public class StatementsGetter implements IAPIOperation {
	
	/**
	 * The default Card is replaced by the constructor argument.
	 */
	private Card card = new Card();
	private Activity act;
	private Window parent;
	private int weeks;
	
	/***
	 * Конструктор
	 * @param act - Activity
	 * @param card - карта
	 * @param weeks - количество недель
	 * @param parent - окно предка
	 */
	public StatementsGetter(Activity act, Card card, int weeks,  Window parent) {
		this.card = card;
		this.act = act;
		this.parent = parent;
		this.weeks = weeks;
	}

	@Override
	public ApiRequestBased[] getRequests() {
		// список выписок
		StatementsAR ar = new StatementsAR(card.getNum(), weeks);
		return new ApiRequestBased[] { ar };
	}

	@Override
	public void onResponceError(int errType, String errMess, AccessType at) {
		DialogFactory.createAlertDialog(act, errMess);
	}

	@Override
	public void onPostOperation(ApiRequestBased[] arb, AccessType at) {
		// отображение списка выписок
		StatementsAR ar = (StatementsAR) arb[0];
		// The card and week count are passed on so that the new window's button can request one
		// more week.
		StatementsDetailWindow sdw = new StatementsDetailWindow(act, parent, ar.getStatements(), card, weeks);
		sdw.show();
	}
	
	@Override
	public WindowHeader getHeader() {
		// No header is supplied for this operation.
		return null;
	}

}
