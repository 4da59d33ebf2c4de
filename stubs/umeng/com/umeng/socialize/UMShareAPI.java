// Stand-in for the Umeng social SDK (com.umeng.socialize), not served by Maven Central;
// written from the app's callers, with only the members they use.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 第三方登录. 不连接平台: 授权总是成功, 账号由平台和本机生成 (本机标识保存在应用的 SharedPreferences),
 * 同一台设备同一平台每次得到同一个 openid.
 */
public class UMShareAPI {
    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /** 授权, 结果异步交给主线程的 listener */
    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String id = platform.name().toLowerCase() + "_" + deviceId(activity);
        String name = (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "QQ用户" : "微信用户")
                + id.substring(id.length() - 4);
        final Map<String, String> data = new HashMap<>();
        data.put("openid", id);
        data.put("uid", id);
        data.put("name", name);
        data.put("screen_name", name);
        data.put("nickname", name);
        // 没有平台头像
        data.put("headimgurl", "");
        data.put("profile_image_url", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, 0, data);
            }
        });
    }

    /**
     * Empty body in this stub. In the Umeng SDK, this call hands the login screen's result back to
     * the SDK, which then calls the pending listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** 本机标识存在调用方应用自己的存储里 (而非第一次 get() 时的 context) */
    private static String deviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("device", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device", id).apply();
        }
        return id;
    }
}
