package ua.renlalix.ipay.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes track 2 of a magnetic stripe from the microphone samples of one swipe through the
 * reader. The head gives a peak at every flux reversal, the peaks alternating in sign. The
 * stripe is F2F coded: a 0 is one whole bit period between reversals, a 1 is two half periods.
 * Track 2 characters are 4 data bits, least significant first, and an odd parity bit, from the
 * start sentinel ";" to the end sentinel "?", followed by the LRC character.
 */
public class Swipe {

	/** Peaks lower than this part of the loudest sample are taken for noise. */
	private static final double PEAK_LEVEL = 0.3;
	private static final String START_SENTINEL = "11010";
	private static final int END_SENTINEL = 0x0F;

	private short[] samples;

	public Swipe(short[] samples) {
		this.samples = samples;
	}

	/**
	 * The track's text from ";" to "?" inclusive, e.g. ";4149437811112222=2512101?", or "" when
	 * no whole track with right parities and LRC was found.
	 */
	public String decodeSwipe() {
		String bits = getBits(getPeaks());
		int start = bits.indexOf(START_SENTINEL);
		if (start < 0) {
			return "";
		}
		StringBuilder text = new StringBuilder();
		int lrc = 0;
		for (int i = start; i + 5 <= bits.length(); i += 5) {
			int c = getChar(bits.substring(i, i + 5));
			if (c < 0) {
				return "";
			}
			lrc ^= c;
			text.append((char) ('0' + c));
			if (c == END_SENTINEL) {
				// the LRC character makes every data bit column even
				return i + 10 <= bits.length() && getChar(bits.substring(i + 5, i + 10)) == lrc ? text.toString() : "";
			}
		}
		return "";
	}

	/** The value of one 5-bit character, or -1 when its parity is wrong. */
	private static int getChar(String bits) {
		int value = 0, ones = 0;
		for (int b = 0; b < 5; b++) {
			if (bits.charAt(b) == '1') {
				ones++;
				if (b < 4) {
					value |= 1 << b;
				}
			}
		}
		return ones % 2 == 1 ? value : -1;
	}

	/** Positions of the peaks: the loudest sample of each run above the noise, alternating in sign. */
	private List<Integer> getPeaks() {
		int max = 0;
		for (short s : samples) {
			max = Math.max(max, Math.abs(s));
		}
		int level = (int) (max * PEAK_LEVEL);
		List<Integer> peaks = new ArrayList<Integer>();
		int sign = 0, pos = -1, val = 0;
		for (int i = 0; i < samples.length; i++) {
			int a = Math.abs(samples[i]);
			if (a <= level || max == 0) {
				continue;
			}
			int sg = samples[i] > 0 ? 1 : -1;
			if (sg != sign) {
				if (pos >= 0) {
					peaks.add(pos);
				}
				sign = sg;
				pos = i;
				val = a;
			} else if (a > val) {
				pos = i;
				val = a;
			}
		}
		if (pos >= 0) {
			peaks.add(pos);
		}
		return peaks;
	}

	/**
	 * Reads the bits from the distances between peaks. The bit period is learnt from the leading
	 * zeros and then follows the swipe as it speeds up or slows down.
	 */
	private static String getBits(List<Integer> peaks) {
		StringBuilder bits = new StringBuilder();
		if (peaks.size() < 2) {
			return "";
		}
		double period = peaks.get(1) - peaks.get(0);
		for (int i = 1; i < peaks.size(); i++) {
			int d = peaks.get(i) - peaks.get(i - 1);
			if (Math.abs(d - period) <= Math.abs(d - period / 2)) {
				bits.append('0');
			} else {
				// two half periods make a 1
				if (i + 1 >= peaks.size()) {
					break;
				}
				i++;
				d = peaks.get(i) - peaks.get(i - 2);
				bits.append('1');
			}
			period = 0.75 * period + 0.25 * d;
		}
		return bits.toString();
	}
}
