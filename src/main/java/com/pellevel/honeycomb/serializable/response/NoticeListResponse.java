/*
 * Parses a notice list response: each object in the "notices" array becomes a Notice in a typed
 * list, and "notice_total_count" fills the int returned by getNoticeTotalCount.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Notice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeListResponse extends BaseResponse {
	
	private List<Notice> notices = new ArrayList<Notice>();
	private int noticeTotalCount = 0;

	public List<Notice> getNotices() {
		return notices;
	}

	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		// Without the array the method returns before the count is read, so the total stays 0 even
		// if the count key is present.
		JSONArray ja = JsonHelper.optJSONArray(jsonObject, "notices", (JSONArray) null);
		if (ja == null) {
			return;
		}

		for (int i = 0, len = ja.length(); i < len; i++) {
			JSONObject obj = ja.getJSONObject(i);
			// Null elements are stored as null entries, keeping positions aligned with the array.
			Notice notice = obj == null ? null : new Notice(obj);
			notices.add(notice);
		}
		// getInt throws JSONException if the key is missing, after the notices have already been
		// appended.
		noticeTotalCount = jsonObject.getInt("notice_total_count");
	}
	
	public int getNoticeTotalCount() {
		return noticeTotalCount;
	}
}
