/*
 * Builds the third-party login request: an action code plus open key, avatar and nickname.
 * getHttpParams calls getJsonString, which calls getJson to serialize those four values. The text
 * is then passed through the BxDes singleton when it is enabled and sent under the single
 * parameter "bxjson". parserJson reads the same four keys back into the fields without raising
 * change events.
 */
package com.bx.activity.entity.disanfangdenglu;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UserOtherLoginClientEntity extends ClientBaseEntity {

    /**
     * 第三方登陆的openID
     */
    private String openkey = "";
    /**
     * 头像
     */
    private String headimg = "";
    /**
     * 昵称
     */
    private String name = "";

    public UserOtherLoginClientEntity() {
        super();
        // Fixed request code written as the "action" key; a parsed "action" value can replace it.
        this.action = "1000110";
    }

    public String getOpenkey() {
        return openkey;
    }

    public void setOpenkey(String openkey) {
        // Compares references, not contents, so passing a different String with equal text still
        // counts as a change and fires the listener.
        if (this.openkey != openkey) {
            String tempopenkey = this.openkey;
            this.openkey = openkey;
            triggerAttributeChangeListener("openkey", tempopenkey, this.openkey);
        }
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        if (this.headimg != headimg) {
            String tempheadimg = this.headimg;
            this.headimg = headimg;
            triggerAttributeChangeListener("headimg", tempheadimg, this.headimg);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        if (this.name != name) {
            String tempname = this.name;
            this.name = name;
            triggerAttributeChangeListener("name", tempname, this.name);
        }
    }

    @Override
    public HttpParams getHttpParams() {
        String json = getJsonString();
        // An empty string here means getJson failed, so no parameters are built and the caller
        // gets null.
        if (TextUtils.isEmpty(json)) return null;
        String jsonDES = null;
        try {
            // When encoding is off the plain JSON is sent as is; if encoding throws, jsonDES stays
            // null and is still put under "bxjson".
            if (BxDes.getSingleton().isEnable()) {
                jsonDES = BxDes.getSingleton().encode(json);
            } else {
                jsonDES = json;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpParams params = new HttpParams();
        params.put("bxjson", jsonDES);
        return params;
    }

    @Override
    public String getJsonString() {
        String result = "";
        try {
            JSONObject json = getJson();
            // A null object from getJson becomes an empty string, which getHttpParams treats as
            // failure; any other exception is swallowed the same way.
            result = json == null ? "" : json.toString();
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public JSONObject getJson() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("action", action);
            json.put("openkey", openkey);
            json.put("headimg", headimg);
            json.put("name", name);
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

                // Empty text skips parsing and returns false; a JSONException is printed and also
                // gives false.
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
                        // Lowercasing the key means only lowercase targets can match; all four
                        // here are already lowercase, so "OpenKey" still sets openkey.
                        key = key.trim().toLowerCase();
                        if (TextUtils.equals(key, "action")) {
                            action = value.toString();
                        }
                        if (TextUtils.equals(key, "openkey")) {
                            openkey = value.toString();
                        }
                        if (TextUtils.equals(key, "headimg")) {
                            headimg = value.toString();
                        }
                        if (TextUtils.equals(key, "name")) {
                            name = value.toString();
                        }
                    }
                }
                // Reaching here means every key was walked; unknown keys are ignored, so an object
                // with none of the four still returns true.
                result = true;
            } catch (JSONException e) {
                result = false;
            }
        }
        return result;
    }
}
