/*
 * Holds one item and converts it to and from a JSONObject with snake_case keys. The JSON
 * constructor simply calls deserialize, while the no-argument constructor leaves every field at
 * its Java default so setters can fill it. deserialize and serialize branch on the same test,
 * activityId == 0: only in that case are shop_id, intro, picture_url, the three dates and ended
 * read or written. For any other activity_id those fields stay at 0 or null and are left out of
 * the output.
 */
package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Item implements JSONSerializable {

    private static final long serialVersionUID = 1L;

    private long activityId;

    private Date createTime;

    private Date endTime;

    private int ended;

    private String intro;

    private long itemId;
    
    private String name;

    private String pictureUrl;

    private String price;

    private long shopId;

    private Date startTime;

    public Item() {

    }

    public Item(JSONObject json) throws JSONException {
        deserialize(json);
    }

    @Override
    public void deserialize(JSONObject json) throws JSONException {
        // item_id and activity_id are required, because getLong throws JSONException when a key is
        // absent or not numeric. name and price go through JsonHelper with null passed as the
        // fallback.
        itemId = json.getLong("item_id");
        name = JsonHelper.optString(json, "name", null);
        price = JsonHelper.optString(json, "price", null);
        activityId = json.getLong("activity_id");

        // Items outside an activity carry their full shop details
        if (activityId == 0) {
            // Inside this branch shop_id and ended are required, so {"item_id":5,"activity_id":0}
            // with no shop_id makes the constructor throw. When activity_id is nonzero nothing
            // here is cleared, so a second deserialize call on the same object keeps the earlier
            // shop values.
            shopId = json.getLong("shop_id");
            intro = JsonHelper.optString(json, "intro", null);
            pictureUrl = JsonHelper.optString(json, "picture_url", null);
            createTime = JsonHelper.optDate(json, "create_time", null);
            startTime = JsonHelper.optDate(json, "start_time", null);
            endTime = JsonHelper.optDate(json, "end_time", null);
            ended = json.getInt("ended");
        }
    }

    public long getActivityId() {
        return activityId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public int getEnded() {
        return ended;
    }

    public String getIntro() {
        return intro;
    }

    public long getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPrice() {
        return price;
    }

    public long getShopId() {
        return shopId;
    }

    public Date getStartTime() {
        return startTime;
    }

    @Override
    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("item_id", itemId);
        json.put("name", name);
        json.put("price", price);
        json.put("activity_id", activityId);
        // This mirrors the deserialize test, so serialize writes exactly the keys deserialize
        // reads. With activityId 3 the output has only item_id, name, price and activity_id.
        if (activityId == 0) {
            json.put("shop_id", shopId);
            json.put("intro", intro);
            json.put("picture_url", pictureUrl);
            // Dates are written as strings from DataConverter.formatDate, the text form that
            // JsonHelper.optDate reads back.
            json.put("create_time", DataConverter.formatDate(createTime));
            json.put("start_time", DataConverter.formatDate(startTime));
            json.put("end_time", DataConverter.formatDate(endTime));
            json.put("ended", ended);
        }

        return json;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setEnded(int ended) {
        this.ended = ended;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }
}
