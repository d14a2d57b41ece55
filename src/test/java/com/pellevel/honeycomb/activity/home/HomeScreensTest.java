/*
 * Exercises the 我的蜂巢 home screen and the list and detail screens it leads to. Each test sets data
 * up through HoneycombClient calls and opens a screen with open. It waits through Session.until
 * for that screen's data, acts on a row or item, then checks the server's data again or reads the
 * started Intent through next. The @After method finishes the session and releases the user data,
 * so no signed-in user carries into the next test.
 */
package com.pellevel.honeycomb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.UserInfoActivity;
import com.pellevel.honeycomb.activity.UserMessagesDetailActivity;
import com.pellevel.honeycomb.activity.blog.BlogDetailActivity;
import com.pellevel.honeycomb.activity.blog.BlogPublishActivity;
import com.pellevel.honeycomb.activity.invite.InviteDetailActivity;
import com.pellevel.honeycomb.activity.shop.ShopYouhuiDetailActivity;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.serializable.bean.Coupon;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.DraftCarton;
import com.pellevel.honeycomb.serializable.bean.Notice;
import com.pellevel.honeycomb.tools.Session;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** 我的蜂巢 and the screens it opens (jobs E1, E3-E5, E13, G1, G2, C13-C15), against the server stand-in. */
@RunWith(ApacheHttpTestRunner.class)
public class HomeScreensTest {
    /**
     * Shared client used to set up and re-read server data outside the screens.
     */
    private final HoneycombClient client = HoneycombClient.getInstance();

    @After
    public void forgetUser() throws Exception {
        Session.finish();
        UserDataManager.release();
    }

    /**
     * Only sets the app's stored user id; the client is not logged in here, so screens opened
     * afterwards look up c.
     */
    private static void as(Customer c) throws Exception {
        UserDataManager.getInstance().setUserId(c.getCustomerId());
    }

