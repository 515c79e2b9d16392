/*
 * Runs an operation's API requests only after checking that the session has enough authority for
 * them. doOperation() works out the highest level the requests need on a background thread. Back
 * on the UI thread it either sends at once or opens a password or SMS one-time-password window,
 * and that window later calls sendRequest with what the user entered. RequestTask may log in or
 * raise the session level, then hands each request its access attributes and shows the result or a
 * bank chooser. The application-wide operation-running flag is set at the start and cleared on
 * each ending path.
 */
package ua.renlalix.iapi.controls;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ua.renlalix.iapi.ApplicationIAPI;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.request.CheckLoginAR;
import ua.renlalix.iapi.tasks.AttachedCardsGetter;
import ua.renlalix.iapi.tasks.CardsGetter;
import ua.renlalix.iapi.tasks.IAPITask;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.DialogWindow;
import ua.renlalix.iapi.ui.ResultArchiveWindow;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.BankChoiseDialog;
import ua.renlalix.iapi.ui.comps.WindowHeader;

public final class AccessController {

    /**
     * Highest level the requests need, or -1 when a request reports -1 or the check threw. It is
     * written by the background thread in doOperation() and read afterwards on the UI thread and
     * in RequestTask.
     */
    private int needLevel = 0;
    private ApiRequestBased[] requests;
    private Operation operation;
    private String operResMsg;
    private WindowHeader header;
    /**
     * Holds the dialog variant of the access window so that RequestTask can dismiss it when the
     * request ends. It stays null when the full-window variant was used.
     */
    private DialogWindow dialogWindow;

    public AccessController(Operation operation) {
        this.operation = operation;

        if (operation == null) {
            throw new NullPointerException("Аргумент operation не может быть null!");
        }
        if (operation.getRequests() == null && operation.getRequests().length > 0) {
            throw new NullPointerException("Не указаны запросы!");
        }

        requests = operation.getRequests();
        header = operation.getHeader();

        if (operation instanceof PaymentOperation) {
            operResMsg = ((PaymentOperation) operation).getOperResultMsg();
        }
    }

