/*
 * Holds a status and message result that defaults to status "2000209" and message "成功关注！". Both
 * are overwritten from the "status" and "message" keys of a JSON response. The String overload
 * parses the text and delegates to the JSONObject overload, and empty text or invalid JSON returns
 * false.
 */
package com.bx.activity.entity.guanzhu;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description :关注某个用户service实体
 */

public class UserFocuseServiceModel extends ServiceBaseEntity {

    public UserFocuseServiceModel() {
        super();
        // These defaults stay in place when the response lacks a field or gives it as null.
        this.status="2000209";
        this.message="成功关注！";
    }
    @Override
    public boolean parserJson(String json) {
        boolean result = false;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jobj = new JSONObject(json);
                result = parserJson(jobj);
            } catch (JSONException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    @Override
    public boolean parserJson(JSONObject json) {
        boolean result = false;
        if (null != json) {
            try {
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    if (json.isNull(key)) {
                        continue;
                    }
                    Object value = json.get(key);
                    if (null == value) {
                        continue;
                    }
                    // Matching ignores case and surrounding spaces, so "Status" also counts; any
                    // other key is skipped.
                    key = key.trim().toLowerCase();
                    if (TextUtils.equals(key, "status")) {
                       this.status=value.toString();
                    }
                    if (TextUtils.equals(key, "message")) {
                        this.message=value.toString();
                    }
                }
                result = true;
            } catch (JSONException e) {
                result = false;
            }
        }
        return result;
    }

}
