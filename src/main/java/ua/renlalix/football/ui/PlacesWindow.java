/*
 * Lets the user pick up to three stadium places through a chain of spinners (sector type, sector,
 * row, place) and collect them into a shared Tickets object before moving on to payment. Each
 * spinner's selection fills the next one: a type filters the sector list, a sector triggers a
 * place request, and the loaded place list is split into rows and then into free places. The
 * chosen places live in tickets.places, with the newest first; every add or remove rebuilds the
 * ticket table and reruns changeRows so that taken places leave the row and place lists. Once one
 * ticket is chosen, the type and sector spinners are pinned to that ticket's sector.
 */
package ua.renlalix.football.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.SimpleAdapter.ViewBinder;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.renlalix.football.R;
import ua.renlalix.football.models.Place;
import ua.renlalix.football.models.Sector;
import ua.renlalix.football.models.Tickets;
import ua.renlalix.football.opers.TicketOperations;
import ua.renlalix.football.request.PlacesAR;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.DialogFactory;
import ua.renlalix.iapi.util.UIFactory;

/**
 * Builds the place-selection screen and keeps its spinners in step with the shared ticket
 * selection.
 */
public class PlacesWindow extends Window{
	
	private ScrollView sw;
	private Spinner spSectorsType;
	private Spinner spSectors;
	private Spinner spRows;
	private Spinner spPlaces;
	private Button btnAddPlace;
	private Button btnContinue;
	private TableLayout tblPlaces;
	
	/**
	 * Every sector available for booking; the type list and sector list are both derived from it.
	 */
	private List<Sector> sectors;
	/**
	 * Holds the selection in tickets.places, which is read and changed here and handed on to the
	 * payment window.
	 */
	private Tickets tickets;
	
	/**
	 * The place list of the current sector, as last passed to changeRows(List); it stays null
	 * until that happens, and getRows accepts null for that reason.
	 */
	private List<Place> places;

	public PlacesWindow(Activity act, Window parent, Tickets tickets, List<Sector> sectors) {
		super(act, parent);
		this.sectors = sectors;
		this.tickets = tickets;
	}
	
