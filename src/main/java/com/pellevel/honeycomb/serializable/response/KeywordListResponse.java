/*
 * Parses a keyword list response, turning each object in "keywords" into a Keyword appended to the
 * list from getKeywords and reading "keywords_total_count" as a long.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Keyword;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeywordListResponse extends BaseResponse {
	
	private List keywords = new ArrayList();
	private long keywordsTotalCount = 0;
	
	public List getKeywords() {
		return keywords;
	}

	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		JSONArray ja = JsonHelper.optJSONArray(jsonObject, "keywords", (JSONArray) null);
		if (ja == null) {
			return;
		}
		
		for (int i = 0, len = ja.length(); i < len; i++) {
			JSONObject obj = ja.getJSONObject(i);
			// A null element is kept as a null entry, so index i in the list matches index i in
			// the array.
			Keyword so = obj == null ? null : new Keyword(obj);
			keywords.add(so);
		}
		// Skipped when the array is absent, leaving 0; otherwise a missing key throws
		// JSONException.
		keywordsTotalCount = jsonObject.getLong("keywords_total_count");
	}
}
