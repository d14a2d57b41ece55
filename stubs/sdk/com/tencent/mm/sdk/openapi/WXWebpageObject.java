// Stand-in for the chat app's share SDK (com.tencent.mm.sdk.openapi), which no registry serves: members the app calls only.
package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the chat app's shared web page: its address.
 */
public class WXWebpageObject {
	public String webpageUrl;
}
