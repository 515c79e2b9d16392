/*
 * Loads bank points for the area a map currently shows and redraws them as map locations. doTask
 * takes a MapViewEx as its first parameter and waits until the map reports a real span, for at
 * most ten 100 ms polls. It then builds a bounding box from the map's center and span and requests
 * the points through MapPointsAR. It keeps the map and the points in fields and returns whether
 * the request completed. On success, postTask reads those fields, replaces the map's locations
 * with the client's position plus one labelled location per point, and invalidates the map.
 * Otherwise postTask shows a translated connection-error toast.
 */
package ua.renlalix.maps.tasks;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.model.Coordinates;
import ua.renlalix.iapi.tasks.IAPITask;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.LocationUtils;
import ua.renlalix.maps.models.MapLocation;
import ua.renlalix.maps.models.MapPoint;
import ua.renlalix.maps.request.MapPointsAR;
import ua.renlalix.maps.ui.MapViewEx;

public class MapGetter extends IAPITask {
    /**
     * Set by doTask and read by postTask, so postTask relies on doTask having run on the same
     * instance.
     */
    private ArrayList<MapPoint> mpoints;
    private MapViewEx mappa;

    /**
     * Reads "lat" and "long" from the activity's private preferences. If either key is absent, the
     * empty default makes parseDouble throw NumberFormatException.
     */
    private Coordinates getCoords() {
        Coordinates coords = new Coordinates();
        SharedPreferences coordShared = act.getPreferences(Activity.MODE_PRIVATE);
        coords.setLatitude(Double.parseDouble(coordShared.getString("lat", "")));
        coords.setLongtitude(Double.parseDouble(coordShared.getString("long", "")));
        return coords;
    }

    public MapGetter(Activity act, Window parent, boolean showDialog) {
        super(act, parent, showDialog);
    }

    protected Object doTask(Object... params) throws Exception, IapiException {

        boolean returnFlag = false;
        double latspan = 0;
        double lonspan = 0;
        double latmax = 0;
        double lonmax = 0;
        double latmin = 0;
        double lonmin = 0;
        // Ten polls with a 100 ms sleep between them bound the wait at about one second.
        int maxcount = 10;
        MapPointsAR req1 = null;

        try {
            // If params[0] is not a MapViewEx, the ClassCastException is caught below and the task
            // returns false.
            mappa = ((MapViewEx) params[0]);
            // Wait for the map to get its real span before requesting points
            for (int i = 0; i < maxcount; i++) {
                // A latitude span of 0 together with a longitude span of 360000000 (360 degrees in
                // microdegrees) is treated as a map that is not laid out yet.
                if (mappa.getLatitudeSpan() == 0 & mappa.getLongitudeSpan() == 360000000) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    GeoPoint center = mappa.getMapCenter();
                    // Spans and center are in microdegrees. Example: center latitude 50450000 and
                    // span 200000 give 50.45 ± 0.1, so latmin is 50.35 and latmax is 50.55.
                    latspan = (double) mappa.getLatitudeSpan() / 1E6;
                    lonspan = (double) mappa.getLongitudeSpan() / 1E6;
                    latmax = (double) center.getLatitudeE6() / 1E6 + latspan / 2;
                    lonmax = (double) center.getLongitudeE6() / 1E6 + lonspan / 2;
                    latmin = (double) center.getLatitudeE6() / 1E6 - latspan / 2;
                    lonmin = (double) center.getLongitudeE6() / 1E6 - lonspan / 2;
                    MapPointsAR req = new MapPointsAR(latmin, latmax, lonmin, lonmax);
                    req1 = (MapPointsAR) IapiConnector.sendRequest(req);
                    mpoints = req1.getMpoints();
                    // The flag becomes true only after points were received, so ten unready polls
                    // or any exception leave it false.
                    returnFlag = true;
                    break;
                }
            }
        } catch (Exception ex) {
            // Exceptions are swallowed here, and the false result makes postTask show the
            // connection toast.
            ex.printStackTrace(System.err);
        }
        return returnFlag;
    }

    @Override
    protected void postTask(Object result) {
        // doTask always returns a Boolean, so this cast cannot fail.
        if (((Boolean) result)) {
            List<MapLocation> points = mappa.getMapLocations();
            String name = "";
            // Clearing before adding puts the client marker at index 0, ahead of the server
            // points.
            points.clear();
            LocationUtils locationUtils = LocationUtils.getInstance();
            Coordinates coord = locationUtils.getCoordinates();
            // The client's own position comes from the LocationUtils singleton and carries type
            // "CLIENT" with an empty name.
            MapLocation mp1 = new MapLocation("", "CLIENT", coord.getLatitude(), coord.getLongtitude());
            points.add(mp1);
            for (int i = 0; i < mpoints.size(); i++) {
                // Coordinates arrive as strings. A non-numeric value throws NumberFormatException
                // here, and nothing in postTask catches it.
                double lat = Double.parseDouble(mpoints.get(i).getLatitude());
                double lon = Double.parseDouble(mpoints.get(i).getLongtitude());
                String type = mpoints.get(i).getTypePoint();
                String info = mpoints.get(i).getInfo();
                String comment = mpoints.get(i).getComment();
                String adr = mpoints.get(i).getAddress();
                name = "";

                // Label precedence: the address alone, when info and comment are both empty;
                // otherwise info, then comment, then a translated default by type. ATM types
                // (BANKOMAT, CUSTATM) get an "ATM, " prefix on address or info; for example, a
                // BANKOMAT with only the address "Main st 1" is labelled "ATM, Main st 1".
                if (info.equals("") && comment.equals("") && !adr.equals("")) {
                    if (type.equals("BANKOMAT") || type.equals("CUSTATM"))
                        name = "ATM, " + adr;
                    else
                        name = adr;
                } else {


                    if (!info.equals("")) {
                        if (type.equals("BANKOMAT") || type.equals("CUSTATM"))
                            name = "ATM, " + info;
                        else
                            name = info;
                    } else {
                        if (!comment.equals(""))
                            name = comment;
                        else
                            if (info.equals("") && comment.equals("") && adr.equals("")) {

                                // A type not listed here, with all three fields empty, keeps an
                                // empty name.
                                if (type.equals("MERCHANT"))
                                    name = new TransF(PluginManager.getInstance().getCurrActivity()).getS("Shop of network Bonus+");
                                else
                                if (type.equals("BANKOMAT") || type.equals("CUSTATM"))
                                    name = new TransF(PluginManager.getInstance().getCurrActivity()).getS("ATM");
                                else
                                if (type.equals("BRANCH"))
                                    name = new TransF(PluginManager.getInstance().getCurrActivity()).getS("Branch");
                                else
                                if (type.equals("TERM_SELF"))
                                    name = new TransF(PluginManager.getInstance().getCurrActivity()).getS("Self-service terminal");
                            }
                    }
                }
                name = name.trim();
                MapLocation mp = new MapLocation(name, type, lat, lon);
                points.add(mp);
            }
            // Redraws the map so the replaced location list becomes visible.
            mappa.invalidate();
        } else {
            Toast.makeText(PluginManager.getInstance().getCurrActivity(), new TransF(PluginManager.getInstance().getCurrActivity()).getS("Unable to connect to the server. Check the connection settings."), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    protected void showResponceError(int errType, String errMess) {
        ResultWindow rw = new ResultWindow(act, parent,errMess,true);
        rw.show();
    }
}
