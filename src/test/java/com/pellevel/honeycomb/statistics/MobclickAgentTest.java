package com.pellevel.honeycomb.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.pellevel.honeycomb.ApacheHttpTestRunner;
import com.pellevel.honeycomb.tools.Session;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.StubServer;

@RunWith(ApacheHttpTestRunner.class)
public class MobclickAgentTest {

	@Test
	public void eventsAreBufferedUntilTheEleventhWhichUploadsTheBatch() throws Exception {
		StubServer.start();
		Activity activity = Robolectric.setupActivity(Activity.class);
		DataTransfer transfer = DataTransfer.getInstance();
		for (int i = 0; i < 10; i++) {
			MobclickAgent.onEvent(activity, "Register");
			MobclickAgent.onEventEnd(activity, "Register");
		}
		assertEquals(10, transfer.loadRawEvents(activity).size());
		File transferFile = transfer.getTransferFile(activity);
		assertFalse(transferFile.exists());
		// calls that upload nothing count no failed upload
		assertEquals(0, transfer.failCount);

		// The 11th event moves the batch to the transfer file and uploads it on TaskQueue to the
		// server stand-in; a success deletes the batch and resets the count of failed uploads.
		MobclickAgent.onEvent(activity, "Register");
		MobclickAgent.onEventEnd(activity, "Register");
		assertFalse(transfer.getRawFile(activity).exists());
		Session.finish();
		assertEquals(0, transfer.failCount);
		assertFalse(transferFile.exists());
	}
}
