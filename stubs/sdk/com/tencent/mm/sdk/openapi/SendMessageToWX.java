// Stand-in for the chat app's share SDK (com.tencent.mm.sdk.openapi), which no registry serves: members the app calls only.
package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the chat app's send-message request: Req carries the message, a transaction tag
 * and the scene (1 = timeline).
 */
public class SendMessageToWX {
	public static class Req {
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
