/*
 * List data source that fetches followings pages from SinaService and writes the results into
 * FriendInviteSinaActivity's fields. getPageList fetches a page and sets nextCursor; removeItems
 * installs a new followings list and BindingAdapter; addItems appends to that list. Both list
 * methods end paging when nextCursor is 0 or -1.
 */
package com.pellevel.honeycomb.activity.friend;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.SinaService;
import com.pellevel.honeycomb.serializable.bean.SinaFollowings;
import com.pellevel.honeycomb.serializable.response.FollowingsResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;
import java.util.List;

class SinaDataLoader implements ListDataSource
{
	final FriendInviteSinaActivity activity;

	SinaDataLoader(FriendInviteSinaActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public List getPageList(int index, int pageSize)
	{
		activity.showLoadingView();
		// 远程数据源，返回新的数据
		SinaService client = SinaService.getInstance();
		List<SinaFollowings> sinaFriends;
		FollowingsResponse resp;
		try
		{
			resp = client.getFollowings(index, pageSize);
			sinaFriends = resp.getUsers();
			// A null or short page sets 0 to stop paging; a full page stores the total count.
			// Example: pageSize 20 with 12 users gives 0.
			activity.nextCursor = (sinaFriends == null || sinaFriends.size() < pageSize) ? 0
					: resp.getUsersTotalCount();
			return sinaFriends;
		}
		catch (ApiException e)
		{
			// Only these two codes open the bind screen; every failure returns null after
			// showProgressView runs in finally.
			if ((e.getCode() == 4100) || (e.getCode() == 4102))
			{
				// 当前微博用户还未与蜂巢绑定，
				this.activity.runOnUiThread(new BindWebsiteOpener(this));
			}
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			activity.showProgressView();
		}
		return null;
	}

	@Override
	public List getRangeList(long from, long to, int count)
	{
		return null;
	}

	@Override
	public void addItems(List results)
	{
		// Requires followings to have been set by removeItems first; a null page only ends the
		// refresh state.
		if (results != null)
		{
			// 加载的更多，返回新添加的数据列表
			this.activity.followings.addAll(results);
			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
		}
		else
		{
			activity.listView.onRefreshComplete();
		}
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
		if (activity.nextCursor == -1 || activity.nextCursor == 0)
		{
			activity.listView.disableLoadMore();
		}
	}

	@Override
	public void removeItems(List results)
	{
		activity.followings = results;
		// Names and view ids pair up by position; the empty names go with followings_follow and
		// followings_operate, which the activity's bindValue and setViewValue fill from the whole
		// row item.
		activity.adapter = new BindingAdapter(activity, activity.followings,
				R.layout.friend_invite_sina_listview_item, new String[]
				{ "DisplayName", "", "PictureUrl", "" }, new int[]
				{ R.id.followings_name, R.id.followings_follow, R.id.avatar,
						R.id.followings_operate });
		activity.adapter.setValueBinder(activity);
		activity.adapter.setViewBinder(activity);
		activity.listView.setAdapter(activity.adapter);
		if (activity.nextCursor == -1 || activity.nextCursor == 0)
		{
			activity.listView.disableLoadMore();
		}
	}
}
