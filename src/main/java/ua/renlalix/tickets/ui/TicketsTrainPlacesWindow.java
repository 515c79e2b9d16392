/*
 * Lets the user pick up to four free seats on one train, by place type, then carriage, then seat,
 * and passes the chosen Place objects on to TicketsTrainAttrsWindow. The type spinner drives
 * changeType, which fills the carriage spinner from tripVariant's cars. Picking a carriage starts
 * a TicketsTask with this window, and changeCar fills the seat spinner. Add and the delete icons
 * change selectedPlaces, and each change is followed by loadTbl and then checkEnableBtns. The
 * places field always holds the seat maps of the carriage loaded last, and both changeCar and
 * loadTbl filter it against selectedPlaces.
 */
package ua.renlalix.tickets.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.tickets.R;
import ua.renlalix.tickets.model.Car;
import ua.renlalix.tickets.model.Place;
import ua.renlalix.tickets.model.TicketsConstants;
import ua.renlalix.tickets.model.TripVariant;
import ua.renlalix.tickets.tasks.TicketsTask;
import ua.renlalix.tickets.texts.HelpT;

public class TicketsTrainPlacesWindow extends Window {

    private Spinner spCar, spPlaces;
    private TripVariant tripVariant;
    private TableLayout tblPlaces;
    private Button btnAddPlace, btnContinue;
    /**
     * Seat maps the user has added, in the order they were added, each with "caption" and "place"
     * keys; never more than MAX_PLACES.
     */
    private List<HashMap<String, Object>> selectedPlaces;
    /**
     * Free-seat maps of the carriage loaded last; getPlaces replaces this list and changeType
     * clears it, so loadTbl can only offer seats of that carriage.
     */
    private List<HashMap<String, Object>> places;
    private final static int MAX_PLACES = 4;
    private ScrollView sw;

    public TicketsTrainPlacesWindow(TripVariant tripVariant, Activity act, Window parent) {
        super(act, parent);
        this.tripVariant = tripVariant;
        selectedPlaces = new ArrayList<HashMap<String, Object>>();
        places = new ArrayList<HashMap<String, Object>>();
    }

