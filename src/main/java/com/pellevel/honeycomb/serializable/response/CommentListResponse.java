/*
 * Decodes a "comments" array from a successful response body into Comment beans plus a total
 * count; BaseResponse.parseJson invokes parseBody once the status code is 0.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Comment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public CommentListResponse() {
    // Gives getComments an empty list before any parse or when the body lacks the array.
    comments = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List comments;
  private long totalCount = 0;

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  public List getComments() {
    return comments;
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "comments", null);
    if (jsonArray != null) {
      // A fresh list replaces the old one whenever the array is present, so a second parse drops
      // earlier comments, and a list reference obtained earlier is not updated.
      comments = new ArrayList();
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        // getJSONObject throws JSONException for a non-object element, rethrown by parseJson as
        // DeserializeException.
        JSONObject jObject = jsonArray.getJSONObject(i);
        Comment comment = new Comment(jObject);
        comments.add(comment);
      }
      // The key uses the singular "comment" prefix and is required whenever the array exists.
      totalCount = jsonObject.getLong("comment_total_count");
    }
  }

  public long getTotalCount() {
    return totalCount;
  }
}
