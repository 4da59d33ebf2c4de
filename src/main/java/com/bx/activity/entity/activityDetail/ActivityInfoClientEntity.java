/*
 * Builds the request for one activity's details from the current user's id, the activity id, a
 * flag and a fixed action code. getJson turns these into a JSONObject and getJsonString turns that
 * into text. getHttpParams sends that text as the single "bxjson" parameter, encoded by BxDes when
 * its singleton is enabled. parserJson reads the same four keys back, so parsing getJson's output
 * into a new instance restores the fields.
 */
package com.bx.activity.entity.activityDetail;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动详情查询帖子实体模型
 * 
 */
public class ActivityInfoClientEntity extends ClientBaseEntity {

	private int uid;// 当前登陆用户的id

	private int activityid;
	/**
	 * 用户获取活动标志的参数
	 */
	private int flag;

	/**
	 * If a setter is never called, the -1 ids and flag 1 go into the request unchanged; e.g.
	 * getJson then holds uid -1 and activityid -1.
	 */
	public ActivityInfoClientEntity() {
		super();
		this.action = "1000203";
		this.uid = -1;
		this.activityid = -1;
		this.flag = 1;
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

	public int getActivityid() {
		return activityid;
	}

	public void setActivityid(int activityid) {
		if (this.activityid != activityid) {
			int old = this.activityid;
			this.activityid = activityid;
			triggerAttributeChangeListener("activityid", old, this.activityid);
		}
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		if (this.flag != flag) {
			int old = this.flag;
			this.flag = flag;
			triggerAttributeChangeListener("flag", old, this.flag);
		}
	}

	@Override
	public HttpParams getHttpParams() {
		HttpParams params = null;
		String item = getJsonString();
		// An empty JSON string yields null params rather than an empty parameter set.
		if (!TextUtils.isEmpty(item)) {
			String encode = null;
			try {
				// If encoding throws, the stack trace is printed and "bxjson" is still put,
				// holding null.
				if (BxDes.getSingleton().isEnable()) {
					encode = BxDes.getSingleton().encode(item);
				} else {
					encode = item;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			params = new HttpParams();
			params.put("bxjson", encode);
		}
		return params;
	}

	@Override
	public String getJsonString() {
		String jsonString = "";
		try {
			// getJson returns null only after a JSONException; the empty string returned then
			// makes getHttpParams return null.
			JSONObject json = getJson();
			if (json != null) {
				jsonString = json.toString();
			}
		} catch (Exception e) {
		}
		return jsonString;
	}

	@Override
	public JSONObject getJson() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("action", this.action);
			json.put("uid", this.uid);
			json.put("activityid", this.activityid);
			json.put("flag", this.flag);
		} catch (JSONException e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}

	@Override
	public boolean parserJson(String jsonString) {
		boolean bok = false;
		if (!TextUtils.isEmpty(jsonString)) {
			JSONObject json;
			try {
				json = new JSONObject(jsonString);
				bok = parserJson(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return bok;
	}

	@SuppressWarnings("unused")
	@Override
	public boolean parserJson(JSONObject json) {
		boolean bok = false;
		if (json != null) {
			try {
				@SuppressWarnings("rawtypes")
				Iterator ir = json.keys();
				while (ir.hasNext()) {
					String key = ir.next().toString();
					if (!json.isNull(key)) {
						Object item = json.get(key);
						if (item == null)
							continue;
						// Keys follow the same rules as the response entities: they are trimmed
						// and lower-cased, and JSON null values are skipped. A non-integer uid,
						// activityid or flag throws NumberFormatException past the JSONException
						// catch.
						key = key.trim().toLowerCase();
						if (TextUtils.equals(key, "action")) {
							this.action = item.toString();
						}
						if (TextUtils.equals(key, "uid")) {
							this.uid = Integer.parseInt(item.toString());
						}
						if (TextUtils.equals(key, "activityid")) {
							this.activityid = Integer.parseInt(item.toString());
						}
						if (TextUtils.equals(key, "flag")) {
							this.flag = Integer.parseInt(item.toString());
						}
					}
				}
				bok = true;
			} catch (JSONException je) {
			}
		}
		return bok;
	}
}
