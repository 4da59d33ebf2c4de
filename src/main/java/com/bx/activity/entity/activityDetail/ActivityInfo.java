/*
 * Models one activity post's detail data: post and author ids, category, title, counters, cost,
 * author info, start and end places with coordinates, times, text guides, the applicants' avatars
 * and the post's pictures. Each field has a getter and a setter that reports real changes to the
 * inherited attribute-change listener. The parserJson overloads fill the fields straight from a
 * server JSON object, matching keys case-insensitively. The two array keys are handed element by
 * element to ApplyUserItemEntity and ActivityImgModel. Scalar fields are overwritten on each
 * parse, while the two lists are appended to.
 */
package com.bx.activity.entity.activityDetail;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动详情帖子实体模型
 * 
 */
public class ActivityInfo extends ServiceBaseEntity {

	/**
	 * 帖子id
	 */
	private int id = 0;
	/**
	 * 发布活动帖子的id(即创建人id)
	 */
	private int userid = 0;
	/**
	 * 活动所属分类id
	 */
	private int classifyId = 0;
	/**
	 * 活动所属分类名称
	 */
	private String typename = "";

	/**
	 * 活动标题
	 */
	private String title = "";

	/**
	 * 报名人数
	 */
	private int regiserNum = 0;
	/**
	 * 浏览量
	 */
	private int scanNUm = 0;
	/**
	 * 帖子发布时间
	 */
	private String sendTime = "";
	/**
	 * 帖子发布者手机号
	 */
	private String phone = "";
	/**
	 * 活动费用
	 */
	private double free = 0.0;
	/**
	 * 发帖人名称
	 */
	private String username = "";
	/**
	 * 发送人的头像地址
	 */
	private String headImgAbb = "";
	/**
	 * 发帖人积分
	 */
	private int score = 0;
	/**
	 * 活动状态
	 */
	private int state = 0;
	/**
	 * 旅游攻略
	 */
	private String recommend = "";
	/**
	 * 交通攻略
	 */
	private String traffic = "";
	/**
	 * 活动开始时间
	 */
	private String begintime = "";
	/**
	 * 活动结束时间
	 */
	private String endtime = "";
	/**
	 * 起点省份
	 */
	private String startprovince = "";
	/**
	 * 起点城市
	 */
	private String startcity = "";
	/**
	 * 起点地区
	 */
	private String startarea = "";
	/**
	 * 起点详细地址
	 */
	private String startaddress = "";
	/**
	 * 终点省份
	 */
	private String endprovince = "";
	/**
	 * 终点城市
	 */
	private String endcity = "";
	/**
	 * 终点地区
	 */
	private String endarea = "";
	/**
	 * 终点详细地址
	 */
	private String endaddress = "";
	/**
	 * 起点经度
	 */
	private String startlongitude = "";
	/**
	 * 起点纬度
	 */
	private String startdimension = "";
	/**
	 * 终点经度
	 */
	private String endlongitude = "";
	/**
	 * 终点纬度
	 */
	private String enddimension = "";
	/**
	 * 推荐路线
	 */
	private String routing = "";
	/**
	 * 报名用户头像列表
	 */
	private List<ApplyUserItemEntity> ApplyInfoImgs = new ArrayList<ApplyUserItemEntity>();
	/**
	 * 活动图片列表
	 */
	private List<ActivityImgModel> ActivityImgs = new ArrayList<ActivityImgModel>();

	/**
	 * 用户是否关注当前的帖子
	 */
	private int focuse = 0;

	/**
	 * 活动人数限制
	 */
	private String personlimit = "";
	/**
	 * 当前报名的状态
	 */
	private int applyState = 0;

	/**
	 * 是否为创始人的标记
	 */
	private int assetState = 0;
	/**
	 * 活动详情地址
	 */
	private String activityurl = "";

	public int getId() {
		return id;
	}

	public void setId(int id) {
		// Every setter here follows the same pattern. When the value is unchanged it does nothing;
		// otherwise it stores the value first and then calls triggerAttributeChangeListener with
		// the field name, the old value and the new value. A listener that reads the getter
		// therefore already sees the new value, e.g. changing id from 3 to 5 reports ("id", 3, 5).
		if (this.id != id) {
			int old = this.id;
			this.id = id;
			triggerAttributeChangeListener("id", old, this.id);
		}
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		if (this.userid != userid) {
			int old = this.userid;
			this.userid = userid;
			triggerAttributeChangeListener("userid", old, this.userid);
		}
	}

