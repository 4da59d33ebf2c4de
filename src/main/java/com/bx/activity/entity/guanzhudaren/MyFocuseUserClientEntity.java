/*
 * Builds the request for action "1000303" with a uid and a pages number, sent as one "bxjson"
 * parameter that BxDes encodes when it is enabled. getHttpParams depends on getJsonString, which
 * depends on getJson. The parserJson pair reads action, uid and pages back from JSON by key,
 * without regard to case.
 */
package com.bx.activity.entity.guanzhudaren;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFocuseUserClientEntity extends ClientBaseEntity {
    private int uid;
    private int pages;

    public MyFocuseUserClientEntity() {
        super();
        // uid starts at 0 and pages at 1, so a request built without setters sends uid 0 and pages
        // 1.
        this.action = "1000303";
        this.uid = 0;
        this.pages = 1;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        if (this.uid != uid) {
            int oldValue = this.uid;
            this.uid = uid;
            this.triggerAttributeChangeListener("uid", oldValue, this.uid);
        }
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        // Listeners are notified only when the number changes. For example, setPages(2) from the
        // default 1 reports old value 1 and new value 2.
        if (this.pages != pages) {
            int oldValue = this.pages;
            this.pages = pages;
            this.triggerAttributeChangeListener("pages", oldValue, this.pages);
        }
    }

    @Override
    public HttpParams getHttpParams() {
        // Returns null when getJson fails, since getJsonString then yields an empty string.
        String bxjson = getJsonString();
        if (TextUtils.isEmpty(bxjson)) {
            return null;
        }
        // 加密
        String data = null;
        try {
            // If encoding throws, the error is printed and "bxjson" is put with a null value.
            if (BxDes.getSingleton().isEnable()) {
                data = BxDes.getSingleton().encode(bxjson);
            } else {
                data = bxjson;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpParams params = new HttpParams();

        params.put("bxjson", data);
        return params;
    }

    @Override
    public String getJsonString() {
        String jstring = "";
        try {
            JSONObject json = getJson();
            // Exceptions are swallowed, so callers see an empty string rather than a failure.
            jstring = json == null ? "" : json.toString();
        } catch (Exception e) {
        }
        return jstring;
    }

    @Override
    public JSONObject getJson() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("action", this.action);
            json.put("uid", this.uid);
            json.put("pages", this.pages);
        } catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }
        return json;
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
                    // Trimming and lowercasing mean "Pages" or " pages" also set pages.
                    key = key.trim().toLowerCase();
                    if (TextUtils.equals(key, "action")) {
                        this.action = value.toString();
                    }
                    if (TextUtils.equals(key, "uid")) {
                        this.uid = Integer.parseInt(value.toString());
                    }
                    if (TextUtils.equals(key, "pages")) {
                        // A non-integer value such as "2a" throws NumberFormatException, which
                        // escapes the method because only JSONException is caught.
                        this.pages = Integer.parseInt(value.toString());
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
