/*
 * Represents one interest category in a server reply. parserJson fills id, name, imgabb and sort,
 * matching trimmed, lower-cased keys and skipping JSON null values. The setters other than
 * setSelectflag notify attribute-change listeners only when the value changes.
 * ActivityCategoryServiceEntity builds one instance per element of its results array.
 */
package com.bx.activity.entity.chooseinterest;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListItem extends ServiceBaseEntity
{
	// id
	private int id = 0;

	// 兴趣分类名称
	private String name = "";

	// 兴趣分类图片
	private String imgabb = "";

	// 排序
	private int sort = 0;
	/**
	 * 是否被选
	 */
	private boolean selectflag = true;

	/**
	 * selectflag starts true, is never read from JSON, and its setter fires no listener.
	 */
	public boolean isSelectflag()
	{
		return selectflag;
	}

	public void setSelectflag(boolean selectflag)
	{
		this.selectflag = selectflag;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		// Compared by value, so setting the same id again fires nothing.
		if (this.id != id) {
			int old_id = this.id;
			this.id = id;
			this.triggerAttributeChangeListener("id", old_id, this.id);
		}
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		if (this.name != name) {
			String old_name = this.name;
			this.name = name;
			this.triggerAttributeChangeListener("name", old_name, this.name);
		}
	}

	public String getImgabb()
	{
		return imgabb;
	}

	public void setImgabb(String imgabb)
	{
		if (this.imgabb != imgabb) {
			String old_imgabb = this.imgabb;
			this.imgabb = imgabb;
			this.triggerAttributeChangeListener("imgabb", old_imgabb, this.imgabb);
		}
	}

	public int getSort()
	{
		return sort;
	}

	public void setSort(int sort)
	{
		if (this.sort != sort) {
			int old_sort = this.sort;
			this.sort = sort;
			this.triggerAttributeChangeListener("sort", old_sort, this.sort);
		}
	}

	@Override
	public boolean parserJson(String jsonString)
	{
		// Null or empty text returns false; text that is not a JSON object is caught and also
		// returns false.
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

				// After trimming and lower-casing, " IMGABB " also matches imgabb.
				key = key.trim().toLowerCase();

				if (TextUtils.equals(key, "id")) {
					// id and sort go through toString and parseInt, so 3 and "3" both give 3.
					id = Integer.parseInt(value.toString());
				}
				if (TextUtils.equals(key, "name")) {
					name = value.toString();
				}
				if (TextUtils.equals(key, "imgabb")) {
					imgabb = value.toString();
				}
				if (TextUtils.equals(key, "sort")) {
					sort = Integer.parseInt(value.toString());
				}
			}

			// Keys missing from the object leave the defaults: id 0, empty name and imgabb, and
			// sort 0.
			return true;

		} catch (JSONException e) {
			return false;
		}
	}

}
