/*
 * Decodes a "smsSuppliers" array from a successful response body into SmsSupplier beans and an int
 * total count; BaseResponse.parseJson invokes parseBody, and only the list has a getter.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.SmsSupplier;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmsSupplierListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public SmsSupplierListResponse() {
    // Created once and only appended to, so items from repeated parses accumulate.
    smsSuppliers = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List smsSuppliers;
  /**
   * Stays 0 when the body has no smsSuppliers array.
   */
  private int totalCount = 0;

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  public List getSmsSuppliers() {
    return smsSuppliers;
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "smsSuppliers", null);
    if (jsonArray != null) {
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        // A non-object element makes getJSONObject throw JSONException, which parseJson turns into
        // DeserializeException.
        JSONObject jSms = jsonArray.getJSONObject(i);
        SmsSupplier smsSupplier = jSms == null ? null : new SmsSupplier(jSms);
        smsSuppliers.add(smsSupplier);
      }

      // The count key uses the singular "smsSupplier" prefix and must exist whenever the array
      // does.
      totalCount = jsonObject.getInt("smsSupplier_total_count");
    }

  }

}
