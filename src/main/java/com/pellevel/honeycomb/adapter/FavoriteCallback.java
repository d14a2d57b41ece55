/*
 * Performs the create-favorite call for one blog when the TaskQueue invokes onResult, then reports
 * on the UI thread: FavoriteSuccessRunnable on success, AlreadyFavoritedRunnable for API code
 * 4001, and a crash report for any other API or IO failure. The blog is fixed in the constructor
 * from the row holding the clicked view.
 */
package com.pellevel.honeycomb.adapter;

import android.app.Activity;
import android.view.View;

import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.crash.CrashReporter;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

class FavoriteCallback implements ResultCallback {
  final FavoriteClickListener owner;
  private final View itemView;
  private final Blog blog;

  FavoriteCallback(FavoriteClickListener owner, View itemView) {
    this.owner = owner;
    this.itemView = itemView;
    // Resolving here pins the favorited blog to the row that was clicked, regardless of what the
    // adapter's shared blog field holds later.
    this.blog = (Blog) owner.owner.blogs
        .get(owner.owner.listView.getPositionForView(itemView) - 1);
  }

  @Override
  public void onResult(Object obj) {

    ((BaseActionBarActivity) owner.owner.context).showLoading(false);
    // The finally block hides the progress dialog on every path, including the early returns after
    // API errors.
    try {
      // The blog was taken at click time from the row position, minus 1 for the header row.
      HoneycombClient.getInstance().createFavorite(
          blog
              .getBlogId());

      ((Activity) owner.owner.context).runOnUiThread(new FavoriteSuccessRunnable(this));

    } catch (ApiException e) {
      // Code 4001 gets the already-favorited toast instead of a crash report.
      if (e.getCode() == 4001) {
        ((Activity) owner.owner.context).runOnUiThread(new AlreadyFavoritedRunnable(this));
        return;
      } else {
        e.printStackTrace();
        CrashReporter.reportCrash(e, owner.owner.context);
        return;
      }
    } catch (IOException e) {
      e.printStackTrace();
      CrashReporter.reportCrash(e, owner.owner.context);
    } finally {
      ((BaseActionBarActivity) owner.owner.context).showProgressDialog(false);
    }
  }
}
