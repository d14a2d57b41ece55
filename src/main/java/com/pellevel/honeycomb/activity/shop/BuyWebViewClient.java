package com.pellevel.honeycomb.activity.shop;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pellevel.honeycomb.utils.TaskQueue;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

class BuyWebViewClient extends WebViewClient {
    final ShopBuyWebViewActivity activity;

    BuyWebViewClient(ShopBuyWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Replaced on every call, so params reflect only the URL being handled; a malformed URI
        // leaves the map empty and pairs null.
        activity.params = new HashMap<String, String>();
        List<NameValuePair> pairs = null;
        try {
            pairs = URLEncodedUtils.parse(new URI(url), "UTF-8");
            for (NameValuePair p : pairs) {
                activity.params.put(p.getName(), p.getValue());
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // The trailing '?' keeps this from matching openPush, openPresent or openAjax. Only the
        // first pair's decoded value is used, whatever its name, and it is loaded as the next URL.
        if (url.startsWith("fgml://open?")) {
            if (pairs != null) {
                view.loadUrl(pairs.get(0).getValue());
            }
        } else if (url.startsWith("fgml://openPush?")) {
            if (activity.params.containsKey("pageType")) {
                String type = (String) activity.params.get("pageType");
            }
            Intent intent = new Intent();
            intent.setClass(activity, ShopThirdPayActivity.class);
            intent.putExtra("url", (String) activity.params.get("url"));
            // Request code 0; the decoded url parameter becomes ShopThirdPayActivity's "url"
            // extra.
            activity.startActivityForResult(intent, 0);
        } else if (url.startsWith("fgml://resetTitle?")) {
            if (pairs != null) {
                activity.setActionBarTitles(pairs.get(0).getValue(), null);
            }
        } else if (url.contains("fgml://openPresent?")) {
            // the "close" flag is read but has no effect on the loaded page
            if (activity.params.containsKey("close") && !((String) activity.params.get("close")).equals("1")
                    && ((String) activity.params.get("close")).equals("0")) {
            }
            // openPresent is matched with contains rather than startsWith, so its prefix may
            // appear anywhere in the URL; the page loaded is the url parameter.
            activity.webView.loadUrl((String) activity.params.get("url"));
        } else if (url.startsWith("fgml://openAjax?")) {
            // Queued through TaskQueue with a one-element array holding null as its argument.
            TaskQueue.getInstance().enqueue(true, new AjaxFinishedCallback(this), new Object[1]);
        } else {
            view.loadUrl(url);
        }
        // Returning true tells WebView this client handled the URL, which is why ordinary links
        // are loaded explicitly in the final branch.
        return true;
    }
}
