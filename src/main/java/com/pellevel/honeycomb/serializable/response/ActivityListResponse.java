/*
 * Decodes a successful response body holding an "activities" array into Activity beans plus a
 * separate total count; BaseResponse.parseJson calls parseBody only after the status code reads 0.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Activity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public ActivityListResponse() {
    // The list is created once here and only appended to, so parsing two responses with one
    // instance accumulates items from both.
    activities = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List activities;
  /**
   * Stays 0 when the body has no activities array.
   */
  private long totalCount = 0;

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  public long getTotalCount() {
    return totalCount;
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "activities", null);
    if (jsonArray != null) {
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        // getJSONObject raises JSONException for a non-object element, which parseJson turns into
        // DeserializeException.
        JSONObject jActivity = jsonArray.getJSONObject(i);
        Activity activity = jActivity == null ? null : new Activity(jActivity);
        activities.add(activity);
      }
      // Required whenever the array is present and read independently of its length, so 2 items
      // with a count of 57 are kept as is.
      totalCount = jsonObject.getLong("activities_total_count");
    }
  }

  public List getActivities() {
    return activities;
  }
}
