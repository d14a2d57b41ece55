/*
 * Drives the friend-finding screens: name search, friends-of-friends suggestions, the device
 * address book and a bound social account. Each test reads adapter rows and then asks the server
 * for the attention status. StubServer starts before every test. signUp registers a user through
 * Accounts and stores its id locally, so the last signUp in a test decides who is acting.
 * Session.finish is called after each open, search or click and before rows are read. The
 * address-book question is answered through answer, and that choice decides what the suggestion
 * list holds.
 */
package com.pellevel.honeycomb.activity.friend;

import static com.pellevel.honeycomb.tools.Session.finish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.activity.Accounts;
import com.pellevel.honeycomb.activity.bind.BindSocialWebsiteWebActivity;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.SinaFollowings;
import com.pellevel.honeycomb.tools.DeviceContacts;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

/** Finding friends (jobs E6-E9) against the server stand-in. */
@RunWith(ApacheHttpTestRunner.class)
public class FriendInviteActivityTest {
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

    /** Registers a user with the captcha texted to a new phone and signs in as that user. */
    static Customer signUp(String name) throws Exception {
        // Accounts.register is called with null as its first argument, and the returned customer
        // carries the id used below.
        Customer customer = Accounts.register(null, "secret", name);
        // Storing the id in UserDataManager makes later client calls and screens act as this user.
        UserDataManager.getInstance().setUserId(customer.getCustomerId());
        return customer;
    }

    @Test
    public void newUserFindsAnotherByNameAndFollows() throws Exception {
        // Accounts.newPhone gives each call a new suffix, so the test expects this user to be the
        // first search result.
        String name = "蜂友" + Accounts.newPhone();
        Customer other = signUp(name);
        signUp("新人");
        // The screen opens as it would straight after registration, and it still asks the
        // address-book question.
        FriendInviteActivity screen = Robolectric.buildActivity(FriendInviteActivity.class,
                new Intent().putExtra("isfromregister", true)).setup().get();
        // The positive button is pressed here as well.
        answer(DialogInterface.BUTTON_POSITIVE);
        ((TextView) screen.findViewById(R.id.input)).setText(name);
        screen.findViewById(R.id.search).performClick();
        finish();
        // Row 0 of the search results is built directly through the adapter.
        View row = screen.searchAdapter.getView(0, null, screen.searchListView);
        assertEquals(name, text(row, R.id.invite_friend_contact_details_name));
        row.findViewById(R.id.invite_friend_contact_details_atten).performClick();
        finish();
        // An attention_status of 1 is what the server reports after the follow.
        assertEquals(1, attention(other));
    }

    @Test
    public void withoutTheAddressBookFriendsOfTwoFriendsAreListed() throws Exception {
        Customer target = signUp("老王");
        Customer a = signUp("甲");
        client.addFriendship(target.getCustomerId(), null, null);
        Customer b = signUp("乙");
        client.addFriendship(target.getCustomerId(), null, null);
        signUp("新人");
        // The new user follows a and b at once with a comma-separated id list, so both share the
        // target as a friend.
        client.addFriendship(a.getCustomerId() + "," + b.getCustomerId(), null, null);
        FriendInviteActivity screen = Robolectric.buildActivity(FriendInviteActivity.class).setup().get();
        // The positive button declines the address book, which is why suggestions here come from
        // friendships alone.
        answer(DialogInterface.BUTTON_POSITIVE);
        // Exactly one suggestion, the shared friend, is shown with the count of friends in common.
        assertEquals(1, screen.contacts.size());
        View row = screen.contactAdapter.getView(0, null, screen.contactListView);
        assertEquals("老王", text(row, R.id.fii_tv_username));
        assertEquals("2个共同好友", text(row, R.id.fii_tv_guanxi));
    }

    @Test
    public void contactWhosePhoneBelongsToAUserIsListedAsRegistered() throws Exception {
        Customer other = signUp("老王");
        signUp("新人");
        // This number carries a +86 prefix and a space, yet it must still match the registered
        // user's phone.
        DeviceContacts.add("王哥", "+86 " + other.getPhone());
        // This contact's number belongs to no user, so it must be listed as unregistered.
        DeviceContacts.add("李姐", "13000000000");
        FriendInviteFromAddressListActivity screen = Robolectric.buildActivity(FriendInviteFromAddressListActivity.class,
                new Intent().putExtra("isallowscanaddress", true)).setup().get();
        finish();
        ExpandableListAdapter groups = screen.addressList.getExpandableListAdapter();
        // Groups 0 and 2 are headers and group 1 is the registered contact, as the checks below
        // show.
        assertEquals(4, groups.getGroupCount());
        assertEquals("已注册联系人", text(groups.getGroupView(0, false, null, screen.addressList), R.id.groupNameText));
        assertEquals("王哥", text(groups.getGroupView(1, false, null, screen.addressList), R.id.text));
        assertEquals("未注册联系人", text(groups.getGroupView(2, false, null, screen.addressList), R.id.groupNameText));
        // The child row shows the user's name on the server, not the name saved in the address
        // book.
        View row = groups.getChildView(1, 0, true, null, screen.addressList);
        assertEquals("老王", text(row, R.id.nameView));
        row.findViewById(R.id.followButton).performClick();
        finish();
        assertEquals(1, attention(other));
        ((TextView) screen.findViewById(R.id.input)).setText("李");
        // Searching 李 leaves only the unregistered contact, as two groups with the contact at
        // group 1.
        screen.findViewById(R.id.search).performClick();
        finish();
        groups = screen.addressList.getExpandableListAdapter();
        assertEquals(2, groups.getGroupCount());
        assertEquals("李姐", text(groups.getGroupView(1, false, null, screen.addressList), R.id.text));
    }

