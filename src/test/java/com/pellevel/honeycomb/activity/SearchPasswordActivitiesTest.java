/*
 * Covers the forgotten-password flow: a phone is entered, then the flow branches to the code
 * screen, or to a choice between a texted code and a mail when the account has an email, then to
 * setting a new password. Each test signs up a fresh user, clears the stored user so the app is
 * logged out, and builds the screen under test directly from the extras it expects. The next
 * helper waits for the screen to start an activity before reading it, because the routing depends
 * on server replies. Codes sent by text or mail are read back with lastCode.
 */
package com.pellevel.honeycomb.activity;

import static com.pellevel.honeycomb.activity.Accounts.lastCode;
import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** B7-B10: a forgotten password is reset with a texted code, or a mail is sent, through utils.ApiClient. */
@RunWith(ApacheHttpTestRunner.class)
public class SearchPasswordActivitiesTest {
    @After
    public void forgetUser() throws Exception {
        finish();
        UserDataManager.release();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Signs up a user and leaves the app logged out, as on the login screen. */
    private static Customer user(String email) throws Exception {
        // clearUser runs after signUp, so the screens see no logged-in user, as they would from
        // the login screen.
        Customer me = Accounts.signUp("secret1", email);
        UserDataManager.getInstance().clearUser();
        return me;
    }

    private static Intent next(Activity a) throws Exception {
        // The peek leaves the intent queued for the get below. Waiting here covers the screens
        // that route only after a server reply.
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static SearchPasswordFirstActivity enterPhone(String phone) {
        // Builds a new screen on every call. The last two cases in the first test therefore each
        // start from an empty screen.
        SearchPasswordFirstActivity first = Robolectric.buildActivity(SearchPasswordFirstActivity.class).setup().get();
        type(first, R.id.inputPhone, phone);
        first.findViewById(R.id.actionbar_right_firstbtn).performClick();
        return first;
    }

    @Test
    public void phoneLeadsToTheCodeScreenOrToTheChoiceOfMail() throws Exception {
        Customer phoneOnly = user(null);
        Intent code = next(enterPhone(phoneOnly.getPhone()));
        assertEquals(SetNewPasswordActivity.class.getName(), code.getComponent().getClassName());
        assertEquals(phoneOnly.getPhone(), code.getStringExtra("phone"));
        // The phone-only account goes straight to the code screen, and a code has already been
        // sent to its phone.
        assertTrue(lastCode(phoneOnly.getPhone()) != null);

        // System.nanoTime makes the address differ from one signup to the next.
        String email = "bee" + System.nanoTime() + "@example.com";
        Intent choice = next(enterPhone(user(email).getPhone()));
        assertEquals(SearchPasswordActivity.class.getName(), choice.getComponent().getClassName());
        assertEquals(email, choice.getStringExtra("email"));

        // The format error is asserted with no wait, so it is found on the device. The leading
        // spaces are part of the expected message.
        enterPhone("1350000");
        assertEquals("    手机号码格式不正确!请检查", shadowOf(Accounts.dialog()).getMessage());
        enterPhone("13500000000");
        // A well-formed phone with no account is refused only after the server replies, hence the
        // wait.
        until(() -> "用户不存在".equals(shadowOf(Accounts.dialog()).getMessage()));
    }

    @Test
    public void choiceTextsACodeOrMailsTheBoundAddress() throws Exception {
        String email = "bee" + System.nanoTime() + "@example.com";
        Customer me = user(email);
        Intent intent = new Intent().putExtra("phone", me.getPhone()).putExtra("email", email);
        SearchPasswordActivity choice = Robolectric.buildActivity(SearchPasswordActivity.class, intent).setup().get();
        String hint = ((TextView) choice.findViewById(R.id.forgetPasswordHint)).getText().toString();
        // The hint keeps the first four characters and masks the rest. For example, for bee123@x,
        // email.substring(0, 4) is bee1, so the hint must contain bee1* but not the whole address.
        assertTrue(hint, hint.contains(email.substring(0, 4) + "*") && !hint.contains(email));

        // btn_2 sends a mail with a code to the bound address and opens the mail screen with
        // btn2Result true.
        choice.findViewById(R.id.btn_2).performClick();
        Intent mail = next(choice);
        assertEquals(SearchPasswordMailActivity.class.getName(), mail.getComponent().getClassName());
        assertTrue(mail.getBooleanExtra("btn2Result", false));
        assertTrue(lastCode(email) != null);

        // btn_1 goes to the code screen on the same choice screen, after the mail branch was
        // already taken.
        choice.findViewById(R.id.btn_1).performClick();
        assertEquals(SetNewPasswordActivity.class.getName(), next(choice).getComponent().getClassName());
    }

    @Test
    public void mailScreenResendsTheMailAndGoesOnToLogin() throws Exception {
        String email = "bee" + System.nanoTime() + "@example.com";
        Customer me = user(email);
        // The extras match the ones the choice screen sends after a mail has gone out.
        Intent intent = new Intent().putExtra("phone", me.getPhone()).putExtra("email", email).putExtra("btn2Result", true);
        SearchPasswordMailActivity mail = Robolectric.buildActivity(SearchPasswordMailActivity.class, intent).setup().get();
        mail.findViewById(R.id.resendBtn).performClick();
        until(() -> "邮件发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(lastCode(email) != null);
        mail.findViewById(R.id.actionbar_right_firstbtn).performClick();
        assertEquals(LoginActivity.class.getName(), next(mail).getComponent().getClassName());
    }

    @Test
    public void newPasswordIsSetWithTheTextedCodeOnceBothEntriesMatch() throws Exception {
        Customer me = user(null);
        // Requests a code through the client first, so lastCode returns a real code for the rows
        // below.
        HoneycombClient.getInstance().requestResetPasswordCaptcha(me.getPhone(), null);
        Intent intent = new Intent().putExtra("phone", me.getPhone()).putExtra("result", true);
        SetNewPasswordActivity reset = Robolectric.buildActivity(SetNewPasswordActivity.class, intent).setup().get();
        // Each row holds code, password, confirmation and the expected dialog text. The last two
        // rows use the real code, so only the password check can fail.
        String[][] refused = { { "", "newpw1", "newpw1", "请输入验证码！" },
                { lastCode(me.getPhone()), "new", "new", "格式不正确，密码为6到18位数字或字母组成" },
                { lastCode(me.getPhone()), "newpw1", "newpw2", "两次密码输入不一致" } };
        for (String[] input : refused) {
            type(reset, R.id.codeInput, input[0]);
            type(reset, R.id.passwordInput, input[1]);
            type(reset, R.id.confirmPasswordInput, input[2]);
            reset.findViewById(R.id.actionbar_right_firstbtn).performClick();
            assertEquals(input[3], shadowOf(Accounts.dialog()).getMessage());
            // The dialog is dismissed after each row, before the next click opens a new one.
            Accounts.dialog().dismiss();
        }
        // The code field still holds the real code from the last row, so only the two passwords
        // need retyping.
        type(reset, R.id.passwordInput, "newpw1");
        type(reset, R.id.confirmPasswordInput, "newpw1");
        reset.findViewById(R.id.actionbar_right_firstbtn).performClick();
        assertEquals(LoginActivity.class.getName(), next(reset).getComponent().getClassName());
        assertEquals("新密码设置成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password returns the same customer, which shows the server
        // accepted the reset.
        assertEquals(me.getCustomerId(), HoneycombClient.getInstance().login(null, me.getPhone(), "newpw1", null).getCustomerId());

        // a resend counts down on the button, which stays off until the count ends
        TextView resend = (TextView) reset.findViewById(R.id.resendButton);
        resend.performClick();
        // While the countdown runs, the label starts with the resend text followed by an opening
        // parenthesis.
        until(() -> resend.getText().toString().startsWith("重发("));
        assertFalse(resend.isEnabled());
    }
}
