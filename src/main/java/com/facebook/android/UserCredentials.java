/*
 * Keeps an access token and its expiry time in memory and persists them in a private
 * SharedPreferences file named "facebook_data". The setters only change the in-memory fields, and
 * nothing is written until setFacebookShare(true) commits them; setFacebookShare(false) instead
 * overwrites both keys with null and 0. Each getter rereads the stored value and replaces the
 * in-memory field with it, so calling a getter before a commit discards an unsaved token.
 */
package com.facebook.android;

import android.content.Context;
import android.content.SharedPreferences;

public class UserCredentials
{
	private Context context;
	private String accessToken;
	private long accessExpires;
	private SharedPreferences prefs;

	public UserCredentials(Context context)
	{
		this.context = context;
	}

	public void setFacebookAccessToken(String accessToken)
	{
		this.accessToken = accessToken;
	}

	public void setFacebookAccessExpires(long accessExpires)
	{
		this.accessExpires = accessExpires;
	}

	public String getFacebookAccessToken()
	{
		prefs = context.getSharedPreferences("facebook_data", Context.MODE_PRIVATE); 
		// Returns null when no token has been committed, or after setFacebookShare(false) stored
		// null.
		this.accessToken = prefs.getString("accessToken", null);	
		return accessToken;
	}

	public long getFacebookAccessExpires()
	{
		prefs = context.getSharedPreferences("facebook_data", Context.MODE_PRIVATE);  
		// 0 means no expiry is stored, either never saved or cleared by setFacebookShare(false).
		this.accessExpires = prefs.getLong("accessExpires", 0); 
		return accessExpires;
	}

	public void setFacebookShare(boolean preference)
	{
		if(preference)
		{
			prefs = context.getSharedPreferences("facebook_data", Context.MODE_PRIVATE); 
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("accessToken", accessToken);
			editor.putLong("accessExpires", accessExpires);
			// commit() writes synchronously, and its boolean result is not checked.
			editor.commit();
		}
		else
		{
			prefs = context.getSharedPreferences("facebook_data", Context.MODE_PRIVATE); 
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("accessToken", null);
			editor.putLong("accessExpires", 0);
			editor.commit();
		}
	}
}
