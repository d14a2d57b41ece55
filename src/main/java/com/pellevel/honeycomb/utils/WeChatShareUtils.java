/*
 * WeChat sharing helpers built on the WeChat SDK. Each method creates its own IWXAPI with the same
 * app id string. shareWebpage registers that API and sends a webpage message, while the other two
 * methods query the installed WeChat app.
 */
package com.pellevel.honeycomb.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.pellevel.honeycomb.R;
import com.pellevel.library.utils.switchlayout.Switch;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class WeChatShareUtils {

    /**
     * show the wechat unsupported dialog
     */
    public static void showTimelineUnsupportedDialog(final Context context,
            final Switch switchView) {
        // Cancel unchecks the switch through SwitchUncheckListener; the second button is handled
        // by WechatMarketListener with the same switch and context.
        DialogUtils
                .showTitledTwoButtonDialog(
                        context,
                        "提示",
                        "你暂时不支持分享到微信朋友圈的功能，请下载最新版的微信客户端以继续",
                        "取消", "去下载", new SwitchUncheckListener(
                                switchView), new WechatMarketListener(
                                switchView, context));
    }

    /**
     * share a webpage to the wechat timeline
     */
    public static void shareWebpage(Context cxt, String title,
            String description, String url, byte[] thumbData) {
        IWXAPI api = WXAPIFactory.createWXAPI(cxt, "YOUR_WECHAT_APP_ID");
        // 将应用注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = url;

        WXMediaMessage wxMedia = new WXMediaMessage(object);
        wxMedia.title = title;
        // Mentions in the description are reduced from "@name:id" to "@name" before sending.
        wxMedia.description = TextFormatUtils.stripMentions(description);
        if (thumbData == null || thumbData.length == 0) {
            // Without a thumbnail the app icon is used, and the cast requires that resource to be
            // a bitmap drawable.
            wxMedia.thumbData = BitmapIoUtils
                    .drawableToBytes((BitmapDrawable) cxt.getResources()
                            .getDrawable(R.drawable.app_icon));
        } else {
            wxMedia.thumbData = thumbData;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMedia;
        req.scene = 1;
        api.sendReq(req);
    }

    /**
     * is it support timeline supported
     */
    public static boolean isWechatVersionValid(Context cxt) {
        IWXAPI api = WXAPIFactory.createWXAPI(cxt, "YOUR_WECHAT_APP_ID");
        // Gives true only when the reported API level is strictly above this threshold.
        if (api.getWXAppSupportAPI() <= 553779201) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * it is wehcat installed
     */
    public static boolean isWechatInstalled(Context cxt) {
        IWXAPI api = WXAPIFactory.createWXAPI(cxt, "YOUR_WECHAT_APP_ID");
        return api.a();
    }
}
