/*
 * Decodes a "circles" array from a successful response body into Circle beans and an int total
 * count; BaseResponse.parseJson invokes parseBody once the status code is 0.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Circle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public CircleListResponse() {
    // Created once and only appended to, so items from repeated parses accumulate.
    circles = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List circles;
  /**
   * Stays 0 when the body has no circles array.
   */
  private int totalCount = 0;

  public List getCircles() {
    return circles;
  }

  public int getTotalCount() {
    return totalCount;
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "circles", null);
    if (jsonArray != null) {
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        // A non-object element makes getJSONObject throw JSONException, which parseJson turns into
        // DeserializeException.
        JSONObject jCircles = jsonArray.getJSONObject(i);
        Circle circle = jCircles == null ? null : new Circle(jCircles);
        circles.add(circle);
      }
      // Read as an int and required whenever the array is present.
      totalCount = jsonObject.getInt("circles_total_count");
    }
  }


}
