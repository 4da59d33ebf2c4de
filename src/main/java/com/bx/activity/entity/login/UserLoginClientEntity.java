/*
 * Builds the login request from a phone number, password, app version and phone model. Setters
 * record each value and notify the inherited change listener. getJson puts the values with the
 * action code into one JSON object, and getJsonString turns it into text. getHttpParams wraps that
 * text, encoded by the BxDes singleton when enabled, as the single "bxjson" parameter, and
 * parserJson reads the same keys back.
 */
package com.bx.activity.entity.login;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * --用户登录
 *
 * @requestEntity UserLoginClientEntity
 * @responseEntity UserLoginServiceEntity
 */
public class UserLoginClientEntity extends ClientBaseEntity {
    private String password; //用户密码
    private String phone; //用户手机号
    private String softVersion; //软件版本号
    private String phoneType; //手机型号
    //构造方法
    public UserLoginClientEntity() {
        // All four strings start empty, so any value the caller never sets is sent as "".
        this.action = "1000101";
        this.password = "";
        this.phone = "";
        this.softVersion = "";
        this.phoneType = "";
    }
    //获取password
    public String getPassword() {
        return this.password;
    }
    //设置password
    public void setPassword(String password) {
        // The listener fires only when this check sees a new value, with the old value passed
        // first and the new one second.
        if(this.password != password) {
            String $old = this.password;
            this.password = password;
            this.triggerAttributeChangeListener("password", $old, this.password);
        }
    }
    //获取phone
    public String getPhone() {
        return this.phone;
    }
    //设置phone
    public void setPhone(String phone) {
        if(this.phone != phone) {
            String $old = this.phone;
            this.phone = phone;
            this.triggerAttributeChangeListener("phone", $old, this.phone);
        }
    }
    //获取softVersion
    public String getSoftVersion() {
        return this.softVersion;
    }
    //设置softVersion
    public void setSoftVersion(String softVersion) {
        if(this.softVersion != softVersion) {
            String $old = this.softVersion;
            this.softVersion = softVersion;
            this.triggerAttributeChangeListener("softVersion", $old, this.softVersion);
        }
    }
    //获取phoneType
    public String getPhoneType() {
        return this.phoneType;
    }
    //设置phoneType
    public void setPhoneType(String phoneType) {
        if(this.phoneType != phoneType) {
            String $old = this.phoneType;
            this.phoneType = phoneType;
            this.triggerAttributeChangeListener("phoneType", $old, this.phoneType);
        }
    }
    //获取HttpParams
    public HttpParams getHttpParams() {
        HttpParams $httpParams = null;
        String $json = this.getJsonString();
        // An empty string from getJsonString, which is what a failed getJson yields, makes the
        // method return null instead of parameters.
        if(!TextUtils.isEmpty($json)) {
            String $encode = null;
            try {
                // The switch is read from the shared singleton on each call, so whether the text
                // is encoded follows its state at the time of the request.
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
        // Keys are written in camel case, e.g. "softVersion" and "phoneType", and a failed put
        // discards the object and returns null.
        JSONObject $return = null;
        try {
            $return = new JSONObject();
            $return.put("action", this.action);
            $return.put("password", this.password);
            $return.put("phone", this.phone);
            $return.put("softVersion", this.softVersion);
            // A field set to null is left out of the object, since org.json removes a key that is
            // put with a null value.
            $return.put("phoneType", this.phoneType);
        } catch (JSONException e) {
            $return = null;
            e.printStackTrace();
        }
        return $return;
    }
    //解析json
    public boolean parserJson(String json) {
        boolean $return = false;
        // Null or empty text returns false, and invalid JSON is logged and returns false.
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
                    // Keys holding JSON null are skipped, so the field keeps its earlier value.
                    if(json.isNull($key)) {
                        continue;
                    }
                    $item = json.get($key);
                    if(null == $item) {
                        continue;
                    }
                    // Because the key is lower-cased before matching, the camel-case names written
                    // by getJson compare as "softversion" and "phonetype", and any case or
                    // surrounding spaces in the input also match.
                    $temp = $key.trim().toLowerCase();
                    if(TextUtils.equals($temp, "action")) {
                          action = $item.toString();
                    }
                    if(TextUtils.equals($temp, "password")) {
                          password = $item.toString();
                    }
                    if(TextUtils.equals($temp, "phone")) {
                          phone = $item.toString();
                    }
                    if(TextUtils.equals($temp, "softversion")) {
                          softVersion = $item.toString();
                    }
                    if(TextUtils.equals($temp, "phonetype")) {
                          phoneType = $item.toString();
                    }
                }
                // Unknown keys are ignored and do not change the result; true says only that the
                // loop finished.
                $return = true;
            } catch (JSONException e) {

            }
        }
        return $return;
    }

}
