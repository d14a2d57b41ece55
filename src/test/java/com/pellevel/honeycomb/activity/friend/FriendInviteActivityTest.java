package com.pellevel.honeycomb.activity.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.api.HttpTransport;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.tools.DeviceContacts;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import stubserver.StubServer;

/** Finding friends (jobs E6-E9) against the server stand-in. */
@RunWith(ApacheHttpTestRunner.class)
public class FriendInviteActivityTest {
    private static int phones = (int) (System.nanoTime() % 100000);
    private final HoneycombClient client = HoneycombClient.getInstance();

    @Before
    public void startServer() {
        StubServer.start();
    }

    @After
    public void forgetUser() {
        UserDataManager.release();
    }

    /** Registers a user with the captcha texted to a new phone and signs in as that user. */
    static Customer signUp(String name) throws Exception {
        String phone = "136" + String.format("%08d", ++phones);
        HoneycombClient.getInstance().getRegisterCaptcha(phone);
        String inbox = new String(new HttpTransport().get("http://service.example:8080/sms?phone=" + phone), "UTF-8");
        Matcher captcha = Pattern.compile("\\d{6}").matcher(inbox);
        assertTrue(inbox, captcha.find());
        Customer customer = HoneycombClient.getInstance().register(null, phone, "secret", name, null, Integer.parseInt(captcha.group()));
        UserDataManager.getInstance().setUserId(customer.getCustomerId());
        return customer;
    }

    /** Lets the main looper and the TaskQueue threads run. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void newUserFindsAnotherByNameAndFollows() throws Exception {
        String name = "蜂友" + phones;
        Customer other = signUp(name);
        signUp("新人");
        FriendInviteActivity screen = Robolectric.buildActivity(FriendInviteActivity.class,
                new Intent().putExtra("isfromregister", true)).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        ((TextView) screen.findViewById(R.id.input)).setText(name);
        screen.findViewById(R.id.search).performClick();
        settle();
        ListView results = (ListView) screen.findViewById(R.id.fi_lv_search_content);
        View row = screen.searchAdapter.getView(0, null, results);
        assertEquals(name, ((TextView) row.findViewById(R.id.invite_friend_contact_details_name)).getText().toString());
        row.findViewById(R.id.invite_friend_contact_details_atten).performClick();
        settle();
        Customer found = (Customer) client.getCustomer(other.getCustomerId()).getCustomers().get(0);
        assertEquals(1, found.getArgs().getInt("attention_status"));
    }

    @Test
    public void contactWhosePhoneBelongsToAUserIsListedAsRegistered() throws Exception {
        Customer other = signUp("老王");
        signUp("新人");
        DeviceContacts.add("王哥", "+86 " + other.getPhone());
        DeviceContacts.add("李姐", "13000000000");
        FriendInviteFromAddressListActivity screen = Robolectric.buildActivity(FriendInviteFromAddressListActivity.class,
                new Intent().putExtra("isallowscanaddress", true)).setup().get();
        settle();
        ExpandableListAdapter groups = screen.addressList.getExpandableListAdapter();
        assertEquals(4, groups.getGroupCount());
        assertEquals("已注册联系人", text(groups.getGroupView(0, false, null, screen.addressList), R.id.groupNameText));
        assertEquals("王哥", text(groups.getGroupView(1, false, null, screen.addressList), R.id.text));
        assertEquals("未注册联系人", text(groups.getGroupView(2, false, null, screen.addressList), R.id.groupNameText));
        View row = groups.getChildView(1, 0, true, null, screen.addressList);
        assertEquals("老王", text(row, R.id.nameView));
        row.findViewById(R.id.followButton).performClick();
        settle();
        Customer found = (Customer) client.getCustomer(other.getCustomerId()).getCustomers().get(0);
        assertEquals(1, found.getArgs().getInt("attention_status"));
    }

    @Test
    public void allowedAddressBookListsOnlyRegisteredContactsAndASecondFollowIsRefused() throws Exception {
        Customer other = signUp("老王");
        signUp("新人");
        DeviceContacts.add("王哥", other.getPhone());
        DeviceContacts.add("李姐", "13000000001");
        FriendInviteActivity screen = Robolectric.buildActivity(FriendInviteActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(UserDataManager.getInstance().getAllowAddress());
        assertEquals(1, screen.contacts.size());
        View row = screen.contactAdapter.getView(0, null, screen.contactListView);
        assertEquals("联系人: 王哥", text(row, R.id.fii_tv_guanxi));
        row.findViewById(R.id.fii_btn_guanzhu).performClick();
        settle();
        try {
            client.addFriendship(other.getCustomerId(), null, null);
            fail();
        } catch (ApiException e) {
            assertEquals(2008, e.getCode());
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