	public int getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(int classifyId) {
		if (this.classifyId != classifyId) {
			int old = this.classifyId;
			this.classifyId = classifyId;
			triggerAttributeChangeListener("classifyId", old, this.classifyId);
		}
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		if (this.typename != typename) {
			String old = this.typename;
			this.typename = typename;
			triggerAttributeChangeListener("typename", old, this.typename);
		}
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		if (this.title != title) {
			String old = this.title;
			this.title = title;
			triggerAttributeChangeListener("title", old, this.title);
		}
	}

	public int getRegiserNum() {
		return regiserNum;
	}

	public void setRegiserNum(int regiserNum) {
		if (this.regiserNum != regiserNum) {
			int old = this.regiserNum;
			this.regiserNum = regiserNum;
			triggerAttributeChangeListener("regiserNum", old, this.regiserNum);
		}
	}

	public int getScanNUm() {
		return scanNUm;
	}

	/**
	 * Event names use the field's exact casing, such as "scanNUm". parserJson matches the
	 * lower-cased JSON key "scannum", so the two spellings differ only in case.
	 */
	public void setScanNUm(int scanNUm) {
		if (this.scanNUm != scanNUm) {
			int old = this.scanNUm;
			this.scanNUm = scanNUm;
			triggerAttributeChangeListener("scanNUm", old, this.scanNUm);
		}
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		if (this.sendTime != sendTime) {
			String old = this.sendTime;
			this.sendTime = sendTime;
			triggerAttributeChangeListener("sendTime", old, this.sendTime);
		}
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		if (this.phone != phone) {
			String old = this.phone;
			this.phone = phone;
			triggerAttributeChangeListener("phone", old, this.phone);
		}
	}

	public double getFree() {
		return free;
	}

	public void setFree(double free) {
		// With a double, != treats 0.0 and -0.0 as equal, and NaN always counts as a change
		// because NaN != NaN.
		if (this.free != free) {
			double old = this.free;
			this.free = free;
			triggerAttributeChangeListener("free", old, this.free);
		}
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		if (this.username != username) {
			String old = this.username;
			this.username = username;
			triggerAttributeChangeListener("username", old, this.username);
		}
	}

	public String getHeadImgAbb() {
		return headImgAbb;
	}

	public void setHeadImgAbb(String headImgAbb) {
		if (this.headImgAbb != headImgAbb) {
			String old = this.headImgAbb;
			this.headImgAbb = headImgAbb;
			triggerAttributeChangeListener("headImgAbb", old, this.headImgAbb);
		}
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		if (this.score != score) {
			int old = this.score;
			this.score = score;
			triggerAttributeChangeListener("score", old, this.score);
		}
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		if (this.state != state) {
			int old = this.state;
			this.state = state;
			triggerAttributeChangeListener("state", old, this.state);
		}
	}

	public String getRecommend() {
		return recommend;
	}

	public void setRecommend(String recommend) {
		if (this.recommend != recommend) {
			String old = this.recommend;
			this.recommend = recommend;
			triggerAttributeChangeListener("recommend", old, this.recommend);
		}
	}

	public String getTraffic() {
		return traffic;
	}

	public void setTraffic(String traffic) {
		if (this.traffic != traffic) {
			String old = this.traffic;
			this.traffic = traffic;
			triggerAttributeChangeListener("traffic", old, this.traffic);
		}
	}

	public String getBegintime() {
		return begintime;
	}

	public void setBegintime(String begintime) {
		if (this.begintime != begintime) {
			String old = this.begintime;
			this.begintime = begintime;
			triggerAttributeChangeListener("begintime", old, this.begintime);
		}
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		if (this.endtime != endtime) {
			String old = this.endtime;
			this.endtime = endtime;
			triggerAttributeChangeListener("endtime", old, this.endtime);
		}
	}

	public String getStartprovince() {
		return startprovince;
	}

	public void setStartprovince(String startprovince) {
		if (this.startprovince != startprovince) {
			String old = this.startprovince;
			this.startprovince = startprovince;
			triggerAttributeChangeListener("startprovince", old,
					this.startprovince);
		}
	}

	public String getStartcity() {
		return startcity;
	}

	public void setStartcity(String startcity) {
		if (this.startcity != startcity) {
			String old = this.startcity;
			this.startcity = startcity;
			triggerAttributeChangeListener("startcity", old, this.startcity);
		}
	}

	public String getStartarea() {
		return startarea;
	}

