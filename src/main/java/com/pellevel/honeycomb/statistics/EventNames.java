/*
 * Declares no members; an empty interface in the statistics package.
 */
package com.pellevel.honeycomb.statistics;

public interface EventNames {
}
