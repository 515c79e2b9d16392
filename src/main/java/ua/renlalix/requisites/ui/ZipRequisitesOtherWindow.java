/*
 * Builds a scrolling window where the user picks a payment template from a spinner and fills in
 * recipient requisites, then sends them as a "zip_requisit" request. Choosing a spinner item
 * rebuilds the form inside layout_2 through getCreateView and stores the matching template and
 * currency on the shared Requisites object. Each form builder reassigns the EditText fields, which
 * zipRequisites later reads. The button on each form calls zipRequisites. It validates the name
 * and account, copies every field into data, and hands the request to GetRequisitesOperations
 * through an AccessController. constructUI creates layout_2, so it must run before getCreateView.
 */
package ua.renlalix.requisites.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.DialogFactory;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.requisites.R;
import ua.renlalix.requisites.model.Requisites;
import ua.renlalix.requisites.opers.GetRequisitesOperations;
import ua.renlalix.requisites.request.RequisitesAR;

public class ZipRequisitesOtherWindow extends Window {

	private String[] currencyItems = { "UAH", "RUS", "EUR", "USD" };
	/**
	 * One Requisites instance kept for the window's life. The spinner listener writes template and
	 * currency into it, zipRequisites writes the rest, and the same object is reused for every
	 * submission.
	 */
	private Requisites data = new Requisites();

	public ZipRequisitesOtherWindow(Activity act, Window parent) {
		super(act, parent);

	}

	/**
	 * Swaps the form shown in layout_2 for the one at index. 0 gives the Ukrainian form, 1 the
	 * Russian one and 2 the SWIFT builder. Any other index leaves layout_2 empty.
	 */
	public void getCreateView(int index) {
		layout_2.removeAllViews();
		// Region-specific fields are cleared so that fields left over from the previous form read
		// as null, and zipRequisites then sends "" for them. editName and editAccountNum are not
		// cleared because every form builder reassigns them.
		editMFO = editEDRPOU = editINN = editKPP = editNameBank = editBIK = null;
		switch (index) {
		case 0:
			layout_2.addView(createUAReqForm());
			break;
		case 1:
			layout_2.addView(createRUSReqForm());
			break;
		case 2:
			layout_2.addView(createSWIFTReqForm());
			break;
		default:
			break;
		}
	}

	/**
	 * Holds the current form. It is created in constructUI, so getCreateView before that would
	 * fail on a null layout.
	 */
	private LinearLayout layout_2;

	// / UA ///
	private EditText editName, editAccountNum, editMFO, editEDRPOU;

	// / RU ///
	private EditText editINN, editKPP, editNameBank, editBIK;