    /**
     * Clears both lists first, so every build of the view starts with no seats chosen. Only the
     * type spinner begins enabled; the carriage spinner, the seat spinner and Add stay disabled
     * until a type and then a carriage are chosen.
     */
    protected View constructUI() {
        selectedPlaces.clear();
        places.clear();

        sw = new ScrollView(act);
        sw.setBackgroundColor(Color.parseColor("#343434"));
        LinearLayout rez = new LinearLayout(act);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        rez.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Buy railway ticket"),
                R.drawable.bus_train, new HelpT(act).getS("tickets_train_places")));

        //select place type
        TextView tType = new TextView(act);
        tType.setText(new TransF(act).getS("Type of place") + ":");
        tType.setTextColor(Color.WHITE);
        tType.setWidth(120);
        tType.setPadding(5, 0, 0, 5);
        tType.setGravity(Gravity.CENTER_VERTICAL);
        tType.setTextSize(16);
        tType.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        rez.addView(tType);
        Spinner spType = new Spinner(act);
        ArrayAdapter<String> aa = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, getTypes());
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spType.setAdapter(aa);
        // Spinner items are translated labels, so the label is mapped back to a type id; the
        // "Select type" entry gives -1, which disables the carriage and seat controls again.
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int type = getPlaceTypeId(parent.getItemAtPosition(position).toString());
                changeType(type);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        rez.addView(spType);

        //select car
        TextView tCar = new TextView(act);
        tCar.setText(new TransF(act).getS("Carriage") + ":");
        tCar.setTextColor(Color.WHITE);
        tCar.setWidth(120);
        tCar.setPadding(5, 0, 0, 5);
        tCar.setGravity(Gravity.CENTER_VERTICAL);
        tCar.setTextSize(16);
        tCar.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        rez.addView(tCar);
        spCar = new Spinner(act);
        disableSpinner(spCar, new TransF(act).getS("Select type"));
        spCar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // While disabled, this spinner holds only the one hint caption, so the check keeps
                // that caption from being cast to a map and sent to a task.
                if (parent.isEnabled()) {
                    HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
                    // 3 selects the task that loads the places of the chosen car
                    TicketsTask task = new TicketsTask(act, TicketsTrainPlacesWindow.this,
                            3, true);
                    task.execute((Car) item.get("car"));
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        rez.addView(spCar);

        //select places
        TextView tPlace = new TextView(act);
        tPlace.setText(new TransF(act).getS("Add place") + ":");
        tPlace.setTextColor(Color.WHITE);
        tPlace.setWidth(120);
        tPlace.setPadding(5, 0, 0, 5);
        tPlace.setGravity(Gravity.CENTER_VERTICAL);
        tPlace.setTextSize(16);
        tPlace.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
        rez.addView(tPlace);
        TableLayout tblAddPlaces = new TableLayout(act);
        tblAddPlaces.setColumnShrinkable(0, true);
        tblAddPlaces.setColumnStretchable(1, true);
        tblAddPlaces.setPadding(0, 0, 0, 5);
        TableRow trPlaces = new TableRow(act);
        spPlaces = new Spinner(act);
        disableSpinner(spPlaces, new TransF(act).getS("Select car"));
        trPlaces.addView(spPlaces);
        btnAddPlace = new Button(act);
        btnAddPlace.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Add is enabled only after the seat spinner has been given a map-backed adapter,
                // so the selected item can be cast here.
                addPlaceToTbl((HashMap<String, Object>) spPlaces.getSelectedItem());
            }
        });
        btnAddPlace.setText(new TransF(act).getS("Add"));
        btnAddPlace.setEnabled(false);
        trPlaces.addView(btnAddPlace);
        tblAddPlaces.addView(trPlaces);
        rez.addView(tblAddPlaces, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //table with selected places
        tblPlaces = new TableLayout(act);
        tblPlaces.setBackgroundColor(Color.GRAY);
        tblPlaces.setColumnStretchable(0, true);
        tblPlaces.setColumnShrinkable(1, true);
        rez.addView(tblPlaces);
        // Continue is never disabled while the view is built, so clickContinue itself handles a
        // click with no seats by showing an alert.
        rez.addView(UIFactory.createImgLine(act));

        //continue button
        LinearLayout buttons = new LinearLayout(act);
        buttons.setPadding(20, 5, 20, 5);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        btnContinue = new Button(act);
        btnContinue.setGravity(Gravity.CENTER);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickContinue();
            }
        });
        btnContinue.setText(new TransF(act).getS("Continue"));
        buttons.addView(btnContinue);
        rez.addView(buttons);

        rez.addView(UIFactory.createImgLine(act));
        sw.addView(rez);
        return sw;
    }


    /**
     * Collects the Place objects in the order they were added and opens the attributes window with
     * this window as its parent.
     */
    private void clickContinue() {
        if (!selectedPlaces.isEmpty()) {
            List<Place> splaces = new ArrayList<Place>();
            for (HashMap map : selectedPlaces) {
                splaces.add((Place) map.get("place"));
            }
            TicketsTrainAttrsWindow window = new TicketsTrainAttrsWindow(tripVariant, splaces, act, this);
            window.show();
        } else {
            showAlertDialog(act, new TransF(act).getS("Add place"));
        }
    }

    private Dialog showAlertDialog(Activity act, String message) {
        AlertDialog.Builder db = new AlertDialog.Builder(act);
        db.setMessage(message);
        return db.show();
    }

    /**
     * The first entry is the "Select type" hint. Each type label is added only once, in the order
     * its first carriage appears, so three carriages with type ids 2, 1 and 2 give the hint plus
     * two labels.
     */
    private List<String> getTypes() {
        List<String> types = new ArrayList<String>();
        types.add(new TransF(act).getS("Select type"));
        for (Car car : tripVariant.getCars()) {
            String type = getPlaceType(car.getTosId());
            if (!types.contains(type)) {
                types.add(type);
            }
        }
        return types;
    }

    /**
     * Captions combine the carriage number, free count, cost and currency; a carriage numbered 5
     * with 12 free seats at cost 310 reads "Carriage №5 Мест: 12 (310 " plus the currency code and
     * ")".
     */
    private List<HashMap<String, Object>> getCars(int type) {
        List<HashMap<String, Object>> cars = new ArrayList<HashMap<String, Object>>();
        for (Car car : tripVariant.getCars()) {
            if (car.getTosId() == type) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("caption", new TransF(act).getS("Carriage") + " №" + car.getNum() +
                        " Мест: " + car.getFreeCount() + " (" + car.getCost() + " " + car.getCcy() + ")");
                map.put("car", car);
                cars.add(map);
            }
        }
        return cars;
    }

    /**
     * Replaces the places field rather than only returning a list, and keeps only seats whose
     * isFree is true.
     */
    private List<HashMap<String, Object>> getPlaces(Car car) {
        places = new ArrayList<HashMap<String, Object>>();
        for (Place place : car.getPlaces()) {
            if (place.isFree()) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("caption", new TransF(act).getS("Place") + " №" + place.getNum() + " (" +
                        new TransF(act).getS(TicketsConstants.placeLocs.get(place.getLocId())) + ")");
                map.put("place", place);
                places.add(map);
            }
        }
        return places;
    }

    /**
     * Each load of a car makes new Place objects, so a chosen place is matched by its carriage and
     * place numbers rather than by equals.
     */
    private boolean isSelected(HashMap<String, Object> map) {
        Place place = (Place) map.get("place");
        for (HashMap<String, Object> selected : selectedPlaces) {
            Place chosen = (Place) selected.get("place");
            if (chosen.getCar().getNum().equals(place.getCar().getNum()) && chosen.getNum().equals(place.getNum())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the translated label for a type id; getTypes, getPlaceTypeId and loadTbl all rely on
     * this same text, so the labels stay in step.
     */
    private String getPlaceType(int id) {
        return new TransF(act).getS(TicketsConstants.placeTypes.get(id));
    }

    /**
     * Reverse lookup by comparing translated labels; returns -1 when no known type matches, as
     * happens for the "Select type" hint.
     */
    private Integer getPlaceTypeId(String type) {
        for (Integer i : TicketsConstants.placeTypes.keySet()) {
            if (getPlaceType(i).equals(type)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A disabled spinner still shows its hint caption, because the adapter holds that single
     * string.
     */
    private void disableSpinner(Spinner spinner, String caption) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item,
                new String[]{caption});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setEnabled(false);
    }

    /**
     * For a real type, the carriage spinner lists only the cars whose tos id equals the type, and
     * it is enabled. Any seats the user has already added are kept.
     */
    private void changeType(int type) {
        if (type == -1) {
            disableSpinner(spCar, new TransF(act).getS("Select type"));
            disableSpinner(spPlaces, new TransF(act).getS("Select car"));
            places = new ArrayList<HashMap<String, Object>>();
            btnAddPlace.setEnabled(false);
        } else {
            SimpleAdapter adapter = new SimpleAdapter(act, getCars(type), android.R.layout.simple_spinner_item,
                    new String[]{"caption"}, new int[]{android.R.id.text1});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // The binder sets the caption string directly as the text of each row.
            SimpleAdapter.ViewBinder viewBinder = new SimpleAdapter.ViewBinder() {
                public boolean setViewValue(View view, Object data, String textRepresentation) {
                    TextView textView = (TextView) view;
                    textView.setText(textRepresentation);
                    return true;
                }
            };
            adapter.setViewBinder(viewBinder);
            spCar.setAdapter(adapter);
            spCar.setEnabled(true);
        }
    }

    /**
     * Fills the place spinner with the free places of the car that are not yet chosen. When none
     * remain, only Add is disabled and the spinner keeps what it showed before.
     */
    public void changeCar(Car car) {
        List<HashMap<String, Object>> plcs = new ArrayList<HashMap<String, Object>>();
        for (HashMap<String, Object> p : getPlaces(car)) {
            if (!isSelected(p)) {
                plcs.add(p);
            }
        }
        if (!plcs.isEmpty()) {
            SimpleAdapter adapter = new SimpleAdapter(act, plcs, android.R.layout.simple_spinner_item,
                    new String[]{"caption"}, new int[]{android.R.id.text1});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            SimpleAdapter.ViewBinder viewBinder = new SimpleAdapter.ViewBinder() {
                public boolean setViewValue(View view, Object data, String textRepresentation) {
                    TextView textView = (TextView) view;
                    textView.setText(textRepresentation);
                    return true;
                }
            };
            adapter.setViewBinder(viewBinder);
            spPlaces.setAdapter(adapter);
            spPlaces.setEnabled(true);
            // Even when seats remain, Add stays off once MAX_PLACES seats are chosen.
            btnAddPlace.setEnabled(selectedPlaces.size() < MAX_PLACES);
        } else {
            // With no free unchosen seats, the spinner keeps its earlier adapter, but Add cannot
            // take a seat from it.
            btnAddPlace.setEnabled(false);
        }
    }

    /**
     * Ignores the item when the same map is already chosen or the limit is reached. The table and
     * spinner are refreshed before checkEnableBtns so that its limit check can override the Add
     * state set by loadTbl.
     */
    private void addPlaceToTbl(final HashMap<String, Object> place) {
        if (!selectedPlaces.contains(place) && selectedPlaces.size() < MAX_PLACES) {
            selectedPlaces.add(place);
            loadTbl();
            checkEnableBtns();
            // The scroll is posted so it runs after the new rows have been laid out and reaches
            // the real bottom.
            sw.post(new Runnable() {
                public void run() {
                    sw.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * The seat goes back into the spinner only if it belongs to the carriage loaded last; a seat
     * from another carriage reappears when that carriage is loaded again.
     */
    private void removePlaceFromTbl(final HashMap<String, Object> placeMap) {
        selectedPlaces.remove(placeMap);
        loadTbl();
        checkEnableBtns();
    }

    /**
     * Rebuilds the chosen-seat table from scratch and then rebuilds the seat spinner from places,
     * minus the chosen seats.
     */
    private void loadTbl() {
        tblPlaces.removeAllViewsInLayout();
        if (!selectedPlaces.isEmpty()) {
            // Each row shows type, carriage, seat with location, and cost, plus a delete icon
            // bound to that row's map.
            tblPlaces.setVisibility(View.VISIBLE);
            for (final HashMap<String, Object> placeMap : selectedPlaces) {
                Place place = (Place) placeMap.get("place");
                TableRow tr = new TableRow(act);
                tr.setBackgroundColor(Color.parseColor("#343434"));
                TableLayout.LayoutParams trParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                trParams.setMargins(1, 1, 1, 1);
                tr.setLayoutParams(trParams);

                TableLayout tblInfo = new TableLayout(act);
                tblInfo.addView(createRowInfo(new TransF(act).getS("Type of place") + ":", getPlaceType(place.getCar().getTosId())));
                tblInfo.addView(createRowInfo(new TransF(act).getS("Carriage") + ":", "№" + place.getCar().getNum()));
                tblInfo.addView(createRowInfo(new TransF(act).getS("Place") + ":", "№" + place.getNum() + " ("
                        + new TransF(act).getS(TicketsConstants.placeLocs.get(place.getLocId())) + ")"));
                tblInfo.addView(createRowInfo(new TransF(act).getS("Cost") + ":", place.getCar().getCost() + " " + place.getCar().getCcy()));
                tr.addView(tblInfo);

                ImageView im = new ImageView(act);
                im.setImageResource(android.R.drawable.ic_delete);
                im.setPadding(0, 10, 5, 0);
                im.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        removePlaceFromTbl(placeMap);
                    }
                });
                tr.addView(im);

                tblPlaces.addView(tr);
            }
        } else {
            // GONE also removes the gray table from the layout, so no empty band is left.
            tblPlaces.setVisibility(View.GONE);
        }

        List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        for (HashMap<String, Object> place : places) {
            if (!isSelected(place)) {
                list.add(place);
            }
        }
        SimpleAdapter adapter = new SimpleAdapter(act, list, android.R.layout.simple_spinner_item,
                new String[]{"caption"}, new int[]{android.R.id.text1});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SimpleAdapter.ViewBinder viewBinder = new SimpleAdapter.ViewBinder() {
            public boolean setViewValue(View view, Object data, String textRepresentation) {
                TextView textView = (TextView) view;
                textView.setText(textRepresentation);
                return true;
            }
        };
        adapter.setViewBinder(viewBinder);
        spPlaces.setAdapter(adapter);
        // Here Add follows only whether seats remain; the callers then run checkEnableBtns, which
        // turns it off again at the limit.
        spPlaces.setEnabled(!list.isEmpty());
        btnAddPlace.setEnabled(!list.isEmpty());
    }


    /**
     * Enables Continue only when at least one seat is chosen, and at four or more seats disables
     * Add. It never enables Add itself.
     */
    private void checkEnableBtns() {
        if (selectedPlaces.isEmpty()) {
            btnContinue.setEnabled(false);
        } else {
            btnContinue.setEnabled(true);
            if (selectedPlaces.size() >= MAX_PLACES) {
                btnAddPlace.setEnabled(false);
            }
        }
    }

    /**
     * Builds one label row: a bold caption and a plain value, both white at text size 12.
     */
    private TableRow createRowInfo(String caption, String value) {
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
