/*
 * Paging data source behind the shop list. getPageList fetches one page from HoneycombClient using
 * the activity's filters, sort mode and coordinates, and the activity's paging code then hands the
 * result to addItems or removeItems. addItems appends a page, while removeItems replaces the whole
 * list and rebuilds the adapter. Both switch the footer to an add-shop link once pageIndex is no
 * greater than shopLoader.totalCount(). State is shared through many activity fields.
 */
package com.pellevel.honeycomb.activity.shop;

import android.graphics.drawable.Drawable;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.response.ShopListResponse;
import com.pellevel.honeycomb.utils.ListDataSource;

import java.io.IOException;
import java.util.List;

class ShopPageCallback implements ListDataSource {

	final ShopListActivity activity;
	
	ShopPageCallback(ShopListActivity activitiy) {
		this.activity = activitiy;
	}
	
	@Override
	public List getPageList(int cookie, int pageSize) {
		
		HoneycombClient client = HoneycombClient.getInstance();
		
		// Clearing first guarantees that a failed request cannot return the previous page.
		activity.filteredItems = null;
		// Every mode except 1 takes the default branch, so the city id from UserDataManager and a
		// last-but-one argument of 0 are used there.
		switch (activity.initialSortIndex) {
		default:
			activity.showLoadingView();
			try {
				ShopListResponse shopListResponse = client.getShopList(
						activity.selectedCategoryId, activity.cityName,
						UserDataManager.getInstance().getCityId(),
						activity.pageSize, cookie, pageSize, activity.longitude,
						activity.latitude, 0, activity.initialSortIndex);
				activity.filteredItems = shopListResponse.getShops();
				// pageIndex holds the total count from the response, which addItems and
				// removeItems compare with shopLoader.totalCount().
				activity.pageIndex = shopListResponse.getTotalCount();
			} catch (ApiException e) {
				CrashReporter.reportCrash(e, activity.getApplicationContext());
				// On an exception filteredItems stays null, and null is what gets returned.
				e.printStackTrace();
			} catch (IOException e) {
				CrashReporter.reportCrash(e, activity.getApplicationContext());
				e.printStackTrace();
			} finally {
				// In both branches the finally block calls showProgressView even after an
				// exception, ending the loading view shown before the request.
				activity.showProgressView();
			}
			break;
			
		case 1:
			// Nearby search: no city filter, limited by distance
			activity.showLoadingView();
			try {
				ShopListResponse shopListResponse = client.getShopList(
						activity.selectedCategoryId, activity.cityName, -1,
						activity.pageSize, cookie, pageSize, activity.longitude,
						activity.latitude, 3000, activity.initialSortIndex);
				activity.filteredItems = shopListResponse.getShops();
				activity.pageIndex = shopListResponse.getTotalCount();
			} catch (ApiException e) {
				CrashReporter.reportCrash(e, activity.getApplicationContext());
				e.printStackTrace();
			} catch (IOException e) {
				CrashReporter.reportCrash(e, activity.getApplicationContext());
				e.printStackTrace();
			} finally {
				activity.showProgressView();
			}
			break;
		}
		
		return activity.filteredItems;
	}

	@Override
	public List getRangeList(long startId, long endId, int maxPageSize) {
		// Range queries are not supported, so this always returns null.
		return null;
	}

	@Override
	public void addItems(List list) {
		// A null page still completes load-more, so the list leaves its loading state after a
		// failed request.
		if(list != null) {
			activity.pageItems.addAll(list);
			activity.shopAdapter.notifyDataSetChanged();
			activity.shopList.onLoadMoreComplete();
		} else {
			activity.shopList.onLoadMoreComplete();
		}
		
		// Everything loaded: turn the footer into an "add shop" link
		if(activity.pageIndex <= activity.shopLoader.totalCount()) {
			activity.shopList.setFootText("没有找到？添加一家商户");
			Drawable addImage = activity.getResources().getDrawable(R.drawable.mark_add);
			addImage.setBounds(0, 0, addImage.getMinimumWidth(), addImage.getMinimumHeight());
			activity.shopList.setFootCompoundDrawables(addImage, null, null, null);
			activity.shopList.setRefreshFootClickListener(new AddShopFootClickListener(this));
		}
	}

	@Override
	public void removeItems(List list) {
		// Despite the name, the given list becomes the new pageItems, and a new adapter is built
		// over it.
		activity.pageItems = list;
		activity.shopList.enableLoadMore();
		activity.shopList.onRefreshComplete();
		activity.shopList.onLoadMoreComplete();
		activity.shopAdapter = new BindingAdapter(activity, activity.pageItems,
				R.layout.item_normalshop_layout, new String[] { "PictureUrl",
						"Name", "Address", "", "RegisterTime" }, new int[] {
						R.id.normalShop_Pic, R.id.normalShop_Name,
						R.id.normalShop_Addr, R.id.normalShop_Distance,
						R.id.normalShop_Registered });
		// The activity itself supplies the view and value binding for each row.
		activity.shopAdapter.setViewBinder(activity);
		activity.shopAdapter.setValueBinder(activity);
		activity.shopList.setAdapter(activity.shopAdapter);
		activity.shopList.setOnItemClickListener(new ShopItemClickListener2(this));
		// The empty view is only attached when the new list has no shops.
		if (activity.pageItems.size() <= 0) {
			activity.shopList.setEmptyView(activity.emptyView);
		}
		
		if(activity.pageIndex <= activity.shopLoader.totalCount()) {
			activity.shopList.setFootText("没有找到？添加一家商户");
			Drawable addImage = activity.getResources().getDrawable(R.drawable.mark_add);
			addImage.setBounds(0, 0, addImage.getMinimumWidth(), addImage.getMinimumHeight());
			activity.shopList.setFootCompoundDrawables(addImage, null, null, null);
			// This path installs RetryAddClickListener, while addItems installs
			// AddShopFootClickListener; both start the same add screen.
			activity.shopList.setRefreshFootClickListener(new RetryAddClickListener(this));
		}
	}
	
}
