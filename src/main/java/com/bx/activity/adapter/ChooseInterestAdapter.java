/*
 * Adapter for choosing interest categories. setData supplies the items and the user id, and each
 * row shows an image, a name, and a selected or unselected icon. Tapping a row flips that item's
 * selection flag. over collects the ids of all selected items and posts them with the user id. On
 * the expected status it opens the main screen and finishes the host. The context must be a
 * ChooseInterestActivity, since it is cast to one on success.
 */
package com.bx.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.entity.chooseinterest.CategoryListItem;
import com.bx.activity.entity.chooseinterest.MyActivityEditCategoryClientEntity;
import com.bx.activity.entity.chooseinterest.MyActivityEditCategoryServiceEntity;
import com.bx.activity.ui.home.ChooseInterestActivity;
import com.bx.activity.ui.home.MainActivity;
import com.bx.activity.util.BxUtil;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//兴趣适配
public class ChooseInterestAdapter extends BaseAdapter {

	Context context;
	LayoutInflater layoutInflater;
	List<CategoryListItem> list;
	private Map<Integer, Integer> map;
	int flag;
	int uid;
	List<Integer> category;
	public ChooseInterestAdapter(Context context) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		this.list = new ArrayList<>();
		this.flag = 0;
		map = new HashMap<Integer, Integer>();
		
	}

	/**
	 * Keeps the caller's list rather than a copy, so flags set by taps land on the caller's items.
	 * flag is stored as given.
	 */
	public void setData(List<CategoryListItem> list, int flag, int uid) {
		this.list = list;
		this.flag = flag;
		this.uid = uid;
		notifyDataSetChanged();
	}

	public void over(){
		MyActivityEditCategoryClientEntity mae=new MyActivityEditCategoryClientEntity();
		String url = "http://203.0.113.10:8080/life_service/activityAction/service.do";
		// category is rebuilt on every call. For example, items with ids 3, 5 and 8 where only 5
		// and 8 are selected send [5, 8]; an empty selection sends an empty list.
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
				// Only a parsed entity whose status equals the fixed code moves on. Any other
				// status, or a null parse result, leaves the screen as it is and shows no message.
				if (entity!=null&&entity.getStatus().equals("2000307")) {
					// The main screen receives loginFlag 1, matching the extra the splash screen
					// sends.
					Intent intent=new Intent(context,MainActivity.class);
					intent.putExtra("loginFlag", 1);
					context.startActivity(intent);
					((ChooseInterestActivity)context).finish();
				}
			}
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				// This message is shown for every failure, whatever the error number.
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

		// A row is inflated only when convertView is null, and its holder is stored as the tag.
		// Otherwise the stored holder is reused, and bindData resets the text, icon and click
		// listener for the new position.
		if (convertView == null) {
			convertView = layoutInflater
					.inflate(R.layout.item_choose_interest, null);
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
		// The icon is read from the item's flag rather than from the view, so a recycled row shows
		// the correct state for its new item.
		if (list.get(position).isSelectflag()) {
			viewHolder.textChooseYuan.setBackgroundResource(R.mipmap.choose02);
		} else {
			viewHolder.textChooseYuan.setBackgroundResource(R.mipmap.choose01);
		}
		
		// The listener captures this bind's position and holder and is replaced on each bind. It
		// updates the flag and the icon directly, without calling notifyDataSetChanged.
		viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (list.get(position).isSelectflag()) {
					viewHolder.textChooseYuan
							.setBackgroundResource(R.mipmap.choose01);

					list.get(position).setSelectflag(false);
				} else {
					viewHolder.textChooseYuan
							.setBackgroundResource(R.mipmap.choose02);

					list.get(position).setSelectflag(true);
				}
			}
		});
	}

	/**
	 * Switches the icon using the 0 or 1 value that map holds for its position and swaps that
	 * value. A position with no map entry is left unchanged.
	 */
	class myClick implements View.OnClickListener {

		private ViewHolder viewHolder;

		int position;

		public myClick(ViewHolder viewHolder, int position) {
			this.viewHolder = viewHolder;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (map.get(position) != null && map.get(position) == 0) {
				viewHolder.textChooseYuan
						.setBackgroundResource(R.mipmap.choose01);
				map.put(position, 1);
			} else if (map.get(position) != null && map.get(position) == 1) {
				viewHolder.textChooseYuan
						.setBackgroundResource(R.mipmap.choose02);
				map.put(position, 0);
			}
		}

	}

	/**
	 * Holds the row's five views, which ButterKnife binds in the constructor through the generated
	 * holder binder.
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
