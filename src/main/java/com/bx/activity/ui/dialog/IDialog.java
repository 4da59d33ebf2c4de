package com.bx.activity.ui.dialog;

import android.widget.Adapter;

import com.bx.activity.event.OnDialogClickListener;

/**
 * 弹出窗接口 支持内容自定义 替换原有布局实现
 */
public interface IDialog
{

    /**
     * 显示
     */
    void show();

    /**
     * 设置列表适配器
     * 
     * @param adapter
     */
    void setAdapter(Adapter adapter);

    /**
     * 设置对话框标题
     * 
     * @param title
     */
    void setTitle(String title);

    /**
     * 获取对话框标题
     */
    String getTitle();

    /**
     * 设置对话框事件监听
     * 
     * @param listener
     */
    void setOnDialogClickListener(OnDialogClickListener listener);

}
