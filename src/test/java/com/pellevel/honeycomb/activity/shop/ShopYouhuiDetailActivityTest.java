package com.pellevel.honeycomb.activity.shop;

import static com.pellevel.honeycomb.activity.shop.ShopScreens.client;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.dialog;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.next;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.open;
import static com.pellevel.honeycomb.activity.shop.ShopScreens.signIn;
import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.blog.BlogCommentListActivity;
import com.pellevel.honeycomb.activity.blog.BlogYouhuiWebActivity;
import com.pellevel.honeycomb.serializable.bean.Activity;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.serializable.bean.Coupon;
import java.net.URLEncoder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(ApacheHttpTestRunner.class)
public class ShopYouhuiDetailActivityTest {

	@After
	public void waitForTheApp() throws Exception {
		finish();
	}

	@Before
	public void signInFirst() throws Exception {
		signIn();
	}

	/** Opens a seeded promotion as the shop's promotions tab does, and waits for its detail. */
	private ShopYouhuiDetailActivity promotion(long id) throws Exception {
		// This Activity is the app's promotion bean, which shadows android.app.Activity in this
		// file; RESULT_OK is therefore written fully qualified below.
		Activity promotion = client.getActivityDetail(id);
		ShopYouhuiDetailActivity screen = open(ShopYouhuiDetailActivity.class, new Intent(RuntimeEnvironment
				.getApplication(), ShopYouhuiDetailActivity.class).putExtra("activity", promotion)
				.putExtra("blogid", promotion.getBlogId()));
		// The join button appears only once the screen has laid out its detail, so waiting for it
		// marks the screen as ready.
		until(() -> screen.findViewById(R.id.join_btn) != null);
		return screen;
	}

	@Test
	public void userJoinsAFreePromotionFavouritesAndOpensItsPages() throws Exception {
		// Promotion 3 is joined without paying: the click shows a dialog, and the user gains a
		// coupon for activity 3.
		ShopYouhuiDetailActivity screen = promotion(3);
		screen.findViewById(R.id.join_btn).performClick();
		until(() -> dialog() != null && dialog().isShowing());
		Coupon coupon = (Coupon) client.getCouponsOfCustomer(0, 10).getCoupons().get(0);
		assertEquals(3, coupon.getActivityId());

		screen.findViewById(R.id.youhuibd_action_favorite).performClick();
		// The favourite is sent in the background, so the server's list is polled until it holds
		// exactly one blog.
		until(() -> client.getFavoriteBlogs(0, 10).getBlogs().size() == 1);
		assertEquals(screen.blog.getBlogId(), ((Blog) client.getFavoriteBlogs(0, 10).getBlogs().get(0)).getBlogId());

		screen.findViewById(R.id.fengwen_item_comment).performClick();
		// The comment screen's intent is only inspected, not built.
		Intent comments = shadowOf(screen).getNextStartedActivity();
		assertEquals(BlogCommentListActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals(screen.blog.getBlogId(), ((Blog) comments.getSerializableExtra("blog")).getBlogId());

		screen.findViewById(R.id.blog_link_1).performClick();
		BlogYouhuiWebActivity page = next(screen, BlogYouhuiWebActivity.class);
		// The web page loads the promotion's detail value as its address.
		assertEquals(screen.activity.getDetail(), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
	}

	@Test
	public void userBuysAPromotionUpToTheCashierAndABanksPage() throws Exception {
		// Promotion 1 is paid, so its join button reads as a buy button with the price 54.00.
		ShopYouhuiDetailActivity screen = promotion(1);
		Button buy = screen.findViewById(R.id.join_btn);
		assertEquals("购买：54.00元", buy.getText().toString());
		buy.performClick();
		// peek leaves the intent in place for next, which consumes it; the cashier is started only
		// after the order is placed, hence the poll.
		until(() -> shadowOf(screen).peekNextStartedActivity() != null);
		ShopBuyWebViewActivity cashier = next(screen, ShopBuyWebViewActivity.class);
		Uri page = Uri.parse(shadowOf(cashier.webView).getLastLoadedUrl());
		assertEquals("/ShopWeb/pay/bankList.action", page.getPath());
		// amount is the count bought, 1; the unit price 54.00 appears in the order status below.
		assertEquals("1", page.getQueryParameter("amount"));

		// the page's onload bridge call: the order's state, one coupon at the unit price, unpaid
		String base = "http://pay.appserver.example:8080/ShopWeb/pay/";
		// orderid and payid from the cashier's address identify the order in both bridge calls.
		String order = "orderid=" + page.getQueryParameter("orderid") + "&payid=" + page.getQueryParameter("payid");
		WebViewClient bridge = shadowOf(cashier.webView).getWebViewClient();
		// openAjax carries the URL-encoded request; the cashier answers by loading a
		// javascript:ajaxFinished(...) URL with the result.
		bridge.shouldOverrideUrlLoading(cashier.webView, "fgml://openAjax?url="
				+ URLEncoder.encode(base + "orderStatus.action?" + order, "UTF-8"));
		until(() -> shadowOf(cashier.webView).getLastLoadedUrl().startsWith("javascript:ajaxFinished("));
		// The result JSON arrives with escaped quotes; unescaping them lets the key/value pairs be
		// matched as plain text.
		String status = shadowOf(cashier.webView).getLastLoadedUrl().replace("\\\"", "\"");
		assertTrue(status, status.contains("\"total_price\":\"54.00\"") && status.contains("\"status\":0"));

		// a bank link opens the third-party page, which keeps to web links; 完成 returns to the cashier
		String bank = base + "bank.action?" + order + "&bank=" + URLEncoder.encode("工商银行", "UTF-8");
		bridge.shouldOverrideUrlLoading(cashier.webView, "fgml://openPush?url=" + URLEncoder.encode(bank, "UTF-8")
				+ "&pageType=bank");
		// Kept so it can be handed back as the finished request's intent when the result is
		// delivered below.
		Intent push = shadowOf(cashier).peekNextStartedActivity();
		ShopThirdPayActivity third = next(cashier, ShopThirdPayActivity.class);
		assertEquals(bank, shadowOf(third.webView).getLastLoadedUrl());
		// A non-web fgml link inside the bank page leaves its loaded address unchanged.
		shadowOf(third.webView).getWebViewClient().shouldOverrideUrlLoading(third.webView, "fgml://open?url=x");
		assertEquals(bank, shadowOf(third.webView).getLastLoadedUrl());
		third.findViewById(R.id.actionbar_right_firstbtn).performClick();
		assertTrue(third.isFinishing());
		// Delivering RESULT_OK for the push makes the cashier re-run its page's fgmlOnload.
		shadowOf(cashier).receiveResult(push, android.app.Activity.RESULT_OK, null);
		assertEquals("javascript:fgmlOnload()", shadowOf(cashier.webView).getLastLoadedUrl());
	}
}
