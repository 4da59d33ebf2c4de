/*
 * Holds the server reply to an activity rating, which carries only a status and a message. The
 * string form of parserJson builds a JSONObject and passes it to the object form, which copies
 * those two keys after trimming and lower-casing them.
 */
package com.bx.activity.entity.huodongpingjia;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动评分
 *
 * @requestEntity ActivityAssetClientModel
 * @responseEntity ActivityAssetServiceModel
 */
public class ActivityAssetServiceModel extends ServiceBaseEntity {
    //构造方法
    public ActivityAssetServiceModel() {
        // The preset status and message stay in place for either key that the reply leaves out or
        // sets to JSON null.
        this.status = "1000206";
        this.message = "感谢您的评价";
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
        // A null object returns false; otherwise the result is true even if neither key appears.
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
                    // "STATUS" or " message " match as well, and all other keys are ignored.
                    $temp = $key.trim().toLowerCase();
                    if(TextUtils.equals($temp, "status")) {
                          status = $item.toString();
                    }
                    if(TextUtils.equals($temp, "message")) {
                          message = $item.toString();
                    }
                }
                $return = true;
            } catch (JSONException e) {

            }
        }
        return $return;
    }

}