    @Test
    public void tappingTheTitleOfAnAddressBookWithoutUsersOpensNoRows() throws Exception {
        signUp("新人");
        DeviceContacts.add("李姐", "13000000001");
        FriendInviteFromAddressListActivity screen = Robolectric.buildActivity(FriendInviteFromAddressListActivity.class,
                new Intent().putExtra("isallowscanaddress", true)).setup().get();
        finish();
        ExpandableListAdapter groups = screen.addressList.getExpandableListAdapter();
        assertEquals("未注册联系人", text(groups.getGroupView(0, false, null, screen.addressList), R.id.groupNameText));
        // Clicking group 0, the unregistered header, must leave it with no child rows.
        screen.addressList.performItemClick(null, 0, 0);
        assertEquals(0, groups.getChildrenCount(0));
    }

    @Test
    public void allowedAddressBookListsOnlyRegisteredContactsAndASecondFollowIsRefused() throws Exception {
        Customer other = signUp("老王");
        signUp("新人");
        // This number has no prefix, unlike the contact added in the earlier test.
        DeviceContacts.add("王哥", other.getPhone());
        DeviceContacts.add("李姐", "13000000001");
        FriendInviteActivity screen = Robolectric.buildActivity(FriendInviteActivity.class).setup().get();
        // The negative button is the one that allows the address book, as getAllowAddress then
        // reads true.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(UserDataManager.getInstance().getAllowAddress());
        // Only the registered contact is listed, and the one with an unknown number is left out.
        assertEquals(1, screen.contacts.size());
        View row = screen.contactAdapter.getView(0, null, screen.contactListView);
        assertEquals("联系人: 王哥", text(row, R.id.fii_tv_guanxi));
        // The click uses position 1 while the row is adapter item 0; the profile screen it starts
        // gets the user's id as userid.
        screen.contactListView.performItemClick(row, 1, 0);
        assertEquals(other.getCustomerId(), shadowOf(screen).getNextStartedActivity().getStringExtra("userid"));
        row.findViewById(R.id.fii_btn_guanzhu).performClick();
        finish();
        // After the follow through the row, a direct second follow by the client must fail with
        // ApiException code 2008.
        try {
            client.addFriendship(other.getCustomerId(), null, null);
            fail();
        } catch (ApiException e) {
            assertEquals(2008, e.getCode());
        }
    }

    @Test
    public void unboundUserBindsSinaThenFollowsARegisteredFollowing() throws Exception {
        // A unique account name is bound to the first user below, and the new user later binds a
        // different one.
        String account = "weibo" + Accounts.newPhone();
        Customer other = signUp("老王");
        Accounts.bindSina(other, account);
        Customer me = signUp("新人");
        FriendInviteSinaActivity screen = Robolectric.buildActivity(FriendInviteSinaActivity.class).setup().get();
        finish();
        // Without a binding, the screen starts the bind web screen for result.
        ShadowActivity.IntentForResult bind = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BindSocialWebsiteWebActivity.class.getName(), bind.intent.getComponent().getClassName());
        // The binding is made before the result is delivered, so the screen finds a bound user
        // when it reloads; the result intent is null.
        Accounts.bindSina(me, account + "b");
        shadowOf(screen).receiveResult(bind.intent, Activity.RESULT_OK, null);
        finish();
        int n = 0;
        while (!account.equals(((SinaFollowings) screen.followings.get(n)).getDisplayName())) n++;
        View row = screen.adapter.getView(n, null, screen.listView);
        // A following who is also a registered user is labelled with their user name and offered
        // 关注.
        assertEquals("蜂巢用户:老王", text(row, R.id.followings_follow));
        assertEquals("关注", text(row, R.id.followings_operate));
        row.findViewById(R.id.followings_operate).performClick();
        finish();
        assertEquals(1, attention(other));
    }

    @Test
    public void snsPageOpensForTheUser() throws Exception {
        Customer me = signUp("新人");
        FriendInviteSnsActivity screen = Robolectric.buildActivity(FriendInviteSnsActivity.class).setup().get();
        // The page URL must end with the signed-in customer's id as user_id.
        assertEquals("http://sns.example:8080/HoneycombPlatform/msn/logoShow.jsp?user_id=" + me.getCustomerId(),
                shadowOf((WebView) screen.findViewById(R.id.sns_web)).getLastLoadedUrl());
    }

    /** Answers the allow-address-book question. */
    private static void answer(int button) throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Session.finish follows the click before the caller reads the screen.
        finish();
    }

    /** The signed-in user's attention_status towards another, as the server tells it. */
    private int attention(Customer other) throws Exception {
        // Reads the other user's record as the signed-in user sees it, with attention_status
        // stored in its args bundle.
        return ((Customer) client.getCustomer(other.getCustomerId()).getCustomers().get(0)).getArgs().getInt("attention_status");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
