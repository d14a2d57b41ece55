/*
 * Typed, lenient lookups on an org.json JSONObject. Every opt method goes through opt, which
 * yields null for a null key or an absent entry. Each typed variant then converts the raw value,
 * returns the caller's default when nothing was found, or throws JSONException when a present
 * value has the wrong shape. Numbers may arrive as JSON numbers or numeric strings, and booleans
 * as Boolean values or case-insensitive "true"/"false" strings. putStringMap and getStringMap move
 * a StringMap to and from a nested JSON object.
 */
package com.pellevel.honeycomb.serializable;

import app.logging.DataConverter;

import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

  public static double optDouble(JSONObject jsonObject, String key, double defaultValue) throws JSONException {
    // A JSON null arrives as JSONObject.NULL, not Java null, so it enters the try block, fails the
    // String cast and produces the not-a-number exception.
    Object val = opt(jsonObject, key, null);

    if (val != null) {
      try {
        // Either a Number or a numeric string is accepted: Integer 7 gives 7.0 and "3.5" gives
        // 3.5, while "abc" or a Boolean goes to the catch.
        double numVal = val instanceof Number ? ((Number) val).doubleValue() :
                Double.parseDouble((String) val);

        return numVal;
      } catch (Exception e) {
        throw new JSONException("JSONObject[" + JSONObject.quote(key) + "] is not a number.");
      }
    } else {
      return defaultValue;
    }
  }

  public static int optInt(JSONObject jsonObject, String key, int defaultValue) throws JSONException {
    Object val = opt(jsonObject, key, null);

    if (val != null) {
      try {
        // Number values are truncated by intValue, so 3.9 gives 3, but the string "3.9" fails
        // parseInt and throws.
        int numVal = val instanceof Number ? ((Number) val).intValue() :
                Integer.parseInt((String) val);

        return numVal;
      } catch (Exception e) {
        throw new JSONException("JSONObject[" + JSONObject.quote(key) + "] is not an int.");
      }
    } else {
      return defaultValue;
    }
  }

  public static long optLong(JSONObject jsonObject, String key, long defaultValue) throws JSONException {
    Object val = opt(jsonObject, key, null);

    if (val != null) {
      try {
        // Same rule as optInt: a Double 2.7 truncates to 2, while the string "2.7" fails parseLong
        // and throws.
        long numVal = val instanceof Number ? ((Number) val).longValue() :
                Long.parseLong((String) val);

        return numVal;
      } catch (Exception e) {
        throw new JSONException("JSONObject[" + JSONObject.quote(key) + "] is not a long.");
      }
    } else {
      return defaultValue;
    }
  }

  public static Object opt(JSONObject jsonObject, String key, Object defaultValue) {
    if (key != null) {
      // An absent key makes org.json return null here, so the default is used; a key mapped to
      // JSON null returns JSONObject.NULL instead and counts as present.
      Object val = jsonObject.opt(key);
      if (val != null) {
        return val;
      }
    }

    return defaultValue;
  }

  public static boolean optBoolean(JSONObject jsonObject, String key, boolean defaultValue) throws JSONException {
    Object val = opt(jsonObject, key, null);

    if (val != null) {
      // Matching ignores case, so "FALSE" and "True" are accepted alongside Boolean values.
      if (val.equals(Boolean.FALSE) || ((val instanceof String) && ((String) val).equalsIgnoreCase("false"))) {
        return false;
      } else if (((val instanceof String) && ((String) val).equalsIgnoreCase("true")) || (val.equals(Boolean.TRUE))) {
        return true;
      }
      // Any other present value, such as the number 1 or the string "yes", ends here.
      throw new JSONException("JSONObject[" + JSONObject.quote(key) + "] is not a Boolean.");
    }

    return defaultValue;
  }

  public static String optString(JSONObject jsonObject, String key, String defaultValue) {
    Object val = opt(jsonObject, key, null);

    // Only real strings count; a present number such as 42 yields the default rather than "42".
    if (val instanceof String) {
      return (String) val;
    } else {
      return defaultValue;
    }
  }

  public static Date optDate(JSONObject jsonObject, String key, Date defaultValue) {
    Object val = opt(jsonObject, key, null);

    if (val instanceof String) {
      // Conversion is left entirely to DataConverter.parseDate, and its result is returned as is,
      // without falling back to defaultValue.
      Date dateVal = DataConverter.parseDate((String) val);
      return dateVal;
    } else {
      return defaultValue;
    }
  }

  public static JSONArray optJSONArray(JSONObject jsonObject, String key, JSONArray defaultValue) throws JSONException {
    Object val = opt(jsonObject, key, null);

    if (val != null) {
      // A present value of another type is an error, unlike a missing key, which gives the
      // default.
      if (!(val instanceof JSONArray)) {
        throw new JSONException("JSONObject[" + JSONObject.quote(key) + "] is not a JSONArray.");
      } else {
        return (JSONArray) val;
      }
    } else {
      return defaultValue;
    }
  }

  public static JSONObject optJSONObject(JSONObject jsonObject, String key, JSONObject defaultValue) throws JSONException {
    Object val = opt(jsonObject, key, null);

    if (val != null) {
      if (!(val instanceof JSONObject)) {
        throw new JSONException("JSONObject[" + JSONObject.quote(key) + "] is not a JSONObject.");
      } else {
        return (JSONObject) val;
      }
    } else {
      return defaultValue;
    }
  }

  public static void putStringMap(JSONObject jsonObject, String key, StringMap value) throws JSONException {
    // Builds the nested object from the StringMap's backing map, so the JSON entries are its
    // key/value pairs.
    jsonObject.put(key, new JSONObject(value.getMap()));
  }

  public static StringMap getStringMap(JSONObject jsonObject, String key) throws JSONException {
    // Stays null when key is null.
    StringMap ret = null;

    if (key != null) {
      // getJSONObject throws JSONException when the key is missing or its value is not an object,
      // so unlike the opt methods there is no default here.
      JSONObject object = jsonObject.getJSONObject(key);
      if (object != null) {
        ret = new StringMap();

        // Each nested entry is read with getString and stored under the same key in the new
        // StringMap.
        for (Iterator it = object.keys(); it.hasNext();) {
          String k = it.next().toString();
          ret.put(k, object.getString(k));
        }
      }
    }

    return ret;
  }
}
