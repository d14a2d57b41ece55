/*
 * Feeds the emoticon grid, showing one image from EmoticonPanel.faceResIds per position and
 * reusing the inflated item view and its ImageView. Positions below extraCount form a second view
 * type with a null item and id 0. With extraCount at 0, every position maps straight to a face
 * index.
 */
package com.pellevel.honeycomb.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pellevel.honeycomb.R;

class EmoticonAdapter extends BaseAdapter {
    final EmoticonPanel panel;

    private int selectedCount = 0;
    // 判定是否有额外加入grid的项
    private int extraCount = 0;

    private final Context context;
    private LayoutInflater inflater;

    private RelativeLayout.LayoutParams layoutParams;

    public EmoticonAdapter(EmoticonPanel panel, Context ctx) {
        this.panel = panel;
        this.context = ctx;
        int dim = -1;
        layoutParams = new RelativeLayout.LayoutParams(dim, dim);

        TypedValue tv = new TypedValue();

        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Example: 17 faces plus 0 extra items gives 17 cells.
        return EmoticonPanel.faceResIds.length + extraCount;
    }

    @Override
    public Object getItem(int pos) {
        // Extra positions are offset out, so with extraCount 2, position 2 returns faceResIds[0].
        return pos < extraCount ? null : Integer.valueOf(EmoticonPanel.faceResIds[pos - extraCount]);
    }

    @Override
    public long getItemId(int pos) {
        return pos < extraCount ? 0 : (long) (pos - extraCount);
    }

    @Override
    public int getItemViewType(int pos) {
        return pos < extraCount ? 1 : 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.emoticon_item, parent, false);
            imageView = (ImageView) convertView.findViewById(R.id.emoticon);
            // The ImageView is stored as a keyed tag so that recycled views skip findViewById.
            convertView.setTag(R.id.emoticon, imageView);
        } else {
            imageView = (ImageView) convertView.getTag(R.id.emoticon);
        }

        imageView.setImageResource(EmoticonPanel.faceResIds[pos]);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both values that getItemViewType returns, 0 and 1.
        return 2;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

}
