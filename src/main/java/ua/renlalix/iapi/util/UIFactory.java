/*
 * Builds the Android views shared by the app's screens: clickable menu rows, a header bar with an
 * optional help icon, one-pixel divider lines and card-selection spinners. Colours are looked up
 * at call time by resource name in the host activity's package, and a built-in default is kept
 * when the lookup returns 0, so a host app can restyle these views through its own color
 * resources. createPluginMenuItem passes a plugin's menu item to createMenuitem, which uses
 * createRowStateDrawable for its pressed highlight, and createSimpleHeader finishes with
 * createHeaderLine. The shorter spinner overloads delegate to the ten-argument form, passing null
 * for the type filter and currency.
 */
package ua.renlalix.iapi.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import ua.renlalix.iapi.ActivityIAPI;
import ua.renlalix.iapi.Plugin;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.R;
import ua.renlalix.iapi.RegularManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Gradient;
import ua.renlalix.iapi.ui.PluginMenuItem;
import ua.renlalix.iapi.ui.SubMenuWindow;

public class UIFactory {

	public static TableRow createPluginMenuItem( final Activity act, final Plugin plugin) {
		// Runs each time a row is built, not when it is tapped.
		RegularManager.getInstance().clearData();
		final PluginMenuItem menuItem = plugin.getMenuItem();
		boolean disable =  menuItem.isDisabled(); 
        return createMenuitem(act, menuItem.getIcon(), menuItem.getCaption(act), disable, new View.OnClickListener()
        {
            // The plugin is made current and its locale loaded before menuItem.onClick, so the
            // item's handler runs with this plugin active. The submenu's parent window is read
            // after that handler, so whatever window the handler leaves current becomes the
            // parent.
            public void onClick(View arg0) {
            	((ActivityIAPI)act).registerEvent("menu", menuItem.getCaption(act), "", 0);
				PluginManager pm = PluginManager.getInstance(); 
				pm.setCurrPlugin(plugin);
				pm.initPluginLocale(plugin);
				List<Plugin> childs = pm.getChilds(plugin);
				menuItem.onClick(act, PluginManager.getInstance().getCurrWindow());
				// A submenu opens only for plugins that have children; leaf plugins rely on
				// menuItem.onClick alone.
				if (!childs.isEmpty()) {
					SubMenuWindow window = new SubMenuWindow(act, pm.getCurrWindow(), menuItem, childs, plugin);
					window.show();
				}
            }
        });
	}

	/**
	 * A disabled row gets neither the click listener nor the pressed background, so taps on it do
	 * nothing. Its icon is drawn at alpha 127 of 255, roughly half opacity, its text is greyed,
	 * and the trailing arrow is left out. The row holds the icon in a centred wrapper, then the
	 * label, then the arrow if present.
	 */
	public static TableRow createMenuitem(final Activity act, int image, String label, boolean disable, View.OnClickListener click) {
		final TableRow tr = new TableRow(act);
		if(!disable){
			tr.setBackgroundDrawable( UIFactory.createRowStateDrawable(act));
			tr.setOnClickListener(click);
		}
		tr.setLayoutParams(new android.view.ViewGroup.LayoutParams(
		android.view.ViewGroup.LayoutParams.FILL_PARENT, 	
		android.view.ViewGroup.LayoutParams.FILL_PARENT));
		tr.setPadding(0, 5, 0, 5);
		LinearLayout ll = new LinearLayout(act);
		ll.setPadding(5, 5, 0, 5);
		ll.setGravity(Gravity.CENTER);
		ImageView img = new ImageView(act);
		img.setImageResource(image);
		if(disable) img.setAlpha(127);
		ll.addView(img, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		tr.addView(ll, android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);					
		TextView text = new TextView(act);
		text.setGravity(Gravity.CENTER_VERTICAL);
		if(disable){
			int colorId = Color.parseColor("#AdAdAd");
    		// getIdentifier returns 0 when the activity's package has no color resource of this
    		// name, and the parsed default is then kept.
    		int resId = act.getResources().getIdentifier("p24_disable_text_color", "color",act.getPackageName());
    		if(resId != 0) colorId = act.getResources().getColor(resId);
    		text.setTextColor(colorId);
		}
		text.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		text.setText(label);
		text.setGravity(Gravity.CENTER_VERTICAL);
		text.setPadding(10, 5, 0, 5);
		tr.addView(text);
		if(!disable){
			ImageView imgGo = new ImageView(act);
			imgGo.setImageResource(R.drawable.arrow);
			imgGo.setPadding(0, 10, 10, 0);
			tr.addView(imgGo);
		}
		return tr;
	}
	
	/**
	 * StateListDrawable uses the first entry whose states match, so the pressed entry is added
	 * before the not-pressed one. The negated attribute matches when the row is not pressed.
	 */
	public static StateListDrawable createRowStateDrawable(Activity act) {
		StateListDrawable stateListDrawable = new StateListDrawable(); 
		int colorId = Color.parseColor("#78c10c");
		int resId = act.getResources().getIdentifier("p24_menu_pressed_color", "color",act.getPackageName());
		if(resId != 0) colorId = act.getResources().getColor(resId);
		android.graphics.drawable.Drawable pressed = new android.graphics.drawable.ColorDrawable(colorId);
		// An all-zero ARGB value is fully transparent, so an idle row shows whatever lies behind
		// it.
		android.graphics.drawable.Drawable def = new android.graphics.drawable.ColorDrawable(0x00000000);
		stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, pressed); 
		stateListDrawable.addState(new int[] {- android.R.attr.state_pressed}, def);
		return stateListDrawable;
	}
	
