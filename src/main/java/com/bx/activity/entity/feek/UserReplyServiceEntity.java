/*
 * Reads the server's reply to a feedback submission. parserJson builds a JSONObject from the reply
 * text and copies any non-null "status" and "message" values over the defaults set in the
 * constructor. A reply that lacks either key leaves that default in place.
 */
package com.bx.activity.entity.feek;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户反馈表单提交响应信息
 * 
 */
public class UserReplyServiceEntity extends ServiceBaseEntity {

    /**
     * These defaults stand until parserJson overwrites them, so a reply carrying only "status"
     * keeps the default message.
     */
    public UserReplyServiceEntity() {
        super();
        status = "2000308";// 回复状态标示
        message = "反馈成功";
    }

    /**
     * Returns false for null, empty or non-JSON text, leaving status and message untouched.
     * Otherwise it returns the result of parserJson(JSONObject).
     */
    @Override
    public boolean parserJson(String jsonStr) {
        boolean isParsered = false;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                isParsered = parserJson(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return isParsered;
    }

    @Override
    public boolean parserJson(JSONObject json) {
        boolean isParsered = false;
        if (json != null) {
            try {
                Iterator<?> it = json.keys();
                while (it.hasNext()) {
                    String key = it.next().toString();
                    if (!json.isNull(key)) {
                        Object value = json.get(key);
                        if (value != null) {
                            // Matching ignores case and surrounding spaces, so "Status" or "
                            // MESSAGE " are accepted.
                            key = key.trim().toLowerCase();
                            if (TextUtils.equals(key, "status")) {
                                status = value.toString();
                            }
                            if (TextUtils.equals(key, "message")) {
                                message = value.toString();
                            }
                        }
                    }
                }
                isParsered = true;
            }
            catch (JSONException e) {
            }
        }
        return isParsered;
    }
}
