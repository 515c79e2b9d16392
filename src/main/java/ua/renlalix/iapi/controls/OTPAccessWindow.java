/*
 * Builds the SMS one-time-password form that AccessController opens when an operation needs an
 * OTP, either as a dialog or as a full window. Send SMS asks the server to send a code to the
 * entered phone. On success the phone field locks, the code section appears, and Confirm passes
 * the stored phone and code to the controller's sendRequest. The views, the phone and the
 * controller live in static fields shared by both variants, so each new form overwrites the
 * previous form's state.
 */
package ua.renlalix.iapi.controls;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import ua.renlalix.iapi.ApplicationIAPI;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.request.OpenOTPAR;
import ua.renlalix.iapi.tasks.IAPITask;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.PhoneUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

/**
 * Форма ввода одноразового пароля
 */
final class OTPAccessWindow {

    private static EditText ePhone;
    private static EditText ePwd;
    private static TextView tPhone;
    private static TextView tPwd;
    private static LinearLayout btnsSend;
    private static View btnsLine;
    private static LinearLayout llPwd;
    private static String phone;
    private static AccessController controller;

    /**
     * Closing the dialog with back or stop ends the operation, so the running flag is cleared
     * here. Without that, no later operation could start.
     */
    static class DialogWindow extends ua.renlalix.iapi.ui.DialogWindow {

        public DialogWindow(Activity act, AccessController ctrl) {
            super(act, null);
            OTPAccessWindow.controller = ctrl;
        }

        @Override
        protected View constructUI() {
            return createUI(act, true);
        }

        @Override
        public void onBackPressed() {
            ((ApplicationIAPI) act.getApplication()).setOperationRunning(false);
            super.onBackPressed();
        }

        @Override
        public void onStop() {
            ((ApplicationIAPI) act.getApplication()).setOperationRunning(false);
            super.onStop();
        }
    }

    /**
     * In the full-window variant only the back action clears the running flag.
     */
    static class Window extends ua.renlalix.iapi.ui.Window {

        public Window(Activity act, ua.renlalix.iapi.ui.Window parent, AccessController ctlr) {
            super(act, parent);
            OTPAccessWindow.controller = ctlr;
        }

        @Override
        protected View constructUI() {
            return createUI(act, false);
        }

        @Override
        public boolean onBackPressed() {
            ((ApplicationIAPI) act.getApplication()).setOperationRunning(false);
            return super.onBackPressed();
        }
    }

    /**
     * Генерация пользовательского интерфейса формы ввода одноразового пароля
     */
    private static View createUI(final Activity act, boolean dialog) {

        final ScrollView sw = new ScrollView(act);
        final LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);

        // The operation's header appears only in the full-window variant.
        if (!dialog && controller.getHeader() != null) {
            rez.addView(controller.getHeader().create());
        }
        TextView tMsg = new TextView(act);
        tMsg.setText(new TransF(act).getS("Confirm transaction by sms"));
        tMsg.setPadding(5, 5, 0, 5);
        rez.addView(tMsg);

        rez.addView(UIFactory.createImgLine(act));

        TableLayout tbl = new TableLayout(act);
        // Labels in column 0 may shrink, while the input in column 1 takes the remaining width.
        tbl.setColumnShrinkable(0, true);
        tbl.setColumnStretchable(1, true);
        tbl.setPadding(0, 0, 0, 10);
        TableRow trp = new TableRow(act);
        trp.setPadding(0, 5, 0, 0);
        tPhone = new TextView(act);
        tPhone.setText(new TransF(act).getS("Phone") + ":");
        tPhone.setPadding(0, 0, 5, 0);
        trp.addView(tPhone);
        ePhone = new EditText(act);
        ePhone.setSingleLine(true);
        ePhone.setInputType(InputType.TYPE_CLASS_PHONE);

        // Prefills the device's own number when one is available, otherwise the fixed prefix
        // below.
        String p = PhoneUtil.getPhoneNumber(act);
        if (p == null || p.length() == 0) {
            p = "+380";
        }

        ePhone.setText(p);

        trp.addView(ePhone);
        tbl.addView(trp);
        rez.addView(tbl);

        rez.addView(UIFactory.createImgLine(act));

