/*
 * Abstract base for app windows that builds the shared header views on top of Window. It offers
 * three builders: a full branded header with a logo and two text lines, a compact header with a
 * caller-supplied icon, a message and an optional help button, and a pressed-state background for
 * clickable rows. Each builder returns a new view tree and attaches nothing itself, so subclasses
 * place the returned View in their own layout. getHeader takes the Activity as an argument, while
 * getSimpleHeader and its help click handler use the act field inherited from Window.
 */
package ua.renlalix.ap24old.UI;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.ap24old.R;
import ua.renlalix.ap24old.dialog.DialogFactory;
import ua.renlalix.ap24old.texts.HelpT;
import ua.renlalix.ap24old.texts.LoginTransF;
import ua.renlalix.iapi.ui.Gradient;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public abstract class WindowBased extends Window {
	/**
	 * Public ids kept as distinct consecutive values, so code that switches on them can tell the
	 * three items apart.
	 */
	public static final int MENU_ITEM_SETTINGS = 1036;
	public static final int MENU_ITEM_UPDATE_BALANCE = 1037;
	public static final int EXIT = 1038;
	
	/**
	 * Both constructors only forward to Window: one links this window to a parent, the other hands
	 * it a background task and that task's parameters.
	 */
	public WindowBased(Activity act, Window parent){
		super(act, parent);
	}
	
	public WindowBased(Activity act, AsyncTask backTask, Object[] backTaskParams) {
		super(act, backTask, backTaskParams);
	}

	/**
	 * Builds a vertical stack: first a table whose single row holds the logo and a nested table
	 * with the title above the subtitle, then a UIFactory header line below it. Both texts are
	 * looked up through LoginTransF by their English keys, and a new LoginTransF is created for
	 * each lookup.
	 */
	protected View getHeader(Activity act) {

		LinearLayout head = new LinearLayout(act);
		head.setOrientation(LinearLayout.VERTICAL);

		TableLayout table = new TableLayout(act);
		table.setColumnStretchable(2, true);

		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);

		table.setLayoutParams(params);

		// Black to dark grey gradient, the same pair used in getSimpleHeader so the two headers
		// match.
		int[] colors = new int[] {
				Color.parseColor("#000000"), Color.parseColor("#343434") };
		table.setBackgroundDrawable(new Gradient(colors, 0).SetTransparency(10)); // HEADER COLOR

		TableRow tr = new TableRow(act);

		ImageView logo = new ImageView(act);
		logo.setPadding(0, 10, 0, 5);
		logo.setImageResource(R.drawable.toplogo);
		tr.addView(logo);

		// The nested table stacks the title over the subtitle inside one cell beside the logo.
		TableLayout table2 = new TableLayout(act);
		
 
		TableRow tr1 = new TableRow(act);

		TextView text1 = new TextView(act);
		text1.setGravity(Gravity.LEFT);
		text1.setTextSize(25f);
		text1.setTextColor(Color.WHITE);
		text1.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		text1.setText(new LoginTransF(act).getS("Privat24"));
		text1.setPadding(5, 5, 0, 0);
		tr1.addView(text1);

		table2.addView(tr1);
		
		
		TableRow tr2 = new TableRow(act);

		TextView text2 = new TextView(act);
		text2.setGravity(Gravity.LEFT);
		text2.setTextSize(12f);
		text2.setTextColor(Color.parseColor("#A5A5A5"));
		text2.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text2.setText(new LoginTransF(act).getS("Internet Client-Bank"));

		text2.setPadding(5, 0, 0, 1);
		tr2.addView(text2);

		table2.addView(tr2);

		tr.addView(table2);

		table.addView(tr);
		
		LinearLayout llbott = new LinearLayout(act);
		llbott.setOrientation(LinearLayout.VERTICAL);
		llbott.addView(UIFactory.createHeaderLine(act));

		head.addView(table);
		head.addView(llbott);
		
		return head;
	}
	
	/**
	 * A null mess is shown as empty text. A null context leaves out the help icon; otherwise
	 * context is the key whose HelpT text is shown in an alert when the icon is clicked. Unlike
	 * getHeader, this header gets a header line twice: once inside the table above the row, and
	 * again after the table.
	 */
	protected View getSimpleHeader(String mess, int pic, final String context){
		LinearLayout head = new LinearLayout(act);
		head.setOrientation(LinearLayout.VERTICAL);
	        
		TableLayout table = new TableLayout(act);
	    // Column 1 holds the message, so stretching it pushes the optional help icon to the right
	    // edge.
	    table.setColumnStretchable(1, true);
	            
	    LayoutParams params=new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	 
	    table.setLayoutParams(params);
	         
		int[] colors = new int[] {Color.parseColor("#000000"), Color.parseColor("#343434")};
	        
	    table.setBackgroundDrawable(
	    		new Gradient(colors, 0).SetTransparency(10)
	    );
	        
	    table.addView(UIFactory.createHeaderLine(act));
	    
	    TableRow tr = new TableRow(act);
	         
	    ImageView phone = new ImageView(act);
	    phone.setPadding(10, 10, 0, 5);
	    phone.setImageResource(pic);
	    tr.addView(phone);
	            
	    TextView text1 = new TextView(act);
	    text1.setTextSize(16f);
	    text1.setTextColor(Color.WHITE);
	    text1.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
	    text1.setText(mess == null? "" : mess);
	    text1.setPadding(10, 15, 0, 0);
	    tr.addView(text1);
	    
	    if(context != null){
		    ImageView help = new ImageView(act);
		    help.setImageResource(R.drawable.question);
		    help.setAdjustViewBounds(true);
		    help.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The help text is looked up on each click, not when the header is built.
					String s = new HelpT(act).getS(context);
					DialogFactory.showAlertDialog(act, s);
				}
			});
		    help.setPadding(0, 10, 10, 5);
		    tr.addView(help);
	    }
	             
	    table.addView(tr);
	    head.addView(table);
	         	    
	    head.addView(UIFactory.createHeaderLine(act));
		return head;
	}
	
	/**
	 * Rows get a green background while pressed and a transparent one otherwise (ColorDrawable(0)
	 * is fully transparent). StateListDrawable matches states in the order they were added, and
	 * the negated state_pressed entry matches any state that is not pressed.
	 */
	protected StateListDrawable createRowStateDrawable() {

		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable.addState( new int[] {android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#78c10c")) );
		stateListDrawable.addState( new int[] {-android.R.attr.state_pressed}, new ColorDrawable(0) );
		return stateListDrawable;		
	}
}