	public void setStartarea(String startarea) {
		if (this.startarea != startarea) {
			String old = this.startarea;
			this.startarea = startarea;
			triggerAttributeChangeListener("startarea", old, this.startarea);
		}
	}

	public String getStartaddress() {
		return startaddress;
	}

	public void setStartaddress(String startaddress) {
		if (this.startaddress != startaddress) {
			String old = this.startaddress;
			this.startaddress = startaddress;
			triggerAttributeChangeListener("startaddress", old,
					this.startaddress);
		}
	}

	public String getEndprovince() {
		return endprovince;
	}

	public void setEndprovince(String endprovince) {
		if (this.endprovince != endprovince) {
			String old = this.endprovince;
			this.endprovince = endprovince;
			triggerAttributeChangeListener("endprovince", old, this.endprovince);
		}
	}

	public String getEndcity() {
		return endcity;
	}

	public void setEndcity(String endcity) {
		if (this.endcity != endcity) {
			String old = this.endcity;
			this.endcity = endcity;
			triggerAttributeChangeListener("endcity", old, this.endcity);
		}
	}

	public String getEndarea() {
		return endarea;
	}

	public void setEndarea(String endarea) {
		if (this.endarea != endarea) {
			String old = this.endarea;
			this.endarea = endarea;
			triggerAttributeChangeListener("endarea", old, this.endarea);
		}
	}

	public String getEndaddress() {
		return endaddress;
	}

	public void setEndaddress(String endaddress) {
		if (this.endaddress != endaddress) {
			String old = this.endaddress;
			this.endaddress = endaddress;
			triggerAttributeChangeListener("endaddress", old, this.endaddress);
		}
	}

	public String getStartlongitude() {
		return startlongitude;
	}

	public void setStartlongitude(String startlongitude) {
		if (this.startlongitude != startlongitude) {
			String old = this.startlongitude;
			this.startlongitude = startlongitude;
			triggerAttributeChangeListener("startlongitude", old,
					this.startlongitude);
		}
	}

	public String getStartdimension() {
		return startdimension;
	}

	public void setStartdimension(String startdimension) {
		if (this.startdimension != startdimension) {
			String old = this.startdimension;
			this.startdimension = startdimension;
			triggerAttributeChangeListener("startdimension", old,
					this.startdimension);
		}
	}

	public String getEndlongitude() {
		return endlongitude;
	}

	public void setEndlongitude(String endlongitude) {
		if (this.endlongitude != endlongitude) {
			String old = this.endlongitude;
			this.endlongitude = endlongitude;
			triggerAttributeChangeListener("endlongitude", old,
					this.endlongitude);
		}
	}

	public String getEnddimension() {
		return enddimension;
	}

	public void setEnddimension(String enddimension) {
		if (this.enddimension != enddimension) {
			String old = this.enddimension;
			this.enddimension = enddimension;
			triggerAttributeChangeListener("enddimension", old,
					this.enddimension);
		}
	}

	public String getRouting() {
		return routing;
	}

	public void setRouting(String routing) {
		if (this.routing != routing) {
			String old = this.routing;
			this.routing = routing;
			triggerAttributeChangeListener("routing", old, this.routing);
		}
	}

	/**
	 * Returns the live list, so callers that add to it change this entity without any listener
	 * call.
	 */
	public List<ApplyUserItemEntity> getApplyInfoImgs() {
		return ApplyInfoImgs;
	}

	public void setApplyInfoImgs(List<ApplyUserItemEntity> applyInfoImgs) {
		// The comparison is by reference, so only a new list instance fires the listener, and
		// handing back the same list after editing it reports nothing.
		if (this.ApplyInfoImgs != applyInfoImgs) {
			List<ApplyUserItemEntity> old = this.ApplyInfoImgs;
			this.ApplyInfoImgs = applyInfoImgs;
			triggerAttributeChangeListener("ApplyInfoImgs", old,
					this.ApplyInfoImgs);
		}
	}

	public List<ActivityImgModel> getActivityImgs() {
		return ActivityImgs;
	}

	/**
	 * Same rule as setApplyInfoImgs: a different list instance triggers the event, but in-place
	 * edits do not.
	 */
	public void setActivityImgs(List<ActivityImgModel> activityImgs) {
		if (this.ActivityImgs != activityImgs) {
			List<ActivityImgModel> old = this.ActivityImgs;
			this.ActivityImgs = activityImgs;
			triggerAttributeChangeListener("ActivityImgs", old,
					this.ActivityImgs);
		}
	}

	public int getFocuse() {
		return focuse;
	}

