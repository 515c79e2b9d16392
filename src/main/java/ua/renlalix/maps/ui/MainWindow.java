/*
 * Builds the map screen: a city search row with autocomplete and an OK button above a map carrying
 * the point and client-location overlays, a legend, zoom controls and an icon that recentres on
 * the user. The map view and the city list are reached through the static
 * MapPointsActivity.mapView and MapPointsActivity.locs, which the search helpers read. Typing
 * starts a FillAdapterTask that filters city names off the UI thread and swaps in a new suggestion
 * adapter; OK or the Done key moves the map to an exact name match. constructUI must run before
 * any handler fires, since it creates eTo, locAdapter, coord and the legend table.
 */
package ua.renlalix.maps.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.model.Coordinates;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.LocationUtils;
import ua.renlalix.maps.MapPointsActivity;
import ua.renlalix.maps.MapsPlugin;
import ua.renlalix.maps.R;
import ua.renlalix.maps.models.LocationPoints;
import ua.renlalix.maps.models.MapLocation;
import ua.renlalix.maps.tasks.CityMapPointsGetter;
import ua.renlalix.maps.tasks.MapGetter;

public class MainWindow extends ua.renlalix.iapi.ui.Window {

	/**
	 * City input whose suggestion adapter is replaced each time a FillAdapterTask completes.
	 */
	private AutoCompleteTextView eTo;
	/**
	 * Current suggestion adapter; hasAdapter checks it so that text already offered as a
	 * suggestion does not start a new search.
	 */
	private ArrayAdapter locAdapter;
	/**
	 * Latest filtering task, kept so that a newer keystroke can cancel it before starting another.
	 */
	private FillAdapterTask fillAdapterTask;
	/**
	 * User position obtained from LocationUtils in constructUI; the recentre icon reads it later.
	 */
	private Coordinates coord;
	/**
	 * Legend table created in constructUI before MapViewEx, which receives it for HideLegend, and
	 * filled by ConstructLegendLayout.
	 */
	private TableLayout tLayoutLegend;

	public MainWindow(Activity act, final Window parent) {
		super(act, parent);
	}

