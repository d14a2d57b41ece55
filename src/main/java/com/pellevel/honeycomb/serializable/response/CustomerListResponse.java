/*
 * Decodes a "customers" array from a successful response body into Customer beans and an int total
 * count; BaseResponse.parseJson invokes parseBody once the status code is 0.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.bean.Customer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerListResponse extends BaseResponse {

  //////////////////////////////////////////////////////
  // 构造函数部分
  //////////////////////////////////////////////////////

  public CustomerListResponse() {
    // Created once and only appended to, so items from repeated parses accumulate.
    customers = new ArrayList();
  }

  //////////////////////////////////////////////////////
  // 私有字段部分
  //////////////////////////////////////////////////////

  private int totalCount;
  private List customers;

  //////////////////////////////////////////////////////
  // 存取函数部分
  //////////////////////////////////////////////////////

  public int getTotalCount() {
    return totalCount;
  }

  //////////////////////////////////////////////////////
  // override超类函数部分
  //////////////////////////////////////////////////////

  @Override
  protected void parseBody(JSONObject jsonObject) throws JSONException {
    JSONArray jsonArray = JsonHelper.optJSONArray(jsonObject, "customers", null);
    if (jsonArray != null) {
      int count = jsonArray.length();
      for (int i = 0; i < count; i++) {
        // getJSONObject throws JSONException for a non-object element, which parseJson turns into
        // DeserializeException.
        JSONObject jCustomers = jsonArray.getJSONObject(i);
        Customer customer = jCustomers == null ? null : new Customer(jCustomers);
        customers.add(customer);
      }

      // Read as an int and required whenever the array exists; the count may differ from the list
      // size.
      totalCount = jsonObject.getInt("customers_total_count");
    }
  }

  public List getCustomers() {
    return customers;
  }
}
