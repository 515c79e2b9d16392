/*
 * Runs an add-card request off the main thread. doInBackground builds an AddCardAR for the card
 * number, sends it through IapiConnector and copies the balance and currency from the returned
 * request into this task's fields.
 */
package ua.renlalix.widget.operation;

import android.os.AsyncTask;

import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.widget.request.AddCardAR;

public class AddCardRequest extends AsyncTask {
	
	private String balance;
	private String ccy;
	private String cardNum;
	
	public AddCardRequest(String cardNum) {
		this.cardNum = cardNum;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();		
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			AddCardAR ar = new AddCardAR(cardNum);
			AddCardAR ar1 = (AddCardAR) IapiConnector.sendRequest(ar);
			this.balance = ar1.getBalance();
			this.ccy = ar1.getCcy();
			
		} catch (Exception ex) {
			// Failures are only logged; the task still returns null and the fields keep their
			// earlier values.
			ex.printStackTrace(System.err);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		
	}	
}
