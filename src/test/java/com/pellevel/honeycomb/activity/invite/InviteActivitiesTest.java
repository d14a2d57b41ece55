/*
 * Runs the invitation screens end to end: the list, the detail, the reject reason, publishing and
 * the guest pickers, with StubServer.start() run before each test. Every customer is registered
 * with one shared password. signIn logs the client in and sets the app's user id together, so
 * switching between host and guest is one call. The invite helper creates an invitation as the
 * host and leaves the guest signed in. Screens are built directly with the extras their callers
 * would pass, and finish() follows each action that reaches the server before its outcome is
 * checked.
 */
package com.pellevel.honeycomb.activity.invite;

import static com.pellevel.honeycomb.tools.Session.finish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.Accounts;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.Invite;
import com.pellevel.honeycomb.serializable.bean.InviteDiscuss;
import com.pellevel.honeycomb.tools.AppLauncher;
import com.pellevel.honeycomb.tools.DeviceContacts;
import com.pellevel.honeycomb.widget.picker.WheelView;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Invitations (jobs F1-F6) against the server stand-in. */
@RunWith(ApacheHttpTestRunner.class)
public class InviteActivitiesTest {
    /**
     * Shared client for setting up invitations and re-reading them outside the screens.
     */
    private final HoneycombClient client = HoneycombClient.getInstance();

    @Before
    public void startServer() {
        StubServer.start();
    }

    @After
    public void forgetUser() throws Exception {
        finish();
        UserDataManager.release();
    }

    /** Registers a user with the captcha texted to a new phone. */
    private Customer signUp(String name) throws Exception {
        // Every account gets the password secret, which signIn below depends on.
        return Accounts.register(null, "secret", name);
    }

    private void signIn(Customer c) throws Exception {
        client.login(null, c.getPhone(), "secret", null);
        // Setting the user id as well as logging in keeps the screens and the client's calls on
        // the same customer.
        UserDataManager.getInstance().setUserId(c.getCustomerId());
    }

    /** The host invites the guest to shop 4 (后海茶馆); the guest is signed in after. */
    private Invite invite(Customer host, Customer guest, Date when) throws Exception {
        // The host must be signed in to create the invite, then the guest is signed in to read it
        // back, so callers continue as the guest.
        signIn(host);
        client.createInvite(guest.getCustomerId(), when, 4L, "喝茶", null);
        signIn(guest);
        // The first entry of the guest's list is taken as the invite just made; the tests check it
        // against what the screens open.
        return (Invite) client.getInvitesOfBlogUser(0, 0, 10).getInvites().get(0);
    }

    private static Date tomorrow() {
        // Drops the milliseconds, then adds 86,400,000 ms, one day: 1,234,567 ms becomes 1,234,000
        // + 86,400,000 = 87,634,000.
        return new Date(System.currentTimeMillis() / 1000 * 1000 + 86400000L);
    }

