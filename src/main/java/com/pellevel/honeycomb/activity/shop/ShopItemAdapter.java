package com.pellevel.honeycomb.activity.shop;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.serializable.bean.Item;

/**
 * Grid adapter for a shop's items. The first headerCount positions are blank placeholder cells,
 * and every later position shows activity.items at position minus headerCount.
 * ItemGridLayoutListener sets the header count and the cell height once the grid is measured.
 * Images go through the activity's thumbnailLoader.
 */
class ShopItemAdapter extends BaseAdapter {
	
	final ShopItemListActivity activity;
	
	/**
	 * The context must be non-null because the inflater is taken from it here.
	 */
	public ShopItemAdapter(ShopItemListActivity a, Context c) {
		super();
		activity = a;
		context = c;
		// Until setItemHeight runs, images fill their cell.
		itemLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		new TypedValue();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getHeaderCount() {
		return headerCount;
	}
	
	/**
	 * Only a changed height rebuilds the layout params, resizes thumbnails and triggers a redraw,
	 * so repeated calls with the same value cost nothing.
	 */
	public void setItemHeight(int size) {
		if(size != itemHeight) {
			itemHeight = size;
			itemLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight);
			activity.thumbnailLoader.setImageSize(size);
			notifyDataSetChanged();
		}
	}
	
	public void setHeaderCount(int count) {
		headerCount = count;
	}
	
	@Override
	public int getCount() {
		// E.g. 10 items and headerCount 3 give 13 positions.
		return activity.items.size() + headerCount;
	}

	@Override
	public Object getItem(int position) {
		if(position < headerCount) {
			return null;
		} else {
			// With headerCount 3, position 5 maps to items.get(2).
			return (Item) activity.items.get(position - headerCount);
		}
	}

	@Override
	public long getItemId(int position) {
		if(position < headerCount) {
			return 0;
		} else {
			// Ids are data indexes derived from position, which is why hasStableIds is false.
			return position - headerCount;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Header cells and item cells use separate view types (with getViewTypeCount of 2), so a
		// recycled convertView is always of the kind this position needs.
		if(position < headerCount) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(position < headerCount) {
			// Empty placeholder cell for the header row
			if(convertView == null) {
				convertView = new View(context);
			}
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
		} else {
			ImageView imageView;
			TextView textView;
			
			if(convertView == null) {
				convertView = inflater.inflate(R.layout.item_categoryimage_layout, parent, false);
				imageView = (ImageView) convertView.findViewById(R.id.categoryItem_Image);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				textView = (TextView) convertView.findViewById(R.id.categoryItem_Name);
				// The child views are cached as tags on the cell, so recycled cells skip
				// findViewById.
				convertView.setTag(R.id.categoryItem_Image, imageView);
				convertView.setTag(R.id.categoryItem_Name, textView);
			} else {
				imageView = (ImageView) convertView.getTag(R.id.categoryItem_Image);
				textView = (TextView) convertView.getTag(R.id.categoryItem_Name);
			}
			
			// Params are only reassigned when the height is out of date, for example after
			// setItemHeight changed it.
			if(imageView.getLayoutParams().height != itemHeight) {
				imageView.setLayoutParams(itemLayoutParams);
			}
			
			if(textView != null) {
				textView.setText(((Item) activity.items.get(position - headerCount)).getName());
			}
			
			// The image address is a fixed prefix, then the item's picture path, then a fixed
			// suffix.
			String imageUrl = "http://image-proxy.example/show?src=http://shop-files.example:8099/files" +
					((Item) activity.items.get(position - headerCount)).getPictureUrl() +
					"&w=150";
			
			activity.thumbnailLoader.loadImage(imageUrl, imageView);
			
		}
		
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	private int itemHeight = 0;
	private int headerCount = 0;
	private final Context context;
	private LayoutInflater inflater;
	private RelativeLayout.LayoutParams itemLayoutParams;
	
}
