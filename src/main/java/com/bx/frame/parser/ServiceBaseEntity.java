package com.bx.frame.parser;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 响应实体基类: status 与 message 来自服务器, 实体可经 Intent 传递
 */
public abstract class ServiceBaseEntity implements Serializable {
    protected String status;
    protected String message;

    public ServiceBaseEntity() {
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * 属性变化通知; 没有调用方注册监听, 这里不做处理
     */
    protected void triggerAttributeChangeListener(String name, Object oldValue, Object newValue) {
    }

    public abstract boolean parserJson(String json);

    public abstract boolean parserJson(JSONObject json);
}
