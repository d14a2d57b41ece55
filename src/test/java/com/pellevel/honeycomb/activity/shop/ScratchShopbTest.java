package com.pellevel.honeycomb.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ApacheHttpTestRunner.class)
public class ScratchShopbTest {
	static void run(long ms) throws Exception {
		for (long t = 0; t < ms; t += 100) { Thread.sleep(30); ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); }
	}
	static void dump(View v, String ind) {
		if (v.getVisibility() != View.VISIBLE) return;
		String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
		System.out.println(ind + v.getClass().getSimpleName() + " " + name + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + " " + v.getWidth() + "x" + v.getHeight());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
	}
	@Test
	public void detail() throws Exception {
		stubserver.StubServer.start();
		Customer c = HoneycombClient.getInstance().register("a" + System.nanoTime() + "@x.cn", null, "pw", "小蜂", null, -1);
		UserDataManager.getInstance().setUserId(c.getCustomerId());
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopDetailPagerActivity.class).putExtra("shopid", 1L);
		Activity a = Robolectric.buildActivity(ShopDetailPagerActivity.class, i).setup().get();
		run(3000);
		dump(a.getWindow().getDecorView(), "");
		a.findViewById(com.pellevel.honeycomb.R.id.actionbar_right_firstlayout).performClick();
		run(300);
		android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		System.out.println("dialog items " + d.getListView().getAdapter().getCount() + " " + d.getListView().getAdapter().getItem(0));
		shadowOf(d).clickOnItem(0);
		run(1500);
		System.out.println("following " + ((ShopDetailPagerActivity) a).isFollowing + " stats " + HoneycombClient.getInstance().getShopStatistics(1L).getAttentionCount());
		a.findViewById(com.pellevel.honeycomb.R.id.shop_tab_3).performClick();
		run(1500);
		dump(a.getWindow().getDecorView().findViewById(com.pellevel.honeycomb.R.id.viewpager), "");
		a.findViewById(com.pellevel.honeycomb.R.id.shop_tab_2).performClick();
		run(500);
		a.findViewById(com.pellevel.honeycomb.R.id.shop_tab_2).performClick();
		run(500);
		d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		shadowOf(d).clickOnItem(2);
		run(1500);
		dump(a.getWindow().getDecorView().findViewById(com.pellevel.honeycomb.R.id.viewpager), "");
		System.out.println("toast " + ShadowToast.getTextOfLatestToast());
		System.out.println("next " + shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void youhui() throws Exception {
		stubserver.StubServer.start();
		Customer c = HoneycombClient.getInstance().register("a" + System.nanoTime() + "@x.cn", null, "pw", "小蜂", null, -1);
		UserDataManager.getInstance().setUserId(c.getCustomerId());
		java.util.List acts = HoneycombClient.getInstance().getActivitiesOfShop(1, 0, 10).getActivities();
		for (Object o : acts) {
			com.pellevel.honeycomb.serializable.bean.Activity ab = (com.pellevel.honeycomb.serializable.bean.Activity) o;
			System.out.println("act " + ab.getActivityId() + " price " + ab.getPrice() + " blog " + ab.getBlogId());
			Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopYouhuiDetailActivity.class).putExtra("activity", ab).putExtra("blogid", ab.getBlogId());
			Activity a = Robolectric.buildActivity(ShopYouhuiDetailActivity.class, i).setup().get();
			run(2000);
			dump(a.getWindow().getDecorView(), "");
			a.findViewById(com.pellevel.honeycomb.R.id.join_btn).performClick();
			run(2000);
			System.out.println("toast " + ShadowToast.getTextOfLatestToast());
			System.out.println("next " + shadowOf(a).getNextStartedActivity());
			System.out.println("next app " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		}
	}
}
