/*
 * Holds a reply made of a status, a message and a list of ActivityList entries. The constructor
 * sets a default status "2000302", a default message and an empty list. parserJson(JSONObject)
 * overwrites status and message from the reply. It turns each object in the "results" array into
 * an ActivityList and appends it to the list.
 */
package com.bx.activity.entity.wobaoming;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplyActivityServiceEntity extends ServiceBaseEntity {
    public MyApplyActivityServiceEntity() {
        status = "2000302";
        message = "\u83b7\u53d6\u6210\u529f";
        // The list starts empty rather than null, so parserJson can append to it directly.
        results = new ArrayList<ActivityList>();
    }
    private List<ActivityList> results;//结果集
    public List<ActivityList> getResults() {
        return results;
    }
    public void setResults(List<ActivityList> results) {
        // A list given here is the one parserJson appends to afterwards.
        if (this.results != results) {
            List<ActivityList> oldValue = this.results;
            this.results = results;
            triggerAttributeChangeListener("results", oldValue, this.results);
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
                            if (TextUtils.equals(key,"status"))
                                status = val.toString();
                            if (TextUtils.equals(key,"message"))
                                message = val.toString();

                            // Items are appended and never replace earlier ones: parsing two
                            // replies of 3 entries each leaves 6 in results. A "results" value
                            // that is not an array is ignored.
                            if (TextUtils.equals(key,"results") && (val instanceof JSONArray))
                            {
                                JSONArray jas = (JSONArray)val;
                                int count = jas.length();
                                for (int i = 0; i < count; i++)
                                {
                                    // An element that is not an object makes getJSONObject throw
                                    // JSONException. That ends the whole parse with false, and
                                    // entries added before it stay in the list.
                                    JSONObject joi = jas.getJSONObject(i);
                                    ActivityList citem = new ActivityList();
                                    // The item's own return value is not checked, so an entry
                                    // whose parse fails is still added with its defaults or
                                    // partial values.
                                    citem.parserJson(joi);
                                    results.add(citem);
                                }
                            }

                        }
                    }
                }
                result = true;
            } catch (JSONException e) {}
        }
        return result;
    }
}
