/*
 * Captures a throwable's message and its class name, which is taken from toString() up to the
 * first colon, or the whole string if there is no colon.
 */
package com.pellevel.honeycomb.crash;

public class CrashInfo
{
	private String className;
	private String message;

	public CrashInfo(Throwable e)
	{
		if(e.toString().indexOf(":") != -1)
		{
			className = e.toString().substring(0, e.toString().indexOf(":"));
		}
		else
		{
			className = e.toString();
		}
		message = e.getMessage();
	}

	public String getMessage()
	{
		return message;
	}
}
