package ua.renlalix.auction.models;

import org.apache.http.HttpResponse;

/**
 * The auction site's answer to a lot, handed from the task that posts it to the window that
 * shows it.
 */
public class HttpResponseModel {
	private HttpResponse response;

	public HttpResponse getResponse() {
		return response;
	}

	public void setResponse(HttpResponse response) {
		this.response = response;
	}
}
