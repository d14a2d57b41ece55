/*
 * Holds a list of cover picture strings read from the cover_pictures array in JSON; serialize
 * produces nothing.
 */
package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoverPic implements JSONSerializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Raw List of the array's strings; null until deserialize finds the array or setCoverPictures
	 * is called.
	 */
	private List coverPictures;

	@Override
	public void deserialize(JSONObject object) throws JSONException {
		// A missing array returns early and leaves the current list as it was, possibly null.
		JSONArray array = JsonHelper.optJSONArray(object, "cover_pictures", (JSONArray) null);
		if (array == null) {
			return;
		}
		// Items are appended to any existing list, so calling deserialize twice with a two-item
		// array gives four entries.
		if (coverPictures == null) {
			coverPictures = new ArrayList();
		}

		int size = array.length();
		for (int i = 0; i < size; i++) {

			coverPictures.add(array.getString(i));

		}
	}

	public final List getCoverPictures() {
		return coverPictures;
	}

	@Override
	public JSONObject serialize() {
		return null;
	}

	public final void setCoverPictures(List coverPictures) {
		this.coverPictures = coverPictures;
	}

}
