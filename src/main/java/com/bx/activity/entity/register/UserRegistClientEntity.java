/*
 * Builds the registration request for action 1000103 from a password, phone number, province,
 * city, area and verification code, and parses those fields back from JSON. Setters store values
 * and notify the inherited attribute-change listener. getHttpParams takes the text of getJson's
 * object through getJsonString, runs it through BxDes when enabled, and sends it as the single
 * parameter bxjson. parserJson(String) converts text to a JSONObject for parserJson(JSONObject),
 * which accepts the same keys getJson writes.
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
 * 注册
 */
public class UserRegistClientEntity extends ClientBaseEntity {
    private String password;//用户密码
    private String phone;//用户手机号
    private String province;//省份
    private String city;//城市
    private String area;//区
    private String authCode;//验证码

    /**
     * Every text field starts as "", so a request built before the setters are called sends empty
     * strings instead of omitting the keys.
     */
    public UserRegistClientEntity() {
        this.action = "1000103";
        this.password = "";
        this.phone = "";
        this.province = "";
        this.city = "";
        this.area = "";
        this.authCode = "";
    }

    public String getPassword() {
        return password;
    }

    /**
     * The old value is captured before assignment so the listener gets both the previous and the
     * new password.
     */
    public void setPassword(String password) {
        if (this.password != password) {
            String oldValue = this.password;
            this.password = password;
            this.triggerAttributeChangeListener("password", oldValue, this.password);
        }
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        if (this.province != province) {
            String oldValue = this.province;
            this.province = province;
            this.triggerAttributeChangeListener("province", oldValue, this.province);
        }
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        if (this.city != city) {
            String oldValue = this.city;
            this.city = city;
            this.triggerAttributeChangeListener("city", oldValue, this.city);
        }
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        if (this.area != area) {
            String oldValue = this.area;
            this.area = area;
            this.triggerAttributeChangeListener("area", oldValue, this.area);
        }
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        if (this.authCode != authCode) {
            String oldValue = this.authCode;
            this.authCode = authCode;
            this.triggerAttributeChangeListener("authCode", oldValue, this.authCode);
        }
    }


    /**
     * Returns null when getJsonString gives "", which happens when getJson fails; otherwise all
     * seven values travel together in one bxjson entry.
     */
    @Override
    public HttpParams getHttpParams() {
        HttpParams httpParams = null;
        String jsonStr = getJsonString();
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                // Only when the BxDes singleton reports enabled is the JSON text replaced by its
                // encoded form.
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
            json.put("password", this.password);
            json.put("phone", this.phone);
            json.put("province", this.province);
            json.put("city", this.city);
            json.put("area", this.area);
            // The key is written as authCode, and parserJson lower-cases incoming keys before
            // comparing them with authcode, so this object still parses back.
            json.put("authCode", this.authCode);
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
                            // Trimming and lower-casing mean " Province " and "province" fill the
                            // same field, and every value is stored as its text, so a numeric area
                            // 12 becomes "12".
                            String keyString = key.trim().toLowerCase();
                            if (TextUtils.equals(keyString, "action")) {
                                this.action = value.toString();
                            }
                            if (TextUtils.equals(keyString, "password")) {
                                this.password = value.toString();
                            }
                            if (TextUtils.equals(keyString, "phone")) {
                                this.phone = value.toString();
                            }
                            if (TextUtils.equals(keyString, "province")) {
                                this.province = value.toString();
                            }
                            if (TextUtils.equals(keyString, "city")) {
                                this.city = value.toString();
                            }
                            if (TextUtils.equals(keyString, "area")) {
                                this.area = value.toString();
                            }
                            if (TextUtils.equals(keyString, "authcode")) {
                                this.authCode = value.toString();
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
