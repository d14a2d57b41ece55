/*
 * Queries the device's images on a background thread. Back on the UI thread, it wraps the cursor
 * in a PictureGridAdapter, attaches it to the activity's grid with a GridItemClickListener and
 * reports the count. If the cursor has no rows it shows a message, closes the cursor and finishes
 * the activity. A null cursor is ignored, and exceptions in the UI step are printed and swallowed.
 */
package com.pellevel.pictureFilterSplicing;

import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import com.c.resources.StringIds;
import com.pellevel.media.ImageQuery;

class LoadImagesTask extends AsyncTask<Void, Void, Cursor> {
	final PictureCarryOutActivity activity;

	LoadImagesTask(final PictureCarryOutActivity activity) {
		this.activity = activity;
	}

	protected Cursor queryImages(final Void... params) {
		return ImageQuery
				.queryImages(activity.getApplicationContext());
	}

	protected void showCursor(final Cursor data) {
		try {
			super.onPostExecute(data);
			if (data != null) {
				if (data.moveToFirst()) {
					activity.cursorAdapter = new PictureGridAdapter(
							activity, data);

					activity.gridView.setAdapter(activity.cursorAdapter);
					if (activity.cursorAdapter.getCount() == 0) {
						activity.emptyView.setVisibility(View.GONE);
					}

					activity.selectPhotosText.setText(activity
							.getApplicationContext().getResources()
							.getString(StringIds.select_photos));

					activity.gridView
							.setOnItemClickListener(new GridItemClickListener(activity));

					PictureCarryOutActivity.showLoadedCount(activity.getApplicationContext(),
							activity.cursorAdapter.getCount());
				} else {
					PictureCarryOutActivity
							.showMessage("\u624b\u673a\u4e2d\u6ca1\u6709\u56fe\u7247\uff0c\u4e0d\u80fd\u8fdb\u884c\u6b64\u64cd\u4f5c\uff01");
					// The cursor is closed here because no adapter took it over.
					data.close();
					activity.finish();
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Cursor doInBackground(Void... params) {
		return queryImages(params);
	}

	@Override
	protected void onPostExecute(Cursor result) {
		showCursor(result);
	}
}
