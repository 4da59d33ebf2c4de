/*
 * Parses a response whose "results" array holds activity records into a status, a message and a
 * list of ActivityList items. The constructor presets a status code and a success message, and
 * incoming "status" and "message" keys overwrite them. Each array element is parsed by a fresh
 * ActivityList and appended to the list held by this object.
 */
package com.bx.activity.entity.main;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityServiceEntity extends ServiceBaseEntity {

    /**
     * Created empty in the constructor; parsing appends to this list and never clears it, so
     * parsing twice accumulates items.
     */
    private List<ActivityList> results = null;

    public ActivityServiceEntity(){
        // These defaults remain if the parsed JSON has no "status" or "message" key.
        status = "2000202";
        message = "获取成功";
        results = new ArrayList<ActivityList>();
    }

    public List<ActivityList> getResults() {
        return results;
    }

    public void setResults(List<ActivityList> results) {
        if (this.results != results) {
            List<ActivityList> oldValue = this.results;
            this.results = results;
            triggerAttributeChangeListener("results", oldValue, this.results);
        }
    }

    @Override
    public boolean parserJson(String jsonstring) {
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
                Iterator<?> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    if(json.isNull(key)){
                        continue;
                    }
                    Object val = json.get(key);
                    if(val == null){
                        continue;
                    }
                    key = key.trim().toLowerCase();
                    // Keys are matched after trimming and lowercasing, so "Status" and "STATUS"
                    // both set status.
                    if(TextUtils.equals(key, "status")){
                        status = val.toString();
                    }
                    if(TextUtils.equals(key, "message")){
                        message = val.toString();
                    }
                    if(TextUtils.equals(key, "results")){
                        // A "results" value that is not an array is silently ignored.
                        if(val instanceof JSONArray){
                            JSONArray jas = (JSONArray) val;
                            int count = jas.length();
                            for(int i = 0; i < count ; i++){
                                // getJSONObject throws when an element is not an object. The catch
                                // below then makes the whole parse return false, and items already
                                // appended stay in the list.
                                JSONObject joi = jas.getJSONObject(i);
                                ActivityList citem = new ActivityList();
                                // The item's own success flag is ignored, so an element that fails
                                // to parse is still added with whatever fields it managed to read.
                                citem.parserJson(joi);
                                this.results.add(citem);
                            }
                        }
                    }
                }
                issuccess = true;
            }catch(JSONException e){

            }
        }
        return issuccess;
    }
}
