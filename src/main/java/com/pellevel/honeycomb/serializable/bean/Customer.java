package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import android.text.TextUtils;

import com.pellevel.honeycomb.serializable.JsonHelper;
import com.pellevel.honeycomb.serializable.StringMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class Customer.
 */
public class Customer implements JSONSerializable{

	/** The Constant BLOG_USER. */
	public static final int BLOG_USER = 1;
	
	/** The Constant VIP_SHOP. */
	public static final int VIP_SHOP = 2;
	
	private static final long serialVersionUID = 1L;

	/** The blog user address. */
	@Deprecated
	private String blogUserAddress;
	
	/** The customer id. */
	private String customerId = "0";
	
	/** The register time. */
	private Date registerTime = DataConverter.parseDate((String)null);
	
	/** The last login time. */
	private Date lastLoginTime = DataConverter.parseDate((String)null);
	
	/** The type. */
	private int type = -1;
	
	/** The status. */
	private int status = -1;
	
	/** The name. */
	private String name = "";
	
	/** The motto. */
	private String motto = "";
	
	/** The intro. */
	private String intro = "";
	
	/** The address. */
	private String address = "";
	
	/** The birth date. */
	private Date birthDate = DataConverter.parseDate((String)null);
	
	/** The address id. */
	private int addressId = 0;
	
	/** The zone. */
	private String zone = "";
	
	/** The gender. */
	private String gender = "";
	
	/** The shop id. */
	private long shopId = 0l;
	
	/** The login name. */
	private String loginName = "";
	
	/** The picture url. */
	private String pictureUrl = "";
	
	/** The email. */
	private String email = "";
	
	/** The phone. */
	private String phone = "";
	
	/** The company. */
	private String company = "";
	
	/** The school. */
	private String school = "";
	
	/** The args. */
	private StringMap args = new StringMap();
	

	
	
	/**
	 * Checks if is phone equals.
	 *
	 * @param customer the customer
	 * @return true, if is phone equals
	 */
	private  boolean isPhoneEquals(Customer customer){
		// Returns true as soon as any one number in this customer's list also appears in the other
		// customer's list. For example, "123;456" against "456" is true, and "123" against "1234"
		// is false, because whole entries are compared, not substrings. Both phone values must be
		// non-null; equals only calls this after both pass TextUtils.isEmpty.
		boolean phoneEquals = false;
		List currentPhones = returnPhones(this.phone);
		List tmpPhones = returnPhones(customer.getPhone());
		Iterator iter = currentPhones.iterator();
		while(iter.hasNext()){
			String currentPhone = (String)iter.next();
            if(tmpPhones.contains(currentPhone)){
            	phoneEquals = true;
            	break;
            }
		}
		return phoneEquals;
	}

	
	/**
	 * Return phones.
	 *
	 * @param phone the phone
	 * @return the list
	 */
	private List returnPhones(String phone){
		// A value with no ";" becomes a one-entry list holding the whole string, so "" becomes
		// [""]. Otherwise the value is split on ";". String.split drops trailing empty entries but
		// keeps leading ones: "1;" gives ["1"] and ";1" gives ["", "1"]. A null value throws
		// NullPointerException at indexOf.
		List phones = new ArrayList();
		if(phone.indexOf(";")==-1){
			phones.add(phone);
		} else {
			// Arrays.asList gives a fixed-size list, so callers may add to the result only when
			// the value had no ";".
			phones  = Arrays.asList(phone.split(";"));
		}
		return phones;
	}
	
	
	/**
	 * Instantiates a new customer.
	 * @throws JSONException 
	 */
	public Customer(JSONObject jsonObject) throws JSONException{
	    // Field initializers run before this call, so every field deserialize assigns replaces its
	    // initial value.
	    deserialize(jsonObject);
	}
	
	/**
	 * Instantiates a new customer.
	 */
	public Customer() {

	}
	