	public void setFocuse(int focuse) {
		if (this.focuse != focuse) {
			int old = this.focuse;
			this.focuse = focuse;
			triggerAttributeChangeListener("focuse", old, this.focuse);
		}
	}

	public String getPersonlimit() {
		return personlimit;
	}

	public void setPersonlimit(String personlimit) {
		if (this.personlimit != personlimit) {
			String old = this.personlimit;
			this.personlimit = personlimit;
			triggerAttributeChangeListener("personlimit", old, this.personlimit);
		}
	}

	public int getApplyState() {
		return applyState;
	}

	/**
	 * Stores any integer without a range check, and parserJson likewise takes whatever integer the
	 * server sends for applystate.
	 */
	public void setApplyState(int applyState) {
		if (this.applyState != applyState) {
			int old = this.applyState;
			this.applyState = applyState;
			triggerAttributeChangeListener("applyState", old, this.applyState);
		}
	}

	public int getAssetState() {
		return assetState;
	}

	public void setAssetState(int assetState) {
		if (this.assetState != assetState) {
			int old = this.assetState;
			this.assetState = assetState;
			triggerAttributeChangeListener("assetState", old, this.assetState);
		}
	}

	public String getActivityurl() {
		return activityurl;
	}

	public void setActivityurl(String activityurl) {
		if (this.activityurl != activityurl) {
			String old = this.activityurl;
			this.activityurl = activityurl;
			triggerAttributeChangeListener("activityurl", old, this.activityurl);
		}
	}

