/*
 * Shows a ZXing BitMatrix, given to the constructor, as an image on a white screen, with the
 * stored "srv_login" value printed in bold below it. matrixToBitmap turns each matrix cell into
 * exactly one pixel, so the bitmap matches the matrix size and any enlargement comes from the
 * ImageView.
 */
package ua.renlalix.invoice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.zxing.common.BitMatrix;

import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.iapi.util.UIFactory;
import ua.renlalix.invoice.R;

public class InvoiceQRCodeWindow extends Window {

	private static final int BLACK = Color.BLACK;
	private static final int WHITE = Color.WHITE;

	BitMatrix matrix;

	public InvoiceQRCodeWindow(Activity act, Window parent, BitMatrix matrix) {
		super(act, parent);
		this.matrix = matrix;
	}

	@Override
	protected View constructUI() {
		LinearLayout rez = new LinearLayout(act);
		rez.setBackgroundColor(Color.WHITE);
		rez.setOrientation(LinearLayout.VERTICAL);

		rez.addView(UIFactory.createSimpleHeader(act, new TransF(act).getS("Receive invoice"), R.drawable.qr,
				new TransF(act).getS("Receive invoice")));
		
		rez.setBackgroundColor(Color.WHITE);
		ImageView image = new ImageView(act);
		image.setImageBitmap(matrixToBitmap(matrix));
		// TableLayout.LayoutParams extends LinearLayout.LayoutParams, so rez accepts it; the
		// weight of 1 gives the image the height left over after the header and the text.
		rez.addView(image, new TableLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		
		SharedPreferences preferences = act
				.getSharedPreferences("ap24", Context.MODE_PRIVATE);
		TextView textDesc = new TextView(act);
		// Reads the same preference key that InvoiceMenu.showCode passes to Coder2, and shows an
		// empty string if the key is absent.
		textDesc.setText(preferences.getString("srv_login", ""));
		textDesc.setGravity(Gravity.CENTER_HORIZONTAL);
		textDesc.setTextColor(Color.BLACK);
		textDesc.setPadding(10, 20, 10, 20);
		textDesc.setTextSize(16);
		textDesc.setTypeface(Typeface.DEFAULT_BOLD);
		rez.addView(textDesc);
		
		return rez;
	}

    /**
     * Fills an ARGB_8888 bitmap one pixel per cell, black where the bit is set and white where it
     * is clear; a 25 by 25 matrix yields a 25 by 25 bitmap after 625 setPixel calls.
     */
    private Bitmap matrixToBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
            	image.setPixel(x, y, matrix.get(x, y) ? BLACK : WHITE);
            }
        }
        return image;
    }
}
