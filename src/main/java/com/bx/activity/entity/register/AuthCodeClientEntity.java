/*
 * Builds the request for action 1000104 from a phone number and a flag, and reads those fields
 * back from JSON. Setters store a value and notify the inherited attribute-change listener.
 * getHttpParams serialises the object from getJson via getJsonString, runs the text through BxDes
 * when enabled, and returns it under the single parameter bxjson. parserJson(String) parses text
 * into a JSONObject for parserJson(JSONObject), which copies the keys that getJson writes.
 */
package com.bx.activity.entity.register;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取验证码上送实体
 */
public class AuthCodeClientEntity extends ClientBaseEntity {
    private String phone;//手机号码
    private int flag;// 获取验证码的类型标识

    /**
     * phone starts empty and flag at -1; these go out unchanged if the setters are never called.
     */
    public AuthCodeClientEntity() {
        this.action = "1000104";
        this.phone = "";
        this.flag = -1;
    }


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        if (this.phone != phone) {
            String oldValue = this.phone;
            this.phone = phone;
            this.triggerAttributeChangeListener("phone", oldValue, this.phone);
        }
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Only a changed flag triggers the listener, which receives the old and new values, for
     * example -1 and 1.
     */
    public void setFlag(int flag) {
        if (this.flag != flag) {
            int oldValue = this.flag;
            this.flag = flag;
            this.triggerAttributeChangeListener("flag", oldValue, this.flag);
        }
    }

    /**
     * Returns null when there is no JSON text to send; otherwise a single bxjson entry carries the
     * payload.
     */
    @Override
    public HttpParams getHttpParams() {
        HttpParams httpParams = null;
        String jsonStr = getJsonString();
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                // Encoding through BxDes happens only when its singleton reports enabled.
                if (BxDes.getSingleton().isEnable()) {
                    jsonStr = BxDes.getSingleton().encode(jsonStr);
                }
            } catch (Exception e) {
                jsonStr = null;
                e.printStackTrace();
            }
            httpParams = new HttpParams();
            httpParams.put("bxjson", jsonStr);
        }
        return httpParams;
    }

    @Override
    public String getJsonString() {
        String jsonStr = "";
        try {
            JSONObject json = getJson();
            jsonStr = json == null ? "" : json.toString();
        } catch (Exception e) {
        }
        return jsonStr;
    }

    @Override
    public JSONObject getJson() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("action", this.action);
            json.put("phone", this.phone);
            json.put("flag", this.flag);
        } catch (JSONException e) {
            json = null;
            e.printStackTrace();
        }
        return json;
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
                            if (TextUtils.equals(keyString, "action")) {
                                this.action = value.toString();
                            }
                            if (TextUtils.equals(keyString, "phone")) {
                                this.phone = value.toString();
                            }
                            if (TextUtils.equals(keyString, "flag")) {
                                // flag accepts 2 or "2"; non-integer text throws
                                // NumberFormatException, which the JSONException catch does not
                                // cover.
                                this.flag = Integer.parseInt(value.toString());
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
