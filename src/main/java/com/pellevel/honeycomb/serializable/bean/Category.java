/*
 * Holds a category id and name, built from JSON, a constructor or ORMLite, and written back to
 * JSON under category_id and name. equals compares both fields.
 */
package com.pellevel.honeycomb.serializable.bean;

import com.j256.ormlite.field.DatabaseField;

import org.json.JSONException;
import org.json.JSONObject;

public class Category implements JSONSerializable {

	private static final long serialVersionUID = 1L;
	/**
	 * With ORMLite, name is the id column, so stored rows are keyed by name, not by categoryId.
	 */
	@DatabaseField(id = true)
	private String name;
	@DatabaseField
	private int categoryId;

	/**
	 * ORMLite needs this no-argument constructor to create rows it loads; the fields stay empty
	 * until then.
	 */
	public Category() {

	}

	public Category(int categoryId, String name) {
		this.categoryId = categoryId;
		this.name = name;
	}

	public Category(JSONObject object) throws JSONException {
		deserialize(object);
	}

	@Override
	public void deserialize(JSONObject object) throws JSONException {
		// Both keys are required; a missing one throws JSONException.
		setCategoryId(object.getInt("category_id"));
		setName(object.getString("name"));
	}

	@Override
	public boolean equals(Object o) {
		// Equal only when both id and name match. Null or any other type is never equal, and a
		// null name matches only a null name.
		if (!(o instanceof Category)) {
			return false;
		}
		return categoryId == ((Category) o).getCategoryId()
				&& (name == null ? ((Category) o).getName() == null : name.equals(((Category) o).getName()));
	}

	public int getCategoryId() {
		return categoryId;
	}

	public String getName() {
		return name;
	}

	@Override
	public JSONObject serialize() throws JSONException {
		JSONObject object = new JSONObject();
		object.put("category_id", getCategoryId());
		object.put("name", getName());
		return object;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setName(String name) {
		this.name = name;
	}

}
