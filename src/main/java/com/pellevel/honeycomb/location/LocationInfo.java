/*
 * Plain holder for a position and its address parts, exposed as public fields with no checks.
 */
package com.pellevel.honeycomb.location;

public class LocationInfo
{
	public String accessToken;
	public double latitude;
	public double longitude;
	public String country;
	public String countryCode;
	public String region;
	public String city;
	public String street;
	public String streetNumber;
	public String accuracy;

	@Override
	public String toString()
	{
		// Lists one labelled field per line in a fixed order that differs from the declaration
		// order; null strings appear as the text null.
		return new StringBuffer()
				.append("Access_token:" + accessToken + "\n")
				.append("Region:" + region + "\n")
				.append("Accuracy:" + accuracy + "\n")
				.append("Latitude:" + latitude + "\n")
				.append("Longitude:" + longitude + "\n")
				.append("Country_code:" + countryCode + "\n")
				.append("Country:" + country + "\n")
				.append("City:" + city + "\n").append("Street:" + street + "\n")
				.append("Street_number:" + streetNumber + "\n").toString();
	}

}
