/*
 * Filters and formats log messages for subclasses: log sends level 1 through the threshold check,
 * formatMessage builds the text with MessageFormat, and a subclass's writeLog outputs it. The
 * threshold stays at 1, so every log call reaches writeLog.
 */
package app.logging;

import java.text.MessageFormat;

public abstract class AbstractLogger implements Logger2 {

	private int level = 1;

	private void logMessage(int level, String message, Object[] args) {
		if (this.level <= level) {
			writeLog(level, formatMessage(message, args));
		}
	}

	private String formatMessage(String message, Object[] args) {
		if (message == null) {
			message = "";
		}
		if (args == null) {
			args = new Object[0];
		}
		int i = 0;
		Object[] margs = args;
		try {
			for (i = 0; i < args.length; ++i) {
				if (args[i] == null) {
					// The array is cloned only on the first null, so the caller's array stays
					// unchanged while each null prints as "null".
					if (margs == args) {
						margs = args.clone();
					}
					margs[i] = "null";
				}
			}
			return MessageFormat.format(message, margs);
		} catch (IllegalArgumentException iae) {
			StringBuffer sb = new StringBuffer();
			sb.append(message);
			for (i = 0; i < args.length; ++i) {
				sb.append(" arg[" + i + "]=" + args[i]);
			}
			return sb.toString();
		}
	}

	protected abstract void writeLog(int level, String message);

	@Override
	public void log(String message, Object... args) {
		logMessage(1, message, args);
	}

}
