/*
 * Wraps one private SharedPreferences file named "saveinfo" so that login state and profile values
 * persist across app restarts. The constructor opens that file and a single Editor from the given
 * Context; each setter puts its key through the Editor and commits at once, and each getter reads
 * its key back from the file. Because the data lives in the shared file, a value written through
 * one instance is visible through any other instance built on the same file. Missing String keys
 * read as an empty string and missing int keys as -1.
 */
package com.bx.activity.entity;

import android.content.Context;
import android.content.SharedPreferences;

public class MyEntity {
    /**
     * Each getter overwrites its matching field from the file before returning it, so these fields
     * hold the last value read, never a value passed to a setter.
     */
    private String loginPhone = "";
    private String registerAccount;
    private String registerPassWord;
    private int loginFlag;
    private int userId;
    private String userName;
    private String passWord;
    private String province;
    private String city;
    private String area;

    private String username;//昵称、名字
    private String phone;//电话
    private int sex;//性别
    private String headImgAbb;//缩略头像
    private int age;//年龄
    private String signature;//	个性签名

    private int marry;//是否结婚
    private String workplace;//个人工作单位
    private String corporations;//法人代表

    private String companyaddress;//公司办公地址

    private int score;//信用平分
    private int followNum;//关注人数
    private int activityNum;//活动数量
    private int fanNum;//粉丝数量

    private String provinces;//活动省
    private String citys;//活动市
    private String areas;//活动区
    private String address;//活动详细地址
    Context context;

    /**
     * The Context must be non-null because getSharedPreferences is called on it straight away; an
     * Activity or the application context reach the same file, since named preferences belong to
     * the app.
     */
    public MyEntity(Context context) {
        this.context = context;
        // The file name "saveinfo" ties every instance to the same stored data; a different name
        // here would start from an empty file and every getter would return its default.
        sharedPreferences = context.getSharedPreferences("saveinfo", Context.MODE_PRIVATE);
        // One Editor is created here and reused by every setter; since each setter commits right
        // after its put, no change is left pending between calls, and commit writes synchronously
        // on the calling thread.
        editor = sharedPreferences.edit();
    }

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    public String getRegisterAccount() {
        // Reads from the file on each call, returning "" if the key has never been written.
        registerAccount = sharedPreferences.getString("registerAccount", "");
        return registerAccount;
    }

    public void setRegisterAccount(String registerAccount) {
        // Passing null to putString removes the key, after which getRegisterAccount returns the ""
        // default.
        editor.putString("registerAccount", registerAccount);
        editor.commit();
    }

    public String getRegisterPassWord() {
        registerPassWord = sharedPreferences.getString("registerPassWord", "");
        return registerPassWord;
    }

    public void setRegisterPassWord(String registerPassWord) {
        editor.putString("registerPassWord", registerPassWord);
        editor.commit();
    }


    public int getLoginFlag() {
        // Int keys default to -1, so -1 stands for a never-set flag; storing -1 explicitly reads
        // back the same way and cannot be distinguished from that case.
        loginFlag = sharedPreferences.getInt("loginFlag", -1);
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        editor.putInt("loginFlag", loginFlag);
        editor.commit();
    }

    public int getUserId() {
        // A missing id reads as -1, so a stored id of -1 would look the same as no stored id.
        userId = sharedPreferences.getInt("userId", -1);
        return userId;
    }

    public void setUserId(int userId) {
        editor.putInt("userId", userId);
        editor.commit();
    }

    /**
     * "userName" here and "username" further down are different keys because SharedPreferences
     * keys are case-sensitive; writing one leaves the other untouched.
     */
    public String getUserName() {
        userName = sharedPreferences.getString("userName", "");
        return userName;
    }

    public void setUserName(String userName) {
        editor.putString("userName", userName);
        editor.commit();
    }

    public String getPassWord() {
        passWord = sharedPreferences.getString("passWord", "");
        return passWord;
    }

    /**
     * Stored under "passWord", a key separate from "registerPassWord"; no method here copies one
     * into the other.
     */
    public void setPassWord(String passWord) {
        editor.putString("passWord", passWord);
        editor.commit();
    }

    public String getProvince() {
        // province, city and area use their own keys, separate from the provinces, citys and areas
        // keys below, so the two location sets are read and written independently.
        province = sharedPreferences.getString("province", "");
        return province;
    }

    public void setProvince(String province) {
        editor.putString("province", province);
        editor.commit();
    }

    public String getCity() {
        city = sharedPreferences.getString("city", "");
        return city;
    }

    public void setCity(String city) {
        editor.putString("city", city);
        editor.commit();
    }

