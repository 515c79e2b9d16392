/*
 * Stand-in for Google sign-in on the phone (a Robolectric shadow of AccountManager): the phone's
 * "com.google" accounts get their OAuth tokens from the Google feeds' replacement (GDataServer),
 * a new one whenever none is cached, as Google's authenticator hands out a fresh token after the
 * app invalidates the old one. Other accounts behave as Robolectric's AccountManager.
 */
package gdata;

import android.accounts.Account;
import android.accounts.AccountManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

@Implements(AccountManager.class)
public class GoogleAccounts extends ShadowAccountManager {

	@Override
	@Implementation
	protected String blockingGetAuthToken(Account account, String authTokenType, boolean notifyAuthFailure) {
		String token = super.blockingGetAuthToken(account, authTokenType, notifyAuthFailure);
		if (token == null && "com.google".equals(account.type)) {
			token = GDataServer.get().issueToken(account.name);
			setAuthToken(account, authTokenType, token);
		}
		return token;
	}
}
