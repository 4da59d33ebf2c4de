package com.bx.activity.entity.chooseinterest;

/**
 * 兴趣选择标记 (ChooseInterestActivity 只建了它的空列表)
 */
public class CategoryListItemFlag {
}
