/*
 * Lists the user's followings from the SinaService API in a list that loads more from its footer,
 * with a follow or invite button per row. onCreate sets up a thumbnail loader over a disk cache,
 * then a PagedDataLoader whose source is SinaDataLoader; that source's methods fetch pages, build
 * the BindingAdapter and append rows. The adapter calls back into bindValue and setViewValue for
 * each row. Follow and invite clicks queue FollowTask and InviteTask, and a bind error opens the
 * bind screen, whose outcome returns to onActivityResult.
 */
package com.pellevel.honeycomb.activity.friend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.serializable.bean.SinaFollowings;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.utils.image.DiskCache;
import com.pellevel.honeycomb.utils.image.ImageCache;
import com.pellevel.honeycomb.utils.image.ImageLoader;
import com.pellevel.honeycomb.utils.image.ThumbnailLoader;
import com.pellevel.honeycomb.widget.PullToRefreshNoTopListView;

import java.util.ArrayList;
import java.util.List;

public class FriendInviteSinaActivity extends BaseActionBarActivity
{
	PullToRefreshNoTopListView listView;
	PagedDataLoader loader;
	List followings;
	BindingAdapter adapter;
	/**
	 * Set by SinaDataLoader.getPageList to 0 after a null or short page, otherwise to the total
	 * count; 0 or -1 disables load more.
	 */
	long nextCursor = 0;
	private int thumbSize;
	private ImageCache imageCache;
	private ImageLoader imageLoader;
	/**
	 * One shared listener each for all rows; the button's tag tells the queued task which user to
	 * act on.
	 */
	private View.OnClickListener followClickListener = new FollowClickListener(this);
	private View.OnClickListener inviteClickListener = new InviteClickListener(this);

	@Override
	public Object bindValue(View view, Object data)
	{
		String temp = null;
		switch (view.getId())
		{
			// Only followings_follow is handled: with no nickname it is hidden and an empty string
			// is returned, otherwise it is shown with a label before the nickname. Other views get
			// null.
			case R.id.followings_follow:
				SinaFollowings sf = (SinaFollowings) data;
				if (TextUtils.isEmpty(sf.getNickName()))
				{
					view.setVisibility(View.GONE);
					temp = new String();
				}
				else
				{
					view.setVisibility(View.VISIBLE);
					temp = "蜂巢用户:" + sf.getNickName();
				}
		}
		return temp;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 101 is the request code BindWebsiteOpener uses, and -1 is Activity.RESULT_OK: a
		// successful bind reloads the first page, and any other result, including going back,
		// closes this screen.
		if (requestCode == 101)
		{
			if (resultCode == -1)
			{
				loader.loadFirst();
			}
			else
			{
				finish();
			}
		}
	}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setActionBarTitles("新浪微博好友", null);

		thumbSize = getResources().getDimensionPixelSize(R.dimen.friends_thumbnail_size);
		DiskCache cache = new DiskCache(this, "blogthumbs");
		cache.useMemoryCache = true;
		cache.setMemCacheSizePercent(this, 0.25f);
		imageCache = new ImageCache(cache);

		// Thumbnails are loaded at friends_thumbnail_size pixels, show default_avatar while
		// loading, do not fade in, and share imageCache.
		imageLoader = new ThumbnailLoader(this, thumbSize);
		imageLoader.setLoadingImage(R.drawable.default_avatar);
		imageLoader.setFadeIn(false);
		imageLoader.setImageCache(imageCache);

		listView = (PullToRefreshNoTopListView) findViewById(R.id.followings_list);
		// A footer pull calls LoadMoreListener, which asks the loader for the next page.
		listView.setOnRefreshListenerFoot(new LoadMoreListener(this));
		loader = new PagedDataLoader(new ArrayList(), "uId", this);
		loader.setMode(1);
		loader.setSource(new SinaDataLoader(this));
		loader.loadFirst();
	}

	@Override
	public boolean setViewValue(View view, Object viewValue, String text)
	{
		boolean result = true;
		switch (view.getId())
		{
			case R.id.avatar:
				// A non-empty avatar value is appended to a fixed image path and loaded through
				// imageLoader; a null or empty value shows default_avatar.
				if (!TextUtils.isEmpty((CharSequence) viewValue))
				{
					String avatarUrl = "http://img.example/150/" + viewValue;
					imageLoader.loadImage(avatarUrl, (ImageView) view);
				}
				else
				{
					((ImageView) view).setImageResource(R.drawable.default_avatar);
				}
				break;
			case R.id.followings_operate:
				SinaFollowings sf = (SinaFollowings) viewValue;
				// With no customer id the button invites and is tagged with the display name; with
				// a customer id and attention 0 it follows and is tagged with the id; otherwise it
				// is hidden. InviteTask and FollowTask send these tags.
				if (TextUtils.isEmpty(sf.getCustomerId()))
				{
					view.setVisibility(View.VISIBLE);
					((TextView) view).setText("邀请");
					view.setTag(sf.getDisplayName());
					view.setOnClickListener(inviteClickListener);
				}
				else if (sf.getAttention() == 0)
				{
					view.setVisibility(View.VISIBLE);
					((TextView) view).setText("关注");
					view.setTag(sf.getCustomerId());
					view.setOnClickListener(followClickListener);
				}
				else
				{
					view.setVisibility(View.GONE);
				}
				break;
			default:
				// Other views fall back to the base class, whose return value is passed through.
				result = super.setViewValue(view, viewValue, text);
		}
		return result;
	}
}
