/*
 * Stand-in for the legacy Facebook SDK's dialog error (a sign-in service, not rebuilt).
 */
package com.facebook.android;

public class DialogError extends Throwable {
	public DialogError(String message) {
		super(message);
	}
}
