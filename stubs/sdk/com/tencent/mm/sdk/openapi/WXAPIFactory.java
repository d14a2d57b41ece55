// Stand-in for the chat app's share SDK (com.tencent.mm.sdk.openapi), which no registry serves: members the app calls only.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the chat app's API factory. The chat app is not installed here, so the API it makes
 * says so: not installed, API level 0, and every request refused. The app then offers its market
 * link instead.
 */
public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean a() {
				return false;
			}

			@Override
			public int getWXAppSupportAPI() {
				return 0;
			}

			@Override
			public boolean registerApp(String appId) {
				return false;
			}

			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				return false;
			}
		};
	}
}
