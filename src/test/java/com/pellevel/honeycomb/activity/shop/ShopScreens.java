package com.pellevel.honeycomb.activity.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.Shop;
import com.pellevel.honeycomb.tools.Session;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the shop screens' tests share besides {@link Session}: the seeded shops, and the screens and dialogs the app opens. */
final class ShopScreens {
	static final HoneycombClient client = HoneycombClient.getInstance();

	/** A new user signed in, with Beijing as the city the login gives. */
	static Customer signIn() throws Exception {
		Customer c = Session.signIn("小蜂");
		UserDataManager.getInstance().setCityId(110100);
		return c;
	}

	static Shop shop(long id) throws Exception {
		return (Shop) client.getShopDetail(id).get(0);
	}

	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The activity that the screen started last, built as the system would. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue(String.valueOf(intent), intent != null && intent.getComponent().getClassName().equals(cls.getName()));
		return open(cls, intent);
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private ShopScreens() {
	}
}
