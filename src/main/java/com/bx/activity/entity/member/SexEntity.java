/*
 * Keeps one process-wide set of profile values in static fields, so every caller reads and writes
 * the same birthday, sex, position, huiyin and work type. The setters overwrite the value
 * directly, with no checks and no change notification.
 */
package com.bx.activity.entity.member;

public class SexEntity {
	//生日
	private static  String birthday = "";
	//性别
	private static String sex = "";
	/**
	 * Starts at -1 before any setter runs, and nothing here checks the range of later values.
	 */
	private static int position = -1;
	private static String huiyin = "";
	//职业信息
	private static String workType = "";
	
	public static String getBirthday() {
		return birthday;
	}
	
	public static void setBirthday(String birthday) {
		SexEntity.birthday = birthday;
	}
	
	public static  String getHuiyin() {
		return huiyin;
	}
	
	
	public static void setHuiyin(String huiyin) {
		SexEntity.huiyin = huiyin;
	}
	
	public static String getSex() {
		return sex;
	}
	
	public static void setSex(String sex) {
		SexEntity.sex = sex;
	}
	
	public static int getPosition() {
		return position;
	}
	
	public static void setPosition(int position) {
		SexEntity.position = position;
	}
	
	public  static String getWorkType() {
		return workType;
	}
	
	public static void setWorkType(String workType) {
		SexEntity.workType = workType;
	}
	
	
}
