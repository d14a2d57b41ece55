/*
 * Lists saved drafts with a checkbox per row. checkedStates is a parallel list of Booleans, one
 * per carton, all false at first. DraftCheckedChangeListener updates it, together with the
 * anyChecked flag, and toggles the activity's buttons. removeCheckedCartons then drops checked
 * entries from both lists in step.
 */
package com.pellevel.honeycomb.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.home.HomeDraftCartonActivity;
import com.pellevel.honeycomb.serializable.bean.DraftCarton;

import java.util.ArrayList;
import java.util.List;

public class DraftCartonAdapter extends BaseAdapter {
	/**
	 * The caller's list itself; removeCheckedCartons removes from it in place.
	 */
	private List cartons;
	boolean anyChecked;
	/**
	 * Index i describes cartons.get(i), so both lists must keep the same length and order.
	 */
	List checkedStates = new ArrayList();
	private LayoutInflater inflater;
	HomeDraftCartonActivity activity;

	public DraftCartonAdapter(HomeDraftCartonActivity activity, List items) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.cartons = items;
		int size = cartons.size();
		for (int i = 0; i < size; i++) {
			checkedStates.add(false);
		}
	}

	/**
	 * Removes entry i from both lists and steps i back so the item shifted into i is checked too.
	 * Example: states [true, true, false] remove index 0 twice and leave one carton. Returns the
	 * same list object.
	 */
	public List removeCheckedCartons() {
		for (int i = 0; i < checkedStates.size(); i++) {
			if ((Boolean) checkedStates.get(i)) {
				checkedStates.remove(i);
				cartons.remove(i);
				i--;
			}
		}
		return cartons;
	}

	public int getCount() {
		return cartons.size();
	}

	/**
	 * Always null; rows read cartons directly.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		DraftCartonViewHolder viewHolder;
		// A holder is made only when a row is inflated and is kept as its tag.
		if (convertView == null) {
			viewHolder = new DraftCartonViewHolder(this);
			convertView = inflater.inflate(R.layout.draft_item, null);

			viewHolder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checked_box);
			viewHolder.impressionIcon = (ImageView) convertView
					.findViewById(R.id.impression_icon);
			viewHolder.impressionText = (TextView) convertView
					.findViewById(R.id.impression_text);
			viewHolder.shopNameText = (TextView) convertView
					.findViewById(R.id.shop_name_text);
			viewHolder.draftStateText = (TextView) convertView
					.findViewById(R.id.draft_state_text);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.draft_datetime_text);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DraftCartonViewHolder) convertView.getTag();
		}
		DraftCarton blog = (DraftCarton) cartons.get(position);
		// A new listener carrying this position is set on every bind. Because it is set before
		// setChecked below, a recycled box whose state differs fires it and writes the same value
		// back for this row.
		viewHolder.checkBox
				.setOnCheckedChangeListener(new DraftCheckedChangeListener(
						this, position, convertView, parent));

		if ((Boolean) checkedStates.get(position)) {
			convertView.setBackgroundColor(this.activity.getResources()
					.getColor(R.color.draft_checked_selector));
		} else {
			convertView.setBackgroundColor(this.activity.getResources()
					.getColor(R.color.white));
		}

		viewHolder.checkBox.setChecked((Boolean) checkedStates.get(position));
		viewHolder.shopNameText.setText(blog.getShopName());
		// getTime must be non-null.
		viewHolder.timeText.setText(blog.getTime().toString());

		int impressionIconId = 0;
		String impressionText = "";
		boolean showIcon = false;
		boolean showimpressionText = false;

		// States 16, 1 and 2 show a label and an icon, 32 and 64 only a label; any other value
		// leaves the label empty and the icon hidden.
		switch (blog.getState()) {
		case 16:
			impressionIconId = R.drawable.blog_detail_wan_icon;
			impressionText = "想去";
			showIcon = true;
			showimpressionText = true;
			break;
		case 32:
			impressionText = "正在";
			showimpressionText = true;
			break;
		case 64:
			impressionText = "去过";
			showimpressionText = true;
			break;
		case 1:
			impressionIconId = R.drawable.blog_detail_tuijian_icon;
			impressionText = "推荐";
			showIcon = true;
			showimpressionText = true;
			break;
		case 2:
			impressionIconId = R.drawable.blog_detail_taoyan_icon;
			impressionText = "讨厌";
			showIcon = true;
			showimpressionText = true;
		}

		if (showimpressionText) {
			viewHolder.impressionText.setText(impressionText);
		} else {
			viewHolder.impressionText.setText("");
		}

		if (showIcon) {
			viewHolder.impressionIcon.setVisibility(View.VISIBLE);
			viewHolder.impressionIcon.setBackgroundResource(impressionIconId);
		} else {
			viewHolder.impressionIcon.setVisibility(View.GONE);
		}

		String draftState = blog.getDraftState();

		// Only this exact shop-not-found message gets the delete suffix, becoming "商户不存在，请删除".
		if ((!TextUtils.isEmpty(draftState))
				&& (draftState.equals("商户不存在"))) {
			draftState = draftState + "，请删除";
		}
		viewHolder.draftStateText.setText(draftState);
		return convertView;
	}
}
