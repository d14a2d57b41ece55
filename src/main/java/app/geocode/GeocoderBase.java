/*
 * Empty base class that ReverseGeocoder extends; it declares no members.
 */
package app.geocode;

public abstract class GeocoderBase {

}
