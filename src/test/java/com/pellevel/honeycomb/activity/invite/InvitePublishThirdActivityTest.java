/*
 * Checks the invitation's last step, opened with an invitee name and a shop. It shows both names
 * and fills the date field from a date picker. Its action-bar button either publishes, giving a
 * success toast, RESULT_OK and a finishing screen, or refuses an empty note with a toast and stays
 * open.
 */
package com.pellevel.honeycomb.activity.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Shop;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The old last step of an invitation, which nothing in the app starts (job F8). */
@RunWith(ApacheHttpTestRunner.class)
public class InvitePublishThirdActivityTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own freshly
     * set-up screen with the same two extras.
     */
    private final InvitePublishThirdActivity screen = Robolectric.buildActivity(InvitePublishThirdActivity.class,
            new Intent().putExtra("tousername", "老王").putExtra("shop", new Shop("西湖楼外楼", 1))).setup().get();

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void noteAndChosenDateThenPublish() {
        assertEquals("老王", text(R.id.target_user_name_text));
        assertEquals("西湖楼外楼", text(R.id.shop_name_text));
        screen.findViewById(R.id.invite_date_edit).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2030, 4, 1 is shown below as 2030年5月1日.
        picker.updateDate(2030, 4, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the picker's date callback has written the field before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("2030年5月1日", text(R.id.invite_date_edit));
        ((TextView) screen.findViewById(R.id.invite_node_edit)).setText("一起吃饭");
        screen.findViewById(R.id.actionbar_right_firstbtn).performClick();
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyNoteIsRefused() {
        // With the note left empty, publishing is refused: the toast asks for a note and the
        // screen does not finish.
        screen.findViewById(R.id.actionbar_right_firstbtn).performClick();
        assertEquals("邀请备注为空，请重新填写", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
