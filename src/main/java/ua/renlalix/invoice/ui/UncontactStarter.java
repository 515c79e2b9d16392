/*
 * Shows a QR image drawn from a BitMatrix above a saved login name, with a Scan button that opens
 * the ZXing capture activity, and then routes the scanned text by its prefix. Text starting with
 * "+" is treated as a phone number and opens UncontactSender. Apart from "+" and "meet_" texts, a
 * bank other than Bank.PB and Bank.MO gets a not-implemented toast. Otherwise the "ap24",
 * "chart_P24", "meet_" and "ATM_" prefixes lead to a Yes/No dialog through showDialog. Its Yes
 * branch sends a meeting request through AccessController, posts an ATM code on a worker thread
 * and toasts the result back through handler, or hands the text to CodeSender.
 */
package ua.renlalix.invoice.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.common.BitMatrix;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.UserData;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.controls.AccessController;
import ua.renlalix.iapi.model.Bank;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.Http;
import ua.renlalix.iapi.util.PhoneUtil;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.iapi.util.Validator;
import ua.renlalix.invoice.R;
import ua.renlalix.invoice.operations.MeetingOperation;
import ua.renlalix.invoice.requests.MeetingSendNumberAR;
import ua.renlalix.invoice.util.CodeSender;

public class UncontactStarter extends Window {
	/**
	 * QR module grid supplied by the caller; constructUI turns it into an image through
	 * matrixToBitmap.
	 */
	BitMatrix matrix;
	/**
	 * Copies of the constructor arguments. parent is passed to UncontactSender when a phone number
	 * is scanned.
	 */
	Window parent;
	Activity act;
	private final static int GET_SCAN_RESULT = 99;
	/**
	 * Bound to the looper of the thread that constructs this window. The ATM worker thread posts
	 * its result here, so the dismissal and the toast run on that thread.
	 */
	private Handler handler = new Handler(Looper.myLooper());

	/**
	 * @param act
	 *            активити
	 * @param parent
	 *            родительское окно
	 * @param matrix
	 *            контекстная информация
	 */
	public UncontactStarter(Activity act, Window parent, BitMatrix matrix) {
		super(act, parent);
		this.matrix = matrix;
		this.parent = parent;
		this.act = act;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == GET_SCAN_RESULT && resultCode == Activity.RESULT_OK) {
			String resultScanning = intent.getExtras().getString("SCAN_RESULT");

			// A leading "+" always goes to UncontactSender, whatever the bank. If phone validation
			// fails, nothing else happens, and the main window is not shown.
			if (resultScanning.startsWith("+")) {
				if (Validator.validateTextPhone(act, resultScanning.toString())) {
					UncontactSender sender = new UncontactSender(act, parent,
							resultScanning);
					sender.show();
				}


			}else if (UserData.bank != Bank.PB && UserData.bank != Bank.MO &&
					!resultScanning.startsWith("meet_"))
			    			Toast.makeText(act, new TransF(act).getS("This function is not implemented for your bank"),
			    					Toast.LENGTH_LONG).show();
			else {
				// The ap24 and chart_P24 checks exclude each other, but the meet_ and ATM_ checks
				// below are separate ifs. A text that matches none of them opens no dialog and
				// only returns to the main window.
				if (resultScanning.startsWith("ap24")) {
					showDialog(
							resultScanning,
							new TransF(act)
									.getS("Are you going to enter to the Privat24 in the browser?"));

				} else if (resultScanning.startsWith("chart_P24")) {

					// Expects "chart_P24...!!!count-uah-usd-eur-rur", so resMass[1] needs at least
					// five dash-separated fields. For example, "chart_P24!!!3-100-0-0.0-5" builds
					// the You confirm text, then "3", the payments_a text, and "100 UAH,5 RUR".
					StringBuffer message = new StringBuffer();
					String[] resMass = resultScanning.split("!!!");
					if (resMass.length > 1) {

						message.append(new TransF(act)
								.getS("You confirm "));

						String[] operationNumberAndSummsArray = resMass[1]
								.split("-");

						String  paymentCounts = operationNumberAndSummsArray[0];

						// A count of "1" uses the singular phrase. Other counts below 5 use the
						// payments_a key, and counts of 5 or more, or a count that does not parse,
						// use the payments key.
						if ("1".equals(paymentCounts)) {
							message.append(new TransF(act)
									.getS("a payment for "));
						} else {
							String paymentsFor = new TransF(
									act).getS(" payments for ");
							Integer countInteger = null;
							try {
								countInteger = Integer
										.parseInt(paymentCounts);
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
							if (countInteger != null) {
								if (countInteger < 5) {
									paymentsFor = new TransF(
											act).getS(" payments_a for ");
								} else {
									paymentsFor = new TransF(
											act).getS(" payments for ");
								}

							}

							message.append(paymentCounts).append(paymentsFor);
						}

						boolean commaNeeded = false;

						// An amount of exactly "0" or "0.0" is left out, but other text such as
						// "0.00" is shown. Once any amount has been written, commaNeeded puts a
						// comma before each later currency.
						if (!"0".equals(operationNumberAndSummsArray[1])
								&& !"0.0".equals(operationNumberAndSummsArray[1])) {
							message.append(operationNumberAndSummsArray[1])
									.append(" UAH");
							commaNeeded = true;
						}

						if (!"0".equals(operationNumberAndSummsArray[2])
								&& !"0.0".equals(operationNumberAndSummsArray[2])) {

							if (commaNeeded) {
								message.append(COMMA_CONST);
							}

							message.append(operationNumberAndSummsArray[2])
									.append(" USD");
							commaNeeded = true;
						}

						if (!"0".equals(operationNumberAndSummsArray[3])
								&& !"0.0".equals(operationNumberAndSummsArray[3])) {

							if (commaNeeded) {
								message.append(COMMA_CONST);
							}

							message.append(operationNumberAndSummsArray[3])
									.append(" EUR");
							commaNeeded = true;
						}

						if (!"0".equals(operationNumberAndSummsArray[4])
								&& !"0.0".equals(operationNumberAndSummsArray[4])) {

							if (commaNeeded) {
								message.append(COMMA_CONST);
							}

							message.append(operationNumberAndSummsArray[4])
									.append(" RUR");
						}

					} else
						message.append(new TransF(act)
								.getS("You confirm a payment?"));
					// Without a "!!!" section, the general confirm-payment question is shown
					// instead.
					showDialog(resultScanning, message.toString());
				}

				if (resultScanning.startsWith("meet_")) {

					showDialog(
							resultScanning,
							new TransF(act)
									.getS("Вы действительно хотите подтвердить вход на совещание?"));

				}
				if (resultScanning.startsWith("ATM_")) {

					showDialog(
							resultScanning,
							new TransF(act)
									.getS("Confirm ATM authorization"));



				}

				// The main window is shown right after the dialog is dispatched, so any dialog
				// from showDialog stays open over it. This line also runs when no prefix matched.
				PluginManager.getInstance().getMainWindow().show();

			}
		}

	}

