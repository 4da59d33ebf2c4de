package com.bx.activity.entity.wodingyue;

/**
 * 订阅分类类型 (WoDingyueActivity 只建了它的空列表)
 */
public class MyCategoryListItemType {
}
