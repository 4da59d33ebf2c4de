/*
 * Builds the request that submits a user's feedback text. The action code set in the constructor,
 * plus uid and content, go into a JSONObject in getJson. getJsonString turns that object into
 * text, and getHttpParams sends the text as the single "bxjson" parameter, encoded first when the
 * BxDes singleton is enabled. The setters pass each change to triggerAttributeChangeListener.
 * parserJson reads the same three keys back from JSON, so text from getJsonString can be parsed
 * into another instance.
 */
package com.bx.activity.entity.feek;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户反馈的表单信息
 * 
 */
public class UserReplyClientEntity extends ClientBaseEntity {

    private int uid;
    private String content;

    /**
     * Defaults are uid -1 and empty content, so an instance whose setters were never called still
     * produces all three keys in getJson.
     */
    public UserReplyClientEntity() {
        super();
        action = "1000308";
        uid = -1;
        content = "";
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        // A call with the uid already held stores nothing and notifies nothing. Otherwise the old
        // value is captured before assignment so it can be passed with the new one.
        if (this.uid != uid) {
            int old = this.uid;
            this.uid = uid;
            triggerAttributeChangeListener("uid", old, this.uid);
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        if (this.content != content) {
            String old = this.content;
            this.content = content;
            triggerAttributeChangeListener("content", old, this.content);
        }
    }

    @Override
    public HttpParams getHttpParams() {
        // Stays null when getJsonString returns empty text, which happens when getJson failed, so
        // callers get null rather than an empty parameter set.
        HttpParams params = null;
        String jsonStr = getJsonString();
        if (!TextUtils.isEmpty(jsonStr)) {
            String bxjson = null;
            try {
                // The singleton's enabled state is read on every call, so the same instance may
                // send encoded text on one call and plain JSON on another.
                if (BxDes.getSingleton().isEnable()) {
                    bxjson = BxDes.getSingleton().encode(jsonStr);
                } else {
                    bxjson = jsonStr;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            params = new HttpParams();
            params.put("bxjson", bxjson);
        }
        return params;
    }

    @Override
    public String getJsonString() {
        String json = "";
        try {
            JSONObject obj = getJson();
            // A null object from getJson becomes empty text, which getHttpParams treats as nothing
            // to send.
            json = obj == null ? "" : obj.toString();
        }
        catch (Exception e) {
        }
        return json;
    }

    @Override
    public JSONObject getJson() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("action", action);
            json.put("uid", uid);
            json.put("content", content);
        }
        catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    @Override
    public boolean parserJson(String jsonStr) {
        boolean isParsered = false;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                isParsered = parserJson(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return isParsered;
    }

    @Override
    public boolean parserJson(JSONObject json) {
        boolean isParsered = false;
        if (json != null) {
            try {
                Iterator<?> it = json.keys();
                while (it.hasNext()) {
                    String key = it.next().toString();
                    // Keys holding JSON null are skipped, so the field keeps its current value
                    // instead of taking the text "null".
                    if (!json.isNull(key)) {
                        Object value = json.get(key);
                        if (value != null) {
                            // Keys are trimmed and lower-cased before matching, so " UID " and
                            // "Uid" both set uid. Keys with any other name are ignored.
                            key = key.trim().toLowerCase();
                            if (TextUtils.equals(key, "action")) {
                                action = value.toString();
                            }
                            if (TextUtils.equals(key, "uid")) {
                                uid = Integer.parseInt(value.toString());
                            }
                            if (TextUtils.equals(key, "content")) {
                                content = value.toString();
                            }
                        }
                    }
                }
                // Reached only when every key was read without a JSONException. Fields assigned
                // before a failing key keep their new values.
                isParsered = true;
            }
            catch (JSONException e) {
            }
        }
        return isParsered;
    }
}
