/*
 * Base class for the app's screens, which all share one Activity. show builds the subclass view
 * and sets it as the activity content. It then rebuilds the option menu from the global items plus
 * any the subclass adds, and registers the window with PluginManager as the current window. On
 * back, a window runs a pending background task, shows its parent again, or returns to the main
 * window.
 */
package ua.renlalix.iapi.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.iapi.PluginManager;

public abstract class Window implements IWindow{
	
	private Window parent;
	protected final Activity act;
	/**
	 * Refilled on every show, so items added by prepareMenu do not pile up when a window is shown
	 * again.
	 */
	private final ArrayList<OptionMenuItem> menuitems = new ArrayList<OptionMenuItem>();
	private AsyncTask backTask;
	private Object[] backTaskParams;
	
	/**
	 * For windows whose back action is a background task; parent stays null, so the task branch of
	 * onBackPressed decides what back does.
	 */
	public Window(Activity act, AsyncTask backTask, Object... backTaskParams) {
		this.act = act;
		this.backTask = backTask;
		this.backTaskParams = backTaskParams;
	}

	public Window(Activity act, Window parent) {
		this.act=act;
		this.parent=parent;
	}
	
	protected abstract View constructUI();
	
	/**
	 * Hook for subclasses to add to or change the list after the global items are in it; by
	 * default it adds nothing.
	 */
	protected void prepareMenu(List<OptionMenuItem> menuitems){		
	}
	
	public final void show(){
		PluginManager pl = PluginManager.getInstance();
		View ui = constructUI();
		act.setContentView(ui);
		menuitems.clear();
		menuitems.addAll(pl.getGlobalOptionMenuItems()); //global options menu
		prepareMenu(menuitems);
		pl.setCurrWindow(this);
		// Called last, once the new content and the current window are in place.
		act.onWindowFocusChanged(true);
	}

	public List<OptionMenuItem> getMenuitems() {
		return menuitems;
	}
	
	public Window getParent(){
		return parent;
	}

	public AsyncTask getBackTask() {
		return backTask;
	}

	public Object[] getBackTaskParams() {
		return backTaskParams;
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	public void onKeyUp(int keyCode, KeyEvent event) {
		
	}

	/**
	 * Returns false only when there is no back task, no parent and no current plugin, which leaves
	 * the back press to the caller; every other path returns true.
	 */
	public boolean onBackPressed() {
		if(backTask != null){
			// An AsyncTask can run only once, so a task that has started or finished is left alone
			// and the press is consumed with no effect.
			if(backTask.getStatus() == AsyncTask.Status.PENDING){
				backTask.execute(backTaskParams);
			}
		} else if(parent!=null){
			parent.show();
        } else {
        	PluginManager pm = PluginManager.getInstance();
        	if(pm.getCurrPlugin() == null){
        		return false;
        	} else {
        		pm.getMainWindow().show();
        	}
        }
        return true;
	}
	
	public void onPause(){
		
	}
	
	public void onResume() {
		
	}
	
	public Activity getActivity(){
		return act;
	}
}
