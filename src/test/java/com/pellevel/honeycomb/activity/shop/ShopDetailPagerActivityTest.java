/*
 * Exercises the pager-style shop detail screen opened with the whole shop 4 by a signed-in user.
 * Setup waits until the info page, the first entry of pageViews, has click listeners on its call
 * and fan views. The tests then follow and unfollow through the action-bar dialog, load the
 * promotion and post tabs, open each screen linked from the info page, and publish a post from the
 * bee menu. started() takes the next started intent and checks its target class, so each call uses
 * up one intent in start order.
 */
package com.pellevel.honeycomb.activity.shop;

import static com.pellevel.honeycomb.activity.shop.ShopScreens.dialog;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.open;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.shop;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.signIn;
import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.blog.BlogPublishActivity;
import com.pellevel.honeycomb.activity.home.HomeFansListActivity;
import com.pellevel.honeycomb.activity.invite.InvitePublishActivity;
import com.pellevel.honeycomb.serializable.bean.Activity;
import com.pellevel.honeycomb.serializable.bean.Shop;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(ApacheHttpTestRunner.class)
public class ShopDetailPagerActivityTest {
	private ShopDetailPagerActivity detail;
	private View info;

	@Before
	public void openSeededShop() throws Exception {
		signIn();
		// a tapped shop row hands the whole shop over, as ShopListActivity does
		detail = open(ShopDetailPagerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ShopDetailPagerActivity.class).putExtra("shop", shop(4)));
		// The first entry of pageViews is cast to View; it is the page holding the shop's info,
		// fan count and links.
		info = (View) detail.pageViews.get(0);
		until(() -> info.findViewById(R.id.call).hasOnClickListeners() && info.findViewById(R.id.fan).hasOnClickListeners());
	}

	@After
	public void signOut() throws Exception {
		finish();
		UserDataManager.release();
	}

	@Test
	public void userFollowsThenUnfollowsTheShop() throws Exception {
		TextView fans = info.findViewById(R.id.tv_fan_count);
		// The count is read before following so the reload can expect exactly one more, for
		// example 5 becoming 6.
		int before = Integer.parseInt(fans.getText().toString());
		detail.findViewById(R.id.actionbar_right_firstlayout).performClick();
		// The same action-bar dialog offers 关注 while not following and 取消关注 after; item 0 is the
		// toggle either way.
		assertEquals("关注", dialog().getListView().getAdapter().getItem(0));
		shadowOf(dialog()).clickOnItem(0);
		until(() -> detail.isFollowing);
		// shop(4)'s args carry attention_status 1 after following and 0 after unfollowing.
		assertEquals(1, shop(4).getArgs().getInt("attention_status"));
		// The test calls loadShopStatistics on the info page itself to reread the fan count.
		detail.loadShopStatistics(info);
		until(() -> fans.getText().toString().equals(String.valueOf(before + 1)));

		detail.findViewById(R.id.actionbar_right_firstlayout).performClick();
		assertEquals("取消关注", dialog().getListView().getAdapter().getItem(0));
		shadowOf(dialog()).clickOnItem(0);
		until(() -> !detail.isFollowing);
		assertEquals(0, shop(4).getArgs().getInt("attention_status"));
	}

	@Test
	public void tabsLoadTheirOwnLists() throws Exception {
		// promotions tab: the shop's promotions; a row opens the promotion with its post
		until(() -> detail.activityAdapter != null);
		// Two promotions are expected in the cache for this shop.
		assertEquals(2, detail.activityCache.size());
		// Clicking list position 1 opens activityCache element 0, so one row comes before the
		// promotions in the list.
		detail.activityListView.performItemClick(null, 1, 0);
		Intent promotion = shadowOf(detail).getNextStartedActivity();
		Activity first = (Activity) detail.activityCache.get(0);
		assertEquals(first.getActivityId(), ((Activity) promotion.getSerializableExtra("activity")).getActivityId());
		assertEquals(first.getBlogId(), promotion.getLongExtra("blogid", -1));

		// posts tab: friends' posts first (a new user follows nobody), then the shop's own posts from the chooser
		until(() -> detail.userBlogAdapter != null);
		// No posts are expected because a new user follows nobody.
		assertEquals(0, detail.blogs.size());
		// Two clicks on tab 2 bring up the chooser; its item 2 switches the tab label to 商户蜂闻.
		detail.findViewById(R.id.shop_tab_2).performClick();
		detail.findViewById(R.id.shop_tab_2).performClick();
		shadowOf(dialog()).clickOnItem(2);
		until(() -> detail.blogAdapter != null);
		assertEquals("商户蜂闻", ((TextView) detail.findViewById(R.id.currenttab)).getText().toString());
		// The shop's own posts land in activities, not blogs; the adapter count is those 2 plus
		// the list's header and footer rows.
		assertEquals(2, detail.activities.size());
		assertEquals(detail.blogListView.getAdapter().getCount(), 2 + detail.blogListView.getHeaderViewsCount()
				+ detail.blogListView.getFooterViewsCount());
	}

	@Test
	public void infoPageOpensTheShopsOtherScreens() {
		Shop shop = detail.shop;
		info.findViewById(R.id.map).performClick();
		// The map, error-report and invite screens receive the whole shop. The claim screen gets
		// only the id as a long, and the fans list gets the customer id as a string.
		assertEquals(shop.getShopId(), ((Shop) started(ShopMapActivity.class).getSerializableExtra("shop")).getShopId());
		info.findViewById(R.id.shop_error).performClick();
		assertEquals(shop.getShopId(), ((Shop) started(ShopErrorActivity.class).getSerializableExtra("shop")).getShopId());
		info.findViewById(R.id.shop_charm).performClick();
		assertEquals(shop.getShopId(), started(ShopChaimActivity.class).getLongExtra("shopid", -1));
		info.findViewById(R.id.addfriends).performClick();
		assertEquals(shop.getShopId(), ((Shop) started(InvitePublishActivity.class).getSerializableExtra("shop")).getShopId());
		info.findViewById(R.id.fan).performClick();
		assertEquals(shop.getCustomerId(), started(HomeFansListActivity.class).getStringExtra("userid"));
		info.findViewById(R.id.call).performClick();
		// Item 0 of the call dialog starts ACTION_CALL with a tel: URI built from the shop's
		// phone.
		shadowOf(dialog()).clickOnItem(0);
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + shop.getPhone(), call.getDataString());
	}

	@Test
	public void beeMenuPublishesAPostAboutTheShop() throws Exception {
		detail.findViewById(R.id.BtnSend).performClick();
		// The bee menu's content sits in popupWindow3; child 1 of its tab container is the publish
		// entry.
		ViewGroup menu = detail.popupWindow3.getContentView().findViewById(R.id.popup_menu_tab_container_id);
		menu.getChildAt(1).performClick();
		// The publish intent is not queued at once, so the test waits until one is there before
		// consuming it.
		until(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent publish = started(BlogPublishActivity.class);
		// 4 is the id of the shop opened in setup, passed along with blogtypenum 64.
		assertEquals(64, publish.getIntExtra("blogtypenum", -1));
		assertEquals(4, ((Shop) publish.getSerializableExtra("shop")).getShopId());
	}

	/**
	 * Consumes the next started intent, so calls must follow the order in which the screens were
	 * started.
	 */
	private Intent started(Class<?> screen) {
		Intent intent = shadowOf(detail).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}
}
