/*
 * A singleton that keeps started but not yet ended events, keyed by event id, and builds
 * EventBeans for three known ids. addEventBean asks EventFactory for a new bean, and EventFactory
 * calls back by reflection into the public builder methods here. MobclickAgent later fetches,
 * fills and removes these entries. Each new bean is stamped with the current local time.
 */
package com.pellevel.honeycomb.statistics;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class Event {
	private static volatile Event instance;
	private HashMap eventBeans = new HashMap();
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private Event() {

	}

	/**
	 * Logs on every call. The volatile field plus the second null check inside the lock stop two
	 * threads from each creating an instance.
	 */
	public static Event getInstance() {
		if (instance != null)
			Log.e("统计判断", "s_instance正常");

		if (instance == null) {
			synchronized (Event.class) {

				Log.e("统计判断", "Event重新生成");
				if (instance == null) {
					instance = new Event();
				}
			}
		}
		return instance;
	}

	/**
	 * Formats the current time in the device's default time zone as year-month-day, then
	 * hour:minute:second on a 24-hour clock.
	 */
	private String getNewOccurTime() {
		Date d = new Date(System.currentTimeMillis());
		return dateFormat.format(d);
	}

	/**
	 * Public so EventFactory can find it with getMethod by event id. Each call returns a fresh
	 * bean with fixed default arguments, which onEventWithValue may overwrite later.
	 */
	public EventBean AddFriend() {
		EventBean eventBean = new EventBean();
		eventBean.setArg1("NotAllow");
		eventBean.setEventId("AddFriend");
		eventBean.setOccurTime(getNewOccurTime());
		return eventBean;
	}

	public EventBean PublishBlog() {
		EventBean eventBean = new EventBean();
		eventBean.setArg1("Fail");
		eventBean.setArg2("NotMap");
		eventBean.setArg3("NotAt");
		eventBean.setEventId("PublishBlog");
		eventBean.setOccurTime(getNewOccurTime());
		return eventBean;
	}

	public EventBean Register() {
		EventBean eventBean = new EventBean();
		eventBean.setArg1("Fail");
		eventBean.setArg2("Skip");
		eventBean.setEventId("Register");
		eventBean.setOccurTime(getNewOccurTime());
		return eventBean;
	}

	/**
	 * Replaces any bean already stored under the id, so starting the same event twice resets its
	 * arguments and time.
	 */
	public void addEventBean(String eventId) {
		eventBeans.containsKey(eventId);
		EventBean eventBean = newEventBean(eventId);
		eventBeans.put(eventId, eventBean);

		if (eventBeans.containsKey(eventId)) {
			Log.e("统计判断", "添加成功");
		} else {
			Log.e("统计判断", "添加失败");
		}
	}

	/**
	 * The result is a plain key check, so an id mapped to a null bean still counts as contained.
	 */
	public boolean containsEvent(String eventId) {
		if (eventBeans == null) {
			Log.e("统计判断", "eventBeans为空");
		}

		if (eventBeans.containsKey(eventId)) {
			Log.e("统计判断", "包含");
		} else {
			Log.e("统计判断", "不包含");
		}

		return eventBeans.containsKey(eventId);
	}

	public EventBean getEvent(String eventId) {
		return (EventBean) eventBeans.get(eventId);
	}

	public EventBean newEventBean(String eventId) {
		return EventFactory.getInstance().createEventBean(eventId);
	}

	public boolean removeEventBean(String eventId) {
		if (eventBeans.containsKey(eventId)) {
			eventBeans.remove(eventId);
			return true;
		} else {
			return false;
		}
	}
}
