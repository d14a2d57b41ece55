/*
 * Lists Category objects by name, one row per entry in the caller's own list, which the adapter
 * keeps instead of copying. Removing or inserting through the adapter changes that list and
 * redraws the rows.
 */
package com.pellevel.honeycomb.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Category;

import java.util.List;

/**
 * The user's shop categories, in the order DragListView lets them be rearranged.
 */
public class CategoryAdapter extends BaseAdapter {
    private final Context context;
    private final List categories;

    public CategoryAdapter(Context context, List categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes once it moves.
        return position;
    }

    public Category getCategory(int position) {
        return (Category) categories.get(position);
    }

    public void removeCategory(Category category) {
        // Removes the first entry equal to category; nothing changes if none matches.
        categories.remove(category);
        notifyDataSetChanged();
    }

    public void insertCategory(Category category, int position) {
        // Position must be from 0 to the size, or List.add throws.
        categories.add(position, category);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused as they are; only the name below is set again.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_categoryimage_layout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.categoryItem_Name)).setText(getCategory(position).getName());
        return convertView;
    }
}
