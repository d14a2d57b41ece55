/*
 * Backs a photo grid with a MediaStore cursor; newView inflates a cell and stores a GridViewHolder
 * in its tag, and bindView fills it from the file path column. Selections live in two collections
 * kept in step, positions mapped to paths and a list of paths, with toggleSelection capping them
 * at three. As a scroll listener it stops thumbnail loading while the grid scrolls and rebinds
 * with loading on once it settles.
 */
package com.pellevel.pictureFilterSplicing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.c.resources.LayoutIds;
import com.c.resources.WidgetIds;
import com.pellevel.honeycomb.utils.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class PictureGridAdapter extends CursorAdapter implements AbsListView.OnScrollListener {
    public static final String TAG = PictureGridAdapter.class.getSimpleName();

    private final DisplayMetrics metrics;
    /**
     * Static, so each new adapter replaces the inflater shared by all instances.
     */
    private static LayoutInflater inflater = null;

    public ImageLoader imageLoader;
    /**
     * Maps cursor position to path for the selected items; bindView checks it to dim the cell and
     * show the tick.
     */
    public HashMap selectedPositions;
    /**
     * Cleared while scrolling so bindView passes the loader no source instead of a file URI.
     */
    private boolean loadImages;

    /**
     * Index of the file path column, looked up once; getColumnIndex gives -1 when the cursor lacks
     * it.
     */
    private final int dataColumn;

    /**
     * Selected paths in the order chosen; its size is what toggleSelection returns.
     */
    ArrayList selectedPaths = new ArrayList();

    public PictureGridAdapter(Context c, Cursor cursor) {
        super(c, cursor);
        loadImages = true;

        inflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        imageLoader = ImageLoader.getInstance(c);

        dataColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);

        metrics = c.getResources().getDisplayMetrics();

        selectedPositions = new HashMap();
    }

    /**
     * Moves the shared cursor to the position, so its previous position is lost.
     */
    public String getPath(int position) {
        Cursor c = getCursor();
        c.moveToPosition(position);

        return c.getString(dataColumn);
    }

    /**
     * Deselecting removes the entry by position and by path. Selecting a fourth only shows a
     * message, so with three selected a new tap returns 3 and a selected one returns 2. The grid
     * is refreshed in both cases.
     */
    public int toggleSelection(int position) {
        String path = getPath(position);

        if (selectedPositions.containsKey(position)) {
            selectedPaths.remove(path);
            selectedPositions.remove(position);
        } else {
            if (selectedPaths.size() >= 3) {
                PictureCarryOutActivity.showMessage("最多支持3张照片");
            } else {
                selectedPaths.add(path);
                selectedPositions.put(position, path);
            }
        }
        notifyDataSetChanged();
        return selectedPaths.size();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        String path = cursor.getString(dataColumn);

        GridViewHolder v = ((GridViewHolder) view.getTag());

        v.thumb.setTag(path);
        v.tick.setTag(cursor.getPosition());

        // During a scroll a null source goes to the loader; once idle, notifyDataSetChanged
        // rebinds with real URIs.
        if (loadImages) {
            imageLoader.loadImage(
                    Uri.fromFile(new File(path)).toString(),
                    v.thumb);
        } else {
            imageLoader.loadImage(null, v.thumb);
        }

        // Square cells a third of the screen width less 2 px; a 1080 px screen gives 358 px.
        v.thumb.setLayoutParams(new RelativeLayout.LayoutParams(
                metrics.widthPixels / 3 - 2, metrics.widthPixels / 3 - 2));
        v.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Selected cells are dimmed to alpha 150 and show the tick.
        if (selectedPositions.containsKey(cursor.getPosition())) {
            v.thumb.setAlpha(150);
            v.tick.setVisibility(View.VISIBLE);
        } else {
            v.thumb.setAlpha(255);
            v.tick.setVisibility(View.GONE);
            view.setBackgroundColor(Color.BLACK);
        }
    }

    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View v = inflater.inflate(LayoutIds.picture_carry_out_adapter, null);

        GridViewHolder holder = new GridViewHolder();
        holder.thumb = (ImageView) v.findViewById(WidgetIds.adapter_img_Thumb);
        holder.tick = (ImageView) v.findViewById(WidgetIds.adapter_img_Tick);

        // bindView reads this holder back, so every view it binds must come from newView.
        v.setTag(holder);

        return v;
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                loadImages = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:  //手指不动 && 屏幕停止滚动
                loadImages = true;
                notifyDataSetChanged();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                loadImages = false;
                break;
        }
    }
}
