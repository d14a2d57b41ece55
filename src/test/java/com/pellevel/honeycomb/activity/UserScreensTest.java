/*
 * Drives the profile, picture viewer, private message, module hub and settings screens under
 * Robolectric, checking both what the screens show and what HoneycombClient then reads back. Each
 * test signs users in through Session, opens a screen with open, and waits with Session.until for
 * its background load before tapping views. next takes the intent a tap started so the following
 * screen can be opened from it, and answer presses a dialog button. Users signed in one after
 * another act as two parties; the tests treat the latest sign-in, or an explicit
 * UserDataManager.setUserId, as the user a screen acts for. forgetUser clears the session and the
 * user store after each test so no user carries over.
 */
package com.pellevel.honeycomb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.Mail;
import com.pellevel.honeycomb.tools.Session;
import com.pellevel.honeycomb.update.UpdateDialogActivity;
import com.pellevel.library.utils.StorageUtils;
import java.io.ByteArrayOutputStream;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A user's profile and picture, private messages, the module hub and the manual update check (jobs A5, A8, A11, A14, E2, E10-E12, C16). */
@RunWith(ApacheHttpTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserScreensTest {
    /**
     * Application under test; the hub test edits its package info to fake an older installed
     * version.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared client the tests use to set up and read back server data directly, without going
     * through the screens.
     */
    private final HoneycombClient client = HoneycombClient.getInstance();

    /**
     * Runs after every test: ends the session and releases UserDataManager so the next test starts
     * with no stored user.
     */
    @After
    public void forgetUser() throws Exception {
        Session.finish();
        UserDataManager.release();
    }

    /**
     * Builds the activity from the intent and takes it through setup, so onCreate to onResume have
     * run and its views exist before a test taps them.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call checks and
     * consumes one started screen; a different class fails the assert, and if nothing was started
     * the null intent ends in a NullPointerException.
     */
    private static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Clicks the given button of the newest dialog, then runs the main looper's queued tasks so
     * the work the click posts is done before the test asserts.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Scans the customers of a single getBlogUserCustomers call for me and returns true if other's
     * id is among them; only that one call's list is looked at.
     */
    private boolean follows(Customer me, Customer other) throws Exception {
        for (Object c : client.getBlogUserCustomers(0, 20, 1, me.getCustomerId(), null, 0).getCustomers()) {
            if (((Customer) c).getCustomerId().equals(other.getCustomerId())) return true;
        }
        return false;
    }

    @Test
    public void profileFollowsAndUnfollowsAndARefusedCallIsToasted() throws Exception {
        // Two sign-ins: the second one, me, is the user the profile acts for, while other is the
        // profile shown.
        Customer other = Session.signIn("阿花");
        Customer me = Session.signIn("我");
        UserInfoActivity profile = open(UserInfoActivity.class, new Intent().putExtra("userid", other.getCustomerId()));
        Session.until(() -> profile.customers != null);
        // The right action-bar button follows while not following; the test waits on the screen's
        // following flag rather than a toast.
        profile.findViewById(R.id.actionbar_right_firstbtn).performClick();
        Session.until(() -> profile.following);
        assertTrue(follows(me, other));

        // the server refuses a second follow; CrashReporter toasts its message
        profile.changeAttention(0);
        Session.until(() -> "出错啦:已关注".equals(ShadowToast.getTextOfLatestToast()));

        // Tapped while following, the same button asks for confirmation, and here the negative
        // button is the one that unfollows.
        profile.findViewById(R.id.actionbar_right_firstbtn).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        Session.until(() -> !profile.following);
        assertFalse(follows(me, other));
    }

    @Test
    public void avatarOpensTheFittedPictureThenTheOriginalWhichIsSaved() throws Exception {
        Customer other = Session.signIn("阿花");
        // A 60x40 PNG is built in memory and uploaded as other's picture while other is still the
        // signed-in user.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        client.updateBlogUser(null, null, null, png.toByteArray(), -1, null, null, null, null, null, null);
        // Switch to me so the profile is other's as seen by someone else.
        Session.signIn("我");
        UserInfoActivity profile = open(UserInfoActivity.class, new Intent().putExtra("userid", other.getCustomerId()));
        Session.until(() -> profile.customers != null);
        // Tapping the photo starts ImageDetailActivity; its intent opens the fitted view, whose
        // vieworiginal button in turn starts the original view.
        profile.findViewById(R.id.ui_iv_photo_timeline).performClick();
        ImageDetailActivity fitted = open(ImageDetailActivity.class, next(profile, ImageDetailActivity.class));
        fitted.findViewById(R.id.vieworiginal).performClick();
        ImageDetailOriginalActivity original = open(ImageDetailOriginalActivity.class, next(fitted, ImageDetailOriginalActivity.class));
        Session.until(() -> original.bitmap != null);
        // the resizer fits the 60x40 picture to the screen width less 50dp
        assertEquals(270, original.bitmap.getWidth());
        // On the default Robolectric screen, 320 wide at density 1, the target width is 320 - 50 =
        // 270; the scale 270 / 60 = 4.5 applied to 40 gives 180, keeping the 3:2 ratio.
        assertEquals(180, original.bitmap.getHeight());
        // Saving writes one file, so this check assumes the save directory starts empty.
        original.findViewById(R.id.afterTakeReTake).performClick();
        assertEquals(1, new File(StorageUtils.getSaveDirectory()).list().length);
    }

    @Test
    public void messageToAFanIsListedInTheFansInbox() throws Exception {
        Customer me = Session.signIn("我");
        Customer fan = Session.signIn("阿花");
        // Called while the fan is signed in, this makes the fan follow me, so me has exactly one
        // fan to pick.
        client.addFriendship(me.getCustomerId(), null, null);
        // Points the app's stored user back at me without a new sign-in, so the picker lists me's
        // fans.
        UserDataManager.getInstance().setUserId(me.getCustomerId());
        UserMessagesAddActivity choose = open(UserMessagesAddActivity.class, new Intent());
        Session.until(() -> choose.customers != null && choose.customers.size() == 1);
        choose.customerList.performItemClick(null, 0, 0);
        UserMessagesDetailActivity chat = open(UserMessagesDetailActivity.class, next(choose, UserMessagesDetailActivity.class));
        EditText input = (EditText) chat.findViewById(R.id.input_edit);
        input.setText("周末一起吃饭");
        // The IME send action sends the message; the input being cleared is the sign it went out.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Session.until(() -> input.getText().length() == 0);

        // Switch the stored user to the fan to read the inbox from the receiving side.
        UserDataManager.getInstance().setUserId(fan.getCustomerId());
        UserMessagesListActivity inbox = open(UserMessagesListActivity.class, new Intent());
        Session.until(() -> inbox.mails != null && inbox.mails.size() == 1);
        Mail mail = (Mail) inbox.mails.get(0);
        assertEquals("周末一起吃饭", mail.getContent());
        // Position 1 is the row that opens the chat with the sender; the started intent names me
        // as touserid.
        inbox.mailList.performItemClick(null, 1, 0);
        assertEquals(me.getCustomerId(), next(inbox, UserMessagesDetailActivity.class).getStringExtra("touserid"));
    }

    @Test
    public void hubChecksTheVersionOffersTheLocatedCityAndConfirmsExit() throws Exception {
        Session.signIn("我");
        // Marking the installed version as 0.9 makes the server's version newer, so the hub's
        // startup check counts one update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        ModulesListActivity hub = open(ModulesListActivity.class, new Intent());
        Session.until(() -> hub.updateCount == 1);

        // The broadcast carries the located city's name and id; the hub answers with a dialog
        // offering to switch the global city.
        app.sendBroadcast(new Intent("location").putExtra("location_city_name", "杭州").putExtra("location_city_id", 330100));
        Session.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("你当前所在的城市是杭州,是否将全局城市切换为杭州？",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // In this dialog the negative button accepts the switch, as the stored city name and id
        // then show.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("杭州", UserDataManager.getInstance().getCityName());
        assertEquals(330100, UserDataManager.getInstance().getCityId());

        // Back does not finish the hub at once: it shows an exit confirmation, and only its
        // positive button finishes the screen.
        hub.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(hub.isFinishing());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void manualCheckSaysUpToDateOrOpensThePromptWithoutIgnoring() throws Exception {
        Session.signIn("我");
        // With the real installed version the manual check finds nothing newer and shows a dialog
        // titled as up to date.
        UserSettingsActivity settings = open(UserSettingsActivity.class, new Intent());
        settings.findViewById(R.id.checkUpdate).performClick();
        Session.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("当前已经是最新版本了", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());

        // Lowering the screen's own versionName makes the next check find an update; it then
        // starts UpdateDialogActivity instead of showing a dialog.
        settings.versionName = "0.9";
        settings.findViewById(R.id.checkUpdate).performClick();
        Session.until(() -> shadowOf(settings).peekNextStartedActivity() != null);
        // The default passed here is true, so the assert passes only if the screen put
        // isneedignore as false explicitly for a manual check.
        assertFalse(next(settings, UpdateDialogActivity.class).getBooleanExtra("isneedignore", true));
    }
}
