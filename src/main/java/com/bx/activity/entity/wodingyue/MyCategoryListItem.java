/*
 * Holds one category entry whose five values (id, name, imgabb, sort, state) are filled from a
 * JSON object by parserJson and read back through getters. The String overload parses text and
 * delegates to the JSONObject overload. Setters notify attribute listeners only on a change, while
 * parsing assigns fields directly and notifies nobody.
 */
package com.bx.activity.entity.wodingyue;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One category entry from the results array. selectflag is local state that JSON never reads or
 * writes.
 */
public class MyCategoryListItem extends ServiceBaseEntity {
	
	/**
	 * Defaults to true, so a freshly created entry starts selected.
	 */
	private boolean selectflag = true;
	public boolean isSelectflag() {
		return selectflag;
	}

	public void setSelectflag(boolean selectflag) {
		this.selectflag = selectflag;
	}

	/**
	 * These defaults stay in place for any key the JSON omits or sets to null.
	 */
	private int id = 0;
	private String name = "";
	private String imgabb = "";
	private int sort = 0;
	private int state = 0;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		if (this.id != id) {
			int oldValue = this.id;
			this.id = id;
			triggerAttributeChangeListener("id", oldValue, this.id);
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		if (this.name != name) {
			String oldValue = this.name;
			this.name = name;
			triggerAttributeChangeListener("name", oldValue, this.name);
		}
	}

	public String getImgabb() {
		return imgabb;
	}

	public void setImgabb(String imgabb) {
		if (this.imgabb != imgabb) {
			String oldValue = this.imgabb;
			this.imgabb = imgabb;
			triggerAttributeChangeListener("imgabb", oldValue, this.imgabb);
		}
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		if (this.sort != sort) {
			int oldValue = this.sort;
			this.sort = sort;
			triggerAttributeChangeListener("sort", oldValue, this.sort);
		}
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		if (this.state != state) {
			int oldValue = this.state;
			this.state = state;
			triggerAttributeChangeListener("state", oldValue, this.state);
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
					// JSON null is skipped, so {"name": null} keeps name as "" rather than turning
					// it into the text null.
					if (!json.isNull(name)) {
						Object objTemp = json.get(name);
						if (objTemp != null) {
							// Keys are trimmed and lowercased before matching, so " ID " and "Id"
							// both set id; unmatched keys are ignored.
							name = name.trim().toLowerCase();
							if (TextUtils.equals(name, "id")) {
								// Numbers go through their string form: 7 becomes "7" and then 7,
								// and a quoted "7" parses the same way.
								this.id = Integer.parseInt(objTemp.toString());
							}
							if (TextUtils.equals(name, "name")) {
								this.name = objTemp.toString();
							}
							if (TextUtils.equals(name, "imgabb")) {
								this.imgabb = objTemp.toString();
							}
							if (TextUtils.equals(name, "sort")) {
								this.sort = Integer.parseInt(objTemp.toString());
							}
							if (TextUtils.equals(name, "state")) {
								this.state = Integer.parseInt(objTemp.toString());
							}
						}
					}
				}
				// true means no JSONException occurred, not that any known key was present; an
				// empty object also returns true.
				result = true;
			}
			catch (JSONException e) {
				result = false;
			}
		}
		return result;
	}
}
