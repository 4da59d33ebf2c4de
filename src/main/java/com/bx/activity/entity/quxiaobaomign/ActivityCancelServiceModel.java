/*
 * Holds the reply to the cancel-registration request: a status, a message and an integer result
 * code. The constructor defaults stay in place for any key a reply leaves out. parserJson(String)
 * turns text into a JSONObject and delegates to parserJson(JSONObject), which overwrites status,
 * message and results from matching keys.
 */
package com.bx.activity.entity.quxiaobaomign;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消活动报名
 */
public class ActivityCancelServiceModel extends ServiceBaseEntity {
    private int results;// 取消结果

    /**
     * Presets status 2000205, a default message and results 0, so a reply carrying only a status
     * still leaves a readable message and result.
     */
    public ActivityCancelServiceModel() {
        this.status = "2000205";
        this.message = "取消报名";
        results = 0;
    }

    public int getResults() {
        return results;
    }

    /**
     * Notifies the inherited listener only when the new code differs from the current one.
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

    /**
     * Keys are trimmed and lower-cased and JSON null values are skipped; for {"Results":"1"}
     * results becomes 1 while status and message keep their defaults. Returns true whenever no
     * JSONException occurred.
     */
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
                                // A numeric string or number parses; non-integer text throws
                                // NumberFormatException past the JSONException catch.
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
