// Stand-in for the Umeng social SDK (com.umeng.socialize), not served by Maven Central;
// written from the app's callers, with only the members they use.
package com.umeng.socialize.bean;

/** 分享与登录平台 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
