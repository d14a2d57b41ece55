/*
 * Builds the JSON sent for a batch of statistics events: setEvents supplies the events,
 * loadContext fills the context from DataTransfer, and toJsonString wraps the result of
 * toJsonObject under a "body" key. The output has the shape
 * {"body":{"events":[...],"context":{...}}}. loadContext has to be called before serializing,
 * because toJsonObject calls toJson on the context.
 */
package com.pellevel.honeycomb.serializable.response;

import com.pellevel.honeycomb.serializable.DeserializeException;
import com.pellevel.honeycomb.statistics.ContextBean;
import com.pellevel.honeycomb.statistics.DataTransfer;
import com.pellevel.honeycomb.statistics.EventBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPayload {
	private List events = new ArrayList();
	private ContextBean context = null;

	protected JSONObject toJsonObject() throws JSONException {
		JSONObject root = new JSONObject();

		JSONArray requests = new JSONArray();
		root.put("events", requests);
		// Every element must be an EventBean, and each is serialized in list order.
		for (EventBean s : (List<EventBean>) events) {
			requests.put(s.toJson());
		}

		root.put("context", context.toJson());

		return root;
	}
	
	// The passed context is ignored; the current one is built by DataTransfer.
	public void loadContext(ContextBean requestContext) {
		context = DataTransfer.getInstance().buildContextBean();
	}

	public void setEvents(List events) {
		this.events = events;
	}

	public String toJsonString() {
		JSONObject root = new JSONObject();
		try {
			JSONObject content = toJsonObject();
			root.put("body", content);
		} catch (JSONException e) {
			// A JSONException while building is rethrown unchecked as DeserializeException,
			// carrying the original message.
			throw new DeserializeException("Serialize json object failed, exception: " + e.getMessage());
		}
		return root.toString();
	}
}
