/*
 * Wraps the Facebook SDK client as one shared instance that restores a saved access token, logs in
 * when that session is not valid, and posts to the user's feed. getInstance always rebinds the
 * instance to the latest Activity, so toasts, dialogs and credential storage use whichever
 * activity asked last. sendLike goes through sendRequest, which loads the token and expiry from
 * UserCredentials. It then runs the request at once, or starts authorization and runs it from the
 * success callback. connect does the same login with no request, and every failed login clears the
 * stored token and share flag.
 */
package ua.renlalix.iapi.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.UserCredentials;

import ua.renlalix.iapi.texts.TransF;

public final class FacebookUtils {
	
	/**
	 * Application id given to each new Facebook client.
	 */
	private static final String APP_KEY = "YOUR_FACEBOOK_APP_ID";
    
    private Activity act;
	/**
	 * Shared by all callers; created lazily under the class lock in getInstance.
	 */
	private static FacebookUtils instance;
	
	private Facebook facebook;
	
	private FacebookUtils(final Activity act){
		this.act=act;
        facebook = new Facebook(APP_KEY);
	}

    /**
     * Forgets the login: the stored token is cleared and a fresh client replaces the old one,
     * which drops any token or expiry set on it.
     */
    public void clear() {
        new UserCredentials(act.getApplicationContext()).setFacebookAccessToken(null);
        facebook = new Facebook(APP_KEY);
    }

    /**
     * The first Activity passed creates the instance; later calls only swap the activity, so the
     * same client and its session live on.
     */
    public synchronized static FacebookUtils getInstance(Activity act){
		if(instance == null){
			instance = new FacebookUtils(act);
		}
        instance.setActivity(act);
		return instance;
	}

	/**
	 * Facebook authorize callback
	 */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {

		facebook.authorizeCallback(requestCode, resultCode, data);
	}
	
	public void connect() {
        
    	UserCredentials credentials = new UserCredentials(act.getApplicationContext());
    	
    	String token = credentials.getFacebookAccessToken();
        long expires = credentials.getFacebookAccessExpires();
        
        // Only a non-null token and a non-zero expiry overwrite the client's values, so missing
        // stored values leave whatever the client already holds.
        if (token != null) 
        	facebook.setAccessToken(token);
        
        if (expires != 0) 
        	facebook.setAccessExpires(expires);
        

        // When the session is valid, sharing is only marked as enabled again. Otherwise
        // authorization with the publish_stream permission starts, and the listener gets the
        // outcome later.
        if (!facebook.isSessionValid()) {
        	facebook.authorize(act, new String[] {"publish_stream"}, -1, new Facebook.DialogListener() {
        		
                // On success, the token and expiry the client now holds are saved, so later calls
                // can restore the session without logging in.
                @Override
                public void onComplete(Bundle values)
                {
                	UserCredentials credentials = new UserCredentials(act.getApplicationContext());
                	credentials.setFacebookAccessToken(facebook.getAccessToken());
                    credentials.setFacebookAccessExpires(facebook.getAccessExpires());
                    credentials.setFacebookShare(true);
                }
                
                @Override
                public void onFacebookError(FacebookError error)
                {
                	UserCredentials credentials = new UserCredentials(act.getApplicationContext());
                	credentials.setFacebookAccessToken(null);
                	credentials.setFacebookShare(false);
                	Toast.makeText(act.getApplicationContext(), new TransF(act).getS("Login fail"), Toast.LENGTH_LONG).show();
                }
                
                @Override
                public void onError(DialogError e)
                {
                	UserCredentials credentials = new UserCredentials(act.getApplicationContext());
                	credentials.setFacebookAccessToken(null);
                	credentials.setFacebookShare(false);
                	Toast.makeText(act.getApplicationContext(), new TransF(act).getS("Login fail"), Toast.LENGTH_LONG).show();
                }
                
                @Override
                public void onCancel()
                {
                	UserCredentials credentials = new UserCredentials(act.getApplicationContext());
                	credentials.setFacebookAccessToken(null);
                	credentials.setFacebookShare(false);
                	Toast.makeText(act.getApplicationContext(), new TransF(act).getS("Login fail"), Toast.LENGTH_LONG).show();
                }
            });
            
		} else {
			credentials.setFacebookShare(true);
		}
    }

    private void setActivity(Activity act) {
        this.act = act;
    }