	/**
	 * Builds the Ukrainian form and points editName, editAccountNum, editMFO and editEDRPOU at its
	 * new inputs. editINN, editKPP, editNameBank and editBIK keep whatever value they had before.
	 */
	public View createUAReqForm() {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		// spiner
		LinearLayout layoutSpinner = new LinearLayout(act);
		layoutSpinner.setOrientation(LinearLayout.VERTICAL);
		layoutSpinner.setPadding(5, 5, 5, 15);
		rez.addView(UIFactory.createImgLine(act));

		TextView t2 = new TextView(act);
		t2.setText(new TransF(act).getS("Information on the recipient") + ":");
		t2.setTextColor(Color.WHITE);
		t2.setPadding(15, 10, 5, 5);
		t2.setTextSize(14);
		t2.setTypeface(null, Typeface.BOLD);
		t2.setGravity(Gravity.CENTER);
		rez.addView(t2);

		editName = addItemEdit(rez, "Name");
		// setFilters replaces any existing filters, so the name accepts at most 50 characters. The
		// other LengthFilter calls cap their fields the same way, at 20, 15 and so on.
		editName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
		editAccountNum = addItemEdit(rez, "Account number");
		editAccountNum
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						20) });
		// TYPE_CLASS_NUMBER brings up a numeric keyboard for the account number.
		editAccountNum.setInputType(InputType.TYPE_CLASS_NUMBER);
		editMFO = addItemEdit(rez, "Bank code (MFO)");
		editMFO.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
		editMFO.setInputType(InputType.TYPE_CLASS_NUMBER);
		editEDRPOU = addItemEdit(rez, "Code of the recipient (OKPO code)");
		editEDRPOU
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
		editEDRPOU.setInputType(InputType.TYPE_CLASS_NUMBER);
		addLine(rez);

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(10, 10, 10, 10);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		buttons.setBackgroundColor(Color.parseColor("#343434"));

		Button b1 = new Button(act);
		// The click reads whichever EditText fields are assigned at that moment, so it always
		// submits the form currently attached.
		b1.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				zipRequisites();
			}
		});
		b1.setText(new TransF(act).getS("Reduce the requisites"));
		buttons.addView(b1);

		rez.addView(buttons);
		rez.addView(UIFactory.createImgLine(act));
		return rez;
	}

	/**
	 * Builds the Russian form, which has recipient fields plus a bank section. It reassigns
	 * editName, editAccountNum, editINN, editKPP, editNameBank and editBIK, and leaves editMFO and
	 * editEDRPOU as getCreateView set them.
	 */
	public View createRUSReqForm() {
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);
		rez.setBackgroundColor(Color.parseColor("#343434"));
		rez.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		LinearLayout layoutSpinner = new LinearLayout(act);
		layoutSpinner.setOrientation(LinearLayout.VERTICAL);
		layoutSpinner.setPadding(5, 5, 5, 15);
		rez.addView(UIFactory.createImgLine(act));
		TextView t2 = new TextView(act);
		t2.setText(new TransF(act).getS("Information on the recipient") + ":");
		t2.setTextColor(Color.WHITE);
		t2.setPadding(15, 10, 5, 5);
		t2.setTextSize(14);
		t2.setTypeface(null, Typeface.BOLD);
		t2.setGravity(Gravity.CENTER);
		rez.addView(t2);
		editName = addItemEdit(rez, "Name");
		editName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
		editAccountNum = addItemEdit(rez, "Account number");
		editAccountNum
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
						20) });
		editAccountNum.setInputType(InputType.TYPE_CLASS_NUMBER);
		editINN = addItemEdit(rez, "INN");
		editINN.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		editINN.setInputType(InputType.TYPE_CLASS_NUMBER);

		editKPP = addItemEdit(rez, "KPP");
		editKPP.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
		editKPP.setInputType(InputType.TYPE_CLASS_NUMBER);

		addLine(rez);



		TextView t11 = new TextView(act);
		// Starts the second block, for the beneficiary bank, under its own bold centred caption.
		t11.setText(new TransF(act).getS("Information about to the beneficiary bank") + ":");
		t11.setTextColor(Color.WHITE);
		t11.setPadding(5, 10, 5, 5);
		t11.setTextSize(14);
		t11.setTypeface(null, Typeface.BOLD);
		t11.setGravity(Gravity.CENTER);
		rez.addView(t11);

		editNameBank = addItemEdit(rez, "Name bank");
		editNameBank.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
		editBIK = addItemEdit(rez, "BIK bank");
		editBIK.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
		editBIK.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		addLine(rez);

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(10, 10, 10, 10);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		buttons.setBackgroundColor(Color.parseColor("#343434"));

		Button b1 = new Button(act);
		b1.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				zipRequisites();
			}
		});
		b1.setText(new TransF(act).getS("Reduce the requisites"));
		buttons.addView(b1);

		rez.addView(buttons);
		rez.addView(UIFactory.createImgLine(act));
		return rez;
	}

	public View createSWIFTReqForm() {
		return null;
	}

	private ScrollView sw;
	private Spinner spinnerCurrency;

	/**
	 * Assembles the screen top to bottom: a ScrollView wraps a vertical layoutHead holding the
	 * header, caption, template spinner and layout_2.
	 */
	protected View constructUI() {

		// The order of these translated labels fixes the spinner positions. "For payment to
		// Ukraine" is 0 and "For payment to RF" is 1, and these are the indices the listener
		// passes to getCreateView.
		final String[] templateItems = {new TransF(act).getS("For payment to Ukraine"), new TransF(act).getS("For payment to RF")};
		sw = new ScrollView(act);
		sw.setBackgroundColor(Color.parseColor("#343434"));
		LinearLayout layoutHead = new LinearLayout(act);
		layoutHead.setOrientation(LinearLayout.VERTICAL);
		layoutHead.setBackgroundColor(Color.parseColor("#343434"));
		layoutHead.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		layout_2 = new LinearLayout(act);
		layout_2.setOrientation(LinearLayout.VERTICAL);
		layout_2.setBackgroundColor(Color.parseColor("#343434"));
		layout_2.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));



		LinearLayout l11 = new LinearLayout(act);
		l11.setOrientation(LinearLayout.VERTICAL);
		l11.setPadding(10, 0, 10, 15);

		Spinner spinnerTemplate = new Spinner(act);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(act,
				android.R.layout.simple_spinner_item, templateItems);
		adapter.setDropDownViewResource(R.layout.cards_spinner_dropdown_item);
		spinnerTemplate.setAdapter(adapter);
		// On selection the form is rebuilt and the template code and currency are set from the
		// position. For example, position 1 shows the Russian form and sets template "rupay" with
		// currency "RUB".
		spinnerTemplate.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				getCreateView(position);
				switch (position) {
				case 0:
					data.setTemplate("uapay");
					data.setCurrency("UAH");
					break;
				case 1:
					data.setTemplate("rupay");
					data.setCurrency("RUB");
					break;
				case 2:
					data.setTemplate("swift");
					data.setCurrency("USD");
					break;
				case 3:
					data.setTemplate("swift");
					data.setCurrency("EUR");
					break;
				}

			}

			// No selection leaves the current form and data unchanged.
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		layoutHead.addView(UIFactory.createSimpleHeader(act,
				new TransF(act).getS("Reduce payment details"), R.drawable.user_data,
				new TransF(act).getS("Service contractions payment details")));

		TextView t1 = new TextView(act);
		t1.setText(new TransF(act).getS("Select payment type")+":");
		t1.setTextColor(Color.WHITE);
		t1.setPadding(10, 10, 5, 5);
		t1.setTextSize(14);
		t1.setTypeface(null, Typeface.BOLD);
		t1.setGravity(Gravity.CENTER);
		layoutHead.addView(t1);
		l11.addView(spinnerTemplate);
		layoutHead.addView(l11);

		// The Ukrainian form is attached up front so the EditText fields exist before any spinner
		// event arrives.
		layout_2.addView(createUAReqForm());
		layoutHead.addView(layout_2);
		sw.addView(layoutHead);
		return sw;
	}

	/**
	 * Adds a translated caption followed by a padded wrapper holding a new EditText, both appended
	 * to parent in that order. The EditText is returned so the caller can set filters and input
	 * type on it.
	 */
	private EditText addItemEdit(LinearLayout parent, String Caption) {
		EditText e;
		TextView t = new TextView(act);
		t.setText(new TransF(act).getS(Caption) + ":");
		t.setTextColor(Color.WHITE);
		t.setPadding(12, 5, 5, 5);
		t.setTextSize(14);
		parent.addView(t);
		LinearLayout l = new LinearLayout(act);
		l.setOrientation(LinearLayout.VERTICAL);
		l.setPadding(10, 0, 10, 0);
		e = new EditText(act);
		l.addView(e);
		parent.addView(l);
		return e;
	}

	/**
	 * Appends the shared separator image between form sections.
	 */
	private void addLine(LinearLayout parent) {
		parent.addView(UIFactory.createImgLine(act));
	}

	/**
	 * Validates, fills data and runs the request. Only emptiness is checked, one field at a time,
	 * and the first failure shows an error tied to that field and stops. For example, name "A"
	 * with an empty account shows "Enter the account" and sends nothing, while a name of only
	 * spaces passes.
	 */
	private void zipRequisites() {
		if ("".equals(editName.getText().toString()))
			DialogFactory.showError(act, new TransF(act).getS("Enter the name"), editName);
		else if ("".equals(editAccountNum.getText().toString()))
			DialogFactory.showError(act, new TransF(act).getS("Enter the account"), editAccountNum);
		else {
			// Fields this screen does not collect, such as mail, phone, amount and details, are
			// sent as empty strings rather than left at their previous values.
			data.setAction(RequisitesAR.ACTION_GET_ZIP_CODE);
			data.setMail("");
			data.setPhone("");
			data.setName(editName.getText().toString());
			data.setAccountNum(editAccountNum.getText().toString());
			// A field is null while its form is not the one attached, and then an empty string
			// is sent in its place.
			data.setMfo(editMFO != null ? editMFO.getText().toString() : "");
			data.setEdrpou(editEDRPOU != null ? editEDRPOU.getText().toString() : "");
			data.setInn(editINN != null ? editINN.getText().toString() : "");
			data.setKpp(editKPP != null ? editKPP.getText().toString() : "");
			data.setBankName(editNameBank != null ? editNameBank.getText().toString() : "");
			data.setBikBank(editBIK != null ? editBIK.getText().toString() : "");
			data.setAmmount("");
			data.setDetails("");

			// The request wraps the same data object the spinner updated, so the template and
			// currency chosen earlier travel with it.
			RequisitesAR requisitesAR = new RequisitesAR("zip_requisit", data);

			// The operation receives this window along with the activity and the request, and
			// doOperation starts it.
			AccessController controller = new AccessController(
					new GetRequisitesOperations(act, requisitesAR, this));
			controller.doOperation();
		}
	}
}
