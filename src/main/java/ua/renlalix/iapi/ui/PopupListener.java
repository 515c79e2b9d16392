/*
 * Opens a titled list dialog of operation labels when a view or an adapter item is clicked. It
 * then passes the index of the chosen label to the subclass through onClickPopupItem.
 */
package ua.renlalix.iapi.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public abstract class PopupListener implements View.OnClickListener, AdapterView.OnItemClickListener{
	private Activity act;
	private String title;
	private String[] operList;

	public PopupListener(Activity act, String title, String[] operList) {
		this.act = act;
		this.title = title;
		this.operList = operList;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
		// The clicked item's position is not passed on; only the index picked in the dialog
		// reaches the subclass.
		showPopup();
	}

	@Override
	public void onClick(View arg0) {
		showPopup();		
	}
	
	private void showPopup(){
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setTitle(title);
		builder.setItems(operList, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	onClickPopupItem(item);
		    }
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public abstract void onClickPopupItem(int item);
	
}
