/*
 * Builds a static-password confirmation screen, shown either as a full window or as a dialog, and
 * passes the entered password to an AccessController. Both window classes store their controller
 * in a static field and hand UI building to one shared builder. That builder also overwrites the
 * static label and field references, so confirm reads whichever screen was built most recently.
 * Leaving either window by Back, and leaving the dialog by stopping it, clears the application's
 * operation-running flag. Confirmation checks that the field is filled, hides the keyboard, then
 * sends the password with the password access type.
 */
package ua.renlalix.iapi.controls;

import android.app.Activity;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.iapi.ApplicationIAPI;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

//окно подтверждения доступа по статическому паролю
final class PasswordAccessWindow {

    /**
     * Label and input of the most recently built screen. They are static, so each createUI call
     * overwrites them, and confirm and the checkbox listener always act on the last built views.
     */
    private static TextView tPwd;
    private static EditText ePwd;

    /**
     * Shared by all instances, so constructing another window replaces the controller an earlier
     * window reads for its header and for sending.
     */
    private static AccessController controller;

    static class Window extends ua.renlalix.iapi.ui.Window
    {
        public Window(Activity act, ua.renlalix.iapi.ui.Window winParent, AccessController contr)
        {
            super(act, winParent);
            PasswordAccessWindow.controller = contr;
        }

        @Override
        protected View constructUI() {
            return PasswordAccessWindow.createUI(act, false);
        }

        @Override
        public boolean onBackPressed()
        {
            //если был запущен процесс оплаты, то помечаем что закончился
            ((ApplicationIAPI) act.getApplication()).setOperationRunning(false);
            return super.onBackPressed();
        }

    }

    static class DialogWindow extends ua.renlalix.iapi.ui.DialogWindow
    {

        public DialogWindow(Activity act, AccessController contr)
        {
            super(act, null);
            PasswordAccessWindow.controller = contr;
        }

        @Override
        protected View constructUI() {
            return PasswordAccessWindow.createUI(act, true);
        }

        @Override
        public void onBackPressed() {
            //если был запущен процесс оплаты, то помечаем что закончился
            ((ApplicationIAPI) act.getApplication()).setOperationRunning(false);
            super.onBackPressed();
        }

        /**
         * Unlike the full window, the dialog also clears the flag when it stops, so the flag is
         * reset even when no Back press happens.
         */
        @Override
        public void onStop() {
            //если был запущен процесс оплаты, то помечаем что закончился
            ((ApplicationIAPI) act.getApplication()).setOperationRunning(false);
            super.onStop();
        }
    }

    private static View createUI(final Activity act, final boolean dialog)
    {
        // The scroll view lets the whole column scroll when it is taller than the screen.
        ScrollView sw = new ScrollView(act);

        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);

        // в диалоге заголовок не показываем
        if(!dialog && controller.getHeader()!=null)
            rez.addView(controller.getHeader().create());

        TextView tMsg = new TextView(act);
        tMsg.setText(new TransF(act).getS("Enter your password in Privat24"));
        tMsg.setPadding(5, 5, 0, 5);
        rez.addView(tMsg);

        rez.addView(UIFactory.createImgLine(act));

        TableLayout tbl = new TableLayout(act);
        // With both columns stretchable, the label and the field share any spare row width.
        tbl.setColumnStretchable(0,true);
        tbl.setColumnStretchable(1, true);
        tbl.setPadding(0,0,0,10);

            TableRow trp = new TableRow(act);
            trp.setPadding(0,5,0,0);

            tPwd = new TextView(act);
            tPwd.setText(new TransF(act).getS("Logon password")+":");
            tPwd.setWidth(-2);
            tPwd.setPadding(0,0,5,0);
            trp.addView(tPwd);

            ePwd = new EditText(act);
            ePwd.setSingleLine(true);
            ePwd.setHint(new TransF(act).getS("Static password"));
            // The input type marks a password for the keyboard. Masking comes from the transformation
            // method below, so the checkbox can switch it on and off without changing the input type.
            ePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            ePwd.setWidth(-1);
            ePwd.setTransformationMethod(new PasswordTransformationMethod());
            trp.addView(ePwd);

        tbl.addView(trp);

        // Starts unchecked, which matches the masked state given to the field above.
        CheckBox checkPass = new CheckBox(act);
        checkPass.setText(new TransF(act).getS("Show password"));

        checkPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // A null transformation shows the raw text; unchecking installs a fresh password
                // transformation so the characters are masked again.
                if(isChecked)
                    ePwd.setTransformationMethod(null);
                else
                    ePwd.setTransformationMethod(new PasswordTransformationMethod());
            }
        });

            rez.addView(tbl);
            rez.addView(checkPass);

        rez.addView(UIFactory.createImgLine(act));

        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        // Full width, with height fitting the buttons.
        android.widget.LinearLayout.LayoutParams p = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttons.setLayoutParams(p);

        // This button is the only action on the screen that sends anything; Back leaves the screen
        // and clears the running flag instead.
        Button btnSend = new Button(act);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                confirm(act);
            }
        });
        btnSend.setText(new TransF(act).getS("Confirm"));
        buttons.addView(btnSend);

        rez.addView(buttons);
        rez.addView(UIFactory.createImgLine(act));

        sw.addView(rez);

        return sw;
    }

    // валидация + отправка запроса
    private static void confirm(Activity act)
    {

        // Nothing is sent unless the validator accepts the label and field pair; otherwise the
        // user stays on the form.
        if (Validator.validateEmptyField(act, new View[] {tPwd, ePwd}))
        {
            // The keyboard is closed before the request begins.
            HideKeyboard.hideSoftKeyboard(act);

            // Sends the text as typed, without trimming, tagged as password access.
            controller.sendRequest(AccessType.PWD_ACCESS, ePwd.getText().toString());
        }
    }


}
