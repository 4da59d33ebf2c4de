/*
 * Holds the server's reply that lists activity categories. status and message start at success
 * defaults. parserJson replaces them and turns each object in a results array into a
 * CategoryListItem, parsed by that class's own parserJson. getResults exposes the list directly,
 * and setResults notifies listeners only when a different list instance is set.
 */
package com.bx.activity.entity.chooseinterest;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器端实体
 * 
 */
public class ActivityCategoryServiceEntity extends ServiceBaseEntity {
    /** results -results **/
    private List<CategoryListItem> results = new ArrayList<CategoryListItem>();

    public ActivityCategoryServiceEntity() {
        super();
        // Kept when the reply has no status or message key.
        this.status = "2000201";
        this.message = "获取成功";

    }

    public List<CategoryListItem> getResults() {
        return results;
    }

    public void setResults(List<CategoryListItem> results) {
        if (this.results != results) {
            List<CategoryListItem> old_results = this.results;
            this.results = results;
            this.triggerAttributeChangeListener("results", old_results, this.results);
        }
    }

    @Override
    public boolean parserJson(String jsonString) {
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

                if (TextUtils.equals(key, "status")) {
                    status = value.toString();
                }
                if (TextUtils.equals(key, "message")) {
                    message = value.toString();
                }
                // A results value that is not a JSON array is ignored, and the list is left
                // untouched.
                if (TextUtils.equals(key, "results") && value instanceof JSONArray) {
                    JSONArray jsonArray = (JSONArray) value;
                    int length = jsonArray.length();
                    for (int position = 0; position < length; position++) {
                        // getJSONObject throws when an element is not an object, and the catch
                        // then returns false. Items added before that element stay: for [{...},
                        // 3], one item is kept.
                        JSONObject jsonChild = jsonArray.getJSONObject(position);
                        CategoryListItem categoryListItem = new CategoryListItem();

                        // The child's boolean result is not checked, so a child that fails
                        // part-way is still added with whatever fields it read.
                        categoryListItem.parserJson(jsonChild);
                        // Items are appended to the existing list, so parsing twice into one
                        // entity leaves both sets in it.
                        results.add(categoryListItem);
                    }
                }
            }

            return true;
        } catch (JSONException e) {

            return false;
        }

    }

}
