/*
 * Shows the available deposit types as tappable rows, each followed by a separator line. The
 * constructor appends an extra type with code "DPLK" to the list it receives. A tap routes that
 * type to DeposilkaWindow and every other type to DepositSubTypesWindow for currency selection.
 */
package ua.renlalix.dep.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import ua.renlalix.dep.R;
import ua.renlalix.dep.model.DepositType;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;

public class DepositTypesWindow extends Window {

	private List<DepositType> dtypes;
	
	public DepositTypesWindow(Activity act, Window parent,
			List<DepositType> dtypes) {
		super(act, parent);
		this.dtypes = dtypes;
		// The extra entry is added to the caller's own list, not a copy. Each window built on the
		// same list therefore appends one more "DPLK" item.
		DepositType deposilka = new DepositType();
		deposilka.setCode("DPLK");
		deposilka.setName(new TransF(act).getS("Deposilka"));
		dtypes.add(deposilka);
	}

	@Override
	protected View constructUI() {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		
		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Select deposit type"),
				R.drawable.cards_white, new TransF(act).getS("select_deposit_type")));
		
		
		ScrollView sw = new ScrollView(act);

		TableLayout tw = new TableLayout(act);
		tw.setColumnShrinkable(0, true);
		tw.setColumnStretchable(1, true);
		tw.setPadding(10, 5, 10, 5);
		
		// Rows appear in list order, so the appended "DPLK" entry comes last.
		for (DepositType depositType : dtypes) {
			tw.addView(createDepTypeRow(depositType));
			tw.addView(UIFactory.createImgLine(act));
		}
		
		sw.addView(tw);
		rez.addView(sw);
		
		return rez;
	}

	private TableRow createDepTypeRow(final DepositType type) {
		TableRow tr = new TableRow(act);
		tr.setGravity(Gravity.CENTER_VERTICAL);
		tr.setPadding(0, 5, 0, 5);
		// The listener is on the whole row, so a tap on either the name or the arrow opens the
		// next window.
		tr.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// equals is called on getCode(), so every type in the list needs a non-null code.
				if (type.getCode().equals("DPLK")) {
					DeposilkaWindow window = new DeposilkaWindow(act, DepositTypesWindow.this, type);		
					window.show();
				} 
				else {
					DepositSubTypesWindow window = new DepositSubTypesWindow(act, DepositTypesWindow.this, type);		
					window.show();
				}
			}
		});

		TextView tName = new TextView(act);
		tName.setPadding(5, 10, 10, 10);
		tName.setGravity(Gravity.LEFT);
		tName.setText(type.getName());
		tName.setTextColor(Color.WHITE);
		tName.setTextSize(16);
		tName.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		tr.addView(tName);
		
		ImageView go = new ImageView(act);
		go.setImageResource(R.drawable.arrow);
		go.setPadding(10, 10, 5, 0);
		tr.addView(go);
		
		return tr;
	}
}
