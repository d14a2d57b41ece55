/*
 * Drives the post-reading screens under Robolectric, using the shared client for all setup and
 * checks. Each test signs in as an author and creates a post through BlogScreens.post. It then
 * signs in as a second user and opens a detail, comment-list or response screen with the extras
 * that screen reads. After each open or click, Session.until waits on a field, a toast or
 * isFinishing before any state is read, and the outcome is confirmed by asking the client
 * directly. Session.finish runs after every test.
 */
package com.pellevel.honeycomb.activity.blog;

import static com.pellevel.honeycomb.activity.blog.BlogScreens.client;
import static com.pellevel.honeycomb.activity.blog.BlogScreens.intent;
import static com.pellevel.honeycomb.activity.blog.BlogScreens.mine;
import static com.pellevel.honeycomb.activity.blog.BlogScreens.open;
import static com.pellevel.honeycomb.activity.blog.BlogScreens.post;
import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.signIn;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.serializable.bean.Comment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Reading a post: detail, comments, comment and forward (jobs C9-C11). */
@RunWith(ApacheHttpTestRunner.class)
public class BlogReadTest {

	@After
	public void waitForTheApp() throws Exception {
		finish();
	}

	/**
	 * String.valueOf turns an absent toast (null) into the text "null", so the comparison fails
	 * rather than throwing while until keeps polling.
	 */
	private static boolean toast(String text) {
		return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Opens the response screen for a post in the given mode and prefills the reply text; nothing
	 * is sent until the caller clicks the action-bar button. The callers pass -2 for a comment and
	 * -3 for a forward, matching what their assertions check.
	 */
	private static BlogResponseActivity response(Blog blog, int type, String text) {
		BlogResponseActivity response = open(BlogResponseActivity.class, intent(BlogResponseActivity.class)
				.putExtra("blog", blog).putExtra("blogtypenum", type));
		((EditText) response.findViewById(R.id.responseedittext)).setText(text);
		return response;
	}

	@Test
	public void detailLoadsAPostByIdAndAReaderFavouritesItOnce() throws Exception {
		signIn("作者");
		Blog blog = post("楼外楼的醋鱼很好吃", 16);
		// The post is made by one user and read by another, so the favourite below is a reader
		// favouriting someone else's post.
		signIn("读者");
		BlogDetailActivity detail = open(BlogDetailActivity.class, intent(BlogDetailActivity.class).putExtra("blogid", blog.getBlogId()));
		// The detail screen fetches the post by id, and detail.blog stays null until it has
		// arrived.
		until(() -> detail.blog != null);
		assertEquals("楼外楼的醋鱼很好吃", detail.blog.getContent());
		detail.findViewById(R.id.linearLayout_like).performClick();
		// The first click favourites the post, and the reader's favourite list then starts with
		// it.
		until(() -> toast("收藏成功"));
		assertEquals(blog.getBlogId(), ((Blog) client.getFavoriteBlogs(0, 10).getBlogs().get(0)).getBlogId());
		// A second click on the same post must be answered with a different toast, not a second
		// favourite.
		detail.findViewById(R.id.linearLayout_like).performClick();
		until(() -> toast("已收藏过该蜂闻"));
	}

	@Test
	public void forwardOfAPostWithoutStatusNamesTheAuthorAlone() throws Exception {
		signIn("作者");
		// Grade 0 gives the original post no status, the case this test is about.
		Blog blog = post("楼外楼的醋鱼很好吃", 0);
		signIn("读者");
		// Unlike post(), which passes 0 as the sixth argument, this call passes the original's id
		// there, making a forward of it.
		client.createBlog("一起去", null, 0, 0, 1, blog.getBlogId(), 1);
		// mine() is newest first, so index 0 is the forward just created.
		BlogDetailActivity detail = open(BlogDetailActivity.class, intent(BlogDetailActivity.class).putExtra("blogid", mine().get(0).getBlogId()));
		until(() -> detail.adapter != null);
		// The row is built directly through the adapter, and the test expects row 1 to carry the
		// forwarded post's header.
		View row = detail.adapter.getView(1, null, detail.listView);
		assertEquals(blog.getCustomer().getName(), ((TextView) row.findViewById(R.id.blog_name_text)).getText().toString());

		// a shop's own post is headed by the shop's name
		Blog promotion = (Blog) client.getBlogsOfShop(1, 1, 0, 0, 10).get(0);
		// The first post the client returns for the shop is forwarded in the same way as above.
		client.createBlog("一起去", null, 0, 0, 1, promotion.getBlogId(), 1);
		BlogDetailActivity shopForward = open(BlogDetailActivity.class, intent(BlogDetailActivity.class).putExtra("blogid", mine().get(0).getBlogId()));
		until(() -> shopForward.adapter != null);
		row = shopForward.adapter.getView(1, null, shopForward.listView);
		// Here the header ends with a full-width colon, unlike the plain author name checked
		// above.
		assertEquals("西湖楼外楼：", ((TextView) row.findViewById(R.id.blog_name_text)).getText().toString());
	}

	@Test
	public void commentListShowsTenAndTheFooterLoadsTheRest() throws Exception {
		signIn("蜂友");
		Blog blog = post("楼外楼的醋鱼很好吃", 16);
		// Twelve comments are two more than the first page of ten, so the footer has exactly two
		// left to load; 评论12 is created last and so is the newest.
		for (int i = 1; i <= 12; i++) {
			client.createComment(blog.getBlogId(), "评论" + i, 0);
		}
		BlogCommentListActivity list = open(BlogCommentListActivity.class, intent(BlogCommentListActivity.class).putExtra("blog", blog));
		// The first page holds ten comments, newest first, which puts 评论12 at index 0.
		until(() -> list.comments != null && list.comments.size() == 10);
		assertEquals("评论12", ((Comment) list.comments.get(0)).getContent());
		((View) list.listView.findViewById(R.id.list_foot_loading).getParent()).performClick();
		// Clicking the footer's parent row appends the next page, so the oldest comment, 评论1, ends
		// at index 11.
		until(() -> list.comments.size() == 12);
		assertEquals("评论1", ((Comment) list.comments.get(11)).getContent());

		// back leaves the list before its first page has come, too
		BlogCommentListActivity early = Robolectric.buildActivity(BlogCommentListActivity.class,
				intent(BlogCommentListActivity.class).putExtra("blog", blog)).create().get();
		// The screen was only created, never started or resumed, and the key goes straight to
		// onKeyDown; it must still finish.
		early.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(early.isFinishing());
	}

	@Test
	public void readerCommentsOnAPost() throws Exception {
		signIn("作者");
		Blog blog = post("楼外楼的醋鱼很好吃", 16);
		signIn("读者");
		// Mode -2 makes this reply a comment.
		BlogResponseActivity response = response(blog, -2, "看起来不错");
		response.findViewById(R.id.actionbar_right_firstbtn).performClick();
		until(response::isFinishing);
		// The finished screen's result intent carries iscomment set to true.
		assertTrue(shadowOf(response).getResultIntent().getBooleanExtra("iscomment", false));
		// The server lists the post's comments newest first, so the new one is at index 0.
		assertEquals("看起来不错", ((Comment) client.getComments(blog.getBlogId(), 0, 10).getComments().get(0)).getContent());
	}

	/** A forward needs one of 想去 (type 16), 推荐 (status 1), 讨厌 (status 2), which becomes its grade. */
	@Test
	public void forwardNeedsAStatusAndCarriesIt() throws Exception {
		signIn("作者");
		Blog blog = post("楼外楼的醋鱼很好吃", 16);
		signIn("读者");
		// Mode -3 makes this reply a forward.
		BlogResponseActivity response = response(blog, -3, "一起去");
		response.findViewById(R.id.actionbar_right_firstbtn).performClick();
		// With no status chosen, the refusal happens at once: the toast is already shown and the
		// screen stays open, with no waiting needed.
		assertTrue(toast("请勾选状态!"));
		assertFalse(response.isFinishing());
		((LinearLayout) response.findViewById(R.id.status_optionz)).getChildAt(1).performClick();
		// Child 1 of the status options has just been tapped, and the assertions below expect it
		// to be status 1.
		response.findViewById(R.id.actionbar_right_firstbtn).performClick();
		until(response::isFinishing);
		Blog forward = mine().get(0);
		assertEquals(blog.getBlogId(), forward.getRelayBlog().getBlogId());
		// The forward's grade is the chosen status, 1, not the original post's 16.
		assertEquals(1, forward.getGrade());
		assertEquals("一起去", forward.getContent());
	}
}
