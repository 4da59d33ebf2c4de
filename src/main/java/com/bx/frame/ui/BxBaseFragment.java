package com.bx.frame.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 基类: inflaterView 生成视图, 绑定控件, 再 initWidget 与 initData
 */
public class BxBaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflaterView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initWidget(view);
        initData();
        return view;
    }

    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** 初始化控件 */
    protected void initWidget(View parentView) {
    }

    /** 初始化数据 */
    protected void initData() {
    }
}
