/*
 * Two ways to close the soft keyboard: one for the window of a given EditText, and one for
 * whichever view has focus in the activity.
 */
package ua.renlalix.iapi.util;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class HideKeyboard {

    public static void hideSoftKeyboard(Activity act, EditText edit) {
        InputMethodManager imm = (InputMethodManager) act.getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard to be hidden without conditions, whereas the other overload
        // passes HIDE_NOT_ALWAYS.
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputManager  = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to use, so nothing is hidden.
        if (activity.getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
