/*
 * Decodes a "cities" array from a successful response body into City beans, with no total count;
 * BaseResponse.parseJson invokes parseBody once the status code is 0.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.City;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public CityListResponse() {
    // Created once and only appended to, so repeated parses accumulate cities.
    cities = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private List cities;

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  public List getCities() {
    return cities;
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    // A missing array leaves the list empty, while a present non-array value throws JSONException.
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "cities", null);
    if (jsonArray != null) {
      // The length is read again on each pass, so the loop always matches the array's current
      // size.
      for (int i = 0; i < jsonArray.length(); i++) {
        // Each element must be a JSON object; getJSONObject otherwise throws, surfacing as
        // DeserializeException from parseJson.
        JSONObject jsonCity = jsonArray.getJSONObject(i);
        City city = new City(jsonCity);
        cities.add(city);
      }
    }
  }
}
