/*
 * Parses the reply to the message-list request. status and message fill the base fields, and each
 * object in the results array becomes a MessageModel appended to results. Parsing appends and
 * never clears the list, so parsing twice into the same instance lists every message twice.
 */
package com.bx.activity.entity.message;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageServiceEntity extends ServiceBaseEntity{

    /**
     * The constructor replaces this list with a new empty one.
     */
    private List<MessageModel> results = new ArrayList<MessageModel>();

	public MessageServiceEntity() {
		message = "获取成功";
		results = new ArrayList<MessageModel>();
		status = "2000304";
	}
	
	public List<MessageModel> getResults() {
		return results;
	}

	/**
	 * A different list triggers the "results" listener, but later parses add to whichever list is
	 * set.
	 */
	public void setResults(List<MessageModel> results) {
		if ( this.results != results ) {
			List<MessageModel> oldValue = this.results;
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
					
					if ( TextUtils.equals(key, "message") ) {
						message = value.toString();
					}

					if ( TextUtils.equals(key, "results") ) {// 结果
						if ( value instanceof JSONArray ) {
							JSONArray jas = (JSONArray)value;
							int count = jas.length();
							
							for ( int i = 0; i < count; i++ ) {
								// getJSONObject throws JSONException on a non-object element. The
								// catch then returns false and keeps the items added before that
								// element.
								JSONObject joi = jas.getJSONObject(i);
								
								MessageModel citem = new MessageModel();
								// The item's own parse result is ignored, so an element that fails
								// is still added with its default fields.
								citem.parserJson(joi);
								results.add(citem);
							}
						} 
					}
					
					if ( TextUtils.equals(key, "status") ) {
						status = value.toString();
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
