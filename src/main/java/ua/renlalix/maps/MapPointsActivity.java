/*
 * Runs the map screen for branches and ATMs. onCreate shows a MainWindow over the plugin's parent
 * window. Each onResume and onRestart starts a MapGetter with the static mapView, which this class
 * never assigns itself. The options menu toggles the map legend, or opens a single-choice filter
 * whose index becomes a point-type code on mapView before a redraw. The static mapView and locs
 * are shared with other classes.
 */
package ua.renlalix.maps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.maps.MapActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.LocationUtils;
import ua.renlalix.maps.models.LocationPoints;
import ua.renlalix.maps.tasks.MapGetter;
import ua.renlalix.maps.ui.MainWindow;
import ua.renlalix.maps.ui.MapViewEx;

public class MapPointsActivity extends MapActivity {
	/**
	 * Static, so it outlives any one activity instance; this class only reads it, and clears it in
	 * onDestroy.
	 */
	public static MapViewEx mapView;
	private Activity act;
	/**
	 * Index of the filter entry last picked (0 means All), given to the next dialog as its
	 * preselected item.
	 */
	private int currTypePoits;
    private final int ID_MENU_SHOW_LEGEND = Menu.FIRST;
    /**
     * Menu ids are Menu.FIRST and the id right after it, so the two switch cases below cannot
     * collide.
     */
    private final int ID_MENU_TYPE_POINTS = ID_MENU_SHOW_LEGEND+1;
    public ArrayList<String> menuItems = new ArrayList<String>();
    private Window     currWindow;
    /**
     * Static, so every instance sees the list most recently passed to setLocalCities.
     */
    public static List<LocationPoints> locs;
    
    @Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		act = this;

		// Each new instance starts with the All filter.
		currTypePoits = 0;
		MainWindow mw = new MainWindow(this,MapsPlugin.parentWindow);
		mw.show();
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Map data is reloaded each time the screen comes back, using whatever mapView is current
		// at that moment.
		MapGetter sync = new MapGetter(MapPointsActivity.this, MapsPlugin.parentWindow, false);
		sync.execute(mapView);
	}					
	@Override
	public void onRestart() {
		super.onRestart();
		MapGetter sync = new MapGetter(MapPointsActivity.this, MapsPlugin.parentWindow, false);
		sync.execute(mapView);
	}
	@Override
	public void onBackPressed() {
		// exit is called only when a LocationUtils instance exists.
		if (LocationUtils.getInstance() != null) {
			LocationUtils.getInstance().exit();
		}

	    // The parent window is shown again before the activity finishes, so the user goes back to
	    // it.
	    MapsPlugin.parentWindow.show();		
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static map view holds this activity, so it is let go with it (a newer map's view
		// stays).
		if (mapView != null && mapView.getContext() == this)
			mapView = null;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * Starts true, so the first legend tap passes false to HideLegend.
	 */
	private boolean isNeedShowLegend = true;
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
	    menu.add(0, ID_MENU_SHOW_LEGEND, 0,new TransF(PluginManager.getInstance().getCurrActivity()).getS("HideShowLegend"));
	    menu.add(0, ID_MENU_TYPE_POINTS, 0, new TransF(PluginManager.getInstance().getCurrActivity()).getS("Filter"));
		return true;
	}	
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case ID_MENU_SHOW_LEGEND: {
			// Flips the flag on each tap; the new value goes to HideLegend.
			if (isNeedShowLegend) {
				isNeedShowLegend = false;
			}
			else {
				isNeedShowLegend = true;
			}
			mapView.HideLegend(isNeedShowLegend);
		}
		
			break;
		case ID_MENU_TYPE_POINTS: {
			// The order of these keys fixes the dialog indexes, so it must match the switch in
			// onClickPopupItem.
			String[] points = {"All","Otdeleniya","Bankomat","Bonus","Terminal"};
			String[] pointsTrans = new String[points.length];
			int i=0;
			for (String s: points) {
				pointsTrans[i] = new TransF(PluginManager.getInstance().getCurrActivity()).getS(s);
				i++;
			}
			
			FilterDialog fd = new FilterDialog(currTypePoits,act,"",pointsTrans ) {
				
				@Override
				public void onClickPopupItem(int indx) {
					// Kept so the next dialog opens on this entry; for example picking the third
					// entry gives index 2 and the code BANKOMAT.
					currTypePoits = indx;		
					switch (indx) {
					case 0:
						mapView.setCurrTypePoints("ALL");
						break;
					case 1:
						mapView.setCurrTypePoints("BRANCH");
						break;					
					case 2:
						mapView.setCurrTypePoints("BANKOMAT");
						break;
					case 3:
						mapView.setCurrTypePoints("MERCHANT");
						break;
					case 4:
						mapView.setCurrTypePoints("TERM_SELF");
						break;											
					}
					// Redraws the map with the new filter, then closes the dialog.
					mapView.invalidate();
					dismissDialog();
				}
			};
			fd.showPopup();
		}
		
			break;
		default: {}
		}
		return true;
	}
	
	
	/**
	 * Wraps a single-choice AlertDialog; a view click or list item click also opens it, and
	 * subclasses decide what a chosen index does.
	 */
	public abstract class FilterDialog 
			implements View.OnClickListener, AdapterView.OnItemClickListener {
		private Activity act;
		private String title;
		private String[] points;
		private int currItem;
		
	
		public FilterDialog (int cur, Activity act, String title, String[] points ) {
			this.act = act;
			this.title = title;
			this.currItem = cur;
			this.points = points;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			this.showPopup();
		}

		@Override
		public void onClick(View v) {
			this.showPopup();
		}

		/**
		 * Set only by showPopup, so dismissDialog works only after showPopup has run.
		 */
		private AlertDialog alert;
		
		public void showPopup() {		
			AlertDialog.Builder builder = new AlertDialog.Builder(act);
			builder.setTitle(title);
			builder.setSingleChoiceItems(points, currItem, 
					new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int item) {
			    	onClickPopupItem(item);
			    }
			});
			alert = builder.create();
			alert.show();
		}
		
		public void dismissDialog() {
			alert.dismiss();
		}
		
		abstract public void onClickPopupItem(int indx);
		 
	}

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList getMenuItems() {
  	  return this.menuItems;
    }	
  
    /**
     * Replaces the whole list with the given values, in their order.
     */
    public void setMenuItems(String[] params) {
  	  menuItems.clear();
  	  menuItems.addAll(Arrays.asList(params));
    }
    
    public Window getCurrWindow() {
        return currWindow;
    }
    
    public void setCurrWindow(Window currWindow) {
        this.currWindow = currWindow;
    }
    
    /**
     * Stored in the static field, so it replaces the list for all instances.
     */
    public void setLocalCities(List<LocationPoints> ls) {
    	locs = ls;
    }    
}
