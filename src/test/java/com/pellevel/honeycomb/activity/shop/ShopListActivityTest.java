/*
 * Covers the shop home screen, its banner page, and the shop list in two entries. From a category
 * tile the list loads at once. As a search screen it loads nothing until a city, category, sort or
 * keyword is chosen. Setup signs in, stores the server's categories in UserDataManager, and fixes
 * the phone's position through the honeycomb.location property as longitude,latitude. Teardown
 * clears the property and releases UserDataManager. Tests detect a reload by comparing pageItems
 * by reference, and they render the list's last row to read the footer text.
 */
package com.pellevel.honeycomb.activity.shop;

import static com.pellevel.honeycomb.activity.shop.ShopScreens.client;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.dialog;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.next;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.open;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.signIn;
import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.CityChoiceFirstActivity;
import com.pellevel.honeycomb.serializable.bean.Keyword;
import com.pellevel.honeycomb.serializable.bean.Shop;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Shop home, its banner link and shop search (jobs D1-D3) against the server stand-in. */
@RunWith(ApacheHttpTestRunner.class)
public class ShopListActivityTest {

	@Before
	public void signInWithCategories() throws Exception {
		signIn();
		// the splash screen stores them at start
		UserDataManager.getInstance().saveCategories(client.getCategories());
		System.setProperty("honeycomb.location", "120.150,30.260"); // by the West Lake, Hangzhou
	}

	@After
	public void signOut() throws Exception {
		finish();
		// System properties are JVM-wide, so leaving this set would move the phone for later
		// tests.
		System.clearProperty("honeycomb.location");
		UserDataManager.release();
	}

	@Test
	public void userTapsFoodSeesNearbyFoodShopsAndSearchesOneByKeyword() throws Exception {
		ShopHomePageActivity home = open(ShopHomePageActivity.class, new Intent());
		until(() -> home.bannerAdapter != null);
		// The bfoot tile opens the list filtered to category 1, labelled 美食, and every loaded shop
		// must carry that category.
		home.findViewById(R.id.shophomepage_ll_bfoot).performClick();
		ShopListActivity list = next(home, ShopListActivity.class);
		until(() -> list.pageItems != null);
		assertEquals("美食", text(list, R.id.bottom_btn_three));
		assertTrue(names(list).contains("西湖楼外楼"));
		for (Object shop : list.pageItems) {
			assertEquals(1, ((Shop) shop).getCategory());
		}

		// The current list object is kept so the reload after picking a suggestion shows up as a
		// new reference.
		List<Object> before = list.pageItems;
		((TextView) list.findViewById(R.id.input)).setText("楼外");
		ListView suggestions = (ListView) list.findViewById(R.id.suggestion_list);
		until(() -> suggestions.getVisibility() == View.VISIBLE && suggestions.getAdapter().getCount() > 0);
		// Typing 楼外 brings up suggestions whose first keyword is the full shop name.
		assertEquals("西湖楼外楼", ((Keyword) suggestions.getAdapter().getItem(0)).getKeyword());
		shadowOf(suggestions).performItemClick(0);
		until(() -> list.pageItems != before);
		assertEquals("[西湖楼外楼]", names(list).toString());
		// A row built straight from the adapter shows the address and hides the distance view for
		// this keyword result.
		View row = list.shopAdapter.getView(0, null, list.shopList);
		assertEquals("浙江省杭州市孤山路30号", ((TextView) row.findViewById(R.id.normalShop_Addr)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.normalShop_Distance).getVisibility());
		// After the pick, the suggestion list is hidden and the shop list shown again.
		assertEquals(View.GONE, suggestions.getVisibility());
		assertEquals(View.VISIBLE, list.shopList.getVisibility());
	}

