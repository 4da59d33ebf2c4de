package com.bx.frame.http;

/**
 * 请求回调, 在主线程执行
 */
public class HttpCallBack {
    public void onSuccess(String t) {
    }

    public void onFailure(int errorNo, String strMsg) {
    }
}
