/*
 * Builds the request for action 1000208 from a user id and an activity id, and parses the same
 * fields back from JSON. Setters notify the inherited attribute-change listener on real changes.
 * getHttpParams asks getJsonString for the text of getJson's object, runs it through BxDes when
 * that is enabled, and wraps it as the parameter bxjson. parserJson(String) converts text to a
 * JSONObject and delegates to parserJson(JSONObject), which reads the keys that getJson writes.
 */
package com.bx.activity.entity.quxiaohuodong;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityOffClientModel extends ClientBaseEntity {

    private int userid;// UserId	用户ID
    private int activityid;// ActivityId	活动ID


    /**
     * userid starts at -1 but activityid at 0, so an activity id that was never set is sent as 0.
     */
    public ActivityOffClientModel() {
        this.action = "1000208";
        userid = -1;
        activityid = 0;
    }

    public int getUserid() {
        return userid;
    }

    /**
     * The old value is captured before assignment so the listener receives both; no notification
     * is sent when the id is unchanged.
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
     * Null comes back when the JSON text is empty, which follows from getJson failing; otherwise
     * one HttpParams holds the payload under bxjson.
     */
    @Override
    public HttpParams getHttpParams() {
        HttpParams httpParams = null;
        String jsonStr = getJsonString();
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                // BxDes is applied only when its singleton reports enabled, so the same request
                // may go out as plain or encoded text.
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
                            // Trimming and lower-casing let "ActivityId" and "activityid" map to
                            // the same field.
                            String keyString = key.trim().toLowerCase();
                            if (TextUtils.equals(keyString, "action")) {
                                this.action = value.toString();
                            }
                            if (TextUtils.equals(keyString, "userid")) {
                                // Accepts 7 or "7" alike; a non-integer such as "7a" raises
                                // NumberFormatException, which is not caught here.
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
