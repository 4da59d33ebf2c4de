/*
 * Holds a request with a user id and a page number. getJson puts action, uid and pages into a JSON
 * object, and getJsonString serialises it. getHttpParams sends that string as the bxjson
 * parameter, encoded by BxDes when its singleton reports enabled. parserJson reads the same three
 * keys back, so a string from getJsonString parses into matching values. Setters notify attribute
 * listeners only on a change; parsing assigns fields directly.
 */
package com.bx.activity.entity.wozuzhi;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyActivityClientEntity extends ClientBaseEntity {
	private int uid;

	private int pages;

	public MyActivityClientEntity() {
		// With these defaults, an untouched entity sends uid -1 and pages 1, giving action, uid -1
		// and pages 1 in its JSON.
		action = "1000301";
		uid = -1;
		pages = 1;
	}
	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		if (this.uid != uid) {
			int oldValue = this.uid;
			this.uid = uid;
			triggerAttributeChangeListener("uid", oldValue, this.uid);
		}
	}
	public int getPages() {
		return pages;
	}

	/**
	 * Calling setPages(1) on a fresh entity does nothing, since 1 is already the default; only a
	 * different page fires the listener.
	 */
	public void setPages(int pages) {
		if (this.pages != pages) {
			int oldValue = this.pages;
			this.pages = pages;
			triggerAttributeChangeListener("pages", oldValue, this.pages);
		}
	}
	@Override
	public HttpParams getHttpParams() {
		HttpParams result = null;
		String jsonString = getJsonString();
		// An empty string means getJson returned null or serialisation failed, and then null is
		// returned instead of HttpParams.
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
				// If encode throws, the trace is printed and bxjson is still added with a null
				// value.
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
			result.put("pages", this.pages);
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
							name = name.trim().toLowerCase();
							if (TextUtils.equals(name, "action")) {
								this.action = objTemp.toString();
							}
							if (TextUtils.equals(name, "uid")) {
								this.uid = Integer.parseInt(objTemp.toString());
							}
							if (TextUtils.equals(name, "pages")) {
								this.pages = Integer.parseInt(objTemp.toString());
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
