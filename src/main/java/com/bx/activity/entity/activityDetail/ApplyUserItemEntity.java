/*
 * Models one user in an activity's applicant list: a numeric id, a name and two image strings,
 * starting as 0 and empty strings. Setters notify change listeners on change. parserJson(String)
 * builds a JSONObject and delegates to parserJson(JSONObject), which copies matching keys in and
 * leaves absent or null ones at their current values.
 */
package com.bx.activity.entity.activityDetail;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyUserItemEntity extends ServiceBaseEntity
{
	private int uid;
	public int getUid()
	{
		return uid;
	}

	public void setUid(int uid)
	{
		if (this.uid != uid)
		{
			int old = this.uid;
			this.uid = uid;
			this.triggerAttributeChangeListener("uid", old, this.uid);
		}
	}

	
		private String username;
		public String getUsername()
		{
			return username;
		}

		public void setUsername(String username)
		{
			// String setters compare with !=, so an equal string held in a different object still
			// counts as a change and notifies listeners.
			if (this.username != username)
			{
				String old = this.username;
				this.username = username;
				this.triggerAttributeChangeListener("username", old, this.username);
			}
		}

		private String userHeadImg;
		public String getUserHeadImg()
		{
			return userHeadImg;
		}

		public void setUserHeadImg(String userHeadImg)
		{
			if (this.userHeadImg != userHeadImg)
			{
				String old = this.userHeadImg;
				this.userHeadImg = userHeadImg;
				this.triggerAttributeChangeListener("userHeadImg", old, this.userHeadImg);
			}
		}

		private String userHeadImgAbb;
		public String getUserHeadImgAbb()
		{
			return userHeadImgAbb;
		}

		public void setUserHeadImgAbb(String userHeadImgAbb)
		{
			if (this.userHeadImgAbb != userHeadImgAbb)
			{
				String old = this.userHeadImgAbb;
				this.userHeadImgAbb = userHeadImgAbb;
				this.triggerAttributeChangeListener("userHeadImgAbb", old, this.userHeadImgAbb);
			}
		}

		public ApplyUserItemEntity()
		{
			uid = 0;
			username = "";
			userHeadImg = "";
			userHeadImgAbb = "";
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
					// Malformed text is caught and printed, leaving the result false and every
					// field unchanged.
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
						// Keys holding JSON null are skipped, so a null username keeps its
						// previous value instead of becoming the text "null".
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
						if (TextUtils.equals(key, "uid"))
						{
							// A number or numeric text both work, e.g. 42 or "42" give 42; text
							// like "abc" throws NumberFormatException, which the JSONException
							// handler does not catch, so it reaches the caller.
							uid = Integer.parseInt(val.toString());
						}
						if (TextUtils.equals(key, "username"))
						{
							username = val.toString();
						}
						if (TextUtils.equals(key, "userheadimg"))
						{
							userHeadImg = val.toString();
						}
						if (TextUtils.equals(key, "userheadimgabb"))
						{
							userHeadImgAbb = val.toString();
						}
					}
					// true only means the key walk finished without a JSONException; it does not
					// mean any key matched.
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
