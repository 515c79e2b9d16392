/*
 * Runs one of five sign-in operations, chosen by oper, as a background task: checking an SMS
 * one-time password, signing in with a password, starting a login, logging in again on a stored
 * session, or logging out. doTask sends the matching requests and fills the shared UserData
 * fields. It returns null on success, or a marker string when the login maps to no bank or to
 * several. postTask branches on those markers and shows a bank chooser that restarts the task with
 * the chosen bank; on success it opens the next window and records the login in preferences.
 * showResponceError picks an error window for each operation, and the progress hooks show either a
 * progress dialog or a preload window.
 */
package ua.renlalix.ap24old.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import ua.renlalix.ap24old.MainActivity;
import ua.renlalix.ap24old.UI.LoginChPassWindow;
import ua.renlalix.ap24old.UI.LoginOTPWindow;
import ua.renlalix.ap24old.UI.LoginWindow;
import ua.renlalix.ap24old.UI.MainMenuWindow;
import ua.renlalix.ap24old.UI.PreloadWindow;
import ua.renlalix.ap24old.dialog.DialogFactory;
import ua.renlalix.ap24old.request.CheckOtpAR;
import ua.renlalix.ap24old.request.LoginAR;
import ua.renlalix.ap24old.request.LogoutAR;
import ua.renlalix.ap24old.request.ReLoginAR;
import ua.renlalix.ap24old.texts.LoginTransF;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.request.AccountsYurAR;
import ua.renlalix.iapi.request.CheckLoginAR;
import ua.renlalix.iapi.request.CurrRateRequest;
import ua.renlalix.iapi.tasks.AttachedCardsGetter;
import ua.renlalix.iapi.tasks.CardsGetter;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.BankChoiseDialog;
import ua.renlalix.iapi.util.Http;
import ua.renlalix.iapi.util.PhoneUtil;
import ua.renlalix.pm.service.PushService;
import ua.renlalix.websockets.utils.WSController;
import ua.renlalix.widget.Widget;

public class Loginner extends P24Task {

    /**
     * Values for oper. postTask has no LOGOUT branch, so a successful logout opens no window.
     */
    public static final int OTP = 1;
    public static final int PASS = 2;
    public static final int LOGIN = 3;
    public static final int RELOGIN = 4;
    public static final int LOGOUT = 5;
    private String login;
    /**
     * Holds the SMS code for OTP and the password for LOGIN and PASS.
     */
    private String pass;
    private int oper;

    /**
     * Bank codes returned by CheckLoginAR, kept in a field so postTask can offer them in the
     * chooser when more than one comes back.
     */
    private List<String> banks;
    /**
     * A non-empty phone makes LOGIN preset the bank to LV, unless params supplies a bank.
     */
    private String phone;

    public Loginner(String login, String pass, int oper, Activity act, Window parent, boolean showProgress, String phone) {
        super(act, parent, showProgress);
        this.login = login;
        this.pass = pass;
        this.oper = oper;
        this.act = act;
        this.parent = parent;
        this.phone = phone;
    }

    @Override
    protected void onStartProgress() {
        // RELOGIN and LOGOUT show a PreloadWindow instead of a progress dialog, so dialog stays
        // unset for them; onStopProgress skips the dismiss for the same two operations.
        if ((oper != RELOGIN) && (oper != LOGOUT)) {
            this.dialog = ProgressDialog.show(act, "", new LoginTransF(act).getS("Please wait..."), true);
        } else {
            Window pw = new PreloadWindow(act, null);
            pw.show();
        }
        // The offline warning does not stop the task: doTask then does no work and returns null.
        if (!PhoneUtil.isOnline(act)) {
            DialogFactory.getInternetErrDialog(act);
        }
    }

