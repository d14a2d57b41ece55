/*
 * Decodes an "advertisements" array from a successful response body into Advertisement beans;
 * BaseResponse.parseJson calls parseBody, which records a total count, though only the list has a
 * getter.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Advertisement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisementListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public AdvertisementListResponse() {
    // Created once and only appended to, so reusing the instance for a second parse keeps the
    // first response's items.
    advertisements = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List advertisements;
  private long totalCount = 0;

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  public List getAdvertisements() {
    return advertisements;
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "advertisements", null);
    if (jsonArray != null) {
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        // A non-object element makes getJSONObject throw JSONException, surfacing as
        // DeserializeException from parseJson.
        JSONObject jAdvertisement = jsonArray.getJSONObject(i);
        Advertisement advertisement = jAdvertisement == null ? null : new Advertisement(jAdvertisement);
        advertisements.add(advertisement);
      }
      // advertisements_total_count must exist whenever the array does; a missing array leaves the
      // count at 0 and the list empty.
      totalCount = jsonObject.getLong("advertisements_total_count");
    }
  }
}
