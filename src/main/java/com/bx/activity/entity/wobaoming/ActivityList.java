/*
 * Holds one entry of an activity list reply and fills itself from JSON. Every setter except
 * setSelectflag stores the value and calls triggerAttributeChangeListener with the field name, the
 * old value and the new value, but only when the new value differs from the current one.
 * parserJson(String) turns text into a JSONObject and hands it to parserJson(JSONObject), which
 * writes the fields directly, so parsing fires no listener. Any field whose key is absent or null
 * keeps its current value.
 */
package com.bx.activity.entity.wobaoming;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表
 */
public class ActivityList extends ServiceBaseEntity
{
    /**
     * Fields start at zero or empty strings, so getters return no null before a setter is called;
     * parserJson never stores null either, since JSON null values are skipped.
     */
    private int userid=0;//用户ID
    private int classifyId=0;//活动ID
    private String name="";//姓名
    private String title="";//活动标题
    private int regiserNum=0;//报名人数
    private int scanNUm=0;//浏览量
    private String sendTime="";//时间
    private String phone="";//电话
    private double free=0;//费用
    private String username="";
    private String headImgAbb="";//头像
    private int score=0;//星星
    private int stste=0;
    private String imagabb="";//头像
    /**
     * selectflag is never read from JSON, and its setter fires no listener.
     */
    private boolean selectflag=false;

    public boolean isSelectflag() {
        return selectflag;
    }

    public void setSelectflag(boolean selectflag) {
        this.selectflag = selectflag;
    }

    public int getUserid() {
        return userid;
    }

    /**
     * Because of the equality check, a repeated call with the same number notifies nobody. A
     * listener sees the old value before the new one, for example 0 then 7.
     */
    public void setUserid(int userid) {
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

    /**
     * Doubles are compared with !=, so changing 0.0 to -0.0 counts as no change and fires nothing.
     */
    public void setFree(double free) {
        if (this.free != free) {
            double oldValue = this.free;
            this.free = free;
            triggerAttributeChangeListener("free", oldValue, this.free);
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

    public int getStste() {
        return stste;
    }

    public void setStste(int stste) {
        if (this.stste != stste) {
            int oldValue = this.stste;
            this.stste = stste;
            triggerAttributeChangeListener("stste", oldValue, this.stste);
        }
    }

    public String getImagabb() {
        return imagabb;
    }
    public void setImagabb(String imagabb) {
        if (this.imagabb != imagabb) {
            String oldValue = this.imagabb;
            this.imagabb = imagabb;
            triggerAttributeChangeListener("imagabb", oldValue, this.imagabb);
        }
    }


    @Override
    public boolean parserJson(String jsonString) {
        boolean result = false;
        if (!TextUtils.isEmpty(jsonString))
        {
            try {
                JSONObject json = new JSONObject(jsonString);
                result = parserJson(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public boolean parserJson(JSONObject json) {
        boolean result = false;
        if (json != null)
        {
            try {
                // Walks every key of the object. Each key is trimmed and lower-cased before
                // matching, so "ClassifyId" or " score " still reach their fields, and unknown
                // keys are passed over.
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext())
                {
                    String key = iterator.next().toString();
                    // A key whose value is JSON null is skipped, so the field keeps its earlier
                    // value instead of being cleared.
                    if (!json.isNull(key))
                    {
                        Object val = json.get(key);
                        if (val != null)
                        {
                            key = key.trim().toLowerCase();
                            // Numbers are read through their text form: both 5 and "5" give 5,
                            // while a value such as 5.0 makes Integer.parseInt throw
                            // NumberFormatException. The JSONException handler below does not
                            // catch that exception, so it leaves this method.
                            if (TextUtils.equals(key,"userid"))
                                userid = Integer.parseInt(val.toString());
                            if (TextUtils.equals(key,"classifyid"))
                                classifyId = Integer.parseInt(val.toString());
                            // Text fields take the value's toString, so a number or nested object
                            // is stored as its JSON text, for example 138 becomes "138".
                            if (TextUtils.equals(key,"name"))
                                name = val.toString();
                            if (TextUtils.equals(key,"title"))
                                title = val.toString();
                            if (TextUtils.equals(key,"regisernum"))
                                regiserNum = Integer.parseInt(val.toString());
                            if (TextUtils.equals(key,"scannum"))
                                scanNUm = Integer.parseInt(val.toString());
                            if (TextUtils.equals(key,"sendtime"))
                                sendTime = val.toString();
                            if (TextUtils.equals(key,"phone"))
                                phone = val.toString();
                            // free accepts any text Double.parseDouble reads, for example "12.5"
                            // gives 12.5.
                            if (TextUtils.equals(key,"free"))
                                free = Double.parseDouble(val.toString());
                            if (TextUtils.equals(key,"username"))
                                username = val.toString();
                            if (TextUtils.equals(key,"headimgabb"))
                                headImgAbb = val.toString();
                            if (TextUtils.equals(key,"score"))
                                score = Integer.parseInt(val.toString());
                            if (TextUtils.equals(key,"stste"))
                                stste = Integer.parseInt(val.toString());
                            if (TextUtils.equals(key,"imagabb"))
                                imagabb = val.toString();
                        }
                    }
                }
                // True only when the loop finishes. Fields assigned before a JSONException keep
                // their new values even though false is returned.
                result = true;
            } catch (JSONException e) {}
        }
        return result;
    }
}
