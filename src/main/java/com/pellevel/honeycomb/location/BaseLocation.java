/*
 * Abstract class with no members; it serves only as a common supertype.
 */
package com.pellevel.honeycomb.location;

public abstract class BaseLocation
{
}
