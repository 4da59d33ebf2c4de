/*
 * Builds the request for action 1000304 from a user id and a page number, and can also read those
 * values back from JSON. getJson puts action, uid and page into an object, getJsonString turns
 * that object into text, and getHttpParams sends the text under the single parameter bxjson,
 * encoded by BxDes when it is enabled. The setters notify base-class listeners only when a value
 * really changes. Parsing writes the fields directly and fires no listener.
 */
package com.bx.activity.entity.message;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageClientEntity extends ClientBaseEntity{
    //用户id
	private int uid = 0;
	/**
	 * Defaults to 1, and uid defaults to 0; the constructor assigns both again.
	 */
	private int page = 1;

	public MessageClientEntity() {
		action = "1000304";
		uid = 0;
		page = 1;
	}
	
	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		if ( this.uid != uid ) {
			int oldValue = this.uid;
			this.uid = uid;
			triggerAttributeChangeListener("uid", oldValue, this.uid);
		}
	}

	public int getPage() {
		return page;
	}

	/**
	 * Calling setPage(1) on a fresh object fires nothing, because the value does not differ.
	 */
	public void setPage(int page) {
		if ( this.page != page ) {
			int oldValue = this.page;
			this.page = page;
			triggerAttributeChangeListener("page", oldValue, this.page);
		}
	}

	/**
	 * 得到参数
	 * @return HttpParams
	 */
    public HttpParams getHttpParams() {
    	// An empty string here means getJson failed, and in that case the method returns null
    	// instead of params.
    	String json = getJsonString();
    	HttpParams httpParams = null;
    	if ( !TextUtils.isEmpty(json) ) {
        	String bxjson = null;
    		try {
				if ( BxDes.getSingleton().isEnable() ) {
					bxjson = BxDes.getSingleton().encode(json);
				} else {
					bxjson = json;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			httpParams = new HttpParams();
			httpParams.put("bxjson", bxjson);
    	}
    	
    	return httpParams;
    }

	
	/**
	 * 得到json字符串
	 * @return json字符串
	 */
	public String getJsonString() {
		String jsonString = "";
		try {
			JSONObject json = getJson();
			if ( null == json ) {
				jsonString = "";
			} else {
				jsonString =json.toString();
			}
		} catch (Exception e) {
		}
		return jsonString;
	}

	/**
	 * 得到json对象
	 * @return json对象
	 */
	public JSONObject getJson() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("action", action);
			json.put("uid", uid);
			json.put("page", page);
		} catch (JSONException e) {
			json = null;
			e.printStackTrace();
		}		
		return json;
	}
	
	/**
	 * 解析json字符串
	 * @param jsonString json字符串
	 * @return true-成功；false-失败
	 */
	public boolean parserJson(String jsonString) { 
		boolean isSuccess = false;
		if ( !TextUtils.isEmpty(jsonString) ) {
			try {
				JSONObject json = new JSONObject(jsonString);
				isSuccess = parserJson(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return isSuccess;
	}
	
	/**
	 * 解析json
	 * @param json json对象
	 * @return true-成功；false-失败
	 */
	public boolean parserJson(JSONObject json) { 
		boolean isSuccess = false;
		if ( null != json ) {
			try {
				Iterator<?> iterator = json.keys();
				while (iterator.hasNext()) {
					String key = iterator.next().toString();
					// isNull is true for a missing key or a JSON null, so {"page":null} leaves
					// page unchanged.
					if ( json.isNull(key) ) {
						continue; 
					}
					Object value = json.get(key);
					if ( null == value ) {
						continue;
					}
					
					// Keys are trimmed and lowercased before matching, so " Page " or "UID" also
					// match.
					key = key.trim().toLowerCase();
					
					if ( TextUtils.equals(key, "action") ) {// 方法名
						action = value.toString();
					}

					if ( TextUtils.equals(key, "uid") ) {// 用户
						// A value such as "1a" makes parseInt throw NumberFormatException. Only
						// JSONException is caught, so that exception leaves the method.
						uid = Integer.parseInt(value.toString());
					}
					
					if ( TextUtils.equals(key, "page") ) {
						page = Integer.parseInt(value.toString());
					}
				}

				isSuccess = true;
			} catch (JSONException e) {
				isSuccess = false;
			}
		}
		
		return isSuccess;
	}
}
