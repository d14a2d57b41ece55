/*
 * Decodes a "coupons" array from a successful response body into Coupon beans along with a total
 * count; BaseResponse.parseJson invokes parseBody once the status code is 0.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Coupon;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public CouponListResponse() {
    // Created once and only appended to, so items from repeated parses accumulate.
    coupons = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List coupons;
  /**
   * Stays 0 when the body lacks the coupons array.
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
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "coupons", null);
    if (jsonArray != null) {
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        // A non-object element makes getJSONObject throw JSONException, which parseJson reports as
        // DeserializeException.
        JSONObject jActivity = jsonArray.getJSONObject(i);
        Coupon coupon = jActivity == null ? null : new Coupon(jActivity);
        coupons.add(coupon);
      }
      // Required whenever the array exists and independent of its length, so 3 coupons with a
      // count of 40 are stored as given.
      totalCount = jsonObject.getLong("coupons_total_count");
    }
  }

  public List getCoupons() {
    return coupons;
  }

}
