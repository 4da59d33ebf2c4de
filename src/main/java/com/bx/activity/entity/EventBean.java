/*
 * Carries one integer tag, set in the constructor and read back through getTag.
 */
package com.bx.activity.entity;

public class EventBean {
	
	int tag;

	public EventBean(int tag) {
		super();
		this.tag = tag;
	}
	
	public int getTag() {
		return tag;
	}

}
