/*
 * Holds the server reply to a login: a status, a message and an integer user id in "results". The
 * string form of parserJson builds a JSONObject and hands it to the object form, which matches
 * trimmed, lower-cased keys and overwrites the preset values.
 */
package com.bx.activity.entity.login;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * --用户登录
 *
 * @requestEntity UserLoginClientEntity
 * @responseEntity UserLoginServiceEntity
 */
public class UserLoginServiceEntity extends ServiceBaseEntity {
    private int results; //用户id
    //构造方法
    public UserLoginServiceEntity() {
        this.status = "2000101";
        this.message = "获取成功";
        // -1 marks that no user id has been received, and it stays if the reply lacks "results" or
        // holds JSON null there.
        this.results = -1;
    }
    //获取results
    public int getResults() {
        return this.results;
    }
    //设置results
    public void setResults(int results) {
        // The listener fires only when the id actually changes, and it receives the old and new
        // ids.
        if(this.results != results) {
            int $old = this.results;
            this.results = results;
            this.triggerAttributeChangeListener("results", $old, this.results);
        }
    }
    //解析json
    public boolean parserJson(String json) {
        boolean $return = false;
        if(!TextUtils.isEmpty(json)) {
            try {
                JSONObject $json = new JSONObject(json);
                $return = this.parserJson($json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return $return;
    }
    //解析jsonobject
    public boolean parserJson(JSONObject json) {
        boolean $return = false;
        if(null != json) {
            try {
                Iterator $keys = json.keys();
                String $key;
                String $temp;
                Object $item;
                while($keys.hasNext()) {
                    $key = $keys.next().toString();
                    if(json.isNull($key)) {
                        continue;
                    }
                    $item = json.get($key);
                    if(null == $item) {
                        continue;
                    }
                    $temp = $key.trim().toLowerCase();
                    if(TextUtils.equals($temp, "status")) {
                          status = $item.toString();
                    }
                    if(TextUtils.equals($temp, "message")) {
                          message = $item.toString();
                    }
                    if(TextUtils.equals($temp, "results")) {
                          // The id is parsed from the value's string form, so both 42 and "42"
                          // yield 42.
                          results = Integer.parseInt($item.toString());
                    }
                }
                // Parsing writes the field directly and bypasses setResults, so no change listener
                // fires for a parsed id.
                $return = true;
            } catch (JSONException e) {

            }
        }
        return $return;
    }

}
