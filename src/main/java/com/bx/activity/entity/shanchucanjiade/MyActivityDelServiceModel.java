/*
 * Holds a reply's status and message. The constructor sets defaults, and parserJson, from text or
 * an already parsed object, replaces them with any non-null status or message values it finds,
 * matching keys without regard to case or surrounding spaces.
 */
package com.bx.activity.entity.shanchucanjiade;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 活动查看之删除活动：服务器端 model
 */
public class MyActivityDelServiceModel extends ServiceBaseEntity {
    public MyActivityDelServiceModel(){

        // Default kept when the reply has no status key or its value is null.
        status = "2000211";
        message = "删除成功";
    }

    @Override
    public boolean parserJson(String json) {
        if(TextUtils.isEmpty(json)){
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            return parserJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean parserJson(JSONObject item) {
        if(item == null){
            return false;
        }
        try {
            Iterator iterator = item.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                // JSON null values are skipped, so {"message":null} keeps the default message.
                if (item.isNull(key)) {
                    continue;
                }
                Object value = item.get(key);
                if (value == null) {
                    continue;
                }
                key = key.trim().toLowerCase();
                if (TextUtils.equals(key, "status")) {
                    // Any value type is stored as text, so a numeric status 2000211 becomes
                    // "2000211".
                    status = value.toString();
                }
                if (TextUtils.equals(key, "message")) {
                    message = value.toString();
                }
            }
            // An object with neither key still returns true and leaves the defaults in place.
            return true;
        } catch (JSONException e) {
        }
        return false;
    }
}
