/*
 * Request entity for the password-recovery call. It holds a phone number, an auth code and a new
 * password, and each setter reports its change to the base class's attribute listeners. getJson
 * builds a JSON object from these fields plus the action code, and getJsonString renders that
 * object as text. getHttpParams puts the text under the "bxjson" form key, DES-encoded when the
 * shared BxDes instance is enabled. The parserJson pair reads the same fields back without firing
 * any listener.
 */
package com.bx.activity.entity.zhaohui;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PassFindClientEntity extends ClientBaseEntity{
	private String phone;
	private String authCode;
	private String newsPassWord;
	
			
    public PassFindClientEntity(){  
    	// Fields start as empty strings rather than null so that getJson writes every key, since
    	// org.json removes a key whose value is put as null.
    	this.action="1000105";
    	phone = "";
    	authCode = "";
    	newsPassWord = "";
    }

	public String getPhone() {
		return phone;
	}	

	public void setPhone(String phone) {
		// This is an identity check, not equals: the field is replaced only when the argument is a
		// different String object, and the listener then gets the property name, old value and new
		// value.
		if ( this.phone!= phone ){
			String tempValue = this.phone;
			this.phone = phone;
			this.triggerAttributeChangeListener("phone", tempValue, this.phone);
		}
	}

	public String getAuthCode() {
		return authCode;
	}	

	public void setAuthCode(String authCode) {
		if ( this.authCode!= authCode ){
			String tempValue = this.authCode;
			this.authCode = authCode;
			this.triggerAttributeChangeListener("authCode", tempValue, this.authCode);
		}
	}

	public String getNewsPassWord() {
		return newsPassWord;
	}	

	public void setNewsPassWord(String newsPassWord) {
		if ( this.newsPassWord!= newsPassWord ){
			String tempValue = this.newsPassWord;
			this.newsPassWord = newsPassWord;
			this.triggerAttributeChangeListener("newsPassWord", tempValue, this.newsPassWord);
		}
	}
		
		
    @Override
    public HttpParams getHttpParams() {    	
		String json = this.getJsonString();
		HttpParams params = null;
		// getJsonString returns an empty string when getJson fails, and in that case this method
		// returns null instead of an HttpParams.
		if (!TextUtils.isEmpty(json)) {
			String desJson = null;
			try {
				// encode the payload only when DES is enabled
				if (BxDes.getSingleton().isEnable()) {
					desJson = BxDes.getSingleton().encode(json);
				} else {
					desJson = json;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			params = new HttpParams();
			params.put("bxjson", desJson);
		}
		return params;
	}

    @Override
    public String getJsonString() {
		String jsonString = "";
		try {
			JSONObject json = this.getJson();
			jsonString = json == null ? "" : json.toString();
		} catch (Exception e) {
		}
		return jsonString;
	}
    
    @Override
    public JSONObject getJson() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("action", this.action);
			json.put("phone", this.phone);
			json.put("authCode", this.authCode);	
			json.put("newsPassWord", this.newsPassWord);							
		} catch (JSONException e) {
			json = null;
			e.printStackTrace();
		}

		return json;
	}

    @Override
    public boolean parserJson(String json) {
    	boolean ret=false;
		if (! TextUtils.isEmpty(json)) {
			try {
				JSONObject jsonObj = new JSONObject(json);
				ret=this.parserJson(jsonObj);							
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

    @Override
    public boolean parserJson(JSONObject json) {
    	boolean ret = false;
    	if(json != null){
	    	Iterator<?> keyIter = json.keys();
	        String key = null;  
	        Object value = null; 
	    	try{
		    	 while ( keyIter.hasNext()) {  
		    		 key = keyIter.next().toString();
		    		 if (json.isNull(key)){
		    			 continue;
		    		 }
		    		 value = json.get(key);	    		 
		    	     if(value == null)
		    	    	 continue;
		    	     // Keys are trimmed and lower-cased before matching, so {"AuthCode":"1234"}
		    	     // sets authCode to "1234". Values are stored through toString, so a numeric
		    	     // phone becomes its decimal text.
		    	     key=key.trim().toLowerCase();
		    	    if ( TextUtils.equals(key, "action")) {
		     	    	this.action = value.toString();
		     	   }
		    	    if ( TextUtils.equals(key, "phone")) {
		     	    	this.phone= value.toString();
		     	   }
		    	    if ( TextUtils.equals(key, "authcode")) {
		     	    	this.authCode= value.toString();
		     	   }
		    	    if ( TextUtils.equals(key, "newspassword")) {
		     	    	this.newsPassWord= value.toString();
		     	   }
	        } 
	    	 // ret becomes true only after every key is read. A JSONException leaves it false but
	    	 // keeps any fields already assigned.
	    	 ret = true;
    	}catch(JSONException e){  
    	};
    }  
    	return ret;  
    }
	
}
