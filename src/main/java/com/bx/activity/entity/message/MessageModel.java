/*
 * Holds one message from the list reply (id, aimtype, context, title, time and state) and fills
 * itself from a JSON object. MessageServiceEntity creates one of these for each array element and
 * calls parserJson on it. The setters notify base-class listeners only on change, while parsing
 * assigns fields with no notification.
 */
package com.bx.activity.entity.message;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message row of the list response. Selectflag is local state that parsing never sets and
 * whose setter fires no listener.
 */
public class MessageModel extends ServiceBaseEntity {
private int id=0;
private String aimtype="";
private String context="";
private String messtitle="";
private String msgtime="";
private int state=0;
private boolean selectflag=false;

public boolean isSelectflag() {
	return selectflag;
}

public void setSelectflag(boolean selectflag) {
	this.selectflag = selectflag;
}

public int getId() {
	return id;
}

public void setId(int id) {
	if(this.id!=id) {
		int oldValue=this.id;
		this.id=id;
		triggerAttributeChangeListener("id", oldValue, this.id);
	}
}

public String getAimtype() {
	return aimtype;
}

public void setAimtype(String aimtype) {
	// The test compares references: a String with equal content but a distinct instance still
	// counts as a change and fires the listener.
	if(this.aimtype!=aimtype) {
		String oldValue=this.aimtype;
		this.aimtype=aimtype;
		triggerAttributeChangeListener("aimtype", oldValue, this.aimtype);
	}
}

public String getContext() {
	return context;
}

public void setContext(String context) {
	if(this.context!=context) {
		String oldValue=this.context;
		this.context=context;
		triggerAttributeChangeListener("context", oldValue, this.context);
	}
}

public String getMesstitle() {
	return messtitle;
}

public void setMesstitle(String messtitle) {
	if(this.messtitle!=messtitle) {
		String oldValue=this.messtitle;
		this.messtitle=messtitle;
		triggerAttributeChangeListener("messtitle", oldValue, this.messtitle);
	}
}

public String getMsgtime() {
	return msgtime;
}

public void setMsgtime(String msgtime) {
	if(this.msgtime!=msgtime) {
		String oldValue=this.msgtime;
		this.msgtime=msgtime;
		triggerAttributeChangeListener("msgtime", oldValue, this.msgtime);
	}
}

public int getState() {
	return state;
}

public void setState(int state) {
	if(this.state!=state) {
		int oldValue=this.state;
		this.state=state;
		triggerAttributeChangeListener("state", oldValue, this.state);
	}
}



/**
 * A null or empty string returns false and changes nothing. Malformed text prints the trace and
 * also returns false.
 */
public boolean parserJson(String jsonString) { 
	boolean isSuccess = false;
	if ( !TextUtils.isEmpty(jsonString) ) {
		try {
			JSONObject json = new JSONObject(jsonString);
			isSuccess = parserJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	return isSuccess;
}

public boolean parserJson(JSONObject json) { 
	boolean isSuccess = false;
	if ( null != json ) {
		try {
			Iterator<?> iterator = json.keys();
			while (iterator.hasNext()) {
				String key = iterator.next().toString();
				// A key such as "context": null is skipped, so context keeps its previous value,
				// "" on a fresh object.
				if ( json.isNull(key) ) {
					continue; 
				}
				Object value = json.get(key);
				if ( null == value ) {
					continue;
				}
				
				// Keys are trimmed and lowercased, so "MsgTime" fills msgtime.
				key = key.trim().toLowerCase();
				
				if ( TextUtils.equals(key, "id") ) {
					// A JSON number 12 or a string "12" both give 12 through toString. A value
					// like 12.0 gives "12.0" and throws NumberFormatException, which the
					// JSONException catch does not handle.
					id = Integer.parseInt(value.toString());
				}

				if ( TextUtils.equals(key, "aimtype") ) {
					aimtype = value.toString();
				}

				if ( TextUtils.equals(key, "context") ) {
					context = value.toString();
				}
				
				if ( TextUtils.equals(key, "messtitle") ) {
					messtitle = value.toString();
				}

				if ( TextUtils.equals(key, "msgtime") ) {
					msgtime = value.toString();
				}

				if ( TextUtils.equals(key, "state") ) {
					state = Integer.parseInt(value.toString());
				}
			}

			// Set after every key has been read, even if no key matched, so an unrelated object
			// still returns true.
			isSuccess = true;
		} catch (JSONException e) {
			isSuccess = false;
		}
	}
	
	return isSuccess;
}


}
