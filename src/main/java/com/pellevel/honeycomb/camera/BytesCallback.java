/*
 * Receives one delivered image as raw bytes; CameraLauncher uses it for both camera and album
 * results.
 */
package com.pellevel.honeycomb.camera;

public interface BytesCallback {

    public abstract void onBytesReceived(byte[] data);
}
