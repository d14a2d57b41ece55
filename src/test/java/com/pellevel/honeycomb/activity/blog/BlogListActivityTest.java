/*
 * Tests the blog feed screen: paging, the nearby tab, the cover picture, the publish popup, and
 * each row's favourite, forward and author links. Shared helpers and the client come from
 * BlogScreens: open builds a screen, intent makes its starting intent, post and mine create and
 * read the signed-in user's posts, and photo(name, colour) gives a picture file in that colour.
 * Each test signs users in with Session, waits with until for the feed's background loads, then
 * taps rows or the popups they open. popupView finds views in those popups, which live in windows
 * of their own. The phone's place is faked through the honeycomb.location system property, which
 * the nearby test clears again.
 */
package com.pellevel.honeycomb.activity.blog;

import static com.pellevel.honeycomb.activity.blog.BlogScreens.client;
import static com.pellevel.honeycomb.activity.blog.BlogScreens.intent;
import static com.pellevel.honeycomb.activity.blog.BlogScreens.mine;
import static com.pellevel.honeycomb.activity.blog.BlogScreens.next;
import static com.pellevel.honeycomb.activity.blog.BlogScreens.open;
import static com.pellevel.honeycomb.activity.blog.BlogScreens.photo;
import static com.pellevel.honeycomb.activity.blog.BlogScreens.post;
import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.signIn;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.UserInfoActivity;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.serializable.bean.Customer;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(ApacheHttpTestRunner.class)
public class BlogListActivityTest {

	/**
	 * Only the session is ended here; UserDataManager is not released.
	 */
	@After
	public void waitForTheApp() throws Exception {
		finish();
	}

	/**
	 * Opens the feed from its BlogScreens intent; each call creates a new screen instance.
	 */
	private static BlogListActivity feed() {
		return open(BlogListActivity.class, intent(BlogListActivity.class));
	}

	/** The shown view with this id in the newest window that has one (a popup over the screen). */
	private static View popupView(int id) {
		// Robolectric keeps the root view of every added window; searching from the last name
		// backwards finds the newest window first, so a popup wins over the screen beneath it.
		String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
		for (int w = windows.length - 1; w >= 0; w--) {
			View v = WindowManagerGlobal.getInstance().getRootView(windows[w]).findViewById(id);
			if (v != null) return v;
		}
		// No window holds the id, which means the popup did not open.
		throw new AssertionError("no popup view " + id);
	}

	@Test
	public void friendsFeedShowsTheNewestPostsAndPagesOlderOnesByMaxId() throws Exception {
		signIn("蜂友");
		for (int i = 1; i <= 17; i++) {
			// Seventeen posts by the signed-in user, numbered oldest first.
			client.createBlog("第" + i + "条", null, 0, 0, 1, 0, 16);
		}
		BlogListActivity feed = feed();
		// the server sends 15, the list shows them 10 at a time
		until(() -> feed.blogList.size() == 10);
		// Newest first: the first ten shown are posts 17 down to 8.
		assertEquals("第17条", feed.blogList.get(0).getContent());
		// triggerFootMore asks for more, as the list footer would.
		feed.listView.triggerFootMore();
		until(() -> feed.blogList.size() == 17);
		// The list now holds all 17, newest first, so index 10 is post 7 and index 16 is post 1.
		assertEquals("第7条", feed.blogList.get(10).getContent());
		assertEquals("第1条", feed.blogList.get(16).getContent());
	}

	@Test
	public void nearbyFeedListsPostsAboutShopsAroundThePhone() throws Exception {
		// Given as longitude,latitude; the map picker test reads the same pair back as lon 120.150
		// and lat 30.262.
		System.setProperty("honeycomb.location", "120.150,30.262");
		try {
			signIn("路人");
			// A stranger's post about a shop; the reader follows nobody here, so it can only
			// arrive through the nearby tab.
			Blog blog = post("楼外楼的醋鱼很好吃", 16);
			signIn("蜂友");
			BlogListActivity feed = feed();
			// Drives the tab change through a TabSelectListener on the feed, with index 2 as the
			// nearby tab.
			new TabSelectListener(feed).onTabSelected(2);
			until(() -> feed.tabIndex == 2 && !feed.blogList.isEmpty() && feed.blogList.get(0).getBlogId() == blog.getBlogId());
			// The row's views are built after the data arrives, so the distance text needs a wait
			// of its own.
			until(() -> feed.listView.findViewById(R.id.blog_list_item_distance_text) != null);
			// The label is the distance the server reported, followed by an "m" suffix.
			assertEquals(feed.blogList.get(0).getDistance() + "m", ((TextView) feed.listView.findViewById(R.id.blog_list_item_distance_text)).getText().toString());
		} finally {
			System.clearProperty("honeycomb.location");
		}
	}