    /**
     * Posts a fixed message, picture and link to the user's feed once a session is available; the
     * optional listener receives the raw response text.
     */
    public void sendLike(final OnComletedRequestListener onComletedRequestListener) throws Exception {
        sendRequest(new Request() {

            public void doRequest() {
                Bundle params = new Bundle();
                params.putString("message", "examplebank.example");
                params.putString("picture", "http://img.examplebank.example/img/24_logo_top_2.png");
                params.putString("link", "https://market.android.com/details?id=com.example.app");

                // Starts empty, so a request that throws shows the connection toast and then also
                // the failure toast below.
                String facebookResult = "";
                try {
                    facebookResult = facebook.request("/me/feed", params, "POST");
                    // The listener gets whatever the server returned, even error text, before the
                    // result is checked.
                    if (onComletedRequestListener != null) {
                        onComletedRequestListener.onCompleted(facebookResult);
                    }
                } catch (Exception e) {
                    Toast.makeText(act, new TransF(act).getS("Connection problem"), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

                // The response counts as a failure when it is empty or its text contains
                // Exception; otherwise the like is reported as added.
                if (facebookResult.contains("Exception") || "".equals(facebookResult)) {
                    Toast.makeText(act, new TransF(act).getS("Unable to add a like!"), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(act, new TransF(act).getS("Like added!"), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Same post with no completion listener; callers must still handle the declared exception.
     */
    public void sendLike() throws Exception{
        sendLike(null);
    }

    /**
     * When authorization is needed, the request runs only from onComplete, so it never runs if the
     * login fails or is cancelled.
     */
    private void sendRequest(final Request request) {

		UserCredentials credentials = new UserCredentials(act.getApplicationContext());

		String token = credentials.getFacebookAccessToken();
		long expires = credentials.getFacebookAccessExpires();

		if (token != null) {
			facebook.setAccessToken(token);
		}

		if (expires != 0) {
			facebook.setAccessExpires(expires);
		}

		if (!facebook.isSessionValid()) {
            facebook.authorize(act, new String[]{"publish_stream"}, -1, new Facebook.DialogListener() {

                @Override
                public void onComplete(Bundle values) {
                    UserCredentials credentials = new UserCredentials(act.getApplicationContext());
                    credentials.setFacebookAccessToken(facebook.getAccessToken());
                    credentials.setFacebookAccessExpires(facebook.getAccessExpires());
                    credentials.setFacebookShare(true);
                    request.doRequest();
                }

                // Each failure path clears the stored token and share flag and shows a translated
                // toast; the pending request is dropped.
                @Override
                public void onFacebookError(FacebookError error) {
                    UserCredentials credentials = new UserCredentials(act.getApplicationContext());
                    credentials.setFacebookAccessToken(null);
                    credentials.setFacebookShare(false);
					Toast.makeText(act.getApplicationContext(), new TransF(act).getS("Login fail"), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onError(DialogError e) {
                    UserCredentials credentials = new UserCredentials(act.getApplicationContext());
                    credentials.setFacebookAccessToken(null);
                    credentials.setFacebookShare(false);
					Toast.makeText(act.getApplicationContext(), new TransF(act).getS("Login fail"), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onCancel() {
                    UserCredentials credentials = new UserCredentials(act.getApplicationContext());
                    credentials.setFacebookAccessToken(null);
                    credentials.setFacebookShare(false);
					Toast.makeText(act.getApplicationContext(), new TransF(act).getS("Login fail"), Toast.LENGTH_LONG).show();
                }
            });

		} else {
            request.doRequest();
		}

	}

	/**
	 * Receives the raw feed response after a post.
	 */
	public interface OnComletedRequestListener {
		void onCompleted(String response);
	}

    /**
     * Every callback is empty, so the feed dialog's outcome is ignored.
     */
    private Facebook.DialogListener feedListener =
        new Facebook.DialogListener() {
            public void onComplete(Bundle values) {
            }

            public void onFacebookError(FacebookError error) {
            }

            public void onError(DialogError e) {
            }

            public void onCancel() {
            }
        };

    /**
     * Opens the SDK feed dialog with a fixed name, caption, description and link. It uses the
     * client's current session and does not go through sendRequest first.
     */
    public void showFeedDialog() {

        Bundle params = new Bundle();
        params.putString("name", "ExampleBank");
        params.putString("caption", "Открой больше возможностей с ExampleBank!!!");
        params.putString("description", "Пополняйте мобильные телефоны, делайте коммунальные платежи, контролируйте свои выписки.");
        params.putString("link", "http://apps.facebook.com/example_app/");

        facebook.dialog(act, "feed", params, feedListener);
    }

    /**
     * A deferred post that sendRequest runs either at once or after a successful login.
     */
    private interface Request {
        void doRequest();
    }
}
