/*
 * Reloads only the regular payments list and reopens UPaymentsArchiveWindow with the already
 * loaded one-off payments. It keeps the given months and filter position unchanged. Like the full
 * archive getter, it shows the error message in a ResultWindow when the request fails.
 */
package ua.renlalix.archive.payments.transfers.tasks;

import android.app.Activity;

import java.util.List;

import ua.renlalix.archive.payments.transfers.request.UPaymentsArhiveRegularAR;
import ua.renlalix.archive.payments.transfers.ui.UPaymentsArchiveWindow;
import ua.renlalix.iapi.controls.AccessType;
import ua.renlalix.iapi.controls.IAPIOperation;
import ua.renlalix.iapi.request.ApiRequestBased;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.ui.comps.WindowHeader;
import ua.renlalix.uapay.model.UPayment;

public class PaymentsArhiveRegularGetter implements IAPIOperation {

    private Activity act;
    /**
     * These are the one-off payments from an earlier load. They are shown again as they are,
     * without being fetched anew.
     */
    private List<UPayment> lispPays;
    private int filterPosition;
    private int months;
    private Window parent;

    public PaymentsArhiveRegularGetter(List<UPayment> lispPays, int filterPosition, int months, Window parent, Activity act) {
        this.act = act;
        this.lispPays = lispPays;
        this.filterPosition = filterPosition;
        this.months = months;
        this.parent = parent;
    }

    @Override
    public void onPostOperation(ApiRequestBased[] requests, AccessType accessType) {
        // Index 0 is the only request that getRequests returns.
        UPaymentsArhiveRegularAR ar = (UPaymentsArhiveRegularAR) requests[0];
        UPaymentsArchiveWindow upaw = new UPaymentsArchiveWindow(lispPays, act, parent, months, filterPosition, ar.getListModel());
        upaw.show();
    }

    @Override
    public ApiRequestBased[] getRequests() {
        UPaymentsArhiveRegularAR ar = new UPaymentsArhiveRegularAR("regular_getlist");
        return new ApiRequestBased[]{ar};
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
