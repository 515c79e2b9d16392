/*
 * Shows the customers of one category as a sorted list, split into sections by first letter, with
 * a floating letter overlay while scrolling. Callers must set the static customers and cat before
 * the UI is built. constructUI sorts the customer detail strings, groups them into
 * SeparatedListAdapter sections and prepares the overlay TextView, which a later Handler turn
 * attaches to the WindowManager. onScroll shows a letter for the top row and schedules
 * RemoveWindow to hide it; onPause, onBackPressed and a customer pick detach the overlay, and
 * onResume attaches it again. Picking a row matches its text back to a Customer and opens
 * CommRuOptionsWindow.
 */
package ua.renlalix.communalru.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.renlalix.communalru.R;
import ua.renlalix.communalru.util.FormSaver;
import ua.renlalix.communalru.util.SeparatedListAdapter;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.cyvazo.communalru.model.Category;
import ua.cyvazo.communalru.model.Customer;

public class CommRuCustomerWindow extends Window implements AbsListView.OnScrollListener{
	
    /**
     * Static inputs shared by all instances; both must be set, and customers must be non-empty,
     * before constructUI runs.
     */
    public static List<Customer> customers;
    public static Category cat;
    public static final String ITEM_TITLE = "title";    
    public static final String ITEM_CAPTION = "caption";
    
    /**
     * objectsList holds the sorted customer detail strings; dialogObjectsList is what onScroll
     * indexes by first visible position to choose the overlay letter.
     */
    List<String> objectsList;
    List<String> dialogObjectsList;
    FormSaver saver;
    
    private WindowManager mWindowManager;
    private TextView mDialogText;
    
    /**
     * mShowing tracks whether the overlay is visible, mReady gates onScroll, and mOverlayAdded
     * records whether mDialogText is attached to the WindowManager.
     */
    private boolean mShowing;
    private boolean mReady;
    private boolean mOverlayAdded;
    private WindowManager.LayoutParams mOverlayParams;
    private RemoveWindow mRemoveWindow = new RemoveWindow();
    Handler mHandler = new Handler();  
    
    /**
     * Starts at Character.MIN_VALUE, so the first letter seen in onScroll always counts as a
     * change and makes the overlay visible.
     */
    private char mPrevLetter = Character.MIN_VALUE;

    public CommRuCustomerWindow(Activity act, Window parent) {
        super(act, parent);
    }
    
    /**
     * Posted with a delay from onScroll; it only hides the letter, and the view stays attached to
     * the window manager.
     */
    private final class RemoveWindow implements Runnable {
        public void run() {
            removeWindow();
        }
    }    
    
    private void removeWindow() {
        if (mShowing) {
            mShowing = false;
            mDialogText.setVisibility(View.INVISIBLE);
        }
    }    
    
    /**
     * The flag makes repeated calls harmless: only the first call after an attach reaches the
     * window manager.
     */
    private void removeOverlay() {
        if (mOverlayAdded) {
            mWindowManager.removeView(mDialogText);
            mOverlayAdded = false;
        }
    }

    public Map<String, ?> createItem(String title, String caption) {
        Map<String, String> item = new HashMap<String, String>();
        item.put(ITEM_TITLE, title);
        item.put(ITEM_CAPTION, caption);
        return item;
    }

