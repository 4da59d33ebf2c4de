/*
 * Reads the server's reply to a profile request. parserJson copies status and message and, when
 * the reply holds a "results" object, passes it to the UserSyncInfo created in the constructor,
 * which fills itself in place. Callers then read the profile through getResults.
 */
package com.bx.activity.entity.getInfo;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户基本信息实体类
 * 
 */
public class UserSyncInfoService extends ServiceBaseEntity {

	private UserSyncInfo results;

	public UserSyncInfoService() {
		super();
		status = "2000102";
		message = "同步成功";
		// Created up front so parserJson has an object to fill, and getResults returns an
		// all-default profile when the reply has no results.
		results = new UserSyncInfo();
	}

	public UserSyncInfo getResults() {
		return results;
	}

	public void setResults(UserSyncInfo results) {
		if (this.results != results) {
			UserSyncInfo old = this.results;
			this.results = results;
			triggerAttributeChangeListener("results", old, this.results);
		}
	}

	@Override
	public boolean parserJson(String jsonStr) {
		boolean isParsered = false;
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				JSONObject json = new JSONObject(jsonStr);
				isParsered = parserJson(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return isParsered;
	}

	@Override
	public boolean parserJson(JSONObject json) {
		boolean isParsered = false;
		if (json != null) {
			try {
				Iterator<?> it = json.keys();
				while (it.hasNext()) {
					String key = it.next().toString();
					if (!json.isNull(key)) {
						Object value = json.get(key);
						if (value != null) {
							key = key.trim().toLowerCase();
							if (TextUtils.equals(key, "status")) {
								status = value.toString();
							}
							if (TextUtils.equals(key, "message")) {
								message = value.toString();
							}
							// A "results" value that is not a JSON object, such as a string or
							// array, is ignored. The nested parse result is not checked, so a bad
							// nested field does not make this method return false.
							if (TextUtils.equals(key, "results")
									&& value instanceof JSONObject) {
								results.parserJson((JSONObject) value);
							}
						}
					}
				}
				isParsered = true;
			} catch (JSONException e) {
			}
		}
		return isParsered;
	}
}
