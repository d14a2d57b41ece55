/*
 * Page source for the invite list. getPageList fetches a page of the user's invites, or the cached
 * list on first load; addItems appends a loaded page; removeItems replaces the whole list and
 * rebuilds the adapter. All three share the activity's invites, firstLoad and lastRefreshTime
 * fields. lastRefreshTime holds the server's total count and decides whether load-more stays
 * enabled.
 */
package com.pellevel.honeycomb.activity.invite;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.InviteListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;
import com.pellevel.honeycomb.utils.ObjectCache;

import java.io.IOException;
import java.util.List;

class InviteListDataLoader implements ListDataSource {

	final InviteListActivity activity;

	InviteListDataLoader(InviteListActivity inviteListActivity) {
		activity = inviteListActivity;
	}

	@Override
	public List getPageList(int i, int j) {
		List list;
		// on first load, serve the cached list if one exists
		if (activity.firstLoad && ObjectCache.exists("invite_list_cache")) {
			// The cached branch also asks inviteAdapter for the next page. firstLoad stays true
			// until removeItems clears it.
			activity.inviteAdapter.loadNext();
			list = (List) ObjectCache.readCache("invite_list_cache");
		} else {
			activity.showLoadingView();
			HoneycombClient client = HoneycombClient.getInstance();
			list = null;
			try {
				// Arguments 0, i and j go straight to getInvitesOfBlogUser. On success the page is
				// cached under the same key, replacing any earlier cache.
				InviteListResponse invitelistresponse = client
						.getInvitesOfBlogUser(0, i, j);
				activity.pendingInvites = invitelistresponse.getInvites();
				list = activity.pendingInvites;
				ObjectCache.writeCache("invite_list_cache",
						activity.pendingInvites);
				// lastRefreshTime takes the response's total count, which addItems and removeItems
				// compare against invites.size().
				activity.lastRefreshTime = invitelistresponse.getTotalCount();
				activity.runOnUiThread(new InviteListHideLoadingRunnable(this));
			} catch (ApiException apiexception) {
				// On ApiException or IOException the error is reported, list stays null and null
				// is returned. showProgressView runs in finally on every path through this branch.
				CrashReporter.reportCrash(apiexception, activity);
			} catch (IOException ioexception) {
				CrashReporter.reportCrash(ioexception, activity);
			} finally {
				activity.showProgressView();
			}
		}
		return list;
	}

	@Override
	public List getRangeList(long l, long l1, int i) {
		return null;
	}

	@Override
	public void addItems(List list) {
		if (list == null || list.size() == 0) {
			activity.listView.onLoadMoreComplete();
		} else {
			activity.invites.addAll(list);
			activity.inviteRepository.notifyDataSetChanged();
			activity.listView.onLoadMoreComplete();
		}
		// Example: with a total of 25 and 20 loaded, load-more stays on; once 25 are loaded, 25 <=
		// 25 disables it. An empty page still runs this check.
		if (activity.lastRefreshTime <= activity.invites.size()) {
			activity.listView.disableLoadMore();
		}
	}

	@Override
	public void removeItems(List list) {
		activity.invites = list;
		// The key and id arrays pair up by index, so both must keep the same length and order; the
		// activity is set below as both view binder and value binder.
		activity.inviteRepository = new BindingAdapter(activity, activity.invites,
				R.layout.item_invite, new String[] { "", "AcceptCount", "", "",
						"ShopName", "StartingTime", "TotalCount", "" },
				new int[] { R.id.face, R.id.numberInvited,
						R.id.inviteContent, R.id.status,
						R.id.sellerAddress, R.id.dueTime,
						R.id.numberCommented, R.id.ili_rl_all});
		activity.inviteRepository
				.setViewBinder(activity);
		activity.inviteRepository
				.setValueBinder(activity);
		activity.listView.setAdapter(activity.inviteRepository);
		activity.listView.setOnItemClickListener(new InviteListItemClickListener(this));
		activity.listView.onLoadMoreComplete();
		activity.listView.onRefreshComplete();
		// When the first list came from cache, a UI-thread runnable disables load-more and
		// firstLoad is cleared, so the next getPageList call goes to the server.
		if (activity.firstLoad
				&& ObjectCache.exists("invite_list_cache")) {
			activity.runOnUiThread(new InviteListShowLoadingRunnable(this));
			activity.firstLoad = false;
		} else if (activity.lastRefreshTime <= activity.invites.size()) {
			activity.listView.disableLoadMore();
		} else {
			activity.listView.enableLoadMore();
		}
		activity.listView.setEmptyView(activity.emptyView);
	}
}
