/*
 * Checks that a paged loader draws pages from a 25-row in-memory list and hands them back through
 * ListDataSource callbacks. A first-page load arrives through removeItems, recorded as "replaced",
 * and each later page arrives through addItems, recorded as "added". Loads finish later than the
 * call that starts them, so await runs between calls.
 */
package com.pellevel.honeycomb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagedDataLoaderTest {

	/**
	 * Each row holds only its boxed id, which getId returns.
	 */
	public static class Row {
		private final Long id;

		Row(long id) {
			this.id = id;
		}

		public Long getId() {
			return id;
		}
	}

	/** 25 rows in pages of 10 come out as 10, 10, 5, then nothing; loadFirst starts again at row 0. */
	@Test
	public void pagingStopsAtTheCountAndLoadFirstReloadsPageOne() throws Exception {
		final List<Row> rows = new ArrayList<Row>();
		for (int i = 0; i < 25; i++) {
			rows.add(new Row(i));
		}
		final List<List> added = new ArrayList<List>();
		final List<List> replaced = new ArrayList<List>();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PagedDataLoader loader = new PagedDataLoader(new ArrayList(), "id", activity);
		loader.setMode(1);
		loader.setSource(new ListDataSource() {
			public List getPageList(int page, int size) {
				// The slice bounds are clamped to 25, so a page past the end comes back empty
				// instead of failing. For example, page 2 gives rows 20 to 24 (5 rows) and page 3
				// gives 25 to 25 (none). Copying the slice means no subList view of the shared
				// list is handed out.
				return new ArrayList<Row>(rows.subList(Math.min(page * size, 25), Math.min(page * size + size, 25)));
			}

			public void addItems(List items) {
				added.add(items);
			}

			public void removeItems(List items) {
				replaced.add(items);
			}

			public List getRangeList(long indexOffset, long offset, int count) {
				return null;
			}
		});

		loader.loadFirst();
		await(loader);
		// After loadFirst, these three calls ask for pages 1, 2 and 3, which hold 10, 5 and 0
		// rows.
		for (int i = 0; i < 3; i++) {
			loader.loadNext();
			await(loader);
		}
		assertEquals(10, replaced.get(0).size());
		assertEquals(10, added.get(0).size());
		assertEquals(5, added.get(1).size());
		assertEquals(0, added.get(2).size());
		assertEquals(25, loader.totalCount());

		loader.loadFirst();
		await(loader);
		assertEquals(10, replaced.get(1).size());
		// Only a reset to page 0 can return the very same object as row 0.
		assertSame(rows.get(0), replaced.get(1).get(0));
	}

	private static void await(PagedDataLoader loader) throws InterruptedException {
		// The loop gives up after 500 rounds of 10 ms, about 5 s. It does not fail on timeout and
		// leaves that to the assertions. Idling the main looper delivers the results that the load
		// posts.
		for (int i = 0; i < 500 && loader.isLoading(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
