/*
 * Reports errors on shop 2 as the signed-in user. A fixed reason (se_rb_3) is sent with no text.
 * The free-text reason is refused until something is typed. Success shows 报错成功 and the screen
 * finishes.
 */
package com.pellevel.honeycomb.activity.shop;

import static com.pellevel.honeycomb.activity.shop.ShopScreens.open;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.shop;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.signIn;
import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(ApacheHttpTestRunner.class)
public class ShopErrorActivityTest {
	private ShopErrorActivity report;

	@After
	public void waitForTheApp() throws Exception {
		finish();
	}

	@Before
	public void openReport() throws Exception {
		signIn();
		// the detail screen's 报错 button passes the shop
		report = open(ShopErrorActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ShopErrorActivity.class).putExtra("shop", shop(2)));
	}

	@Test
	public void userReportsAWrongPhoneNumber() throws Exception {
		// Picking the radio choice alone is enough to submit.
		report.findViewById(R.id.se_rb_3).performClick();
		report.findViewById(R.id.actionbar_right_firstbtn).performClick();
		until(() -> report.isFinishing());
		assertEquals("报错成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void otherReasonIsSentOnlyWithText() throws Exception {
		EditText reason = report.findViewById(R.id.se_et_others);
		// Clicking the text field selects the other-reason option, which then requires text.
		reason.performClick();
		report.findViewById(R.id.actionbar_right_firstbtn).performClick();
		// Running the main looper once is enough for the refusal toast, and the screen must still
		// be open afterwards.
		ShadowLooper.idleMainLooper();
		assertEquals("请填写理由", ShadowToast.getTextOfLatestToast());
		assertFalse(report.isFinishing());

		// On the same screen, with a reason now typed, the second submit succeeds.
		reason.setText("已搬到湖滨路");
		report.findViewById(R.id.actionbar_right_firstbtn).performClick();
		until(() -> report.isFinishing());
		assertEquals("报错成功", ShadowToast.getTextOfLatestToast());
	}
}
