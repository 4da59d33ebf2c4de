/*
 * Holds the reply to the registration request: a status, a message and an integer result.
 * parserJson(String) parses text and delegates to parserJson(JSONObject), which overwrites each
 * field whose key is present and leaves the constructor defaults in place for the rest.
 */
package com.bx.activity.entity.register;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册返回实体
 */
public class UserRegistServiceEntity extends ServiceBaseEntity {

    private int results;

    /**
     * Presets status 2000103, a success message and results -1; a reply without a results key
     * leaves -1 in place.
     */
    public UserRegistServiceEntity() {
        this.status = "2000103";
        this.message = "注册成功";
        this.results = -1;
    }

    public int getResults() {
        return results;
    }

    /**
     * Notifies the inherited listener with the old and new values only when the result actually
     * changes.
     */
    public void setResults(int results) {
        if (this.results != results) {
            int oldValue = this.results;
            this.results = results;
            this.triggerAttributeChangeListener("results", oldValue, this.results);
        }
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
                            if (TextUtils.equals(keyString, "results")) {
                                // Accepts 10 or "10"; text that is not an integer throws
                                // NumberFormatException, which is not caught here.
                                this.results = Integer.parseInt(value.toString());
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
