/*
 * Background task that only posts an empty message, so that InitHandler performs the setup.
 */
package com.pellevel.honeycomb.camera;

class InitRunnable implements Runnable
{
	final CameraDemoActivity activity;

	InitRunnable(CameraDemoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.handler.sendEmptyMessage(0);
	}
}
