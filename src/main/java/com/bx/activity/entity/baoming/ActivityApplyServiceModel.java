/*
 * Holds the sign-up response: status, message and an integer results. parserJson(String) parses
 * text and delegates to parserJson(JSONObject), which overwrites fields only for keys that are
 * present and non-null.
 */
package com.bx.activity.entity.baoming;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityApplyServiceModel extends ServiceBaseEntity
{
	private int results;
	public int getResults()
	{
		return results;
	}

	public void setResults(int results)
	{
		if (this.results != results)
		{
			int old = this.results;
			this.results = results;
			this.triggerAttributeChangeListener("results", old, this.results);
		}
	}
	/**
	 * 构造函数
	 * */
	public ActivityApplyServiceModel()
	{
		// Defaults are preset, so a response without a results key leaves it at -1 and the status
		// and message at these values.
		status = "2000204";
		message = "报名成功";
		results= -1;
	}
	
	@Override
	public boolean parserJson(String content)
	{
		boolean result = false;
		if (!TextUtils.isEmpty(content))
		{
			try
			{
				JSONObject json = new JSONObject(content);
				result = parserJson(json);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		
		return result;
	}
	
	@Override
	public boolean parserJson(JSONObject json)
	{
		boolean result = false;
		if (json != null)
		{
			try
			{
				Iterator<?> iter = json.keys();
				while (iter.hasNext())
				{
					String key = iter.next().toString();
					if (json.isNull(key))
					{
						continue;
					}
					
					Object val = json.get(key);
					if (val == null)
					{
						continue;
					}
					
					key = key.trim().toLowerCase();
					if (TextUtils.equals(key, "status"))
					{
						status = val.toString();
					}
					if (TextUtils.equals(key, "message"))
					{
						message = val.toString();
					}
					if(TextUtils.equals(key, "results"))
					{
						// A JSON number 3 or the text "3" both give 3; a fractional value such as
						// 3.5 makes parseInt throw NumberFormatException, which escapes the
						// JSONException handler.
						results = Integer.parseInt(val.toString());
					}
				}
				result = true;
			}
			catch (JSONException e)
			{
				// do nothing
			}
		}
		return result;
	}

}
