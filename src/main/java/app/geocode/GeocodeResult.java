/*
 * Holds a geocoded city and address; only the city can be read back.
 */
package app.geocode;

public abstract class GeocodeResult {

	private String address;

	private String city;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}
