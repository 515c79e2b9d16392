/*
 * Extends the Google MapView to re-run MapGetter after each drag gesture ends, to keep the zoom at
 * 15 or above, and to hold a point-type filter string and a legend view. MainWindow creates it,
 * passes in the legend table and sets its location list.
 */
package ua.renlalix.maps.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.maps.MapView;

import java.util.List;

import ua.renlalix.iapi.ui.Window;
import ua.renlalix.maps.models.MapLocation;
import ua.renlalix.maps.tasks.MapGetter;

public class MapViewEx extends MapView {
	
	/**
	 * Legend view supplied to this map view at construction.
	 */
	private View legendView = null;
	private List<MapLocation> mapLocations;
	/**
	 * Set by any ACTION_MOVE and cleared on ACTION_UP, so a tap without movement starts no fetch.
	 */
	private boolean isMove = false;
	private Activity act;
	private final Window parent;
	/**
	 * Point-type filter read by isCurrTypePoints; starts as TYPE_POINTS_ALL.
	 */
	private String currTypePoits;
	public static final String TYPE_POINTS_BRANCH = "BRANCH", TYPE_POINTS_CUSTATM = "CUSTATM", TYPE_POINTS_BANKOMAT = "BANKOMAT", TYPE_POINTS_TERM_SELF = "TERM_SELF",
			TYPE_POINTS_MERCHANT = "MERCHANT", TYPE_POINTS_ALL = "ALL";
	
	public MapViewEx(Context context, String apiKey,  Window parent, View legend) {
		super(context, apiKey);
		act = (Activity)context;
		this.parent = parent;
		legendView = legend;
		currTypePoits = TYPE_POINTS_ALL;
		
	}
	
	/**
	 * true hides the legend and false shows it; INVISIBLE keeps the legend's layout space.
	 */
	public void HideLegend(boolean fl){
		if (fl){
			legendView.setVisibility(View.INVISIBLE);
		}
		else{
			legendView.setVisibility(View.VISIBLE);			
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_MOVE) {
			isMove = true;
		}
		if (action == MotionEvent.ACTION_UP) {
			if (isMove){
				// A new MapGetter is built for each gesture, since a task instance runs only once.
				MapGetter sync = new MapGetter(act, parent, false);
				sync.execute(this);	
			}	
			isMove = false;
		}
		return super.onTouchEvent(event);
	}
		
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// Any zoom below 15 is reset to 15 after the frame is drawn, so zooming out stops at 15.
		if(getZoomLevel()<15){
			getController().setZoom(15);
		}
	}

	public List<MapLocation> getMapLocations() {
		return mapLocations;
	}

	public void setMapLocations(List<MapLocation> mapLocations) {
		this.mapLocations = mapLocations;
	}
	
	public void setCurrTypePoints(String tp){
		currTypePoits = tp;
	}
	
	public String getCurrTypePoints(){
		return currTypePoits;
	}
	
	public boolean isCurrTypePoints(String t){
		// && binds tighter than ||: ALL accepts every type, an exact match is accepted, and
		// BANKOMAT also accepts CUSTATM. BRANCH with CUSTATM gives false.
		if ((getCurrTypePoints().equals(TYPE_POINTS_ALL))||(getCurrTypePoints().equals(t))||(getCurrTypePoints().equals(TYPE_POINTS_BANKOMAT))&&(t.equals(TYPE_POINTS_CUSTATM))) {
			return true;
		}
		return false;
	} 

}
