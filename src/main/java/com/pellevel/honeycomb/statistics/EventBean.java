/*
 * A Serializable record of one statistics event: an id, up to eight string arguments and an
 * occurrence time. It is written into the event files through Java serialization and turned into
 * JSON for reporting. setArg routes a numbered argument to its field.
 */
package com.pellevel.honeycomb.statistics;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBean implements Serializable {
	private String arg1;
	private String arg2;
	private String arg3;
	private String arg4;
	private String arg5;
	private String arg6;
	private String arg7;
	private String arg8;
	private String eventId;
	private String occurTime = null;

	/**
	 * The JSON carries arg1 through arg7, event_id and occur_time. Any of these that is still null
	 * is left out, because org.json's put removes the key for a null value.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject jo = new JSONObject();
		jo.put("arg1", arg1);
		jo.put("arg2", arg2);
		jo.put("arg3", arg3);
		jo.put("arg4", arg4);
		jo.put("arg5", arg5);
		jo.put("arg6", arg6);
		jo.put("arg7", arg7);
		jo.put("event_id", eventId);
		jo.put("occur_time", occurTime);
		return jo;
	}

	/**
	 * Numbers outside 1 to 8 are ignored without error; for example, setArg(9, "x") changes
	 * nothing.
	 */
	public void setArg(int num, String arg) {
		switch (num) {
		case 1:
			setArg1(arg);
			break;
		case 2:
			setArg2(arg);
			break;
		case 3:
			setArg3(arg);
			break;
		case 4:
			setArg4(arg);
			break;
		case 5:
			setArg5(arg);
			break;
		case 6:
			setArg6(arg);
			break;
		case 7:
			setArg7(arg);
			break;
		case 8:
			setArg8(arg);
			break;
		default:
			break;
		}
	}

	public void setArg1(String arg1) {
		this.arg1 = arg1;
	}

	public void setArg2(String arg2) {
		this.arg2 = arg2;
	}

	public void setArg3(String arg3) {
		this.arg3 = arg3;
	}

	public void setArg4(String arg4) {
		this.arg4 = arg4;
	}

	public void setArg5(String arg5) {
		this.arg5 = arg5;
	}

	public void setArg6(String arg6) {
		this.arg6 = arg6;
	}

	public void setArg7(String arg7) {
		this.arg7 = arg7;
	}

	public void setArg8(String arg8) {
		this.arg8 = arg8;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public void setOccurTime(String occurTime) {
		this.occurTime = occurTime;
	}
}
