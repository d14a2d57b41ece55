/*
 * Walks registration screen by screen under Robolectric: the start screen picks a cover and opens
 * the second step for a result, the second step checks a texted captcha, nickname and password,
 * and the profile step saves email, gender, company and city. Tests often skip a screen by calling
 * HoneycombClient directly or by building the next activity from the intent the previous one
 * started, then feeding results back with receiveResult. Captchas are read with lastCode for a
 * phone that first() or the start screen registered. Each test ends by finishing the session and
 * releasing UserDataManager.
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
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.friend.FriendInviteActivity;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.api.HttpTransport;
import com.pellevel.honeycomb.serializable.bean.Customer;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** B2-B6: registration from the phone number to the profile, against the server stand-in. */
@RunWith(ApacheHttpTestRunner.class)
public class RegisterActivitiesTest {
    /**
     * Holds one HoneycombClient singleton, used to set up server state and to read back what the
     * screens saved.
     */
    private final HoneycombClient client = HoneycombClient.getInstance();

    @After
    public void forgetUser() throws Exception {
        finish();
        UserDataManager.release();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The second step as the first one opens it, with the captcha texted to a new phone. */
    private RegisterFirstActivity first(String phone) throws Exception {
        // Asks the server for a captcha first, so lastCode(phone) has a code to read. The screen
        // is built directly with the same "phone" and "picaddress" extras that the start screen
        // puts on its intent.
        client.getRegisterCaptcha(phone);
        Intent intent = new Intent().putExtra("phone", phone).putExtra("picaddress", "/seed/cover1.png");
        return Robolectric.buildActivity(RegisterFirstActivity.class, intent).setup().get();
    }

    @Test
    public void startTextsTheCaptchaAndAfterRegistrationSavesTheChosenCover() throws Exception {
        String phone = Accounts.newPhone();
        RegisterStartActivity start = Robolectric.buildActivity(RegisterStartActivity.class).setup().get();
        // The cover list loads asynchronously. Until selectedIndex is at least 0, no cover is
        // chosen and picList.get below would have nothing to look up.
        until(() -> start.selectedIndex >= 0);
        type(start, R.id.editPhone, phone);
        start.findViewById(R.id.actionbar_right_firstbtn).performClick();
        // peekNextStartedActivityForResult leaves the intent queued, so the get call on the next
        // line still finds it.
        until(() -> shadowOf(start).peekNextStartedActivityForResult() != null);
        IntentForResult next = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(RegisterFirstActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(phone, next.intent.getStringExtra("phone"));
        String cover = next.intent.getStringExtra("picaddress");
        // The cover sent on is the picList entry at selectedIndex. It is kept in cover because it
        // is checked again after the result comes back.
        assertEquals(start.picList.get(start.selectedIndex), cover);

        // the second step registers with the texted captcha and is skipped
        Customer me = client.register(null, phone, "secret1", "小蜂", null, Integer.parseInt(lastCode(phone)));
        // Stores the new customer id so the start screen has a user to save the cover for once it
        // gets the result.
        UserDataManager.getInstance().setUserId(me.getCustomerId());
        // A RESULT_OK whose iswanshan is false makes the start screen open FriendInviteActivity
        // with isfromregister true.
        shadowOf(start).receiveResult(next.intent, Activity.RESULT_OK, new Intent().putExtra("iswanshan", false));
        Intent invite = shadowOf(start).getNextStartedActivity();
        assertEquals(FriendInviteActivity.class.getName(), invite.getComponent().getClassName());
        assertTrue(invite.getBooleanExtra("isfromregister", false));
        // The cover reaches UserDataManager asynchronously, and on the server it is kept in the
        // customer's args under cover_picture_url.
        until(() -> cover.equals(UserDataManager.getInstance().getPicAddress()));
        Customer stored = (Customer) client.getCustomer(me.getCustomerId()).getCustomers().get(0);
        assertEquals(cover, stored.getArgs().get("cover_picture_url"));
    }

    @Test
    public void secondStepRegistersWithTheTextedCaptchaAndOffersTheProfile() throws Exception {
        String phone = Accounts.newPhone();
        RegisterFirstActivity first = first(phone);
        type(first, R.id.rf_etxt_code, lastCode(phone));
        type(first, R.id.rf_etxt_nickname, "小蜂蜂");
        type(first, R.id.rf_etxt_pwd, "abc123");
        // A valid captcha, nickname and password make the screen register and show a dialog. The
        // assertion reads the dialog's title.
        first.findViewById(R.id.actionbar_right_firstbtn).performClick();
        AlertDialog done = Accounts.dialog();
        assertEquals("注册成功", shadowOf(done).getTitle());
        // The neutral button finishes the screen with RESULT_OK and iswanshan true, which sends
        // the start screen on to the profile step.
        done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        until(() -> first.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertTrue(shadowOf(first).getResultIntent().getBooleanExtra("iswanshan", false));
        // Logging in with the typed password shows that the account exists. Comparing ids shows
        // the screen also stored this user in UserDataManager.
        Customer me = client.login(null, phone, "abc123", null);
        assertEquals(me.getCustomerId(), UserDataManager.getInstance().getUserId());
        assertEquals("小蜂蜂", me.getName());
    }

    @Test
    public void registrationChecksItsInputAndResendsTheCaptchaAfterSixtySeconds() throws Exception {
        RegisterStartActivity start = Robolectric.buildActivity(RegisterStartActivity.class).setup().get();
        // The first two refusals are asserted right after the click, so the empty and malformed
        // phone checks are made on the device.
        start.findViewById(R.id.actionbar_right_firstbtn).performClick();
        assertEquals("手机号码为空,请重新输入", ShadowToast.getTextOfLatestToast());
        type(start, R.id.editPhone, "1350000");
        start.findViewById(R.id.actionbar_right_firstbtn).performClick();
        assertEquals("手机格式错误,请重新输入", ShadowToast.getTextOfLatestToast());
        // The check for a phone already in use is tried only once a cover is selected, the same
        // state the first test waits for.
        until(() -> start.selectedIndex >= 0);
        type(start, R.id.editPhone, Accounts.signUp("secret1", null).getPhone());
        start.findViewById(R.id.actionbar_right_firstbtn).performClick();
        assertEquals(start.getString(R.string.error_phone_exists), shadowOf(Accounts.dialog()).getMessage());

        String phone = Accounts.newPhone();
        RegisterFirstActivity first = first(phone);
        // Each row holds code, nickname, password and the expected toast. All three fields are
        // retyped on every pass, so each row differs from a valid entry in one field. For example,
        // the second row fails only on the one-character nickname.
        String[][] refused = { { "", "小蜂蜂", "abc123", "验证码不能为空,请重新输入" },
                { "123456", "蜂", "abc123", "姓名错误,请重新输入" },
                { "123456", "小蜂蜂", "abc", "密码格式错误,请重新输入" },
                { "123456", "小蜂蜂", "abc密码123", "密码格式错误" },
                { "12345a", "小蜂蜂", "abc123", "验证码格式错误,请重新输入" } };
        for (String[] input : refused) {
            type(first, R.id.rf_etxt_code, input[0]);
            type(first, R.id.rf_etxt_nickname, input[1]);
            type(first, R.id.rf_etxt_pwd, input[2]);
            first.findViewById(R.id.actionbar_right_firstbtn).performClick();
            assertEquals(input[3], ShadowToast.getTextOfLatestToast());
        }
        // After the loop the code field still holds 12345a. The next toast concerns the agreement,
        // so that check comes before the code-format check.
        type(first, R.id.rf_etxt_pwd, "abc123");
        // Clicking the checkbox must untick the agreement, since the expected toast is the one for
        // an unaccepted agreement.
        first.findViewById(R.id.register_retrieve_checkbox).performClick();
        first.findViewById(R.id.actionbar_right_firstbtn).performClick();
        assertEquals("请阅读并同意相关协议", ShadowToast.getTextOfLatestToast());

        TextView resend = first.findViewById(R.id.rf_btn_resentcode);
        // The resend button is off right after the screen opens, because first() has just had a
        // code sent.
        assertFalse(resend.isEnabled());
        // Keeps the current code, so the later wait can tell when a new code has replaced it.
        String code = lastCode(phone);
        // Runs 61 steps of one second each, 61 s in all, one second past the sixty-second wait the
        // test name gives. After that the button is enabled and shows its resend label.
        for (int s = 0; s < 61; s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(resend.isEnabled());
        assertEquals("重发", resend.getText().toString());
        resend.performClick();
        until(() -> !lastCode(phone).equals(code));
    }

    @Test
    public void agreementPageIsLoadedFromTheServer() throws Exception {
        RegisterFirstActivity first = first(Accounts.newPhone());
        // The agreement link starts RegisterXieyiActivity. It is built from that exact intent so
        // it gets whatever extras the link put on it.
        first.findViewById(R.id.rf_tv_xiyi).performClick();
        RegisterXieyiActivity agreement = Robolectric.buildActivity(RegisterXieyiActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) agreement.findViewById(R.id.registerXieyi)).getLastLoadedUrl();
        // Downloads the URL the WebView last loaded and checks for the agreement title, which
        // proves the page comes from the server and not from a bundled file.
        assertTrue(new String(new HttpTransport().get(url), "UTF-8").contains("蜂巢用户协议"));
    }

    @Test
    public void quickRegistrationTextsNameAndPasswordToTheChosenSupplier() throws Exception {
        RegisterFirstActivity first = first(Accounts.newPhone());
        type(first, R.id.rf_etxt_nickname, "小蜂蜂");
        type(first, R.id.rf_etxt_pwd, "abc123");
        // This button opens RegisterQuickActivity for a result, with the nickname and password
        // typed above.
        first.findViewById(R.id.rf_btn_norecive).performClick();
        IntentForResult opened = shadowOf(first).getNextStartedActivityForResult();
        RegisterQuickActivity quick = Robolectric.buildActivity(RegisterQuickActivity.class, opened.intent).setup().get();
        // The supplier list loads asynchronously. The send button needs it before its dialog can
        // list suppliers.
        until(() -> quick.suppliers != null);
        quick.findViewById(R.id.sms_send).performClick();
        // Item 1 is the second supplier in the list. The SMS intent goes to that supplier's
        // number, and the body is nickname, a space, then password.
        shadowOf(Accounts.dialog()).clickOnItem(1);
        Intent sms = shadowOf(quick).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:1065512345678", sms.getDataString());
        assertEquals("小蜂蜂 abc123", sms.getStringExtra("sms_body"));

        quick.findViewById(R.id.actionbar_right_firstbtn).performClick();
        // Returns the quick screen's result code to the second step with no data. The second step
        // then finishes with islogin true.
        shadowOf(first).receiveResult(opened.intent, shadowOf(quick).getResultCode(), null);
        assertTrue(first.isFinishing());
        assertTrue(shadowOf(first).getResultIntent().getBooleanExtra("islogin", false));
    }

    @Test
    public void profileStepSavesEmailGenderCompanyAndCity() throws Exception {
        Customer me = Accounts.signUp("secret1", null);
        RegisterSecondActivity second = Robolectric.buildActivity(RegisterSecondActivity.class,
                new Intent().putExtra("phone", me.getPhone())).setup().get();
        // The editNick field takes the email address. The value bee has no @, so a dialog asks
        // whether to go back and edit.
        type(second, R.id.editNick, "bee");
        second.findViewById(R.id.actionbar_right_firstbtn).performClick();
        assertEquals("不符合邮箱格式规范，是否返回重新编辑？", shadowOf(Accounts.dialog()).getMessage());
        Accounts.dialog().dismiss();

        // Building the address from the account's phone keeps it distinct from addresses used by
        // other runs.
        type(second, R.id.editNick, "bee" + me.getPhone() + "@example.com");
        // Clicking f2 saves gender F, as the later assertion shows.
        second.findViewById(R.id.f2).performClick();
        type(second, R.id.editCompany, "蜂巢公司");
        second.findViewById(R.id.rl_city).performClick();
        // Answers the city picker with cityid 330100. That id comes back as the customer's
        // addressId.
        shadowOf(second).receiveResult(shadowOf(second).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("cityid", 330100).putExtra("cityname", "杭州市"));
        second.findViewById(R.id.actionbar_right_firstbtn).performClick();
        until(() -> second.isFinishing());
        assertEquals(FriendInviteActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        Customer stored = (Customer) client.getCustomer(me.getCustomerId()).getCustomers().get(0);
        assertEquals("bee" + me.getPhone() + "@example.com", stored.getEmail());
        assertEquals("F", stored.getGender());
        assertEquals("蜂巢公司", stored.getCompany());
        assertEquals(330100, stored.getAddressId());
    }
}
