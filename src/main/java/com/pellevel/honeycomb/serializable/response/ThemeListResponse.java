/*
 * Decodes a "themes" array from a successful response body into Theme beans and a total count;
 * BaseResponse.parseJson invokes parseBody once the status code is 0, and only the list has a
 * getter.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Theme;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public ThemeListResponse() {
    // Created once and only appended to, so items from repeated parses accumulate.
    themes = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List themes;
  /**
   * Stays 0 when the body lacks the themes array.
   */
  private long totalCount = 0;

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  public List getThemes() {
    return themes;
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "themes", null);
    if (jsonArray != null) {
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        // A non-object element makes getJSONObject throw JSONException, which parseJson turns into
        // DeserializeException.
        JSONObject jTheme = jsonArray.getJSONObject(i);
        Theme theme = jTheme == null ? null : new Theme(jTheme);
        themes.add(theme);
      }

      // Read with getInt, widened into the long field, and required whenever the array exists.
      totalCount = jsonObject.getInt("themes_total_count");
    }
  }

}
