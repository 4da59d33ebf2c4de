package com.bx.frame.utils;

import android.view.View;

/**
 * 应用字体. 应用没有自带字体文件, 视图保持系统字体
 */
public class FontUtils {
    public static void logingViewFont(View root) {
    }
}
