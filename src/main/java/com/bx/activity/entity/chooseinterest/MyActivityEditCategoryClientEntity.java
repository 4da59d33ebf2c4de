/*
 * Builds the request that replaces a user's chosen activity categories. uid and a list of integer
 * category ids go into a JSON object together with the action code. getHttpParams places that
 * object under bxjson via getJsonString, encoding it through BxDes when that is enabled.
 * parserJson reads action and uid back but leaves the category list as it is.
 */
package com.bx.activity.entity.chooseinterest;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户端实体
 * 
 */
public class MyActivityEditCategoryClientEntity extends ClientBaseEntity
{
	/** 用户id -uid **/
	private int uid = -1;

	/** category -category **/
	private List<Integer> category = new ArrayList<Integer>();

	public MyActivityEditCategoryClientEntity()
	{
		super();
		// Action code included in every serialised request.
		this.action = "1000307";

	}

	public int getUid()
	{
		return uid;
	}

	public void setUid(int uid)
	{
		if (this.uid != uid) {
			int old_uid = this.uid;
			this.uid = uid;
			this.triggerAttributeChangeListener("uid", old_uid, this.uid);
		}
	}

	public List<Integer> getCategory()
	{
		// Returns the held list itself, so adding ids to it changes what the next getJson sends,
		// and no listener is notified.
		return category;
	}

	public void setCategory(List<Integer> category)
	{
		// Compared by reference: passing the list already held notifies nothing, while a new list
		// with the same ids does.
		if (this.category != category) {
			List<Integer> old_category = this.category;
			this.category = category;
			this.triggerAttributeChangeListener("category", old_category, this.category);
		}
	}

	@Override
	public HttpParams getHttpParams()
	{

		// Returned as null when serialisation yielded an empty string.
		HttpParams httpParams = null;

		String httpJson = this.getJsonString();
		if (!TextUtils.isEmpty(httpJson)) {
			String desJson = null;
			try {
				if (BxDes.getSingleton().isEnable())
					desJson = BxDes.getSingleton().encode(httpJson);
				else
					desJson = httpJson;
			} catch (Exception e) {
				e.printStackTrace();
			}
			httpParams = new HttpParams();
			httpParams.put("bxjson", desJson);
		}

		return httpParams;

	}

	@Override
	public String getJsonString()
	{
		String json = "";
		try {
			JSONObject object = this.getJson();
			if (null != object)
				json = object.toString();
		} catch (Exception e) {
			json = "";
		}

		return json;
	}

	@Override
	public JSONObject getJson()
	{
		JSONObject resultJson = null;
		try {
			resultJson = new JSONObject();
			resultJson.put("action", this.action);
			// uid goes out as -1 if setUid was never called, and an empty category list becomes
			// [].
			resultJson.put("uid", this.uid);
			// Wrapped as a JSON array: a bare List would be written as its toString text.
			resultJson.put("category", new JSONArray(this.category));
		} catch (JSONException e) {
			e.printStackTrace();
			resultJson = null;
		}
		return resultJson;
	}

	@Override
	public boolean parserJson(String jsonString)
	{
		// Null or empty text returns false before any parsing.
		if (TextUtils.isEmpty(jsonString))
			return false;

		try {
			JSONObject jsonObject = new JSONObject(jsonString);

			return this.parserJson(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean parserJson(JSONObject jsonObject)
	{

		if (jsonObject == null)
			return false;
		Iterator<String> iterator = null;
		try {
			iterator = jsonObject.keys();

			while (iterator.hasNext()) {
				String key = iterator.next().toString();
				if (jsonObject.isNull(key))
					continue;

				Object value = jsonObject.get(key);

				if (value == null)
					continue;

				key = key.trim().toLowerCase();

				if (TextUtils.equals(key, "action")) {
					action = value.toString();
				}
				if (TextUtils.equals(key, "uid")) {
					// A uid of 9 or "9" parses to 9; a JSON null uid is skipped earlier and keeps
					// its value.
					uid = Integer.parseInt(value.toString());
				}
				if (TextUtils.equals(key, "category")) {
					// category 不做解析
				}

			}

			return true;

		} catch (JSONException e) {
			return false;
		}
	}

}
