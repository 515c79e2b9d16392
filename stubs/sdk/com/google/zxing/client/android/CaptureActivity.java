/*
 * Stand-in for the zxing Barcode Scanner app's CaptureActivity (the camera scanner, a device's
 * part, not rebuilt): with no camera to scan, it ends at once as cancelled. A scan's result comes
 * back to the caller as the scanner app gives it: RESULT_OK with the text in "SCAN_RESULT".
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
