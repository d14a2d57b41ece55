package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.serializable.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

//根据经纬度反向地理编码结果对应的实体类
public class CityByLatlng implements JSONSerializable {
	private static final long serialVersionUID = 1L;
	int cityCode;
	String province;//省份
	String city;    //城市
	String district;//区县
	String street;  //街道
	String streetNumber;//门牌号

	public CityByLatlng(JSONObject object) throws JSONException {
		deserialize(object);
	}

	@Override
	public void deserialize(JSONObject object) throws JSONException{
		// Every field is optional. Missing strings become null, and a missing city_code becomes
		// -1.
		street=JsonHelper.optString(object, "street", (String) null);
		province=JsonHelper.optString(object, "province", (String) null);
		cityCode=JsonHelper.optInt(object, "city_code", -1);
		streetNumber=JsonHelper.optString(object, "street_number", (String) null);
		district=JsonHelper.optString(object, "district", (String) null);
		city=JsonHelper.optString(object, "city", (String) null);
	}

	@Override
	public JSONObject serialize() {
		return null;
	}
	public String getCity() {
		return city;
	}

	public int getCityCode() {
		return cityCode;
	}

	public String getDistrict() {
		return district;
	}

	public String getProvince() {
		return province;
	}

	public String getStreet() {
		return street;
	}

	public String getStreetNumber() {
		return streetNumber;
	}
	/**
	 * Joins the parts into one address line. The province is left out when it equals the city, so
	 * province "X", city "X", district "Y" starts "XY". A null province is left out, and other null
	 * parts appear as the text "null".
	 */
	public String getMessage() {
		String message="";
		if(province!=null && !province.equals(city)){
			message=province;
		}
		message=message+city+district+street+streetNumber;
		return message;
	}



}
