/*
 * Holds a user's profile as received from the server: text fields such as username, phone and
 * address, and integer fields such as sex, age and score. Every field starts at an empty string or
 * 0. parserJson copies values from a JSONObject whose keys match the field names in any letter
 * case. Each setter reports a change through triggerAttributeChangeListener with the property name
 * and the old and new value. UserSyncInfoService holds one instance as its results and fills it by
 * calling parserJson(JSONObject) directly.
 */
package com.bx.activity.entity.getInfo;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSyncInfo extends ServiceBaseEntity {
    private String username;
    private String phone;
    /**
     * sex and marry keep whatever integer the server sends. parserJson accepts any text
     * Integer.parseInt can read, such as "1" or a JSON number 1.
     */
    private int sex;
    /**
     * Matched in parserJson through the lower-cased key "headimgabb", so the server may write the
     * key as headImgAbb or HEADIMGABB.
     */
    private String headImgAbb;
    private int age;
    private String signature;
    private int marry;
    private String workplace;
    // 公司名称
    private String corporations;
    private String companyaddress;
    /**
     * score and the three counters default to 0 and are replaced only by integer text. A value
     * beyond the int range, such as 3000000000, makes parseInt throw and ends the parse.
     */
    private int score;
    private int followNum;
    private int activityNum;
    private int fanNum;
    private String province;
    private String city;
    private String area;
    // 用户地址
    private String address;

    /**
     * Strings start empty rather than null, so a getter returns "" for a field that neither
     * parserJson nor a setter has filled.
     */
    public UserSyncInfo() {
        super();
        username = "";
        phone = "";
        sex = 0;
        headImgAbb = "";
        age = 0;
        signature = "";
        marry = 0;
        workplace = "";
        corporations = "";
        companyaddress = "";
        score = 0;
        followNum = 0;
        activityNum = 0;
        fanNum = 0;
        province = "";
        city = "";
        area = "";
        address = "";
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        // In every setter the field is assigned before triggerAttributeChangeListener runs, so a
        // listener that calls the getter already sees the new value. The old value is captured
        // first so it can be passed alongside.
        if (this.username != username) {
            String old = this.username;
            this.username = username;
            triggerAttributeChangeListener("username", old, this.username);
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        if (this.phone != phone) {
            String old = this.phone;
            this.phone = phone;
            triggerAttributeChangeListener("phone", old, this.phone);
        }
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        // For the int fields the check is by value: setSex(1) when sex is already 1 notifies
        // nothing.
        if (this.sex != sex) {
            int old = this.sex;
            this.sex = sex;
            triggerAttributeChangeListener("sex", old, this.sex);
        }
    }

    public String getHeadImgAbb() {
        return headImgAbb;
    }

    public void setHeadImgAbb(String headImgAbb) {
        if (this.headImgAbb != headImgAbb) {
            String old = this.headImgAbb;
            this.headImgAbb = headImgAbb;
            triggerAttributeChangeListener("headImgAbb", old, this.headImgAbb);
        }
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        if (this.age != age) {
            int old = this.age;
            this.age = age;
            triggerAttributeChangeListener("age", old, this.age);
        }
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        if (this.signature != signature) {
            String old = this.signature;
            this.signature = signature;
            triggerAttributeChangeListener("signature", old, this.signature);
        }
    }

    public int getMarry() {
        return marry;
    }

    public void setMarry(int marry) {
        if (this.marry != marry) {
            int old = this.marry;
            this.marry = marry;
            triggerAttributeChangeListener("marry", old, this.marry);
        }
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        if (this.workplace != workplace) {
            String old = this.workplace;
            this.workplace = workplace;
            triggerAttributeChangeListener("workplace", old, this.workplace);
        }
    }

    public String getCorporations() {
        return corporations;
    }

    public void setCorporations(String corporations) {
        if (this.corporations != corporations) {
            String old = this.corporations;
            this.corporations = corporations;
            triggerAttributeChangeListener("corporations", old, this.corporations);
        }
    }

    public String getCompanyaddress() {
        return companyaddress;
    }

    public void setCompanyaddress(String companyaddress) {
        if (this.companyaddress != companyaddress) {
            String old = this.companyaddress;
            this.companyaddress = companyaddress;
            triggerAttributeChangeListener("companyaddress", old, this.companyaddress);
        }
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        // Same pattern as the other int setters: only a different score is stored and reported.
        if (this.score != score) {
            int old = this.score;
            this.score = score;
            triggerAttributeChangeListener("score", old, this.score);
        }
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        if (this.followNum != followNum) {
            int old = this.followNum;
            this.followNum = followNum;
            triggerAttributeChangeListener("followNum", old, this.followNum);
        }
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        if (this.activityNum != activityNum) {
            int old = this.activityNum;
            this.activityNum = activityNum;
            triggerAttributeChangeListener("activityNum", old, this.activityNum);
        }
    }

    public int getFanNum() {
        return fanNum;
    }

    public void setFanNum(int fanNum) {
        if (this.fanNum != fanNum) {
            int old = this.fanNum;
            this.fanNum = fanNum;
            triggerAttributeChangeListener("fanNum", old, this.fanNum);
        }
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        if (this.province != province) {
            String old = this.province;
            this.province = province;
            triggerAttributeChangeListener("province", old, this.province);
        }
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        if (this.city != city) {
            String old = this.city;
            this.city = city;
            triggerAttributeChangeListener("city", old, this.city);
        }
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        if (this.area != area) {
            String old = this.area;
            this.area = area;
            triggerAttributeChangeListener("area", old, this.area);
        }
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        if (this.address != address) {
            String old = this.address;
            this.address = address;
            triggerAttributeChangeListener("address", old, this.address);
        }
    }

    /**
     * Returns false for null, empty or non-JSON text. Otherwise it returns the result of
     * parserJson(JSONObject).
     */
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
                // Walks only the keys present in the object, so fields the JSON does not name keep
                // their previous values.
                Iterator<?> it = json.keys();
                while (it.hasNext()) {
                    String key = it.next().toString();
                    // JSON null values are skipped rather than stored as the text "null".
                    if (!json.isNull(key)) {
                        Object value = json.get(key);
                        if (value != null) {
                            // Normalising the key lets "FollowNum", "follownum" and " followNum "
                            // all reach followNum. That is why every comparison below uses a
                            // lower-case name.
                            key = key.trim().toLowerCase();
                            if (TextUtils.equals(key, "username")) {
                                // Text fields take value.toString(), so a number or nested object
                                // is stored as its text; for example, 12 becomes "12".
                                username = value.toString();
                            }
                            if (TextUtils.equals(key, "phone")) {
                                phone = value.toString();
                            }
                            if (TextUtils.equals(key, "sex")) {
                                // parseInt reads the text form of the value. A JSON 1 or a string
                                // "1" sets 1, while 1.5 arrives as "1.5" and throws
                                // NumberFormatException.
                                sex = Integer.parseInt(value.toString());
                            }
                            if (TextUtils.equals(key, "headimgabb")) {
                                headImgAbb = value.toString();
                            }
                            if (TextUtils.equals(key, "age")) {
                                age = Integer.parseInt(value.toString());
                            }
                            if (TextUtils.equals(key, "signature")) {
                                signature = value.toString();
                            }
                            if (TextUtils.equals(key, "marry")) {
                                marry = Integer.parseInt(value.toString());
                            }
                            if (TextUtils.equals(key, "workplace")) {
                                workplace = value.toString();
                            }
                            if (TextUtils.equals(key, "corporations")) {
                                corporations = value.toString();
                            }
                            if (TextUtils.equals(key, "companyaddress")) {
                                companyaddress = value.toString();
                            }
                            if (TextUtils.equals(key, "score")) {
                                // The same parseInt rule holds for score and the three counters
                                // below, so a non-integer in any of them stops the loop.
                                score = Integer.parseInt(value.toString());
                            }
                            if (TextUtils.equals(key, "follownum")) {
                                followNum = Integer.parseInt(value.toString());
                            }
                            if (TextUtils.equals(key, "activitynum")) {
                                activityNum = Integer.parseInt(value.toString());
                            }
                            if (TextUtils.equals(key, "fannum")) {
                                fanNum = Integer.parseInt(value.toString());
                            }
                            if (TextUtils.equals(key, "province")) {
                                province = value.toString();
                            }
                            if (TextUtils.equals(key, "city")) {
                                city = value.toString();
                            }
                            if (TextUtils.equals(key, "area")) {
                                area = value.toString();
                            }
                            if (TextUtils.equals(key, "address")) {
                                // Each key is tested against every name in turn; because no two
                                // names match the same key, at most one field changes per key.
                                address = value.toString();
                            }
                        }
                    }
                }
                // Reached only if no key failed. A JSONException or NumberFormatException skips
                // this line, so the method returns false while fields assigned before the failing
                // key keep their new values.
                isParsered = true;
            }
            catch (JSONException | NumberFormatException e) {
            }
        }
        return isParsered;
    }
}
