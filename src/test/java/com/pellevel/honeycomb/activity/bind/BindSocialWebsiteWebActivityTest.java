/*
 * Binds a Sina account through BindSocialWebsiteWebActivity without rendering its WebView.
 * authorize reads the URL the WebView was told to load, fetches that page itself, and turns the
 * page's form into the URL a submit would go to. That URL is handed to the screen's WebViewClient,
 * so the screen's own redirect handling runs as it would after a real submit. The test binds one
 * account, then signs up a second user and tries the same account id to see the refusal dialog.
 */
package com.pellevel.honeycomb.activity.bind;

import static com.pellevel.honeycomb.tools.Session.finish;
import static com.pellevel.honeycomb.tools.Session.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.UserDataManager;
import com.pellevel.honeycomb.activity.Accounts;
import com.pellevel.honeycomb.api.HttpTransport;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** B15: binding a Sina account through the authorization page that the WebView loads. */
@RunWith(ApacheHttpTestRunner.class)
public class BindSocialWebsiteWebActivityTest {
    @After
    public void forgetUser() throws Exception {
        finish();
        UserDataManager.release();
    }

    /** Opens the binding screen and sends the authorization page's form as a browser does. */
    private static BindSocialWebsiteWebActivity authorize(String account) throws Exception {
        BindSocialWebsiteWebActivity bind = Robolectric.buildActivity(BindSocialWebsiteWebActivity.class).setup().get();
        // Waits until the screen has created its WebView and loaded the authorization page's URL
        // into it.
        until(() -> bind.webView != null && shadowOf(bind.webView).getLastLoadedUrl() != null);
        String page = new String(new HttpTransport().get(shadowOf(bind.webView).getLastLoadedUrl()), "UTF-8");
        // Only the first action attribute is used; if the page has none, group(1) throws
        // IllegalStateException.
        Matcher form = Pattern.compile("action=\"([^\"]*)\"").matcher(page);
        form.find();
        StringBuilder url = new StringBuilder(form.group(1)).append('?');
        // Collects each name and value pair written in that order, unencoded, as query parameters;
        // the trailing & lets u_id follow.
        Matcher hidden = Pattern.compile("name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(page);
        while (hidden.find()) {
            url.append(hidden.group(1)).append('=').append(hidden.group(2)).append('&');
        }
        shadowOf(bind.webView).getWebViewClient().shouldOverrideUrlLoading(bind.webView, url + "u_id=" + account);
        return bind;
    }

    @Test
    public void authorizedAccountIsBoundAndCannotBeBoundAgainByAnother() throws Exception {
        String account = "weibo" + Accounts.signUp("secret1", null).getPhone();
        BindSocialWebsiteWebActivity bind = authorize(account);
        until(() -> bind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        Accounts.signUp("secret1", null);
        BindSocialWebsiteWebActivity again = authorize(account);
        assertEquals("已被他人绑定", shadowOf(Accounts.dialog()).getTitle());
        assertFalse(again.isFinishing());
    }
}
