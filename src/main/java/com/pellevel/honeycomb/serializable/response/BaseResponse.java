/*
 * Template for decoding the server's JSON envelope. parseJson parses the text, reads the required
 * "status" object into code, message and notice count, then hands the "body" object to the
 * subclass's parseBody only when the code is 0 and a body exists. JSON errors from either step,
 * including those from parseBody, are rethrown as the unchecked DeserializeException.
 */
package com.pellevel.honeycomb.serializable.response;

import app.logging.Logger2;

import com.pellevel.honeycomb.serializable.DeserializeException;
import com.pellevel.honeycomb.serializable.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public BaseResponse() {
    // These defaults hold until parseJson reads a status; statusCode relies on the int field
    // default of 0.
    statusMessage = "处理成功";
    noticesCount = 0;
    logger = null;
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private int statusCode;
  private String statusMessage;
  private int noticesCount;
  private Logger2 logger;

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  private void parseStatus(JSONObject jsonObject) throws JSONException {
    statusCode = jsonObject.getInt("resp_code");
    // resp_msg must be present, and a non-string value fails this cast with ClassCastException,
    // which parseJson does not convert.
    statusMessage = (String) jsonObject.get("resp_msg");
    // Optional: an absent notices_count gives 0.
    noticesCount = JsonHelper.optInt(jsonObject, "notices_count", 0);
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  protected abstract void parseBody(JSONObject jsonObject) throws JSONException;

  // 1, 解析JSON的Status(错误状态)部分
  // 2, 状态码为0时解析Body部分, 子类需要重写parseBody
  public void parseJson(String jsonString) {
    try {
      JSONObject jsonObject = new JSONObject(jsonString);

      // A missing or non-object "status" throws here, before any field is changed.
      JSONObject jStatus = jsonObject.getJSONObject("status");
      parseStatus(jStatus);

      // A non-zero code skips the body, so subclass lists stay as they were.
      if (statusCode == 0) {
        JSONObject jBody = JsonHelper.optJSONObject(jsonObject, "body", null);
        if (jBody != null) {
          parseBody(jBody);
        }
      }
    } catch (JSONException e) {
      // The original exception is carried only as message text.
      throw new DeserializeException("Deserialize json object failed, exception: " + e.getMessage());
    }
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getStatusMessage() {
    return statusMessage;
  }

  public int getNoticesCount() {
    return noticesCount;
  }

}
