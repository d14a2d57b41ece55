package com.pellevel.honeycomb.serializable.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All serializable object should implement this interface.
 * 
 */
public interface JSONSerializable extends Serializable {

    /**
     * Deserialize from json.
     * 
     * @param json The json object.
     */
    void deserialize(JSONObject json) throws JSONException;

    /**
     * Serialize to json.
     * 
     * @return The serialized json object.
     */
    JSONObject serialize() throws JSONException;
}
