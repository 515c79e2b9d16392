/*
 * Base dialog that wraps a body built by the subclass in a themed, padded panel, with a close
 * cross over the panel's top-right corner. onCreate builds this layout once and calls constructUI
 * for the body. It reports creation and cancellation to the optional listener.
 */
package ua.renlalix.iapi.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ua.renlalix.iapi.R;

public abstract class DialogWindow extends Dialog implements IWindow {
	protected Activity act;
	private DialogWindowListener mListener;
	
	/**
	 * Optional callbacks. onCancel fires only from the close cross, before the dialog is
	 * dismissed.
	 */
	public static interface DialogWindowListener{
		public void onCancel();
		public void onCreate();
	}
		
	public DialogWindow(Activity act, DialogWindowListener listener) {
		super(act);
		this.act = act;
		mListener = listener;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before any content view is added, or the platform
		// rejects the request.
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		final ImageView closeImage=new ImageView(act);
		// Visible from the start, so its click handler can fire.
		closeImage.setVisibility(View.VISIBLE);
		closeImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				if (mListener != null)
					mListener.onCancel();
				dismiss();
			}
		});
		
		Drawable crossDrawable = this.getContext().getResources().getDrawable(R.drawable.dlg_close); 
		closeImage.setImageDrawable(crossDrawable);
		closeImage.setPadding(0, 0, 0, 0);
		int crossWidth = closeImage.getDrawable().getIntrinsicWidth();
		FrameLayout content=new FrameLayout(act);
		
		
		int colorId=Color.parseColor("#343434");
		// Uses the app's "background_theme_color" resource if it exists. getIdentifier returns 0
		// when it doesn't, which keeps the #343434 default.
		int resId=act.getResources().getIdentifier("background_theme_color","color", act.getPackageName());
		if(resId!=0)
			colorId=act.getResources().getColor(resId);
		
		LinearLayout ui=new LinearLayout(act);
		ui.setBackgroundColor(colorId);
		ui.addView(constructUI(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// The padding comes from the cross's intrinsic width, so the cross overlaps the panel's
		// corner rather than the body. For example, a 40 px cross gives (int)16.0 = 16 px on each
		// side.
		int margin=(int) (crossWidth/2.5);
		ui.setPadding(margin, margin, margin, margin);
		content.addView(ui, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		FrameLayout.LayoutParams fll=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		fll.gravity=Gravity.TOP | Gravity.RIGHT;
		// Added after the panel, so the FrameLayout draws the cross on top of it.
		content.addView(closeImage, fll);
		
		addContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Called only after the whole content view is installed, so the listener sees a built
		// dialog.
		if(mListener != null)
			mListener.onCreate();
	}
	
	protected abstract View constructUI();
}