	/**
	 * Replaces the spinner's items with a single String caption and disables it. The selection
	 * listeners check isEnabled, because this item is a String rather than the HashMap they cast
	 * to.
	 */
	private void disableSpinner(Spinner spinner, String caption){
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, new String[]{caption});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setEnabled(false);
	}

	/**
	 * Returns one spinner entry per sector whose name equals the given type. The caption shows the
	 * translated sector label, the number and the place count, and "object" holds the Sector
	 * itself. The "" placeholder type matches no sector, so it gives an empty list.
	 */
	private List<HashMap<String, Object>> getSectors(String typeSector){
		List<HashMap<String, Object>> res = new ArrayList<HashMap<String,Object>>();
		for(Sector sector : this.sectors){
			if(sector.getName().equals(typeSector)){
				HashMap<String, Object> h  = new HashMap<String, Object>();
				h.put("caption", new TransF(act).getS("Sector")+" №"+sector.getNumber()+" "+new TransF(act).getS("Places")+":"+String.valueOf(sector.getCountPlace()));
				h.put("object", sector);
				res.add(h);
			}
		}
		return res;
	}
	
	/**
	 * Starts with a placeholder entry whose object is "", then adds a type each time a sector's
	 * name differs from the one before it. Only neighbouring duplicates are merged, so names A, A,
	 * B, A produce A, B, A; sectors must arrive grouped by name to get distinct entries.
	 */
	private List<HashMap<String, Object>> getSectorsType(){
		List<HashMap<String, Object>> res = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> h = new HashMap<String, Object>();
		h.put("caption", new TransF(act).getS("Select type sector"));
		h.put("object", "");
		res.add(h);
		
		String prevType = "";
		for(Sector sector : this.sectors){
			if(!sector.getName().equals(prevType)){
				HashMap<String, Object> h1 = new HashMap<String, Object>();
				h1.put("caption", sector.getName());
				h1.put("object", sector.getName());
				res.add(h1);
				prevType = sector.getName();
			}
		}
		return res;
	}

	/**
	 * Produces one entry per row number. Places already in tickets.places are skipped, and a new
	 * entry starts when a free place's row differs from the last emitted row. For free places in
	 * rows 1, 1, 2 the result is "Range №1" and "Range №2"; a null or fully taken list gives an
	 * empty result.
	 */
	private List<HashMap<String, Object>> getRows(List<Place> places){
		List<HashMap<String, Object>> res = new ArrayList<HashMap<String,Object>>();
		int prevNumRow = -1;
		if(places != null)
			for(Place place : places){
				if(!isExistsSelPlace(place) && place.getNumRow().intValue() != prevNumRow){
					HashMap<String, Object> h  = new HashMap<String, Object>();
					h.put("caption", new TransF(act).getS("Range")+" №"+place.getNumRow());
					h.put("object", place.getNumRow());
					res.add(h);
					prevNumRow = place.getNumRow();
				}
			}
		return res;
	}
	
	/**
	 * Matches a place against the current selection by id, not by reference.
	 */
	private boolean isExistsSelPlace(Place place){
		for(Place selPl : tickets.places){
			if(selPl.getId()==place.getId()){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Continue is enabled only while at least one ticket is chosen. Replacing the adapter resets
	 * the row spinner, so the previously selected row number is read first and then selected again
	 * in the new list, but only when tickets exist. If no free rows remain, both the row and place
	 * spinners are disabled along with Add.
	 */
	public void changeRows(List<Place> places){
		if(tickets.places.size()>0){
			btnContinue.setEnabled(true);
		}
		else{
			btnContinue.setEnabled(false);
		}
		this.places = places;
		// getRows must run after this.places is set, because getPlaces later reads the same field
		// when a row is chosen.
		List<HashMap<String, Object>> rows = getRows(places);
		if(!rows.isEmpty()){
			Integer num = null;
			Object hash = spRows.getSelectedItem();
			if(hash != null && hash instanceof HashMap<?, ?>)
			{
				num = (Integer) ((HashMap<String, Object>)hash).get("object");
				num = (Integer)num;
			}
			
			SimpleAdapter aa = new SimpleAdapter(act, rows, android.R.layout.simple_spinner_item, new String[]{"caption"}, new int[]{android.R.id.text1});
			aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// Apply the adapter to the spinner
			 ViewBinder viewBinder = new ViewBinder() {
				
				@Override
				public boolean setViewValue(View view, Object data, String textRepresentation) {
					TextView textView = (TextView)view;
					textView.setText(textRepresentation);
					return true;
				}
			};
			aa.setViewBinder(viewBinder);
			spRows.setAdapter(aa);
			// Finds the old row's position by scanning the entries in order; if that row no longer
			// has free places, the spinner stays at the first entry.
			if(tickets.places.size()>0 && num != null){
				int k=0;
				for(HashMap<String, Object> map : rows){
					if((Integer)map.get("object") == num){
						spRows.setSelection(k);
						break;
					}
					k++;
				}
			}
			spRows.setEnabled(true);
			btnAddPlace.setEnabled(true);
	    }
		else{
			disableSpinner(spRows, new TransF(act).getS("Free ranges is not"));
			disableSpinner(spPlaces, new TransF(act).getS("Free places is not"));
			btnAddPlace.setEnabled(false);
		}
	}

	/**
	 * Fills the sector spinner for the given type. With tickets already chosen, it preselects the
	 * sector of the first ticket by id. An empty result disables the spinner and clears the rows
	 * through changeRows(Sector).
	 */
	private void changeSectors(final String type){
		List<HashMap<String, Object>> l = getSectors(type);
		if(l.size() > 0){
			List<HashMap<String, Object>> sectors = getSectors(type);
			SimpleAdapter aa = new SimpleAdapter(act, sectors, android.R.layout.simple_spinner_item, new String[]{"caption"}, new int[]{android.R.id.text1});
			aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// Apply the adapter to the spinner
			ViewBinder viewBinder = new ViewBinder() {
				
				@Override
				public boolean setViewValue(View view, Object data, String textRepresentation) {
					TextView textView = (TextView)view;
					textView.setText(textRepresentation);
					return true;
				}
			};
			aa.setViewBinder(viewBinder);
			spSectors.setAdapter(aa);
			
			// All chosen tickets share one sector, so the first ticket is enough to find which
			// sector to reselect.
			if(tickets.places.size()>0){
				int k=0;
				for(HashMap<String, Object> map : sectors){
					if(((Sector)map.get("object")).getId() == tickets.places.get(0).getSector().getId()){
						spSectors.setSelection(k);
						break;
					}
					k++;
				}
			}
			spSectors.setEnabled(true);
		}
		else{
			disableSpinner(spSectors, new TransF(act).getS("Select type sector"));
			// Passes a freshly made Sector to changeRows(Sector), whose id decides whether the row
			// and place spinners are reset or a place request is made.
			changeRows(new Sector());
		}
	}
	
	/**
	 * Fills the place spinner with the free places of one row. Unlike the other spinners, its
	 * empty caption is a fixed literal and is not passed through TransF.
	 */
	private void changePlaces(int numRow){
		List<HashMap<String, Object>> places = getPlaces(numRow);
		if(!places.isEmpty()){
			
			SimpleAdapter aa = new SimpleAdapter(act, places, android.R.layout.simple_spinner_item, new String[]{"caption"}, new int[]{android.R.id.text1});
			aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// Apply the adapter to the spinner
			 ViewBinder viewBinder = new ViewBinder() {
				
				@Override
				public boolean setViewValue(View view, Object data, String textRepresentation) {
					TextView textView = (TextView)view;
					textView.setText(textRepresentation);
					return true;
				}
			};
			aa.setViewBinder(viewBinder);
			spPlaces.setAdapter(aa);
			spPlaces.setEnabled(true);
			btnAddPlace.setEnabled(true);
	    }
		else{
			disableSpinner(spPlaces, "Нет свободный мест");
			btnAddPlace.setEnabled(false);
		}
	}
	
	/**
	 * An id of -1 means no sector is chosen, so the row and place spinners fall back to prompts.
	 * Any other sector builds a PlacesAR request and runs it through AccessController, with this
	 * window passed to TicketOperations.
	 */
	private void changeRows(Sector sector){
		if(sector.getId() == -1){
			disableSpinner(spRows, new TransF(act).getS("Select sector"));
			disableSpinner(spPlaces, new TransF(act).getS("Select row"));
			btnAddPlace.setEnabled(false);
		}
		else{
			PlacesAR ar = new PlacesAR(sector);
			new AccessController(new TicketOperations(act, ar, null, this)).doOperation();
		}
	}
	
	/**
	 * Reads this.places, so it must only run after changeRows(List) has stored a non-null list.
	 * The row spinner is enabled only when getRows found rows, which guarantees this.
	 */
	private List<HashMap<String, Object>> getPlaces(int numRow){
		List<HashMap<String, Object>> res = new ArrayList<HashMap<String,Object>>();
		for(Place place : this.places){
			if(!isExistsSelPlace(place)){
				if(place.getNumRow().intValue() == numRow){
					HashMap<String, Object> h  = new HashMap<String, Object>();
					// The price is shown in UAH together with the place number.
					h.put("caption", "№ "+place.getNumPlace()+" ("+place.getAmount()+" UAH.)");
					h.put("object", place);
					res.add(h);
				}
			}
		}
		return res;
	}

	/**
	 * Builds the whole screen inside a single ScrollView child. Spinner listeners are attached
	 * after the adapters, and loadTbl is called last because changeRows uses btnContinue and the
	 * row and place spinners, which must already exist.
	 */
	@Override
	protected View constructUI() {
		sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Choice of places"), R.drawable.football, new TransF(act).getS("Select type sector, his number and needed row and places. Next add selected tickets and click 'Resume'")));
		
		TextView tSectorType = new TextView(act);
		tSectorType.setText(new TransF(act).getS("Sector type")+":");
		tSectorType.setTextColor(Color.WHITE);
		tSectorType.setWidth(120);
		tSectorType.setPadding(5, 0, 0, 5);
		tSectorType.setGravity(Gravity.CENTER_VERTICAL);
		tSectorType.setTextSize(16);
		tSectorType.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(tSectorType);
		spSectorsType = new Spinner(act);
		List<HashMap<String, Object>> sectorsType = getSectorsType();
		
		SimpleAdapter aa = new SimpleAdapter(act, sectorsType, android.R.layout.simple_spinner_item, new String[]{"caption"}, new int[]{android.R.id.text1});
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Apply the adapter to the spinner
		 ViewBinder viewBinder = new ViewBinder() {
			
			@Override
			public boolean setViewValue(View view, Object data, String textRepresentation) {
				TextView textView = (TextView)view;
				textView.setText(textRepresentation);
				return true;
			}
		};
		aa.setViewBinder(viewBinder);
		spSectorsType.setAdapter(aa);
		
		// When returning with tickets already chosen, the type spinner starts on the first
		// ticket's sector type.
		if(tickets.places.size()>0){
			int k=0;
			for(HashMap<String, Object> h : sectorsType){
				String st = tickets.places.get(0).getSector().getName();
				if(h.get("object").equals(st)){
					spSectorsType.setSelection(k);
					break;
				}
				k++;
			}
		}
		
		spSectorsType.setOnItemSelectedListener(new OnItemSelectedListener() {
            
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int indx, long arg3) {
            	if(tickets.places.size()>0){
            		String actType = tickets.places.get(0).getSector().getName();
            		String s = (String) ((HashMap<String, Object>)spSectorsType.getSelectedItem()).get("object");
            		if(!actType.equals(s)){
            			DialogFactory.showError(act, new TransF(act).getS("You can select tickets only from one the sector"), spSectorsType);
            			for(int i=1; i< spSectorsType.getCount(); i++){
            				if(((String) ((HashMap<String, Object>)spSectorsType.getItemAtPosition(i)).get("object")).equals(actType)){
            					spSectorsType.setSelection(i);
            					break;
            				}
            			}
            		}
            		if(spSectors.getCount() == 0){
            			changeSectors((String) ((HashMap<String, Object>)spSectorsType.getSelectedItem()).get("object"));
            		}
            	}
            	else{
            		changeSectors((String) ((HashMap<String, Object>)spSectorsType.getSelectedItem()).get("object"));
            	}
            }

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
        });
		rez.addView(spSectorsType);
		
		TextView tSector = new TextView(act);
		tSector.setText(new TransF(act).getS("Sector")+":");
		tSector.setTextColor(Color.WHITE);
		tSector.setWidth(120);
		tSector.setPadding(5, 0, 0, 5);
		tSector.setGravity(Gravity.CENTER_VERTICAL);
		tSector.setTextSize(16);
		tSector.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(tSector);
		spSectors = new Spinner(act);
		spSectors.setPrompt(new TransF(act).getS("Select sector")+":");
		spSectors.setOnItemSelectedListener(new OnItemSelectedListener() {
            
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int indx, long arg3) {
            	if(parent.isEnabled()){
            		if(tickets.places.size()>0){
            			Sector s = (Sector) ((HashMap<String, Object>) spSectors.getSelectedItem()).get("object");
            			if(s != tickets.places.get(0).getSector()){
            				
            				DialogFactory.showError(act, new TransF(act).getS("You can select tickets only from one the sector"), spSectors);
            				for(int i=0; i<spSectors.getCount(); i++){
            					if(((HashMap<String, Object>)spSectors.getItemAtPosition(i)).get("object") == tickets.places.get(0).getSector()){
            						spSectors.setSelection(i);
            						break;
            					}
            				}
            				return;
            			}
            		}
            		else{
            			@SuppressWarnings("unchecked")
            			HashMap<String, Object> h1 = (HashMap<String, Object>) spSectors.getSelectedItem();
            			changeRows((Sector) h1.get("object"));
            		}
            	}
            }

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
        });
		rez.addView(spSectors);
		
		TextView tCar = new TextView(act);
		tCar.setText(new TransF(act).getS("Range")+":");
		tCar.setTextColor(Color.WHITE);
		tCar.setWidth(120);
		tCar.setPadding(5, 0, 0, 5);
		tCar.setGravity(Gravity.CENTER_VERTICAL);
		tCar.setTextSize(16);
		tCar.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(tCar);
		spRows = new Spinner(act);
		spRows.setPrompt(new TransF(act).getS("Select row")+":");
		// Rows stay disabled until a sector has been chosen and its places loaded.
		disableSpinner(spRows, new TransF(act).getS("Select sector"));
		spRows.setOnItemSelectedListener(new OnItemSelectedListener() {
            
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int indx, long arg3) {
            	// The guard skips the disabled String placeholder; an enabled item's "object" is
            	// the Integer row number stored by getRows.
            	if(parent.isEnabled()){
	            	Integer i = (Integer)((HashMap<String, Object>)spRows.getSelectedItem()).get("object");
	            	changePlaces(i);
            	}
            }

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
        });
		rez.addView(spRows);
		
		TextView tPlace = new TextView(act);
		tPlace.setText(new TransF(act).getS("Place")+":");
		tPlace.setTextColor(Color.WHITE);
		tPlace.setWidth(120);
		tPlace.setPadding(5, 0, 0, 5);
		tPlace.setGravity(Gravity.CENTER_VERTICAL);
		tPlace.setTextSize(16);
		tPlace.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(tPlace);
		// The ScrollView takes rez as its only child; views added to rez afterwards still appear
		// inside it.
		sw.addView(rez);
		TableLayout tblAddPlaces = new TableLayout(act);
		// The place spinner in column 0 may shrink and the Add button column stretches, so both
		// fit on one line.
		tblAddPlaces.setColumnShrinkable(0, true);
		tblAddPlaces.setColumnStretchable(1, true);
		tblAddPlaces.setPadding(0, 0, 0, 5);
		
		TableRow trPlaces = new TableRow(act);
		spPlaces = new Spinner(act);
		spPlaces.setPrompt(new TransF(act).getS("Select place")+":");
		disableSpinner(spPlaces, new TransF(act).getS("Select row"));
		trPlaces.addView(spPlaces);
		btnAddPlace = new Button(act);
		btnAddPlace.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// A size above two means three tickets are already chosen, so a fourth is refused
				// and at most three can be selected.
				if(tickets.places.size()>2){
					DialogFactory.showError(act, new TransF(act).getS("More three tickets select impossible."), spSectors);
					return;
				}
				addPlaceToTbl((Place)((HashMap<String, Object>)spPlaces.getSelectedItem()).get("object"));
			}
		});
		btnAddPlace.setText(new TransF(act).getS("Add"));
		btnAddPlace.setEnabled(false);
		trPlaces.addView(btnAddPlace);
		tblAddPlaces.addView(trPlaces);
		rez.addView(tblAddPlaces, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		tblPlaces = new TableLayout(act);
		tblPlaces.setBackgroundColor(Color.GRAY);
		tblPlaces.setColumnStretchable(0, true);
		tblPlaces.setColumnShrinkable(1, true);
		rez.addView(tblPlaces);
		
		rez.addView(UIFactory.createImgLine(act));
		
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		
		buttons.setLayoutParams(new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		btnContinue = new Button(act);
		btnContinue.setEnabled(false);
		btnContinue.setGravity(Gravity.CENTER);
		btnContinue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				clickContinue();
			}
		});
		btnContinue.setText(new TransF(act).getS("Continue"));
		buttons.addView(btnContinue);
		
		rez.addView(buttons);
		
		rez.addView(UIFactory.createImgLine(act));
		// Runs while places is still null, so the first pass disables the row and place spinners
		// and sets Continue from any tickets that already exist.
		loadTbl();
		return sw;
	}
	
	/**
	 * Inserts at index 0, so the newest ticket comes first and get(0) is always a ticket from the
	 * pinned sector. The scroll is posted so it runs after the rebuilt table has been laid out,
	 * bringing the new entry into view.
	 */
	private void addPlaceToTbl(Place place){
		tickets.places.add(0, place);
		loadTbl();
		sw.post(new Runnable() {
			public void run() {
				sw.fullScroll(ScrollView.FOCUS_DOWN);
			}
		});
		
	}
	
	/**
	 * Opens the payment window with this window as its parent and the same Tickets object, so it
	 * sees the current selection.
	 */
	private void clickContinue(){
		TicketsPayWindow w = new TicketsPayWindow(act, this, tickets);
		w.show();
	}
	
	/**
	 * Clears and rebuilds one table row per chosen ticket, each with its own delete icon, and
	 * hides the table when nothing is chosen. It ends with changeRows(places) so the row and place
	 * spinners drop or restore places and Continue tracks the ticket count.
	 */
	private void loadTbl(){
		tblPlaces.removeAllViewsInLayout();
		if(!tickets.places.isEmpty()){
			tblPlaces.setVisibility(View.VISIBLE);
			// pl is final so each delete listener removes the ticket its own row was built for.
			for(final Place pl : tickets.places){
				TableRow tr = new TableRow(act);
				tr.setBackgroundColor(Color.parseColor("#343434"));
				TableLayout.LayoutParams trParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
				trParams.setMargins(1, 1, 1, 1);
				tr.setLayoutParams(trParams);
				TableLayout tblInfo = new TableLayout(act);
				tblInfo.addView(createRowInfo(new TransF(act).getS("Sector")+":", "№"+pl.getSector().getNumber()));
				tblInfo.addView(createRowInfo(new TransF(act).getS("Type")+":", pl.getSector().getName()));
				tblInfo.addView(createRowInfo(new TransF(act).getS("Range")+":", "№"+pl.getNumRow()));
				tblInfo.addView(createRowInfo(new TransF(act).getS("Place")+":", "№"+pl.getNumPlace()));
				tr.addView(tblInfo);
				ImageView im = new ImageView(act);
				im.setImageResource(android.R.drawable.ic_delete);
				im.setPadding(0, 10, 5, 0);
				im.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View view) {
						removePlaceFromTbl(pl);
					}
				});
				tr.addView(im);
				tblPlaces.addView(tr);
			}
		}
		else{
			tblPlaces.setVisibility(View.GONE);
		}
		
		changeRows(places);
	}
	
	/**
	 * Removing the last ticket empties tickets.places, which releases the type and sector spinners
	 * from the one-sector rule.
	 */
	private void removePlaceFromTbl(Place pl){
		tickets.places.remove(pl);
		loadTbl();
	}
	
	
	/**
	 * Builds a two-cell row with a bold caption and a normal value, used for each detail line of a
	 * chosen ticket.
	 */
	private TableRow createRowInfo(String caption, String value){
		TableRow tr = new TableRow(act);
		TextView tCaption = new TextView(act);
		tCaption.setText(caption);
		tCaption.setTextColor(Color.WHITE);
		tCaption.setTextSize(12);
		tCaption.setPadding(0, 0, 5, 0);
		tCaption.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tr.addView(tCaption);
		TextView tValue = new TextView(act);
		tValue.setText(value);
		tValue.setTextColor(Color.WHITE);
		tValue.setTextSize(12);
		tValue.setPadding(0, 0, 5, 0);
		tValue.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr.addView(tValue);
		return tr;
	}
}
