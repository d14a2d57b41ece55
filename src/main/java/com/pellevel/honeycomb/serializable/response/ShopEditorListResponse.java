/*
 * Decodes a "shopEditors" array from a successful response body into ShopEditor beans and a total
 * count; BaseResponse.parseJson invokes parseBody, and only the list has a getter.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.ShopEditor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopEditorListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public ShopEditorListResponse() {
    // Created once and only appended to, so repeated parses accumulate editors.
    shopEditors = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List shopEditors;
  /**
   * Stays 0 when the body has no shopEditors array.
   */
  private long totalCount = 0;

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  public List getShopEditors() {
    return shopEditors;
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "shopEditors", null);
    if (jsonArray != null) {
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        // A non-object element makes getJSONObject throw JSONException, which parseJson reports as
        // DeserializeException.
        JSONObject jShopEditor = jsonArray.getJSONObject(i);
        ShopEditor shopEditor = jShopEditor == null ? null : new ShopEditor(jShopEditor);
        shopEditors.add(shopEditor);
      }

      // Read with getInt and widened into the long field; required whenever the array exists.
      totalCount = jsonObject.getInt("shopEditors_total_count");
    }
  }

}
