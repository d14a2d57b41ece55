/*
 * Callback taking any number of result values, which arrive as an Object array.
 */
package com.pellevel.honeycomb.activity.shop;

public interface ShopResultCallback {
    public abstract void onResult(Object... args);
}
