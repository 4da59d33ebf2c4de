/*
 * Shows a Chengzhangjilu screen whose only behaviour is a title and a return control. setRootView
 * supplies the layout, initWidget sets the title text and registers the activity as click listener
 * on the return layout, and onClick finishes when that layout is tapped. onCreate binds the
 * annotated fields through ButterKnife after the parent's onCreate has run.
 */
package com.bx.activity.ui.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity;

public class Chengzhangjilu extends BaseActivity {

	@Bind(R.id.layout_return)
	LinearLayout layoutReturn;
	@Bind(R.id.text_title)
	TextView textTitle;
	@Bind(R.id.text_right)
	TextView textRight;
	@Bind(R.id.hui_xian)
	View huiXian;
	@Bind(R.id.ll_guize)
	LinearLayout llGuize;
	@Bind(R.id.tv_dengji_biaoqian)
	TextView tvDengjiBiaoqian;
	@Bind(R.id.dengji)
	TextView dengji;
	@Bind(R.id.chengzhnagzhi)
	TextView chengzhnagzhi;
	@Bind(R.id.xuyao_chengzhangzhi)
	TextView xuyaoChengzhangzhi;
	@Bind(R.id.ll_chengzhangjilu)
	LinearLayout llChengzhangjilu;
	@Bind(R.id.tv_meiridenglu)
	TextView tvMeiridenglu;
	@Bind(R.id.tv_fenshu1)
	TextView tvFenshu1;
	@Bind(R.id.tv_fen1)
	TextView tvFen1;
	@Bind(R.id.xian1)
	TextView xian1;
	@Bind(R.id.tv_fen2)
	TextView tvFen2;
	@Bind(R.id.tv_fenshu2)
	TextView tvFenshu2;
	@Bind(R.id.xian2)
	TextView xian2;
	@Bind(R.id.tv_fen3)
	TextView tvFen3;
	@Bind(R.id.tv_fenshu3)
	TextView tvFenshu3;
	@Bind(R.id.xian3)
	TextView xian3;
	@Bind(R.id.tv_fen4)
	TextView tvFen4;
	@Bind(R.id.tv_fenshu4)
	TextView tvFenshu4;
	@Bind(R.id.xian4)
	TextView xian4;
	@Bind(R.id.tv_fen5)
	TextView tvFen5;
	@Bind(R.id.tv_fenshu5)
	TextView tvFenshu5;

	@Override
	public void setRootView() {
		super.setRootView();
		setContentView(R.layout.ui_chengzhangjilu);
	}

	/**
	 * Relies on layoutReturn and textTitle already being bound; if either is null these calls
	 * throw.
	 */
	@Override
	public void initWidget() {
		super.initWidget();
		layoutReturn.setOnClickListener(this);
		textTitle.setText("成长记录");
	}

	@Override
	public void initData() {
		super.initData();
		
	}

	/**
	 * Every click goes to the parent first; only the return layout is handled here, and other ids
	 * fall through to default.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.layout_return:
			finish();
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be in place before this call, because ButterKnife looks each id up in
		// the activity's view hierarchy and fails on any required view it cannot find.
		ButterKnife.bind(this);
	}
	
}
