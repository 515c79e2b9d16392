/*
 * Stand-in for the legacy Facebook SDK's error type (a sign-in service, not rebuilt).
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
