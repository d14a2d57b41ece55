package com.pellevel.honeycomb.serializable.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class InviteUser.
 */
public class InviteUser extends User{
	

	
	private static final long serialVersionUID = 1L;

	/** The response status. */
	private int responseStatus;
	
	/**
	 * Instantiates a new invite user.
	 */
	public InviteUser(){
		
	}
	
	
	/**
	 * Instantiates a new invite user.
	 *
	 * @param jsonObject the json object
	 * @throws JSONException the jSON exception
	 */
	public InviteUser(JSONObject jsonObject) throws JSONException{
		// responseStatus has no field initializer, so a value set while the superclass constructor
		// runs is not reset afterwards.
		super(jsonObject);
	}
	
	

	/**
	 * Gets the response status.
	 *
	 * @return the response status
	 */
	public int getResponseStatus() {
		return responseStatus;
	}

	/* (non-Javadoc)
	 * @see com.pellevel.honeycomb.serializable.bean.User#deserialize(org.json.JSONObject)
	 */
	@Override
	public void deserialize(JSONObject jsonObject) throws JSONException {
		super.deserialize(jsonObject);
		// response_status is required: a missing or non-numeric value throws JSONException after
		// the User fields have already been filled.
		this.responseStatus = jsonObject.getInt("response_status");
	}


	/* (non-Javadoc)
	 * @see com.pellevel.honeycomb.serializable.bean.User#serialize()
	 */
	@Override
	public JSONObject serialize() throws JSONException {
		// Adds response_status to the object built by User, under the same key deserialize reads.
		JSONObject json = super.serialize();
		json.put("response_status", this.responseStatus);
		return json;
	}
	/**
	 * Sets the response status.
	 *
	 * @param responseStatus the new response status
	 */
	public void setResponseStatus(int responseStatus) {
		this.responseStatus = responseStatus;
	}
	


}
