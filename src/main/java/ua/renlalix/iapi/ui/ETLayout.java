/*
 * Expandable container that shows a wrapped view clipped to a fixed height, with an arrow image
 * below it. A click anywhere on the layout switches between that clipped height and the view's
 * full height, and swaps the arrow for the inverse image. flagForSwitching holds the current
 * state, where false means collapsed.
 */
package ua.renlalix.iapi.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ETLayout extends LinearLayout {
	
	private int arrow;
	private int inverseArrow;
	private View extendedView;
	private int minSize;
	private boolean flagForSwitching;
	private LinearLayout imageLayout;
	private LinearLayout extendViewLayout;
	private ImageView iv;

	public ETLayout(Context context,View extendedView,int minSize,int arrow, int inverseArrow) {
		super(context);
		init(extendedView,minSize,arrow,inverseArrow);		
	}
	
	private void init(View extendedView,int minSize,int arrow, int inverseArrow){
		this.extendedView=extendedView;
		setOrientation(VERTICAL);
		this.minSize=minSize;
		this.arrow=arrow;
		this.inverseArrow=inverseArrow;

		extendViewLayout=new LinearLayout(getContext());
		extendViewLayout.addView(this.extendedView);
		// Starts collapsed: the holder's height is fixed at minSize, so taller content is cut off.
		extendViewLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, this.minSize));
		imageLayout=new LinearLayout(getContext());
		iv = new ImageView(getContext());
		iv.setImageResource(this.arrow);
		imageLayout.addView(iv, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		imageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		addView(extendViewLayout);
		addView(imageLayout);
		
		// toggles between the collapsed and the expanded view
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Both levels are emptied and rebuilt, so the wrapped view is detached before it
				// is added again. Adding a view that still has a parent throws.
				getThis().removeAllViews();
				extendViewLayout.removeAllViews();
				
				if(flagForSwitching){
					extendViewLayout.addView(ETLayout.this.extendedView);
					extendViewLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,ETLayout.this.minSize));
					getThis().addView(extendViewLayout);
					iv.setImageResource(ETLayout.this.arrow);
					getThis().addView(imageLayout);
					
					flagForSwitching=false;
				}
				else{
					extendViewLayout.addView(ETLayout.this.extendedView);
					// WRAP_CONTENT lets the holder grow to the wrapped view's full height.
					extendViewLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
					getThis().addView(extendViewLayout);
					iv.setImageResource(ETLayout.this.inverseArrow);
					getThis().addView(imageLayout);
					
					flagForSwitching=true;
				}
				
			}
		});
		
		
	}
	
	/**
	 * Inside the anonymous listener, this refers to the listener, so this helper returns the
	 * layout itself.
	 */
	private LinearLayout getThis(){
		return this;
	}
}
