/*
 * Builds the request body for an activity sign-up: user id, applicant name, phone, auth code and
 * activity id, plus the inherited action code preset in the constructor. getHttpParams asks
 * getJsonString for text, which comes from getJson, optionally encodes it with the BxDes singleton
 * and puts it under the single form key "bxjson". parserJson reads the same keys back
 * case-insensitively, so a JSONObject from getJson round-trips into another instance.
 */
package com.bx.activity.entity.baoming;

import android.text.TextUtils;

import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.BxDes;
import com.bx.frame.parser.ClientBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityApplyClientModel extends ClientBaseEntity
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

	
		private String applyName;
		public String getApplyName()
		{
			return applyName;
		}

		public void setApplyName(String applyName)
		{
			// Like the other setters, this compares references and notifies change listeners with
			// the old and new values only when they differ.
			if (this.applyName != applyName)
			{
				String old = this.applyName;
				this.applyName = applyName;
				this.triggerAttributeChangeListener("applyName", old, this.applyName);
			}
		}

		private String applyphone;
		public String getApplyphone()
		{
			return applyphone;
		}

		public void setApplyphone(String applyphone)
		{
			if (this.applyphone != applyphone)
			{
				String old = this.applyphone;
				this.applyphone = applyphone;
				this.triggerAttributeChangeListener("applyphone", old, this.applyphone);
			}
		}

		private String authCode;
		public String getAuthCode()
		{
			return authCode;
		}

		public void setAuthCode(String authCode)
		{
			if (this.authCode != authCode)
			{
				String old = this.authCode;
				this.authCode = authCode;
				this.triggerAttributeChangeListener("authCode", old, this.authCode);
			}
		}

		private int activityid;
		public int getActivityid()
		{
			return activityid;
		}

		public void setActivityid(int activityid)
		{
			if (this.activityid != activityid)
			{
				int old = this.activityid;
				this.activityid = activityid;
				this.triggerAttributeChangeListener("activityid", old, this.activityid);
			}
		}

		public ActivityApplyClientModel()
		{
			action = "1000204";
			uid = 0;
			applyName = "";
			applyphone = "";
			authCode = "";
			activityid = 0;
		}
		
		@Override
		public HttpParams getHttpParams()
		{
			HttpParams result = null;
			
			String jsonString = getJsonString();
			// An empty string here means getJson failed, and the method then returns null instead
			// of an empty parameter set.
			if (!TextUtils.isEmpty(jsonString))
			{
				String encryptString = null;
				try
				{
					// Encoding runs only when the singleton reports itself enabled; otherwise the
					// raw JSON text is sent unchanged.
					if (BxDes.getSingleton().isEnable())
					{
						encryptString = BxDes.getSingleton().encode(jsonString);
					}
					else
					{
						encryptString = jsonString;
					}
				}
				catch (Exception e)
				{
					// If encoding throws, the exception is printed, encryptString stays null and a
					// params object with a null "bxjson" value is still returned.
					e.printStackTrace();
				}
				
				result = new HttpParams();
				result.put("bxjson", encryptString);
			}
			
			return result;
		}
		
		@Override
		public String getJsonString()
		{
			String result = "";
			JSONObject json = null;
			try
			{
				json = this.getJson();
				// getJson yields null only after a JSONException, which this maps to an empty
				// string.
				if (json == null)
				{
					result = "";
				}
				else
				{
					result = json.toString();
				}
			}
			catch (Exception e)
			{
				// do nothing
			}
			
			return result;
		}
		
		@Override
		public JSONObject getJson()
		{
			JSONObject json = null;
			try
			{
				json = new JSONObject();
				// Key names here are mixed case; parserJson lowercases incoming keys, so
				// "applyName" written here matches its "applyname" check.
				json.put("action", action);
				json.put("uid", uid);
				json.put("applyName", applyName);
				json.put("applyphone", applyphone);
				json.put("authCode", authCode);
				json.put("activityid", activityid);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				json = null;
			}
			
			return json;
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
						if (TextUtils.equals(key, "action"))
						{
							action = val.toString();
						}
						if (TextUtils.equals(key, "uid"))
						{
							// Numeric fields go through Integer.parseInt on the value's text, so 7
							// and "7" both give 7, while "7.5" throws NumberFormatException out of
							// this method.
							uid = Integer.parseInt(val.toString());
						}
						if (TextUtils.equals(key, "applyname"))
						{
							applyName = val.toString();
						}
						if (TextUtils.equals(key, "applyphone"))
						{
							applyphone = val.toString();
						}
						if (TextUtils.equals(key, "authcode"))
						{
							authCode = val.toString();
						}
						if (TextUtils.equals(key, "activityid"))
						{
							activityid = Integer.parseInt(val.toString());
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
