/*
 * Builds the request that asks for activity categories for one user, and reads such a request
 * back. uid and flag are set through setters that notify listeners only on a real change.
 * getHttpParams serialises through getJsonString and getJson, then stores the text under bxjson,
 * encoded by BxDes when that is enabled. parserJson restores action, uid and flag from text or
 * from a JSON object.
 */
package com.bx.activity.entity.chooseinterest;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户端实体
 * 
 */
public class ActivityCategoryClientEntity extends ClientBaseEntity {
    /** 用户id -uid **/
    private int uid = -1;

    /** flag -flag **/
    private int flag = 1;

    public ActivityCategoryClientEntity() {
        super();
        // Action code written into every request body; an incoming action key can replace it
        // during parsing.
        this.action = "1000201";

    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        if (this.uid != uid) {
            int old_uid = this.uid;
            this.uid = uid;
            this.triggerAttributeChangeListener("uid", old_uid, this.uid);
        }
    }

    public int getFlag() {
        return flag;
    }

    /**
     * flag starts at 1, so a request built without setFlag still sends 1; uid likewise sends -1
     * until it is set.
     */
    public void setFlag(int flag) {
        if (this.flag != flag) {
            int old_flag = this.flag;
            this.flag = flag;
            this.triggerAttributeChangeListener("flag", old_flag, this.flag);
        }
    }

    @Override
    public HttpParams getHttpParams() {

        // Null is returned when serialisation produced an empty string; otherwise the result
        // always holds a bxjson entry.
        HttpParams httpParams = null;

        String httpJson = this.getJsonString();
        if (!TextUtils.isEmpty(httpJson)) {
            String desJson = null;
            try {
                // Encoding is chosen on each call from the shared BxDes singleton's enabled state.
                if (BxDes.getSingleton().isEnable())
                    desJson = BxDes.getSingleton().encode(httpJson);
                else
                    desJson = httpJson;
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
        // Starts empty and is replaced only when getJson returns an object; a null object from a
        // JSONException leaves it empty.
        String json = "";
        try {
            JSONObject object = this.getJson();
            if (null != object)
                json = object.toString();
        } catch (Exception e) {
            json = "";
        }

        return json;
    }

    @Override
    public JSONObject getJson() {
        JSONObject resultJson = null;
        try {
            resultJson = new JSONObject();
            resultJson.put("action", this.action);
            resultJson.put("uid", this.uid);
            resultJson.put("flag", this.flag);
        } catch (JSONException e) {
            e.printStackTrace();
            resultJson = null;
        }
        return resultJson;
    }

    @Override
    public boolean parserJson(String jsonString) {
        // Null or empty text is rejected before any parse attempt.
        if (TextUtils.isEmpty(jsonString))
            return false;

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

        if (jsonObject == null)
            return false;
        Iterator<String> iterator = null;
        try {
            iterator = jsonObject.keys();

            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                // A key holding JSON null is skipped, and the field keeps its value.
                if (jsonObject.isNull(key))
                    continue;

                Object value = jsonObject.get(key);

                if (value == null)
                    continue;

                // Trimmed, lower-cased keys let "FLAG" or " flag " set flag; keys other than
                // action, uid and flag are ignored.
                key = key.trim().toLowerCase();

                if (TextUtils.equals(key, "action")) {
                    action = value.toString();
                }
                if (TextUtils.equals(key, "uid")) {
                    uid = Integer.parseInt(value.toString());
                }
                if (TextUtils.equals(key, "flag")) {
                    // The number 0 and the string "0" both become 0 through toString and parseInt.
                    flag = Integer.parseInt(value.toString());
                }

            }

            return true;

        } catch (JSONException e) {
            return false;
        }
    }

}
