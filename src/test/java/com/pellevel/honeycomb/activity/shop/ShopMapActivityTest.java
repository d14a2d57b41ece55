/*
 * Opens the map screen for shop 1 as a signed-in user and checks the shop point and the user
 * point. It then checks that the third action-bar button adds a third overlay of class y. The
 * expected numbers are degrees scaled by 1,000,000: 30.257 and 120.146 for the shop, and 39.915
 * and 116.404 for the user, so 39.915 becomes 39915000.
 */
package com.pellevel.honeycomb.activity.shop;

import static com.pellevel.honeycomb.activity.shop.ShopScreens.open;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.shop;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.signIn;
import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.amap.mapapi.map.y;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(ApacheHttpTestRunner.class)
public class ShopMapActivityTest {

	@After
	public void waitForTheApp() throws Exception {
		finish();
	}

	@Test
	public void mapShowsTheShopAndMyPositionThenTheRouteBetween() throws Exception {
		signIn();
		ShopMapActivity map = open(ShopMapActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ShopMapActivity.class).putExtra("shop", shop(1)));
		assertEquals(30257000, map.shopPoint.b());
		assertEquals(120146000, map.shopPoint.a());
		// the location stand-in's default position: Beijing, 116.404 E 39.915 N
		until(() -> map.userPoint != null);
		assertEquals(39915000, map.userPoint.b());
		assertEquals(116404000, map.userPoint.a());
		// Two overlays are expected before the route button is pressed and three after, the new
		// one last in the list.
		assertEquals(2, map.mapView.getOverlays().size());

		map.findViewById(R.id.actionbar_right_third_layout).performClick();
		until(() -> map.mapView.getOverlays().size() == 3);
		assertTrue(map.mapView.getOverlays().get(2) instanceof y);
		assertEquals(2, map.mapView.getOverlays().get(2).a());
	}
}
