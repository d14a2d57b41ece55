/*
 * An empty class with no fields, constructors or methods declared.
 */
package com.pellevel.honeycomb.statistics;

public class NetworkConnection {
}
