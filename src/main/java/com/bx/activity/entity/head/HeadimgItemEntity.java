/*
 * Holds the two image URLs returned after an avatar upload, the full image and its thumbnail, and
 * fills them from JSON. The string form of parserJson builds a JSONObject and hands it to the
 * object form, which walks every key and copies the matching ones into the fields. Setters report
 * each change through the inherited attribute change listener. Parsing writes the fields directly,
 * so no listener fires for parsed values.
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
public class HeadimgItemEntity extends ServiceBaseEntity {
    private String headimg; //头像图片地址
    private String abbieheadimg; //头像图片缩略图
    //构造方法
    public HeadimgItemEntity() {
        // Both start as empty strings, so a response that lacks either key leaves "" here rather
        // than null.
        this.headimg = "";
        this.abbieheadimg = "";
    }
    //获取headimg
    public String getHeadimg() {
        return this.headimg;
    }
    //设置headimg
    public void setHeadimg(String headimg) {
        // The listener receives the old and new values only when this check finds a change;
        // otherwise the call does nothing.
        if(this.headimg != headimg) {
            String $old = this.headimg;
            this.headimg = headimg;
            this.triggerAttributeChangeListener("headimg", $old, this.headimg);
        }
    }
    //获取abbieheadimg
    public String getAbbieheadimg() {
        return this.abbieheadimg;
    }
    //设置abbieheadimg
    public void setAbbieheadimg(String abbieheadimg) {
        if(this.abbieheadimg != abbieheadimg) {
            String $old = this.abbieheadimg;
            this.abbieheadimg = abbieheadimg;
            this.triggerAttributeChangeListener("abbieheadimg", $old, this.abbieheadimg);
        }
    }
    //解析json
    public boolean parserJson(String json) {
        boolean $return = false;
        // Null or empty text returns false without parsing, and malformed JSON is logged and also
        // returns false.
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
                    // Keys are trimmed and lower-cased first, so " HeadImg " also fills headimg;
                    // keys holding JSON null were skipped above and leave their field as it was.
                    $temp = $key.trim().toLowerCase();
                    if(TextUtils.equals($temp, "headimg")) {
                          headimg = $item.toString();
                    }
                    if(TextUtils.equals($temp, "abbieheadimg")) {
                          abbieheadimg = $item.toString();
                    }
                }
                $return = true;
            } catch (JSONException e) {

            }
        }
        return $return;
    }

}
