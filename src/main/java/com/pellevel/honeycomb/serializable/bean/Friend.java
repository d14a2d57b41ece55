package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.serializable.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class Friend.
 */
public class Friend extends User implements JSONSerializable{
 
	/** The blog. <br/>May be null. */
	private Blog blog;
	
	/**
	 * Instantiates a new friend.
	 */
	public Friend() {
		
	}
	
	
	/**
	 * Instantiates a new friend.
	 *
	 * @param jsonObject the json object
	 * @throws JSONException 
	 */
	public Friend(JSONObject jsonObject) throws JSONException{
		super(jsonObject);
	}
	
	

	/* (non-Javadoc)
	 * @see com.pellevel.honeycomb.serializable.bean.User#deserialize(org.json.JSONObject)
	 */
	@Override
	public void deserialize(JSONObject jsonObject) throws JSONException {
		super.deserialize(jsonObject);
		JSONObject jsonEntity = null;
		// blog is optional; when the key is absent it stays null.
		jsonEntity = JsonHelper.optJSONObject(jsonObject,"blog",(JSONObject) null);
		blog =  (jsonEntity != null) ? new Blog(jsonEntity) : null;
	}


	/**
	 * Gets the blog.
	 * <br/>May be null.
	 * @return the blog
	 */
	public Blog getBlog() {
		return blog;
	}


	/* (non-Javadoc)
	 * @see com.pellevel.honeycomb.serializable.bean.User#serialize()
	 */
	@Override
	public JSONObject serialize() throws JSONException {
		JSONObject json = super.serialize();
		// org.json's put with a null value removes the key, so a draft-free friend has no "blog"
		// key rather than a JSON null.
		json.put("blog",blog == null? null: blog.serialize());
		
		return json;
	}


	/**
	 * Sets the blog.
	 *
	 * @param blog the new blog
	 */
	public void setBlog(Blog blog) {
		this.blog = blog;
	}
	
}
