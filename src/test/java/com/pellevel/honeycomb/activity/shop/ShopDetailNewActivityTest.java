/*
 * Starts StubServer and opens the shop detail screen with only shop id 1. It then waits until the
 * screen holds its statistics and the first page's title reads 西湖楼外楼.
 */
package com.pellevel.honeycomb.activity.shop;

import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;

import android.content.Intent;
import android.widget.TextView;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import stubserver.StubServer;

/** The older shop detail screen, which nothing in the app starts (job D16), opened with a shop id alone. */
@RunWith(ApacheHttpTestRunner.class)
public class ShopDetailNewActivityTest {
	@After
	public void waitForTheApp() throws Exception {
		finish();
	}

	@Test
	public void firstPageShowsTheShopLoadedByIdWithItsStatistics() throws Exception {
		StubServer.start();
		ShopDetailNewActivity screen = Robolectric.buildActivity(ShopDetailNewActivity.class,
				new Intent().putExtra("shopid", 1L)).setup().get();
		// The title is looked up inside list_container rather than from the activity, so the check
		// reads that page's own title view.
		TextView name = (TextView) screen.findViewById(R.id.list_container).findViewById(R.id.title);
		until(() -> screen.shopStatistics != null && name.getText().toString().equals("西湖楼外楼"));
	}
}
