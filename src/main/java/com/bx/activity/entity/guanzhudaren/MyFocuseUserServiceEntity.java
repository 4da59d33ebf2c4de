/*
 * Reads a response holding a status, a message and a list of MyFocuseUser items taken from the
 * "results" array. parserJson(String) parses the text and delegates to parserJson(JSONObject).
 * That overload overwrites status and message, and builds one MyFocuseUser per array element by
 * calling that item's parserJson. The defaults are status "2000303", message "获取成功" and an empty
 * list.
 */
package com.bx.activity.entity.guanzhudaren;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFocuseUserServiceEntity extends ServiceBaseEntity {
    private List<MyFocuseUser> results;

    public MyFocuseUserServiceEntity() {
        super();
        this.status="2000303";
        this.message="获取成功";
        // Starting with an empty list lets getResults be iterated before any parse.
        this.results=new ArrayList<>();
    }

    public List<MyFocuseUser> getResults() {
        return results;
    }

    public void setResults(List<MyFocuseUser> results) {
        // Compares list references, so passing the same list object does nothing even if its
        // contents have changed.
        if (this.results!=results){
            List<MyFocuseUser> oldValue = this.results;
            this.results = results;
            this.triggerAttributeChangeListener("results", oldValue, this.results);
        }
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
                    key = key.trim().toLowerCase();
                    if (TextUtils.equals(key, "status")) {
                        this.status = value.toString();
                    }
                    if (TextUtils.equals(key, "message")) {
                        this.message = value.toString();
                    }
                    if (TextUtils.equals(key, "results")) {
                        // A "results" value that is not an array is ignored, leaving the list
                        // unchanged.
                        if (value instanceof JSONArray) {
                            JSONArray jas = (JSONArray) value;
                            int count = jas.length();
                            for (int i = 0; i < count; i++) {
                                // getJSONObject throws JSONException for an element that is not an
                                // object, which ends the parse with false; items added before it
                                // remain in the list.
                                JSONObject joi = jas.getJSONObject(i);
                                MyFocuseUser citem = new MyFocuseUser();
                                citem.parserJson(joi);
                                // Items are appended to the current list, so parsing two responses
                                // into one instance keeps both sets. For example, 3 items and then
                                // 2 items give 5.
                                this.results.add(citem);
                            }
                        }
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
