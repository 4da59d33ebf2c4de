/*
 * Keeps process-wide state in static fields: references to a generic Activity and three specific
 * screen classes, plus a category id and three text values. Any code in the process reads or
 * replaces these through the static getters and setters, so the most recent setter call wins and
 * every caller sees the same value. Nothing here saves the values anywhere; they live in memory
 * for as long as the loaded class does and start from the defaults shown again in a new process.
 */
package com.bx.activity.entity;

import android.app.Activity;

import com.bx.activity.ui.home.MainActivity;
import com.bx.activity.ui.menu.SettingActivity;
import com.bx.activity.ui.menu.WoDingyueActivity;

public class Entity {
    /**
     * Null until setActivity is called; later calls replace the reference rather than adding to
     * it.
     */
    private static Activity activity;
    private static WoDingyueActivity woDingyueActivity;
    /**
     * Each screen reference stays null until its own setter runs, so a getter called before that
     * returns null.
     */
    private static MainActivity mainActivity;
    private static SettingActivity settingActivity;

    /**
     * Starts at -1 until setFenleiId runs; the three String fields below start as empty strings
     * rather than null, so callers can use string methods on them before any setter is called.
     */
    private static int fenleiId = -1;//分类id
    private static String xiangxishuomign = "";//详细说明
    private static String didian1 = "";//地点1
    private static String didian2 = "";//地点2

    public static int getFenleiId() {
        return fenleiId;
    }

    public static void setFenleiId(int fenleiId) {
        Entity.fenleiId = fenleiId;
    }

    public static String getXiangxishuomign() {
        return xiangxishuomign;
    }

    public static void setXiangxishuomign(String xiangxishuomign) {
        Entity.xiangxishuomign = xiangxishuomign;
    }

    public static String getDidian1() {
        return didian1;
    }

    public static void setDidian1(String didian1) {
        Entity.didian1 = didian1;
    }

    public static String getDidian2() {
        return didian2;
    }

    public static void setDidian2(String didian2) {
        Entity.didian2 = didian2;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity activity) {
        Entity.activity = activity;
    }

    public static WoDingyueActivity getWoDingyueActivity() {
        return woDingyueActivity;
    }

    public static void setWoDingyueActivity(WoDingyueActivity woDingyueActivity) {
        Entity.woDingyueActivity = woDingyueActivity;
    }

    public static MainActivity getMainActivity() {
        return mainActivity;
    }

    public static void setMainActivity(MainActivity mainActivity) {
        Entity.mainActivity = mainActivity;
    }

    public static SettingActivity getSettingActivity() {
        return settingActivity;
    }

    public static void setSettingActivity(SettingActivity settingActivity) {
        Entity.settingActivity = settingActivity;
    }
}
