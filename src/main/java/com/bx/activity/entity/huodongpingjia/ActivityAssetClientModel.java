/*
 * Builds the request that submits a user's score and comment for an activity. The four fields are
 * set through setters, which notify the inherited change listener, and getJson packs them with the
 * action code into one JSON object. getJsonString and getHttpParams turn that object into text and
 * then into a single "bxjson" parameter, encoded through the BxDes singleton when it is enabled.
 * parserJson does the reverse, matching trimmed, lower-cased keys to the same five values.
 */
package com.bx.activity.entity.huodongpingjia;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动评分
 *
 * @requestEntity ActivityAssetClientModel
 * @responseEntity ActivityAssetServiceModel
 */
public class ActivityAssetClientModel extends ClientBaseEntity {
    private int activityid; //活动id
    private int userid; //用户id
    private int score; //用户评分
    private String context;//用户评论
    //构造方法
    public ActivityAssetClientModel() {
        this.action = "1000206";
        // The ids and score start at 0 and the comment at "", and these are sent as they are for
        // any field the caller never sets.
        this.activityid = 0;
        this.userid = 0;
        this.score = 0;
        this.context = "";
    }
    //获取activityid
    public int getActivityid() {
        return this.activityid;
    }
    //设置activityid
    public void setActivityid(int activityid) {
        if(this.activityid != activityid) {
            int $old = this.activityid;
            this.activityid = activityid;
            this.triggerAttributeChangeListener("activityid", $old, this.activityid);
        }
    }
    //获取userid
    public int getUserid() {
        return this.userid;
    }
    //设置userid
    public void setUserid(int userid) {
        if(this.userid != userid) {
            int $old = this.userid;
            this.userid = userid;
            this.triggerAttributeChangeListener("userid", $old, this.userid);
        }
    }
    //获取score
    public int getScore() {
        return this.score;
    }
    //设置score
    public void setScore(int score) {
        if(this.score != score) {
            int $old = this.score;
            this.score = score;
            this.triggerAttributeChangeListener("score", $old, this.score);
        }
    }
    //获取context
    public String getContext() {
        return this.context;
    }
    //设置context
    public void setContext(String context) {
        // A call with the same reference changes nothing and fires no listener; otherwise the
        // listener receives the old and new text.
        if(this.context != context) {
            String $old = this.context;
            this.context = context;
            this.triggerAttributeChangeListener("context", $old, this.context);
        }
    }
    //获取HttpParams
    public HttpParams getHttpParams() {
        HttpParams $httpParams = null;
        String $json = this.getJsonString();
        // No JSON text means no parameters, so the method returns null rather than an empty
        // HttpParams.
        if(!TextUtils.isEmpty($json)) {
            String $encode = null;
            try {
                // The encoded or plain text is the only parameter, so the server receives all five
                // values inside one field named "bxjson".
                if(BxDes.getSingleton().isEnable()) {
                    $encode = BxDes.getSingleton().encode($json);
                }else {
                    $encode = $json;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            $httpParams = new HttpParams();
            $httpParams.put("bxjson", $encode);
        }
        return $httpParams;
    }
    //获取jsonString
    public String getJsonString() {
        String $return = "";
        try {
            JSONObject $json = this.getJson();
            if(null != $json) {
                $return = $json.toString();
            }
        } catch (Exception e){

        }
        return $return;
    }
    //获取json
    public JSONObject getJson() {
        // If any put throws, the whole object is dropped and null is returned, never a partial
        // object.
        JSONObject $return = null;
        try {
            $return = new JSONObject();
            $return.put("action", this.action);
            $return.put("activityid", this.activityid);
            $return.put("userid", this.userid);
            $return.put("score", this.score);
            // org.json drops a key whose value is null, so a context set to null is left out of
            // the request instead of being sent as empty.
            $return.put("context", this.context);
        } catch (JSONException e) {
            $return = null;
            e.printStackTrace();
        }
        return $return;
    }
    //解析json
    public boolean parserJson(String json) {
        boolean $return = false;
        // Empty input returns false, and text that is not a JSON object is logged and returns
        // false.
        if(!TextUtils.isEmpty(json)) {
            try {
                JSONObject $json = new JSONObject(json);
                $return = this.parserJson($json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return $return;
    }
    //解析jsonobject
    public boolean parserJson(JSONObject json) {
        boolean $return = false;
        if(null != json) {
            try {
                Iterator $keys = json.keys();
                String $key;
                String $temp;
                Object $item;
                while($keys.hasNext()) {
                    $key = $keys.next().toString();
                    if(json.isNull($key)) {
                        continue;
                    }
                    $item = json.get($key);
                    if(null == $item) {
                        continue;
                    }
                    // Matching is on the trimmed, lower-cased key, e.g. " Score " fills score;
                    // keys with JSON null values were skipped above, so their fields keep their
                    // values.
                    $temp = $key.trim().toLowerCase();
                    if(TextUtils.equals($temp, "action")) {
                          action = $item.toString();
                    }
                    if(TextUtils.equals($temp, "activityid")) {
                          // Numbers are read through their string form, so 12 and "12" both set
                          // activityid to 12.
                          activityid = Integer.parseInt($item.toString());
                    }
                    if(TextUtils.equals($temp, "userid")) {
                          userid = Integer.parseInt($item.toString());
                    }
                    if(TextUtils.equals($temp, "score")) {
                          score = Integer.parseInt($item.toString());
                    }
                    if(TextUtils.equals($temp, "context")) {
                          context = $item.toString();
                    }
                }
                // Reaching here means all keys were visited; missing keys leave their fields
                // unchanged.
                $return = true;
            } catch (JSONException e) {

            }
        }
        return $return;
    }

}
