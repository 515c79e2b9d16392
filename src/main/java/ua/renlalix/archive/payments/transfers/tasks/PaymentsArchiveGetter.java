/*
 * An operation that AccessController runs to load the payment archive. It sends the one-off
 * payments request for a date range together with the regular payments request. On success it
 * opens UPaymentsArchiveWindow with both lists and the same months and filter values; on error it
 * shows the server message in a ResultWindow.
 */
package ua.renlalix.archive.payments.transfers.tasks;

import android.app.Activity;

import java.util.Calendar;

import ua.renlalix.archive.payments.transfers.request.UPaymentsArchiveAR;
import ua.renlalix.archive.payments.transfers.request.UPaymentsArhiveRegularAR;
import ua.renlalix.archive.payments.transfers.ui.UPaymentsArchiveWindow;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;

/**
 * Класс отправки запроса на архив платежей и переводов.
 */
public class PaymentsArchiveGetter implements IAPIOperation{

    /**
     * This is a month offset from today and is expected to be negative, for example -1 for the
     * last month.
     */
    private int months;
    private Activity act;
    private Window parent;
    private int filterPosition;

    public PaymentsArchiveGetter(Activity act, int months, Window parent, int filterPosition) {
        this.months = months;
        this.act = act;
        this.parent = parent;
        this.filterPosition = filterPosition;
    }

    @Override
    public ApiRequestBased[] getRequests() {
        Calendar calFrom = Calendar.getInstance();
        // Adding the offset moves the start back in time. With months -3, the range runs from
        // three months ago to now, the end being taken from a fresh Calendar.
        calFrom.add(Calendar.MONTH, months);

        UPaymentsArchiveAR ar = new UPaymentsArchiveAR(calFrom.getTime(), Calendar.getInstance().getTime());
        UPaymentsArhiveRegularAR ar1 = new UPaymentsArhiveRegularAR("regular_getlist");

        return new ApiRequestBased[]{ar, ar1};
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        // These casts rely on the order built in getRequests: the archive request at index 0 and
        // the regular list at index 1.
        UPaymentsArchiveAR ar = (UPaymentsArchiveAR) requests[0];
        UPaymentsArhiveRegularAR ar1 = (UPaymentsArhiveRegularAR) requests[1];
        UPaymentsArchiveWindow upaw = new UPaymentsArchiveWindow(ar.getPayments(), act, parent, months, filterPosition, ar1.getListModel());
        upaw.show();
    }

    @Override
    public void onResponceError(int errType, String errMess, AccessType accessType) {
        ResultWindow window = new ResultWindow(act, parent, errMess, true);
        window.show();
    }


    @Override
    public WindowHeader getHeader() {
        return null;
    }
}