    /**
     * setup() drives the screen through its normal start-up lifecycle, so it is created, resumed
     * and visible when returned; the given intent supplies the extras it reads.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The started Intent, checked to open that screen. */
    private static Intent next(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so two calls return
        // two different starts; if nothing was started it returns null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the row's button, then 确定 (the negative button) in the confirmation. */
    private static void confirmRowAction(ListView list, int row, int button) throws Exception {
        // Rows exist as child views only once the list has filled, so tapping row 0 needs at least
        // one child.
        Session.until(() -> list.getChildCount() > row);
        list.getChildAt(row).findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    private List<String> names(int friendType, Customer of) throws Exception {
        List<String> names = new ArrayList<String>();
        // Reads at most the first 20 customers of the given friend type for of; the tests use type
        // 2 for people following of and type 1 for people of follows, as their assertions show.
        for (Object c : client.getBlogUserCustomers(0, 20, friendType, of.getCustomerId(), null, 0).getCustomers()) {
            names.add(((Customer) c).getName());
        }
        return names;
    }

    @Test
    public void myHomeCountsFansAndTheTappedFanIsRemoved() throws Exception {
        Customer me = Session.signIn("我");
        for (String name : new String[] { "甲", "乙" }) {
            Session.signIn(name);
            // Each of 甲 and 乙 signs in and follows me, giving me two fans.
            client.addFriendship(me.getCustomerId(), null, null);
        }
        // The last sign-in was 乙, so the app is pointed back at me before the home screen opens.
        as(me);
        HomeDetailActivity home = open(HomeDetailActivity.class, new Intent());
        TextView fans = (TextView) home.findViewById(R.id.tv_wodefensi);
        // Waits for the exact label with 2 fans, which only appears once the home data has
        // arrived.
        Session.until(() -> fans.getText().toString().equals("我的粉丝：2"));
        home.findViewById(R.id.layout_fans).performClick();
        HomeFansListActivity list = open(HomeFansListActivity.class, next(home, HomeFansListActivity.class));
        // Removing the fan in row 0 must leave only 乙, as the assertion below expects.
        confirmRowAction(list.listView, 0, R.id.tv_isfollow);
        // The removal reaches the server after the dialog, so the fan list is polled until one
        // name remains.
        Session.until(() -> names(2, me).size() == 1);
        assertEquals("[乙]", names(2, me).toString());
    }

    @Test
    public void unfollowingRemovesTheTappedUserAndFollowedShopsAreListedApart() throws Exception {
        Customer a = Session.signIn("甲");
        Customer b = Session.signIn("乙");
        Customer me = Session.signIn("我");
        // The shop is an existing customer on the server, found by its name.
        Customer shop = (Customer) client.searchCustomers("西湖楼外楼", 0, 10).getCustomers().get(0);
        // One call with the three ids joined by commas follows all of them.
        client.addFriendship(a.getCustomerId() + "," + b.getCustomerId() + "," + shop.getCustomerId(), null, null);
        HomeFollowListActivity follows = open(HomeFollowListActivity.class, new Intent());
        confirmRowAction(follows.listView, 0, R.id.tv_isfollow);
        // Unfollowing row 0 removes 甲, leaving 乙 and the shop in the follow list.
        Session.until(() -> names(1, me).size() == 2);
        assertEquals("[乙, 西湖楼外楼]", names(1, me).toString());

        HomeFollowShopListActivity shops = open(HomeFollowShopListActivity.class, new Intent());
        // The shop list shows only followed shops, so just one of the two remaining follows
        // appears.
        Session.until(() -> shops.customers != null && shops.customers.size() == 1);
        assertEquals("西湖楼外楼", shops.customers.get(0).getName());
    }

    @Test
    public void eachNoticeOpensTheScreenOfItsType() throws Exception {
        Customer me = Session.signIn("我");
        client.createBlog("我的蜂闻", null, 0, 0, -1, -1, 1);
        // The post just written is the first of my posts; its id is what the comment and the blog
        // notice refer to.
        long blogId = ((Blog) client.getBlogs(-1, -1, 10, me.getCustomerId()).getBlogs().get(0)).getBlogId();
        Customer other = Session.signIn("阿花");
        // Each of the four actions by 阿花 leaves me one notice: a follow, a mail, a comment on my
        // post and an invitation.
        client.addFriendship(me.getCustomerId(), null, null);
        client.createMail(me.getCustomerId(), "你好");
        client.createComment(blogId, "不错", -1);
        client.createInvite(me.getCustomerId(), new Date(), 1L, "周末聚会", null);
        as(me);
        HomeNoticeActivity screen = open(HomeNoticeActivity.class, new Intent());
        // Waits for exactly the four unread notices before tapping them.
        Session.until(() -> screen.unreadNotices != null && screen.unreadNotices.size() == 4);
        for (int i = 0; i < 4; i++) {
            Notice notice = screen.unreadNotices.get(i);
            screen.noticeList.performItemClick(null, i, 0);
            // Each notice type must start its own screen with the right extra: 1 the post, 3 the
            // invitation, 7 the follower's profile, 8 a chat with 阿花. Any other type fails the
            // test.
            switch (notice.getNoticeType()) {
            case 1:
                assertEquals(blogId, next(screen, BlogDetailActivity.class).getLongExtra("blogid", 0));
                break;
            case 3:
                assertTrue(next(screen, InviteDetailActivity.class).getLongExtra("inviteid", 0) > 0);
                break;
            case 7:
                assertEquals(other.getCustomerId(), next(screen, UserInfoActivity.class).getStringExtra("userid"));
                break;
            case 8:
                Intent chat = next(screen, UserMessagesDetailActivity.class);
                assertEquals(other.getCustomerId(), chat.getStringExtra("touserid"));
                assertEquals("阿花", chat.getStringExtra("tousername"));
                break;
            default:
                throw new AssertionError("type " + notice.getNoticeType());
            }
        }
    }

    @Test
    public void couponListOpensTheCouponWithItsCodeAndItsPromotion() throws Exception {
        Session.signIn("我");
        client.createCoupon(1);
        HomeMyAccountActivity coupons = open(HomeMyAccountActivity.class, new Intent());
        Session.until(() -> coupons.coupons != null && coupons.coupons.size() == 1);
        // List position 1 opens coupons.get(0), as the code check below shows, so positions run
        // one ahead of the loaded coupons.
        coupons.listView.performItemClick(null, 1, 0);
        HomeMyAccountDetailActivity detail = open(HomeMyAccountDetailActivity.class, next(coupons, HomeMyAccountDetailActivity.class));
        assertEquals(((Coupon) coupons.coupons.get(0)).getVerificationCode(),
                ((TextView) detail.findViewById(R.id.code)).getText().toString());
        detail.findViewById(R.id.add_btn).performClick();
        // The expected blog id is read from getActivityDetail with the same number 1 the coupon
        // was created with; the add button must open that promotion's detail.
        assertEquals(client.getActivityDetail(1).getBlogId(), next(detail, ShopYouhuiDetailActivity.class).getLongExtra("blogid", 0));
    }

    @Test
    public void savedDraftIsListedAndOpensThePublishScreen() throws Exception {
        Session.signIn("我");
        // as the publish screen stores an unsent post
        DraftCarton draft = new DraftCarton(new Date(), 1, "西湖楼外楼", 0, "发布失败", "2024年01月01日 10:00",
                "没写完的蜂闻", "", "浙江省杭州市孤山路30号", null);
        // The draft must be stored before the draft screen reads it.
        assertTrue(UserDataManager.getInstance().addDraftCarton(draft));
        HomeDraftCartonActivity drafts = open(HomeDraftCartonActivity.class, new Intent());
        Session.until(() -> drafts.drafts != null && drafts.drafts.size() == 1);
        ListView list = (ListView) drafts.findViewById(R.id.listViewOfHomeDraft);
        list.performItemClick(null, 0, 0);
        Intent publish = next(drafts, BlogPublishActivity.class);
        // The tapped draft travels whole under draftcartonobject, so its text reaches the publish
        // screen.
        assertEquals("没写完的蜂闻", ((DraftCarton) publish.getSerializableExtra("draftcartonobject")).getBlog());
    }

    @Test
    public void myPostsAreMineAndAUsersPostsAreTheirs() throws Exception {
        Customer other = Session.signIn("阿花");
        client.createBlog("阿花的蜂闻", null, 0, 0, -1, -1, 1);
        Session.signIn("我");
        client.createBlog("我的蜂闻", null, 0, 0, -1, -1, 1);
        HomeMyFengwenActivity mine = open(HomeMyFengwenActivity.class, new Intent());
        // The same screen lists the signed-in user's posts when it has no userid extra, and that
        // user's posts when it has one.
        HomeMyFengwenActivity theirs = open(HomeMyFengwenActivity.class, new Intent().putExtra("userid", other.getCustomerId()));
        // Both screens load on their own, so the test waits until each has items.
        Session.until(() -> mine.items != null && theirs.items != null);
        assertEquals(1, mine.items.size());
        assertEquals("我的蜂闻", ((Blog) mine.items.get(0)).getContent());
        assertEquals("阿花的蜂闻", ((Blog) theirs.items.get(0)).getContent());

        // a pull-down shows the post written since
        Session.until(() -> mine.adapter != null);
        // Written after the screen loaded, so only the refresh below can show it.
        client.createBlog("我的新蜂闻", null, 0, 0, -1, -1, 1);
        // The listener is built around the screen and triggered directly instead of by a pull
        // gesture.
        new FengwenRefreshListener(mine).onRefresh();
        // The newest post must become item 0 of the adapter.
        Session.until(() -> "我的新蜂闻".equals(((Blog) mine.adapter.getItem(0)).getContent()));
    }

    @Test
    public void favouriteBlogIsListedAndOpens() throws Exception {
        Session.signIn("阿花");
        client.createBlog("好去处", null, 0, 0, -1, -1, 1);
        // The first post with no customer filter is taken as the one 阿花 just wrote.
        long blogId = ((Blog) client.getBlogs(-1, -1, 10, null).getBlogs().get(0)).getBlogId();
        Session.signIn("我");
        client.createFavorite(blogId);
        HomeMyCollectListActivity favourites = open(HomeMyCollectListActivity.class, new Intent());
        Session.until(() -> favourites.items != null && favourites.items.size() == 1);
        // As with coupons, position 1 opens the first favourite; the post arrives as a Blog object
        // under bean.
        favourites.listView.performItemClick(null, 1, 0);
        assertEquals(blogId, ((Blog) next(favourites, BlogDetailActivity.class).getSerializableExtra("bean")).getBlogId());
    }
}
