package com.pellevel.honeycomb.adapter;

import android.app.Activity;
import android.view.View;

import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.api.ApiException;
import com.pellevel.honeycomb.api.HoneycombClient;
import com.pellevel.honeycomb.serializable.bean.Blog;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;

/**
 * Deletes the favorite on the server, then drops the row locally.
 */
class FavoriteRemoveCallback implements ResultCallback {
    private final View view;
	final CancelFavoriteListener owner;
    final int position;

    FavoriteRemoveCallback(CancelFavoriteListener owner2, View view2) {
        owner = owner2;
        view = view2;
        position = owner2.owner.adapter.listView.getPositionForView(view2);
    }

    @Override
    public void onResult(Object obj) {
        HoneycombClient client = HoneycombClient.getInstance();
        ((BaseActionBarActivity) owner.owner.adapter.context).showLoading(false);
        try {
            // The row was resolved from the view when this callback was built, on the UI thread.
            client.deleteFavorite(((Blog) owner.owner.adapter.blogs.get(position - 1)).getBlogId());
            // Reached only if deleteFavorite did not throw. On an error the list stays unchanged;
            // the row is dropped on the UI thread.
            ((Activity) owner.owner.adapter.context).runOnUiThread(new NotifyAdapterRunnable(this));
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            ((BaseActionBarActivity) owner.owner.adapter.context).showProgressDialog(false);
        }
    }
}
