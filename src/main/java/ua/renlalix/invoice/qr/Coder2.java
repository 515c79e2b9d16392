/*
 * Does the same background QR encoding as Coder, but opens the finished matrix, possibly null, in
 * an InvoiceQRCodeWindow. super.onPostExecute is not called, so UncontactStarter is not shown.
 */
package ua.renlalix.invoice.qr;

import android.app.Activity;

import com.google.zxing.common.BitMatrix;

import ua.renlalix.iapi.ui.Window;
import ua.renlalix.invoice.ui.InvoiceQRCodeWindow;

public class Coder2 extends Coder {

	public Coder2(Activity act, Window parent) {
		super(act, parent);
	}

	@Override
	protected void onPostExecute(BitMatrix matrix) {
		try {
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		InvoiceQRCodeWindow win = new InvoiceQRCodeWindow(act, parent, matrix);
		win.show();
	}
}
