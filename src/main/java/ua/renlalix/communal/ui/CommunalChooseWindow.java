/*
 * Utilities choice screen built from a list of templates. The "Pay" entry appears only when the
 * list is non-null and non-empty and runs CommOperation with code 6. "Create Template" (code 8)
 * and "Archive" are added unconditionally, and Archive starts CommunalArchListGetter with
 * FIRST_REQUEST and WEEK_EARLEIR. Each tap wraps its operation in a new AccessController, passes
 * this window, and calls doOperation.
 */
package ua.renlalix.communal.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import java.util.List;

import ua.renlalix.communal.R;
import ua.renlalix.communal.model.Template;
import ua.renlalix.communal.tasks.CommOperation;
import ua.renlalix.communal.tasks.CommunalArchListGetter;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class CommunalChooseWindow extends Window {
    /**
     * Only checked for null or emptiness to decide whether to show Pay; its items are not read
     * here.
     */
    private List<Template> tmpls;

    public CommunalChooseWindow(Activity activity,final Window parent, List<Template> tmpls) {
	super(activity, parent);
	this.tmpls = tmpls;
    }

    @Override
    protected View constructUI() {
	LinearLayout layout = new LinearLayout(act);
	layout.setOrientation(LinearLayout.VERTICAL);
	layout.setBackgroundColor(Color.parseColor("#343434"));

	layout.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Utilities"), R.drawable.home_white,
			new TransF(act).getS("comm_choose")));
	TableLayout tl = new TableLayout(act);
	tl.setColumnStretchable(1, true);
	tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
		ViewGroup.LayoutParams.FILL_PARENT));
	tl.setBackgroundColor(Color.parseColor("#343434"));

	// Example: a null or empty list leaves two entries, Create Template and Archive; one or more
	// templates put Pay at the top, for three.
	if (tmpls != null && !tmpls.isEmpty()) {
	    tl.addView(UIFactory.createMenuitem(act, R.drawable.cards_white, new TransF(act).getS("Pay"), false,
		    new OnClickListener() {

			@Override
			public void onClick(View view) {
			    // CommunalChooseWindow.this is needed because a plain this inside the listener
			    // would refer to the listener itself.
			    AccessController s = new AccessController(
				    new CommOperation(6, act, CommunalChooseWindow.this));
			    s.doOperation();
			}
		    }));
	    tl.addView(UIFactory.createImgLine(act));
	}

	tl.addView(UIFactory.createMenuitem(act, R.drawable.shablon_white, new TransF(act).getS("Create Template"), false,
		new OnClickListener() {

		    @Override
		    public void onClick(View view) {
			AccessController s = new AccessController(
				new CommOperation(8, act, CommunalChooseWindow.this));
			s.doOperation();
		    }
		}));
	tl.addView(UIFactory.createImgLine(act));

	tl.addView(UIFactory.createMenuitem(act, R.drawable.archive, new TransF(act).getS("Archive"), false, new OnClickListener() {
	    @Override
	    public void onClick(View view) {
		AccessController s = new AccessController(new CommunalArchListGetter(act, CommunalChooseWindow.this,
		        CommunalArchListWindow.FIRST_REQUEST, CommunalArchListWindow.WEEK_EARLEIR));
		s.doOperation();

	    }
	}));

	// A divider follows the last entry too, as in CommunalChooseMenu.
	tl.addView(UIFactory.createImgLine(act));
	layout.addView(tl);

	return layout;
    }
}
