/*
 * Keeps one shared helper that starts the CameraCR activity from the current Activity and later
 * passes the captured picture bytes to the listener stored at launch, so runCameraActivity must
 * come before setPicture for anyone to receive them.
 */
package ua.renlalix.iapi.camera;

import android.app.Activity;
import android.content.Intent;

/**
 * Камера. Помощник.
 * 
 */
public final class CameraUtils {
	
	/**
	 * Код возврата
	 */
    public static final int GET_RESULTS = 101;

    private static CameraUtils instance;
 
    private Activity act;
    
    private OnComletedRequestListener onComletedRequestListener;
    
    /**
     * Слушатель завершения
     */
    public interface OnComletedRequestListener{
    	public void onCompleted(byte[] picture);
    }
    
    public void setPicture(byte[] picture){
    	// With no listener registered yet, the picture is silently dropped.
    	if(onComletedRequestListener != null)
    		onComletedRequestListener.onCompleted(picture);
    }
    
    private CameraUtils(Activity act) {
        this.act = act;
    }
    
    public synchronized static CameraUtils getInstance(Activity act) {
        if (instance == null) {
            instance = new CameraUtils(act);
        }
        // Re-binds on every call so launches use the newest Activity, not the one from the first
        // call.
        instance.setActivity(act);
        return instance;
    }

    private void setActivity(Activity act) {
        this.act = act;
    }
    
    public void runCameraActivity(OnComletedRequestListener onComletedRequestListener){
    	// Replaces any earlier listener; only the latest caller receives the picture.
    	this.onComletedRequestListener = onComletedRequestListener;
    	Intent intent = new Intent();
    	intent.setClass(act, CameraCR.class);
    	act.startActivity(intent);
	}

}
