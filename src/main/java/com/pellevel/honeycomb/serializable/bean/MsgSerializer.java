/*
 * Turns raw message bytes into response objects and request parameters into bytes, using UTF-8
 * both ways. getInstance checks for a live instance first without locking, then again inside the
 * lock, so two threads cannot each create one. Because only a weak reference is kept, the instance
 * can be collected once no caller holds it, and the next call then builds a new one.
 */
package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.api.MessageRegistry;
import com.pellevel.honeycomb.serializable.DeserializeException;
import com.pellevel.honeycomb.serializable.response.BaseResponse;
import com.pellevel.honeycomb.serializable.response.RequestParams;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class MsgSerializer {

    // Lazily created singleton, held only by a weak reference
    private static WeakReference s_instance = null;

    public static MsgSerializer getInstance() {
        MsgSerializer instance = s_instance == null ? null : (MsgSerializer) s_instance.get();
        if (instance == null) {
            synchronized (MsgSerializer.class) {
                instance = s_instance == null ? null : (MsgSerializer) s_instance.get();
                if (instance == null) {
                    instance = new MsgSerializer();
                    s_instance = new WeakReference(instance);
                }
            }
        }
        return instance;
    }

    
    private MsgSerializer() {

    }

    /**
     * Asks MessageRegistry for the response object registered for action, decodes the bytes as
     * UTF-8 and lets parseJson fill it in. Any RuntimeException from the lookup or the parsing is
     * rethrown as DeserializeException, carrying the original message.
     */
    public BaseResponse deserialize(String action, byte[] message) {
    	BaseResponse adapter = null;
    	try {
    		adapter = MessageRegistry.getInstance().createResponse(action);

    		String content = new String(message, "UTF-8");
    		adapter.parseJson(content);

    		return adapter;
    	} catch (IOException e) {
    		throw new DeserializeException("Failed to deserialize message, invalid character encoding.");
    	} catch (RuntimeException e) {
    		throw new DeserializeException("Failed to deserialize message, exception: " + e.getMessage());
    	}
    }

    /**
     * Encodes the adapter's query string as UTF-8 bytes and wraps an encoding IOException in the
     * same unchecked exception type.
     */
    public byte[] serialize(RequestParams adapter) {

        try {
            return adapter.toQueryString().getBytes("UTF-8");
        } catch (IOException e) {
            throw new DeserializeException("Failed to serialize message.");
        }
    }
}