	@Test
	public void coverPhotoFromTheGalleryIsUploadedAndKept() throws Exception {
		Customer me = signIn("蜂友");
		BlogListActivity feed = feed();
		feed.findViewById(R.id.cover_head).performClick();
		// Item 0 of the cover dialog picks from the gallery with ACTION_GET_CONTENT.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		Intent pick = shadowOf(feed).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// The chosen picture comes back as a file Uri, as a gallery would return it.
		shadowOf(feed).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("cover.jpg", 0xFF2C4D75))));
		// The upload is asynchronous; the stored picture address appears only once it is done.
		until(() -> UserDataManager.getInstance().getPicAddress() != null);
		Customer stored = (Customer) client.getCustomer(me.getCustomerId()).getCustomers().get(0);
		// The address the app keeps must equal the cover_picture_url the server stored for me.
		assertEquals(stored.getArgs().get("cover_picture_url"), UserDataManager.getInstance().getPicAddress());
	}

	@Test
	public void publishPickerOpensTheShopPickerWithTheChosenStatus() throws Exception {
		signIn("蜂友");
		BlogListActivity feed = feed();
		feed.findViewById(R.id.camera_button_cover).performClick();
		// The publish popup is the screen's sentPopup; its options are clicked in its content
		// view.
		feed.sentPopup.getContentView().findViewById(R.id.fengwen_sent_recommend).performClick();
		until(() -> shadowOf(feed).peekNextStartedActivity() != null);
		// With no type chosen first, recommend alone gives 1, which the shop picker receives as
		// blogtypenum.
		assertEquals(1, next(feed, BlogPublishSelShopActivity.class).getIntExtra("blogtypenum", -1));
	}

	/** 想去 16, 去过 64 and 正在 32 are the type bits and exclude each other; 推荐 1 and 讨厌 2 the status bits. */
	@Test
	public void publishPickerOptionsCombineOneTypeWithOneStatus() throws Exception {
		signIn("蜂友");
		BlogListActivity feed = feed();
		feed.findViewById(R.id.camera_button_cover).performClick();
		View options = feed.sentPopup.getContentView();
		int[] ids = {R.id.fengwen_sent_want, R.id.fengwen_sent_went, R.id.fengwen_sent_recommend, R.id.fengwen_sent_dislike,
				R.id.fengwen_sent_doing, R.id.fengwen_sent_want};
		// Expected sortMode after each click in turn: 16; 64; 64|1 = 65; 66, with dislike
		// replacing recommend; 32|2 = 34, with doing replacing went and dislike kept; finally want
		// gives plain 16, the status cleared.
		int[] masks = {16, 64, 64 | 1, 64 | 2, 32 | 2, 16};
		for (int i = 0; i < ids.length; i++) {
			options.findViewById(ids[i]).performClick();
			assertEquals(masks[i], feed.sortMode);
		}
	}

	@Test
	public void aFollowerFavouritesAndQuickForwardsAPostFromTheFeed() throws Exception {
		Customer author = signIn("作者");
		Blog blog = post("楼外楼的醋鱼很好吃", 16);
		signIn("读者");
		// As the reader, follow the author so that the post shows in the friends feed.
		client.addFriendship(author.getCustomerId(), null, null);
		BlogListActivity feed = feed();
		until(() -> feed.listView.findViewById(R.id.blain_ll_scbtn) != null);
		// A post made moments before shows the just-now time label.
		assertEquals("刚刚", ((TextView) feed.listView.findViewById(R.id.blain_tv_time)).getText().toString());
		feed.listView.findViewById(R.id.blain_ll_scbtn).performClick();
		until(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		// The favourite is checked on the server: the first favourite returned is this post.
		assertEquals(blog.getBlogId(), ((Blog) client.getFavoriteBlogs(0, 10).getBlogs().get(0)).getBlogId());

		// The forward button opens a popup window, and its first option forwards at once.
		feed.listView.findViewById(R.id.blain_ll_zfbtn).performClick();
		((android.view.ViewGroup) popupView(R.id.popup_beforeinstore_view)).getChildAt(0).performClick();
		until(() -> "转发成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		// The forward is the reader's own newest post; it points at the original through
		// getRelayBlog and keeps the original's grade of 16.
		Blog forward = mine().get(0);
		assertEquals(blog.getBlogId(), forward.getRelayBlog().getBlogId());
		assertEquals(16, forward.getGrade());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aRowShowsItsAuthorsPhotoAndItsTapOpensTheAuthor() throws Exception {
		Customer author = signIn("作者");
		// The author's profile picture is uploaded from a file made in 0xFF2C4D75.
		client.updateBlogUser(null, null, null, Files.readAllBytes(photo("me.jpg", 0xFF2C4D75).toPath()), -1, null, null, null, null, null, null);
		post("楼外楼的醋鱼很好吃", 16);
		signIn("读者");
		client.addFriendship(author.getCustomerId(), null, null);
		BlogListActivity feed = feed();
		until(() -> feed.listView.findViewById(R.id.blain_iv_author_photo) != null);
		View photo = feed.listView.findViewById(R.id.blain_iv_author_photo);
		// An off-screen bitmap the size of the laid-out view, to draw the view into.
		Bitmap shown = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
		// the centre of the drawn view turns the photo's colour (give or take the JPEG's rounding)
		until(() -> {
			photo.draw(new Canvas(shown));
			// >> 16 & 0xFF picks the red channel, which is 0x2C for 0xFF2C4D75, and a difference
			// under 8 is accepted; redrawing on each poll catches the picture once its
			// asynchronous load has set it.
			return Math.abs((shown.getPixel(photo.getWidth() / 2, photo.getHeight() / 2) >> 16 & 0xFF) - 0x2C) < 8;
		});
		photo.performClick();
		// Tapping the photo opens the author's profile, with the author's id as userid.
		assertEquals(author.getCustomerId(), next(feed, UserInfoActivity.class).getStringExtra("userid"));
	}
}
