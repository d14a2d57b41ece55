/*
 * An abstract class that declares no members, so subclasses inherit nothing from it.
 */
package com.pellevel.honeycomb.statistics;

public abstract class StatisticsResponseMsg {
}
