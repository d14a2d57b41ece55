/*
 * Runs one reverse-geocode lookup for its ReverseGeocoder. It fills the owner's URL template,
 * fetches the JSON with HttpTransport and parses it into a JsonGeocodeResult that it stores on the
 * owner. It then passes that result to the owner's listener; an encoding, I/O or JSON error is
 * only printed, and the listener is not called.
 */
package app.geocode;

import com.pellevel.honeycomb.api.HttpTransport;
import com.pellevel.honeycomb.utils.ResultCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

class GeocodeCallback implements ResultCallback {

	final ReverseGeocoder owner;

	GeocodeCallback(ReverseGeocoder owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object data) {
		// MessageFormat puts longitude at {0}, latitude at {1} and the key at {2}; String.valueOf
		// keeps the doubles out of MessageFormat's locale number formatting.
		String url = MessageFormat.format(owner.urlTemplate, String.valueOf(owner.longitude),
				String.valueOf(owner.latitude), owner.apiKey);

		try {
			HttpTransport transport = new HttpTransport();
			byte[] json = transport.get(url);
			String jsonString = new String(json, "UTF-8");
			JSONObject jobj = new JSONObject(jsonString);
			owner.result = new JsonGeocodeResult();
			owner.result.parseResult(jobj);
			owner.listener.onGeocoded(owner.result);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