	/**
	 * Fills tLayoutLegend with four rows, each an icon drawable and a label looked up through
	 * TransF by key, and returns it hidden.
	 */
	private View ConstructLegendLayout() {
		tLayoutLegend.setBackgroundColor(Color.WHITE);
		tLayoutLegend.setOrientation(TableLayout.VERTICAL);
		TableRow trLayoutLegendBank = new TableRow(act);
		trLayoutLegendBank.setPadding(0, 0, 5, 5);
		trLayoutLegendBank.setOrientation(TableRow.HORIZONTAL);
		Drawable drBank = act.getResources().getDrawable(R.drawable.map_bank);
		ImageView iwBank = new ImageView(act);
		iwBank.setBackgroundDrawable(drBank);
		trLayoutLegendBank.addView(iwBank);
		TextView tvBank = new TextView(act);
		tvBank.setText(new TransF(
				PluginManager.getInstance().getCurrActivity()).getS("Otdeleniya"));
		tvBank.setTextColor(Color.BLACK);
		trLayoutLegendBank.addView(tvBank);
		tLayoutLegend.addView(trLayoutLegendBank);

		TableRow trLayoutLegendBankomat = new TableRow(act);
		trLayoutLegendBankomat.setPadding(0, 0, 5, 5);
		trLayoutLegendBankomat.setOrientation(TableRow.VERTICAL);
		Drawable drBankomat = act.getResources().getDrawable(
				R.drawable.map_bankomat);
		ImageView iwBankomat = new ImageView(act);
		iwBankomat.setBackgroundDrawable(drBankomat);
		trLayoutLegendBankomat.addView(iwBankomat);
		TextView tvBankomat = new TextView(act);
		tvBankomat.setText(new TransF(PluginManager
				.getInstance().getCurrActivity()).getS("Bankomat"));
		tvBankomat.setTextColor(Color.BLACK);
		trLayoutLegendBankomat.addView(tvBankomat);
		tLayoutLegend.addView(trLayoutLegendBankomat);

		TableRow trLayoutLegendBonus = new TableRow(act);
		trLayoutLegendBonus.setPadding(0, 0, 5, 5);
		trLayoutLegendBonus.setOrientation(TableRow.VERTICAL);
		Drawable drBonus = act.getResources().getDrawable(R.drawable.map_bonus);
		ImageView iwBonus = new ImageView(act);
		iwBonus.setBackgroundDrawable(drBonus);
		trLayoutLegendBonus.addView(iwBonus);
		TextView tvBonus = new TextView(act);
		tvBonus.setText(new TransF(PluginManager
				.getInstance().getCurrActivity()).getS("Bonus"));
		tvBonus.setTextColor(Color.BLACK);
		trLayoutLegendBonus.addView(tvBonus);
		tLayoutLegend.addView(trLayoutLegendBonus);

		TableRow trLayoutSelf = new TableRow(act);
		trLayoutSelf.setPadding(0, 0, 5, 5);
		trLayoutSelf.setOrientation(TableRow.VERTICAL);
		Drawable drSelf = act.getResources().getDrawable(
				R.drawable.map_term_self);
		ImageView iwSelf = new ImageView(act);
		iwSelf.setBackgroundDrawable(drSelf);
		trLayoutSelf.addView(iwSelf);
		TextView tvSelf = new TextView(act);
		tvSelf.setText(new TransF(
				PluginManager.getInstance().getCurrActivity()).getS("Terminal"));
		tvSelf.setTextColor(Color.BLACK);
		trLayoutSelf.addView(tvSelf);
		tLayoutLegend.addView(trLayoutSelf);
		// Starts hidden; MapViewEx.HideLegend(false) makes it visible.
		tLayoutLegend.setVisibility(View.INVISIBLE);

		return tLayoutLegend;

	}

	@Override
	protected View constructUI() {

		RelativeLayout rLlegends = new RelativeLayout(act);
		// Must exist before MapViewEx is constructed below and before ConstructLegendLayout fills
		// it.
		tLayoutLegend = new TableLayout(act);
		// Runs CityMapPointsGetter asynchronously, so the screen is built without waiting for it.
		CityMapPointsGetter sync2 = new CityMapPointsGetter(act, this, false);
		sync2.execute();

		String api = act.getResources().getString(R.string.map_api_key);
		// The map is kept in a static field, so the handlers and helpers in this class all reach
		// the same instance.
		MapPointsActivity.mapView = new MapViewEx(act, api, this,
				tLayoutLegend);
		MapPointsActivity.mapView.setEnabled(true);
		MapPointsActivity.mapView.setClickable(true);
		// Initial zoom of 18; MapViewEx.draw resets any level below 15 back to 15.
		MapPointsActivity.mapView.getController().setZoom(18);
		LocationUtils locationUtils = LocationUtils.getInstance(act);
		locationUtils.setMapView(MapPointsActivity.mapView);
		List<MapLocation> mapLocations = new ArrayList<MapLocation>();
		// Asks LocationUtils for the current position and passes a translated message for the case
		// where no location can be determined.
		coord = locationUtils.getCurrentCoordinates(
				true,
				(new TransF(
						PluginManager.getInstance().getCurrActivity()))
						.getS("We can not determine your location. You can write the city name in the box on the form and click OK."));

		// The map starts with an empty location list.
		MapPointsActivity.mapView.setMapLocations(mapLocations);
		MapPointsActivity.mapView.addView(rLlegends);

		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		TableLayout ll2 = new TableLayout(act);
		ll2.setBackgroundColor(Color.WHITE);
		ll2.setColumnStretchable(0, true);
		TableRow tr1 = new TableRow(act);

		eTo = new AutoCompleteTextView(act);
		eTo.setSingleLine();
		if (PluginManager.getInstance().getCurrActivity() != null) {
			eTo.setHint(new TransF(
					PluginManager.getInstance().getCurrActivity())
					.getS("City"));
		}
		eTo.setGravity(Gravity.CENTER_VERTICAL);

		locAdapter = new ArrayAdapter(act,
				android.R.layout.simple_spinner_item, new ArrayList());
		eTo.setAdapter(locAdapter);
		tr1.addView(eTo);

		Button btOK = new Button(act);
		btOK.setText("OK");
		btOK.setWidth(100);
		tr1.addView(btOK);

		ll2.addView(tr1);
		ll.addView(ll2);

		// Suggestions are offered from the first typed character.
		eTo.setThreshold(1);

		eTo.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence text, int start,
					int lengthBefore, int lengthAfter) {
				// Every edit, deletions included, goes through startFillAdapter, which ignores
				// empty text and text already present in the adapter.
				startFillAdapter(text.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});

