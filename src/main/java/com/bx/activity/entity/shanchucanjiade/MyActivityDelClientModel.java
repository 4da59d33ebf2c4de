/*
 * Builds a request body that carries a user id and a list of activity ids under a fixed action
 * code, and reads action and userid back from JSON. The constructor sets defaults and setters
 * notify listeners on change. getHttpParams calls getJsonString, which calls getJson, then sends
 * the text as one form field, encoded when BxDes is enabled.
 */
package com.bx.activity.entity.shanchucanjiade;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 活动删除之我参加的 ： 客户端 model
 */
public class MyActivityDelClientModel extends ClientBaseEntity {

    /**
     * Starts at -1, so a request built without calling setUserid sends userid -1.
     */
    private int userid;
    private List<Integer> activityid;

    public MyActivityDelClientModel(){
        action = "1000211";
        userid = -1;
        activityid = new ArrayList<Integer>();
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        // Notifies listeners only on a real change; setting 5 when userid is already 5 does
        // nothing.
        if(this.userid != userid){
            int oldValue = this.userid;
            this.userid = userid;
            triggerAttributeChangeListener("userid",oldValue,this.userid);
        }
    }

    public List<Integer> getActivityid() {
        return activityid;
    }

    public void setActivityid(List<Integer> activityid) {
        // Compares references: passing the same list instance does nothing, while a new list with
        // equal ids still fires the listener. Ids added to the list returned by getActivityid
        // change the request without any notification.
        if(this.activityid != activityid){
            List<Integer> oldValue = this.activityid;
            this.activityid = activityid;
            triggerAttributeChangeListener("activityid",oldValue,this.activityid);
        }
    }

    @Override
    public HttpParams getHttpParams() {
        String item = this.getJsonString();
        // Empty text means getJson failed, so callers must expect null params here.
        if(TextUtils.isEmpty(item)){
            return null;
        }
        String send = null;
        try {
            if(BxDes.getSingleton().isEnable()){
                send = BxDes.getSingleton().encode(item);
            } else {
                send = item;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpParams bxjson = new HttpParams();
        // The whole body goes out under the single key bxjson, e.g.
        // bxjson={"action":"1000211","userid":7,"activityid":[3,4]}.
        bxjson.put("bxjson",send);
        return bxjson;
    }

    @Override
    public String getJsonString() {
        try {
            JSONObject item = getJson();
            return item == null ? "":item.toString();
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    public JSONObject getJson() {
        try {
            JSONObject item = new JSONObject();
            item.put("action",action);
            item.put("userid",userid);
            // Wrapped in a JSONArray so the ids serialise as a JSON array; an empty list gives
            // "activityid":[].
            item.put("activityid",new JSONArray(activityid));
            return item;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean parserJson(String json) {
        if(TextUtils.isEmpty(json)){
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            return parserJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean parserJson(JSONObject item) {
        if(item == null){
            return false;
        }
        try {
            Iterator iterator = item.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                if (item.isNull(key)) {
                    continue;
                }
                Object value = item.get(key);
                if (value == null) {
                    continue;
                }
                // Normalised, so a key such as " UserId " still fills userid.
                key = key.trim().toLowerCase();
                if (TextUtils.equals(key, "action")) {
                    action = value.toString();
                }
                if (TextUtils.equals(key, "userid")) {
                    // Parses the value's text: 7 or "7" both give 7, but 7.5 makes parseInt throw
                    // NumberFormatException, which the JSONException catch here does not handle,
                    // so it reaches the caller.
                    userid = Integer.parseInt(value.toString());
                }
                if (TextUtils.equals(key, "activityid")) {
                }
            }
            // True means every key was walked without a JSON error, even if none matched.
            return true;
        } catch (JSONException e) {
        }
        return false;
    }
}
