/*
 * Drives the login screen under Robolectric by building a fresh LoginActivity, typing a phone and
 * password, clicking login, and checking the toast, the dialog, the next activity or the user held
 * by UserDataManager. A login that should succeed first needs an account from signUp whose stored
 * user is then cleared, so only the login screen can set it again. After each test the session is
 * finished and the UserDataManager singleton is released, so no user carries into the next test.
 */
package com.pellevel.honeycomb.activity;

import static com.pellevel.honeycomb.activity.Accounts.signUp;
import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.serializable.bean.Customer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** B1: logging in with the phone and password, and the checks the login screen makes. */
@RunWith(ApacheHttpTestRunner.class)
public class LoginActivityTest {
    /**
     * Holds the screen built by the latest logIn call. Each call replaces it, so the lambdas given
     * to until read the newest screen.
     */
    private LoginActivity login;

    @After
    public void forgetUser() throws Exception {
        finish();
        UserDataManager.release();
    }

    private void logIn(String phone, String password) {
        // setup() takes the activity through create, start and resume before its fields are
        // filled. The click below is what sends the login.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.EditText_username)).setText(phone);
        ((TextView) login.findViewById(R.id.EditText_password)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
    }

    @Test
    public void loginStoresTheUserAndOpensTheModules() throws Exception {
        Customer me = signUp("secret1", null);
        UserDataManager.getInstance().clearUser();
        logIn(me.getPhone(), "secret1");
        // The screen finishes only after the login reply, so the started activity and the stored
        // user are checked only once isFinishing is true.
        until(() -> login.isFinishing());
        assertEquals(ModulesListActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(me.getCustomerId(), UserDataManager.getInstance().getUserId());
        assertEquals("小蜂", UserDataManager.getInstance().getUserNickname());
        assertEquals("北京", UserDataManager.getInstance().getCityName());
    }

    @Test
    public void badInputIsRefusedAndAWrongPasswordShowsTheServersMessage() throws Exception {
        // The first three cases are asserted right after the click with no wait, so these checks
        // run on the device before any request. An empty phone is refused before the password is
        // looked at.
        logIn("", "secret1");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        logIn("13500000000", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        logIn("13500000000", "密码123");
        assertEquals("密码格式错误", ShadowToast.getTextOfLatestToast());
        // A phone of seven digits is refused with a dialog instead of a toast, so its message is
        // read from the latest dialog.
        logIn("1350000", "secret1");
        assertEquals("手机号码格式错误，请重新输入", shadowOf(Accounts.dialog()).getMessage());

        Customer me = signUp("secret1", null);
        UserDataManager.getInstance().clearUser();
        // The account's password is secret1, so secret2 reaches the server and the toast carries
        // the server's error text.
        logIn(me.getPhone(), "secret2");
        until(() -> "出错啦:用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No user is stored, because clearUser ran before the attempt and the failed login set
        // nothing.
        assertNull(UserDataManager.getInstance().getUserId());
    }
}
