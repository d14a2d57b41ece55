/*
 * Opens blog screens directly with hand-built intents that carry the extras each screen reads. It
 * then presses their buttons and checks the outcome on the server through the client, or in the
 * activity's result. Most tests start from othersBlog, which posts as one user and signs in a
 * second, so reposts, comments and praise land on another user's post. After each test
 * Session.finish runs and UserDataManager is released, so no signed-in user carries over. The two
 * photo tests sign in no one and check the activity result or the static PhotoSticker list
 * instead.
 */
package com.pellevel.honeycomb.activity.blog;

import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.signIn;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.camera.PhotoSticker;
import com.pellevel.honeycomb.tools.DeviceMedia;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.serializable.bean.Category;
import com.pellevel.honeycomb.serializable.bean.Comment;
import com.pellevel.honeycomb.widget.DragListView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The blog screens that nothing in the app starts (jobs C17-C20), opened with the extras their code reads. */
@RunWith(ApacheHttpTestRunner.class)
public class BlogUnreachedScreensTest {
    private final HoneycombClient client = HoneycombClient.getInstance();

    @After
    public void forgetUser() throws Exception {
        finish();
        UserDataManager.release();
    }

    /** A blog about shop 1 by another user, as the server answers it; then a new user is signed in. */
    private Blog othersBlog() throws Exception {
        // createBlogForBody returns the created blog in its response body, which is where the id
        // comes from.
        signIn("老王");
        Blog blog = (Blog) client.createBlogForBody("西湖真美", null, 0, 0, 1, 0, 0, 0).getBlogs().get(0);
        signIn("小蜂");
        // The blog is read again after the second sign-in, so its fields are the server's answer
        // for the new user.
        return client.getBlog(blog.getBlogId());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void repostWithCommentAndPraise() throws Exception {
        Blog blog = othersBlog();
        BlogRepostActivity screen = open(BlogRepostActivity.class, new Intent().putExtra("blog", blog));
        ((TextView) screen.findViewById(R.id.repost_content_edit)).setText("好地方");
        // The counter follows the edit text, and the test expects 134 after these three
        // characters.
        assertEquals("134", ((TextView) screen.findViewById(R.id.repost_wordcount_textview)).getText().toString());
        // Both options are ticked, so one send should add a forward, a comment and a praise to the
        // original.
        screen.findViewById(R.id.repost_option_comment_checkbox).performClick();
        screen.findViewById(R.id.repost_option_favorite_checkbox).performClick();
        screen.findViewById(R.id.ok_btn).performClick();
        until(screen::isFinishing);
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
        Blog after = client.getBlog(blog.getBlogId());
        // The counts are read fresh from the server, not from the blog passed to the screen.
        assertEquals(1, after.getForwordCount());
        assertEquals(1, after.getCommentCount());
        assertEquals(1, after.getPraisedCount());
    }

    @Test
    public void emptyRepostSendsTheDefaultTextThenStopsAtTheRefusedEmptyComment() throws Exception {
        Blog blog = othersBlog();
        BlogRepostActivity screen = open(BlogRepostActivity.class, new Intent().putExtra("blog", blog));
        // The same options as in the test above are ticked, but the text is left empty.
        screen.findViewById(R.id.repost_option_favorite_checkbox).performClick();
        screen.findViewById(R.id.repost_option_comment_checkbox).performClick();
        screen.findViewById(R.id.ok_btn).performClick();
        String me = UserDataManager.getInstance().getUserId();
        // The repost goes out even though a later step fails, so the test polls the user's own
        // posts until exactly one is there.
        until(() -> client.getBlogs(0, 0, 10, me).getBlogs().size() == 1);
        Blog repost = (Blog) client.getBlogs(0, 0, 10, me).getBlogs().get(0);
        // The empty text was replaced by the default 转发蜂闻 before sending.
        assertEquals("转发蜂闻", repost.getContent());
        assertEquals(blog.getBlogId(), repost.getRelayBlog().getBlogId());
        // The comment step sends the same empty text and is refused, and the screen reports this
        // with a toast starting 出错啦:.
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("出错啦:"));
        finish();
        // The refusal stops the sequence before the screen closes, and neither the comment nor the
        // praise is recorded.
        assertFalse(screen.isFinishing());
        Blog after = client.getBlog(blog.getBlogId());
        assertEquals(0, after.getCommentCount());
        assertEquals(0, after.getPraisedCount());
    }

