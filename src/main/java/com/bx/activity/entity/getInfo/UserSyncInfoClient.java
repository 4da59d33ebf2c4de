/*
 * Builds the request that asks the server for a user's profile. getJson puts the action code and
 * uid into a JSONObject, and getJsonString turns it into text. getHttpParams sends that text as
 * the single "bxjson" parameter, encoded first when the BxDes singleton is enabled. parserJson
 * reads action and uid back from JSON with case-insensitive keys.
 */
package com.bx.activity.entity.getInfo;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户基本信息实体类，用于请求
 * 
 */
public class UserSyncInfoClient extends ClientBaseEntity {
	private int uid;

	public UserSyncInfoClient() {
		super();
		// uid defaults to -1, which getJson sends unchanged when setUid was never called.
		action = "1000102";
		uid = -1;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		if (this.uid != uid) {
			int old = this.uid;
			this.uid = uid;
			triggerAttributeChangeListener("uid", old, this.uid);
		}
	}

	@Override
	public HttpParams getHttpParams() {
		// Null when getJson failed and getJsonString returned empty text. Otherwise it holds one
		// entry.
		HttpParams params = null;
		String jsonStr = getJsonString();
		if (!TextUtils.isEmpty(jsonStr)) {
			String bxjson = null;
			try {
				if (BxDes.getSingleton().isEnable()) {
					bxjson = BxDes.getSingleton().encode(jsonStr);
				} else {
					bxjson = jsonStr;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			params = new HttpParams();
			params.put("bxjson", bxjson);
		}
		return params;
	}

	@Override
	public String getJsonString() {
		String json = "";
		try {
			JSONObject obj = getJson();
			// A null object becomes empty text, which getHttpParams treats as nothing to send.
			json = obj == null ? "" : obj.toString();
		} catch (Exception e) {
		}
		return json;
	}

	@Override
	public JSONObject getJson() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("action", action);
			json.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
			json = null;
		}
		return json;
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
					// Null values are skipped, so uid keeps its value when the JSON has "uid":
					// null.
					if (!json.isNull(key)) {
						Object value = json.get(key);
						if (value != null) {
							// Trimming and lower-casing let "UID" or " Action " match.
							key = key.trim().toLowerCase();
							if (TextUtils.equals(key, "action")) {
								action = value.toString();
							}
							if (TextUtils.equals(key, "uid")) {
								uid = Integer.parseInt(value.toString());
							}
						}
					}
				}
				// Set once every key has been read. A JSONException leaves it false, while keys
				// read before the failure keep their new values.
				isParsered = true;
			} catch (JSONException e) {
			}
		}
		return isParsered;
	}
}
