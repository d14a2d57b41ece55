/*
 * Holds one draft row's child views, so getView looks them up only when it inflates a row; it is
 * stored as the row's tag.
 */
package com.pellevel.honeycomb.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class DraftCartonViewHolder {

	CheckBox checkBox;

	ImageView impressionIcon;
	TextView impressionText;
	TextView shopNameText;
	TextView draftStateText;
	TextView timeText;
	
	final DraftCartonAdapter adapter;
	public DraftCartonViewHolder(DraftCartonAdapter paramDraftCartonAdapter) {
		this.adapter = paramDraftCartonAdapter;
	}
}
