/*
 * Carries the user id and flag from a third-party login response. parserJson fills them from a
 * JSON object, and the getters read them back. A setter raises an attribute-change event only when
 * the value actually changes, while parsing writes the fields directly.
 */
package com.bx.activity.entity.disanfangdenglu;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UserOtherLogin extends ServiceBaseEntity {

    /**
     * 用户ID
     */
    private int uid = -1;
    /**
     * flag starts at 0 and uid at -1, so a response without these keys leaves these defaults in
     * place.
     */
    private int flag = 0;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        if (this.uid != uid) {
            int tempuid = this.uid;
            this.uid = uid;
            triggerAttributeChangeListener("uid", tempuid, this.uid);
        }
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        if (this.flag != flag) {
            int tempflag = this.flag;
            this.flag = flag;
            triggerAttributeChangeListener("flag", tempflag, this.flag);
        }
    }

    @Override
    public boolean parserJson(String json) {
        boolean result = false;
        if (!TextUtils.isEmpty(json)) {
            try {

                // Text is turned into a JSONObject and handed to the object overload; empty or
                // malformed text yields false.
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
                        // Keys are trimmed and lowercased before matching, so " UID " or "Uid"
                        // still sets uid.
                        key = key.trim().toLowerCase();
                        if (TextUtils.equals(key, "uid")) {
                            // The value is read through its string form, so a JSON 42 or "42" both
                            // give 42; no change event fires here.
                            uid = Integer.parseInt(value.toString());
                        }
                        if (TextUtils.equals(key, "flag")) {
                            flag = Integer.parseInt(value.toString());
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
