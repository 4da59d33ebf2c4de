/*
 * Response entity for the password-recovery call. It starts with a success status and message,
 * which stay in place unless the parsed JSON supplies its own "status" or "message". The string
 * overload builds a JSONObject and passes it to the object overload. That overload matches
 * trimmed, lower-cased keys, skips null values, and returns false on empty input or a JSON error.
 */
package com.bx.activity.entity.zhaohui;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PassFindServiceEntity extends ServiceBaseEntity {
	
    public PassFindServiceEntity(){ 
    	this.status= "2000105";
    	this.message = "找回密码成功!请登录";
    }


    @Override
    public boolean parserJson(String json) {
    	boolean ret=false;
		if (! TextUtils.isEmpty(json)) {
			try {
				JSONObject jsonObj = new JSONObject(json);
				ret=this.parserJson(jsonObj);							
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

    @Override
    public boolean parserJson(JSONObject json) {
    	boolean ret = false;
    	if(json != null){
	    	Iterator<?> keyIter = json.keys();
	        String key = null;  
	        Object value = null;  
	    	try{
		    	 while ( keyIter.hasNext()) {  
		    		 key = keyIter.next().toString();
		    		 if (json.isNull(key)){
		    			 continue;
		    		 }
		    		 value = json.get(key);	    		 
		    	     if(value == null)
		    	    	 continue;
		    	     key=key.trim().toLowerCase();
		    	    // Because of the else-if, each key sets at most one field; all other keys are
		    	    // ignored.
		    	    if ( TextUtils.equals(key, "status")) {
		  
		    	      this.status = value.toString();
		    	     
		    	   }else
		  
		    	   if ( TextUtils.equals(key, "message")) {
		    	   
		    	      this.message = value.toString();
		    	     
		    	   }
	        } 
	    	 ret = true;
    	}catch(JSONException e){  
    	};
    }  
    	return ret;  
    }

}
