/*
 * Static entry points that take event ids from callers. onEvent starts a pending event in Event,
 * onEventWithValue sets an argument on it, and onEventEnd saves it to DataTransfer's raw file and
 * tries an upload. A value for an id that was never started is saved at once as a one-off event.
 */
package com.pellevel.honeycomb.statistics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String eventID) {
        Event.getInstance().addEventBean(eventID);
    }

    public static void onEventWithValue(Context context, String eventID,
                                        int num, String arg) {
        if (Event.getInstance().containsEvent(eventID)) {
            EventBean eb = Event.getInstance().getEvent(eventID);
            if (eb != null)
                eb.setArg(num, arg);
        } else { // 判断eventID存不存在，如果不存在，就把事件上传一次

            Log.e("统计判断", "一次性记录");
            EventBean eb2 = Event.getInstance().newEventBean(eventID);
            if (eb2 != null) {
                eb2.setArg(num, arg);
                DataTransfer.getInstance().addEvent(eb2);
                // The context reaches initDeviceInfo when an upload runs, so it must be an
                // Activity.
                DataTransfer.getInstance().uploadPendingEvents(context);
            }
        }
    }

    public static void onEventEnd(Context context, String eventID) {
        if (Event.getInstance().containsEvent(eventID)) {
            EventBean eb = Event.getInstance().getEvent(eventID);
            DataTransfer.getInstance().addEvent(eb);
            // The entry is removed after it is saved, so a second onEventEnd for the same id does
            // nothing until onEvent starts it again.
            Event.getInstance().removeEventBean(eventID);
            DataTransfer.getInstance().uploadPendingEvents(context);
        }
    }
}
