/*
 * Builds the request for action "1000209" from three ints (uid, fouceUserid and flag), and can
 * read the same fields back from JSON. getHttpParams calls getJsonString, which calls getJson to
 * put action and the three fields into a JSONObject. The resulting text is encoded by the BxDes
 * singleton when it reports itself enabled, and is sent as the single parameter "bxjson".
 * parserJson(String) parses the text and hands the object to parserJson(JSONObject), which matches
 * keys without regard to case. The setters notify attribute-change listeners only when a value
 * actually differs.
 */
package com.bx.activity.entity.guanzhu;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description :关注某个用户client实体
 */

public class UserFocuseClientModel extends ClientBaseEntity {
    private int uid;
    private int fouceUserid;
    private int flag;

    public UserFocuseClientModel() {
        super();
        // Fixed action code that getJson writes as the "action" key; parserJson may overwrite it
        // from incoming JSON. Both ids start at -1 and flag at 0, so a request built before any
        // setter runs carries uid -1.
        this.action = "1000209";
        this.uid=-1;
        this.fouceUserid=-1;
        this.flag=0;
    }

    // ////////////////////客户端属性/////////////////////////////

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        // Compares before assigning so listeners fire only on a real change; setting uid to its
        // current value does nothing.
        if (this.uid != uid) {
            int oldValue = this.uid;
            this.uid = uid;
            this.triggerAttributeChangeListener("uid", oldValue, this.uid);
        }
    }

    public int getFouceUserid() {
        return fouceUserid;
    }

    public void setFouceUserid(int fouceUserid) {
        if (this.fouceUserid != fouceUserid) {
            int oldValue = this.fouceUserid;
            this.fouceUserid = fouceUserid;
            this.triggerAttributeChangeListener("fouceUserid", oldValue, this.fouceUserid);
        }
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        if (this.flag != flag) {
            int oldValue = this.flag;
            this.flag = flag;
            this.triggerAttributeChangeListener("flag", oldValue, this.flag);
        }
    }

    @Override
    public HttpParams getHttpParams() {
        // An empty string here means getJson returned null, and the method then returns null
        // instead of params.
        String bxjson = getJsonString();
        if (TextUtils.isEmpty(bxjson)) {
            return null;
        }
        // 加密
        String data = null;
        try {
            // When BxDes is enabled the JSON text is encoded, otherwise it is sent unchanged. If
            // encode throws, the error is printed and data stays null, so "bxjson" is put with a
            // null value.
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
            // Any exception is swallowed and leaves jstring as the empty string.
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
            // These key names match what parserJson looks for after lowercasing, so "fouceUserid"
            // is read back as "fouceuserid".
            json.put("action", this.action);
            json.put("uid", this.uid);
            json.put("fouceUserid", this.fouceUserid);
            json.put("flag",this.flag);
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
                    // isNull is true for absent keys and for JSON null, so a null field keeps its
                    // current value.
                    if (json.isNull(key)) {
                        continue;
                    }
                    Object value = json.get(key);
                    if (null == value) {
                        continue;
                    }
                    // Keys are trimmed and lowercased before matching, so " UID " and "Uid" both
                    // set uid.
                    key = key.trim().toLowerCase();
                    if (TextUtils.equals(key, "action")) {
                        this.action = value.toString();
                    }
                    if (TextUtils.equals(key, "uid")) {
                        // Integer.parseInt works on the value's text, so 7 and "7" both give 7. A
                        // value such as 7.5 or "abc" throws NumberFormatException, which the
                        // JSONException handler below does not catch.
                        this.uid = Integer.parseInt(value.toString());
                    }
                    if (TextUtils.equals(key, "fouceuserid")) {
                        this.fouceUserid = Integer.parseInt(value.toString());
                    }
                    if (TextUtils.equals(key, "flag")) {
                        this.flag = Integer.parseInt(value.toString());
                    }
                }
                // Returns true even when no known key was present; unknown keys are ignored.
                result = true;
            } catch (JSONException e) {
                result = false;
            }
        }
        return result;
    }

}
