/*
 * Fills a GeocodeResult from a JSON response, taking result.addressComponent.city and
 * result.formatted_address; a missing key throws JSONException.
 */
package app.geocode;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGeocodeResult extends GeocodeResult {

	public void parseResult(JSONObject jsonObject) throws JSONException {
		JSONObject jobj = jsonObject.getJSONObject("result");
		String city = jobj.getJSONObject("addressComponent").getString("city");
		setCity(city);
		String address = jobj.getString("formatted_address");
		setAddress(address);
	}

}
