/*
 * Decodes a "permits" array from a successful response body into SinaOauth beans and a long total
 * count; BaseResponse.parseJson invokes parseBody, and only the list has a getter.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.SinaOauth;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SinaOauthListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public SinaOauthListResponse() {
    // Created once and only appended to, so items from repeated parses accumulate.
    permits = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List permits;
  /**
   * Stays 0 when the body lacks the permits array.
   */
  private long totalCount = 0;

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  public List getPermits() {
    return permits;
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "permits", null);
    if (jsonArray != null) {
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        // getJSONObject throws JSONException for a non-object element, which parseJson reports as
        // DeserializeException.
        JSONObject jPermit = jsonArray.getJSONObject(i);
        SinaOauth sinaOauth = jPermit == null ? null : new SinaOauth(jPermit);
        permits.add(sinaOauth);
      }
      // Read with getLong and required whenever the array is present.
      totalCount = jsonObject.getLong("permits_total_count");
    }
  }
}