	/**
	 * Separator placed between currency amounts in the chart message.
	 */
	private static final Object COMMA_CONST = ",";

	/**
	 * Asks a Yes/No question with message. The dialog is not cancelable, so the user must press a
	 * button. Yes acts on the prefix of resultScannind, and No returns to the main window.
	 */
	private void showDialog(final String resultScannind, String message) {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					dialog.dismiss();

					// In demo mode nothing is sent. A ResultWindow with the demo message is shown
					// over the main window instead.
					if (PluginManager.getInstance().isDemo()) {

						ResultWindow rw = new ResultWindow(
								UncontactStarter.this.act,
								PluginManager.getInstance()
										.getMainWindow(),
								new TransF(UncontactStarter.this.act)
										.getS("Operation is not allowed in demo mode"),
								true);
						rw.show();
						return;
                    }

					if (resultScannind.startsWith("meet_")) {

						// The meeting number is the text after "meet_", so "meet_42" sends "42".
						MeetingSendNumberAR ar = new MeetingSendNumberAR(
								resultScannind.substring("meet_".length()));
						new AccessController(new MeetingOperation(act, ar,
								UncontactStarter.this.getParent()))
								.doOperation();

					} else if (resultScannind.startsWith("ATM_")) {

						// Progress dialog that cannot be cancelled. It stays up until the runnable
						// posted by the worker dismisses it.
						final ProgressDialog progressDialog = new ProgressDialog(
								UncontactStarter.this.act);
						progressDialog.setMessage(new TransF(act)
								.getS("Please wait..."));
						progressDialog.setCancelable(false);
						progressDialog.show();
						// The network request runs off the calling thread. Its boolean result is
						// carried to the handler's thread for the toast.
						new Thread(new Runnable() {
							public void run() {
								final boolean rez = sendLoginCode(
										resultScannind, PhoneUtil
												.getImei(UncontactStarter.this.act));
								handler.post(new Runnable() {
									public void run() {

										progressDialog.dismiss();
										Toast.makeText(
												UncontactStarter.this.act,
												rez ? new TransF(
														UncontactStarter.this.act)
														.getS("Operation complete")
														: new TransF(
																UncontactStarter.this.act)
																.getS("Operation fail"),
												Toast.LENGTH_LONG).show();
									}
								});
							}
						}).start();
					} else {
						// Any other text that reaches Yes, that is the ap24 and chart_P24
						// prefixes, goes to CodeSender in full.
						new CodeSender(act).execute(resultScannind);

					}
					break;

				case DialogInterface.BUTTON_NEGATIVE:

					dialog.dismiss();
					PluginManager.getInstance().getMainWindow()
							.show();
					break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setMessage(message)
				.setPositiveButton(
						new TransF(this.act).getS("Yes"),
						dialogClickListener)
				.setNegativeButton(
						new TransF(this.act).getS("No"),
						dialogClickListener).setCancelable(false).show();

	}