	/* (non-Javadoc)
	 * @see com.pellevel.honeycomb.serializable.bean.JSONSerializable#deserialize(org.json.JSONObject)
	 */
	@Override
	public void deserialize(JSONObject jsonObject) throws JSONException {
		// Each string read here passes null as its fallback, not the "" or "0" the field starts
		// with.
		customerId = JsonHelper.optString(jsonObject,"customer_id",(String)null);
		registerTime = DataConverter.parseDate(JsonHelper.optString(jsonObject,"register_time",(String)null));
		lastLoginTime = DataConverter.parseDate(JsonHelper.optString(jsonObject,"last_login_time",(String)null));
		// type and status use the org.json getters with no fallback, so a missing or non-numeric
		// value throws JSONException and aborts the whole read.
		type = jsonObject.getInt("type");
		status = jsonObject.getInt("status");
		name = JsonHelper.optString(jsonObject,"name",(String)null);
		motto = JsonHelper.optString(jsonObject,"motto",(String)null);
		intro = JsonHelper.optString(jsonObject,"intro",(String)null);
		// birth_date uses the "yyyy-MM-dd" pattern, and serialize writes it with the same pattern.
		// The other dates use DataConverter's default format. Change both sides together.
		birthDate=DataConverter.parseDate(JsonHelper.optString(jsonObject,"birth_date",(String)null), "yyyy-MM-dd");
		addressId = JsonHelper.optInt(jsonObject,"address_id",0);
		zone = JsonHelper.optString(jsonObject,"zone",(String)null);
		gender = JsonHelper.optString(jsonObject,"gender",(String)null);
		address = JsonHelper.optString(jsonObject,"address",(String)null);
		shopId = JsonHelper.optLong(jsonObject,"shop_id",0l);
		loginName = JsonHelper.optString(jsonObject,"login_name",(String)null);
		pictureUrl = JsonHelper.optString(jsonObject,"picture_url",(String)null);
		email = JsonHelper.optString(jsonObject,"email",(String)null);
		phone = JsonHelper.optString(jsonObject,"phone",(String)null);
		company = JsonHelper.optString(jsonObject,"company",(String)null);
		school = JsonHelper.optString(jsonObject,"school",(String)null);
		// No fallback is given for extended_args.
		args = JsonHelper.getStringMap(jsonObject, "extended_args");
		
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object customer) {
		// Equal ids match unless both are "0"; otherwise a customer with id "0" is matched by a shared phone.
		boolean isEquals = false;
		// A null argument or one of any other type than Customer is never equal. Ids
		// "5" and "5" match. Ids "5" and "7" never match, even with the same phone. Ids "0" and
		// "9" with phones "1;2" and "2" match through the phone check.
		if (!(customer instanceof Customer)) {
			return false;
		}
		if (!(customerId.equals("0") && ((Customer)customer).customerId.equals("0"))
				&& customerId.equals(((Customer)customer).getCustomerId())) {
			isEquals = true;	
		} else if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(((Customer)customer).getPhone())) {
			isEquals =false;
		} else if (customerId.equals("0") || ((Customer)customer).getCustomerId().equals("0")) {
			isEquals = this.isPhoneEquals((Customer)customer);
		} 
	    return isEquals;
	}

	/**
	 * Gets the address.
	 *
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}






	/**
	 * Gets the address id.
	 *
	 * @return the address id
	 */
	public int getAddressId() {
		return addressId;
	}




	/**
	 * Gets the args.
	 *
	 * @return the args
	 */
	public StringMap getArgs() {
		return args;
	}




	/**
	 * Gets the birth date.
	 *
	 * @return the birth date
	 */
	public Date getBirthDate() {
		return birthDate;
	}

	/**
	 * Gets the blog user address.
	 *
	 * @return the blog user address
	 */
	@Deprecated
	public String getBlogUserAddress() {
		return blogUserAddress;
	}




	/**
	 * Gets the company.
	 *
	 * @return the company
	 */
	public String getCompany() {
		return company;
	}







	/**
	 * Gets the customer id.
	 *
	 * @return the customer id
	 */
	public String getCustomerId() {
		return customerId;
	}







	/**
	 * Gets the email.
	 *
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}







	/**
	 * Gets the gender.
	 *
	 * @return the gender
	 */
	public String getGender() {
		return gender;
	}

	
	








	/**
	 * Gets the intro.
	 *
	 * @return the intro
	 */
	public String getIntro() {
		return intro;
	}








	/**
	 * Gets the last login time.
	 *
	 * @return the last login time
	 */
	public Date getLastLoginTime() {
		return lastLoginTime;
	}



	/**
	 * Gets the login name.
	 *
	 * @return the login name
	 */
	public String getLoginName() {
		return loginName;
	}



	/**
	 * Gets the motto.
	 *
	 * @return the motto
	 */
	public String getMotto() {
		return motto;
	}



	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	

	/**
	 * Gets the phone.
	 *
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * Gets the picture url.
	 *
	 * @return the picture url
	 */
	public String getPictureUrl() {
		return pictureUrl;
	}

	/**
	 * Gets the register time.
	 *
	 * @return the register time
	 */
	public Date getRegisterTime() {
		return registerTime;
	}

	/**
	 * Gets the school.
	 *
	 * @return the school
	 */
	public String getSchool() {
		return school;
	}

	/**
	 * Gets the shop id.
	 *
	 * @return the shop id
	 */
	public long getShopId() {
		return shopId;
	}

	/**
	 * Gets the status.
	 *
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * Gets the type.
	 *
	 * @return the type
	 */
	public int getType() {
		return type;
	}


	/**
	 * Gets the zone.
	 *
	 * @return the zone
	 */
	public String getZone() {
		return zone;
	}

	/**
	 * Return current phones.
	 *
	 * @return the list
	 */
	public List returnCurrentPhones(){
		// Same splitting as the phone comparison; a null phone throws NullPointerException.
		return returnPhones(this.phone);
	}

	/* (non-Javadoc)
	 * @see com.pellevel.honeycomb.serializable.bean.JSONSerializable#serialize()
	 */
	@Override
	public JSONObject serialize() throws JSONException {
		// Keys mirror those read in deserialize. blogUserAddress is neither written nor read, so
		// it does not survive a round trip through JSON.
		JSONObject jsonEntity = new JSONObject();
		jsonEntity.put("customer_id", customerId);
		jsonEntity.put("login_name", loginName);
		jsonEntity.put("register_time", DataConverter.formatDate(registerTime));
		jsonEntity.put("last_login_time", DataConverter.formatDate(lastLoginTime));
		jsonEntity.put("type", type);
		jsonEntity.put("status", status);
		jsonEntity.put("name", name);
		jsonEntity.put("email", email);
		jsonEntity.put("phone", phone);
		jsonEntity.put("motto", motto);
		jsonEntity.put("intro", intro);
		// Must stay the same pattern as the birth_date parse in deserialize.
		jsonEntity.put("birth_date", DataConverter.formatDate(birthDate, "yyyy-MM-dd"));
		jsonEntity.put("address_id", addressId);
		jsonEntity.put("zone", zone);
		jsonEntity.put("gender", gender);
		jsonEntity.put("picture_url", pictureUrl);
		jsonEntity.put("company", company);
		jsonEntity.put("school", school);
		jsonEntity.put("address", address);
		jsonEntity.put("shop_id", shopId);
		JsonHelper.putStringMap(jsonEntity, "extended_args", args);
		return jsonEntity;
	}



	/**
	 * Sets the address.
	 *
	 * @param address the new address
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Sets the address id.
	 *
	 * @param addressId the new address id
	 */
	public void setAddressId(int addressId) {
		this.addressId = addressId;
	}

	/**
	 * Sets the args.
	 *
	 * @param args the args
	 */
	public void setArgs(StringMap args) {
		this.args = args;
	}

	/**
	 * Sets the birth date.
	 *
	 * @param birthDate the new birth date
	 */
	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	
	/**
	 * Sets the blog user address.
	 *
	 * @param blogUserAddress the blog user address
	 */
	@Deprecated
	public void setBlogUserAddress(String blogUserAddress) {
		this.blogUserAddress = blogUserAddress;
	}

	/**
	 * Sets the company.
	 *
	 * @param company the new company
	 */
	public void setCompany(String company) {
		this.company = company;
	}


	/**
	 * Sets the customer id.
	 *
	 * @param customerId the new customer id
	 */
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	/**
	 * Sets the email.
	 *
	 * @param email the new email
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Sets the gender.
	 *
	 * @param gender the new gender
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * Sets the intro.
	 *
	 * @param intro the new intro
	 */
	public void setIntro(String intro) {
		this.intro = intro;
	}

	/**
	 * Sets the last login time.
	 *
	 * @param lastLoginTime the new last login time
	 */
	public void setLastLoginTime(Date lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	
	/**
	 * Sets the login name.
	 *
	 * @param loginName the new login name
	 */
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	
	/**
	 * Sets the motto.
	 *
	 * @param motto the new motto
	 */
	public void setMotto(String motto) {
		this.motto = motto;
	}

	
	/**
	 * Sets the name.
	 *
	 * @param name the new name
	 */
	public void setName(String name) {
		this.name = name;
	}

	
	
	/**
	 * Sets the phone.
	 *
	 * @param phone the new phone
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Sets the picture url.
	 *
	 * @param pictureUrl the new picture url
	 */
	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	/**
	 * Sets the register time.
	 *
	 * @param registerTime the new register time
	 */
	public void setRegisterTime(Date registerTime) {
		this.registerTime = registerTime;
	}

	/**
	 * Sets the school.
	 *
	 * @param school the new school
	 */
	public void setSchool(String school) {
		this.school = school;
	}

	/**
	 * Sets the shop id.
	 *
	 * @param shopId the new shop id
	 */
	public void setShopId(long shopId) {
		this.shopId = shopId;
	}
	
	


	/**
	 * Sets the status.
	 *
	 * @param status the new status
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	

	/**
	 * Sets the type.
	 *
	 * @param type the new type
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Sets the zone.
	 *
	 * @param zone the new zone
	 */
	public void setZone(String zone) {
		this.zone = zone;
	}
	
}
