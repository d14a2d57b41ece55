/*
 * Callback contract for blog row actions, passing the tapped view with a user and its extended
 * profile, or with the extended profile alone.
 */
package com.pellevel.honeycomb.adapter;

import android.view.View;

import com.pellevel.honeycomb.serializable.bean.MobileUser;
import com.pellevel.honeycomb.serializable.bean.MobileUserPlus;

public interface BlogActionListener{
	public void onUserBlogAction(MobileUser user, MobileUserPlus userPlus, View view);
	
	public void onUserPlusAction(MobileUserPlus userPlus, View view);
}
