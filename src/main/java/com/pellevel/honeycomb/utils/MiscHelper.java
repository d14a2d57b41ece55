package com.pellevel.honeycomb.utils;

/**
 * Held by BlogDetailAdapter; the code calls no member of it.
 */
public class MiscHelper {
}
