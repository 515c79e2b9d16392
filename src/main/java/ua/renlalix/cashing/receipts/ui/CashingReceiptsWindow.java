/*
 * Builds the screen for cashing a receipt: the user takes photos of both sides of the receipt,
 * picks a card, and presses Continue. Each camera callback stores its photo as Base64 text in
 * imageA or imageB and attaches a check icon next to its button. clickContinue reads both fields
 * and the spinner and hands a CashingReceipts model to CashingReceiptsOper through
 * AccessController. constructUI must run before either photo callback fires, because the callbacks
 * use the buttons, rows and icon containers it creates.
 */
package ua.renlalix.cashing.receipts.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ua.renlalix.cashing.receipts.R;
import ua.renlalix.cashing.receipts.model.CashingReceipts;
import ua.renlalix.cashing.receipts.tasks.CashingReceiptsOper;
import ua.renlalix.cashing.receipts.texts.HelpT;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.camera.CameraUtils;
import ua.renlalix.iapi.camera.CameraUtils.OnComletedRequestListener;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.Base64;
import ua.renlalix.iapi.util.DialogFactory;
import ua.renlalix.iapi.util.PaymentUtil;
import ua.renlalix.iapi.util.UIFactory;

public class CashingReceiptsWindow extends Window {
	/**
	 * Base64 text of the two photos. Each stays null until its camera callback fires, and
	 * clickContinue stops with an alert while either one is null.
	 */
	private String imageA,imageB;
	
	private Button imageSideA,imageSideB;
	private Spinner spCards;
	private TextView imageSideAD, imageSideBD;
	/**
	 * Passed to setId on the two photo buttons.
	 */
	private static final int ID_FOR_BUTTON_A = 1;
	private static final int ID_FOR_BUTTON_B = 2;
	/**
	 * These rows are kept as fields so the camera callbacks can add a check icon to them after
	 * construction.
	 */
	private TableRow tr2,tr4;
	/**
	 * Check-icon containers that are built in constructUI but not attached. A null parent tells
	 * each callback that its icon is not shown yet.
	 */
	private LinearLayout imageSideAIL,imageSideBIL;

	/**
	 * Holds this window itself, set from the constructor and returned by getCurrentWindows.
	 */
	private Window currectWindowsStatic;

	private void setCurrentWindows(Window parent) {
		currectWindowsStatic = parent;
	}

	public Window getCurrentWindows() {
		return currectWindowsStatic;
	}

	public CashingReceiptsWindow(Activity act, Window parent) {
		super(act, parent);
		setCurrentWindows(this);
	}

	@Override
	protected View constructUI() {
		// The whole form sits inside a ScrollView so that content taller than the screen can still
		// be scrolled.
		ScrollView sw = new ScrollView(act);
		tr2 = new TableRow(act);
		tr4 = new TableRow(act);
		imageSideAIL = new  LinearLayout(act);
		imageSideBIL = new  LinearLayout(act);
		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);

		rez.addView(UIFactory.createSimpleHeader(act,
				new TransF(act).getS("Cashing Google receipts"), R.drawable.google_ch,
				new HelpT(act).getS("cashing_receipts")));
		TableLayout tbl = new TableLayout(act);
		tbl.setPadding(0, 10, 0, 0);
		tbl.setColumnStretchable(0, true);
		tbl.setColumnStretchable(1, true);
		// Column 0 can both stretch and shrink, so a long label wraps instead of widening the row.
		tbl.setColumnShrinkable(0, true);
		tbl.setOrientation(LinearLayout.VERTICAL);
		// ===================ImageSideA
		TableRow tr1 = new TableRow(act);
		imageSideAD = new TextView(act);
		imageSideAD.setText(new TransF(act).getS("Photo of the receipt pictorial side") + ":");
		imageSideAD.setTextColor(Color.WHITE);
		imageSideAD.setPadding(5, 0, 0, 5);
		imageSideAD.setGravity(Gravity.FILL_VERTICAL);
		imageSideAD.setTextSize(16);
		imageSideAD.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

