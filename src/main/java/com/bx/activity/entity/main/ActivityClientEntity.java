/*
 * Builds the request for one fixed action code and can also read such a request back from JSON.
 * The fields are set through setters that notify listeners on change. getHttpParams calls
 * getJsonString, which calls getJson to write all seven keys, so the fields must be set before
 * that call. The JSON text is then encoded through the BxDes singleton when it is enabled and sent
 * under the single "bxjson" parameter. The two parserJson overloads do the reverse: text is parsed
 * into a JSONObject, and that object is copied into the fields.
 */
package com.bx.activity.entity.main;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityClientEntity extends ClientBaseEntity {
    /**
     * Defaults are sent as-is when no setter has run: uid -1, pages 1, flag 1 and the three
     * strings empty.
     */
    private int uid = -1;
    private String categoryName = "";
    private int pages = 1;
    private String title = "";
    private int flag = 1;
    private String city = "";

    public ActivityClientEntity(){
        // The action code set here is the first key getJson writes; parserJson overwrites it when
        // the input has an "action" key.
        action = "1000202";
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        // Notifies listeners only when the new int differs, so setting the same value again is
        // silent.
        if (this.uid != uid) {
            int oldValue = this.uid;
            this.uid = uid;
            triggerAttributeChangeListener("uid", oldValue, this.uid);
        }
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        if (this.categoryName != categoryName) {
            String oldValue = this.categoryName;
            this.categoryName = categoryName;
            triggerAttributeChangeListener("categoryName", oldValue, this.categoryName);
        }
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        if (this.pages != pages) {
            int oldValue = this.pages;
            this.pages = pages;
            triggerAttributeChangeListener("pages", oldValue, this.pages);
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

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        if (this.flag != flag) {
            int oldValue = this.flag;
            this.flag = flag;
            triggerAttributeChangeListener("flag", oldValue, this.flag);
        }
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        if (this.city != city) {
            String oldValue = this.city;
            this.city = city;
            triggerAttributeChangeListener("city", oldValue, this.city);
        }
    }

    /**
     * 获取httpparams数据
     *
     * @return
     */
    public HttpParams getHttpParams() {
        // Returns null, not an empty HttpParams, when getJsonString yields an empty string, so
        // callers must check for null.
        HttpParams params = null;
        String jsonstring = this.getJsonString();
        if (!TextUtils.isEmpty(jsonstring)) {
            String bxjson = null;
            try {
                // When BxDes is enabled the JSON text is encoded before sending; otherwise plain
                // JSON is sent. If encode throws, the trace is printed, bxjson stays null, and
                // that null is still put under "bxjson".
                if (BxDes.getSingleton().isEnable()) {
                    bxjson = BxDes.getSingleton().encode(jsonstring);
                } else {
                    bxjson = jsonstring;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            params = new HttpParams();
            params.put("bxjson", bxjson);
        }
        return params;
    }

    /**
     * 获取json字符串
     *
     * @return
     */
    public String getJsonString() {
        // Any exception from getJson or toString is swallowed and gives the empty string, which
        // getHttpParams treats as nothing to send.
        String jsonstring = "";
        try {
            JSONObject json = this.getJson();
            if (json == null) {
                jsonstring = "";
            } else {
                jsonstring = json.toString();
            }
        } catch (Exception e) {
        }
        return jsonstring;
    }

    /**
     * 获取json结构体
     *
     * @return
     */
    public JSONObject getJson() {
        JSONObject data = null;
        try {
            // Every field is written, defaults included, so a built request carries all seven
            // keys. If a put throws, null is returned and getJsonString turns that into "".
            data = new JSONObject();
            data.put("action", action);
            data.put("uid", uid);
            data.put("categoryName", categoryName);
            data.put("pages", pages);
            data.put("title",title);
            data.put("flag",flag);
            data.put("city",city);
        } catch (JSONException e) {
            data = null;
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 解析json字符串
     *
     * @param jsonstring json字符串
     * @return 解析结果
     */
    public boolean parserJson(String jsonstring) {
        boolean issuccess = false;
        // Null or empty text returns false without parsing, and malformed JSON prints a trace and
        // also returns false.
        if (!TextUtils.isEmpty(jsonstring)) {
            try {
                JSONObject json = new JSONObject(jsonstring);
                issuccess = this.parserJson(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return issuccess;
    }

    /**
     * 解析json结构体
     *
     * @param json
     * @return
     */
    public boolean parserJson(JSONObject json) {
        boolean issuccess = false;
        if (json != null) {
            try {
                // Fields are assigned directly, not through the setters, so parsing fires no
                // change notifications. Keys absent from the input leave the current values as
                // they were.
                Iterator<?> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    if (json.isNull(key)) {
                        continue;
                    }
                    Object val = json.get(key);
                    if (val == null) {
                        continue;
                    }
                    // Keys are trimmed and lowercased before matching, so "CategoryName" and "
                    // categoryname" both set categoryName, and unknown keys are ignored.
                    key = key.trim().toLowerCase();
                    if (TextUtils.equals(key, "action")) {
                        action = val.toString();
                    }
                    if (TextUtils.equals(key, "uid")) {
                        // Numbers pass through toString and Integer.parseInt: {"uid":42} and
                        // {"uid":"42"} both give 42. {"uid":4.5} gives "4.5", and its
                        // NumberFormatException is not a JSONException, so it leaves this method.
                        uid = Integer.parseInt(val.toString());
                    }
                    if (TextUtils.equals(key, "categoryname")) {
                        categoryName = val.toString();
                    }
                    if (TextUtils.equals(key, "pages")) {
                        pages = Integer.parseInt(val.toString());
                    }
                    if (TextUtils.equals(key, "title")) {
                        title = val.toString();
                    }
                    if (TextUtils.equals(key, "flag")) {
                        flag = Integer.parseInt(val.toString());
                    }
                    if (TextUtils.equals(key, "city")) {
                        city = val.toString();
                    }
                }
                // True means every key was visited, even if none matched a field.
                issuccess = true;
            } catch (JSONException e) {
            }
        }
        return issuccess;
    }

}