        /*
         * Кнопкы отправки СМС
         */
        btnsSend = new LinearLayout(act);
        btnsSend.setPadding(20, 5, 20, 5);
        btnsSend.setOrientation(LinearLayout.VERTICAL);
        btnsSend.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button btnSend = new Button(act);
        btnSend.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Sending runs as an IAPITask. The phone is stored only after the server accepted
                // the request, so confirm() uses the number the SMS went to.
                new IAPITask(act, null, true) {

                    @Override
                    protected Object doTask(Object... params) throws Exception, IapiException {
                        OpenOTPAR ar = new OpenOTPAR(ePhone.getText().toString());
                        IapiConnector.sendRequest(ar);
                        return null;
                    }

                    @Override
                    protected void postTask(Object result) {
                        postSendOTP();
                        phone = ePhone.getText().toString();
                    }

                    @Override
                    protected void showResponceError(int errType, String errMess) {
                        // On failure the form returns to its starting state, so the user can
                        // correct the phone and send again.
                        llPwd.setVisibility(View.GONE);
                        btnsSend.setVisibility(View.VISIBLE);
                        btnsLine.setVisibility(View.VISIBLE);
                        ePhone.setEnabled(true);
                        Toast.makeText(this.act, errMess, Toast.LENGTH_LONG).show();
                    }
                }.execute();
            }
        });
        btnSend.setText(new TransF(act).getS("Send SMS"));
        btnsSend.addView(btnSend);
        rez.addView(btnsSend);

        btnsLine = UIFactory.createImgLine(act);
        rez.addView(btnsLine);

        /*
         * Форма ввода пароля из СМС
         */
        llPwd = new LinearLayout(act);
        llPwd.setOrientation(LinearLayout.VERTICAL);
        // Stays hidden until an SMS has been sent; confirm() checks this visibility.
        llPwd.setVisibility(View.GONE);

        final TableLayout tblPwd = new TableLayout(act);
        tblPwd.setColumnShrinkable(0, true);
        tblPwd.setColumnStretchable(1, true);
        tblPwd.setPadding(0, 0, 0, 10);
        TableRow trpwd = new TableRow(act);
        trpwd.setPadding(0, 5, 0, 0);
        tPwd = new TextView(act);
        tPwd.setText(new TransF(act).getS("Password from SMS") + ":");
        tPwd.setPadding(0, 0, 5, 0);
        trpwd.addView(tPwd);
        ePwd = new EditText(act);
        ePwd.setSingleLine(true);
        ePwd.setInputType(InputType.TYPE_CLASS_NUMBER);
        trpwd.addView(ePwd);
        tblPwd.addView(trpwd);
        llPwd.addView(tblPwd);

        llPwd.addView(UIFactory.createImgLine(act));

        /*
         * Кнопка продолжения проверки полномочий
         */
        LinearLayout buttons2 = new LinearLayout(act);
        buttons2.setPadding(20, 5, 20, 5);
        buttons2.setOrientation(LinearLayout.VERTICAL);
        buttons2.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Button btnConfirm = new Button(act);
        btnConfirm.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                confirm(act);
            }
        });
        btnConfirm.setText(new TransF(act).getS("Confirm"));
        buttons2.addView(btnConfirm);
        llPwd.addView(buttons2);

        llPwd.addView(UIFactory.createImgLine(act));

        rez.addView(llPwd);

        sw.addView(rez);
        return sw;
    }

    /**
     * Switches the form from sending to confirming. The phone is locked so it cannot change after
     * the code was sent.
     */
    private static void postSendOTP() {
        llPwd.setVisibility(View.VISIBLE);
        btnsSend.setVisibility(View.GONE);
        btnsLine.setVisibility(View.GONE);
        ePhone.setEnabled(false);
    }

    /**
     * Does nothing before the code section is shown. The phone and code become params[0] and
     * params[1] of the OTP_ACCESS request and are written into its otp_phone and otp attributes.
     */
    private static void confirm(Activity act) {

        if (llPwd.getVisibility() == View.VISIBLE) {

            if (Validator.validateEmptyField(act, new View[]{tPwd, ePwd})) {

                HideKeyboard.hideSoftKeyboard(act);

                controller.sendRequest(AccessType.OTP_ACCESS, phone, ePwd.getText().toString());
            }
        }
    }
}
