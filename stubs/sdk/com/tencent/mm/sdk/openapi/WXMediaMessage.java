// Stand-in for the chat app's share SDK (com.tencent.mm.sdk.openapi), which no registry serves: members the app calls only.
package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the chat app's shared message: a web page object with its title, description and
 * thumbnail.
 */
public class WXMediaMessage {
	public WXWebpageObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
