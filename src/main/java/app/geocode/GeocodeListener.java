/*
 * Callback through which a reverse geocode hands over its parsed result.
 */
package app.geocode;

public abstract interface GeocodeListener {

	public abstract void onGeocoded(GeocodeResult result);

}
