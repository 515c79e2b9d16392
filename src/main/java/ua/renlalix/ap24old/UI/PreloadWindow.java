/*
 * Builds the splash screen: a full-screen background image with a centered logo and caption, and a
 * footer pinned to the bottom. The footer holds a header line over a one-row table of two logo
 * images and fixed text. Creating the window registers a preloader event with the activity.
 * constructUI then assembles the view tree in a FrameLayout, and each block's LayoutParams gravity
 * sets where it sits.
 */
package ua.renlalix.ap24old.UI;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.ap24old.MainActivity;
import ua.renlalix.ap24old.R;
import ua.renlalix.ap24old.texts.LoginTransF;
import ua.renlalix.iapi.ui.Gradient;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class PreloadWindow extends WindowBased
{
	/**
	 * Casts the activity to MainActivity to register the event, so passing any other Activity type
	 * throws ClassCastException here.
	 */
	public PreloadWindow(Activity act, Window parent)
	{
		super(act, parent);
		((MainActivity)act).registerEvent("login", "show preloader", "", 0);
	}

	@Override
	protected View constructUI()
	{
	
		ImageView logo = new ImageView(act);
		logo.setImageResource(R.drawable.pblogo);
	
	
		// The caption is looked up through LoginTransF by its English key; it sits under the logo
		// in the center column.
		TextView text1 = new TextView(act);  
		text1.setGravity(Gravity.CENTER_HORIZONTAL);   
		text1.setTextSize(12); 
		text1.setTextColor(Color.parseColor("#A5A5A5"));
		text1.setTypeface(Typeface.create("Arial", Typeface.NORMAL)); 
		text1.setText(new LoginTransF(act).getS("Internet Client-Bank"));
		
	
		
		LinearLayout center = new LinearLayout(act);
		center.setOrientation(LinearLayout.VERTICAL);
		
		EditText et = new EditText(act);
		et.setText("bottom");
		
		
		// Footer column: a UIFactory header line stacked over the one-row table built below.
		LinearLayout llbott = new LinearLayout(act);
		llbott.setOrientation(LinearLayout.VERTICAL);
		llbott.addView(UIFactory.createHeaderLine(act));
		TableLayout bottom = new TableLayout(act); 
		// Shrinkable columns let the long text cell wrap within the screen width instead of
		// widening the row past it.
		bottom.setShrinkAllColumns(true);
		

	    bottom.setBackgroundDrawable((new Gradient(new int[]{Color.parseColor("#343434"), 
	            Color.parseColor("#272727")}, 0)).SetTransparency(10));
	
		TableRow tr1 = new TableRow(act);
		tr1.setGravity(Gravity.CENTER_VERTICAL);
		// FILL_PARENT width makes the single row span the whole table.
		tr1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		ImageView firstlogo = new ImageView(act);
		firstlogo.setImageResource(R.drawable.visa_1);
		firstlogo.setPadding(5, 5, 0, 5);
		tr1.addView(firstlogo);
		
		ImageView secondlogo = new ImageView(act);
		secondlogo.setImageResource(R.drawable.master_card);
		secondlogo.setPadding(5, 5, 0, 5);
		tr1.addView(secondlogo);
		
		TextView text3 = new TextView(act);  
		text3.setGravity(Gravity.RIGHT);   
		text3.setTextSize(9); 
		text3.setTextColor(Color.parseColor("#A5A5A5"));
		text3.setPadding(20, 5, 0, 5);
		// Fixed two-line text, set directly and not passed through LoginTransF.
		String s = "All rights reserved 2009 - 2011 by PrivatBank\n" +
				"Лицензия НБУ №22 от 29.07.2009г.";
		text3.setText(s);   
		tr1.addView(text3);
		
		
		bottom.addView(tr1);
		
		llbott.addView(bottom);
		
		// The FrameLayout stacks both blocks over the background; only their gravities keep them
		// apart.
		FrameLayout layout = new FrameLayout(act);
		layout.setBackgroundResource(R.drawable.background);
		
		FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
		
		center.addView(logo);
		center.addView(text1);
		layout.addView(center, centerParams);
		
		// Full width with BOTTOM gravity pins the footer to the lower edge, while the center block
		// stays in the middle.
		FrameLayout.LayoutParams botParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
		
		layout.addView(llbott, botParams);
		
		return layout;
	}



}
