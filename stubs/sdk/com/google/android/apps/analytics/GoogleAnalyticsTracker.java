/*
 * Stand-in for the Google Analytics v1 tracker (an analytics service, not rebuilt): it takes the
 * calls the app makes and sends nothing anywhere.
 */
package com.google.android.apps.analytics;

import android.content.Context;

public class GoogleAnalyticsTracker {
	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void startNewSession(String accountId, int dispatchPeriod, Context ctx) {
	}

	public boolean setCustomVar(int index, String name, String value) {
		return true;
	}

	public void trackEvent(String category, String action, String label, int value) {
	}

	public void trackPageView(String page) {
	}

	public void stopSession() {
	}
}