    @Override
    protected Object doTask(Object... params) throws IapiException, Exception {
        String result = null;
        // When offline, every case is skipped and null comes back. postTask treats null as success
        // but does nothing, because its own online check fails.
        if (PhoneUtil.isOnline(act)) {
            final String imei = PhoneUtil.getImei(act);
            switch (oper) {
                case OTP:
                    // For OTP the pass field carries the SMS code.
                    CheckOtpAR ar = new CheckOtpAR(pass);
                    CheckOtpAR ar1 = (CheckOtpAR) IapiConnector.sendRequest(ar);
                    PluginManager.getInstance().setDemo(false);
                    // execute().get() blocks this background thread until each card task finishes,
                    // so the cards are loaded by the time doTask returns.
                    new CardsGetter(act, false).execute().get();
                    UserData.attachedCards = (List) new AttachedCardsGetter(act, false).execute().get();
                    ((MainActivity) act).registerEvent("login", "check otp", "", 0);
                    break;
                case LOGIN: {
                    Bank bank = null;
                    // The bank is chosen in this order: a non-empty phone presets LV, an explicit
                    // params[0] overrides it, and CheckLoginAR asks the server only if both are
                    // absent.
                    if (phone != null && !"".equals(phone)) {
                        bank = Bank.valueOf("LV");
                    }
                    if (params != null && params.length > 0) {
                        bank = Bank.valueOf((String) params[0]);
                    }
                    if (bank == null) {
                        CheckLoginAR clar = new CheckLoginAR(login);
                        CheckLoginAR clar1 = (CheckLoginAR) IapiConnector.sendRequest(clar);
                        banks = clar1.getBanks();
                        // Example: an empty banks list gives check_login_err, one entry selects
                        // that bank, and two entries give change_bank_err and leave bank null, so
                        // no login request is sent.
                        if (banks.isEmpty()) {
                            result = "check_login_err";
                        } else if (banks.size() > 1) {
                            result = "change_bank_err";
                        } else {
                            bank = Bank.valueOf(banks.get(0));
                        }
                    }
                    if (bank != null) {
                        LoginAR ar2 = (LoginAR) IapiConnector.sendRequest(new LoginAR(login, pass, imei, bank, phone), 3);
                        // The server's login replaces the typed one; postTask stores it in
                        // UserData and passes it to the OTP window.
                        login = ar2.getLogin();
                        UserData.currates = IapiConnector.getRatesBySession();
                        UserData.bank = bank;
                    }
                    ((MainActivity) act).registerEvent("login", "login", "", 0);
                }
                break;
                case LOGOUT:
                    LogoutAR ar4 = new LogoutAR();
                    IapiConnector.sendRequest(ar4);
                    ((MainActivity) act).registerEvent("login", "logout", "", 0);
                    break;
                case RELOGIN:
                    UserData.currates = IapiConnector.getRatesBySession();
                    ReLoginAR ar3 = (ReLoginAR) IapiConnector.sendRequest(new ReLoginAR(imei), 3);
                    UserData.currates = IapiConnector.getRatesBySession();
                    // The login returned by the server becomes UserData.login here, and again in
                    // postTask.
                    login = ar3.getLogin();
                    UserData.attachedCards = (List) new AttachedCardsGetter(act, false).execute().get();
                    UserData.login = login;
                    ((MainActivity) act).registerEvent("login", "relogin", "", 0);
                    break;
                case PASS: {
                    Bank bank = null;
                    if (params != null && params.length > 0) {
                        bank = Bank.valueOf((String) params[0]);
                    }
                    if (bank == null) {
                        // Unlike LOGIN, the bank check uses the login already held in UserData,
                        // and no phone preset applies.
                        CheckLoginAR clar = new CheckLoginAR(UserData.login);
                        CheckLoginAR clar1 = (CheckLoginAR) IapiConnector.sendRequest(clar);
                        banks = clar1.getBanks();
                        if (banks.isEmpty()) {
                            result = "check_login_err";
                        } else if (banks.size() > 1) {
                            result = "change_bank_err";
                        } else {
                            bank = Bank.valueOf(banks.get(0));
                        }
                    }
                    if (bank != null) {
                        UserData.bank = bank;
                        // login is refreshed from UserData.login after this call, because postTask
                        // writes login back into UserData.login.
                        PluginManager.getInstance().getLoginModule().doLoginByPassword(pass);
                        UserData.attachedCards = (List) new AttachedCardsGetter(act, false).execute().get();
                        login = UserData.login;
                        // A failed rate request is only printed, so the password login still
                        // counts as successful.
                        try {
                            CurrRateRequest c = new CurrRateRequest();
                            String resp = Http.Request(IapiConnector.API_URL, "POST", c.toXml(null), "text/xml", true, 0);
                            c.parseResponce(resp);
                            UserData.currates = c.getCurrates();
                        } catch (Exception ex) {
                            ex.printStackTrace(System.err);
                        }
                    }
                    ((MainActivity) act).registerEvent("login", "check pass", "", 0);
                }
                break;
            }
        }
        return result;
    }

