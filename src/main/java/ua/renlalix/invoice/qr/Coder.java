/*
 * Encodes a string into a QR code bit matrix off the UI thread and then shows it. AsyncTask runs
 * onPreExecute on the UI thread to show a progress dialog that cannot be cancelled. It then runs
 * doInBackground to encode the first parameter, and finally onPostExecute on the UI thread to
 * dismiss the dialog and open UncontactStarter with the matrix.
 */
package ua.renlalix.invoice.qr;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.invoice.ui.UncontactStarter;

public class Coder extends AsyncTask<String, Integer, BitMatrix> {
	protected ProgressDialog dialog;
	protected Activity act;
	protected Window parent;
	
	public Coder(Activity act,Window parent) {
		this.act = act;
		this.parent = parent;
	}

	@Override
	protected void onPreExecute() {
		dialog = new ProgressDialog(act);
		dialog.setTitle(new TransF(act).getS("Wait"));
		dialog.setMessage(new TransF(act).getS("Wait"));
		dialog.setCancelable(false);
		dialog.show();
		super.onPreExecute();
	}

	@Override
	protected BitMatrix doInBackground(String... params) {
		DisplayMetrics dm = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;

		BitMatrix matrix = null;
		try {
			// The code is square, screen width minus 50 pixels per side: on a 1080-pixel-wide
			// screen it is 1030 by 1030. Only params[0] is encoded, so execute needs at least one
			// string.
			matrix = new QRCodeWriter().encode(params[0], BarcodeFormat.QR_CODE, width - 50, width - 50);
		} catch (WriterException e) {
			// On WriterException the matrix stays null, and that null is still handed to
			// onPostExecute.
			e.printStackTrace();
		}
		return matrix;
	}

	@Override
	protected void onPostExecute(BitMatrix matrix) {
		try {
			// The dismiss is guarded so that a failure here still lets the next window open.
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		UncontactStarter starter = new UncontactStarter(act, parent, matrix);
		starter.show();
		super.onPostExecute(matrix);
	}
}
