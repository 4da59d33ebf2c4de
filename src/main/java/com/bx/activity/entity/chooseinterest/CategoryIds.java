/*
 * Carries one activity category id as a JSON object whose only key is categoryId, with no action
 * field, and reads it back. It follows the same client path as the other request entities:
 * getHttpParams calls getJsonString, which calls getJson, and stores the text under bxjson,
 * encoded by BxDes when that is enabled.
 */
package com.bx.activity.entity.chooseinterest;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动类型ID
 *
 */
public class CategoryIds extends ClientBaseEntity {
    /**
     * Zero until it is set or parsed, and sent as 0 when neither has happened.
     */
    private int categoryId = 0;


    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Listeners hear only real changes: setting 4 and then 4 again notifies once, with old 0 and
     * new 4.
     */
    public void setCategoryId(int categoryId) {
        if (this.categoryId != categoryId) {
            int old_categoryId = this.categoryId;
            this.categoryId = categoryId;
            this.triggerAttributeChangeListener("categoryId", old_categoryId, this.categoryId);
        }
    }

    @Override
    public HttpParams getHttpParams() {

        // Stays null unless getJsonString produced non-empty text.
        HttpParams httpParams = null;

        String httpJson = this.getJsonString();
        if (!TextUtils.isEmpty(httpJson)) {
            String desJson = null;
            try {
                if (BxDes.getSingleton().isEnable())
                    desJson = BxDes.getSingleton().encode(httpJson);
                else
                    desJson = httpJson;
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpParams = new HttpParams();
            httpParams.put("bxjson", desJson);
        }

        return httpParams;

    }

    @Override
    public String getJsonString() {
        String json = "";
        try {
            JSONObject object = this.getJson();
            if (null != object)
                json = object.toString();
        } catch (Exception e) {
            json = "";
        }

        return json;
    }

    @Override
    public JSONObject getJson() {
        JSONObject resultJson = null;

        try {
            resultJson = new JSONObject();

            // The key is written with a capital I. parserJson lower-cases incoming keys and
            // compares them with categoryid, so this output parses back to the same id.
            resultJson.put("categoryId", this.categoryId);
        } catch (JSONException e) {
            e.printStackTrace();
            resultJson = null;
        }
        return resultJson;
    }

    @Override
    public boolean parserJson(String jsonString) {
        // Null or empty text returns false without changing categoryId.
        if (TextUtils.isEmpty(jsonString))
            return false;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            return this.parserJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean parserJson(JSONObject jsonObject) {
        if (jsonObject == null)
            return false;

        Iterator<String> iterator = null;
        try {
            iterator = jsonObject.keys();

            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                if (jsonObject.isNull(key))
                    continue;

                Object value = jsonObject.get(key);
                if (value == null)
                    continue;
                key = key.trim().toLowerCase();

                // Example: {"categoryId": 12} gives the key "categoryid" after lower-casing and
                // sets categoryId to 12; {"categoryId": null} is skipped earlier and leaves the
                // value unchanged.
                if (TextUtils.equals(key, "categoryid")) {
                    categoryId = Integer.parseInt(value.toString());
                }
            }

            // Also true when no categoryId key was present, in which case the field is unchanged.
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

}
