/*
 * Holds app-wide static values: a label, null until assigned, and the package name.
 */
package com.pellevel.honeycomb;

public class AppConstants {

	public static String appLabel = null;
	public static String packageName = "com.pellevel.honeycomb";

}
