/*
 * Chooses the Logger2 implementation: createLogger instantiates the class named by
 * loggerClassName, passing the target class to its constructor. It falls back to a DefaultLogger,
 * whose writeLog drops all output, when that name is null, names DefaultLogger itself, or fails to
 * load.
 */
package app.logging;

import java.lang.reflect.InvocationTargetException;

public class DefaultLogger extends AbstractLogger {

	protected static String loggerClassName = DefaultLogger.class.getName();

	protected String simpleName;

	protected DefaultLogger(Class clazz) {
		this.simpleName = clazz.toString();
		// 46 is '.', so "class a.b.Foo" becomes "Foo"; a name without a dot gives index 0 and is
		// kept whole, including the "class " prefix.
		int index = this.simpleName.lastIndexOf(46) + 1;
		if (index > 1) {
			this.simpleName = this.simpleName.substring(index);
		}
	}

	public static Logger2 createLogger(Class clazz) {
		String loggerClassName = DefaultLogger.loggerClassName;
		if (loggerClassName != null && !loggerClassName.equals(DefaultLogger.class.getName())) {
			try {
				// The constructor is looked up with clazz.getClass(), which is java.lang.Class, so
				// a custom logger needs a public constructor that takes a Class.
				return (Logger2) Class.forName(loggerClassName).getConstructor(clazz.getClass()).newInstance(clazz);
			} catch (ClassNotFoundException | RuntimeException | NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
				System.err.println("Load custom logger class '" + loggerClassName + "' failed, use default");
			}
		}
		return new DefaultLogger(clazz);
	}

	// The default logger discards every message.
	@Override
	protected void writeLog(int severity, String message) {
		switch (severity) {
			default:
				break;
		}
	}
}
