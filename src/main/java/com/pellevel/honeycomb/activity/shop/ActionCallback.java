/*
 * Declares a callback with a single no-argument execute() method that returns nothing.
 */
package com.pellevel.honeycomb.activity.shop;

interface ActionCallback {

    public void execute();

}
