/*
 * Holds the form for publishing an activity: user and category ids, title, phone, fee,
 * description, travel notes, start and end times, start and end addresses with region codes and
 * coordinates, route and headcount limit. getHttpParams serializes them through getJsonString and
 * getJson into one JSON object, encodes it with the BxDes singleton when enabled, and sends it as
 * the "bxjson" parameter. parserJson reads the same keys back. Every setter raises an
 * attribute-change event only when the new value differs by !=, while parsing writes fields
 * directly without events.
 */
package com.bx.activity.entity.fabu;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySendClientModel extends ClientBaseEntity {
    /**
     * uid
     */
    private int userid = 0;
    /**
     * 活动分类ID
     */
    private int classifyId = 0;
    /**
     * 活动主题
     */
    private String title = "";
    /**
     * 联系电话
     */
    private String phone = "";
    /**
     * 活动费用
     */
    private double free = 0;
    /**
     * 实内详情
     */
    private String recommend = "";
    /**
     * 交通出行
     */
    private String traffic = "";
    /**
     * 开始时间
     */
    private String begintime = "";
    /**
     * 结束时间
     */
    private String endtime = "";
    /**
     * 开始省编码
     */
    private String startprovince = "";
    /**
     * 开始市编码
     */
    private String startcity = "";
    /**
     * 开始区编码
     */
    private String startarea = "";
    /**
     * 开始详细街道地址
     */
    private String startaddress = "";
    /**
     * 结束省编码
     */
    private String endprovince = "";
    /**
     * 结束市编码
     */
    private String endcity = "";
    /**
     * 结束区编码
     */
    private String endarea = "";
    /**
     * 结束详细街道地址
     */
    private String endaddress = "";
    /**
     * 开始经度
     */
    private String startlongitude = "";
    /**
     * 开始纬度
     */
    private String startdimension = "";
    /**
     * 结束经度
     */
    private String endlongitude = "";
    /**
     * 结束纬度
     */
    private String enddimension = "";
    /**
     * 路线途径
     */
    private String routing = "";
    /**
     * 人员限制
     */
    private String personlimit = "";

    /**
     * Sets the request code sent as "action"; the superclass constructor still runs implicitly
     * before this assignment.
     */
    public ActivitySendClientModel() {
        this.action = "1000207";
    }

    public int getUserid() {
        return userid;
    }

    /**
     * Primitive comparison, so setting the same id twice fires the listener only once.
     */
    public void setUserid(int userid) {
        if (this.userid != userid) {
            int tempuserid = this.userid;
            this.userid = userid;
            triggerAttributeChangeListener("userid", tempuserid, this.userid);
        }
    }

    public int getClassifyId() {
        return classifyId;
    }

    /**
     * The listener receives the property name, old value and new value in that order, for example
     * ("classifyId", 0, 3) on the first change from the default.
     */
    public void setClassifyId(int classifyId) {
        if (this.classifyId != classifyId) {
            int tempclassifyId = this.classifyId;
            this.classifyId = classifyId;
            triggerAttributeChangeListener("classifyId", tempclassifyId, this.classifyId);
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Strings are compared by reference, so an equal but distinct String still triggers the
     * listener; the identical reference does not.
     */
    public void setTitle(String title) {
        if (this.title != title) {
            String temptitle = this.title;
            this.title = title;
            triggerAttributeChangeListener("title", temptitle, this.title);
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        if (this.phone != phone) {
            String tempphone = this.phone;
            this.phone = phone;
            triggerAttributeChangeListener("phone", tempphone, this.phone);
        }
    }

    public double getFree() {
        return free;
    }

    /**
     * Double != is a value test, except that NaN never equals itself, so setting NaN again fires
     * the listener each time.
     */
    public void setFree(double free) {
        if (this.free != free) {
            double tempfree = this.free;
            this.free = free;
            triggerAttributeChangeListener("free", tempfree, this.free);
        }
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        if (this.recommend != recommend) {
            String temprecommend = this.recommend;
            this.recommend = recommend;
            triggerAttributeChangeListener("recommend", temprecommend, this.recommend);
        }
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        if (this.traffic != traffic) {
            String temptraffic = this.traffic;
            this.traffic = traffic;
            triggerAttributeChangeListener("traffic", temptraffic, this.traffic);
        }
    }

    public String getBegintime() {
        return begintime;
    }

    /**
     * Times are stored and sent as free text; no format is checked here.
     */
    public void setBegintime(String begintime) {
        if (this.begintime != begintime) {
            String tempbegintime = this.begintime;
            this.begintime = begintime;
            triggerAttributeChangeListener("begintime", tempbegintime, this.begintime);
        }
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        if (this.endtime != endtime) {
            String tempendtime = this.endtime;
            this.endtime = endtime;
            triggerAttributeChangeListener("endtime", tempendtime, this.endtime);
        }
    }

    public String getStartprovince() {
        return startprovince;
    }

    /**
     * Region fields hold codes as text and are sent unchanged; the start and end groups are set
     * independently of each other.
     */
    public void setStartprovince(String startprovince) {
        if (this.startprovince != startprovince) {
            String tempstartprovince = this.startprovince;
            this.startprovince = startprovince;
            triggerAttributeChangeListener("startprovince", tempstartprovince, this.startprovince);
        }
    }

    public String getStartcity() {
        return startcity;
    }

    public void setStartcity(String startcity) {
        if (this.startcity != startcity) {
            String tempstartcity = this.startcity;
            this.startcity = startcity;
            triggerAttributeChangeListener("startcity", tempstartcity, this.startcity);
        }
    }

    public String getStartarea() {
        return startarea;
    }

    public void setStartarea(String startarea) {
        if (this.startarea != startarea) {
            String tempstartarea = this.startarea;
            this.startarea = startarea;
            triggerAttributeChangeListener("startarea", tempstartarea, this.startarea);
        }
    }

    public String getStartaddress() {
        return startaddress;
    }

    public void setStartaddress(String startaddress) {
        if (this.startaddress != startaddress) {
            String tempstartaddress = this.startaddress;
            this.startaddress = startaddress;
            triggerAttributeChangeListener("startaddress", tempstartaddress, this.startaddress);
        }
    }

    public String getEndprovince() {
        return endprovince;
    }

    public void setEndprovince(String endprovince) {
        if (this.endprovince != endprovince) {
            String tempendprovince = this.endprovince;
            this.endprovince = endprovince;
            triggerAttributeChangeListener("endprovince", tempendprovince, this.endprovince);
        }
    }

    public String getEndcity() {
        return endcity;
    }

    public void setEndcity(String endcity) {
        if (this.endcity != endcity) {
            String tempendcity = this.endcity;
            this.endcity = endcity;
            triggerAttributeChangeListener("endcity", tempendcity, this.endcity);
        }
    }

    public String getEndarea() {
        return endarea;
    }

    public void setEndarea(String endarea) {
        if (this.endarea != endarea) {
            String tempendarea = this.endarea;
            this.endarea = endarea;
            triggerAttributeChangeListener("endarea", tempendarea, this.endarea);
        }
    }

    public String getEndaddress() {
        return endaddress;
    }

    public void setEndaddress(String endaddress) {
        if (this.endaddress != endaddress) {
            String tempendaddress = this.endaddress;
            this.endaddress = endaddress;
            triggerAttributeChangeListener("endaddress", tempendaddress, this.endaddress);
        }
    }

    public String getStartlongitude() {
        return startlongitude;
    }

    /**
     * Longitude and latitude stay strings end to end, so this class neither rounds nor validates
     * them.
     */
    public void setStartlongitude(String startlongitude) {
        if (this.startlongitude != startlongitude) {
            String tempstartlongitude = this.startlongitude;
            this.startlongitude = startlongitude;
            triggerAttributeChangeListener("startlongitude", tempstartlongitude, this.startlongitude);
        }
    }

    public String getStartdimension() {
        return startdimension;
    }

    public void setStartdimension(String startdimension) {
        if (this.startdimension != startdimension) {
            String tempstartdimension = this.startdimension;
            this.startdimension = startdimension;
            triggerAttributeChangeListener("startdimension", tempstartdimension, this.startdimension);
        }
    }

    public String getEndlongitude() {
        return endlongitude;
    }

    public void setEndlongitude(String endlongitude) {
        if (this.endlongitude != endlongitude) {
            String tempendlongitude = this.endlongitude;
            this.endlongitude = endlongitude;
            triggerAttributeChangeListener("endlongitude", tempendlongitude, this.endlongitude);
        }
    }

    public String getEnddimension() {
        return enddimension;
    }

    public void setEnddimension(String enddimension) {
        if (this.enddimension != enddimension) {
            String tempenddimension = this.enddimension;
            this.enddimension = enddimension;
            triggerAttributeChangeListener("enddimension", tempenddimension, this.enddimension);
        }
    }

    public String getRouting() {
        return routing;
    }

    public void setRouting(String routing) {
        if (this.routing != routing) {
            String temprouting = this.routing;
            this.routing = routing;
            triggerAttributeChangeListener("routing", temprouting, this.routing);
        }
    }

    public String getPersonlimit() {
        return personlimit;
    }

    /**
     * Last field of the request; like every other field it is serialized by getJson and read by
     * parserJson.
     */
    public void setPersonlimit(String personlimit) {
        if (this.personlimit != personlimit) {
            String temppersonlimit = this.personlimit;
            this.personlimit = personlimit;
            triggerAttributeChangeListener("personlimit", temppersonlimit, this.personlimit);
        }
    }

    @Override
    public HttpParams getHttpParams() {
        // Builds the request body; returns null only when getJsonString yields empty text, which
        // happens when getJson fails.
        String json = getJsonString();
        if (TextUtils.isEmpty(json)) return null;
        String jsonDES = null;
        try {
            // With encoding enabled the JSON text goes through the BxDes singleton; otherwise it
            // is sent plain. An exception here is printed and leaves jsonDES null.
            if (BxDes.getSingleton().isEnable()) {
                jsonDES = BxDes.getSingleton().encode(json);
            } else {
                jsonDES = json;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpParams params = new HttpParams();
        // All fields travel in this one parameter rather than as separate form values.
        params.put("bxjson", jsonDES);
        return params;
    }

    @Override
    public String getJsonString() {
        String result = "";
        try {
            JSONObject json = getJson();
            // A null from getJson becomes an empty string, and any exception is swallowed, so
            // callers only ever see text.
            result = json == null ? "" : json.toString();
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public JSONObject getJson() {
        // Stays null if any put throws JSONException, so a partly built object is never returned.
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("action", action);
            // The two ids and the fee are written as JSON numbers; every other field is written as
            // a string, coordinates included.
            json.put("userid", userid);
            // Written under the mixed-case key "classifyId"; the parser still reads it because it
            // lowercases both sides of the comparison.
            json.put("classifyId", classifyId);
            json.put("title", title);
            json.put("phone", phone);
            // JSONObject.put rejects a non-finite double with JSONException, so a free of NaN or
            // infinity makes getJson return null and getHttpParams return null.
            json.put("free", free);
            json.put("recommend", recommend);
            json.put("traffic", traffic);
            json.put("begintime", begintime);
            json.put("endtime", endtime);
            json.put("startprovince", startprovince);
            json.put("startcity", startcity);
            json.put("startarea", startarea);
            json.put("startaddress", startaddress);
            json.put("endprovince", endprovince);
            json.put("endcity", endcity);
            json.put("endarea", endarea);
            json.put("endaddress", endaddress);
            json.put("startlongitude", startlongitude);
            json.put("startdimension", startdimension);
            json.put("endlongitude", endlongitude);
            json.put("enddimension", enddimension);
            json.put("routing", routing);
            json.put("personlimit", personlimit);
        } catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    @Override
    public boolean parserJson(String json) {
        boolean result = false;
        if (!TextUtils.isEmpty(json)) {
            try {

                // Empty text returns false without parsing; malformed text prints the error and
                // returns false.
                result = parserJson(new JSONObject(json));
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
                Iterator<?> itt = json.keys();
                while (itt.hasNext()) {
                    String key = itt.next().toString();
                    // Null JSON values are skipped, so an explicit null leaves the current field
                    // value unchanged.
                    if (!json.isNull(key)) {
                        Object value = json.get(key);
                        if (value == null) continue;
                        // Keys are trimmed and lowercased first, so each target must be lowercase
                        // too; "Title" or " title " both set title.
                        key = key.trim().toLowerCase();
                        if (TextUtils.equals(key, "action")) {
                            action = value.toString();
                        }
                        if (TextUtils.equals(key, "userid")) {
                            // The value goes through its string form: JSON 12 or "12" gives 12,
                            // but 12.5 gives text that parseInt rejects with
                            // NumberFormatException, which the JSONException handler below does
                            // not catch.
                            userid = Integer.parseInt(value.toString());
                        }
                        // "classifyId".toLowerCase() is "classifyid", matching the lowercased
                        // incoming key, so both "classifyId" as written by getJson and
                        // "CLASSIFYID" are read.
                        if (TextUtils.equals(key, "classifyId".toLowerCase())) {
                            classifyId = Integer.parseInt(value.toString());
                        }
                        if (TextUtils.equals(key, "title")) {
                            title = value.toString();
                        }
                        if (TextUtils.equals(key, "phone")) {
                            phone = value.toString();
                        }
                        if (TextUtils.equals(key, "free")) {
                            // Works for integers and decimals: 20 becomes "20" and then 20.0,
                            // while 15.5 stays 15.5.
                            free = Double.parseDouble(value.toString());
                        }
                        if (TextUtils.equals(key, "recommend")) {
                            recommend = value.toString();
                        }
                        if (TextUtils.equals(key, "traffic")) {
                            traffic = value.toString();
                        }
                        if (TextUtils.equals(key, "begintime")) {
                            // Time text is copied as given, with no format check.
                            begintime = value.toString();
                        }
                        if (TextUtils.equals(key, "endtime")) {
                            endtime = value.toString();
                        }
                        if (TextUtils.equals(key, "startprovince")) {
                            startprovince = value.toString();
                        }
                        if (TextUtils.equals(key, "startcity")) {
                            startcity = value.toString();
                        }
                        if (TextUtils.equals(key, "startarea")) {
                            startarea = value.toString();
                        }
                        if (TextUtils.equals(key, "startaddress")) {
                            startaddress = value.toString();
                        }
                        if (TextUtils.equals(key, "endprovince")) {
                            endprovince = value.toString();
                        }
                        if (TextUtils.equals(key, "endcity")) {
                            endcity = value.toString();
                        }
                        if (TextUtils.equals(key, "endarea")) {
                            endarea = value.toString();
                        }
                        if (TextUtils.equals(key, "endaddress")) {
                            endaddress = value.toString();
                        }
                        if (TextUtils.equals(key, "startlongitude")) {
                            startlongitude = value.toString();
                        }
                        if (TextUtils.equals(key, "startdimension")) {
                            startdimension = value.toString();
                        }
                        if (TextUtils.equals(key, "endlongitude")) {
                            endlongitude = value.toString();
                        }
                        if (TextUtils.equals(key, "enddimension")) {
                            enddimension = value.toString();
                        }
                        if (TextUtils.equals(key, "routing")) {
                            routing = value.toString();
                        }
                        if (TextUtils.equals(key, "personlimit")) {
                            personlimit = value.toString();
                        }
                    }
                }
                // True once every key is walked; keys not listed are ignored, and fields already
                // set stay set even if a later key throws.
                result = true;
            } catch (JSONException e) {
                result = false;
            }
        }
        return result;
    }

}
