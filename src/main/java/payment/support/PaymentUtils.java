/*
 * Static helpers for payment forms. extractDigits fills a zero-padded char array, and
 * formatWithSeparator groups those digits while skipping the zero slots.
 */
package payment.support;

import android.content.Context;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashMap;

public abstract class PaymentUtils{

	public static Object nullToEmpty(Object value) {
		if (value == null) {
			value = "";
		}
		return value;
	}

	/**
	 * Joins entries as key=value with & between them, in HashMap order. Null keys and values
	 * become empty, so {a=1, b=null} gives a=1&b=. Non-String entries fail the casts.
	 */
	public static String toQueryString(HashMap hmap) {
		StringBuilder builder = new StringBuilder();
		for (Object o : hmap.keySet()) {
			if (builder.length() > 0) {
				builder.append("&");
			}

			String key = (String) o;
			String val = (String) hmap.get(key);
			if (key == null) key = "";
			try {
				builder.append(key)
							   .append("=")
							   .append((val == null) ? "" : val);
			} catch (Exception e) {
				throw new RuntimeException("This method requires UTF-8 encoding support", e);
			}
		}

		return builder.toString();
	}

	/**
	 * Skips zero chars and adds the separator after every divideBy-th array slot except the last.
	 * For example, 16 slots holding 123456 with divideBy 4 and '-' give 1234-56.
	 */
	public static String formatWithSeparator(char[] data, int divideBy, char separator) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < data.length; i++) {
			char achar = data[i];
			if (achar == 0) {
				continue;
			}
			builder.append(achar);
			if (i > 0 && i < data.length - 1 && (i + 1) % divideBy == 0) {
				builder.append(separator);
			}
		}
		return builder.toString();
	}

	public static void setSpinnerError(Spinner spinner, String error){
		View selectedView = spinner.getSelectedView();
		if (selectedView != null && selectedView instanceof TextView){
			spinner.requestFocus();
			TextView selectedTextView = (TextView) selectedView;
			selectedTextView.setTextColor(Color.RED);
			selectedTextView.setText(error);
		}
	}

	/**
	 * Returns false below Android 9 whatever the hardware. Otherwise it returns true when an NFC
	 * adapter exists, whether enabled or not.
	 */
	public static boolean isNfcAvailable(Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false;
		return NfcAdapter.getDefaultAdapter(context) != null;
	}

	/**
	 * Accepts partial input up to length. Slots where i+1 is a multiple of divide must hold the
	 * separator and all others digits, so divide 5 with ' ' accepts "1234 56" but rejects
	 * "123456".
	 */
	public static boolean isFormattedDigits(Editable text, int length, int divide, char separator) {
		boolean flag = true;
		if (text.length() <= length) {
			flag = true;
		} else {
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			if (i > 0 && (i + 1) % divide == 0) {
				flag = flag && separator == text.charAt(i);
			} else {
				flag = flag && Character.isDigit(text.charAt(i));
			}
		}
		return flag;
	}

	public static char[] extractDigits(Editable text, int max){
		char[] data = new char[max];
		int k = 0;
		for (int i = 0; i < text.length() && k < max; i++) {
			char value = text.charAt(i);
			if (!Character.isDigit(value)) continue;
			data[k++] = value;
		}
		return data;
	}
}
