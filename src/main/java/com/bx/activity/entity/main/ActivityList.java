/*
 * Holds one activity record, which is filled mainly from a JSON object. The holder parses each
 * element of its "results" array into a new instance. Fourteen fields cover the user,
 * classification, title, counters, send time, phone, a decimal amount, names, image values, score
 * and state. Each setter notifies listeners only when the value changes. The two parserJson
 * overloads do the parsing: the String form parses the text and hands the object to the JSONObject
 * form, which copies the matching keys into the fields.
 */
package com.bx.activity.entity.main;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityList extends ServiceBaseEntity {
    /**
     * Numeric fields start at 0 and string fields at "", so a key missing from the parsed object
     * leaves these defaults in place.
     */
    private int userid=0;
    private int classifyId=0;
    private String title="";
    private int regiserNum = 0;
    private int scanNUm = 0;
    private String sendTime = "";
    private String phone = "";
    /**
     * The only floating-point field: it is parsed with Double.parseDouble, and the other numbers
     * use Integer.parseInt.
     */
    private double free = 0;
    private String name = "";
    private String username = "";
    private String headImgAbb = "";
    private int score = 0;
    private int state=0;
    private String imgabb = "";

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        // Change check: listeners get the field name, the old value and the new one only when the
        // int actually differs.
        if (this.userid != userid) {
            int oldValue = this.userid;
            this.userid = userid;
            triggerAttributeChangeListener("userid", oldValue, this.userid);
        }
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        if (this.classifyId != classifyId) {
            int oldValue = this.classifyId;
            this.classifyId = classifyId;
            triggerAttributeChangeListener("classifyId", oldValue, this.classifyId);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        if (this.title != title) {
            String oldValue = this.title;
            this.title = title;
            triggerAttributeChangeListener("title", oldValue, this.title);
        }
    }

    public int getRegiserNum() {
        return regiserNum;
    }

    public void setRegiserNum(int regiserNum) {
        if (this.regiserNum != regiserNum) {
            int oldValue = this.regiserNum;
            this.regiserNum = regiserNum;
            triggerAttributeChangeListener("regiserNum", oldValue, this.regiserNum);
        }
    }

    public int getScanNUm() {
        return scanNUm;
    }

    public void setScanNUm(int scanNUm) {
        if (this.scanNUm != scanNUm) {
            int oldValue = this.scanNUm;
            this.scanNUm = scanNUm;
            triggerAttributeChangeListener("scanNUm", oldValue, this.scanNUm);
        }
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        if (this.sendTime != sendTime) {
            String oldValue = this.sendTime;
            this.sendTime = sendTime;
            triggerAttributeChangeListener("sendTime", oldValue, this.sendTime);
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        if (this.phone != phone) {
            String oldValue = this.phone;
            this.phone = phone;
            triggerAttributeChangeListener("phone", oldValue, this.phone);
        }
    }

    public double getFree() {
        return free;
    }

    public void setFree(double free) {
        // Compared with !=, so 0.0 and -0.0 count as equal and cause no notification, while a NaN
        // value notifies on every call because NaN never equals itself.
        if (this.free != free) {
            double oldValue = this.free;
            this.free = free;
            triggerAttributeChangeListener("free", oldValue, this.free);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        if (this.name != name) {
            String oldValue = this.name;
            this.name = name;
            triggerAttributeChangeListener("name", oldValue, this.name);
        }
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        if (this.username != username) {
            String oldValue = this.username;
            this.username = username;
            triggerAttributeChangeListener("username", oldValue, this.username);
        }
    }

    public String getHeadImgAbb() {
        return headImgAbb;
    }

    public void setHeadImgAbb(String headImgAbb) {
        if (this.headImgAbb != headImgAbb) {
            String oldValue = this.headImgAbb;
            this.headImgAbb = headImgAbb;
            triggerAttributeChangeListener("headImgAbb", oldValue, this.headImgAbb);
        }
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        if (this.score != score) {
            int oldValue = this.score;
            this.score = score;
            triggerAttributeChangeListener("score", oldValue, this.score);
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        if (this.state != state) {
            int oldValue = this.state;
            this.state = state;
            triggerAttributeChangeListener("state", oldValue, this.state);
        }
    }

    public String getImgabb() {
        return imgabb;
    }

    public void setImgabb(String imgabb) {
        if (this.imgabb != imgabb) {
            String oldValue = this.imgabb;
            this.imgabb = imgabb;
            triggerAttributeChangeListener("imgabb", oldValue, this.imgabb);
        }
    }

    @Override
    public boolean parserJson(String jsonstring) {

        // Null or empty text returns false at once; text that JSONObject rejects prints a trace
        // and returns false.
        boolean issuccess = false;
        if(!TextUtils.isEmpty(jsonstring)){
            try {
                JSONObject json = new JSONObject(jsonstring);
                issuccess = this.parserJson(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return issuccess;
    }

    @Override
    public boolean parserJson(JSONObject json) {
        boolean issuccess = false;
        if(json != null){
            try{
                // Each key is matched against every field name in turn. Fields are written
                // directly, so no change listeners fire, and fields whose keys are absent keep
                // their old values.
                Iterator<?> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    // isNull skips both missing keys and explicit JSON nulls, so {"phone":null}
                    // leaves phone unchanged instead of setting it to "null".
                    if(json.isNull(key)){
                        continue;
                    }
                    Object val = json.get(key);
                    if(val == null){
                        continue;
                    }
                    // Trimming and lowercasing make matching case-insensitive. That is why the
                    // checks below use all-lowercase names such as "regisernum" and "scannum",
                    // which still match JSON keys spelled like the fields, "regiserNum" and
                    // "scanNUm". If two keys differ only in case, the one iterated later wins.
                    key = key.trim().toLowerCase();

                    if(TextUtils.equals(key, "userid")){
                        // Integer fields accept a JSON number or a numeric string: 7 and "7" both
                        // give 7. A value like "7.0" or "abc" makes parseInt throw
                        // NumberFormatException, which this method does not catch.
                        userid = Integer.parseInt(val.toString());
                    }

                    if(TextUtils.equals(key, "classifyid")){
                        classifyId = Integer.parseInt(val.toString());
                    }

                    if(TextUtils.equals(key, "title")){
                        title = val.toString();
                    }

                    if(TextUtils.equals(key, "regisernum")){
                        regiserNum = Integer.parseInt(val.toString());
                    }

                    if(TextUtils.equals(key, "scannum")){
                        scanNUm = Integer.parseInt(val.toString());
                    }

                    if(TextUtils.equals(key, "sendtime")){
                        sendTime = val.toString();
                    }

                    if(TextUtils.equals(key, "phone")){
                        phone = val.toString();
                    }

                    if(TextUtils.equals(key, "free")){
                        // toString then parseDouble: {"free":12} gives "12" and then 12.0, and
                        // {"free":"12.5"} gives 12.5.
                        free = Double.parseDouble(val.toString());
                    }

                    if(TextUtils.equals(key, "name")){
                        name = val.toString();
                    }

                    if(TextUtils.equals(key, "username")){
                        username = val.toString();
                    }

                    // Both image fields are copied as raw text, with no parsing or checking.
                    if(TextUtils.equals(key, "headimgabb")){
                        headImgAbb = val.toString();
                    }

                    if(TextUtils.equals(key, "score")){
                        score = Integer.parseInt(val.toString());
                    }

                    if(TextUtils.equals(key, "state")){
                        state = Integer.parseInt(val.toString());
                    }

                    if(TextUtils.equals(key, "imgabb")){
                        imgabb = val.toString();
                    }


                }
                // Reached only if no JSONException occurred; it reports that the keys were walked,
                // not that any field matched.
                issuccess = true;
            }catch(JSONException e){

            }
        }
        return issuccess;
    }
}
