// Stand-in for the Umeng social SDK (com.umeng.socialize), not served by Maven Central;
// written from the app's callers, with only the members they use.
package com.umeng.socialize.media;

import android.content.Context;

/** 分享附带的图片 (资源 id) */
public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
