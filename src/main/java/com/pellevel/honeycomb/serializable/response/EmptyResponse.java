/*
 * Represents a reply without a body: the constructor presets code 0 and the success message, and
 * parseBody is never meant to run.
 */
package com.pellevel.honeycomb.serializable.response;

import org.json.JSONObject;

public class EmptyResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public EmptyResponse() {
    super.setStatusCode(0);
    super.setStatusMessage("处理成功");
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) {
    // This is not a JSONException, so when parseJson meets code 0 with a body object, this
    // exception escapes without being wrapped.
    throw new RuntimeException("This method should never called.");
  }


}
