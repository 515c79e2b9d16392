/*
 * Static helpers for arrays of short samples. They filter samples (clearPeaks scales by level,
 * comb smooths), measure them (getAvg, getMaxVal), reshape them (scale, reverse, rTrim) and render
 * text (getBytesStr, getDiagramm). getDiagramm chains scale and getLevel to draw one text line per
 * sample, with a centre bar.
 */
package ua.renlalix.ipay.utils;

public class SignalUtil {

	/**
	 * Joins the values with a space after each one, the last included, so {1, -2} gives "1 -2 ".
	 */
	public static String getBytesStr(short[] raw) {

		StringBuilder sb = new StringBuilder();

		for (short c : raw) {
			sb.append(c).append(" ");
		}

		return sb.toString();

	}

	/**
	 * Returns a new array holding the first pos samples. pos must lie between 0 and raw.length,
	 * otherwise arraycopy throws.
	 */
	public static short[] rTrim(short[] raw, int pos) {

		short[] trimmed = new short[pos];

		System.arraycopy(raw, 0, trimmed, 0, pos);

		return trimmed;

	}

	/**
	 * Scales the samples so the largest magnitude spans maxVal/2 columns, then draws one line per
	 * sample. For maxVal 10, a scaled value of -3 gives two spaces, three dots and then "|", while
	 * 3 gives five spaces, "|" and then three dots. A zero counts as left-filled.
	 */
	public static String getDiagramm(short[] raw, int maxVal) {

		short[] scale = scale(maxVal, raw);

		StringBuilder sb = new StringBuilder();

		for (short c : scale) {

			sb.append(getLevel(maxVal / 2, Math.abs(c), c <= 0));
			sb.append("\r\n");

		}

		return sb.toString();

	}

	/**
	 * Swaps ends toward the middle in place and returns the same array. An array of length 0 or 1
	 * is returned unchanged.
	 */
	public static short[] reverse(short[] raw) {

		short tmp;
		int mirr = raw.length - 1;

		for (int i = 0; i < mirr; i++) {

			tmp = raw[i];
			raw[i] = raw[mirr];
			raw[mirr] = tmp;
			mirr--;

		}

		return raw;

	}

	private static StringBuilder getLevel(int max, int acurr, boolean isLeftFill) {

		StringBuilder fsb = new StringBuilder();
		for (int i = 0; i < (isLeftFill ? max - acurr : max); i++) {
			fsb.append(" ");
		}

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < acurr; i++) {
			sb.append(".");
		}

		return (isLeftFill ? fsb.append(sb).append("|") : fsb.append("|")
				.append(sb));
	}

	/**
	 * Multiplies every sample by screenWidth / (2 * max magnitude) and truncates toward zero. For
	 * example, with width 20, {-50, 100} becomes {-5, 10}. An all-zero input stays all zero,
	 * because 0 times infinity is NaN, and NaN casts to 0.
	 */
	public static short[] scale(double screenWidth, short raw[]) {

		int maxVal = getMaxVal(raw);
		short[] scaled = new short[raw.length];
		double k = screenWidth / (2 * maxVal);

		short c;

		for (int i = 0; i < raw.length; i++) {
			c = (short) (raw[i] * k);
			scaled[i] = c;
		}

		return scaled;

	}

	// Samples at or below avgVal are divided by avgPart, louder ones are multiplied by it
	public static short[] clearPeaks(int avgPart, int avgVal, short[] raw) {

		short[] ss;

		// An avgPart of 1 or less returns the input array itself, not a copy. For example, with
		// avgPart 2 and avgVal 100, a sample of 50 becomes 25 and -300 becomes -600. Results are
		// clamped to the range of a short.
		if (avgPart <= 1) {
			ss = raw;
		} else {

			ss = new short[raw.length];

			for (int i = 0; i < raw.length; i++) {

				double c = raw[i];

				short mc = (short) Math.abs(c);

				ss[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE,
						mc <= avgVal ? c / avgPart : c * avgPart));

			}

		}

		return ss;

	}

	// Smooths each inner sample with the average of its neighbourhood; the edges are copied as is
	public static short[] comb(int combInterval, short[] raw) {

		short[] combed = new short[raw.length];

		System.arraycopy(raw, 0, combed, 0, combInterval);

		// Sums always read from raw, never from combed, so each smoothed value depends only on
		// unsmoothed neighbours. raw.length must be at least combInterval, otherwise the first
		// arraycopy throws.
		for (int i = combInterval; i < raw.length - combInterval; i++) {

			int s = 0;
			for (int j = -combInterval; j < combInterval + 1; j++) {
				s += raw[i + j];
			}

			// With combInterval 1 and samples 3, 6, 9, s is 18 and avg is 6, so 6 stays (12 + 6)
			// / 3 = 6.
			double avg = (double) s / (2 * combInterval + 1);
			short c = (short) ((avg * 2.0 + raw[i]) / 3.0);
			combed[i] = c;

		}

		System.arraycopy(raw, raw.length - combInterval, combed, raw.length
				- combInterval, combInterval);

		return combed;

	}

	/**
	 * Returns the largest absolute value, or 0 for an empty array.
	 */
	private static int getMaxVal(short[] raw) {

		int max = 0, c;

		for (int i = 0; i < raw.length; i++) {
			c = Math.abs(raw[i]);
			if (c > max) {
				max = c;
			}
		}

		return max;

	}

	/**
	 * The mean absolute value, truncated to a short. For {-3, 4} this is 3.5, which truncates to
	 * 3. An empty array returns 0, because 0.0/0 is NaN and NaN casts to 0.
	 */
	public static short getAvg(short[] arr) {

		double m = 0;

		for (int i = 0; i < arr.length; i++) {
			short c = (short) Math.abs(arr[i]);
			m += c;
		}

		return (short) (m / arr.length);

	}

	/**
	 * Gives the same result as the primitive overload, but for boxed Short values.
	 */
	public static short getAvg(Short[] arr2) {

		double m = 0;

		for (int i = 0; i < arr2.length; i++) {
			short c = (short) Math.abs(arr2[i].shortValue());
			m += c;
		}

		return (short) (m / arr2.length);

	}
}
