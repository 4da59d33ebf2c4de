/*
 * Holds the reply to the verification-code request: a status, a message and a nested
 * UserAuthCodeEntity. parserJson(String) parses text and delegates to parserJson(JSONObject),
 * which replaces status and message directly and passes the results object to the nested entity's
 * own parser, so the code details end up inside that instance.
 */
package com.bx.activity.entity.register;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取验证码返回实体
 */
public class AuthCodeServiceEntity extends ServiceBaseEntity {

    private UserAuthCodeEntity results;

    /**
     * results is created here so parsing can fill it in place; getResults never returns null
     * unless setResults is given null.
     */
    public AuthCodeServiceEntity() {
        this.status = "2000104";
        this.message = "获取成功";
        results = new UserAuthCodeEntity();
    }

    public UserAuthCodeEntity getResults() {
        return results;
    }

    /**
     * Replaces the nested entity, and notifies the listener, only when a different instance is
     * passed; later parsing then writes into the new instance.
     */
    public void setResults(UserAuthCodeEntity results) {
        if (this.results != results) {
            UserAuthCodeEntity oldValue = this.results;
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
                                // Only a nested JSON object is parsed; if results arrives as a
                                // string, even one holding JSON text, it is ignored and the
                                // existing entity keeps its values.
                                if (value instanceof JSONObject) {
                                    results.parserJson((JSONObject) value);
                                }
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
