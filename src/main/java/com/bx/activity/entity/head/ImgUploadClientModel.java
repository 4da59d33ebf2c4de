/*
 * Builds the request for an avatar upload, which carries only an action code and the user id.
 * getHttpParams calls getJsonString, which calls getJson, so the JSON object becomes text and then
 * a single "bxjson" HTTP parameter. That text is encoded by the shared BxDes singleton when it is
 * enabled. parserJson reads the same two fields back from JSON, trimming and lower-casing keys
 * before matching.
 */
package com.bx.activity.entity.head;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * --上传头像
 *
 * @requestEntity ImgUploadClientModel
 * @responseEntity ImgUploadServiceModel
 */
public class ImgUploadClientModel extends ClientBaseEntity {
    private int uid; //用户id
    //构造方法
    public ImgUploadClientModel() {
        this.action = "1000108";
        // -1 is the unset user id, and it is sent as it is if setUid is never called.
        this.uid = -1;
    }
    //获取uid
    public int getUid() {
        return this.uid;
    }
    //设置uid
    public void setUid(int uid) {
        if(this.uid != uid) {
            int $old = this.uid;
            this.uid = uid;
            this.triggerAttributeChangeListener("uid", $old, this.uid);
        }
    }
    //获取HttpParams
    public HttpParams getHttpParams() {
        HttpParams $httpParams = null;
        String $json = this.getJsonString();
        // An empty string from getJsonString means getJson failed, and then no parameters are
        // built and null is returned.
        if(!TextUtils.isEmpty($json)) {
            String $encode = null;
            try {
                // When encoding is disabled, the plain JSON text holding action and uid is sent
                // unchanged.
                if(BxDes.getSingleton().isEnable()) {
                    $encode = BxDes.getSingleton().encode($json);
                }else {
                    $encode = $json;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            $httpParams = new HttpParams();
            $httpParams.put("bxjson", $encode);
        }
        return $httpParams;
    }
    //获取jsonString
    public String getJsonString() {
        String $return = "";
        try {
            JSONObject $json = this.getJson();
            if(null != $json) {
                $return = $json.toString();
            }
        } catch (Exception e){

        }
        return $return;
    }
    //获取json
    public JSONObject getJson() {
        // Returns null instead of a partial object if a put fails, and getJsonString turns that
        // null into an empty string.
        JSONObject $return = null;
        try {
            $return = new JSONObject();
            $return.put("action", this.action);
            $return.put("uid", this.uid);
        } catch (JSONException e) {
            $return = null;
            e.printStackTrace();
        }
        return $return;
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
                    // Keys are trimmed and lower-cased, so "UID" matches too; uid is read through
                    // its string form, so both 7 and "7" give 7.
                    $temp = $key.trim().toLowerCase();
                    if(TextUtils.equals($temp, "action")) {
                          action = $item.toString();
                    }
                    if(TextUtils.equals($temp, "uid")) {
                          uid = Integer.parseInt($item.toString());
                    }
                }
                // True means every key was visited, not that action or uid was present.
                $return = true;
            } catch (JSONException e) {

            }
        }
        return $return;
    }

}
