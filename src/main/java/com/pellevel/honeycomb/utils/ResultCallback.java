/*
 * Single-method callback that the classes here hand to TaskQueue.enqueue; the implementations
 * shown ignore the result argument.
 */
package com.pellevel.honeycomb.utils;

public interface ResultCallback {

    public void onResult(Object result);
    
}