	/**
	 * Wraps the text in a JSONObject and delegates to parserJson(JSONObject), so both entry points
	 * apply the same key rules.
	 */
	@Override
	public boolean parserJson(String jsonString) {
		boolean bok = false;
		// Empty or null text yields false and leaves every field as it was; malformed JSON prints
		// the stack trace and also yields false.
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
		// Fields are assigned directly rather than through the setters, so a parse makes no
		// triggerAttributeChangeListener calls.
		boolean bok = false;
		if (json != null) {
			try {
				@SuppressWarnings("rawtypes")
				Iterator ir = json.keys();
				// Each key is tested against every branch below rather than an if/else chain. The
				// names differ, so at most one branch stores a given key, and keys with no match
				// are ignored.
				while (ir.hasNext()) {
					String key = ir.next().toString();
					// A JSON null value skips the key, so the field keeps its default or the value
					// from an earlier parse.
					if (!json.isNull(key)) {
						Object item = json.get(key);
						if (item == null)
							continue;
						// Lower-casing lets mixed-case server keys match, e.g. "ClassifyId"
						// becomes "classifyid" and fills classifyId. Two keys differing only by
						// case land in the same field, and the one reached later in key iteration
						// wins.
						key = key.trim().toLowerCase();
						if (TextUtils.equals(key, "id")) {
							// Numbers and numeric strings both work because the value's text is
							// parsed: 42 or "42" gives 42. "42.0" or "" throws
							// NumberFormatException, which is not a JSONException, so it escapes
							// this method and fields already assigned keep their new values.
							this.id = Integer.parseInt(item.toString());
						}
						if (TextUtils.equals(key, "userid")) {
							this.userid = Integer.parseInt(item.toString());
						}
						if (TextUtils.equals(key, "classifyid")) {
							this.classifyId = Integer.parseInt(item.toString());
						}
						if (TextUtils.equals(key, "typename")) {
							this.typename = item.toString();
						}
						if (TextUtils.equals(key, "title")) {
							this.title = item.toString();
						}
						if (TextUtils.equals(key, "regisernum")) {
							this.regiserNum = Integer.parseInt(item.toString());
						}
						if (TextUtils.equals(key, "scannum")) {
							this.scanNUm = Integer.parseInt(item.toString());
						}
						if (TextUtils.equals(key, "sendtime")) {
							// Times are kept as the raw text of the value; no date parsing happens
							// here, so their format is whatever the JSON carried.
							this.sendTime = item.toString();
						}
						if (TextUtils.equals(key, "phone")) {
							this.phone = item.toString();
						}
						if (TextUtils.equals(key, "free")) {
							// Parsed as a double from the text, so 30 gives 30.0 and "12.5" gives
							// 12.5; non-numeric text throws NumberFormatException out of the
							// method.
							this.free = Double.parseDouble(item.toString());
						}
						if (TextUtils.equals(key, "username")) {
							this.username = item.toString();
						}
						if (TextUtils.equals(key, "headimgabb")) {
							this.headImgAbb = item.toString();
						}
						if (TextUtils.equals(key, "score")) {
							this.score = Integer.parseInt(item.toString());
						}
						if (TextUtils.equals(key, "state")) {
							this.state = Integer.parseInt(item.toString());
						}
						if (TextUtils.equals(key, "recommend")) {
							this.recommend = item.toString();
						}
						if (TextUtils.equals(key, "traffic")) {
							this.traffic = item.toString();
						}
						if (TextUtils.equals(key, "begintime")) {
							this.begintime = item.toString();
						}
						if (TextUtils.equals(key, "endtime")) {
							this.endtime = item.toString();
						}
						if (TextUtils.equals(key, "startprovince")) {
							this.startprovince = item.toString();
						}
						if (TextUtils.equals(key, "startcity")) {
							this.startcity = item.toString();
						}
						if (TextUtils.equals(key, "startarea")) {
							this.startarea = item.toString();
						}
						if (TextUtils.equals(key, "startaddress")) {
							this.startaddress = item.toString();
						}
						if (TextUtils.equals(key, "endprovince")) {
							this.endprovince = item.toString();
						}
						if (TextUtils.equals(key, "endcity")) {
							this.endcity = item.toString();
						}
						if (TextUtils.equals(key, "endarea")) {
							this.endarea = item.toString();
						}
						if (TextUtils.equals(key, "endaddress")) {
							this.endaddress = item.toString();
						}
						// Coordinates are kept as text: a numeric 116.4 is stored as "116.4"
						// through toString, so callers must parse it before doing arithmetic.
						if (TextUtils.equals(key, "startlongitude")) {
							this.startlongitude = item.toString();
						}
						if (TextUtils.equals(key, "startdimension")) {
							this.startdimension = item.toString();
						}
						if (TextUtils.equals(key, "endlongitude")) {
							this.endlongitude = item.toString();
						}
						if (TextUtils.equals(key, "enddimension")) {
							this.enddimension = item.toString();
						}
						if (TextUtils.equals(key, "routing")) {
							this.routing = item.toString();
						}
						// Only a real JSON array is read; a string or object under this key is
						// skipped.
						if (TextUtils.equals(key, "applyinfoimgs")
								&& item instanceof JSONArray) {
							JSONArray jas = (JSONArray) item;
							int count = jas.length();
							// Items are appended to the existing list rather than a fresh one.
							// Parsing the same JSON twice into one instance therefore lists each
							// applicant twice, e.g. 3 entries become 6.
							for (int i = 0; i < count; i++) {
								// getJSONObject throws JSONException when an element is not an
								// object. The catch below then leaves the method returning false,
								// but elements added before it stay in the list.
								JSONObject joi = jas.getJSONObject(i);
								ApplyUserItemEntity citem = new ApplyUserItemEntity();
								// The child's boolean result is ignored, so a child whose parse
								// fails is still added with whatever fields it filled.
								citem.parserJson(joi);
								ApplyInfoImgs.add(citem);
							}
						}
						if (TextUtils.equals(key, "activityimgs")
								&& item instanceof JSONArray) {
							JSONArray jas = (JSONArray) item;
							int count = jas.length();
							for (int i = 0; i < count; i++) {
								JSONObject joi = jas.getJSONObject(i);
								ActivityImgModel citem = new ActivityImgModel();
								citem.parserJson(joi);
								// Same append behaviour as the applicant list: each array element
								// becomes one ActivityImgModel, added in array order.
								ActivityImgs.add(citem);
							}
						}
						if (TextUtils.equals(key, "focuse")) {
							this.focuse = Integer.parseInt(item.toString());
						}
						// personlimit is kept as text even though it holds a count, so an empty or
						// non-numeric limit never fails the parse.
						if (TextUtils.equals(key, "personlimit")) {
							this.personlimit = item.toString();
						}
						// applystate and assetstate go through the same integer parsing as id, so
						// their text must be a plain integer.
						if (TextUtils.equals(key, "applystate")) {
							this.applyState = Integer
									.parseInt(item.toString());
						}
						if (TextUtils.equals(key, "assetstate")) {
							this.assetState = Integer
									.parseInt(item.toString());
						}
						if (TextUtils.equals(key, "activityurl")) {
							this.activityurl = item.toString();
						}
					}
				}
				// The result is true whenever the loop finishes without a JSONException, even if
				// no key matched, so an empty object {} parses successfully and changes nothing.
				bok = true;
			} catch (JSONException je) {
			}
		}
		return bok;
	}

}
