/*
 * Loads the editor recommendations for a theme kind and key, and writes freshly fetched results to
 * the cache. On the first automatic run with a cache present, it reads them from the cache;
 * otherwise it fetches them from HoneycombClient. An empty list triggers sendRecommendation, and a
 * non-empty one posts ShopEditorHeaderRunnable to draw it. The loading indicator goes on at the
 * start, and showProgressDialog(true) runs in finally.
 */
package com.pellevel.honeycomb.activity.shop;

import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.ShopEditor;
import com.pellevel.honeycomb.utils.ObjectCache;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.util.List;

/**
 * @类名 ShopEditorLoadTask.java
 * @描述 加载编辑推荐列表，首次启动时优先使用缓存
 */
class ShopEditorLoadTask implements ResultCallback {
	final ShopRecommendActivity activity;
	private final int themeKind;
	private final long themeKey;

	ShopEditorLoadTask(ShopRecommendActivity activity, int themeKind, long themeKey) {
		this.activity = activity;
		this.themeKind = themeKind;
		this.themeKey = themeKey;
	}
	@Override
	public void onResult(Object result) {
		activity.showLoading(true);
		HoneycombClient client = HoneycombClient.getInstance();
		try {
			// Clearing autoRefresh inside this branch means the cache is read once; after that,
			// this check fails and the list is fetched and rewritten.
			if (activity.autoRefresh && ObjectCache.exists("shop_editor_cache")) {
				// 启动开关关闭
				activity.autoRefresh = false;
				activity.cityThemes = (List<ShopEditor>) ObjectCache.readCache("shop_editor_cache");
				activity.loadRecommendPage(themeKind, themeKey);
			} else {
				activity.cityThemes = client.getShopEditors(themeKind, themeKey);
				ObjectCache.writeCache("shop_editor_cache", activity.cityThemes);
			}
			if (activity.cityThemes.size() == 0) {
				activity.sendRecommendation();
			} else {
				// Only the -1/-1 pair makes the first returned theme's id become the activity's
				// shopId.
				if (themeKind == -1 && themeKey == -1) {
					activity.shopId = activity.cityThemes.get(0).getThemeId();
				}
				activity.runOnUiThread(new ShopEditorHeaderRunnable(this));
			}

		} catch (ApiException ex) {
			ex.printStackTrace();
			CrashReporter.reportCrash(ex, activity);
		} catch (IOException ex) {
			ex.printStackTrace();
			CrashReporter.reportCrash(ex, activity);
		} finally {
			activity.showProgressDialog(true);
		}
	}
}
