/*
 * Fetches the statements and current balance for one account and shows them in
 * YurStatementsWindow. doTask fills the statements and bal fields through two requests in turn,
 * and postTask builds the window from those fields. Every response error shows one fixed message.
 */
package ua.renlalix.yur;

import android.app.Activity;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.tasks.IAPITask;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.Http;
import ua.renlalix.yur.model.JuristBalansAR;
import ua.renlalix.yur.model.JuristStatementsAR;
import ua.renlalix.yur.model.Statement;
import ua.renlalix.yur.ui.YurStatementsWindow;

public class YurTask extends IAPITask {
    private ArrayList<Statement> statements = new ArrayList<>();
	private String acc;
	private String bal;
	
    public YurTask(String acc, Activity act, Window parent, boolean showProgress) {
        super(act, parent, showProgress);
        this.acc = acc;
    }

    protected Object doTask(Object... object) throws Exception, IapiException {
        // Statements are fetched before the balance, so if this call throws, the balance request
        // is never sent.
        statements = getJuristStatements(acc);
        JuristBalansAR ar = new JuristBalansAR(acc);
        JuristBalansAR ar1 = (JuristBalansAR) IapiConnector.sendRequest(ar);
        bal = ar1.getInrestSum();
        return null;
    }

    protected void postTask(Object result) {
        new YurStatementsWindow(act, parent, statements, bal).show();
    }

    @Override
    protected void showResponceError(int errType, String errMess){
        // errType and errMess are ignored, so every error shows the same text.
        ResultWindow w = new ResultWindow(act, parent, new TransF(act).getS("This possibility for the current bank is temporarily unavailable"), false);
        w.show();
    }

    private ArrayList<Statement> getJuristStatements(String acc) throws Exception {
		ArrayList<Statement> rez = new ArrayList<>();
        JuristStatementsAR ar = new JuristStatementsAR(acc);
        // The request XML is posted directly and the reply is read as a stream, so parsing happens
        // in parseRPPull rather than through sendRequest.
        InputStreamReader in = Http.RequestPull(IapiConnector.API_URL, "POST", ar.toXml(null), "text/xml");
		try {
			ar.parseRPPull(in);
		} finally {
			if (in != null) {
				in.close();
			}
		}
		// Any status other than OK, including null, returns the empty list created above.
		if ("OK".equals(ar.getStatus())) {
			rez = ar.getStatements();
			Collections.sort(rez, new Comparator() {
				@Override
				public int compare(Object obj0, Object obj1) {
					Statement c0 = (Statement) obj0;
					Statement c1= (Statement) obj1;
					// Sorts in ascending order of order id. With ids 5 and 3, compare(5, 3)
					// returns 1, so 3 comes first.
					return c1.getOrderId() < c0.getOrderId() ? 1 : c1.getOrderId() > c0.getOrderId() ? -1 : 0;
				}
			});
		} 
		return rez;
	}

}
