/*
 * Builds a request holding an action code, uid, state and page, and can read such a request back
 * from JSON. getJson packs the four values into a JSONObject, and getJsonString turns that object
 * into text. getHttpParams sends the text under the key "bxjson", encoded by BxDes when it is
 * enabled. The setters for uid, state and page notify listeners only on a real change.
 */
package com.bx.activity.entity.wobaoming;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我报名的活动
 */
public class MyApplyActivityClientEntity extends ClientBaseEntity {

    /**
     * Values are assigned directly, so building an instance fires no listener; uid stays -1 until
     * setUid or parserJson changes it.
     */
    public MyApplyActivityClientEntity() {
        action = "1000302";
        uid=-1;
        state=1;
        page=1;
    }
    private int uid;//用户id
    private int state;//状态
    private int page;//当前页码

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        if (this.uid != uid) {
            int oldValue = this.uid;
            this.uid = uid;
            triggerAttributeChangeListener("uid", oldValue, this.uid);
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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        if (this.page != page) {
            int oldValue = this.page;
            this.page = page;
            triggerAttributeChangeListener("page", oldValue, this.page);
        }
    }

    @Override
    public HttpParams getHttpParams() {
        HttpParams result = null;
        String item = getJsonString();
        if (TextUtils.isEmpty(item))
        {
            result = null;
        }
        else
        {
            String desItem = null;
            try {
                // The enabled flag of BxDes decides whether the text goes out encoded or as the
                // plain JSON text.
                if (BxDes.getSingleton().isEnable())
                {
                    desItem = BxDes.getSingleton().encode(item);
                }
                else
                {
                    desItem = item;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = new HttpParams();
            result.put("bxjson", desItem);
        }
        return result;
    }

    @Override
    public String getJsonString() {
        // Any exception while building or printing yields an empty string rather than null, and
        // getHttpParams turns that into a null result.
        String result = "";
        try {
            JSONObject json = getJson();
            if (json == null)
            {
                result = "";
            }
            else
            {
                result = json.toString();
            }
        } catch (Exception e) {}
        return result;
    }

    @Override
    public JSONObject getJson() {
        JSONObject result = null;
        JSONObject json = null;
        try {
            // Keys are written in lower case, as parserJson expects, so a request with uid 8 and
            // page 2 produces an object that parses back to uid 8 and page 2.
            json = new JSONObject();

            json.put("action", action);
            json.put("uid", uid);
            json.put("state", state);
            json.put("page", page);
            result = json;
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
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
                // Keys are trimmed and lower-cased and null values skipped, as in ActivityList.
                // Parsing can overwrite action, which the constructor set.
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext())
                {
                    String key = iterator.next().toString();
                    if (!json.isNull(key))
                    {
                        Object val = json.get(key);
                        if (val != null)
                        {
                            key = key.trim().toLowerCase();
                            if (TextUtils.equals(key,"action"))
                                action = val.toString();
                            if (TextUtils.equals(key,"uid"))
                                uid = Integer.parseInt(val.toString());
                            if (TextUtils.equals(key,"state"))
                                state = Integer.parseInt(val.toString());
                            if (TextUtils.equals(key,"page"))
                                page = Integer.parseInt(val.toString());
                        }
                    }
                }
                result = true;
            } catch (JSONException e) {}
        }
        return result;
    }
}
