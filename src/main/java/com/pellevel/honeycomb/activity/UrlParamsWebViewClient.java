/*
 * Intercepts each link the WebView tries to load and, instead of navigating, stores the link's
 * query parameters in RegisterXieyiActivity.extraHeaders.
 */
package com.pellevel.honeycomb.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

class UrlParamsWebViewClient extends WebViewClient {

    UrlParamsWebViewClient(final RegisterXieyiActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // A fresh map on each link, so parameters from an earlier link never linger, and a
        // malformed URL leaves it empty. For example, a?x=1&y=2 yields x=1 and y=2.
        activity.extraHeaders = new HashMap<String, String>();
        try {
            final List<NameValuePair> parse = URLEncodedUtils.parse(new URI(url), "UTF-8");
            for (final NameValuePair pair : parse) {
                activity.extraHeaders.put(pair.getName(), pair.getValue());
            }
        }
        catch (final URISyntaxException e) {
            e.printStackTrace();
        }
        // Returning true tells the WebView the app handled the URL, so the page does not navigate
        // to it.
        return true;
    }

    final RegisterXieyiActivity activity;
}
