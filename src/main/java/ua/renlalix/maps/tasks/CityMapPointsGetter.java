/*
 * Fetches city points from the server in a background task and hands them to the map points
 * activity, highest priority first. doTask sends a CitiesCoorinatesAR request through
 * IapiConnector and returns the city list it carries. If anything throws, doTask logs the
 * exception and returns null. postTask sorts a non-null list by descending city priority and
 * passes it to MapPointsActivity.setLocalCities. Server error messages are shown in a
 * ResultWindow.
 */
package ua.renlalix.maps.tasks;

import android.app.Activity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.tasks.IAPITask;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.maps.MapPointsActivity;
import ua.renlalix.maps.models.LocationPoints;
import ua.renlalix.maps.request.CitiesCoorinatesAR;

public class CityMapPointsGetter extends IAPITask {
    /**
     * The arguments are swapped in compareTo, so a higher priority sorts first; for example,
     * priorities 1, 3 and 2 come out as 3, 2, 1. Priorities must be non-null, or compare throws.
     */
    private static Comparator<LocationPoints> comCities = new Comparator<LocationPoints>() {

        public int compare(LocationPoints v1, LocationPoints v2) {

            return  v2.getCityPrioritet().compareTo(v1.getCityPrioritet());
        }
    };
    public CityMapPointsGetter(Activity act, Window parent,boolean showProgress) {
        super(act, parent,showProgress);

    }
    @Override
    protected Object doTask(Object... params) throws Exception,IapiException {
        Object result = null;
        try {
            CitiesCoorinatesAR req = new CitiesCoorinatesAR();
            // The connector's reply is cast back to CitiesCoorinatesAR; a failed cast is caught
            // below, like any other exception.
            CitiesCoorinatesAR req1 = (CitiesCoorinatesAR) IapiConnector.sendRequest(req);
            result = req1.getCitiesCoordinates();
        } catch (Exception ex) {
            Logger.getLogger(CityMapPointsGetter.class.getName()).log(Level.SEVERE, null, ex);
        }
        return result;
    }

    @Override
    protected void postTask(Object result) {
        if (result != null) {
            // The list is sorted in place before it is handed over, and act must be a
            // MapPointsActivity.
            Collections.sort((List<LocationPoints>)result, comCities);

            ((MapPointsActivity) act).setLocalCities((List<LocationPoints>)result);
        }
    }

    @Override
    protected void showResponceError(int errType, String errMess) {
        ResultWindow rw = new ResultWindow(act, parent,errMess,true);
        rw.show();
    }

}
