/*
 * Unchecked exception that BaseResponse.parseJson throws when a JSON parse or lookup error occurs
 * while decoding a response.
 */
package com.pellevel.honeycomb.serializable;

public class DeserializeException extends RuntimeException {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public DeserializeException() {
  }

  public DeserializeException(String message) {
    super(message);
  }

}
