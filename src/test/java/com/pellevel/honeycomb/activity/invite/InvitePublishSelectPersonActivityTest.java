/*
 * Drives the invitee picker end to end. Three accounts are signed in, and each of the two fans
 * befriends the first account from its own session. The picker then opens under the first
 * account's id with an empty "usersel" list. The test taps the second row and confirms, and
 * expects the pick back under the same "usersel" key with RESULT_OK.
 */
package com.pellevel.honeycomb.activity.invite;

import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.signIn;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The old invitee picker, which nothing in the app starts (job F7): it lists my fans and returns the ones picked. */
@RunWith(ApacheHttpTestRunner.class)
public class InvitePublishSelectPersonActivityTest {
    @After
    public void forgetUser() throws Exception {
        // The test set its user id into the UserDataManager instance, so that instance is released
        // after the screen work is finished.
        finish();
        UserDataManager.release();
    }

    @Test
    public void picksAFanAndHandsTheSelectionBack() throws Exception {
        Customer me = signIn("小蜂");
        // Each signIn switches the session to that fan, who befriends me; this is why me's id is
        // put back into UserDataManager before the picker opens.
        for (String fan : new String[] { "老王", "阿花" }) {
            signIn(fan);
            HoneycombClient.getInstance().addFriendship(me.getCustomerId(), null, null);
        }
        UserDataManager.getInstance().setUserId(me.getCustomerId());
        InvitePublishSelectPersonActivity screen = Robolectric.buildActivity(InvitePublishSelectPersonActivity.class,
                new Intent().putExtra("usersel", new ArrayList<Customer>())).setup().get();
        // The list fills after the screen opens, so the test waits for an adapter holding exactly
        // the two fans.
        until(() -> screen.listView.getAdapter() != null && screen.listView.getAdapter().getCount() == 2);
        // Position 1 and id 1 pick the second row, which the assertion below expects to be 阿花, the
        // fan signed in last.
        screen.listView.performItemClick(screen.listView.getChildAt(1), 1, 1);
        screen.findViewById(R.id.actionbar_right_firstbtn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List picked = (List) shadowOf(screen).getResultIntent().getSerializableExtra("usersel");
        assertEquals("阿花", ((Customer) picked.get(0)).getName());
    }
}
