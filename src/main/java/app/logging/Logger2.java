/*
 * Minimal logging interface that takes a message pattern and its arguments.
 */
package app.logging;

public abstract interface Logger2 {
	void log(String message, Object... args);
}
