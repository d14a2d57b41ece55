/*
 * A lazily created factory that turns an event id into an EventBean. It looks up the public Event
 * method with the same name and invokes it reflectively. Only ids in its name table are mapped.
 * The instance is held through a WeakReference, so it may be garbage-collected and rebuilt between
 * calls.
 */
package com.pellevel.honeycomb.statistics;

import com.pellevel.honeycomb.api.MessageRegistry;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class EventFactory {

	/**
	 * Maps each known event id to the name of the Event method that builds it; each key maps to a
	 * name equal to itself.
	 */
	private Map eventNames = new HashMap();

	private EventFactory() {
		eventNames.put("PublishBlog", "PublishBlog");
		eventNames.put("Register", "Register");
		eventNames.put("AddFriend", "AddFriend");
	}

	private static volatile WeakReference instance;

	/**
	 * Reads the weak reference into a local once, so the instance cannot be collected between the
	 * null check and the return.
	 */
	public static EventFactory getInstance() {
		EventFactory factory = (EventFactory) (instance == null ? null : instance.get());
		if (factory == null) {
			synchronized (MessageRegistry.class) {
				factory = (EventFactory) (instance == null ? null : instance.get());
				if (factory == null) {
					factory = new EventFactory();
					instance = new WeakReference(factory);
				}
			}
		}

		return factory;
	}

	public EventBean createEventBean(String eventId) {
		EventBean eventBean = null;
		Class clTest = Event.getInstance().getClass();
		try {
			// the event id names the factory method on Event
			Method m = clTest.getMethod((String) eventNames.get(eventId));
			m.setAccessible(true);
			// Reflection failures are only printed, so the method returns null when the lookup or
			// the invoked method fails.
			eventBean = (EventBean) m.invoke(Event.getInstance());
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		return eventBean;
	}

}
