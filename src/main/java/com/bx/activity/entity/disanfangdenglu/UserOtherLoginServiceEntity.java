/*
 * Models the third-party login response: a status, a message and a nested results object that is
 * parsed into a UserOtherLogin. The constructor presets a status code and message, which matching
 * keys in the parsed JSON overwrite. It also creates the results holder so parsing can fill it in
 * place.
 */
package com.bx.activity.entity.disanfangdenglu;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UserOtherLoginServiceEntity extends ServiceBaseEntity {
    /**
     * 反馈结果实体类
     */
    private UserOtherLogin results;

    public UserOtherLoginServiceEntity() {
        super();
        // These defaults stay if the response lacks status or message keys.
        this.status = "2000110";
        this.message = "登录成功";
        results = new UserOtherLogin();
    }

    public UserOtherLogin getResults() {
        return results;
    }

    public void setResults(UserOtherLogin results) {
        if (this.results != results) {
            UserOtherLogin tempresults = this.results;
            this.results = results;
            triggerAttributeChangeListener("results", tempresults, this.results);
        }
    }

    @Override
    public boolean parserJson(String json) {
        boolean result = false;
        if (!TextUtils.isEmpty(json)) {
            try {

                result = parserJson(new JSONObject(json));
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
                Iterator<?> itt = json.keys();
                while (itt.hasNext()) {
                    String key = itt.next().toString();
                    if (!json.isNull(key)) {
                        Object value = json.get(key);
                        if (value == null) continue;
                        key = key.trim().toLowerCase();
                        if (TextUtils.equals(key, "status")) {
                            status = value.toString();
                        }
                        if (TextUtils.equals(key, "message")) {
                            message = value.toString();
                        }
                        if (TextUtils.equals(key, "results")) {
                            // Only an object value is parsed; any other type under "results" is
                            // ignored. The nested parse result is not checked, so this method
                            // still returns true when the nested object fails.
                            if (value instanceof JSONObject) {
                                results.parserJson((JSONObject) value);
                            }
                        }
                    }
                }
                // Values are written as the loop goes, so fields set by earlier keys remain even
                // when a later key throws and the result is false.
                result = true;
            } catch (JSONException e) {
                result = false;
            }
        }
        return result;
    }

}