	@Test
	public void bannerWithALinkOpensItsPageThatCloses() throws Exception {
		ShopHomePageActivity home = open(ShopHomePageActivity.class, new Intent());
		// The banners arrive after the screen opens, so the test waits for the first banner's
		// click listener before tapping it.
		until(() -> home.viewFlow != null && home.viewFlow.getChildAt(0).findViewById(R.id.adsImage).hasOnClickListeners());
		// the first view of the flow is the seeded banner with a link (jump type 1)
		home.viewFlow.getChildAt(0).findViewById(R.id.adsImage).performClick();
		ShopHomePageWebActivity page = next(home, ShopHomePageWebActivity.class);
		WebView web = (WebView) page.findViewById(R.id.shophomepageweb_wv_url);
		// The link page loads the banner's URL, and its action-bar button closes the page.
		assertEquals("http://service.example:8080/HoneycombWeb/registerContract.html", shadowOf(web).getLastLoadedUrl());
		page.findViewById(R.id.actionbar_right_firstbtn).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void categoryAndSortPickedInTheBarReloadTheList() throws Exception {
		// City 330100 limits the search to 杭州市 shops.
		UserDataManager.getInstance().setCityId(330100);
		ShopListActivity list = searchScreen();
		// the search entry loads nothing until the user picks
		list.findViewById(R.id.bottom_btn_three).performClick();
		until(() -> dialog() != null && dialog().isShowing());
		// Item 6 of the category dialog is 影院, and only one cinema is expected in this city.
		shadowOf(dialog()).clickOnItem(6);
		until(() -> list.pageItems != null);
		assertEquals("影院", text(list, R.id.bottom_btn_three));
		assertEquals("[星光影城]", names(list).toString());

		shadowOf(dialog()).clickOnItem(0); // all categories again, hottest first
		until(() -> list.pageItems.size() > 1);
		// Each neighbouring pair is compared, so hot levels must never rise along the list; 9, 7,
		// 7, 3 passes.
		for (int i = 1; i < list.pageItems.size(); i++) {
			assertTrue(((Shop) list.pageItems.get(i - 1)).getHotLevel() >= ((Shop) list.pageItems.get(i)).getHotLevel());
		}

		System.setProperty("honeycomb.location", "120.133,30.280"); // at the cinema
		List<Object> hot = list.pageItems;
		list.findViewById(R.id.bottom_btn_two).performClick();
		// Sort item 1, labelled 身边, orders by distance from the new position. The cinema comes
		// first, the restaurant is near enough to stay, and 湖滨银泰 falls outside the range.
		shadowOf(dialog()).clickOnItem(1);
		until(() -> list.pageItems != hot);
		assertEquals("身边", text(list, R.id.bottom_btn_two));
		assertEquals("星光影城", names(list).get(0));
		assertTrue(names(list).contains("西湖楼外楼"));
		assertFalse(names(list).contains("湖滨银泰")); // 3.8 km away
	}

	@Test
	public void cityPickedInTheCityScreenIsStoredAndShown() throws Exception {
		ShopListActivity list = searchScreen();
		list.findViewById(R.id.bottom_btn_one).performClick();
		// The city button starts CityChoiceFirstActivity for a result. Answering with 310100 and
		// 上海市 must store both in UserDataManager, relabel the button and reload the list.
		ShadowActivity.IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(CityChoiceFirstActivity.class.getName(), pick.intent.getComponent().getClassName());
		shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().putExtra("cityid", 310100).putExtra("cityname", "上海市"));
		until(() -> list.pageItems != null);
		assertEquals(310100, UserDataManager.getInstance().getCityId());
		assertEquals("上海市", UserDataManager.getInstance().getCityName());
		assertEquals("上海市", text(list, R.id.bottom_btn_one));
		assertEquals("[外滩小馆]", names(list).toString());
	}

	@Test
	public void pagingStopsAtTheCountAndThenOffersToAddTheShop() throws Exception {
		// Eleven shops in city 440100 share the 分页店 prefix, one more than the first page of 10
		// holds.
		for (int i = 0; i < 11; i++) {
			client.createShop("分页店" + i, 2, 113.26, 23.13, null, null, 440100, 0, "广州市天河路" + i, null);
		}
		UserDataManager.getInstance().setCityId(440100);
		ShopListActivity list = searchScreen();
		((TextView) list.findViewById(R.id.input)).setText("分页店");
		ListView suggestions = (ListView) list.findViewById(R.id.suggestion_list);
		until(() -> suggestions.getAdapter().getCount() > 0);
		// The search button runs the keyword search and hides the suggestions.
		list.findViewById(R.id.search).performClick();
		until(() -> list.pageItems != null);
		assertEquals(View.GONE, suggestions.getVisibility());
		assertEquals(10, list.pageItems.size());
		assertEquals("点击加载更多...", footText(list));
		// Tapping the footer loads the 11th shop. The footer then becomes the offer to add a shop,
		// and tapping it again starts ShopAddActivity with the keyword.
		footer(list).performClick();
		until(() -> list.pageItems.size() == 11);
		assertEquals("没有找到？添加一家商户", footText(list));
		footer(list).performClick();
		assertAdd(list, "分页店");

		// nothing found: the empty view offers the same
		((TextView) list.findViewById(R.id.input)).setText("没有这家");
		list.findViewById(R.id.search).performClick();
		// A keyword with no matches empties pageItems and shows the empty view, whose button also
		// opens ShopAddActivity.
		until(() -> list.pageItems.isEmpty());
		assertEquals(View.VISIBLE, list.emptyView.getVisibility());
		list.emptyView.findViewById(R.id.empty_button_reason).performClick();
		assertEquals(ShopAddActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	/** The list as the home screen's search icon opens it. */
	private static ShopListActivity searchScreen() {
		// Opened with these two extras, the list starts empty, and each test triggers the first
		// load.
		return open(ShopListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopListActivity.class)
				.putExtra("shopsearch", 0).putExtra("shopsearchkinds", 4));
	}

	private static void assertAdd(ShopListActivity list, String name) {
		// Expects the next start-for-result to be ShopAddActivity, with the keyword as shopname
		// and request code 10.
		ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(ShopAddActivity.class.getName(), add.intent.getComponent().getClassName());
		assertEquals(name, add.intent.getStringExtra("shopname"));
		assertEquals(10, add.requestCode);
	}

	private static View footer(ShopListActivity list) {
		// Asks the adapter for its last position, the footer row, and builds a fresh view for it
		// so the current text can be read.
		return list.shopList.getAdapter().getView(list.shopList.getAdapter().getCount() - 1, null, list.shopList);
	}

	private static String footText(ShopListActivity list) {
		return ((TextView) footer(list).findViewById(R.id.list_foot_loading)).getText().toString();
	}

	private static List<String> names(ShopListActivity list) {
		// Names keep list order, so tests can check membership, the first element, or the whole
		// list as a string like [西湖楼外楼].
		List<String> names = new ArrayList<String>();
		for (Object shop : list.pageItems) {
			names.add(((Shop) shop).getName());
		}
		return names;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
