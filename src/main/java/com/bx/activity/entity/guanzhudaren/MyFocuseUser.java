/*
 * Represents one entry of a user list, with three strings (followusername, followuserimgabb,
 * signature) and five ints (score, followNum, activityNum, fanNum, uid) filled from a JSON object.
 * MyFocuseUserServiceEntity creates one instance per element of its "results" array and calls
 * parserJson(JSONObject) on each. Each setter compares the old and new values and reports a change
 * through triggerAttributeChangeListener with the field name, old value and new value. Parsing
 * assigns fields directly, so it raises no change notifications.
 */
package com.bx.activity.entity.guanzhudaren;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFocuseUser extends ServiceBaseEntity {

    private String followusername;
    private String followuserimgabb;
    private String signature;
    private int score;
    private int followNum;
    private int activityNum;
    private int fanNum;
    private int uid;

    /**
     * Strings start empty and counts start at 0, so any field missing from the JSON keeps these
     * values.
     */
    public MyFocuseUser() {
        this.followusername = "";
        this.followuserimgabb = "";
        this.signature = "";
        this.score = 0;
        this.followNum = 0;
        this.activityNum = 0;
        this.fanNum = 0;
        this.uid = 0;
    }

    public String getFollowusername() {
        return followusername;
    }

    public void setFollowusername(String followusername) {
        // The test uses != on references, so an equal string held in a different object still
        // counts as a change and notifies listeners. Passing the very same instance does nothing.
        if (this.followusername != followusername) {
            String oldValue = this.followusername;
            this.followusername = followusername;
            this.triggerAttributeChangeListener("followusername", oldValue, this.followusername);
        }
    }

    public String getFollowuserimgabb() {
        return followuserimgabb;
    }

    public void setFollowuserimgabb(String followuserimgabb) {
        if (this.followuserimgabb != followuserimgabb) {
            String oldValue = this.followuserimgabb;
            this.followuserimgabb = followuserimgabb;
            this.triggerAttributeChangeListener("followuserimgabb", oldValue, this.followuserimgabb);
        }
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        if (this.signature != signature) {
            String oldValue = this.signature;
            this.signature = signature;
            this.triggerAttributeChangeListener("signature", oldValue, this.signature);
        }
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        // Int fields compare by value, so listeners fire only when the number actually changes.
        if (this.score != score) {
            int oldValue = this.score;
            this.score = score;
            this.triggerAttributeChangeListener("score", oldValue, this.score);
        }
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        if (this.followNum != followNum) {
            int oldValue = this.followNum;
            this.followNum = followNum;
            this.triggerAttributeChangeListener("followNum", oldValue, this.followNum);
        }
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        if (this.activityNum != activityNum) {
            int oldValue = this.activityNum;
            this.activityNum = activityNum;
            this.triggerAttributeChangeListener("activityNum", oldValue, this.activityNum);
        }
    }

    public int getFanNum() {
        return fanNum;
    }

    public void setFanNum(int fanNum) {
        if (this.fanNum != fanNum) {
            int oldValue = this.fanNum;
            this.fanNum = fanNum;
            this.triggerAttributeChangeListener("fanNum", oldValue, this.fanNum);
        }
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        if (this.uid != uid) {
            int oldValue = this.uid;
            this.uid = uid;
            this.triggerAttributeChangeListener("uid", oldValue, this.uid);
        }
    }

    @Override
    public boolean parserJson(String json) {
        boolean result = false;
        // Empty or null text returns false without touching the fields. Text that is not valid
        // JSON prints the error and also returns false.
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
                    // A key holding JSON null is skipped, leaving the field at its previous value.
                    if (json.isNull(key)) {
                        continue;
                    }
                    Object value = json.get(key);
                    if (null == value) {
                        continue;
                    }
                    // Lowercasing lets camel-case keys such as "followNum" or "fanNum" match the
                    // all-lowercase names below.
                    key = key.trim().toLowerCase();
                    if (TextUtils.equals(key, "followusername")) {
                        this.followusername = value.toString();
                    }
                    if (TextUtils.equals(key, "followuserimgabb")) {
                        this.followuserimgabb = value.toString();
                    }
                    if (TextUtils.equals(key, "signature")) {
                        this.signature = value.toString();
                    }
                    if (TextUtils.equals(key, "score")) {
                        // Numeric fields are parsed from the value's text, so both 12 and "12"
                        // give 12. A non-integer such as 12.5 throws NumberFormatException, which
                        // is not a JSONException and so leaves this method.
                        this.score = Integer.parseInt(value.toString());
                    }
                    if (TextUtils.equals(key, "follownum")) {
                        this.followNum = Integer.parseInt(value.toString());
                    }
                    if (TextUtils.equals(key, "activitynum")) {
                        this.activityNum = Integer.parseInt(value.toString());
                    }
                    if (TextUtils.equals(key, "fannum")) {
                        this.fanNum = Integer.parseInt(value.toString());
                    }
                    if (TextUtils.equals(key, "uid")) {
                        this.uid = Integer.parseInt(value.toString());
                    }
                }
                // A JSONException from json.get makes the result false but does not undo fields
                // already assigned earlier in the loop.
                result = true;
            } catch (JSONException e) {
                result = false;
            }
        }
        return result;
    }


}