    @Test
    public void replyToACommentAlsoReposts() throws Exception {
        Blog blog = othersBlog();
        client.createComment(blog.getBlogId(), "第一", 0);
        // This comment's id becomes recommentid, making the screen a reply to it.
        long first = ((Comment) client.getComments(blog.getBlogId(), 0, 10).getComments().get(0)).getCommentId();
        BlogCommentActivity screen = open(BlogCommentActivity.class, new Intent().putExtra("blog", blog)
                .putExtra("recommentid", first).putExtra("tousername", "小蜂"));
        // The tousername extra is shown as the 回复…： prefix.
        assertEquals("回复小蜂：", ((TextView) screen.findViewById(R.id.re_tousername)).getText().toString());
        ((TextView) screen.findViewById(R.id.human_search_edittext)).setText("同意");
        // Ticking agree with text in content_edittext makes the send also repost, which the
        // forward count below checks.
        screen.findViewById(R.id.agreeCheckbox).performClick();
        ((TextView) screen.findViewById(R.id.content_edittext)).setText("推荐");
        screen.findViewById(R.id.sendButton).performClick();
        // Closing and the forward count are checked in one condition, so neither is read before
        // the other has happened.
        until(() -> screen.isFinishing() && client.getBlog(blog.getBlogId()).getForwordCount() == 1);
        Comment reply = (Comment) client.getComments(blog.getBlogId(), 0, 10).getComments().get(0);
        assertEquals("同意", reply.getContent());
        // The reply records the first comment's id as its relay comment.
        assertEquals(first, reply.getRelayCommentId());
    }

    @Test
    public void draggingACategoryReordersMyCategories() throws Exception {
        signIn("小蜂");
        // The categories are stored locally before the screen opens.
        UserDataManager.getInstance().saveCategories(client.getCategories());
        BlogListMoreActivity screen = open(BlogListMoreActivity.class, new Intent());
        DragListView list = (DragListView) screen.findViewById(R.id.activity_blog_list_more_listview);
        // Idling the main looper lets the list lay out its rows, so getChildAt returns positioned
        // views to drag.
        ShadowLooper.idleMainLooper();
        // This same list object is read again after the drag, so the check holds only if the
        // screen reorders the stored list in place.
        List categories = UserDataManager.getInstance().getCategories();
        Object moved = categories.get(1);
        // Row 1 is dragged onto row 3, and the item taken from index 1 must end at index 3.
        drag(list, list.getChildAt(1), list.getChildAt(3));
        assertEquals(moved, categories.get(3));
        // Back with a null event must set RESULT_OK and finish the screen.
        screen.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /**
     * Sends a down, a move and an up event at the horizontal centre of the source row, each 5
     * pixels below a row's top. The events are stamped 100 ms apart, and all three go through the
     * list's own touch handling.
     */
    private static void drag(View list, View from, View to) {
        long t = SystemClock.uptimeMillis();
        float x = from.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, to.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, to.getTop() + 5, 0));
    }

    @Test
    public void albumPhotoComesBackComposedAsImgdata() throws Exception {
        BlogPublishAddPhotoActivity screen = open(BlogPublishAddPhotoActivity.class, new Intent());
        // The add button opens a popup, and its gallery entry starts a chooser for result with
        // request code 1.
        screen.findViewById(R.id.blog_add_photo_button).performClick();
        screen.popupWindow2.getContentView().findViewById(R.id.photo_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        // The started intent wraps the real GET_CONTENT request in EXTRA_INTENT, as a chooser
        // does.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // A 60x40 PNG file is written and returned as the picked item's data URI.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The done button finishes the screen with the composed image as imgdata bytes, which must
        // decode to a bitmap.
        screen.findViewById(R.id.blog_publish_done_button_bottom).performClick();
        assertTrue(screen.isFinishing());
        byte[] img = shadowOf(screen).getResultIntent().getByteArrayExtra("imgdata");
        assertNotNull(BitmapFactory.decodeByteArray(img, 0, img.length));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraPhotoIsAddedFromTheFileTheCameraWrote() throws Exception {
        BlogPublishAddPhotoActivity screen = open(BlogPublishAddPhotoActivity.class, new Intent());
        screen.findViewById(R.id.blog_add_photo_button).performClick();
        // DeviceMedia is taken before the camera is started and later maps the screen's
        // EXTRA_OUTPUT URI to a file.
        DeviceMedia media = DeviceMedia.get();
        screen.popupWindow2.getContentView().findViewById(R.id.photo_camera).performClick();
        ShadowActivity.IntentForResult shoot = shadowOf(screen).getNextStartedActivityForResult();
        // the camera writes its photo where the app asked it to
        try (FileOutputStream out = new FileOutputStream(media.file(shoot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)))) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // PhotoSticker.items is static, so the count is taken just before the result and compared
        // to one more after it.
        int before = PhotoSticker.items.size();
        // The result intent is empty, so the screen must load the photo from the file it named in
        // EXTRA_OUTPUT.
        shadowOf(screen).receiveResult(shoot.intent, Activity.RESULT_OK, new Intent());
        assertEquals(before + 1, PhotoSticker.items.size());
    }
}
