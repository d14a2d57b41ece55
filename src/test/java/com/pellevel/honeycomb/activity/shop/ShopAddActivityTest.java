/*
 * Adds shops through the shop form as the signed-in user and checks the results on the server
 * through the shared client. Each test opens the form with a name made per instance and waits
 * until the phone's position resolves to 北京市. It submits by declining the map prompt, so the
 * phone's position is used. stored() then searches by that name and expects exactly one match. The
 * tests cover the city taken from the position, a city chosen on the city screen, the save button
 * label after leaving the map, and a repeated name in the same city.
 */
package com.pellevel.honeycomb.activity.shop;

import static com.pellevel.honeycomb.activity.shop.ShopScreens.client;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.dialog;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.open;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.signIn;
import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.CityChoiceFirstActivity;
import com.pellevel.honeycomb.serializable.bean.Shop;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(ApacheHttpTestRunner.class)
public class ShopAddActivityTest {
	/**
	 * nanoTime modulo 100000 appends up to five digits, so runs against the same server rarely
	 * meet an earlier shop with this name; within one instance the name stays fixed, which the
	 * duplicate test needs.
	 */
	private final String name = "蜂巢小馆" + System.nanoTime() % 100000;

	@After
	public void waitForTheApp() throws Exception {
		finish();
	}

	@Before
	public void signInFirst() throws Exception {
		signIn();
	}

	/** Opens the form as the shop list's 添加商户 does, and waits for the phone's position. */
	private ShopAddActivity form() throws Exception {
		ShopAddActivity form = open(ShopAddActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ShopAddActivity.class).putExtra("from_activity_num", 1).putExtra("shopname", name));
		TextView located = form.findViewById(R.id.locate_text);
		until(() -> located.getText().toString().equals("北京市"));
		return form;
	}

	/** Submits without a position picked on the map: the shop goes where the phone is. */
	private ShopAddActivity submit(ShopAddActivity form) {
		form.findViewById(R.id.actionbar_right_firstbtn).performClick();
		// The negative button of the prompt shown on submit is the one that declines the map, so
		// every submitting test depends on that button order.
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		return form;
	}

	private Shop stored() throws Exception {
		// The unique name is the search text and almost every other argument is zero; asserting a
		// single hit also proves no second shop of this name was stored.
		List found = client.getShopList(0, name, 0, 0, 0, 10, 0, 0, 0, 0).getShops();
		assertEquals(1, found.size());
		return (Shop) found.get(0);
	}

	@Test
	public void userAddsAShopAtThePhonesPosition() throws Exception {
		ShopAddActivity form = submit(form());
		// The result code and intent are read only once the form is finishing.
		until(() -> form.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		Shop added = (Shop) shadowOf(form).getResultIntent().getSerializableExtra("shop");
		assertEquals(name, added.getName());
		Shop stored = stored();
		assertEquals(added.getShopId(), stored.getShopId());
		// The stored coordinates and city id come from the phone's position, the same one that
		// makes the locate text read 北京市.
		assertEquals(39.915, stored.getLatitude(), 1e-6);
		assertEquals(116.404, stored.getLongitude(), 1e-6);
		assertEquals(110100, stored.getCityId());
	}

	@Test
	public void shopGoesToTheCityPickedInTheCityScreen() throws Exception {
		ShopAddActivity form = form();
		form.findViewById(R.id.spinner_city).performClick();
		// The city field starts CityChoiceFirstActivity; answering it with cityid 330100 and 杭州市
		// must relabel the field and become the city id the shop is stored under.
		Intent pick = shadowOf(form).getNextStartedActivity();
		assertEquals(CityChoiceFirstActivity.class.getName(), pick.getComponent().getClassName());
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("cityid", 330100)
				.putExtra("cityname", "杭州市"));
		assertEquals("杭州市", ((TextView) form.findViewById(R.id.spinner_city)).getText().toString());
		submit(form);
		until(() -> form.isFinishing());
		assertEquals(330100, stored().getCityId());
	}

	@Test
	public void backFromTheMapTurnsTheSaveButtonBackToDone() throws Exception {
		ShopAddActivity form = form();
		TextView button = form.findViewById(R.id.actionbar_right_firstbtn);
		// btn_add switches the action button to 保存; the back key must restore 完成.
		form.findViewById(R.id.btn_add).performClick();
		assertEquals("保存", button.getText().toString());
		// onKeyDown is called directly with a back-key down event, so the form's own key handling
		// runs.
		form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("完成", button.getText().toString());
	}

	@Test
	public void sameNameInTheSameCityIsRefused() throws Exception {
		ShopAddActivity first = submit(form());
		until(() -> first.isFinishing());
		// Same name and, with the city untouched, the same located city: the server refuses it,
		// the form stays open, and stored() still finds exactly one shop.
		ShopAddActivity second = submit(form());
		until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("商户已存在"));
		assertFalse(second.isFinishing());
		stored();
	}
}
