/*
 * Runnable that SinaDataLoader posts on two API error codes; it starts
 * BindSocialWebsiteWebActivity with request code 101, which
 * FriendInviteSinaActivity.onActivityResult matches to reload or finish.
 */
package com.pellevel.honeycomb.activity.friend;

import android.content.Intent;

import com.pellevel.honeycomb.activity.bind.BindSocialWebsiteWebActivity;

class BindWebsiteOpener implements Runnable
{
	final SinaDataLoader loader;

	BindWebsiteOpener(SinaDataLoader loader)
	{
		this.loader = loader;
	}

	@Override
	public void run()
	{
		Intent intent = new Intent(this.loader.activity, BindSocialWebsiteWebActivity.class);
		this.loader.activity.startActivityForResult(intent, 101);
	}
}