		eTo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					doOK();
				}
				// Returning false lets the default editor action handling still run after doOK.
				return false;
			}
		});

		btOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				doOK();
			}
		});

		final RelativeLayout frame = new RelativeLayout(act);
		ViewGroup.LayoutParams fparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		frame.setLayoutParams(fparams);

		LinearLayout locview = new LinearLayout(act);
		locview.setOrientation(LinearLayout.VERTICAL);
		locview.removeView(MapPointsActivity.mapView);
		locview.addView(MapPointsActivity.mapView);

		// Overlays are drawn in list order, so the client position is painted over the map points.
		MapLocationOverlay overlay = new MapLocationOverlay(act);
		MapPointsActivity.mapView.getOverlays().add(overlay);
		ClientLocationOverlay cloverlay = new ClientLocationOverlay(act);
		MapPointsActivity.mapView.getOverlays().add(cloverlay);

		frame.addView(locview);
		RelativeLayout frameLegend = new RelativeLayout(act);
		frameLegend.addView(ConstructLegendLayout());

		frameLegend.setPadding(8, 8, 0, 0);

		frame.addView(frameLegend);

		ZoomControls zoomControls = new ZoomControls(act);
		zoomControls.setGravity(Gravity.BOTTOM);
		zoomControls
				.setOnZoomInClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						changeZoomIn();
					}
				});
		zoomControls
				.setOnZoomOutClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						changeZoomOut();
					}
				});

		// Zoom controls sit in the bottom-right corner of the frame; the recentre icon below goes
		// in the top-right.
		RelativeLayout.LayoutParams zlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		zlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		zlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		frame.addView(zoomControls, zlp);

		RelativeLayout.LayoutParams ilp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		ilp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ilp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		ImageView iv = new ImageView(act);
		iv.setPadding(0, 5, 5, 0);
		iv.setImageResource(R.drawable.target);
		iv.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				// Moves to the user only once the coordinates report isChanged(); otherwise a long
				// toast shows the translated "Waiting for location..." text.
				if (coord.isChanged()) {
					MapPointsActivity.mapView.getController().animateTo(
							coord.toGeoPoint());
				} else {
					Toast.makeText(
							PluginManager.getInstance().getCurrActivity(),
									(new TransF(
											PluginManager.getInstance().getCurrActivity()))
											.getS("Waiting for location..."),
									Toast.LENGTH_LONG)

							.show();
				}
			}

		});

		frame.addView(iv, ilp);
		ll.addView(frame);
		// Dismisses a dialog held by MapsPlugin, if one is set, once the screen is built.
		if(((MapsPlugin)PluginManager.getInstance().getCurrPlugin()).dialog != null){
			((MapsPlugin)PluginManager.getInstance().getCurrPlugin()).dialog.dismiss();
		}
		// Runs MapGetter against the map view. MapViewEx starts the same task after each drag, and
		// changeZoomOut starts it after zooming out.
		MapGetter sync = new MapGetter(act, getParent(), false);
		sync.execute(MapPointsActivity.mapView);

		return ll;

	}

	/**
	 * Only changes the zoom level; unlike changeZoomOut, no MapGetter run follows.
	 */
	private void changeZoomIn() {
		MapPointsActivity.mapView.getController().zoomIn();
	}

	private void changeZoomOut() {
		MapPointsActivity.mapView.getController().zoomOut();
		MapGetter sync = new MapGetter(act, getParent(), false);
		sync.execute(MapPointsActivity.mapView);
	}

	/**
	 * Filters the shared city list in the background and hands the matching names to fillAdapter.
	 */
	private class FillAdapterTask extends AsyncTask {
		private String text;

		public FillAdapterTask(String text) {
			this.text = text;
		}

		@Override
		protected Object doInBackground(Object... params) {
			List<String> list = new ArrayList<String>();
			if (MapPointsActivity.locs != null) {
				for (LocationPoints loc : MapPointsActivity.locs) {
					// The typed text is upper-cased but the names are not, so typing "ky" matches
					// only names that begin with "KY". A null locs gives an empty list.
					if (loc.getName().startsWith(text.toUpperCase())) {
						list.add(loc.getName());
					}
				}
			}
			return list;
		}

		/**
		 * Runs on the UI thread. A cancelled task skips it, so results for a superseded keystroke
		 * are dropped.
		 */
		protected void onPostExecute(Object result) {
			fillAdapter((List<String>) result);
		}
	}

	private void startFillAdapter(String text) {
		// Skips empty input and input equal to an existing suggestion, such as the text set when
		// the user picks an item from the dropdown.
		if (text.length() > 0 && !hasAdapter(text, locAdapter)) {
			if (fillAdapterTask != null) {
				// cancel(true) stops the older task from delivering its results over newer
				// suggestions.
				fillAdapterTask.cancel(true);
				fillAdapterTask = null;
			}
			fillAdapterTask = new FillAdapterTask(text);
			// Any exception from execute is only printed to stderr, and the previous suggestions
			// stay in place.
			try {
				fillAdapterTask.execute();
			} catch (Exception ex) {
				ex.printStackTrace(System.err);
			}
		}
	}

	/**
	 * Looks up the typed text as an exact city name and animates the map there. Unknown or empty
	 * names leave the map where it is.
	 */
	private void doOK() {
		Coordinates coordIner = new Coordinates();
		LocationPoints location = getLocationPointFromName(eTo.getText()
				.toString());
		if (location != null) {
			coordIner = location.getCoordinates();
			MapPointsActivity.mapView.getController().animateTo(
					coordIner.toGeoPoint());
		}
	}

	private LocationPoints getLocationPointFromName(String name) {
		if (MapPointsActivity.locs != null) {
			for (LocationPoints lp : MapPointsActivity.locs) {
				// Input is trimmed but compared case-sensitively, so " LVIV " matches a stored
				// "LVIV" while "Lviv" does not.
				if (name.trim().equals(lp.getName())) {
					return lp;
				}
			}
		}
		return null;
	}

	/**
	 * Returns true when some adapter item, after trimming, equals the text exactly; an empty
	 * adapter gives false.
	 */
	private boolean hasAdapter(String text, ArrayAdapter adapter) {
		boolean result = false;
		for (int i = 0; i < adapter.getCount(); i++) {
			String item = (String) adapter.getItem(i);
			if (item.trim().equals(text)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Builds a fresh adapter around the task's list instead of editing the old one, then
	 * reattaches it to eTo. synchronized locks on this window while locAdapter is replaced.
	 */
	private synchronized void fillAdapter(List<String> list) {
		locAdapter = new ArrayAdapter(act,
				android.R.layout.simple_spinner_item, list);
		eTo.setAdapter(locAdapter);
		locAdapter.areAllItemsEnabled();
		locAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean onBackPressed() {
		// Only in demo mode does back show the parent of the current window; true is returned in
		// every case.
		if (PluginManager.getInstance().isDemo()){
	        Window w = PluginManager.getInstance().getCurrWindow().getParent();
	        w.show();    
	  }

		return true;
	}
}
