/*
 * Gives the media images URI a content provider backed by a real in-memory SQLite table.
 * ImageQuery's selection and sort order then run as real SQL. The test inserts four rows and
 * checks which ones come back, and in what order.
 */
package com.pellevel.media;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageQueryTest {

	/** A media provider over one SQLite table, so the query's selection and order really run. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * The database is created at construction with a null path, so it lives only in memory.
		 * Its table is created in onCreate.
		 */
		SQLiteDatabase db = SQLiteDatabase.create(null);

		@Override
		public boolean onCreate() {
			db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _size INTEGER, _data TEXT, date_added INTEGER)");
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The URI is ignored, and the projection, selection and order are passed unchanged to
			// the single table.
			return db.query("images", projection, selection, args, null, null, order);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The row is written with the values as given, and the same URI is returned.
			db.insert("images", null, values);
			return uri;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Each call inserts one row with id, size in bytes, file path and date added.
	 */
	private static void image(MediaProvider provider, int id, int size, String path, int added) {
		ContentValues values = new ContentValues();
		values.put(Media._ID, id);
		values.put(Media.SIZE, size);
		values.put(Media.DATA, path);
		values.put(Media.DATE_ADDED, added);
		provider.insert(Media.EXTERNAL_CONTENT_URI, values);
	}

	@Test
	public void listsImagesOver50KbWithAPathNewestFirst() {
		// Registering under the authority "media" routes the EXTERNAL_CONTENT_URI queries to this
		// provider.
		MediaProvider provider = Robolectric.setupContentProvider(MediaProvider.class, "media");
		image(provider, 1, 60000, "/sdcard/old.jpg", 100);
		// 51200 bytes is exactly 50 KB, so leaving this row out shows that the size test is
		// strictly greater.
		image(provider, 2, 51200, "/sdcard/small.jpg", 300);
		// This row is large and newest, so only its path, which lacks the /sdcard/ form, can
		// exclude it.
		image(provider, 3, 90000, "nopath.jpg", 400);
		image(provider, 4, 70000, "/sdcard/new.jpg", 200);

		Cursor cursor = ImageQuery.queryImages(RuntimeEnvironment.getApplication());
		assertEquals(2, cursor.getCount());
		cursor.moveToFirst();
		// Column 0 is read as the id. Row 4 (added 200) comes before row 1 (added 100), newest
		// first.
		assertEquals(4, cursor.getInt(0));
		cursor.moveToNext();
		assertEquals(1, cursor.getInt(0));
		cursor.close();
	}
}
