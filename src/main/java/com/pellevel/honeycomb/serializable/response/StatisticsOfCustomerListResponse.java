/*
 * Decodes a "statisticsOfCustomers" array from a successful response body into
 * StatisticsOfCustomer beans and an int total count; BaseResponse.parseJson invokes parseBody once
 * the status code is 0, and only the list has a getter.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.StatisticsOfCustomer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsOfCustomerListResponse extends BaseResponse {
  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public StatisticsOfCustomerListResponse() {
    // Created once and only appended to, so repeated parses accumulate entries.
    statisticsOfCustomers = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List statisticsOfCustomers;
  /**
   * Relies on the int field default of 0 until a body containing the array is parsed.
   */
  private int totalCount;

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  public List getStatisticsOfCustomers() {
    return statisticsOfCustomers;
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "statisticsOfCustomers", null);
    if (jsonArray != null) {
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        // getJSONObject raises JSONException for a non-object element, reported by parseJson as
        // DeserializeException.
        JSONObject jStaticOfCustomers = jsonArray.getJSONObject(i);
        StatisticsOfCustomer staticOfCustomers = jStaticOfCustomers == null ? null : new StatisticsOfCustomer(jStaticOfCustomers);
        statisticsOfCustomers.add(staticOfCustomers);
      }

      // The key uses the singular "statisticsOfCustomer" prefix and is required whenever the array
      // exists; the count is read independently of the list size.
      totalCount = jsonObject.getInt("statisticsOfCustomer_total_count");
    }
  }
}
