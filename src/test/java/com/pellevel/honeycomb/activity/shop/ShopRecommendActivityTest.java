/*
 * Drives the shop recommendation screens under Robolectric against the seeded shops and users.
 * Each test signs in a fresh user through ShopScreens, opens a screen with open(), and polls with
 * until() for the adapter the screen builds once its load returns. It then asserts on the
 * adapter's data and rendered rows, and builds whichever activity the screen started with next().
 * page(n) picks the tab ShopRecommendActivity shows.
 */
package com.pellevel.honeycomb.activity.shop;

import static com.pellevel.honeycomb.activity.shop.ShopScreens.client;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.next;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.open;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.signIn;
import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.Item;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.serializable.bean.ShopEditor;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Friends' and editors' picks, past topics and a shop's goods (jobs D4-D6, D12) against the server stand-in. */
@RunWith(ApacheHttpTestRunner.class)
public class ShopRecommendActivityTest {

	@After
	public void signOut() throws Exception {
		// Session.finish runs before UserDataManager.release, so the next test's signIn starts
		// from a released user manager.
		finish();
		UserDataManager.release();
	}

	@Test
	public void friendsPicksAreTheShopsThatFollowedUsersPostedAbout() throws Exception {
		// The first signed-in user posts the blog and is kept as the friend; the second signIn
		// replaces the session with a new user.
		Customer friend = signIn();
		client.createBlog("醋鱼不错", null, 30.257, 120.146, 1, -1, 1);
		signIn();
		// The new user follows the poster, which is what puts the poster's shop among the friends'
		// picks.
		client.addFriendship(friend.getCustomerId(), null, null);
		// Overrides the Beijing city (110100) that signIn sets, so the picks are looked up in city
		// 330100.
		UserDataManager.getInstance().setCityId(330100);
		ShopRecommendActivity picks = open(ShopRecommendActivity.class, page(0));
		// blogAdapter stays null until the screen has its data, so the poll marks the end of the
		// load.
		until(() -> picks.blogAdapter != null);
		assertEquals(1, picks.themes.size());
		assertEquals("西湖楼外楼", ((Shop) picks.themes.get(0)).getName());
		View row = picks.blogAdapter.getView(0, null, picks.pullListView);
		assertEquals("醋鱼不错", text(row, R.id.shop_recomm_blog_content));
		// Adapter row 0 is clicked as list position 1, one position above it being taken by the
		// list's header.
		picks.pullListView.performItemClick(row, 1, 0);
		// next fails unless the last started intent names ShopDetailPagerActivity; its "shop"
		// extra must be shop 1.
		assertEquals(1L, ((Shop) next(picks, ShopDetailPagerActivity.class).getIntent().getSerializableExtra("shop")).getShopId());
	}

	@Test
	public void editorsPicksShowTheCityPickedOnTheWheel() throws Exception {
		signIn();
		ShopRecommendActivity picks = open(ShopRecommendActivity.class, page(1));
		until(() -> picks.adapter != null);
		// The city filter shows its wheel in the static popupWindow shared through
		// BaseActionBarActivity, so the poll reads that field.
		picks.findViewById(R.id.city).performClick();
		until(() -> BaseActionBarActivity.popupWindow != null && BaseActionBarActivity.popupWindow.isShowing());
		// the wheel starts on the first city of the topic, after 全部城市
		BaseActionBarActivity.popupWindow.getContentView().findViewById(R.id.bt_confirm).performClick();
		// Confirming reloads cityThemes for the city on the wheel; one pick is expected for it.
		until(() -> picks.cityThemes.size() == 1);
		assertEquals("筛选：杭州市", text(picks.getWindow().getDecorView(), R.id.city));
		assertEquals("星光影城", picks.cityThemes.get(0).getShopName());
	}

	@Test
	public void pastTopicOpensItsPicksWhichSwitchCity() throws Exception {
		signIn();
		ShopRecommendActivity picks = open(ShopRecommendActivity.class, page(1));
		// On the editors' tab the cate view starts the past-topics list rather than filtering in
		// place.
		picks.findViewById(R.id.cate).performClick();
		ShopAgoRecommendActivity topics = next(picks, ShopAgoRecommendActivity.class);
		until(() -> topics.adapter != null);
		// A null view is enough for performItemClick; position 1 must open the topic whose themeId
		// is 2.
		topics.listView.performItemClick(null, 1, 1);
		ShopEditorRecommendDetailActivity topic = next(topics, ShopEditorRecommendDetailActivity.class);
		assertEquals(2L, topic.themeId);
		until(() -> topic.adapter != null);
		assertEquals("[西湖楼外楼, 外滩小馆]", shopNames(topic.editors));

		topic.findViewById(R.id.actionbar_right_third_layout).performClick();
		until(() -> BaseActionBarActivity.popupWindow != null && BaseActionBarActivity.popupWindow.isShowing());
		// Keeps the old list reference because a reload assigns a new list to editors, so the
		// identity check below detects it.
		List<Object> before = topic.editors;
		BaseActionBarActivity.popupWindow.getContentView().findViewById(R.id.t2l_btn_entertime).performClick();
		until(() -> topic.editors != before);
		// The chosen button switches the topic to city 330100, which leaves one of its two shops.
		assertEquals(330100, topic.cityId);
		assertEquals("[西湖楼外楼]", shopNames(topic.editors));
	}

	@Test
	public void goodsOfAShopOpenOneByOne() throws Exception {
		signIn();
		// Copied into an ArrayList so the goods travel as one Serializable "items" extra.
		ArrayList<?> items = new ArrayList<Object>(client.getItemsOfShop(1));
		ShopItemListActivity list = open(ShopItemListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ShopItemListActivity.class).putExtra("items", items));
		int first = list.itemAdapter.getHeaderCount(); // a blank row sits above the goods
		assertEquals("西湖醋鱼", text(list.itemAdapter.getView(first, null, list.gridView), R.id.categoryItem_Name));
		list.gridView.performItemClick(null, first, list.itemAdapter.getItemId(first));
		ShopGoodsDetailActivity goods = next(list, ShopGoodsDetailActivity.class);
		assertEquals("商品名称:西湖醋鱼", text(goods.getWindow().getDecorView(), R.id.sgd_tv_name));
		// The price label is built from the same first item's price, so the check holds whatever
		// price is seeded.
		assertEquals("商品价格:" + ((Item) items.get(0)).getPrice(), text(goods.getWindow().getDecorView(), R.id.sgd_tv_price));
	}

	/**
	 * Only the "shoppage" extra matters here: 0 opens the friends' picks, 1 the editors' picks.
	 */
	private static Intent page(int shoppage) {
		return new Intent(RuntimeEnvironment.getApplication(), Activity.class).putExtra("shoppage", shoppage);
	}

	/**
	 * Joins the shop names through List.toString, so order and content are checked in one
	 * assertion, e.g. "[西湖楼外楼, 外滩小馆]".
	 */
	private static String shopNames(List<?> editors) {
		List<String> names = new ArrayList<String>();
		for (Object e : editors) {
			names.add(((ShopEditor) e).getShopName());
		}
		return names.toString();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