	@Override
    protected View constructUI() {
        // Blocks onScroll while the list and overlay are being rebuilt; the flag is set again at
        // the end of this method.
        mReady = false;
        mWindowManager = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        
        
        LinearLayout rez = new LinearLayout(act); 
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        rez.setLayoutParams(params);
        rez.setOrientation(LinearLayout.VERTICAL);
        rez.setBackgroundColor(Color.parseColor("#343434"));
        
        rez.addView(UIFactory.createSimpleHeader(act, 
        		new TransF(act).getS("Communal"), R.drawable.home_white, null));
        
        rez.setPadding(0, 0, 0, 0);        
        
        TextView tHeaderText = new TextView(act);
        tHeaderText.setText(cat.getDetails()+" ("+Integer.toString(customers.size())+")");
        tHeaderText.setTextColor(Color.parseColor("#78c10c"));
        tHeaderText.setPadding(5, 5, 5, 10);
        tHeaderText.setTextSize(16);
        tHeaderText.setGravity(Gravity.CENTER_HORIZONTAL);
        tHeaderText.setTypeface(Typeface.DEFAULT_BOLD);
        rez.addView(tHeaderText);
        
        TextView tCatText = new TextView(act);
        tCatText.setText(new TransF(act).getS("Choose customer")+":");
        tCatText.setTextColor(Color.WHITE);
        tCatText.setPadding(5, 5, 5, 10);
        tCatText.setTextSize(16);
        tCatText.setGravity(Gravity.LEFT);
        tCatText.setTypeface(Typeface.DEFAULT_BOLD);
        rez.addView(tCatText);        
        
        SeparatedListAdapter adapter = new SeparatedListAdapter(act);        
        objectsList = new ArrayList<String>();
        dialogObjectsList = new ArrayList<String>();
        
        for(Customer cust:customers){
        	objectsList.add(cust.getCust_details());
        }        
        
        // Sorting first lets the loop below build each letter section from one continuous run of
        // items.
        Collections.sort(objectsList);
        
        List<String> listToAdapter=new ArrayList<String>();
        // Requires at least one customer with a non-empty detail string; with an empty list,
        // get(0) throws.
        String currentHeaderChar = objectsList.get(0).substring(0,1);
        
        // Items with the same first character are collected until a new character appears; then
        // the finished run becomes a section and a new run starts. Example: sorted Alfa, Aqua,
        // Beta gives section A with Alfa and Aqua, then section B with Beta, while
        // dialogObjectsList becomes Alfa, Aqua, A, Beta.
        for(String currentItem:objectsList){
        	if(currentItem.substring(0,1).equals(currentHeaderChar)){
        		listToAdapter.add(currentItem);
        		dialogObjectsList.add(currentItem);
        	}
        	else{
        		adapter.addSection(currentHeaderChar, new ArrayAdapter<Object>(act, 
                		R.layout.list_item, listToAdapter.toArray()));
        		dialogObjectsList.add(currentHeaderChar);
        		currentHeaderChar = currentItem.substring(0,1);
        		// Clearing does not affect the section just added, because toArray gave the
        		// adapter a separate array.
        		listToAdapter.clear();
        		listToAdapter.add(currentItem);
        		dialogObjectsList.add(currentItem);
        	}
        }
        
        // The loop closes a section only when the letter changes, so the last run is added here.
        adapter.addSection(currentHeaderChar, new ArrayAdapter<Object>(act, 
        		R.layout.list_item, listToAdapter.toArray()));
        
        ListView list = new ListView(act);
        
        list.setTextFilterEnabled(true);
        ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        
        list.setLayoutParams(params2);
        
        list.setAdapter(adapter);
        list.setSelector(R.drawable.selector);        
        
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
        	public void onItemClick(AdapterView<?> arg0, View view, int position,
        		long tid) {
        		// Records the clicked position so a later rebuild of this UI scrolls back to it;
        		// the row text is then matched to a customer.
        		saver = new FormSaver();
        		saver.setListPosition(position);
        		findCustByName(((TextView)view).getText().toString());
        	}        				
        });      
        
        if(saver!=null){
        	list.setSelection(saver.getListPosition());
        }
                
        list.setOnScrollListener(this);
        
        // Detaches any overlay from a previous build before mDialogText is replaced; otherwise the
        // old view would stay in the window manager with no reference to it left.
        removeOverlay();
        LayoutInflater inflate = (LayoutInflater)act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDialogText = (TextView) inflate.inflate(R.layout.list_position, null);
        mDialogText.setVisibility(View.INVISIBLE);
        mDialogText.setTextColor(Color.parseColor("#78c10c"));
        // The overlay is attached on a later Handler turn, and only if it is not already attached;
        // the params are kept so onResume can reuse them.
        mHandler.post(new Runnable() {
        	public void run() {
        	mReady = true;
        	//Задаем параметры отображения для диалога
        	mOverlayParams = new WindowManager.LayoutParams(
        	                    WindowManager.LayoutParams.WRAP_CONTENT,
        	                    WindowManager.LayoutParams.WRAP_CONTENT,
        	                    WindowManager.LayoutParams.TYPE_APPLICATION,
        	                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
        	                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        	                    PixelFormat.TRANSLUCENT);
        	            // add the window
        	            if (!mOverlayAdded) {
        	                mWindowManager.addView(mDialogText, mOverlayParams);
        	                mOverlayAdded = true;
        	            }
        	        }
        	    });        
        
        rez.addView(list);
        
        mReady = true;
        return rez;
    }
    
    public void payClick(){
    	
    }
    
    /**
     * Uses the first customer whose details equal the clicked text; with no match, a new empty
     * Customer is passed on. The overlay is hidden and detached before the options window opens so
     * the letter does not float over it.
     */
    public void findCustByName(String custName){    	
    	Customer selectedCust = new Customer();
    	for(Customer cust:customers){
    		if(cust.getCust_details().equals(custName)){
    			selectedCust = cust;
    			break;
    		}
    	}    	
    	mDialogText.setVisibility(View.INVISIBLE);
    	removeOverlay();
    	CommRuOptionsWindow options = new CommRuOptionsWindow(act, this, selectedCust);
    	options.show();    	
    }  
    
	@Override
	public boolean onBackPressed() {
		removeOverlay();
		return super.onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
        // Re-attaches only when the step posted from constructUI has created the params and the
        // view is not already attached.
        if (mDialogText != null && mOverlayParams != null && !mOverlayAdded) {
            mWindowManager.addView(mDialogText, mOverlayParams);
            mOverlayAdded = true;
        }
        mReady = true;
	}
	@Override
	public void onPause() {
		super.onPause();
        // Blocks and detaches the overlay while paused; onResume enables and attaches it again.
        mReady = false;
        removeOverlay();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
        // The bounds check stops positions past the end of dialogObjectsList from being read. The
        // overlay turns visible only when it is hidden and the letter differs from the previous
        // one, but its text is refreshed on every call.
        if (mReady && firstVisibleItem < dialogObjectsList.size()) {            
            char firstLetter = dialogObjectsList.get(firstVisibleItem).charAt(0);
            if (!mShowing && firstLetter != mPrevLetter) {
                mShowing = true;
                mDialogText.setVisibility(View.VISIBLE);            
            }
            mDialogText.setText(((Character)firstLetter).toString());
            // Cancelling the pending hide and reposting it means the letter disappears 1000 ms
            // after the last scroll event, not after the first.
            mHandler.removeCallbacks(mRemoveWindow);
            mHandler.postDelayed(mRemoveWindow, 1000);
            mPrevLetter = firstLetter;
        }
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		
	}
}