	@Override
	protected View constructUI() {

		LinearLayout rez = new LinearLayout(act);
		rez.setOrientation(LinearLayout.VERTICAL);

		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act)
				.getS("Uncontact"),  R.drawable.qr,
				new TransF(act)
						.getS("To send new invoice, you need to press Continue button, and scan receivers QR code, or input it manually")));
		rez.setBackgroundColor(Color.WHITE);

		RelativeLayout container = new RelativeLayout(act);
		container.setBackgroundColor(Color.WHITE);
		container.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT));

		LinearLayout buttons = new LinearLayout(act);
		buttons.setPadding(10, 5, 10, 5);
		// A fixed id of 1 lets rez2 and textDesc be placed ABOVE the bottom-aligned button bar.
		buttons.setId(1);

		RelativeLayout.LayoutParams lp_buttons = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp_buttons.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp_buttons.addRule(RelativeLayout.CENTER_HORIZONTAL);

		buttons.setLayoutParams(lp_buttons);

		Button newLayer = new Button(act);
		newLayer.setText(new TransF(act).getS("Scan"));
		newLayer.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		newLayer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				continueClick();
			}
		});

		buttons.addView(newLayer);

		container.addView(buttons);

		LinearLayout rez2 = new LinearLayout(act);
		rez2.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		rez2.setGravity(Gravity.CENTER);
		ImageView image = new ImageView(act);
		image.setImageBitmap(matrixToBitmap(matrix));
		image.setPadding(0, 10, 0, 50);
		image.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		rez2.addView(image);


        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		lp.addRule(RelativeLayout.ABOVE, buttons.getId());
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rez2.setLayoutParams(lp);

		// Shows the srv_login value from the "ap24" preferences file, or empty text when that key
		// is absent.
		SharedPreferences preferences = act.getSharedPreferences("ap24", Context.MODE_PRIVATE);

				TextView textDesc = new TextView(act);
				textDesc.setText(preferences.getString("srv_login",""));
				textDesc.setGravity(Gravity.CENTER_HORIZONTAL);
				textDesc.setTextColor(Color.BLACK);
				textDesc.setPadding(0, 5, 0, 0);
				RelativeLayout.LayoutParams lpText = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.FILL_PARENT);
				lpText.addRule(RelativeLayout.ABOVE, buttons.getId());
				textDesc.setLayoutParams(lpText);

				textDesc.setTextSize(20);
				textDesc.setTypeface(Typeface.DEFAULT_BOLD);
				// rez2 and textDesc both fill the space above the buttons. Because textDesc is
				// added after rez2, it is drawn over the image, centered horizontally along its
				// top.
				container.addView(rez2);
				container.addView(textDesc);

				rez.addView(container);
		return rez;
	}

	/**
	 * Opens the capture activity the same way UncontactSender's Scan button does: QR codes only,
	 * with the result returned through onActivityResult under code 99.
	 */
	public void continueClick() {

		Intent intent = new Intent(act, CaptureActivity.class);
		intent.setAction("com.google.zxing.client.android.SCAN");
		intent.putExtra("SCAN_FORMATS", BarcodeFormat.QR_CODE.toString());

		intent.putExtra(
				"scan_text",
				new TransF(act).getS("Place a barcode inside the viewfinder rectangle to scan it."));
		act.startActivityForResult(intent, GET_SCAN_RESULT);

	}

	/**
	 * Opaque ARGB colors that matrixToBitmap uses for each pixel.
	 */
	private static final int WHITE = 0xFFFFFFFF;
	private static final int BLACK = 0xFF000000;
	private static final String PREF_ATM = "ATM_";
	private static final String PREF_MEETING = "meet_";

	/**
	 * Draws each matrix cell as one pixel, black for set modules and white for the rest, so a
	 * 25x25 matrix becomes a 25x25 bitmap. Any enlargement is left to the ImageView.
	 */
	private Bitmap matrixToBitmap(BitMatrix matrix) {
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		Bitmap image = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				image.setPixel(x, y, matrix.get(x, y) ? BLACK : WHITE);
			}
		}

		return image;
	}

	/**
	 * Builds the request URL from QRAPI_URL, with the code URL-encoded as UTF-8 and the imei
	 * appended, and calls Http.Request. Returns true whenever the request finishes without an
	 * exception, whatever the response body says, and false on any exception. showDialog calls it
	 * from a worker thread.
	 */
	public static boolean sendLoginCode(String code, String imei) {
		String req = "";
		boolean rez = false;
		try {
			req = IapiConnector.QRAPI_URL + "?code="
					+ URLEncoder.encode(String.valueOf(code), "UTF-8")
					+ "&imei=" + imei + "&appkey=YOUR_APP_KEY";
			String resp = Http.Request(req, false);
			Log.v("QrLogin", "resp=" + resp);
			rez = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rez;

	}

}
