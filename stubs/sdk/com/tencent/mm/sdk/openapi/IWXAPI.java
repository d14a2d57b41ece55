// Stand-in for the chat app's share SDK (com.tencent.mm.sdk.openapi), which no registry serves: members the app calls only.
package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the chat app's share API: a() tells whether the chat app is installed,
 * getWXAppSupportAPI() its API level, registerApp/sendReq hand a request to it.
 */
public interface IWXAPI {
	boolean a();

	int getWXAppSupportAPI();

	boolean registerApp(String appId);

	boolean sendReq(SendMessageToWX.Req req);
}