    /** The detail screen as the list opens it. */
    private static InviteDetailActivity detail(Invite invite) throws Exception {
        InviteDetailActivity detail = Robolectric.buildActivity(InviteDetailActivity.class, new Intent()
                .putExtra("invite", invite).putExtra("inviteid", invite.getInviteId())).setup().get();
        finish();
        return detail;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void guestSeesTheListWithPastInvitationsGreyedAndOpensOne() throws Exception {
        Customer host = signUp("老王"), guest = signUp("小李");
        // The first invite is set an hour in the past (3,600,000 ms) so it shows as expired.
        invite(host, guest, new Date(System.currentTimeMillis() - 3600000L));
        Invite fresh = invite(host, guest, tomorrow());
        InviteListActivity list = Robolectric.buildActivity(InviteListActivity.class).setup().get();
        finish();
        assertEquals(2, list.invites.size());
        // Rows are built straight from the adapter with no recycled view; row 0 is the upcoming
        // invite and row 1 the past one.
        View row = list.inviteRepository.getView(0, null, list.listView);
        assertEquals("老王邀请您:", text(row, R.id.inviteContent));
        assertEquals("地点:后海茶馆", text(row, R.id.sellerAddress));
        View past = list.inviteRepository.getView(1, null, list.listView);
        assertEquals("已过期", text(past, R.id.status));
        // The due time of an expired row is drawn in the DearGrey colour.
        int grey = RuntimeEnvironment.getApplication().getResources().getColor(R.color.DearGrey);
        assertEquals(grey, ((TextView) past.findViewById(R.id.dueTime)).getCurrentTextColor());
        // Position 1 opens adapter row 0, the upcoming invite, as the id check below confirms; the
        // detail is started for a result.
        list.listView.performItemClick(row, 1, 0);
        ShadowActivity.IntentForResult next = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(InviteDetailActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(fresh.getInviteId(), next.intent.getLongExtra("inviteid", 0));
    }

    @Test
    public void guestDiscussesAndAcceptsAndTheHostSeesTheAcceptance() throws Exception {
        Customer host = signUp("老王"), guest = signUp("小李");
        Invite invite = invite(host, guest, tomorrow());
        InviteDetailActivity detail = detail(invite);
        detail.findViewById(R.id.discussinginvite_btn_calendar).performClick();
        finish();
        ((TextView) detail.findViewById(R.id.discussinginvite_content_et)).setText("几点到？");
        detail.findViewById(R.id.discussinginvite_btn_send2).performClick();
        finish();
        // The sent message becomes the first entry of the discussion list.
        assertEquals("几点到？", ((InviteDiscuss) detail.responseList.get(0)).getContent());
        detail.findViewById(R.id.discussinginvite_btn_response_accept).performClick();
        finish();
        // The status is read from the whole window, not from a single row.
        assertEquals("已接受", text(detail.getWindow().getDecorView(), R.id.invite_status));
        signIn(host);
        InviteListActivity list = Robolectric.buildActivity(InviteListActivity.class).setup().get();
        finish();
        // With the host signed in, row 0 reads as an invite the host sent, and numberInvited shows
        // 1 after the single guest accepted.
        View row = list.inviteRepository.getView(0, null, list.listView);
        assertEquals("我发出的邀请:", text(row, R.id.inviteContent));
        assertEquals("1", text(row, R.id.numberInvited));
    }

    @Test
    public void aMessageOfUpToThreeHundredChineseCharactersIsSent() throws Exception {
        Customer host = signUp("老王"), guest = signUp("小李");
        InviteDetailActivity detail = detail(invite(host, guest, tomorrow()));
        // Three characters repeated 50 times, 150 in all, must arrive unchanged.
        String words = "几点到".repeat(50);
        ((TextView) detail.findViewById(R.id.discussinginvite_content_et)).setText(words);
        detail.findViewById(R.id.discussinginvite_btn_send2).performClick();
        finish();
        assertEquals(words, ((InviteDiscuss) detail.responseList.get(0)).getContent());
    }

    @Test
    public void aChosenOrTypedReasonGoesWithTheRejectionToTheHost() throws Exception {
        Customer host = signUp("老王"), guest = signUp("小李");
        Invite invite = invite(host, guest, tomorrow());
        InviteDetailActivity detail = detail(invite);
        detail.findViewById(R.id.discussinginvite_btn_response_reject).performClick();
        // Rejecting opens the reason screen for a result; its intent is reused below to try both
        // ways of giving a reason.
        ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
        // Choice 2 gives its fixed text; the free-text field gives whatever was typed.
        assertEquals("暂时不想去", reason(next.intent, R.id.invite_reject_reason_2, null));
        assertEquals("在外地", reason(next.intent, R.id.invite_reject_reason_text, "在外地"));
        // The result is delivered by hand with the typed reason, in the form the reason screen
        // returns it.
        shadowOf(detail).receiveResult(next.intent, Activity.RESULT_OK, new Intent().putExtra("content", "在外地"));
        finish();
        assertEquals("已拒绝", text(detail.getWindow().getDecorView(), R.id.invite_status));
        signIn(host);
        InviteDetailActivity hosts = detail(invite);
        // In the host's view, row 1 of the responses is the guest, with the rejection and its
        // reason joined by a colon.
        View row = hosts.customerAdapter.getView(1, null, hosts.discussionListView);
        assertEquals("小李", text(row, R.id.invite_response_customername));
        assertEquals("已拒绝:在外地", text(row, R.id.invite_response_status));
    }

    /** The reason screen's result after tapping a choice (typing text when given) and confirming. */
    private static String reason(Intent intent, int choice, String typed) {
        InviteRejectActivity screen = Robolectric.buildActivity(InviteRejectActivity.class, intent).setup().get();
        AppLauncher.focus(screen);
        // When text is given, the choice is the text field itself, so it is filled before it is
        // tapped.
        if (typed != null) ((TextView) screen.findViewById(choice)).setText(typed);
        screen.findViewById(choice).performClick();
        screen.findViewById(R.id.actionbar_right_firstbtn).performClick();
        // The screen must return RESULT_OK; the reason travels in the content extra.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent().getStringExtra("content");
    }

    @Test
    public void guestMutesAndUnmutesAndTheHostEndsOrRepublishes() throws Exception {
        Customer host = signUp("老王"), guest = signUp("小李");
        Invite invite = invite(host, guest, tomorrow());
        InviteDetailActivity detail = detail(invite);
        // Confirming with the negative button sets pushSwitch to 2; the second tap below has no
        // dialog step and brings it back to 1.
        detail.findViewById(R.id.actionbar_right_firstbtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        finish();
        assertEquals(2, ((Invite) client.getInviteOfBlogUser(invite.getInviteId()).get(0)).getPushSwitch());
        detail.findViewById(R.id.actionbar_right_firstbtn).performClick();
        finish();
        assertEquals(1, ((Invite) client.getInviteOfBlogUser(invite.getInviteId()).get(0)).getPushSwitch());
        signIn(host);
        detail = detail(invite);
        // The host's resend dialog is confirmed with the positive button, unlike the guest's mute
        // dialog.
        detail.findViewById(R.id.discussinginvite_btn_resend).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        finish();
        Intent republish = shadowOf(detail).getNextStartedActivity();
        assertEquals(InvitePublishActivity.class.getName(), republish.getComponent().getClassName());
        // The republish screen gets a list of 2 users under usersel, and the old invite is marked
        // canceled with 1.
        assertEquals(2, ((List<?>) republish.getSerializableExtra("usersel")).size());
        assertEquals(1, ((Invite) client.getInviteOfBlogUser(invite.getInviteId()).get(0)).getCanceled());
        // A new invite is made for ending; invite() leaves the guest signed in, hence the host's
        // sign-in that follows.
        Invite other = invite(host, guest, tomorrow());
        signIn(host);
        detail = detail(other);
        detail.findViewById(R.id.discussinginvite_btn_quit).performClick();
        finish();
        // Ending sets the host's status to 已结束, and the guest then sees the ended message on the
        // same invite.
        assertEquals("已结束", text(detail.getWindow().getDecorView(), R.id.invite_status));
        signIn(guest);
        assertEquals("该聚会已结束", text(detail(other).getWindow().getDecorView(), R.id.discussinginvite_message_tv));
    }

    @Test
    public void hostPublishesWithPickedGuestShopAndTime() throws Exception {
        Customer host = signUp("老王"), guest = signUp("小李");
        signIn(host);
        InvitePublishActivity publish = Robolectric.buildActivity(InvitePublishActivity.class).setup().get();
        publish.findViewById(R.id.btn_inviter).performClick();
        Intent people = shadowOf(publish).getNextStartedActivityForResult().intent;
        // The person picker's result is fed in directly: one customer and one bare phone number.
        shadowOf(publish).receiveResult(people, Activity.RESULT_OK, new Intent()
                .putExtra("usersel", new ArrayList<Customer>(Arrays.asList(guest)))
                .putExtra("phoneSel", new ArrayList<String>(Arrays.asList("13000000000"))));
        publish.findViewById(R.id.inviteshop).performClick();
        Intent shops = shadowOf(publish).getNextStartedActivityForResult().intent;
        // The shop list is opened in its invite mode, flagged by isfrominvite.
        assertTrue(shops.getBooleanExtra("isfrominvite", false));
        shadowOf(publish).receiveResult(shops, Activity.RESULT_OK, new Intent()
                .putExtra("shop", (Serializable) client.getShopDetail(4).get(0)));
        AppLauncher.focus(publish);
        // The time popup opens here; its day wheel is moved to its second item before the time is
        // confirmed.
        publish.findViewById(R.id.settime).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(1);
        picker.findViewById(R.id.btn_datetime_sure).performClick();
        ((TextView) publish.findViewById(R.id.invitecontent)).setText("明天喝茶");
        publish.findViewById(R.id.actionbar_right_firstbtn).performClick();
        finish();
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        // Success both shows a toast and closes the screen.
        assertTrue(publish.isFinishing());
        signIn(guest);
        Invite sent = (Invite) client.getInvitesOfBlogUser(0, 0, 10).getInvites().get(0);
        assertEquals("明天喝茶", sent.getContent());
        assertEquals("后海茶馆", sent.getShopName());
        // Times are compared in whole seconds: 5,999 ms and 5,000 ms both give 5.
        assertEquals(publish.startTime.getTime() / 1000, sent.getStartingTime().getTime() / 1000);
        // The total count is expected to be 2, with one customer and one phone number picked.
        assertEquals(2, sent.getTotalCount());
    }

    @Test
    public void publishingIsRefusedWithoutGuestShopOrTimeOrInThePast() throws Exception {
        Customer host = signUp("老王"), guest = signUp("小李");
        signIn(host);
        // Each screen passes the earlier checks so the next one fires: the guest is checked first,
        // then the shop, then the time.
        InvitePublishActivity publish = Robolectric.buildActivity(InvitePublishActivity.class, new Intent()
                .putExtra("shop", (Serializable) client.getShopDetail(4).get(0))).setup().get();
        View send = publish.findViewById(R.id.actionbar_right_firstbtn);
        send.performClick();
        assertEquals("请选择邀请人", ShadowToast.getTextOfLatestToast());
        // A new screen with a guest but no shop reaches the shop check.
        publish = Robolectric.buildActivity(InvitePublishActivity.class, new Intent()
                .putExtra("usersel", new ArrayList<Customer>(Arrays.asList(guest)))).setup().get();
        publish.findViewById(R.id.actionbar_right_firstbtn).performClick();
        assertEquals("请选择聚会地点", ShadowToast.getTextOfLatestToast());
        publish.findViewById(R.id.inviteshop).performClick();
        // Feeds the shop back as the shop list's result.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("shop", (Serializable) client.getShopDetail(4).get(0)));
        publish.findViewById(R.id.actionbar_right_firstbtn).performClick();
        assertEquals("请选择邀请时间", ShadowToast.getTextOfLatestToast());
        AppLauncher.focus(publish);
        publish.findViewById(R.id.settime).performClick();
        // The picker is confirmed without moving any wheel.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_datetime_sure).performClick();
        // 5 ms pass before sending, and the send must then be refused with the expired-time toast.
        Thread.sleep(5);
        publish.findViewById(R.id.actionbar_right_firstbtn).performClick();
        assertEquals("时间已过期，请重新选择", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hostPicksAFanAndOpensTheAddressBook() throws Exception {
        Customer host = signUp("老王"), fan = signUp("小李");
        signIn(fan);
        // The fan follows the host, so the host's picker lists one person.
        client.addFriendship(host.getCustomerId(), null, null);
        signIn(host);
        InvitePublishSelectPersonNewActivity pick = Robolectric.buildActivity(InvitePublishSelectPersonNewActivity.class,
                new Intent().putExtra("usersel", new ArrayList<Customer>()).putExtra("phones", new ArrayList<String>()))
                .setup().get();
        finish();
        assertEquals(1, pick.cachedList.size());
        // Position 1 selects the fan and position 0 opens the address book, which is passed the
        // people chosen so far under users.
        pick.listView.performItemClick(null, 1, 0);
        pick.listView.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult book = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(InvitePublishSelectPersonAddressActivity.class.getName(), book.intent.getComponent().getClassName());
        assertEquals(fan, ((List<?>) book.intent.getSerializableExtra("users")).get(0));
        pick.findViewById(R.id.actionbar_right_firstbtn).performClick();
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals("小李", ((Customer) ((List<?>) result.getSerializableExtra("usersel")).get(0)).getName());
        // Only a customer was chosen, so no phone numbers come back.
        assertTrue(((List<?>) result.getSerializableExtra("phoneSel")).isEmpty());
    }

    @Test
    public void hostPicksARegisteredContactAndABarePhone() throws Exception {
        Customer host = signUp("老王"), guest = signUp("小李");
        signIn(host);
        // One contact carries the guest's number with a +86 prefix and a space, the other a bare
        // number.
        DeviceContacts.add("李哥", "+86 " + guest.getPhone());
        DeviceContacts.add("张姐", "13000000000");
        InvitePublishSelectPersonAddressActivity book = Robolectric.buildActivity(InvitePublishSelectPersonAddressActivity.class,
                new Intent().putExtra("users", new ArrayList<Customer>()).putExtra("phones", new ArrayList<String>()))
                .setup().get();
        finish();
        // The address list is expected to hold 4 groups built from these two contacts.
        assertEquals(4, book.addressAdapter.getGroupCount());
        for (int group : new int[] {1, 3}) {
            // The follow button on the first child of groups 1 and 3 picks both contacts; each
            // child view is built with no recycled view.
            book.addressAdapter.getChildView(group, 0, true, null, book.expandableList).findViewById(R.id.followButton)
                    .performClick();
        }
        book.findViewById(R.id.actionbar_right_firstbtn).performClick();
        Intent result = shadowOf(book).getResultIntent();
        List<?> users = (List<?>) result.getSerializableExtra("users");
        // The prefixed number is matched to the registered guest. The bare number comes back as a
        // Customer with that phone and is also listed under phones.
        assertEquals(guest, users.get(0));
        assertEquals("13000000000", ((Customer) users.get(1)).getPhone());
        assertEquals(Arrays.asList("13000000000"), result.getSerializableExtra("phones"));
    }
}
