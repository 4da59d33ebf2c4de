/*
 * Holds a parsed response. parserJson(String) parses text into a JSONObject and hands it to
 * parserJson(JSONObject), which copies status and message and turns each element of the results
 * array into a MyCategoryListItem. The constructor starts the list empty, so getResults returns a
 * list until setResults is given null.
 */
package com.bx.activity.entity.wodingyue;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyActivityCategoryServiceEntity extends ServiceBaseEntity {
	
	private List<MyCategoryListItem> results;

	public MyActivityCategoryServiceEntity() {
		status = "2000306";
		message = "";
		results = new ArrayList<>();
	}

	public List<MyCategoryListItem> getResults() {
		return results;
	}

	public void setResults(List<MyCategoryListItem> results) {
		if (this.results != results) {
			List<MyCategoryListItem> oldValue = this.results;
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
							// A results value that is not a JSONArray is ignored; items are
							// appended to the current list, so parsing twice adds the entries
							// twice.
							if (TextUtils.equals(name, "results")) {
								if (objTemp instanceof JSONArray) {
									JSONArray jas = (JSONArray) objTemp;
									final int count = jas.length();
									for (int i = 0; i < count; i++) {
										// getJSONObject throws JSONException for a non-object
										// element, which ends the loop and makes the whole parse
										// return false, keeping the items already added.
										JSONObject joi = jas.getJSONObject(i);
										MyCategoryListItem citem = new MyCategoryListItem();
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
