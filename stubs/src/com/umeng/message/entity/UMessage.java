// Stand-in for the Umeng push SDK class com.umeng.message.entity.UMessage: one push message,
// read from its raw JSON ({"display_type": "custom"|"notification", "body": {"custom", "title", "text"}}).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {

    public static final String DISPLAY_TYPE_CUSTOM = "custom";

    public String display_type;
    public String custom;
    public String title;
    public String text;

    private final JSONObject raw;

    /**
     * Only these four fields are read, while the real UMessage also parses the message id,
     * after_open, extra and other fields.
     */
    public UMessage(JSONObject raw) throws JSONException {
        this.raw = raw;
        this.display_type = raw.getString("display_type");
        JSONObject body = raw.getJSONObject("body");
        this.custom = body.optString("custom", null);
        this.title = body.optString("title", null);
        this.text = body.optString("text", null);
    }

    public JSONObject getRaw() {
        return raw;
    }
}
