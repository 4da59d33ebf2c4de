/*
 * Builds the request body for editing one user profile field, and reads such a body back. Setters
 * for uid, type and content notify attribute-change listeners only when the value differs.
 * getHttpParams calls getJsonString, which calls getJson, so all output comes from one JSON object
 * holding action, uid, type and content. That text is stored under bxjson, passed through BxDes
 * encoding when it is enabled. parserJson fills the same four fields from text or from a JSON
 * object.
 */
package com.bx.activity.entity.changeInfo;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑个人用户资料
 * 
 */
public class UserEditInfoClient extends ClientBaseEntity {
    /** 用户Id -uid **/
    private int uid = -1;

    /** 类型 -type **/
    private int type = -1;

    /** 内容 -content **/
    private String content = "";

    public UserEditInfoClient() {
        super();
        // Action code sent in every body; parserJson can overwrite it with an incoming action
        // value.
        action = "1000109";
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        // Setting uid to 7 twice notifies once, with old -1 and new 7.
        if (this.uid != uid) {
            int old_uid = this.uid;
            this.uid = uid;
            triggerAttributeChangeListener("uid", old_uid, this.uid);
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        if (this.type != type) {
            int old_type = this.type;
            this.type = type;
            triggerAttributeChangeListener("type", old_type, this.type);
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        if (this.content != content) {
            String old_content = this.content;
            this.content = content;
            triggerAttributeChangeListener("content", old_content, this.content);
        }
    }

    @Override
    public HttpParams getHttpParams() {
        // Stays null when getJsonString returns an empty string, which is its result whenever
        // getJson fails.
        HttpParams httpParams = null;
        String httpJson = this.getJsonString();
        if (!TextUtils.isEmpty(httpJson)) {
            String desJson = null;
            try {
                // The shared BxDes singleton decides on each call whether the text is encoded.
                if (BxDes.getSingleton().isEnable()) {
                    desJson = BxDes.getSingleton().encode(httpJson);
                } else {
                    desJson = httpJson;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpParams = new HttpParams();
            httpParams.put("bxjson", desJson);
        }
        return httpParams;
    }

    @Override
    public String getJsonString() {
        String jsonString = "";
        try {
            JSONObject jsonObject = this.getJson();
            if (jsonObject == null) {
                jsonString = "";
            } else {
                jsonString = jsonObject.toString();
            }

        } catch (Exception e) {
            jsonString = "";
        }
        return jsonString;
    }

    @Override
    public JSONObject getJson() {
        JSONObject outJsonObject = null;
        try {
            outJsonObject = new JSONObject();
            outJsonObject.put("action", this.action);
            // Fields whose setters were never called go out as their defaults: uid -1, type -1 and
            // empty content.
            outJsonObject.put("uid", this.uid);
            outJsonObject.put("type", this.type);
            outJsonObject.put("content", this.content);

        } catch (JSONException e) {
            e.printStackTrace();
            outJsonObject = null;
        }
        return outJsonObject;
    }

    @Override
    public boolean parserJson(String jsonString) {
        // Null or empty text returns false; text that is not a JSON object is caught and also
        // returns false.
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            return this.parserJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean parserJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        Iterator<String> iterator = null;

        try {
            iterator = jsonObject.keys();

            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                // JSON null values are skipped, so the field keeps its current value.
                if (jsonObject.isNull(key)) {
                    continue;
                }

                Object value = jsonObject.get(key);

                if (value == null) {
                    continue;
                }

                // Matching is on trimmed, lower-cased keys, so " UID " and "Uid" both set uid;
                // unknown keys are ignored.
                key = key.trim().toLowerCase();

                if (TextUtils.equals(key, "action")) {
                    action = value.toString();
                }

                if (TextUtils.equals(key, "uid")) {
                    // parseInt reads value.toString(), so the number 5 and the string "5" both
                    // give 5.
                    uid = Integer.parseInt(value.toString());
                }

                if (TextUtils.equals(key, "type")) {
                    type = Integer.parseInt(value.toString());
                }

                if (TextUtils.equals(key, "content")) {
                    content = value.toString();
                }
            }

            // True means the keys were walked without a JSONException, not that any field was
            // present.
            return true;

        } catch (JSONException e) {

            return false;
        }

    }
}
