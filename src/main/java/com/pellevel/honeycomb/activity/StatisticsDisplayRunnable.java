/*
 * Writes four values from the activity's statistics into labelled text views: blog count, followed
 * users, followed shops and fans. LoadStatisticsTask sets statistics before posting this runnable.
 * The runnable must run on the UI thread, and statistics must be non-null.
 */
package com.pellevel.honeycomb.activity;

import android.widget.TextView;
import com.pellevel.honeycomb.R;

class StatisticsDisplayRunnable implements Runnable {
	
	final LoadStatisticsTask parent;
	
	StatisticsDisplayRunnable(final LoadStatisticsTask parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		((TextView) parent.activity.findViewById(R.id.ui_tv_hisfengwen)).setText("他的蜂闻：" + parent.activity.statistics.getBlogCount());
		((TextView) parent.activity.findViewById(R.id.ui_tv_guanzhuuser)).setText("关注用户：" + parent.activity.statistics.getAttentionCount());
		((TextView) parent.activity.findViewById(R.id.ui_tv_guanshushop)).setText("关注商户：" + parent.activity.statistics.getAttentionShopCount());
		((TextView) parent.activity.findViewById(R.id.ui_tv_fensi)).setText("粉丝：" + parent.activity.statistics.getFanCount());
	}

}
