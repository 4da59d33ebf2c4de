package com.bx.activity.entity.area;

/**
 * 地区基类: 名称和编码
 */
public class AreaEntity {
    private String name;
    private String code;

    public AreaEntity(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }
}
