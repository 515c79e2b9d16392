package ua.renlalix.invoice.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount field hold only digits with at most the given number of digits after the
 * decimal point: with 2, "30.00" passes and "30.001" is refused.
 */
public class DecimalDigitsInputFilter implements InputFilter {

	private final int digitsAfterPoint;

	public DecimalDigitsInputFilter(int digitsAfterPoint) {
		this.digitsAfterPoint = digitsAfterPoint;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		// null keeps the change, "" drops it
		return result.matches("\\d*(\\.\\d{0," + digitsAfterPoint + "})?") ? null : "";
	}
}
