/*
 * Tests the profile edit screen against the server: edits are checked on the device, then saved to
 * the customer record and to UserDataManager. The edit() helper builds the screen and waits until
 * the profile has loaded. Because it waits for the nickname 小蜂, each test signs up an account
 * before calling it. The birthday is chosen in the static BaseActionBarActivity.popupWindow. After
 * each test the session is finished and UserDataManager released.
 */
package com.pellevel.honeycomb.activity;

import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.utils.DateUtils;
import java.util.Date;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** B13: editing my profile, with the checks it makes. */
@RunWith(ApacheHttpTestRunner.class)
public class UserInfoEditActivityTest {
    @After
    public void forgetUser() throws Exception {
        finish();
        UserDataManager.release();
    }

    /** The edit screen once my profile has been loaded into it. */
    public static UserInfoEditActivity edit() throws Exception {
        // edit() is public so other tests can reuse it. Before calling it they must also have
        // signed up an account with the expected nickname, or the wait never ends.
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        // A non-null customer alone is not enough. The wait also needs the nickname field to show
        // the loaded name, so that later setText calls are not overwritten by the load.
        until(() -> edit.customer != null && "小蜂".equals(text(edit, R.id.uie_et_nickname)));
        return edit;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void changedFieldsAreSaved() throws Exception {
        Customer me = Accounts.signUp("secret1", null);
        UserInfoEditActivity edit = edit();
        ((TextView) edit.findViewById(R.id.uie_et_nickname)).setText("大蜂蜂");
        edit.findViewById(R.id.rs_rb_m).performClick();
        ((TextView) edit.findViewById(R.id.uie_et_work)).setText("蜂巢公司");
        edit.findViewById(R.id.uie_ll_city).performClick();
        // Answers the city picker with cityid 330100. That id is saved as the customer's
        // addressId.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("cityid", 330100).putExtra("cityname", "杭州市"));
        // Gives the screen a focused view before the birthday row is clicked. Both birthday tests
        // do this before opening the picker.
        shadowOf(edit).setCurrentFocus(edit.findViewById(R.id.uie_et_work));
        edit.findViewById(R.id.uie_ll_birthday).performClick();
        // The picker opens in the static popupWindow. This button takes the date it shows, which
        // is today's date here.
        BaseActionBarActivity.popupWindow.getContentView().findViewById(R.id.t2l_btn_entertime).performClick();
        String today = DateUtils.formatDate(new Date());
        assertEquals(today, text(edit, R.id.uie_tv_birthday));

        edit.findViewById(R.id.actionbar_right_firstbtn).performClick();
        // Saving finishes the screen with RESULT_OK. The new nickname is in UserDataManager as
        // well as on the server.
        until(() -> edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("大蜂蜂", UserDataManager.getInstance().getUserNickname());
        Customer saved = (Customer) HoneycombClient.getInstance().getCustomer(me.getCustomerId()).getCustomers().get(0);
        assertEquals("大蜂蜂", saved.getName());
        assertEquals("M", saved.getGender());
        assertEquals("蜂巢公司", saved.getCompany());
        assertEquals(330100, saved.getAddressId());
        // Both dates go through DateUtils.formatDate, so they are compared at the precision that
        // format keeps.
        assertEquals(today, DateUtils.formatDate(saved.getBirthDate()));
    }

    @Test
    public void aCancelledBirthdayPickerSavesNoBirthday() throws Exception {
        Customer me = Accounts.signUp("secret1", null);
        UserInfoEditActivity edit = edit();
        ((TextView) edit.findViewById(R.id.uie_et_nickname)).setText("大蜂蜂");
        shadowOf(edit).setCurrentFocus(edit.findViewById(R.id.uie_et_work));
        edit.findViewById(R.id.uie_ll_birthday).performClick();
        // The other popup button closes the picker without a date. The saved birthDate is then
        // null, while the nickname still changes.
        BaseActionBarActivity.popupWindow.getContentView().findViewById(R.id.t2l_btn_quxiaotime).performClick();
        edit.findViewById(R.id.actionbar_right_firstbtn).performClick();
        until(() -> edit.isFinishing());
        Customer saved = (Customer) HoneycombClient.getInstance().getCustomer(me.getCustomerId()).getCustomers().get(0);
        assertEquals("大蜂蜂", saved.getName());
        assertNull(saved.getBirthDate());
    }

    @Test
    public void nicknameAndEmailAreCheckedAndLeavingAsksBeforeDroppingChanges() throws Exception {
        Accounts.signUp("secret1", null);
        UserInfoEditActivity edit = edit();
        ((TextView) edit.findViewById(R.id.uie_et_nickname)).setText("蜂");
        edit.findViewById(R.id.actionbar_right_firstbtn).performClick();
        // The toast appears right after the click, so the nickname rule is checked on the device.
        // A one-character name is refused.
        assertEquals("昵称应为2-8个汉字或4-16字母，请重新输入", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.uie_et_nickname)).setText("大蜂蜂");
        ((TextView) edit.findViewById(R.id.uie_tv_email)).setText("bee");
        edit.findViewById(R.id.actionbar_right_firstbtn).performClick();
        assertEquals("不符合邮箱格式规范，是否返回重新编辑？", shadowOf(Accounts.dialog()).getMessage());
        Accounts.dialog().dismiss();

        // Calls onKeyDown directly with a back key-down. With unsaved changes it asks before
        // leaving and does not finish the screen.
        edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("是否放弃修改？", shadowOf(Accounts.dialog()).getMessage());
        assertFalse(edit.isFinishing());
    }
}
