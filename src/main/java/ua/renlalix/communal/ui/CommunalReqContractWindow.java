/*
 * Shows one fixed property set, passed in, below template name and description fields, and saves
 * them as a template. constructUI builds the fields and adds the view returned by the inherited
 * getPropsView for that set. Save calls createTemplate, which requires a non-empty name and a
 * passing validateProps before it builds a Template from the name, the description, the values
 * from getPropValues and the set's name. It then passes the Template to a CommOperation wrapped in
 * an AccessController, as the bill window does.
 */
package ua.renlalix.communal.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ua.renlalix.communal.R;
import ua.renlalix.communal.model.Properties;
import ua.renlalix.communal.model.Template;
import ua.renlalix.communal.tasks.CommOperation;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.HideKeyboard;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

public class CommunalReqContractWindow extends CommunalReqWindowBased {
	/**
	 * The only set on this screen; constructUI renders it, and createTemplate validates it and
	 * calls getName on it, so it must be set.
	 */
	private Properties properties;
	private TextView tName;
	private EditText etName;
	private TextView tDesc;
	/**
	 * Declared as TextView, yet constructUI stores an EditText here; createTemplate only calls
	 * getText, which TextView provides.
	 */
	private TextView etDesc;

	public CommunalReqContractWindow(Activity act, Window parent,
			Properties properties) {
		super(act, parent);
		this.properties = properties;
	}

	@Override
	protected View constructUI() {
		ScrollView sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));

		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act)
				.getS("Create Template"), R.drawable.home_white,
                new TransF(act).getS("comm_props")));

		tName = new TextView(act);
		tName.setText(new TransF(act).getS("Template name") + ": ");
		tName.setTextColor(Color.WHITE);
		tName.setPadding(5, 5, 0, 5);
		tName.setTextSize(16);
		tName.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(tName);
		etName = new EditText(act);
		etName.setSingleLine(true);
		rez.addView(etName);

		tDesc = new TextView(act);
		tDesc.setText(new TransF(act).getS("Description") + ": ");
		tDesc.setTextColor(Color.WHITE);
		tDesc.setPadding(5, 5, 0, 5);
		tDesc.setTextSize(16);
		tDesc.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
		rez.addView(tDesc);
		etDesc = new EditText(act);
		etDesc.setSingleLine(true);
		etDesc.setPadding(0, 0, 0, 5);
		rez.addView(etDesc);

		// The set's fields come after the name and description here; in the bill window they come
		// before them.
		rez.addView(this.getPropsView(properties));
		rez.addView(UIFactory.createImgLine(act));

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams buttonsLP = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		buttons.setLayoutParams(buttonsLP);
		Button save = new Button(act);
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				createTemplate();
			}
		});
		save.setText(new TransF(act).getS("Save"));
		
		
		
		buttons.addView(save);
		rez.addView(buttons);
				
		rez.addView(UIFactory.createImgLine(act));		
		sw.addView(rez);
		return sw;
	}

	/**
	 * Only the name field is checked for emptiness; an empty description is passed through as an
	 * empty string.
	 */
	private void createTemplate() {
		HideKeyboard.hideSoftKeyboard(act, etName);
		if (Validator.validateEmptyField(act, new Object[]{tName,etName})){
			// Nothing is saved unless the inherited validateProps accepts the current field values
			// of this set.
			if (validateProps(properties)) {
				Template template = new Template();
				template.setName(etName.getText().toString());
				template.setProperties(getPropValues(properties));
				template.setPropertiesName(properties.getName());
				template.setDescription(etDesc.getText().toString());
				// Same operation code, 12, as the bill window, so both screens submit templates
				// the same way.
				new AccessController(new CommOperation(12, act, this, template)).doOperation();
			}
		}
	}
}
