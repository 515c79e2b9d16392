/*
 * Builds the offline screen as a scrolling vertical column that holds the header and the extended
 * menu table from LoginWindowBased.
 */
package ua.renlalix.ap24old.UI;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.model.CurrencyRate;
import ua.renlalix.iapi.ui.Window;

public class OfflineWindow extends LoginWindowBased
{

	public OfflineWindow(Activity act, Window parent)
	{
		super(act, parent);
		
	}

	@Override
	protected View constructUI() 
	{
		// Replaces the shared rate list with a new empty one on every build, so any rates held
		// before are dropped.
		UserData.currates = new ArrayList<CurrencyRate>();
		ScrollView sv = new ScrollView(act);	
		LinearLayout ll = new LinearLayout(act);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.addView(getHeader(act));
		ll.addView(getExtMenuTable());
		sv.addView(ll);
		return sv;
	}
	
}
