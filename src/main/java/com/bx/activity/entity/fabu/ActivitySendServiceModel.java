/*
 * Models the server's reply to publishing an activity: a status, a message and an integer result.
 * The constructor presets a status code and message that matching parsed keys overwrite.
 * parserJson fills the fields directly without change events.
 */
package com.bx.activity.entity.fabu;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySendServiceModel extends ServiceBaseEntity {

    /**
     * 发布添加活动id
     */
    private int results = 0;

    public ActivitySendServiceModel() {
        super();
        // These defaults remain when the reply lacks status or message.
        this.status = "2000207";
        this.message = "发布成功";
    }

    public int getResults() {
        return results;
    }

    public void setResults(int results) {
        if (this.results != results) {
            int tempresults = this.results;
            this.results = results;
            triggerAttributeChangeListener("results", tempresults, this.results);
        }
    }

    @Override
    public boolean parserJson(String json) {
        boolean result = false;
        if (!TextUtils.isEmpty(json)) {
            try {

                // Text becomes a JSONObject for the object overload; empty or malformed text gives
                // false.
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
                    if (!json.isNull(key)) {
                        Object value = json.get(key);
                        if (value == null) continue;
                        // Keys are trimmed and lowercased, so "Results" or " STATUS " still match.
                        key = key.trim().toLowerCase();
                        if (TextUtils.equals(key, "status")) {
                            status = value.toString();
                        }
                        if (TextUtils.equals(key, "message")) {
                            message = value.toString();
                        }
                        if (TextUtils.equals(key, "results")) {
                            // Parsed via its string form: 57 or "57" gives 57; when the key is
                            // absent, results keeps its default of 0.
                            results= Integer.parseInt(value.toString());
                        }
                    }
                }
                // True even when none of the three keys is present.
                result = true;
            } catch (JSONException e) {
                result = false;
            }
        }
        return result;
    }


}
