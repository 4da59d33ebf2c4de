/*
 * Holds the reply to the cancel-activity request, with only a status and a message.
 * parserJson(String) parses the text and delegates to parserJson(JSONObject), which replaces
 * either field when its key is present.
 */
package com.bx.activity.entity.quxiaohuodong;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消活动
 */
public class ActivityOffServiceModel extends ServiceBaseEntity {

    /**
     * Presets status 2000208 and a success message; a reply that omits either key keeps these
     * values.
     */
    public ActivityOffServiceModel() {
        this.status = "2000208";
        this.message = "成功取消活动";
    }

    @Override
    public boolean parserJson(String json) {
        boolean result = false;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                result = parserJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public boolean parserJson(JSONObject json) {
        boolean result = false;
        if (json != null) {
            try {
                Iterator<String> keysJson = json.keys();
                while (keysJson.hasNext()) {
                    final String key = keysJson.next().toString();
                    if (!json.isNull(key)) {
                        Object value = json.get(key);
                        if (value != null) {
                            String keyString = key.trim().toLowerCase();
                            if (TextUtils.equals(keyString, "status")) {
                                this.status = value.toString();
                            }
                            if (TextUtils.equals(keyString, "message")) {
                                this.message = value.toString();
                            }
                        }
                    }
                }
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }
}
