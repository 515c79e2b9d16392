/*
 * Wraps a Google account manager tied to an Activity to list the device's accounts and fetch OAuth
 * tokens for them. Token requests go through the platform AccountManager with the activity and
 * block on the result. On a first request the token is invalidated and fetched again once, and
 * failures are printed and yield null. getAuthValues finds an account by name, or falls back to
 * the first account, then returns a one-entry account-to-token map, or null when no account or
 * token was found.
 */
package ua.renlalix.iapi.google;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.os.Bundle;

import com.google.api.client.googleapis.extensions.android2.auth.GoogleAccountManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class GoogleAuthHelper {

	private GoogleAccountManager accountManager;
	private Activity activity;

	public GoogleAuthHelper(Activity activity) {
		this.activity = activity;
		accountManager = new GoogleAccountManager(activity);
	}

	public Account[] getAccounts() {
		return accountManager.getAccounts();
	}

	public String[] getAccountNames() {
		Account[] accounts = getAccounts();
		int size = accounts.length;
		String[] names = new String[size];
		for (int i = 0; i < size; i++) {
			names[i] = accounts[i].name;
		}
		return names;
	}

	/**
	 * Both branches pick the first account, so the result is the first one listed, or null when
	 * there are none.
	 */
	public Account getActiveAccount() {
		Account ac = null;
		Account[] accountsArray = getAccounts();
		if (accountsArray.length == 1) {
			ac = accountsArray[0];
		} else if (accountsArray.length > 1) {
			ac = accountsArray[0];
		}
		return ac;
	}

	private String getAuthToken(Account account, String oauthTokenType) {
		return getAuthToken(account, null, oauthTokenType);
	}

	/**
	 * Recursion goes at most one level deep: the inner call receives a non-null previous token, so
	 * it returns its fresh token directly.
	 */
	public String getAuthToken(Account account, String previousAuthToken, String oauthTokenType) {
		if (previousAuthToken != null) {
			accountManager.invalidateAuthToken(previousAuthToken);
		}
		String authToken = null;
		try {
			AccountManagerFuture<Bundle> accFuture = accountManager.manager.getAuthToken(account, oauthTokenType, null, activity, null, null);
			// getResult blocks until the account manager finishes, which can include showing a
			// permission prompt through the activity.
			Bundle bundle = accFuture.getResult();
			authToken = bundle.get(AccountManager.KEY_AUTHTOKEN).toString();
			// first token may be cached and stale: invalidate it once and request a fresh one
			authToken = (previousAuthToken == null) ? getAuthToken(account, authToken, oauthTokenType) : authToken;
		}
		catch (OperationCanceledException e) {
			e.printStackTrace();
		}
		catch (AuthenticatorException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return authToken;
	}

	public String getAuthToken(String accountName, String previousAuthToken, String oauthTokenType) {
		String authToken = null;
		Account account = accountManager.getAccountByName(accountName);
		if (account != null) {
			authToken = getAuthToken(account, previousAuthToken, oauthTokenType);
		}
		return authToken;
	}

	public Map<Account, String> getAuthValues(Activity activity, String accountName, String oauthTokenType) {
		Map<Account, String> authValues = null;
		Account account = null;

		if (accountName == null) {
			account = getActiveAccount();
		} else {
			// There is no break, so when names repeat the last matching account is used; no match
			// leaves account null.
			for (Account item : getAccounts()) {
				if (item.name.equals(accountName)) {
					account = item;
				}
			}
		}
		String token = getAuthToken(account, oauthTokenType);
		if ((account != null) && (token != null)) {
			authValues = new HashMap<Account, String>();
			authValues.put(account, token);
		}
		return authValues;
	}

}
