/*
 * Feeds a list view with activity rows and lets the user select rows and delete them on the
 * server. setData replaces the shared list and addData appends to it; getView inflates or reuses a
 * row, and bindData fills it from the item at that position. setTag switches edit mode, in which a
 * row tap toggles the item's select flag and icon. delete sends the selected items' classify ids
 * with the user id, and on the expected reply removes the selected items locally; otherwise it
 * shows a message.
 */
package com.bx.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.entity.shanchucanjiade.MyActivityDelClientModel;
import com.bx.activity.entity.shanchucanjiade.MyActivityDelServiceModel;
import com.bx.activity.entity.wobaoming.ActivityList;
import com.bx.activity.util.BxUtil;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WoCanjiaAdapter extends BaseAdapter{
	Context context;
	List<ActivityList> list;
	LayoutInflater layoutInflater;
	// 定义一个tag
	int tag = 0;
	/**
	 * Holds the ids for the latest delete call; it is cleared and refilled each time, so it never
	 * carries ids from an earlier request.
	 */
	List<Integer> deleteList;
	int uid;
	int flag;

	public WoCanjiaAdapter(Context context, int uid) {
		super();
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		// Starting with an empty list makes getCount return 0 and lets addData append before any
		// setData call.
		list = new ArrayList<ActivityList>();
		tag = 0;
		deleteList = new ArrayList<Integer>();
		this.uid = uid;
	}
	public void setData(int flag,List<ActivityList> list) {
		this.flag = flag;
		// Stores the caller's list reference itself, so addData and delete later change that same
		// list object.
		this.list = list;
		notifyDataSetChanged();
	}
	public void addData(int flag,List<ActivityList> data) {
		this.flag = flag;
		this.list.addAll(data);
		notifyDataSetChanged();
	}
	public List<ActivityList> getData() {
		return list;
	}
	// 编辑按钮方法
	public void setTag(int tag) {
		// Any non-zero tag shows the selection icon, but only 1 installs the toggle listener and
		// makes rows clickable. The redraw applies the new mode to every visible row.
		this.tag = tag;
		notifyDataSetChanged();
	}

	// 删除选中的活动
	public void delete() {
		// Collects the classify id of each item whose select flag is set, in list order. With
		// nothing selected, the request still goes out with an empty id list.
		deleteList.clear();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).isSelectflag()) {
				deleteList.add(list.get(i).getClassifyId());
			}
		}
		MyActivityDelClientModel myActivityDelClientModel = new MyActivityDelClientModel();

		myActivityDelClientModel.setUserid(uid);
		myActivityDelClientModel.setActivityid(deleteList);

		// The post is asynchronous, and the list stays untouched until the callback runs. Rows
		// selected in the meantime are also removed when a success reply arrives.
		MyBxHttp.getBXhttp().post("http://203.0.113.10:8080/life_service/activityAction/service.do",
				myActivityDelClientModel.getHttpParams(),
				new HttpCallBack() {
					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						MyActivityDelServiceModel myActivityDelServiceModel = (MyActivityDelServiceModel) Parser
								.getSingleton().getParserServiceEntity(
										MyActivityDelServiceModel.class, t);

						// Only a parsed reply whose status equals this exact code counts as
						// success. A null parse result or any other status leaves the list as it
						// is.
						if (myActivityDelServiceModel != null
								&& myActivityDelServiceModel.getStatus()
										.equals("2000211")) {

							// Walks from the end so that removing an index does not shift items
							// still to be checked. For example, with items 1 and 2 selected,
							// removing 2 first keeps item 1 at index 1.
							for (int i = list.size() - 1; i >= 0; i--) {
								if (list.get(i).isSelectflag()) {
									list.remove(i);
								}
							}
							notifyDataSetChanged();

						} else {
							BxUtil.showMessage(context,"删除失败");
						}
					}
					// A transport failure is reported as a timeout and keeps every row.
					@Override
					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);
						BxUtil.showMessage(context, "网络超时");
					}
				});
	}
	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int position) {

		return list.get(position);
	}
	@Override
	public long getItemId(int position) {

		// The position serves as the id, so an item's id changes when rows before it are deleted.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		// Inflates only when no recycled row is offered. The holder is stored as the view's tag,
		// so a reused row skips the id lookups.
		if (convertView == null) {

			convertView = layoutInflater.inflate(R.layout.item_main, null);
			viewHolder = new ViewHolder(convertView);

			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Hidden on every bind, for both fresh and reused rows, before bindData runs.
		viewHolder.itemImg.setVisibility(View.GONE);
		bindData(position, viewHolder);

		return convertView;
	}
	private void bindData(final int position, final ViewHolder viewHolder) {
		// 获取对应位置的数据源
	
		final ActivityList activityList = list.get(position);
		// 绑定数据到item对应的控件
		if (activityList.getHeadImgAbb().equals("")) {
			// 使用默认图片
			viewHolder.imgHead.setImageResource(R.mipmap.s01);
		} else {

			BxUtil.myBitMap(activityList.getHeadImgAbb(), viewHolder.imgHead);
		}
		// An empty user name shows a fixed display name instead.
		if (("").equals(activityList.getUsername())) {
			viewHolder.nickName.setText("OneLife");
		} else {
			viewHolder.nickName.setText(activityList.getUsername());
		}
		BxUtil.myBitMap(activityList.getHeadImgAbb(), viewHolder.itemImg);// 活动图片
		
		viewHolder.textDengji.setText("Lv"+activityList.getScore());// 等级
		viewHolder.imgBiaoqian.setText(activityList.getName());// 标签
		viewHolder.textContent.setText(activityList.getTitle());// 内容
		viewHolder.textTime.setText(activityList.getSendTime());// 发布时间
		viewHolder.textLiulan.setText("浏览(" + activityList.getScanNUm() + ")");
		viewHolder.textYibaoming.setText("报名(" + activityList.getRegiserNum() + ")");
		// A fee of 0 shows the free label, and any other value shows with a per-person suffix; for
		// example, 30 becomes "30/人".
		if (activityList.getFree()==0) {
			viewHolder.textNum.setText("免费");
		} else {
			viewHolder.textNum.setText(activityList.getFree() + "/人");
		}
		
		viewHolder.textGuanzhu.setText("未知");

		// Visibility and icon are set on every bind because a recycled row may come from another
		// position or mode.
		if (tag == 0) {
			viewHolder.img_bianji.setVisibility(View.GONE);
		} else {
			viewHolder.img_bianji.setVisibility(View.VISIBLE);

		}
		// The icon follows the item's stored flag, so a selection survives scrolling and row
		// reuse.
		if (list.get(position).isSelectflag()) {
			viewHolder.img_bianji
					.setImageResource(R.mipmap.bianji2);
		} else {
			viewHolder.img_bianji
					.setImageResource(R.mipmap.bianji1);
		}

		// In edit mode each bind replaces the listener, so the captured item and holder always
		// match the row's current position.
		if (tag == 1) {
			// The click updates the icon in place and sets the item's flag without
			// notifyDataSetChanged. delete later reads that flag to pick the rows to send.
			viewHolder.rl_zong.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (activityList.isSelectflag()) {
						viewHolder.img_bianji
								.setImageResource(R.mipmap.bianji1);
						activityList.setSelectflag(false);

					} else {
						viewHolder.img_bianji
								.setImageResource(R.mipmap.bianji2);
						activityList.setSelectflag(true);
					}
				}
			});
		}
		// Out of edit mode the row must not take the tap, or the list's item click never fires.
		viewHolder.rl_zong.setClickable(tag == 1);
	}
	/**
	 * Holds the row's views. The constructor's ButterKnife.bind call fills every field, so each id
	 * must exist in item_main.
	 */
	static class ViewHolder {
		@Bind(R.id.img_head)
		CircleImageView imgHead;
		@Bind(R.id.text_guanzhu)
		TextView textGuanzhu;
		@Bind(R.id.nickName)
		TextView nickName;
		@Bind(R.id.img_dengji)
		TextView imgDengji;
		@Bind(R.id.text_time)
		TextView textTime;
		@Bind(R.id.text_fenxiang)
		TextView textFenxiang;
		@Bind(R.id.img_biaoqian)
		TextView imgBiaoqian;
		@Bind(R.id.text_content)
		TextView textContent;
		@Bind(R.id.img_qian)
		TextView imgQian;
		@Bind(R.id.text_num)
		TextView textNum;
		@Bind(R.id.text_yibaoming)
		TextView textYibaoming;
		@Bind(R.id.text_liulan)
		TextView textLiulan;
		@Bind(R.id.item_layotu1)
		RelativeLayout itemLayotu1;
		@Bind(R.id.item_img)
		ImageView itemImg;
		@Bind(R.id.text_dengji)
		TextView textDengji;
		@Bind(R.id.img_bianji)
		ImageView img_bianji;
		@Bind(R.id.rl_zong)
		RelativeLayout rl_zong;

		ViewHolder(View view) {

			ButterKnife.bind(this, view);

		}
	}
}
