/*
 * Checks the password-change screen: five refused entries must each show their own toast and keep
 * the screen open, then a valid change closes it and the new password logs in. Every attempt goes
 * through submit, which fills the three fields and taps the action-bar button.
 */
package com.pellevel.honeycomb.activity.home;

import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.Accounts;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** B11: changing the password from the settings. */
@RunWith(ApacheHttpTestRunner.class)
public class HomePasswordActivityTest {
    private HomePasswordActivity screen;

    @After
    public void forgetUser() throws Exception {
        finish();
        UserDataManager.release();
    }

    private void submit(String old, String password, String confirm) {
        ((TextView) screen.findViewById(R.id.old_password)).setText(old);
        ((TextView) screen.findViewById(R.id.new_password)).setText(password);
        ((TextView) screen.findViewById(R.id.confirm_password)).setText(confirm);
        screen.findViewById(R.id.actionbar_right_firstbtn).performClick();
    }

    @Test
    public void passwordChangesOnceTheEntriesPassTheChecks() throws Exception {
        Customer me = Accounts.signUp("secret1", null);
        screen = Robolectric.buildActivity(HomePasswordActivity.class).setup().get();
        // Each row holds the old password, the new one, the confirmation and the expected toast.
        // Each row fails one check: characters that are not letters or digits, an empty old
        // password, an unequal confirmation, an empty new password, and 3 characters where 6 to 18
        // are needed.
        String[][] refused = { { "secret1", "新密码123", "新密码123", "密码格式错误" },
                { "", "secret2", "secret2", "旧密码不能为空，请重新输入" },
                { "secret1", "secret2", "secret3", "密码两次输入不同，请重新输入" },
                { "secret1", "", "", "新密码不能为空，请重新输入" },
                { "secret1", "abc", "abc", "新密码格式需为6-18字母或数字，请重新输入" } };
        for (String[] input : refused) {
            submit(input[0], input[1], input[2]);
            assertEquals(input[3], ShadowToast.getTextOfLatestToast());
        }
        // No refused entry may close the screen.
        assertFalse(screen.isFinishing());

        submit("secret1", "secret2", "secret2");
        // The valid change waits for the screen to finish rather than checking at once.
        until(() -> screen.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Logging in again with the new password must return the same customer id, so the change
        // reached the server and not only the screen.
        assertEquals(me.getCustomerId(), HoneycombClient.getInstance().login(null, me.getPhone(), "secret2", null).getCustomerId());
    }
}