    @Override
    protected void postTask(Object result) {
        // A non-null result means no login was sent; only the two marker strings get a window.
        if (result != null) {
            if ("change_bank_err".equals(result)) {
                final BankChoiseDialog cd = new BankChoiseDialog(act, banks);
                cd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> adapter, View arg1, int indx, long arg3) {
                        Bank bank = (Bank) adapter.getItemAtPosition(indx);
                        cd.dismiss();
                        // The retry passes the chosen bank name as params[0], which skips
                        // CheckLoginAR and goes straight to the login request with the same
                        // operation and inputs.
                        new Loginner(login, pass, oper, act, parent, showProgress, phone).execute(bank.name());
                    }
                });
                cd.show();
            } else if ("check_login_err".equals(result)) {
                Window rw = new ResultWindow(act, parent, new LoginTransF(act).getS("Error. Please try again later"), true);
                rw.show();
            }
        } else {
            if (PhoneUtil.isOnline(act)) {
                // к этому моменту юзер уже онлайн
                UserData.login = login;
                // login here is whatever doTask last stored: the server's value for LOGIN and
                // RELOGIN, and UserData.login for PASS.
                switch (oper) {
                    case OTP:
                        SharedPreferences prefs = act.getSharedPreferences("ap24", Context.MODE_PRIVATE);
                        // srv_login in the ap24 preferences records the login StartServiceTask
                        // last ran for. Example: stored a with new login b starts the service and
                        // resets the widget's selected card; stored b again does neither.
                        if ((prefs.getString("srv_login", "").equals("")) || (!prefs.getString("srv_login", "").equals(login))) {
                            StartServiceTask serviceTask = new StartServiceTask();
                            serviceTask.execute("");
                        }
                        if (!prefs.getString("srv_login", "").equals(login)) {
                            Widget.userSelectedCard = null;
                            if (Widget.instance != null) {
                                Widget.instance.onUpdate(null, null, null);
                            }
                        }
                        SharedPreferences.Editor e = prefs.edit();
                        e.putString("srv_login", login);
                        e.commit();
                        // стираем данные о карточках
                        UserData.clearCardsFromCashe(act);
                        // шлём данные об успешном логине и карточках в пуш сервис
                        PushService.uploadCards();
                        UserData.currates = IapiConnector.getRatesBySession();
                        // OTP completes the login: saveAndLogin stores the login and opens the
                        // main menu.
                        this.saveAndLogin(act, login);
                        break;
                    case PASS: {
                        // Same service and widget handling as OTP, but the card cache is not
                        // cleared and the main menu opens directly, without saveAndLogin.
                        prefs = act.getSharedPreferences("ap24", Context.MODE_PRIVATE);
                        if ((prefs.getString("srv_login", "").equals("")) || (!prefs.getString("srv_login", "").equals(login))) {
                            StartServiceTask serviceTask = new StartServiceTask();
                            serviceTask.execute("");
                        }
                        if (!prefs.getString("srv_login", "").equals(login)) {
                            Widget.userSelectedCard = null;
                            if (Widget.instance != null) {
                                Widget.instance.onUpdate(null, null, null);
                            }
                        }
                        SharedPreferences.Editor e2 = prefs.edit();
                        e2.putString("srv_login", login);
                        e2.commit();
                        // шлём данные об успешном логине и карточках в пуш сервис
                        PushService.uploadCards();
                        Window menu = new MainMenuWindow(act, null);
                        menu.show();
                    }
                    break;
                    case LOGIN: {
                        // LOGIN only starts the sign-in; the OTP window continues it with the
                        // server's login.
                        Window logOtp = new LoginOTPWindow(act, null, login);
                        logOtp.show();
                        break;
                    }
                    case RELOGIN: {
                        // After RELOGIN the password window is shown for the restored login.
                        Window dial = new LoginChPassWindow(act, null, login);
                        dial.show();
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void showResponceError(int errType, String errMess) {
        // errType 0 gets a window chosen by operation, and other types get a generic message. This
        // replaces P24Task's version, which shows the raw message.
        if (errType == 0) {
            Window w = null;
            String msg = null;
            switch (oper) {
                case Loginner.PASS:
                case Loginner.LOGIN:
                    w = new LoginWindow(act, null, false);
                    msg = new LoginTransF(act).getS("Authentication failed. Maybe your account is blocked. Try to restore the password to the site privat24.ua");

                    // A failed PASS or LOGIN drops the stored login and session before the message
                    // is shown over a new LoginWindow.
                    UserData.login = null;
                    IapiConnector.setSess(null, "0");

                    ResultWindow rw = new ResultWindow(act, w, msg, true);
                    rw.show();
                    break;
                case Loginner.RELOGIN:
                    // A RELOGIN failure shows the login screen without any message.
                    LoginWindow login = new LoginWindow(act, null, false);
                    login.show();
                    break;
                case Loginner.OTP:
                    LoginWindow logOtp = new LoginWindow(act, null, false);
                    ResultWindow result = new ResultWindow(act, logOtp, new LoginTransF(act).getS("Invalid password from sms"), true);
                    result.show();
                    break;
                // Of the five operation constants, only LOGOUT reaches this branch.
                default:
                    w = parent;
                    msg = new LoginTransF(act).getS("Error. Please try again later");

                    UserData.login = null;
                    IapiConnector.setSess(null, "0");

                    ResultWindow res = new ResultWindow(act, w, msg, true);
                    res.show();
            }
        } else {
            // http_error is the one message text checked here; any other text gets the generic
            // error.
            if ("http_error".equals(errMess)) {
                Window res = new ResultWindow(act, parent, new LoginTransF(act).getS("Error connection to server"), true);
                res.show();
            } else {
                Window res = new ResultWindow(act, parent, new LoginTransF(act).getS("Error. Please try again later"), true);
                res.show();
            }
        }
    }

    @Override
    protected void onStopProgress() {
        // Matches onStartProgress: the dialog exists only for OTP, PASS and LOGIN. A failing
        // dismiss is printed, not thrown.
        if (oper != RELOGIN && oper != LOGOUT) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }
        }
    }

    /**
     * Stores the login under the key login in this activity's own preferences, separate from
     * srv_login in ap24. It then loads company accounts, where a failure is only printed, clears
     * demo mode and opens the main menu.
     */
    private void saveAndLogin(Activity act, String login) {
        final SharedPreferences settings = act.getPreferences(Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("login", login);
        editor.commit();
        try {
            AccountsYurAR ar = new AccountsYurAR();
            AccountsYurAR ar1 = (AccountsYurAR) IapiConnector.sendRequest(ar);
            UserData.yurAccounts = ar1.getAccounts();
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
        PluginManager.getInstance().setDemo(false);
        Window win = new MainMenuWindow(act, null);
        win.show();
    }

    /**
     * Starts WSController's service off the UI thread, using the enclosing task's activity
     * context. The progress and post hooks add nothing to AsyncTask's defaults.
     */
    public class StartServiceTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(final String... arg0) {
            publishProgress();
            WSController.startService(act.getApplicationContext());
            return "";
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

}
