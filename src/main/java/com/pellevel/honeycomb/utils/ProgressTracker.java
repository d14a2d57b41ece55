package com.pellevel.honeycomb.utils;

/**
 * Held by InviteDetailActivity; the code calls no member of it.
 */
public class ProgressTracker {
}