    /**
     * Does nothing while another operation is running. The level check runs off the UI thread
     * because it pings each request. Any exception there becomes level -1, so the UI step shows an
     * error instead of proceeding.
     */
    public final void doOperation() {

        final Activity act = PluginManager.getInstance().getCurrActivity();
        ApplicationIAPI app = (ApplicationIAPI) act.getApplication();
        if (!app.isOperationRunning()) {
            app.setOperationRunning(true);
            try {
                final ProgressDialog dialog = ProgressDialog.show(act, "", new TransF(act).getS("Please wait..."), true);
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            needLevel = getNeedLevel();
                        } catch (Exception e1) {
                            needLevel = -1;
                        }
                        dialog.dismiss();
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This is the only call of the private overload, so the dialog
                                // variants of the access windows are always used from here.
                                doOperation(true);
                            }
                        });

                    }
                }
                );
                t.start();

            } catch (Exception e) {
                e.printStackTrace();
                // If showing the dialog or starting the thread throws, the flag is cleared here,
                // otherwise no later operation could start.
                app.setOperationRunning(false);
            }

        }

    }

    /**
     * Проверяем, какие требуются полномочия для совершения операции.
     */
    private final  void doOperation(final boolean dialog) {
        // Chooses the access check. With session level 2 against a need of 1 and no OTP request,
        // the requests go out with AccessType.NONE. Any OTP requirement, or a level that is too
        // low, forces a check instead: a password when a session key exists.
        final PluginManager pm = PluginManager.getInstance();
        final Activity act = pm.getCurrActivity();
        ApplicationIAPI app = (ApplicationIAPI) act.getApplication();
        if (pm.isDemo()) {
            ResultWindow rw = new ResultWindow(pm.getCurrActivity(), pm.getCurrWindow(), new TransF(act).getS("Operation is not allowed in demo mode"), true);
            rw.show();
            app.setOperationRunning(false);
        } else {
            if (needLevel != -1) {
                boolean needOTP = getNeedOTP();

                if ((IapiConnector.getSlevel() >= needLevel && !needOTP)) {
                    sendRequest(AccessType.NONE);
                } else {
                    if (IapiConnector.getSessionKey() != null && IapiConnector.getSessionKey().length() > 0) {

                        doPasswordCheck(dialog);

                    } else {
                        // The OTP window opens only for a user with no session key, session level
                        // 0, no login and an OTP-requiring request. Any other combination only
                        // logs and clears the running flag.
                        if (!((IapiConnector.getSessionKey() == null || IapiConnector.getSessionKey().length() == 0)
                                && IapiConnector.getSlevel() == 0 && UserData.login == null && needOTP)) {

                            Log.e("AccessController", "Ни одно условие не выполнено!");
                            app.setOperationRunning(false);
                        } else {
                            doOtpCheck(dialog);
                        }



                    }

                }
            } else {
                ResultWindow window = new ResultWindow(act, null, new TransF(act).getS("Error. Please try again later"), true);
                window.show();
                app.setOperationRunning(false);
            }
        }
    }

    /**
     * The dialog variant is kept in dialogWindow for later dismissal. The full-window variant
     * opens over the current window and is not tracked.
     */
    private void doPasswordCheck(boolean dialog) {
        final PluginManager pm = PluginManager.getInstance();
        if (dialog) {
            dialogWindow = new PasswordAccessWindow.DialogWindow(pm.getCurrActivity(), this);
            dialogWindow.show();
        } else {
            PasswordAccessWindow.Window window = new PasswordAccessWindow.Window(pm.getCurrActivity(), pm.getCurrWindow(), this);
            window.show();
        }
    }

    private void doOtpCheck(boolean dialog) {
        final PluginManager pm = PluginManager.getInstance();
        if (dialog) {

            dialogWindow = new OTPAccessWindow.DialogWindow(pm.getCurrActivity(), this);
            dialogWindow.show();
        } else {
            OTPAccessWindow.Window window = new OTPAccessWindow.Window(pm.getCurrActivity(), pm.getCurrWindow(), this);
            window.show();
        }
    }

    /**
     * Called by the access windows once input is complete. accessValues reach RequestTask.doTask
     * unchanged as params: phone then code for OTP_ACCESS, or the password and an optional Bank
     * for PWD_ACCESS.
     */
    final void sendRequest(AccessType accessType, Object... accessValues) {
        RequestTask task = new RequestTask(accessType);
        task.execute(accessValues);


    }

    /**
     * Finishes authentication and passes access attributes to the requests. logined records
     * whether this task itself logged the user in, which picks the parent window of the final
     * result or error window.
     */
    private class RequestTask extends IAPITask {

        private AccessType accessType;
        private boolean logined = false;

        public RequestTask(AccessType accessType) {
            super(PluginManager.getInstance().getCurrActivity(), PluginManager.getInstance().getCurrWindow(), true);
            this.accessType = accessType;
        }

        /**
         * Asks the server which banks accept UserData.login. An empty list becomes an auth
         * failure, so callers can always read the first entry.
         */
        private List<String> checkLoginBanks() throws IapiException, Exception {
            CheckLoginAR clar = new CheckLoginAR(UserData.login);
            CheckLoginAR clar1 = (CheckLoginAR) IapiConnector.sendRequest(clar);
            List<String> banks = clar1.getBanks();
            if (banks.isEmpty()) {
                throw new IapiException("auth fail");
            }
            return banks;
        }

        /**
         * The bank is set first because the login module works from UserData. The task then waits
         * for the attached cards via get() before marking itself as logged in.
         */
        private void loginByPwd(Bank bank, String pwd) throws Exception {
            UserData.bank = bank;
            PluginManager.getInstance().getLoginModule().doLoginByPassword(pwd);

            UserData.attachedCards = (List) new AttachedCardsGetter(act, false).execute().get();
            logined = true;
        }

        /**
         * Returns null when the requests received their attributes. It returns {password, bank
         * names} when the login matches several banks and the user must choose one.
         */
        protected Object doTask(Object... params) throws Exception, IapiException {
            Object[] os = null;
            if (accessType != null) {
                if (accessType == AccessType.PWD_ACCESS) {
                    Bank bank = null;

                    // A Bank is present here only on the rerun started from the bank chooser.
                    if (params.length > 1 && params[1] != null) {
                        bank = (Bank) params[1];
                    }
                    String pwd = (String) params[0];

                    // The user is not logged in yet but authority is needed, so the task logs in
                    // first. With several matching banks it only returns the choice, and the level
                    // check below then skips the requests.
                    if (IapiConnector.getSlevel() == 0 && needLevel > 0) {
                        if (bank != null) {
                            loginByPwd(bank, pwd);
                        } else {
                            List<String> banks = checkLoginBanks();
                            if (banks.size() > 1) {
                                os = new Object[]{pwd, banks};
                            } else {
                                bank = Bank.valueOf(banks.get(0));
                                loginByPwd(bank, pwd);
                            }
                        }
                    } else if (IapiConnector.getSlevel() > 0) {
                        bank = UserData.bank;
                    }

                    if (bank != null
                            && UserData.bank != null
                            && needLevel > 0
                            && IapiConnector.getSlevel() > 0) {
                        // One sendCheckPass call is made for each missing level, counted from the
                        // level before the loop. For example, session level 1 with a need of 3
                        // gives two calls.
                        int sessLvl = IapiConnector.getSlevel();
                        for (int i = sessLvl; i < needLevel; i++) {
                            IapiConnector.sendCheckPass(pwd);
                        }
                    }
                }
                // NONE and OTP_ACCESS always reach the requests. PWD_ACCESS reaches them only if
                // the session level now meets the need.
                if (IapiConnector.getSlevel() >= needLevel
                        || accessType == AccessType.NONE
                        || accessType == AccessType.OTP_ACCESS) {
                    // A password check sends the login as the phone. OTP sends the entered phone
                    // and code. NONE sends an empty string.
                    StringBuilder attrs = new StringBuilder();
                    if (accessType == AccessType.PWD_ACCESS) {
                        attrs.append("<otp_phone>").append(UserData.login).append("</otp_phone>");
                    } else if (accessType == AccessType.OTP_ACCESS) {
                        attrs.append("<otp_phone>").append(params[0]).append("</otp_phone>");
                        attrs.append("<otp>").append(params[1]).append("</otp>");
                    }

                    for (ApiRequestBased request : requests) {
                        request.interrupt(attrs.toString());
                    }
                }
            }

            return os;
        }

        /**
         * Used after an OTP check at session level 0 or after a login in this task. Invoice
         * operations handle their own result instead of getting a generic window.
         */
        private void showResultWindow(Window parent) {
            if (operation instanceof PaymentOperation) {
                ResultWindow rw = new ResultWindow(act, parent, (PaymentOperation) operation, false);
                rw.show();
            } else if (operation instanceof InvoiceOperation) {

                ((InvoiceOperation) operation).onPostOperation(requests, accessType);

            } else {

                ResultWindow window = new ResultWindow(act, parent, new TransF(act).getS("operation complete"), false);
                window.show();
            }
        }

        /**
         * A null result means the requests went out. The operation's own handlers run unless this
         * task logged in or it was an OTP check at level 0. The instanceof checks are independent,
         * so an operation matching several types triggers each one.
         */
        protected void postTask(Object result) {

            if (result == null) {
                if (dialogWindow != null) {
                    dialogWindow.dismiss();
                }
                if (!logined && (IapiConnector.getSlevel() > 0 || accessType == AccessType.PWD_ACCESS || accessType == AccessType.NONE)) {
                    try {
                        if (operation instanceof PaymentOperation) {
                            ResultArchiveWindow rw = new ResultArchiveWindow(act, ((PaymentOperation) operation).getParentWindow(), (PaymentOperation) operation, false);

                            rw.show();
                        }
                        if (operation instanceof PaymentArchiveOperation) {
                            ((PaymentArchiveOperation) operation).onPostOperation(requests, accessType);
                        }
                        if (operation instanceof IAPIOperation) {
                            ((IAPIOperation) operation).onPostOperation(requests, accessType);
                        }
                        if (operation instanceof InvoiceOperation) {
                            ((InvoiceOperation) operation).onPostOperation(requests, accessType);
                        }
                        // For payment operations the cards are fetched again after 60 seconds
                        // (1000 * 60 ms).
                        if (operation instanceof PaymentOperation || operation instanceof PaymentArchiveOperation) {
                            TimerTask task = new TimerTask() {

                                public void run() {
                                    try {
                                        new CardsGetter(act, false).execute();
                                        System.err.println("Balance updated!!!");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            new Timer().schedule(task, 1000 * 60);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ApplicationIAPI) PluginManager.getInstance().getCurrActivity().getApplication()).setOperationRunning(false);
                    }

                } else if (!logined) {
                    showResultWindow(PluginManager.getInstance().getLoginModule().getLoginWindow());
                } else {
                    showResultWindow(PluginManager.getInstance().getLoginModule().getPostLoginWindow());
                }
                ((ApplicationIAPI) PluginManager.getInstance().getCurrActivity().getApplication()).setOperationRunning(false);
            } else if (result instanceof Object[]) {
                // For a bank choice the password is kept for the rerun. Backing out clears the
                // running flag, since no task is left to do it.
                final String pwd = (String) ((Object[]) result)[0];

                final BankChoiseDialog cd = new BankChoiseDialog(PluginManager.getInstance().getCurrActivity(), (List<String>) ((Object[]) result)[1]);
                cd.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                        Bank bank = (Bank) adapter.getItemAtPosition(position);
                        cd.dismiss();
                        // Starts a fresh task with {password, bank}, which takes the doTask branch
                        // that logs in directly.
                        new RequestTask(accessType).execute(new Object[]{pwd, bank});
                    }
                });

                cd.setOnBackPressed(new Runnable() {

                    public void run() {
                        ((ApplicationIAPI) PluginManager.getInstance().getCurrActivity().getApplication()).setOperationRunning(false);
                    }
                });

                cd.show();
            }
        }

        /**
         * Mirrors postTask's branching, sending errors to the operation's handler or to an error
         * window. The running flag is cleared in every case.
         */
        protected void showResponceError(int errType, String errMess) {

            if (dialogWindow != null) {
                dialogWindow.dismiss();
            }
            if (!logined && (IapiConnector.getSlevel() > 0 || accessType == AccessType.PWD_ACCESS || accessType == AccessType.NONE)) {
                try {
                    operation.onResponceError(errType, errMess, accessType);

                } catch (Exception e) {
                    ((ApplicationIAPI) PluginManager.getInstance().getCurrActivity().getApplication()).setOperationRunning(false);
                }
            } else if (!logined) {
                ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getLoginModule().getLoginWindow(), errMess, true);
                window.show();
            } else {
                ResultWindow window = new ResultWindow(act, PluginManager.getInstance().getLoginModule().getPostLoginWindow(), errMess, true);
                window.show();
            }
            ((ApplicationIAPI) PluginManager.getInstance().getCurrActivity().getApplication()).setOperationRunning(false);
        }
    }

    /**
     * требуемый уровень полномочий для операции
     *
     * @return int
     * @throws Exception
     */
    private int getNeedLevel() throws Exception {
        // Takes the maximum over all requests after pinging each one, and a -1 stops the loop.
        // Levels 1, 3, 2 give 3, while 1, -1, 3 give -1. An empty array gives 0.
        int needLvl = 0;
        for (ApiRequestBased request : requests) {
            request.ping();
            int lvl = request.getNeedLevel();
            if (lvl == -1) {
                needLvl = -1;
                break;
            }
            if (lvl > needLvl) {
                needLvl = lvl;
            }
        }

        return needLvl;
    }

    private boolean getNeedOTP() {
        for (ApiRequestBased request : requests) {
            if (request.getNeedOTP()) {
                return true;
            }
        }
        return false;
    }

    public WindowHeader getHeader() {
        return header;
    }
}