	/**
	 * The result is a vertical layout: a one-row table holding the icon, the message and an
	 * optional help icon, followed by a divider line. A null message is shown as empty text. The
	 * help icon is added only when context is non-null, and tapping it passes that string to
	 * DialogFactory.createAlertDialog. Tapping the leading icon shows the main window.
	 */
	public static View createSimpleHeader(final Activity act, String mess, int pic, final String context) {
		LinearLayout head = new LinearLayout(act);
		head.setOrientation(LinearLayout.VERTICAL);
		TableLayout table = new TableLayout(act);
		// Column 1 holds the message, so stretching it takes up spare width and pushes the help
		// icon to the right edge.
		table.setColumnStretchable(1, true);
		table.setLayoutParams(new android.view.ViewGroup.LayoutParams(
		android.view.ViewGroup.LayoutParams.FILL_PARENT, 
		android.view.ViewGroup.LayoutParams.FILL_PARENT));
		int startColorId = Color.parseColor("#000000");
		// The start and end colours of the header gradient each fall back to their own default
		// when their named resource is missing.
		int resId = act.getResources().getIdentifier("p24_header_start_color", "color",act.getPackageName());
		if(resId != 0) startColorId = act.getResources().getColor(resId);
		int endColorId = Color.parseColor("#343434");
		resId = act.getResources().getIdentifier("p24_header_end_color", "color",act.getPackageName());
		if(resId != 0) endColorId = act.getResources().getColor(resId);
		
		table.setBackgroundDrawable(new Gradient(new int[] {startColorId, endColorId }, 0).SetTransparency(10));
		TableRow tr = new TableRow(act);
		ImageView phone = new ImageView(act); 
        phone.setPadding(10, 10, 0, 5);
        phone.setImageResource(pic);
        phone.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) { PluginManager.getInstance().getMainWindow().show(); }
        });
		tr.addView(phone);
		TextView text1 = new TextView(act); 
    	text1.setText(mess==null?"":mess);
    	text1.setPadding(10, 15, 0, 0);
    	text1.setTypeface(null, Typeface.BOLD);
		tr.addView(text1);
		if (context != null ) {
			ImageView help = new ImageView(act);
			help.setImageResource(R.drawable.question);
			help.setAdjustViewBounds(true);
			help.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					DialogFactory.createAlertDialog(act, context);		
				}
			});
			help.setPadding(0, 10, 10, 5);
			tr.addView(help);
		}
		table.addView(tr);
		head.addView(table);
		head.addView(createHeaderLine(act));
		return head;
	}
	
     /**
      * Draws a full-width line one pixel tall, grey unless the host defines the named colour.
      */
     public static View createImgLine(Activity act) {
    		View line = new View(act);
    		int colorId = android.graphics.Color.GRAY;
    		int resId = act.getResources().getIdentifier("p24_line_color", "color",act.getPackageName());
    		if(resId != 0) colorId = act.getResources().getColor(resId);
    		line.setBackgroundColor(colorId);
    		line.setLayoutParams(new android.view.ViewGroup.LayoutParams(
    				android.view.ViewGroup.LayoutParams.FILL_PARENT, 1));
    		return line;
    }
    
    /**
     * Same as createImgLine but with its own resource name and default colour, and used under
     * headers.
     */
    public static View createHeaderLine(Activity act) {
   		View line = new View(act);
   		int colorId = Color.parseColor("#78c10c");
   		int resId = act.getResources().getIdentifier("p24_header_line_color", "color",act.getPackageName());
   		if(resId != 0) colorId = act.getResources().getColor(resId);
   		line.setBackgroundColor(colorId);
   		line.setLayoutParams(new android.view.ViewGroup.LayoutParams(
   				android.view.ViewGroup.LayoutParams.FILL_PARENT, 1));
   		return line;
    }
    
	public static Spinner getCardSpinner(Activity act, String prompt, Integer id, boolean isDebet, boolean isActive, boolean showLiqpay, boolean checkShowStmns, boolean checkShowPays) {
		return getCardSpinner(act, prompt, id, isDebet, isActive, showLiqpay, checkShowStmns, checkShowPays, null, null);
	}
	 
	public static Spinner getCardSpinner(Activity act, String prompt, Integer id, boolean isDebet, boolean isActive, boolean showLiqpay, boolean checkShowStmns, boolean checkShowPays, String[] types) {
		return getCardSpinner(act, prompt, id, isDebet, isActive, showLiqpay, checkShowStmns, checkShowPays, types, null);
	}
		
	/**
	 * UserData filters card names by the flags, types and currency given. When a currency is given
	 * and nothing matches, the spinner shows one translated placeholder entry instead of an empty
	 * list. With a null currency an empty result stays empty.
	 */
	public static Spinner getCardSpinner(Activity act, String prompt, Integer id, boolean isDebet, boolean isActive, boolean showLiqpay, boolean checkShowStmns, boolean checkShowPays, String[] types, String ccy) {
		Spinner list = new Spinner(act);
		String[] cds = UserData.getCardNames(isDebet, isActive, showLiqpay, checkShowStmns, checkShowPays, types, ccy);
		if (cds.length == 0 && ccy != null) {
			cds = new String[]{new TransF(act).getS("No card in this currency")};
		}
		ArrayAdapter<String> aa = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, cds);
		aa.setDropDownViewResource(R.layout.cards_spinner_dropdown_item);
		list.setAdapter(aa);
		// The view id is set only when one is passed; otherwise the spinner keeps its default id.
		if(id != null) list.setId(id);
		list.setPrompt(prompt + ":");
		return list;
	}
	
	/**
	 * The caller supplies the entries directly. No id is set here, unlike the card-filtering
	 * overload.
	 */
	public static Spinner getCardSpinner(Activity act, String prompt, String... cds) {
		Spinner list = new Spinner(act);
		ArrayAdapter<String> aa = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, cds);
		aa.setDropDownViewResource(R.layout.cards_spinner_dropdown_item);
		list.setAdapter(aa);
		list.setPrompt(prompt + ":");
		return list;
	}
	
	public static Spinner getAttachedCardSpinner(Activity act, String prompt, boolean showAddNewCard) {
		Spinner list = new Spinner(act);
		String[] cds = UserData.getAttachedCardNames();
		ArrayAdapter<String> aa;
		// The "Attach a new card" entry goes last, at index cds.length. For example, with two
		// attached cards the cards sit at positions 0 and 1 and the attach entry at 2, so a
		// selected position equal to the card count means the attach entry.
		if (showAddNewCard) {
			String[] res = new String[cds.length + 1];
			for (int i = 0; i < cds.length; i++) {
				res[i] = cds[i];
			}
			res[cds.length] = new TransF(act).getS("Attach a new card");
			aa = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, res);
		} else {
			aa = new ArrayAdapter<String>(act, android.R.layout.simple_spinner_item, cds);
		}
		aa.setDropDownViewResource(R.layout.cards_spinner_dropdown_item);
		list.setAdapter(aa);
		list.setPrompt(prompt + ":");
		return list;
	}

}
