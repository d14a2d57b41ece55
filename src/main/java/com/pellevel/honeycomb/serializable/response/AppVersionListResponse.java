/*
 * Decodes an "appVersions" array from a successful response body into AppVersion beans and stores
 * the accompanying count, exposed through getUpdateCount; BaseResponse.parseJson drives it through
 * parseBody.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.AppVersion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppVersionListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public AppVersionListResponse() {
    // Created once and only appended to, so items from repeated parses accumulate.
    appVersions = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List appVersions;
  private long totalCount = 0;

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  public List getAppVersions() {
    return appVersions;
  }

  /**
   * Narrows the long count to int: values within int range pass unchanged, so 5 stays 5, while
   * larger ones wrap.
   */
  public int getUpdateCount() {
    return (int) totalCount;
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "appVersions", null);
    if (jsonArray != null) {
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        // getJSONObject throws JSONException for a non-object element, which parseJson rethrows as
        // DeserializeException.
        JSONObject jAppVersion = jsonArray.getJSONObject(i);
        AppVersion appVersion = jAppVersion == null ? null : new AppVersion(jAppVersion);
        appVersions.add(appVersion);
      }
      // The count key uses the singular "appVersion" prefix and is required whenever the array
      // exists.
      totalCount = jsonObject.getLong("appVersion_total_count");
    }
  }
}
