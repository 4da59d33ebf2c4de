package com.bx.frame.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数: 文本字段, 以及需要以 multipart 发送的字节和文件
 */
public class HttpParams {
    private final Map<String, String> texts = new LinkedHashMap<>();
    private final Map<String, Object> files = new LinkedHashMap<>();

    public void put(String key, String value) {
        texts.put(key, value);
    }

    public void put(String key, byte[] value) {
        files.put(key, value);
    }

    public void put(String key, File value) {
        files.put(key, value);
    }

    public Map<String, String> getTexts() {
        return texts;
    }

    /** byte[] 或 File */
    public Map<String, Object> getFiles() {
        return files;
    }
}
