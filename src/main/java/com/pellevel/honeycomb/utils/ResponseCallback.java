package com.pellevel.honeycomb.utils;

import org.json.JSONObject;

/**
 * Answer of an ApiClient call, delivered on the main thread.
 */
public interface ResponseCallback {

	/** @return true when the caller has shown the error itself */
	public boolean onResponseError(Object tag, String error, String message);

	public void onResponseObject(Object tag, JSONObject jsonObject);

}
