/*
 * Holds the server's reply to the profile edit. status and message start as a success code and
 * text, and parserJson overwrites each one only when its key, trimmed and lower-cased, is present
 * with a non-null value.
 */
package com.bx.activity.entity.changeInfo;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器端实体
 * 
 */
public class UserEditInfoService extends ServiceBaseEntity
{
	public UserEditInfoService()
	{
		super();
		// These defaults survive a reply that omits a key: {"status":"x"} leaves message as set
		// here.
		this.status = "2000109";
		this.message = "修改成功";

	}

	@Override
	public boolean parserJson(String jsonString)
	{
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

				if (TextUtils.equals(key, "status")) {
					status = value.toString();
				}
				if (TextUtils.equals(key, "message")) {
					message = value.toString();
				}

			}

			// Other keys are ignored, and true only means the object was walked without a
			// JSONException.
			return true;

		} catch (JSONException e) {
			return false;
		}
	}
}