    public String getArea() {
        area = sharedPreferences.getString("area", "");
        return area;
    }

    public void setArea(String area) {
        editor.putString("area", area);
        editor.commit();
    }

    public String getUsername() {
        username = sharedPreferences.getString("username", "");
        return username;
    }

    public void setUsername(String username) {
        editor.putString("username", username);
        editor.commit();
    }

    public String getPhone() {
        phone = sharedPreferences.getString("phone", "");
        return phone;
    }

    public void setPhone(String phone) {
        editor.putString("phone", phone);
        editor.commit();
    }

    public int getSex() {
        // -1 is returned when no value is stored; any other int comes back exactly as it was
        // saved.
        sex = sharedPreferences.getInt("sex", -1);
        return sex;
    }

    public void setSex(int sex) {
        editor.putInt("sex", sex);
        editor.commit();
    }

    public String getHeadImgAbb() {
        headImgAbb = sharedPreferences.getString("headImgAbb", "");
        return headImgAbb;
    }

    public void setHeadImgAbb(String headImgAbb) {
        editor.putString("headImgAbb", headImgAbb);
        editor.commit();
    }

    public int getAge() {
        age = sharedPreferences.getInt("age", -1);
        return age;
    }

    public void setAge(int age) {
        editor.putInt("age", age);
        editor.commit();
    }

    public String getSignature() {
        signature = sharedPreferences.getString("signature", "");
        return signature;
    }

    public void setSignature(String signature) {
        editor.putString("signature", signature);
        editor.commit();
    }

    public int getMarry() {
        marry = sharedPreferences.getInt("marry", -1);
        return marry;
    }

    public void setMarry(int marry) {
        editor.putInt("marry", marry);
        editor.commit();
    }

    public String getWorkplace() {
        workplace = sharedPreferences.getString("workplace", "");
        return workplace;
    }

    public void setWorkplace(String workplace) {
        editor.putString("workplace", workplace);
        editor.commit();
    }

    public String getCorporations() {
        corporations = sharedPreferences.getString("corporations", "");
        return corporations;
    }

    public void setCorporations(String corporations) {
        editor.putString("corporations", corporations);
        editor.commit();
    }

    public String getCompanyaddress() {
        companyaddress = sharedPreferences.getString("companyaddress", "");
        return companyaddress;
    }

    public void setCompanyaddress(String companyaddress) {
        editor.putString("companyaddress", companyaddress);
        editor.commit();
    }

    public int getScore() {
        // The counters share the -1 default, so a reader should treat -1 as absent rather than as
        // a count; a stored 0 reads back as 0.
        score = sharedPreferences.getInt("score", -1);
        return score;
    }

    public void setScore(int score) {
        editor.putInt("score", score);
        editor.commit();
    }

    public int getFollowNum() {
        followNum = sharedPreferences.getInt("followNum", -1);
        return followNum;
    }

    public void setFollowNum(int followNum) {
        editor.putInt("followNum", followNum);
        editor.commit();
    }

    public int getActivityNum() {
        activityNum = sharedPreferences.getInt("activityNum", -1);
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        editor.putInt("activityNum", activityNum);
        editor.commit();
    }

    public int getFanNum() {
        fanNum = sharedPreferences.getInt("fanNum", -1);
        return fanNum;
    }

    public void setFanNum(int fanNum) {
        editor.putInt("fanNum", fanNum);
        editor.commit();
    }

    public String getProvinces() {
        provinces = sharedPreferences.getString("provinces", "");
        return provinces;
    }

    public void setProvinces(String provinces) {
        editor.putString("provinces", provinces);
        editor.commit();
    }

    public String getCitys() {
        citys = sharedPreferences.getString("citys", "");
        return citys;
    }

    public void setCitys(String citys) {
        editor.putString("citys", citys);
        editor.commit();
    }

    public String getAreas() {
        areas = sharedPreferences.getString("areas", "");
        return areas;
    }

    public void setAreas(String areas) {
        editor.putString("areas", areas);
        editor.commit();
    }

    public String getAddress() {
        address = sharedPreferences.getString("address", "");
        return address;
    }

    public void setAddress(String address) {
        editor.putString("address", address);
        editor.commit();
    }

    public String getLoginPhone() {
        // Like the other getters, this replaces the field's "" initializer with the stored value,
        // or "" when the key is missing.
        loginPhone = sharedPreferences.getString("loginPhone", "");
        return loginPhone;
    }

    public void setLoginPhone(String loginPhone) {
        editor.putString("loginPhone", loginPhone);
        editor.commit();
    }

}
