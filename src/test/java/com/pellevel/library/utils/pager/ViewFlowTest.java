package com.pellevel.library.utils.pager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewFlowTest {

	/** Text of the view laid out at the flow's own place (the others sit beside it). */
	private static String shown(ViewFlow flow) {
		flow.layout(0, 0, 100, 100);
		for (int i = 0; i < flow.getChildCount(); i++) {
			if (flow.getChildAt(i).getLeft() == 0) {
				return ((TextView) flow.getChildAt(i)).getText().toString();
			}
		}
		return null;
	}

	/** Started, the banner moves on one view per time span; stopped, it stays where it is. */
	@Test
	public void autoFlowMovesOnePerTimeSpanUntilStopped() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ViewFlow flow = new ViewFlow(activity);
		flow.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] {"a", "b", "c", "d", "e", "f", "g", "h"}));
		flow.setmSideBuffer(2);
		flow.setTimeSpan(4000L);
		flow.setSelection(2);
		flow.startAutoFlow();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8100));
		assertEquals("e", shown(flow));
		flow.stopAutoFlow();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8100));
		assertEquals("e", shown(flow));
		// Views within the side buffer on each side of the current one are laid out.
		assertEquals(5, flow.getChildCount());
	}
}
