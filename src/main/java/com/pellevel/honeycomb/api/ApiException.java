package com.pellevel.honeycomb.api;

/**
 * api异常
 * 
 */
public class ApiException extends RuntimeException {
	private int code;

	/**
	 * 构造方法
	 * @param code 异常code
	 * @param mesg 异常信息
	 */
	public ApiException(int code, String mesg) {
		super(mesg);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
