/*
 * Holds a user id and turns it into a request. getJson puts action and uid into a JSON object, and
 * getJsonString serialises it. getHttpParams then wraps that string as the single bxjson
 * parameter, encoded through BxDes when it is enabled. parserJson reads the same two keys back, so
 * a string made by getJsonString parses into matching values. The setter notifies attribute
 * listeners, while parsing writes fields directly without any notification.
 */
package com.bx.activity.entity.wodingyue;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyActivityCategoryClientEntity extends ClientBaseEntity {
	
	private int uid;

	public MyActivityCategoryClientEntity() {
		action = "1000306";
		// -1 stays in the request until setUid is called, so an unset entity sends uid -1.
		uid = -1;
	}
	
	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		// Only a real change fires the listener; setting the same value again is silent.
		if (this.uid != uid) {
			int oldValue = this.uid;
			this.uid = uid;
			triggerAttributeChangeListener("uid", oldValue, this.uid);
		}
	}

	@Override
	public HttpParams getHttpParams() {
		HttpParams result = null;
		String jsonString = getJsonString();
		if (TextUtils.isEmpty(jsonString)) {
			result = null;
		}
		else {
			String desItem = null;
			try {
				if (BxDes.getSingleton().isEnable()) {
					desItem = BxDes.getSingleton().encode(jsonString);
				}
				else {
					desItem = jsonString;
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			result = new HttpParams();
			result.put("bxjson", desItem);
		}
		return result;
	}

	@Override
	public String getJsonString() {
		String result = "";
		try {
			JSONObject obj = getJson();
			if (obj == null) {
				result = "";
			}
			else {
				result = obj.toString();
			}
		}
		catch (Exception e) {
		}
		return result;
	}

	@Override
	public JSONObject getJson() {
		JSONObject result = null;
		try {
			result = new JSONObject();
			result.put("action", this.action);
			result.put("uid", this.uid);
		}
		catch (JSONException e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	@Override
	public boolean parserJson(String text) {
		boolean result = false;
		if(!TextUtils.isEmpty(text)) {
			try {
				JSONObject obj = new JSONObject(text);
				result = parserJson(obj);
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public boolean parserJson(JSONObject json) {
		boolean result = false;
		if (json != null) {
			try {
				Iterator<?> it = json.keys();
				while (it.hasNext()) {
					String name = it.next().toString();
					if (!json.isNull(name)) {
						Object objTemp = json.get(name);
						if (objTemp != null) {
							// Trimming and lowercasing let " UID " or "Uid" set uid as well.
							name = name.trim().toLowerCase();
							if (TextUtils.equals(name, "action")) {
								this.action = objTemp.toString();
							}
							if (TextUtils.equals(name, "uid")) {
								this.uid = Integer.parseInt(objTemp.toString());
							}
						}
					}
				}
				result = true;
			}
			catch (JSONException e) {
				result = false;
			}
		}
		return result;
	}
	

}
