/*
 * Builds the request for action 1000205 from a user id and an activity id, and can also read those
 * fields back from JSON. A caller sets the fields through the setters, then calls getHttpParams.
 * That method goes through getJsonString and getJson to build a JSON object, passes its text
 * through BxDes when enabled, and places the result under the single parameter bxjson.
 * parserJson(String) parses text and hands the object to parserJson(JSONObject), which fills the
 * same fields that getJson writes.
 */
package com.bx.activity.entity.quxiaobaomign;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCancelClientModel extends ClientBaseEntity {
    private int userid;//用户ID
    private int activityid;//活动id

    /**
     * Both ids start at -1, so a request built before the setters are called carries -1 for each.
     */
    public ActivityCancelClientModel() {
        action = "1000205";
        userid = -1;
        activityid = -1;
    }

    public int getUserid() {
        return userid;
    }

    /**
     * Compares before assigning so the inherited listener fires only on a real change; calling
     * setUserid(5) twice gives one notification, with old value -1 and new value 5.
     */
    public void setUserid(int userid) {
        if (this.userid != userid) {
            int oldValue = this.userid;
            this.userid = userid;
            this.triggerAttributeChangeListener("userid", oldValue, this.userid);
        }
    }

    public int getActivityid() {
        return activityid;
    }

    public void setActivityid(int activityid) {
        if (this.activityid != activityid) {
            int oldValue = this.activityid;
            this.activityid = activityid;
            this.triggerAttributeChangeListener("activityid", oldValue, this.activityid);
        }
    }

    /**
     * Returns null when getJsonString yields an empty string, which happens when getJson fails, so
     * callers must be ready to get no parameters; otherwise the whole payload travels as one value
     * named bxjson.
     */
    @Override
    public HttpParams getHttpParams() {
        HttpParams httpParams = null;
        String jsonStr = getJsonString();
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                // The payload is run through BxDes only when its singleton reports enabled;
                // otherwise the plain JSON text is sent.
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
            json.put("userid", this.userid);
            json.put("activityid", this.activityid);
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
                            // Keys are trimmed and lower-cased before matching, so " UserId " and
                            // "userid" both fill userid.
                            String keyString = key.trim().toLowerCase();
                            if (TextUtils.equals(keyString, "action")) {
                                this.action = value.toString();
                            }
                            if (TextUtils.equals(keyString, "userid")) {
                                // Integer.parseInt works on the value's text, so both 42 and "42"
                                // give 42, while "4.2" throws NumberFormatException, which the
                                // catch below does not handle.
                                this.userid = Integer.parseInt(value.toString());
                            }
                            if (TextUtils.equals(keyString, "activityid")) {
                                this.activityid = Integer.parseInt(value.toString());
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
