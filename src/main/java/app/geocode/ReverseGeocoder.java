/*
 * Starts an asynchronous reverse geocode: reverseGeocode stores the coordinates and listener in
 * package-visible fields, then enqueues a GeocodeCallback that reads those fields when it runs. A
 * second call made before then overwrites them, so the earlier request uses the newer values.
 */
package app.geocode;

import com.pellevel.honeycomb.utils.TaskQueue;

public class ReverseGeocoder extends GeocoderBase {

	String apiKey = "YOUR_BAIDU_API_KEY";

	GeocodeListener listener;

	double longitude;

	double latitude;

	JsonGeocodeResult result;

	String urlTemplate = "http://api.map.baidu.com/geocoder?output=json&location={0},{1}&key={2}";

	private void requestGeocode() {
		TaskQueue.getInstance().enqueue(true, new GeocodeCallback(this), new Object[1]);
	}

	public void reverseGeocode(double longitude, double latitude, GeocodeListener listener) {
		this.listener = listener;
		this.longitude = longitude;
		this.latitude = latitude;
		requestGeocode();
	}

}
