/*
 * Builds an editable form from a grouped property model and reads it back. getPropsView lays out
 * one labelled table per PropertyGroup and asks createValueView for a widget matching each
 * property's xsi type; that widget is stored on the property with setView. validateProps and
 * getPropValues later fetch those stored views and cast them by the same xsi type, so they must
 * run only after getPropsView has built the form for the same Properties instance. getPropValues
 * returns a flat name-to-string map, and several property kinds expand into more than one key.
 */
package ua.renlalix.communal.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.renlalix.communal.model.CountersProperty;
import ua.renlalix.communal.model.IListProperty;
import ua.renlalix.communal.model.LogicalProperty;
import ua.renlalix.communal.model.PeriodProperty;
import ua.renlalix.communal.model.PlainTextProperty;
import ua.renlalix.communal.model.Properties;
import ua.renlalix.communal.model.Property;
import ua.renlalix.communal.model.PropertyGroup;
import ua.renlalix.communal.model.PropertyXSIType;
import ua.renlalix.communal.model.TextProperty;
import ua.renlalix.communal.model.TextPropertyType;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;

abstract class CommunalReqWindowBased extends Window {
	
	public CommunalReqWindowBased(Activity act, Window parent) {
		super(act, parent);
	}

	/**
	 * Returns a vertical layout holding, for each group, a caption, a divider line and a
	 * two-column table of label and value widgets; it also stores each value widget on its
	 * property as a side effect of createValueView.
	 */
	protected View getPropsView(Properties properties) {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		for (PropertyGroup group : properties.getGroups()) {
			TextView lbl = new TextView(act);
			lbl.setText(group.getLabel()+":");

			lbl.setTextColor(Color.WHITE);
			lbl.setPadding(5, 5, 0, 5);
			lbl.setTextSize(16);
			lbl.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			rez.addView(lbl);
			rez.addView(UIFactory.createImgLine(act));
			TableLayout tbl = new TableLayout(act);
			tbl.setPadding(0, 10, 0, 10);
			// Column 1 holds the value widgets, so it stretches to fill the row and shrinks when
			// labels are long.
			tbl.setColumnStretchable(1, true);
			tbl.setColumnShrinkable(1, true);
			for (Property property : group.getProperties()) {
				
				// Read-only properties with a null or empty value get no row at all, which also
				// means createValueView never builds a view for them.
				if (property.isReadOnly() && (property.getValue()==null || property.getValue().length()==0))
					continue;
				
				TextView txtProp = new TextView(act);
				txtProp.setPadding(5, 0, 0, 0);
				txtProp.setText(property.getLabel()+":");
				// Counters render as a multi-row block, so their label sticks to the top rather
				// than centring against the whole block.
				if (property.getXsiType()==PropertyXSIType.CountersProperty)
					txtProp.setGravity(Gravity.TOP);
				else
					txtProp.setGravity(Gravity.CENTER_VERTICAL);
				txtProp.setTextColor(Color.WHITE);
				txtProp.setWidth(getLabelWidth(property.getLabel()));
				txtProp.setTextSize(16);
				txtProp.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

				View vl = createValueView(property);
				vl.setPadding(5, 0, 0, 5);
				
				// A list property's label and spinner are added to the table directly, one below
				// the other, so the spinner gets the full table width instead of sharing a row
				// with the label.
				if (property.getXsiType()!=PropertyXSIType.ListProperty) {
					TableRow tr = new TableRow(act);
					tr.addView(txtProp, LayoutParams.MATCH_PARENT,
							LayoutParams.MATCH_PARENT);
					tr.addView(vl, LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
					tbl.addView(tr);
				}
				else {
					tbl.addView(txtProp);
					tbl.addView(vl, LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
				}
			}
			rez.addView(tbl, LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
		}
		
		return rez;
	}

	/**
	 * Picks a fixed label width from the label's length: up to 7 characters gives 80, 8 to 14
	 * gives 110, and 15 or more gives 130; for example "Account" (7) gets 80 and "Personal
	 * account" (16) gets 130.
	 */
	private int getLabelWidth(String label) {
		return label.length() <= 7 ? 80 : ((label.length()>7 && label.length()<15) ? 110 : 130);
	}

	/**
	 * Creates the input widget for one property according to its xsi type and registers it on the
	 * property via setView; for a type with no case here the result stays null.
	 */
	private View createValueView(Property property) {
		View view = null;
		PropertyXSIType type = property.getXsiType();
		switch (type) {
		case TextProperty:
			TextProperty textProperty = (TextProperty) property;
			if (textProperty.isReadOnly()) {
				TextView lbl = new TextView(act);
				lbl.setText(textProperty.getValue());
				lbl.setTextColor(Color.WHITE);
				lbl.setTextSize(16);
				lbl.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
				textProperty.setView(lbl);
				view = lbl;
			} else {
				EditText eprop = new EditText(act);
				eprop.setSingleLine(true);
				eprop.setWidth(LayoutParams.MATCH_PARENT);
				List<InputFilter> filters = new ArrayList<InputFilter>();
				// A max size of -1 means no length limit, so no LengthFilter is added.
				if (textProperty.getMaxSize()!=-1) 
					filters.add(new LengthFilter(textProperty.getMaxSize()));
				if (textProperty.getType() == TextPropertyType.MONEY 
						|| textProperty.getType() == TextPropertyType.NUMERIC) {
					eprop.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				}
				if (textProperty.getType() == TextPropertyType.MONEY){
					// Drops every '-' from typed or pasted text, so a MONEY field cannot hold a
					// negative amount; returning null keeps the input unchanged when it has no
					// minus.
					filters.add(new InputFilter() { 
						@Override // исключаем минусы
						public CharSequence filter(CharSequence text, int start, int end, Spanned dest, int dstart, int dend) {
							String sub = text.subSequence(start, end).toString();
							return sub.indexOf('-') < 0 ? null : sub.replace("-", "");
						}
					});
				}
				if (textProperty.getType() == TextPropertyType.INTEGER) {
					eprop.setInputType(InputType.TYPE_CLASS_NUMBER);
				}
				if (textProperty.getValue()!=null) {
					// A negative MONEY value is shown as an empty field; if the value cannot be
					// parsed as a double, the exception is printed and the field also stays empty.
					if (textProperty.getType() == TextPropertyType.MONEY) {
						try {
							if (Double.valueOf(textProperty.getValue())<0) 
								eprop.setText("");
							else
								eprop.setText(textProperty.getValue());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					else
						eprop.setText(textProperty.getValue());
				}
				if (textProperty.getType() == TextPropertyType.DATE) {
    				filters.add(new LengthFilter(10));
    				eprop.setHint("дд.мм.гггг");
				}
				if (textProperty.getType() == TextPropertyType.PERIOD) {
					filters.add(new LengthFilter(6));
					eprop.setHint("ММГГГГ");
				}
				
				// All filters collected above are applied in a single call, because setFilters
				// replaces any earlier list rather than adding to it.
				eprop.setFilters(filters.toArray(new InputFilter[]{}));
				// The EditText itself is registered even when it is wrapped in a layout below, so
				// getPropValues and validateProps can still cast getView() to EditText.
				textProperty.setView(eprop);

				// When a NUMERIC or INTEGER field's value is exactly "+380", that text is also
				// shown as a fixed label in front of the input, and the whole pair becomes the
				// returned view.
				if (textProperty.getValue()!=null && textProperty.getValue().equals("+380") &&
						(textProperty.getType() == TextPropertyType.NUMERIC || 
						textProperty.getType() == TextPropertyType.INTEGER)) {
					
					LinearLayout layout = new LinearLayout(act);
					layout.setOrientation(LinearLayout.HORIZONTAL);
					
					TextView lbl = new TextView(act);
					lbl.setText(textProperty.getValue());
					lbl.setTextColor(Color.WHITE);
					lbl.setPadding(5, 5, 0, 5);
					lbl.setTextSize(16);
					lbl.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
					
					layout.addView(lbl);
					layout.addView(eprop);
					view = layout;
				}
				else {
					view = eprop;
				}
			}
			break;
		case ListProperty:
		case ReferenceListProperty:
			IListProperty p = (IListProperty) property;
			Spinner spinner = new Spinner(act);
			List<Map<String, String>> list = p.getList();
			SimpleAdapter sa = new SimpleAdapter(act, list,
					android.R.layout.simple_spinner_item,
					new String[] { "value" },
					new int[] { android.R.id.text1 });
			sa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(sa);
			// Falls back to the first list entry when no id is selected or no entry's "id" matches
			// the selected id.
			int selection = 0;
			if (p.getSelectedId() != null) {
				for (int i = 0; i < list.size(); i++) {
					Map<String, String> map = list.get(i);
					if (p.getSelectedId().equals(map.get("id"))) {
						selection = i;
						break;
					}
				}
			}
			spinner.setSelection(selection);
			p.setView(spinner);
			view = spinner;
			break;
		case LogicalProperty:
			LogicalProperty logicalProperty = (LogicalProperty) property;
			CheckBox checkBox = new CheckBox(act);
			checkBox.setChecked(logicalProperty.isChecked());
			logicalProperty.setView(checkBox);
			view = checkBox;
			break;
		case PeriodProperty:
			PeriodProperty periodProperty = (PeriodProperty) property;
			LinearLayout lb = new LinearLayout(act);
			lb.setOrientation(LinearLayout.HORIZONTAL);
			lb.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT));
			Spinner spMonth = new Spinner(act);
			// Builds the month labels "01" to "12"; position i-1 holds month i, which is why the
			// begin month is selected with an offset of 1.
			List<String> monthes = new ArrayList<String>();
			for (int i = 1; i < 13; i++) {
				String month = String.valueOf(i);
				if (month.length() == 1)
					month = "0" + month;
				monthes.add(month);
			}
			ArrayAdapter<String> aam = new ArrayAdapter<String>(act,
					android.R.layout.simple_spinner_item,
							android.R.id.text1, monthes);
			aam.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spMonth.setAdapter(aam);
			spMonth.setPrompt("Месяц");
			spMonth.setSelection(periodProperty.getBeginMonth() - 1);
			lb.addView(spMonth);

			Spinner spYear = new Spinner(act);
			List<String> years = new ArrayList<String>();
			Calendar cal = Calendar.getInstance();
			// The year spinner offers last year, this year and next year, taken from the device
			// clock, and always starts on this year (index 1) whatever the property holds.
			years.add("" + (cal.get(Calendar.YEAR) - 1));
			years.add("" + (cal.get(Calendar.YEAR)));
			years.add("" + (cal.get(Calendar.YEAR) + 1));
			ArrayAdapter<String> aa = new ArrayAdapter<String>(act,
					android.R.layout.simple_spinner_item,
					android.R.id.text1, years);
			aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spYear.setAdapter(aa);
			spYear.setPrompt("Год");

			// current year
			spYear.setSelection(1);

			lb.addView(spYear);
			periodProperty.setView(lb);
			view = lb;
			break;
		case PlainTextProperty:
			PlainTextProperty plainTextProperty = (PlainTextProperty) property;
			EditText eprop = new EditText(act);
			eprop.setSingleLine(false);
			eprop.setWidth(LayoutParams.MATCH_PARENT);
			// Plain text is multi-line, with its length capped by the property's max size and its
			// visible height set by the preferred rows.
			eprop.setFilters(new InputFilter[] { new LengthFilter(
					plainTextProperty.getMaxSize()) });
			eprop.setLines(plainTextProperty.getPrefferedRows());
			if (plainTextProperty.getValue() != null)
				eprop.setText(plainTextProperty.getValue());
			plainTextProperty.setView(eprop);
			view = eprop;
			break;
		case CountersProperty:
			final CountersProperty countersProperty = (CountersProperty) property;
			LinearLayout ll = new LinearLayout(act);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT));
			final TableLayout tblCounters = new TableLayout(act);
			tblCounters.setStretchAllColumns(true);
			tblCounters.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT));
			// With no saved counters, one empty pair of fields is shown so the user always has a
			// row to fill in.
			if (!countersProperty.getCounters().isEmpty()) {
				for (String[] counter : countersProperty.getCounters())
					addCounter(tblCounters, counter[0], counter[1]);
			} else {
				addCounter(tblCounters, "", "");
			}
			ll.addView(tblCounters);

			SpannableString span = new SpannableString("добавить счетчик");
			span.setSpan(new UnderlineSpan(), 0, span.length(), 0);
			TextView tAdd = new TextView(act);
			// The link movement method and the underline make the text act like a link; the colour
			// list shows red while pressed and green otherwise.
			tAdd.setMovementMethod(new LinkMovementMethod());
			ColorStateList colorStateList = new ColorStateList(new int[][] {{android.R.attr.state_pressed},
				{-android.R.attr.state_pressed}}, new int[]{Color.RED, Color.parseColor("#78c10c")});
			tAdd.setTextColor(colorStateList);
			tAdd.setText(span);
			tAdd.setTypeface(Typeface.create("Arial", Typeface.NORMAL));
			tAdd.setTextSize(16);
			tAdd.setGravity(Gravity.CENTER_HORIZONTAL);
			// Each tap appends another empty pair of counter fields to the same table.
			tAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					addCounter(tblCounters, "", "");
				}
			});
			ll.addView(tAdd);
			
			countersProperty.setView(ll);
			view = ll;
			break;
		}
		return view;
	}
	
	/**
	 * Appends one table row with two numeric fields, c1 in the first and c2 in the second, and
	 * points the first field's focus-down move at the second.
	 */
	private void addCounter(TableLayout tbl, String c1, String c2) {
		final TableRow tr = new TableRow(act);
		tr.setOrientation(TableRow.HORIZONTAL);
		// second field of each row gets an id from 700 up so the first one can move focus to it
		int e2Id = tbl.getChildCount() + 700;
		EditText e1 = new EditText(act);
		e1.setSingleLine(true);
		e1.setText(c1);
		e1.setWidth(LayoutParams.MATCH_PARENT);
		e1.setInputType(InputType.TYPE_CLASS_NUMBER);
		tr.addView(e1);
		EditText e2 = new EditText(act);
		e2.setSingleLine(true);
		e2.setText(c2);
		e2.setId(e2Id);
		e2.setWidth(LayoutParams.MATCH_PARENT);
		e2.setInputType(InputType.TYPE_CLASS_NUMBER);
		e1.setNextFocusDownId(e2Id);
		tr.addView(e2);
		tbl.addView(tr);
	}

	/**
	 * Checks only required properties whose view is an EditText, quoting their text in place
	 * first; it stops at the first field that fails and returns false, and returns true when every
	 * such field passes or none exist.
	 */
	protected boolean validateProps(Properties properties) {
		boolean validate = true;
		for (PropertyGroup group : properties.getGroups()) {
			for (Property property : group.getProperties()) {
				if (property.isRequired() && property.getView() instanceof EditText) {
					EditText etext =((EditText) property.getView());
					etext.setText(Validator.quote(etext.getText().toString()));
					validate = Validator.validateEditField(act, new TransF(act).getS("Fill out all the details of the payer"), etext);
				}
				if (!validate)
					break;
			}
			if (!validate)
				return validate;
		}
		return validate;
	}

	/**
	 * Collects each editable property's current input as strings keyed by property name; read-only
	 * properties are skipped because their view is a plain TextView, or was never built.
	 */
	protected HashMap<String,String> getPropValues(Properties properties) {
		HashMap<String,String> values = new HashMap<String,String>();
		for (PropertyGroup group : properties.getGroups()) {
			for (Property property : group.getProperties()) {

				if (property.isReadOnly())
					continue;

				PropertyXSIType type = property.getXsiType();
				switch (type) {
				case TextProperty:
				case PlainTextProperty:
					EditText editText = (EditText) property.getView();
					values.put(property.getName(), Validator.quote(editText.getText().toString()));
					break;
				case ListProperty:
				case ReferenceListProperty:
					// The spinner's items are the maps from the property's list, so the stored
					// value is the selected entry's "id", not its shown "value".
					Spinner spinner = (Spinner) property.getView();
					@SuppressWarnings("unchecked")
					Map<String, String> map = (Map<String, String>) spinner
							.getSelectedItem();
					values.put(property.getName(), map.get("id"));
					break;
				case LogicalProperty:
					CheckBox checkBox = (CheckBox) property.getView();
					values.put(property.getName(), checkBox.isChecked() + "");
					break;
				case PeriodProperty:
					// Relies on createValueView adding the month spinner first and the year
					// spinner second; the period is the year text followed by the two-digit month,
					// and the same value is stored under both the _begin and _end keys.
					LinearLayout ll = (LinearLayout) property.getView();
					Spinner spMonth = (Spinner) ll.getChildAt(0);
					Spinner spYear = (Spinner) ll.getChildAt(1);
					String period = spYear.getSelectedItem().toString()
							+ spMonth.getSelectedItem();
					values.put(property.getName() + "_begin", period);
					values.put(property.getName() + "_end", period);
					break;
				case CountersProperty:
					LinearLayout llCounters = (LinearLayout) property.getView();
					HashMap<String,String> counters = new HashMap<String,String>();
					TableLayout tbl = (TableLayout) llCounters.getChildAt(0);
					// k counts only rows where both fields are filled, so numbering has no gaps:
					// if rows 1 and 3 are filled and row 2 is not, they are sent as _1_ and _2_.
					for (int i = 0, k = 1; i < tbl.getChildCount(); i++) {
						TableRow row = (TableRow) tbl.getChildAt(i);
						EditText e1 = (EditText) row.getChildAt(0);
						EditText e2 = (EditText) row.getChildAt(1);
						if (e1.getText().length() > 0 &&
								e2.getText().length() > 0) {
							counters.put(property.getName() + "_"+
									k + "_prev", e1.getText().toString());
							counters.put(property.getName() + "_"+
									(k++) + "_curr", e2.getText().toString());
						}
					}
					if (!counters.isEmpty()) {
						values.putAll(counters);
					}
					else {
						// When no row has both fields filled, a single "EMPTY_" key with an empty
						// value is sent in place of any counter keys.
						values.put("EMPTY_" + property.getName(), "");
					}
					
					break;
				}
			}
		}
		return values;
	}

}
