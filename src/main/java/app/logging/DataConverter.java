/*
 * Static parse and format helpers that swallow conversion errors: numbers fall back to the given
 * default and dates to null. An invalid date pattern still throws, because the SimpleDateFormat is
 * built before each try.
 */
package app.logging;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataConverter {

	public static double parseDouble(String value, double defaultValue) {
		double result = defaultValue;
		// A null or empty string keeps the default; Double.parseDouble trims its input itself, so
		// " 1.5" gives 1.5.
		if (value != null && value.length() != 0) {
			try {
				result = Double.parseDouble(value);
			} catch (Exception e) {
			}
		}
		return result;
	}

	public static int parseInt(Object value, int defaultValue) {
		int result = defaultValue;
		try {
			// A null value throws NullPointerException inside the try and so also yields the
			// default; " 42" parses to 42 after trim.
			result = Integer.parseInt(value.toString().trim());
		} catch (Exception e) {
		}
		return result;
	}

	public static String formatDate(Date date) {
		return formatDate(date, "yyyy-MM-dd HH:mm:ss");
	}

	public static String formatDate(Date date, String pattern) {
		// A new SimpleDateFormat is built on every call, so no formatter instance is shared
		// between callers.
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		String result = null;
		try {
			result = format.format(date);
		} catch (Exception e) {
		}
		return result;
	}

	public static Date parseDate(String value) {
		return parseDate(value, "yyyy-MM-dd HH:mm:ss");
	}

	public static Date parseDate(String value, String format) {
		SimpleDateFormat simpleFormat = new SimpleDateFormat(format);
		Date result = null;
		try {
			result = simpleFormat.parse(value);
		} catch (Exception e) {

		}
		return result;
	}

}
