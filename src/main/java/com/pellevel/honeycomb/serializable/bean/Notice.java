/*
 * Holds one notice and converts it to and from a JSONObject. notice_id, create_time and
 * notice_type are required. Whether content is required depends on notice_type, and target_id and
 * title are optional. serialize writes all six fields for every notice type.
 */
package com.pellevel.honeycomb.serializable.bean;

import app.logging.DataConverter;

import com.pellevel.honeycomb.serializable.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Notice implements JSONSerializable {

    private static final long serialVersionUID = 1L;

    private String content;

    private Date createTime;

    private long noticeId;

    private int noticeType;

    private String targetId;

    private String title;

    public Notice(JSONObject json) throws JSONException {
        deserialize(json);
    }

    @Override
    public void deserialize(JSONObject json) throws JSONException {
        noticeId = json.getLong("notice_id");
        // create_time must be a string in the form DataConverter.parseDate accepts.
        createTime = DataConverter.parseDate(json.getString("create_time"));
        noticeType = json.getInt("notice_type");

		// These notice types come without content
		if (noticeType != 7
		        && noticeType != 12
		        && noticeType != 17) {
			// For every other type content is required, so type 3 without content throws
			// JSONException, while type 12 without it passes.
			content = json.getString("content");
		} else {
			// An empty string instead of null means getContent does not return null after
			// deserialize. serialize then writes "content":"" and reading it back gives "" again.
			content = "";
        }

        // Both keys are read through JsonHelper with null as the fallback.
        targetId = JsonHelper.optString(json, "target_id", null);
        title = JsonHelper.optString(json, "title", null);
    }

    public String getContent() {
        return content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public long getNoticeId() {
        return noticeId;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("notice_id", noticeId);
        json.put("content", content);
        json.put("create_time", DataConverter.formatDate(createTime));
        json.put("notice_type", noticeType);
        json.put("target_id", targetId);
        json.put("title", title);

        return json;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setNoticeId(long noticeId) {
        this.noticeId = noticeId;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
