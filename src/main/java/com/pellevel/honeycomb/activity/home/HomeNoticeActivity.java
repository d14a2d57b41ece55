/*
 * Notification list loaded only through the footer. onCreate sets up a PagedDataLoader over a
 * fresh list keyed on "noticeId", with a NoticeLoader source, and starts the first load. The
 * footer listener drives later pages. Each row shows its time as relative time. Its title is
 * coloured by notice type and shortened by ellipsizeTitle, and setViewValue then renders title and
 * content through TextFormatUtils.
 */
package com.pellevel.honeycomb.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.adapter.BindingAdapter;
import com.pellevel.honeycomb.serializable.bean.Notice;
import com.pellevel.honeycomb.utils.DateUtils;
import com.pellevel.honeycomb.utils.PagedDataLoader;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.TextFormatUtils;
import com.pellevel.honeycomb.widget.PullToRefreshNoTopListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 我的通知
 * 
 */
public class HomeNoticeActivity extends BaseActionBarActivity {
	PullToRefreshNoTopListView noticeList;
	BindingAdapter adapter;
	List notices;
	PagedDataLoader loader;

	private int pageIndex = 0;
	private int pageSize = 2;
	private int firstIndex = -1;
	private int lastIndex = -1;
	List<Notice> unreadNotices;
	int headerCount = 0;

	/**
	 * Estimates width as character count times text size. When that exceeds the screen width, the
	 * word after the last space is kept whole, and up to 9 of its characters are reserved from the
	 * budget. The leading part gets the screen width minus 40dp, divided by text size. Example:
	 * "Big summer sale ends soon" at size 40 on a 720px screen where 40dp is 80px: 25 * 40 = 1000
	 * > 720, last = "soon", keepFirst = (720 - 80) / 40 - 4 = 12, giving "Big summer s...soon".
	 */
	private String ellipsizeTitle(String title, float titleTextSize) {
		int endWithEllipsis = 9;
		// Break title into leading phrase and trailing word.
		String first = title;
		String last = "";
		int titleLength = title.length();
		// Scanning from the end finds the last space; with no space, first is the whole title and
		// last stays empty.
		for (int i = titleLength - 1; i >= 0; i--) {
			if (title.charAt(i) == ' ') {
				first = title.substring(0, i);
				if (i + 1 < titleLength)
					last = title.substring(i + 1, titleLength);
				else
					last = "";
				break;
			}
		}
		int count = title.length();
		float titleWidth = titleTextSize * count;
		if (titleWidth > ScreenUtils.getScreenWidth(this)) {
			// If last string is shorter than desired length we keep it, and
			// subtract from desired lenght the amount we are keeping so far.
			int lastLen = last.length();
			int keepLast = lastLen < endWithEllipsis ? lastLen
					: endWithEllipsis;
			int keepFirst = (int) ((ScreenUtils.getScreenWidth(this) - ScreenUtils
					.dipToPx(this, 40.0F))
					/ titleTextSize) - keepLast;
			// Shorten only when the first part does not fit; otherwise keep all.
			if (keepFirst <= first.length())
				title = first.substring(0, keepFirst) + "..." + last;
		}
		return title;
	}

	@Override
	public Object bindValue(View view, Object obj) {
		switch (view.getId()) {
		case R.id.hni_tv_time:
			return DateUtils.formatRelativeTime(((Notice) obj)
					.getCreateTime());
		case R.id.hni_tv_title:
			int textColor = 0;
			switch (((Notice) obj).getNoticeType()) {
			// Types 7, 12 and 17 share one colour; every other type gets brown.
			case 7:
			case 12:
			case 17:
				textColor = this.getResources().getColor(R.color.color_0021);
				break;
			default:
				textColor = this.getResources().getColor(R.color.color_brown);
				break;
			}
			((TextView) view).setTextColor(textColor);
			return ellipsizeTitle(((Notice) obj).getTitle(),
					((TextView) view).getTextSize());
		
		default:
			break;
		}
		return null;
	}

	@Override
	protected void addContentLayout(int layoutResId) {
		super.addContentLayout(layoutResId);
		// onCreate uses noticeList after super.onCreate returns, so this lookup has to have run by
		// then.
		noticeList = (PullToRefreshNoTopListView) findViewById(R.id.hn_ptrslv_content);

	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		default:
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitles("通知",null);
		hideActionBarContent();
		loader = new PagedDataLoader(new ArrayList(), "noticeId", this);
		loader.setMode(0);
		loader.setSource(new NoticeLoader(this));
		noticeList.setOnRefreshListenerFoot(new NoticeRefreshListener(this));
		loader.loadFirst();
	}

	@Override
	public boolean setViewValue(View position, Object view, String data) {
		switch (position.getId()) {
		case R.id.hni_tv_title:
			TextFormatUtils.setFormattedText(view.toString(),
					(TextView)position);
			return true;
		case R.id.hni_tv_content:
			TextFormatUtils.setFormattedText(view.toString(),
					(TextView) position);
			return true;		
		default:
			return super.setViewValue(position, view, data);
		}

	}
}
