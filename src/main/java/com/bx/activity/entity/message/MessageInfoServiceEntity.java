/*
 * Parses the reply to the message-detail request. status and message go into the base fields, and
 * a results object is handed to the MyMessageInfo that the constructor creates. The constructor's
 * status 2000305 and its message text stay in place for any key the reply omits.
 */
package com.bx.activity.entity.message;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageInfoServiceEntity extends ServiceBaseEntity{

    private MyMessageInfo results = null;//结果对象
	public MessageInfoServiceEntity() {
		status = "2000305";
		message = "获取成功";
		results = new MyMessageInfo();
	}

	public MyMessageInfo getResults() {
		return results;
	}
	
	public void setResults(MyMessageInfo results) {
		if ( this.results != results ) {
			MyMessageInfo oldValue = this.results;
			this.results = results;
			triggerAttributeChangeListener("results", oldValue, this.results);
		}
	}
	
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

	public boolean parserJson(JSONObject json) { 
		boolean isSuccess = false;
		if ( null != json ) {
			try {
				Iterator<?> iterator = json.keys();
				while (iterator.hasNext()) {
					String key = iterator.next().toString();
					if ( json.isNull(key) ) {
						continue; 
					}
					Object value = json.get(key);
					if ( null == value ) {
						continue;
					}
					
					key = key.trim().toLowerCase();
					
					if ( TextUtils.equals(key, "status") ) {
						status = value.toString();
					}

					if ( TextUtils.equals(key, "message") ) {
						message = value.toString();
					}

					if ( TextUtils.equals(key, "results") ) {// 结果
						// A results value that is not an object is skipped. The nested parse
						// result is ignored, so this method can return true while the details keep
						// their defaults.
						if ( value instanceof JSONObject ) {
							JSONObject jo = (JSONObject)value;
							// Fills the existing instance, so a reference taken from getResults
							// before parsing sees the new values.
							results.parserJson(jo);
						} 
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
