/*
 * Holds the response to an activity detail request: a status string, a message and a nested
 * ActivityInfo. The constructor presets default status and message values before any parse.
 * parserJson(String) turns text into a JSONObject and hands it to parserJson(JSONObject), which
 * walks its keys and overwrites only the fields whose keys are present.
 */
package com.bx.activity.entity.activityDetail;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityInfoServiceEntity extends ServiceBaseEntity
{
	private ActivityInfo results;
	public ActivityInfo getResults()
	{
		return results;
	}

	public void setResults(ActivityInfo results)
	{
		// Compares references; only when they differ does the change listener get the old and new
		// objects.
		if (this.results != results)
		{
			ActivityInfo old = this.results;
			this.results = results;
			this.triggerAttributeChangeListener("results", old, this.results);
		}
	}

	public ActivityInfoServiceEntity()
	{
		status = "2000203";
		message = "获取成功";
		results = new ActivityInfo();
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
					
					// Keys are trimmed and lowercased first, so "Status" or " RESULTS " match too;
					// fields are assigned directly, so no change listener fires while parsing.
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
						if(val instanceof JSONObject)
						{
							// The nested object is parsed into the existing ActivityInfo in place
							// rather than replacing it, so results must be non-null here, as the
							// constructor leaves it.
							results.parserJson((JSONObject)val);
						}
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
