/*
 * Adapter over category items whose selection starts from each item's state, using the same row
 * layout as the interest adapter. Tapping a row flips its flag and icon. over posts the selected
 * ids with the user id. On the expected status it finishes the host WoDingyueActivity and shows a
 * saved message. Any other status shows a failure message, and a request failure shows a timeout
 * message.
 */
package com.bx.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.entity.chooseinterest.MyActivityEditCategoryClientEntity;
import com.bx.activity.entity.chooseinterest.MyActivityEditCategoryServiceEntity;
import com.bx.activity.entity.wodingyue.MyCategoryListItem;
import com.bx.activity.ui.menu.WoDingyueActivity;
import com.bx.activity.util.BxUtil;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DingYueHuoDongAdapter extends BaseAdapter {
	Context context;
	LayoutInflater layoutInflater;
	List<MyCategoryListItem> list;
	private Map<Integer, Integer> map;
	int flag;
	int uid;
	List<Integer> category;
	public DingYueHuoDongAdapter(Context context) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		this.list = new ArrayList<>();
		this.flag = 0;
		map = new HashMap<Integer, Integer>();
		
	}

	/**
	 * flag keeps its constructor value of 0 here. Each item starts selected when its state is 1.
	 */
	public void setData(List<MyCategoryListItem> list, int uid) {
		// The caller's list is kept and its items' flags are overwritten. For example, states 1, 0
		// and 2 give flags true, false and false.
		this.list = list;
		this.uid = uid;
		for (MyCategoryListItem item : list) {
			item.setSelectflag(item.getState() == 1);
		}
		notifyDataSetChanged();
	}

	public void over() {
		MyActivityEditCategoryClientEntity mae=new MyActivityEditCategoryClientEntity();
		String url = "http://203.0.113.10:8080/life_service/activityAction/service.do";
		// category is rebuilt on every call from the current flags, including any taps made since
		// setData.
		category=new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).isSelectflag()) {
				category.add(list.get(i).getId());
			}
		}
		mae.setUid(uid);
		mae.setCategory(category);
		MyBxHttp.getBXhttp().post(url, mae.getHttpParams(), new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				MyActivityEditCategoryServiceEntity entity=(MyActivityEditCategoryServiceEntity) Parser.getSingleton().getParserServiceEntity(MyActivityEditCategoryServiceEntity.class, t);
				// A null parse result falls through to the failure message, the same as a
				// non-matching status.
				if (entity!=null&&entity.getStatus().equals("2000307")) {
					// The cast requires the context to be a WoDingyueActivity; any other context
					// throws ClassCastException.
					WoDingyueActivity activity=(WoDingyueActivity) context;
					activity.finish();
					BxUtil.showMessage(context, "保存成功");
				}else{
					BxUtil.showMessage(context, "操作失败");
				}
			}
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		
		// A row is inflated and tagged with a new holder only when there is no view to reuse. A
		// reused row takes its holder from the tag, and bindData rewrites it.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_choose_interest, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		bindData(position, viewHolder);
		
		return convertView;
	}

	private void bindData(final int position, final ViewHolder viewHolder) {
		BxUtil.myBitMap(list.get(position).getImgabb(), viewHolder.interestHead);
		viewHolder.textContent.setText(list.get(position).getName());
		
		// The icon follows the selection flag, so rebinding a row keeps any toggle made on it.
		if (list.get(position).isSelectflag()) {
			viewHolder.textChooseYuan.setBackgroundResource(R.mipmap.choose02);
		} else {
			viewHolder.textChooseYuan.setBackgroundResource(R.mipmap.choose01);
		}
		
		// A new listener on every bind carries the current position and holder, so a recycled row
		// toggles the item it now shows.
		viewHolder.linearLayout.setOnClickListener(new myClick(viewHolder, position));
	}

	class myClick implements View.OnClickListener {

		private ViewHolder viewHolder;
		int position;
		public myClick(ViewHolder viewHolder, int position) {
			this.viewHolder = viewHolder;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// The flag is flipped first. The icon is then reset to choose01 and set to choose02
			// only if the new flag is true. For example, an unselected item becomes selected and
			// shows choose02.
			list.get(position).setSelectflag(!list.get(position).isSelectflag());
			viewHolder.textChooseYuan.setBackgroundResource(R.mipmap.choose01);
			if (list.get(position).isSelectflag()) {
				viewHolder.textChooseYuan.setBackgroundResource(R.mipmap.choose02);
			}
		}

	}

	/**
	 * Holds the row's five views, which the generated holder binder fills when ButterKnife.bind
	 * runs in the constructor.
	 */
	static class ViewHolder {
		@Bind(R.id.interest_head)
		CircleImageView interestHead;
		@Bind(R.id.text_choose_yuan)
		TextView textChooseYuan;
		@Bind(R.id.text_content)
		TextView textContent;
		@Bind(R.id.layout_content)
		LinearLayout layoutContent;
		@Bind(R.id.linearLayout)
		LinearLayout linearLayout;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
