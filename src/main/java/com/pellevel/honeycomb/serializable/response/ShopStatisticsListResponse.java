/*
 * Decodes a "statistics" array from a successful response body into ShopStatistics beans and a
 * total count; BaseResponse.parseJson invokes parseBody, and only the list has a getter.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.ShopStatistics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopStatisticsListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public ShopStatisticsListResponse() {
    // Created once and only appended to, so repeated parses accumulate entries.
    statistics = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List statistics;
  /**
   * Stays 0 when the body has no statistics array.
   */
  private long totalCount = 0;

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  public List getStatistics() {
    return statistics;
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "statistics", null);
    if (jsonArray != null) {
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        // A non-object element makes getJSONObject throw JSONException, rethrown by parseJson as
        // DeserializeException.
        JSONObject jStatistics = jsonArray.getJSONObject(i);
        ShopStatistics shopStatistics = jStatistics == null ? null : new ShopStatistics(jStatistics);
        statistics.add(shopStatistics);
      }

      // The count is read from the "shops_total_count" key with getInt, widened into the long
      // field, and required whenever the array exists.
      totalCount = jsonObject.getInt("shops_total_count");
    }
  }
}
