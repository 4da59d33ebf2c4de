/*
 * Holds a parsed response whose results array becomes a list of ActivityList entries.
 * parserJson(String) parses text and delegates to parserJson(JSONObject). That method copies
 * status and message and builds one ActivityList per array element, calling its own parserJson on
 * each. The constructor presets status, message and an empty list, and these stay when the
 * response lacks those keys.
 */
package com.bx.activity.entity.wozuzhi;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyActivityServiceEntity extends ServiceBaseEntity {
	
	private List<ActivityList> results;

	public MyActivityServiceEntity() {
		status = "2000301";
		message = "获取成功";
		results = new ArrayList<>();
	}

	public List<ActivityList> getResults() {
		return results;
	}

	public void setResults(List<ActivityList> results) {
		if (this.results != results) {
			List<ActivityList> oldValue = this.results;
			this.results = results;
			triggerAttributeChangeListener("results", oldValue, this.results);
		}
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
							if (TextUtils.equals(name, "status")) {
								this.status = objTemp.toString();
							}
							if (TextUtils.equals(name, "message")) {
								this.message = objTemp.toString();
							}
							// Only a JSONArray is read; each new entry is appended, so parsing
							// into the same instance twice keeps the first batch too.
							if (TextUtils.equals(name, "results")) {
								if (objTemp instanceof JSONArray) {
									JSONArray jas = (JSONArray) objTemp;
									final int count = jas.length();
									for (int i = 0; i < count; i++) {
										JSONObject joi = jas.getJSONObject(i);
										ActivityList citem = new ActivityList();
										// The item's boolean result is ignored, so an element
										// whose fields fail to match still adds an entry with
										// default values.
										citem.parserJson(joi);
										results.add(citem);
									}
								}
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
