/*
 * Collects request parameters by key and renders them as a URL query string. The numeric put
 * overloads turn numbers into strings and skip -1, and the date and byte overloads format or
 * encode their values into strings. All of them funnel into put(String, String), which stores into
 * one map. toQueryString then emits each non-null value, URL-encoded as UTF-8.
 */
package com.pellevel.honeycomb.serializable.response;

import app.logging.DataConverter;
import app.logging.Logger2;
import com.pellevel.honeycomb.serializable.DeserializeException;
import com.pellevel.honeycomb.utils.ByteEncoder;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RequestParams {

	private Logger2 logger = null;
	private Map params = new HashMap();

	/**
	 * Appends key=value& for each entry in HashMap iteration order, so the order is not fixed and
	 * the result ends with '&'. For example, a="x y" gives "a=x+y&". Keys are appended without
	 * encoding.
	 */
	public String toQueryString() {
		try {
			StringBuilder sb = new StringBuilder();
			for (String key : (Set<String>) params.keySet()) {
				String value = (String) params.get(key);
				if (value != null) {
					sb.append(new StringBuilder().append(key).append("=").append(URLEncoder.encode(value, "UTF-8")).append("&").toString());
				}
			}
			return sb.toString();
		} catch (IOException e) {
			throw new DeserializeException("Failed to serialize message, exception: " + e.getMessage());
		}
	}

	// -1 marks an unset value and is skipped
	public void put(String key, double value) {
		// For example, 2.5 is stored as "2.5" and 3.0 as "3.0", following Java's double-to-string
		// conversion.
		if (value != -1) {
			put(key, value + "");
		}
	}

	public void put(String key, int value) {
		if (value != -1) {
			put(key, value + "");
		}
	}

	public void put(String key, long value) {
		if (value != -1) {
			put(key, value + "");
		}
	}

	/**
	 * A later put for the same key replaces the earlier value. A null value is stored but skipped
	 * by toQueryString, and the string "-1" is kept, unlike numeric -1.
	 */
	public void put(String key, String value) {
		params.put(key, value);
	}

	public void putDate(String key, Date value) {
		// Defaults to a pattern of date plus 24-hour time down to seconds.
		putDate(key, value, "yyyy-MM-dd HH:mm:ss");
	}
	
	public void putDate(String key, Date value, String format) {
		put(key, DataConverter.formatDate(value, format));
	}
	
	public void putBytes(String key, byte[] value) {
		// A null array stores null, which toQueryString then leaves out.
		put(key, value == null ? null : new ByteEncoder().encode(value));
	}
}
