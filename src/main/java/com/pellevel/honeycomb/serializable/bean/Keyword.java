/*
 * Holds a keyword id and its text, mapped to the keys keyword_id and keyword. Both keys are
 * required, since getLong and getString throw JSONException when either one is missing.
 */
package com.pellevel.honeycomb.serializable.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class Keyword implements JSONSerializable {

    private static final long serialVersionUID = 1L;

    private String keyword;

    private long keywordId;

    /**
     * This is the only constructor, so every Keyword is built from JSON.
     */
    public Keyword(JSONObject json) throws JSONException {
        deserialize(json);
    }

    @Override
    public void deserialize(JSONObject json) throws JSONException {
        keywordId = json.getLong("keyword_id");
        keyword = json.getString("keyword");
    }

    public String getKeyword() {
        return keyword;
    }

    public long getKeywordId() {
        return keywordId;
    }

    @Override
    public JSONObject serialize() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("keyword_id", keywordId);
        json.put("keyword", keyword);

        return json;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setKeywordId(long keywordId) {
        this.keywordId = keywordId;
    }
}
