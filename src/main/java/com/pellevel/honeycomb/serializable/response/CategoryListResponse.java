/*
 * Decodes a "categories" array from a successful response body into Category beans;
 * BaseResponse.parseJson calls parseBody once the status code is 0, and no total count is read.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Category;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public CategoryListResponse() {
    // Created once and only appended to, so parsing twice on one instance yields items from both
    // responses.
    categories = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List categories;

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  public List getCategories() {
    return categories;
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    // A missing array leaves the list empty, while a present value of another type throws
    // JSONException.
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "categories", null);
    if (jsonArray != null) {
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        // getJSONObject raises JSONException for a non-object element, which parseJson rethrows as
        // DeserializeException.
        JSONObject jCategory = jsonArray.getJSONObject(i);
        Category category = jCategory == null ? null : new Category(jCategory);
        categories.add(category);
      }
    }
  }
}
