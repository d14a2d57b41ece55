package com.pellevel.honeycomb.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.geocode.GeocodeListener;
import app.geocode.GeocodeResult;
import app.geocode.ReverseGeocoder;

import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.activity.Accounts;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.serializable.bean.Customer;
import com.pellevel.honeycomb.serializable.bean.Order;
import com.pellevel.honeycomb.serializable.response.BlogListResponse;
import com.pellevel.honeycomb.serializable.response.ShopListResponse;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/** The app's own clients against the server stand-in (stubs/server), started in this JVM. */
@RunWith(ApacheHttpTestRunner.class)
public class HoneycombClientTest {

	private final HoneycombClient client = HoneycombClient.getInstance();

	@Before
	public void startServer() {
		StubServer.start();
	}

	@Test
	public void registeredUserLogsInWithItsPassword() throws Exception {
		Customer registered = Accounts.signUp("secret1", null);
		Customer loggedIn = client.login(null, registered.getPhone(), "secret1", null);
		assertEquals(registered.getCustomerId(), loggedIn.getCustomerId());
		assertEquals("小蜂", loggedIn.getName());
	}

	@Test
	public void wrongPasswordAndWrongCaptchaAreRefused() throws Exception {
		Customer registered = Accounts.signUp("secret2", null);
		try {
			client.login(null, registered.getPhone(), "secret3", null);
			fail();
		} catch (ApiException e) {
			assertEquals(2003, e.getCode());
		}
		try {
			client.register(null, "13700000001", "pw", "x", null, 100000);
			fail();
		} catch (ApiException e) {
			assertEquals(2002, e.getCode());
		}
	}

	@Test
	public void shopListPagesAndCountsTheWholeMatch() throws Exception {
		ShopListResponse first = client.getShopList(0, null, 330100, -1, 0, 2, -1, -1, -1, 0);
		ShopListResponse second = client.getShopList(0, null, 330100, -1, 1, 2, -1, -1, -1, 0);
		assertEquals(2, first.getShops().size());
		assertTrue(first.getTotalCount() >= 3);
		assertEquals(first.getTotalCount() - 2, Math.min(2, second.getShops().size()));
	}

	@Test
	public void publishedBlogIsListedWithItsPictureServedAndResized() throws Exception {
		Customer me = Accounts.signUp("secret4", null);
		Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xffcc8844);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);

		client.createBlog("第一条蜂闻", png.toByteArray(), 0, 0, 1, -1, 1);
		BlogListResponse mine = client.getBlogs(-1, -1, 10, me.getCustomerId());
		assertEquals(1, mine.getTotalCount());
		Blog blog = (Blog) mine.getBlogs().get(0);
		assertEquals("第一条蜂闻", blog.getContent());

		String url = "http://www.app-server.example:8099/files" + blog.getPictureUrl();
		assertArrayEquals(png.toByteArray(), new HttpTransport().get(url));
		byte[] thumb = new HttpTransport().get("http://img.thumbs.example/show?src=" + url + "&w=50");
		Bitmap scaled = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
		assertEquals(50, scaled.getWidth());
		assertEquals(25, scaled.getHeight());
	}

	@Test
	public void orderIsUnpaidOnTheCashiersStatusPage() throws Exception {
		Accounts.signUp("secret5", null);
		Order order = (Order) client.createOrder(2, 3).get(0);
		assertEquals("237.00", order.getTotalPrice());
		assertEquals(0, JsonHttpClient.getInstance().getJson("http://pay.appserver.example:8080/ShopWeb/pay/"
				+ "orderStatus.action?orderid=" + order.getOrderId()).getInt("status"));
	}

	@Test
	public void sinaAccountBindsToOneUserOnly() throws Exception {
		String account = "weibo" + Accounts.newPhone();
		Accounts.bindSina(Accounts.signUp("secret6", null), account);
		assertTrue(SinaService.getInstance().isBound());
		try {
			Accounts.bindSina(Accounts.signUp("secret7", null), account);
			fail();
		} catch (ApiException e) {
			assertEquals(4103, e.getCode());
		}
	}

	@Test
	public void reverseGeocodeNamesTheNearestCity() throws Exception {
		final BlockingQueue<GeocodeResult> results = new ArrayBlockingQueue<GeocodeResult>(1);
		new ReverseGeocoder().reverseGeocode(121.5, 29.9, new GeocodeListener() {
			public void onGeocoded(GeocodeResult result) {
				results.add(result);
			}
		});
		GeocodeResult result = results.poll(10, TimeUnit.SECONDS);
		assertEquals("宁波市", result.getCity());
	}
}
