/*
 * Holds a verification code and how long it stays valid, filled from the results object of the
 * code reply. parserJson(String) parses text and delegates to parserJson(JSONObject), which
 * overwrites either field when its key is present and keeps the constructor default otherwise.
 */
package com.bx.activity.entity.register;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机验证码
 */
public class UserAuthCodeEntity extends ServiceBaseEntity {

    /**
     * The unit of this duration is not fixed by this class; it is copied as given.
     */
    private int effectiveTime;//有效时长
    private String authCode;// 验证码

    /**
     * effectiveTime defaults to 60 and authCode to "", so a reply without those keys still yields
     * usable values.
     */
    public UserAuthCodeEntity() {
        effectiveTime = 60;
        authCode = "";
    }

    public int getEffectiveTime() {
        return effectiveTime;
    }

    /**
     * Notifies the inherited listener only when the new duration differs from the current one.
     */
    public void setEffectiveTime(int effectiveTime) {
        if (this.effectiveTime != effectiveTime) {
            int oldValue = this.effectiveTime;
            this.effectiveTime = effectiveTime;
            this.triggerAttributeChangeListener("effectiveTime", oldValue, this.effectiveTime);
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
                            if (TextUtils.equals(keyString, "effectivetime")) {
                                // Both 120 and "120" give 120; non-integer text throws
                                // NumberFormatException, which the catch below does not handle.
                                this.effectiveTime = Integer.parseInt(value.toString());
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
