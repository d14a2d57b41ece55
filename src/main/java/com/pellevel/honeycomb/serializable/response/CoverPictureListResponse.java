/*
 * Collects the entries of a "cover_pictures" array from a successful response body as plain
 * strings; BaseResponse.parseJson calls parseBody once the status code is 0, and no count is read.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoverPictureListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public CoverPictureListResponse() {
    // Created once and only appended to, so repeated parses accumulate entries.
    coverPictures = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List coverPictures;

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  public final List getCoverPictures() {
    return coverPictures;
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    // A missing array leaves the list empty; a present value of another type throws JSONException.
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "cover_pictures", null);
    if (jsonArray != null) {
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        // Entries are read with getString and kept as strings rather than wrapped in bean objects.
        String url = jsonArray.getString(i);
        coverPictures.add(url);
      }
    }
  }
}