		tr1.addView(imageSideAD);
		tbl.addView(tr1);
		
		
		tr2.setPadding(0, 0, 0, 5);
		imageSideA = new Button(act);
		imageSideA.setId(ID_FOR_BUTTON_A);
		imageSideA.setSingleLine(true);
		imageSideA.setText(new TransF(act).getS("Click to take a picture"));
		imageSideA.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clickImageASet();
			}
		});
		tr2.addView(imageSideA);
		// The icon is only placed in imageSideAIL here. tr2 receives it in clickImageASet after
		// the first photo arrives.
		ImageView imageSideAI = new ImageView(act);
		imageSideAI.setImageResource(R.drawable.android_check_icon_35x35);
		imageSideAIL.setGravity(Gravity.CENTER);
		imageSideAIL.addView(imageSideAI);
		imageSideAI.setPadding(5, 5, 0, 0);
		
		tbl.addView(tr2);
		// ===================ImageSideB
		TableRow tr3 = new TableRow(act);
		imageSideBD = new TextView(act);
		imageSideBD.setText(new TransF(act).getS("Photo of the back of receipt") + ":");
		imageSideBD.setTextColor(Color.WHITE);
		imageSideBD.setWidth(100);
		imageSideBD.setPadding(5, 0, 0, 5);
		imageSideBD.setGravity(Gravity.FILL_VERTICAL);
		imageSideBD.setTextSize(16);
		imageSideBD.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

		tr3.addView(imageSideBD);
		tbl.addView(tr3);
		
		
		
		imageSideB = new Button(act);
		imageSideB.setId(ID_FOR_BUTTON_B);
		imageSideB.setSingleLine(true);
		
		imageSideB.setText(new TransF(act).getS("Click to take a picture"));
		imageSideB.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clickImageBSet();
			}
		});
		tr4.addView(imageSideB);
		ImageView imageSideBI = new ImageView(act);
		imageSideBI.setImageResource(R.drawable.android_check_icon_35x35);
		imageSideBIL.setGravity(Gravity.CENTER);
		imageSideBIL.addView(imageSideBI);
		
		tbl.addView(tr4);

		// ==================debited_from_card
		tbl.addView(UIFactory.createImgLine(act));

		TextView tCard = new TextView(act);
		tCard.setText(new TransF(act).getS("Compensation")+":");
		tCard.setTextColor(Color.WHITE);
		tCard.setPadding(5, 5, 0, 5);
		tCard.setTextSize(16);
		tCard.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

		tbl.addView(tCard);

		// Only the selected item's text is used later: clickContinue converts it to a card number.
		spCards = UIFactory.getCardSpinner(act, new TransF(act).getS("From card"),
				null, true, false, false, false, false);
		tbl.addView(spCards, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		tbl.addView(UIFactory.createImgLine(act));
		rez.addView(tbl);
		// buttons(start)
		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(20, 5, 20, 5);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		buttons.setBackgroundColor(Color.parseColor("#343434"));

		Button button = new Button(act);
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// In demo mode a ResultWindow with a message is shown, and clickContinue is never
				// reached.
				if (PluginManager.getInstance().isDemo()) {
					ResultWindow rw = new ResultWindow(
							act,
							CashingReceiptsWindow.this,
							new TransF(act)
									.getS("Operation is not allowed in demo mode"),
							false);
					rw.show();
				} else {
					clickContinue();
				}
			}
		});
		button.setText(new TransF(act).getS("Continue"));
		buttons.addView(button);
		rez.addView(buttons);
		// buttons(end)
		
		rez.addView(UIFactory.createImgLine(act));
		sw.addView(rez);

		return sw;
		
	}

	/**
	 * Proceeds only when both photos exist. A null spinner selection becomes the text "null"
	 * through String.valueOf before PaymentUtil.getCardNum maps it, with a translated fallback
	 * text. The receipt is then filled and its operation is started inside AccessController.
	 */
	private void clickContinue() {
		if (imageA != null && imageB != null) {
			CashingReceipts receipt = new CashingReceipts();
			String aselectedItem = String.valueOf(spCards.getSelectedItem());
			receipt.setCard(PaymentUtil.getCardNum(act,
					aselectedItem,new TransF(act).getS("No card to be debited")));
			receipt.setImageA(imageA);
			receipt.setImageB(imageB);
			new AccessController(new CashingReceiptsOper(act, this,receipt)).doOperation();
		} else {
			DialogFactory.createAlertDialog(
					act,
					new TransF(act)
					.getS("No images selected for transfer"));
		}

	}

	/**
	 * Launches the camera through CameraUtils. The callback overwrites imageA on each retake and
	 * relabels the button. The getParent check matters because adding a view that already has a
	 * parent throws IllegalStateException on Android, so a second photo would otherwise crash.
	 */
	public void clickImageASet() {
			CameraUtils.getInstance(act).runCameraActivity(
					new OnComletedRequestListener() {

						@Override
						public void onCompleted(byte[] imageBytes) {
							imageA = Base64.encodeBytes(imageBytes);
							imageSideA.setText(new TransF(act).getS("Photo uploaded. Repeat?"));
							// show the check icon once
							if (imageSideAIL.getParent() == null) 
								tr2.addView(imageSideAIL);
						}
					});
	}

	/**
	 * Mirrors clickImageASet for the back side, writing imageB and attaching imageSideBIL to tr4.
	 */
	public void clickImageBSet() {
		CameraUtils.getInstance(act).runCameraActivity(
				new OnComletedRequestListener() {

					@Override
					public void onCompleted(byte[] imageBytes) {
						System.err.println(imageBytes);
						imageB = Base64.encodeBytes(imageBytes);
						imageSideB.setText(new TransF(act).getS("Photo uploaded. Repeat?"));
						// show the check icon once
						if (imageSideBIL.getParent() == null) 
							tr4.addView(imageSideBIL);
					}
				});
	}
}
