/*
 * Stores and reads small app settings in private SharedPreferences files. It uses four files:
 * "user" for the login, "settings" for language, headset state and dialog status,
 * "reader_settings" for the reader's tuning values, and "exit" for the exit status. Each setter
 * writes one or more keys with commit, which saves synchronously, and ignores its returned
 * boolean. Each getter supplies a fixed default when the key has never been written.
 */
package ua.renlalix.ipay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class SharedWork {
	/**
	 * Saves the phone number under "login" in the "user" file, overwriting any earlier value.
	 * getLogin reads it back.
	 */
	public static void savePhone(Activity act, String pNumber) {
		SharedPreferences settings = act.getSharedPreferences("user", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("login", pNumber);
		editor.commit();
	}

	/**
	 * Writes the language under "lang" in the "settings" file. That file also holds headset_state
	 * and dialog_status, and those keys are left as they are.
	 */
	public static void saveSettings(Activity act, String lang) {
		SharedPreferences settings = act.getSharedPreferences("settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("lang", lang);
		editor.commit();
	}

	public static String getLogin(Activity act) {
		SharedPreferences user = act.getSharedPreferences("user", Context.MODE_PRIVATE);
		// Returns an empty string when no login has been saved yet.
		return user.getString("login", "");
	}

	/**
	 * All five values are written in a single commit, so they are saved together. Only four of
	 * them are returned by getReaderSettings; buffersizebytes is read separately through
	 * getBufferSizeBytes.
	 */
	public static void setReaderSettings(Activity act, int bufSize, int combInt,
			int avgPart, int minLevel, int buffersizebytes) {
		SharedPreferences user = act.getSharedPreferences("reader_settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = user.edit();
		editor.putInt("bufSize", bufSize);
		editor.putInt("combInt", combInt);
		editor.putInt("avgPart", avgPart);
		editor.putInt("minLevel", minLevel);
		editor.putInt("buffersizebytes", buffersizebytes);
		editor.commit();
	}

	/**
	 * Returns a raw list of four boxed ints in a fixed order: bufSize, combInt, avgPart, minLevel.
	 * Callers must rely on the index, not a key. With nothing saved, the list is 21, 0, 1, 100.
	 */
	public static ArrayList getReaderSettings(Activity act) {
		ArrayList arr = new ArrayList();
		SharedPreferences sett = act.getSharedPreferences("reader_settings", Context.MODE_PRIVATE);
		int bufSize = sett.getInt("bufSize", 21);
		arr.add(bufSize);
		int combInt = sett.getInt("combInt", 0);
		arr.add(combInt);
		int avgPart = sett.getInt("avgPart", 1);
		arr.add(avgPart);
		int minLevel = sett.getInt("minLevel", 100);
		arr.add(minLevel);
		return arr;
	}

	public static int getBufferSizeBytes(Activity act) {
		SharedPreferences sett = act.getSharedPreferences("reader_settings", Context.MODE_PRIVATE);
		// Defaults to 8192 when the value was never saved.
		return sett.getInt("buffersizebytes", 8192);
	}

	public static void setExitStatus(Activity act, String status) {
		SharedPreferences user = act.getSharedPreferences("exit", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = user.edit();
		editor.putString("status", status);
		editor.commit();
	}

	public static String getExitStatus(Activity act) {
		SharedPreferences user = act.getSharedPreferences("exit", Context.MODE_PRIVATE);
		// The exit status is stored as a string, and the default is the text "true", not a
		// boolean.
		return user.getString("status", "true");
	}

    public static void setHeadSetState(Context act, String state)
    {
        SharedPreferences settings = act.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("headset_state", state);
        editor.commit();
    }

    public static String getHeadSetState(Context act)
    {
        SharedPreferences user = act.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Defaults to "disconnected" until setHeadSetState writes a value.
        return user.getString("headset_state", "disconnected");
    }

    public static void setInsertReaderDialogStatus(Context act, String status)
    {
        SharedPreferences settings = act.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("dialog_status", status);
        editor.commit();
    }

    public static String getInsertReaderDialogStatus(Context act)
    {
        SharedPreferences user = act.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Defaults to "hide" until setInsertReaderDialogStatus writes a value.
        return user.getString("dialog_status", "hide");
    }

}
