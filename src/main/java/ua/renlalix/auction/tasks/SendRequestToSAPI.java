/*
 * Background task that sends a prepared HTTP POST and hands the raw response back to the auction
 * window. doTask executes the request and keeps the response in a field. postTask then puts that
 * response into the HttpResponseModel passed as the first task parameter and asks the parent
 * AuctionWindow to show its web view. Any failure there is reported in a ResultWindow.
 */
package ua.renlalix.auction.tasks;

import android.app.Activity;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

import ua.renlalix.auction.models.HttpResponseModel;
import ua.renlalix.auction.ui.AuctionWindow;
import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.tasks.IAPITask;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;

public class SendRequestToSAPI extends IAPITask {
	private HttpClient httpclient;
	private HttpPost httppost;
	private HttpResponse response;

	public SendRequestToSAPI(Activity act, Window parent, boolean showProgress,
			HttpClient httpclient, HttpPost httppost) {
		super(act, parent, showProgress);

		this.httpclient = httpclient;
		this.httppost = httppost;
		this.parent = parent;
	}


	@Override
	protected Object doTask(Object... params) throws Exception, IapiException {
		
		// Stored in a field rather than returned, because postTask reads it from here. The first
		// parameter is passed through unchanged so it reaches postTask.
		response = httpclient.execute(httppost);
		return params[0];
	}

	@Override
	protected void showResponceError(int errCode, String errMess) {
		ResultWindow res = new ResultWindow(act, parent, errMess, true);
		res.show();
	}
	
	@Override
	protected void postTask(Object response) {
		// The argument is the params[0] object returned by doTask, so callers must pass an
		// HttpResponseModel. This cast sits outside the try, so a wrong type is not caught here.
		HttpResponseModel resp = (HttpResponseModel)response;
		resp.setResponse(this.response);
		try {
			((AuctionWindow)parent).doWebViewShow();
		} catch (Exception e) {
			e.printStackTrace();
			// Error code 1 with key err_general is shown through the same ResultWindow path as
			// other errors.
			showResponceError(1, translateError(1, "err_general"));
		}
	}
}
