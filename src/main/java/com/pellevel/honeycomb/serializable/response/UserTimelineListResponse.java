/*
 * Decodes a "userTimelines" array from a successful response body into UserTimeline beans and an
 * int count; BaseResponse.parseJson invokes parseBody once the status code is 0.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.UserTimeline;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserTimelineListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public UserTimelineListResponse() {
    // Created once and only appended to, so repeated parses accumulate entries.
    userTimelines = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List userTimelines;
  /**
   * Stays 0 when the body has no userTimelines array.
   */
  private int totalCount = 0;

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "userTimelines", null);
    if (jsonArray != null) {
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        JSONObject jUserTimeline = jsonArray.getJSONObject(i);
        // Each element goes straight to the UserTimeline constructor after getJSONObject, which
        // throws JSONException for a non-object element.
        UserTimeline userTimeline = new UserTimeline(jUserTimeline);
        userTimelines.add(userTimeline);
      }

      // Read from the generic "total_count" key and required whenever the array exists; this class
      // has no getter for it.
      totalCount = jsonObject.getInt("total_count");
    }
  }

  public List getUserTimelines() {
    return userTimelines;
  }


}
