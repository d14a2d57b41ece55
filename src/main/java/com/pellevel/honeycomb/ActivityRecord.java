package com.pellevel.honeycomb;

import android.app.Activity;
import android.content.Intent;

/**
 * Pairs an Activity with the Intent it was pushed with.
 */
public class ActivityRecord {
	private Activity activity;
	private Intent intent;

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity act) {
		activity = act;
	}

	public void setIntent(Intent inte) {
		intent = inte;
	}

	public Intent getIntent() {
		return intent;
	}

	/**
	 * Override the default equals() behavior. This will be used internally by
	 * collection classes.
	 * 
	 * @return True if (all of the {@link android.app.Activity}'s component equals ) and (Intent
	 *         components are equals)
	 */
	@Override
	public boolean equals(Object o) {
		// Records are equal when both the activity component names and the intent components
		// match; intent extras and data are not compared.
		if (o instanceof ActivityRecord
				&& ((ActivityRecord) o).getActivity().getComponentName()
						.equals(activity.getComponentName())
				&& ((ActivityRecord) o).getIntent().getComponent()
						.equals(intent.getComponent())) {
			return true;
		}
		return false;
	}
}
