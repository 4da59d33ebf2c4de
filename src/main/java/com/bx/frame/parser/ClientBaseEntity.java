package com.bx.frame.parser;

import com.bx.frame.http.HttpParams;

import org.json.JSONObject;

/**
 * 请求实体基类: 每个请求带 action 编码, 由 getHttpParams 交给网络层发送
 */
public abstract class ClientBaseEntity {
    protected String action;

    public ClientBaseEntity() {
    }

    /**
     * 属性变化通知; 没有调用方注册监听, 这里不做处理
     */
    protected void triggerAttributeChangeListener(String name, Object oldValue, Object newValue) {
    }

    public abstract HttpParams getHttpParams();

    public abstract String getJsonString();

    public abstract JSONObject getJson();

    public abstract boolean parserJson(String json);

    public abstract boolean parserJson(JSONObject json);
}
