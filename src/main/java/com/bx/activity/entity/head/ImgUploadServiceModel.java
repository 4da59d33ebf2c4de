/*
 * Holds the server reply to an avatar upload: a status, a message and a nested HeadimgItemEntity
 * with the image URLs. parserJson copies status and message from the top-level keys and passes the
 * "results" object to the nested entity's own parserJson. The constructor presets status and
 * message, so those preset values remain when the reply omits them.
 */
package com.bx.activity.entity.head;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * --上传头像
 *
 * @requestEntity ImgUploadClientModel
 * @responseEntity ImgUploadServiceModel
 */
public class ImgUploadServiceModel extends ServiceBaseEntity {
    private HeadimgItemEntity results; //上传头像返回的数据
    //构造方法
    public ImgUploadServiceModel() {
        this.status = "2000108";
        this.message = "修改成功";
        // Created up front so parsing can fill it in place; a caller already holding the instance
        // from getResults sees the parsed URLs without calling it again.
        this.results = new HeadimgItemEntity();
    }
    //获取results
    public HeadimgItemEntity getResults() {
        return this.results;
    }
    //设置results
    public void setResults(HeadimgItemEntity results) {
        if(this.results != results) {
            HeadimgItemEntity $old = this.results;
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
                    // Only a JSON object is handed on, so a string, array or number under
                    // "results" is ignored and the previous image URLs stay.
                    if(TextUtils.equals($temp, "results") && ($item instanceof JSONObject)) {
                          results.parserJson((JSONObject)$item);
                    }
                }
                // The nested parse result is not checked, so true here says only that the
                // top-level keys were walked.
                $return = true;
            } catch (JSONException e) {

            }
        }
        return $return;
    }

}
