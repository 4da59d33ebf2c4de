/*
 * Holds one picture attached to an activity post: an id, a full-size image address and a thumbnail
 * address, defaulting to 0 and empty strings. The setters report a change to the inherited
 * attribute-change listener with the field name, old value and new value. The two parserJson
 * overloads fill the fields directly from JSON text or an object and make no listener calls.
 * ActivityInfo builds one instance for each element of its image array.
 */
package com.bx.activity.entity.activityDetail;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动帖子所配的图片列表模型类
 * 
 */
public class ActivityImgModel extends ServiceBaseEntity {

	/**
	 * 图片id
	 */
	private int imgid = 0;
	/**
	 * 活动图片地址
	 */
	private String activityimg = "";
	/**
	 * 活动缩略图地址
	 */
	private String activityimgAbb = "";

	public int getImgid() {
		return imgid;
	}

	public void setImgid(int imgid) {
		if (this.imgid != imgid) {
			int old = this.imgid;
			this.imgid = imgid;
			triggerAttributeChangeListener("imgid", old, this.imgid);
		}
	}

	public String getActivityimg() {
		return activityimg;
	}

	public void setActivityimg(String activityimg) {
		if (this.activityimg != activityimg) {
			String old = this.activityimg;
			this.activityimg = activityimg;
			triggerAttributeChangeListener("activityimg", old, this.activityimg);
		}
	}

	public String getActivityimgAbb() {
		return activityimgAbb;
	}

	public void setActivityimgAbb(String activityimgAbb) {
		if (this.activityimgAbb != activityimgAbb) {
			String old = this.activityimgAbb;
			this.activityimgAbb = activityimgAbb;
			triggerAttributeChangeListener("activityimgAbb", old,
					this.activityimgAbb);
		}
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
						// Keys are trimmed and lower-cased before matching, so "ImgId" or " imgid
						// " both fill imgid, and unknown keys are ignored.
						key = key.trim().toLowerCase();
						if (TextUtils.equals(key, "imgid")) {
							// The value's text is parsed, so 7 and "7" both give 7, while "7.5"
							// throws NumberFormatException, which the JSONException handler below
							// does not catch.
							this.imgid = Integer.parseInt(item.toString());
						}
						if (TextUtils.equals(key, "activityimg")) {
							this.activityimg = item.toString();
						}
						if (TextUtils.equals(key, "activityimgabb")) {
							this.activityimgAbb = item.toString();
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
