/*
 * Tests the settings screen and the push, feedback and about screens it leads to, checking the
 * account and push state held on the server and on the device. Each test creates an account with
 * Accounts.signUp, opens the screen through settings(), which waits for the screen's hasBound flag
 * so the binding state has loaded, then taps views and presses buttons on the dialog that
 * Accounts.dialog returns. Results are checked on the screen, in the intents it starts, and by
 * reading back through HoneycombClient or SinaService. forgetUser ends the session and releases
 * UserDataManager after every test.
 */
package com.pellevel.honeycomb.activity;

import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.api.SinaService;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.PushStatus;
import com.pellevel.honeycomb.serializable.bean.SinaOauth;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** B12, B14, B16-B19: the settings screen and the screens it opens. */
@RunWith(ApacheHttpTestRunner.class)
public class UserSettingsActivityTest {
    /**
     * Clears the session and the user store so accounts from one test do not leak into the next.
     */
    @After
    public void forgetUser() throws Exception {
        finish();
        UserDataManager.release();
    }

    /**
     * Builds and sets up UserSettingsActivity, then waits for hasBound, so callers see the Sina
     * binding state already loaded; tests that read bound or the bind labels depend on this wait.
     */
    private static UserSettingsActivity settings() throws Exception {
        UserSettingsActivity settings = Robolectric.buildActivity(UserSettingsActivity.class).setup().get();
        until(() -> settings.hasBound);
        return settings;
    }

    @Test
    public void logoutForgetsTheUserOnThisDevice() throws Exception {
        Accounts.signUp("secret1", null);
        // A push token is set so that logout has registration state to drop.
        UserDataManager.getInstance().setPushToken("token1");
        UserSettingsActivity settings = settings();
        settings.findViewById(R.id.logout).performClick();
        // The logout button asks first; only the positive button logs out.
        Accounts.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> settings.isFinishing());

        // Logout ends the screen with RESULT_OK for whichever screen opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        // a new session reads the stored user: there is none
        UserDataManager.release();
        assertTrue(TextUtils.isEmpty(UserDataManager.getInstance().getUserId()));
        // The default of true means this passes only if logout stored isRegistered as false in the
        // honeycombpush preferences.
        assertFalse(settings.getSharedPreferences("honeycombpush", Context.MODE_PRIVATE).getBoolean("isRegistered", true));
    }

    @Test
    public void pushSwitchesAreLoadedAndSaved() throws Exception {
        Customer me = Accounts.signUp("secret1", null);
        HoneycombClient client = HoneycombClient.getInstance();
        // Sets the server's push switches before the screen loads them; what each argument means
        // is up to HoneycombClient.
        client.updatePushSwitch(me.getCustomerId(), 0, 1, 1, 1, -1, null);
        PushNotificationActivity push = Robolectric.buildActivity(PushNotificationActivity.class).setup().get();
        // The comment switch reading as on shows that the server's values reached the screen.
        until(() -> ((CompoundButton) push.findViewById(R.id.cmt_btn)).isChecked());
        // Each tap flips one switch; the action-bar button then saves them all and closes the
        // screen.
        push.findViewById(R.id.cmt_btn).performClick();
        push.findViewById(R.id.flw_btn).performClick();
        push.findViewById(R.id.actionbar_right_firstbtn).performClick();
        until(() -> push.isFinishing());
        // Read back from the server: blog stays 1 while comment, switched off, is now 0.
        PushStatus saved = (PushStatus) client.getPushStatus(me.getCustomerId(), null).get(0);
        assertEquals(1, saved.getBlog());
        assertEquals(0, saved.getComment());
    }

    @Test
    public void sinaBindingIsShownAndRemoved() throws Exception {
        Customer me = Accounts.signUp("secret1", null);
        SinaService sina = SinaService.getInstance();
        // The authorization URL from getSinaOAuth carries a state value that the callback has to
        // echo back.
        String url = ((SinaOauth) sina.getSinaOAuth().getPermits().get(0)).getOauthUrl();
        Map<String, String> query = new HashMap<String, String>();
        query.put("customer_id", me.getCustomerId());
        // Everything after the first "state=" (6 characters) is taken as the state, which holds
        // only while state is the URL's last parameter.
        query.put("state", url.substring(url.indexOf("state=") + 6));
        // The account id is built from the phone number, so it differs for each signed-up user.
        query.put("u_id", "weibo" + me.getPhone());
        // Feeding the callback straight to SinaService binds the account on the server without a
        // browser.
        sina.handleOAuthCallback(query, "http://service.example:8080/HoneycombPlatform/client-method/sinaOAuthCallBack.json");

        UserSettingsActivity settings = settings();
        TextView state = settings.findViewById(R.id.btn_remove_bind);
        // With a binding present, the button reads as remove.
        assertEquals(settings.getString(R.string.remove_sina), state.getText().toString());
        settings.findViewById(R.id.bind_new_weibo).performClick();
        // Here the negative button of the dialog that the bind row opens removes the binding.
        Accounts.dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        until(() -> !settings.bound);
        assertEquals(settings.getString(R.string.bind_sina), state.getText().toString());
        // isBound is expected to throw once the binding is gone; if it returns normally, the test
        // fails.
        try {
            sina.isBound();
            fail();
        } catch (Exception e) {
            // the server no longer has a binding
        }
    }

    @Test
    public void savedProfileEditLeavesTheSinaBindingAsItIs() throws Exception {
        Accounts.signUp("secret1", null);
        UserSettingsActivity settings = settings();
        settings.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(settings).getNextStartedActivity();
        assertEquals(UserInfoEditActivity.class.getName(), edit.getComponent().getClassName());
        // Feeding RESULT_OK back, as if the edit screen had finished, runs the settings screen's
        // result handling.
        shadowOf(settings).receiveResult(edit, Activity.RESULT_OK, null);
        // No binding was made, and the profile edit does not turn one on, so the bind row keeps
        // its plain account label.
        assertFalse(settings.bound);
        TextView bind = settings.findViewById(R.id.bind_new_weibo);
        assertEquals(settings.getString(R.string.account_settings_bind), bind.getText().toString());
    }

    @Test
    public void callingServiceDialsTheServiceNumber() throws Exception {
        Accounts.signUp("secret1", null);
        UserSettingsActivity settings = settings();
        settings.findViewById(R.id.callService).performClick();
        // Item 0 of the service dialog dials straight away with ACTION_CALL rather than opening
        // the dialer.
        shadowOf(Accounts.dialog()).clickOnItem(0);
        Intent call = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12345678", call.getDataString());
    }

    @Test
    public void feedbackIsSentOnlyWithText() throws Exception {
        Accounts.signUp("secret1", null);
        SuggestionFeelBackActivity feedback = Robolectric.buildActivity(SuggestionFeelBackActivity.class).setup().get();
        // Submitting empty text only toasts a prompt and keeps the screen open.
        feedback.findViewById(R.id.actionbar_right_firstbtn).performClick();
        assertEquals("请您填写宝贵建议后再提交", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.feelBack)).setText("很好用");
        // With text entered, the submit goes through and the screen finishes.
        feedback.findViewById(R.id.actionbar_right_firstbtn).performClick();
        until(() -> feedback.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndFollowsTheWeibo() throws Exception {
        // No sign-up: the about screen needs no user.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The expected value comes from the package manager, so the test follows whatever version
        // the build has.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals(version, ((TextView) about.findViewById(R.id.aboutVersion)).getText().toString());
        // The follow row opens the public page with ACTION_VIEW.
        about.findViewById(R.id.followWeiBo).performClick();
        Intent view = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://e.weibo.com/example", view.getDataString());
    }
}
