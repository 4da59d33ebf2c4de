/*
 * Carries the fields of one activity entry and fills them from a JSON object. parserJson(String)
 * parses text and delegates to parserJson(JSONObject). That method matches each trimmed,
 * lowercased key against a fixed set of names and converts the value to int, double or String.
 * Setters notify attribute listeners only when the new value differs; parsing assigns fields
 * directly and notifies no one. selectflag is not part of the JSON and changes only through its
 * setter.
 */
package com.bx.activity.entity.wozuzhi;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityList extends ServiceBaseEntity {
	/**
	 * Starts false here, so a new entry is unselected until setSelectflag(true) is called.
	 */
	private boolean selectflag = false;
	public boolean isSelectflag() {
		return selectflag;
	}
	public void setSelectflag(boolean selectflag) {
		this.selectflag = selectflag;
	}
	/**
	 * Every field starts at 0 or "" and keeps that value when its key is missing or null in the
	 * JSON.
	 */
	private int userid = 0;
	private int classifyId = 0;
	private String name = "";
	private String title = "";
	/**
	 * Read from the JSON key regisernum, matched case-insensitively.
	 */
	private int regiserNum = 0;
	/**
	 * Read from the key scannum; the capital U in the field name plays no part in matching.
	 */
	private int scanNUm = 0;
	private String sendTime = "";
	private String phone = "";
	/**
	 * Parsed with Double.parseDouble, so both 5 and "5.5" are accepted, giving 5.0 and 5.5.
	 */
	private double free = 0;
	private String username = "";
	private String headImgAbb = "";
	private int score = 0;
	private int state = 0;
	/**
	 * Filled from the JSON key imgabb, not imagabb.
	 */
	private String imagabb = "";
	public int getUserid() {
		return userid;
	}
	/**
	 * setUserid fires the listener with the old and new values only when they differ; the same
	 * rule holds for every setter below.
	 */
	public void setUserid(int userid) {
		if (this.userid != userid) {
			int oldValue = this.userid;
			this.userid = userid;
			triggerAttributeChangeListener("userid", oldValue, this.userid);
		}
	}

	public int getClassifyId() {
		return classifyId;
	}
	public void setClassifyId(int classifyId) {
		if (this.classifyId != classifyId) {
			int oldValue = this.classifyId;
			this.classifyId = classifyId;
			triggerAttributeChangeListener("classifyId", oldValue, this.classifyId);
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
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		if (this.title != title) {
			String oldValue = this.title;
			this.title = title;
			triggerAttributeChangeListener("title", oldValue, this.title);
		}
	}
	public int getRegiserNum() {
		return regiserNum;
	}
	public void setRegiserNum(int regiserNum) {
		if (this.regiserNum != regiserNum) {
			int oldValue = this.regiserNum;
			this.regiserNum = regiserNum;
			triggerAttributeChangeListener("regiserNum", oldValue, this.regiserNum);
		}
	}
	public int getScanNUm() {
		return scanNUm;
	}
	public void setScanNUm(int scanNUm) {
		if (this.scanNUm != scanNUm) {
			int oldValue = this.scanNUm;
			this.scanNUm = scanNUm;
			triggerAttributeChangeListener("scanNUm", oldValue, this.scanNUm);
		}
	}
	public String getSendTime() {
		return sendTime;
	}
	public void setSendTime(String sendTime) {
		if (this.sendTime != sendTime) {
			String oldValue = this.sendTime;
			this.sendTime = sendTime;
			triggerAttributeChangeListener("sendTime", oldValue, this.sendTime);
		}
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		if (this.phone != phone) {
			String oldValue = this.phone;
			this.phone = phone;
			triggerAttributeChangeListener("phone", oldValue, this.phone);
		}
	}
	public double getFree() {
		return free;
	}
	public void setFree(double free) {
		if (this.free != free) {
			double oldValue = this.free;
			this.free = free;
			triggerAttributeChangeListener("free", oldValue, this.free);
		}
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		if (this.username != username) {
			String oldValue = this.username;
			this.username = username;
			triggerAttributeChangeListener("username", oldValue, this.username);
		}
	}
	public String getHeadImgAbb() {
		return headImgAbb;
	}
	public void setHeadImgAbb(String headImgAbb) {
		if (this.headImgAbb != headImgAbb) {
			String oldValue = this.headImgAbb;
			this.headImgAbb = headImgAbb;
			triggerAttributeChangeListener("headImgAbb", oldValue, this.headImgAbb);
		}
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		if (this.score != score) {
			int oldValue = this.score;
			this.score = score;
			triggerAttributeChangeListener("score", oldValue, this.score);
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
	public String getImagabb() {
		return imagabb;
	}
	public void setImagabb(String imagabb) {
		if (this.imagabb != imagabb) {
			String oldValue = this.imagabb;
			this.imagabb = imagabb;
			triggerAttributeChangeListener("imagabb", oldValue, this.imagabb);
		}
	}
	/**
	 * Empty or null text returns false without parsing; malformed text prints the stack trace and
	 * also returns false.
	 */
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
					// isNull skips both missing values and JSON null, so a null phone keeps ""
					// instead of becoming the text null.
					if (!json.isNull(name)) {
						Object objTemp = json.get(name);
						if (objTemp != null) {
							// Lowercasing lets camelCase keys such as classifyId or headImgAbb
							// reach the all-lowercase names checked below.
							name = name.trim().toLowerCase();
							if (TextUtils.equals(name, "userid")) {
								// Integer fields go through toString: a JSON 12 gives "12" and
								// then 12.
								this.userid = Integer.parseInt(objTemp.toString());
							}
							// The key must lowercase to classifyid, so classifyId, ClassifyId and
							// CLASSIFYID all match.
							if (TextUtils.equals(name, "classifyid")) {
								this.classifyId = Integer.parseInt(objTemp.toString());
							}
							if (TextUtils.equals(name, "name")) {
								this.name = objTemp.toString();
							}
							if (TextUtils.equals(name, "title")) {
								this.title = objTemp.toString();
							}
							if (TextUtils.equals(name, "regisernum")) {
								this.regiserNum = Integer.parseInt(objTemp.toString());
							}
							if (TextUtils.equals(name, "scannum")) {
								this.scanNUm = Integer.parseInt(objTemp.toString());
							}
							if (TextUtils.equals(name, "sendtime")) {
								this.sendTime = objTemp.toString();
							}							
							if (TextUtils.equals(name, "phone")) {
								this.phone = objTemp.toString();
							}
							if (TextUtils.equals(name, "free")) {
								// A JSON 20 becomes "20" and then 20.0; a numeric string such as
								// "19.9" also parses.
								this.free = Double.parseDouble(objTemp.toString());
							}
							if (TextUtils.equals(name, "username")) {
								this.username = objTemp.toString();
							}
							if (TextUtils.equals(name, "headimgabb")) {
								this.headImgAbb = objTemp.toString();
							}
							if (TextUtils.equals(name, "score")) {
								this.score = Integer.parseInt(objTemp.toString());
							}
							if (TextUtils.equals(name, "state")) {
								this.state = Integer.parseInt(objTemp.toString());
							}
							if (TextUtils.equals(name, "imgabb")) {
								// The key checks are independent ifs, but the key names are
								// distinct, so each key sets at most one field.
								this.imagabb = objTemp.toString();
							}
							
						}
					}
				}
				// Reached after all keys; true reports only that no JSONException occurred, even
				// when no key matched.
				result = true;
			}
			catch (JSONException e) {
				result = false;
			}
		}
		return result;
	}

}
