/*
 * Runs user registration as a background task in two modes, chosen by constructor. The first step
 * sends login, password and IMEI; the confirm step sends the collected form data as one of two
 * request types. postTask then shows an unsupported-country message, a success dialog followed by
 * the login screen, or, after saving the login, the next registration window. Server errors of
 * type 0 are mapped to specific windows or translated messages.
 */
package ua.renlalix.ap24old.tasks;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.renlalix.ap24old.UI.LoginWindow;
import ua.renlalix.ap24old.UI.NeedDataRegWindow;
import ua.renlalix.ap24old.UI.RegWindow;
import ua.renlalix.ap24old.request.RegCmtAR;
import ua.renlalix.ap24old.request.RegNeedAR;
import ua.renlalix.ap24old.request.RegPrpAR;
import ua.renlalix.ap24old.texts.LoginTransF;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.model.Account;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.DialogFactory;
import ua.renlalix.iapi.util.PhoneUtil;

public class Registrator extends P24Task {
    /**
     * Set only in the first step. postTask reads its bank to detect an unsupported country; the
     * field stays null in confirm mode.
     */
    private RegPrpAR regPrpAR;
    private String login;
    private String pass;
    private String inn;
    /**
     * Set only by the map constructor; it decides which request doTask sends and which branch
     * postTask takes.
     */
    private boolean isConfirm = false;
    private List<Account> yurAccounts = new ArrayList<Account>();
    private HashMap<String, String> param;

    /**
     * In confirm mode, true sends RegNeedAR and false sends RegCmtAR.
     */
    private boolean needFlag;

    public Registrator(Activity act, Window parent, HashMap<String, String> params, boolean needFlag) {
        super(act, parent, true);
        param = params;
        isConfirm = true;
        this.parent = parent;
        this.act = act;
        this.needFlag = needFlag;
    }

    public Registrator(String login, String pass, Activity act, Window parent) {
        super(act, parent, true);
        this.login = login;
        this.pass = pass;
        this.parent = parent;
        this.act = act;
    }

    private void saveLogin(Activity act, String login) {
        SharedPreferences settings = act.getPreferences(Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("login", login);
        editor.commit();
    }

    @Override
    protected void showResponceError(int errType, String errMess) {
        // The base class shows its own window with the raw message for types other than 0, which
        // are handled below.
        if (errType != 0) {
            super.showResponceError(errType, errMess);
        }
        Window rw = null;
        switch (errType) {
            case 0:
                // translateError returns the message unchanged, so each test compares the raw
                // server text. Codes 10005 and need_fio_and_passport_data get their own windows;
                // other texts become translated messages for the generic window below.
                if ("10005".equals(translateError(errType, errMess))) {
                    rw = new ResultWindow(act, parent, new LoginTransF(act).getS(ERROR_TEXT_10005), 3, true);
                } else if ("need_fio_and_passport_data".equals(translateError(errType, errMess))) {
                    rw = new NeedDataRegWindow(act, parent, true);
                } else if ("Error: login exists".equals(translateError(errType, errMess))) {
                    errMess = new LoginTransF(act).getS("Error: login exists");
                } else if ("OTP check fail".equals(translateError(errType, errMess))) {
                    errMess = new LoginTransF(act).getS("Invalid password from sms");
                } else {
                    errMess = new LoginTransF(act).getS("Error. Please try again later");
                }
                if (rw != null) {
                    rw.show();
                } else {
                    // A NeedDataRegWindow parent is replaced by its grandparent, so the error
                    // window sits two levels up, and the field keeps that new value.
                    if (parent instanceof NeedDataRegWindow) {
                        parent = parent.getParent().getParent();
                    }
                    rw = new ResultWindow(act, parent, new LoginTransF(act).getS(errMess == null ? "" : errMess), true);
                    rw.show();
                }
                break;
        }
    }

    @Override
    protected String translateError(int errType, String errMess) {
        return errMess;
    }

    /**
     * Shown, after translation, when error 10005 arrives.
     */
    private static final String ERROR_TEXT_10005 = " Currently you can not complete the registration process. In order to proceed please confirm your mobile phone at the PrivatBank cash machine menu \"My data\". \n\n   To do this you must do following: \n1.Enter your PIN. \n2.Enter your active phone number. \n3.Enter OTP code you received by your phone. \n4. Register using Privat24 for Android again.";

    @Override
    protected Object doTask(Object... params) throws Exception, IapiException {
        String imei = PhoneUtil.getImei(act);
        // Each reply is ignored and null is returned, so failures can only surface as thrown
        // exceptions.
        if (isConfirm) {
            if (!needFlag) {
                RegCmtAR a = new RegCmtAR(act, parent, param);
                IapiConnector.sendRequest(a);
            } else {
                RegNeedAR a = new RegNeedAR(param);
                IapiConnector.sendRequest(a);
            }
        } else {
            // regPrpAR is kept in a field so postTask can read getBank() from it.
            regPrpAR = new RegPrpAR(login, pass, imei, act);
            IapiConnector.sendRequest(regPrpAR);
        }

        return null;
    }

    @Override
    protected void postTask(Object result) {
        // An UNKNOWN bank from the first step means the country is not supported. This check comes
        // first, and because regPrpAR is null in confirm mode it only applies to the first step.
        if (regPrpAR != null && "UNKNOWN".equals(regPrpAR.getBank())) {
            Window rez = new ResultWindow(act, parent, new LoginTransF(act).getS("Sorry, but you can not register in this country."), true);
            rez.show();
        } else if (isConfirm) {
            DialogFactory.regSuccess(act, new TransF(act).getS("Registration is successful."));
            LoginWindow win = new LoginWindow(act, parent, false);
            win.show();
        } else {
            // After a successful first step the login is saved to the activity's preferences
            // before the next registration window opens.
            saveLogin(act, login);
            RegWindow win = new RegWindow(act, parent, true);
            win.show();
        }

    }

}
