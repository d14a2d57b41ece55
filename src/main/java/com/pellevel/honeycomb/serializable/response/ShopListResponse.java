/*
 * Decodes a "shops" array from a successful response body into Shop beans and an int total count;
 * BaseResponse.parseJson invokes parseBody once the status code is 0.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Shop;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public ShopListResponse() {
    // Created once and only appended to, so items from repeated parses accumulate.
    shops = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List shops;
  /**
   * Stays 0 when the body lacks the shops array.
   */
  private int totalCount = 0;

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  public List getShops() {
    return shops;
  }

  public int getTotalCount() {
    return totalCount;
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "shops", null);
    if (jsonArray != null) {
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        // getJSONObject raises JSONException for a non-object element, which parseJson turns into
        // DeserializeException.
        JSONObject jShop = jsonArray.getJSONObject(i);
        Shop shop = jShop == null ? null : new Shop(jShop);
        shops.add(shop);
      }

      // Required whenever the array exists and independent of its length, so 20 shops with a count
      // of 85 are kept as given.
      totalCount = jsonObject.getInt("shops_total_count");
    }
  }
}
