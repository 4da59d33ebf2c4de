/*
 * Adapter over a caller-supplied list of picture entities that shows at most six cells. Each cell
 * shows a remove button unless its entity is the add-function placeholder. The picture comes from
 * the thumbnail URL through the bitmap loader, or from the held bitmap when the URL is empty.
 * Tapping remove deletes that entity from the same list the caller passed in, then refreshes the
 * cells.
 */
package com.bx.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.entity.PublishPicEntity;
import com.bx.frame.BxBitmap;
import com.bx.frame.utils.FontUtils;

import java.util.List;

public class AddPhotoAdapter extends BaseAdapter implements View.OnClickListener {
	List<PublishPicEntity> matList;
	private Context mContext;
	private LayoutInflater mInflater;
	BxBitmap bxBitmap;
	LinearLayout.LayoutParams params;
	public AddPhotoAdapter(Context context, List<PublishPicEntity> matList) {
		super();
		this.matList = matList;
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		bxBitmap=new BxBitmap();
	}

	@Override
	public int getCount() {
		// For example, eight entities show only the first six cells, and four entities show all
		// four.
		return matList.size()<=6?matList.size():6;
	}

	@Override
	public Object getItem(int position) {
		return matList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh cell is inflated on every call and convertView is ignored, so each cell starts
		// with the remove button hidden and no image set.
		View view = mInflater.inflate(R.layout.ui_add_pic, null);
		FontUtils.logingViewFont(view);
		TextView btnRemovePhoto = (TextView) view.findViewById(R.id.txtRemovePhoto);
		btnRemovePhoto.setOnClickListener(this);
		ImageView imageView=(ImageView) view.findViewById(R.id.ivPublishDemand);
		btnRemovePhoto.setVisibility(View.INVISIBLE);
		// The tag carries the entity so that onClick knows which one to remove.
		btnRemovePhoto.setTag(matList.get(position));
		if (matList!=null&&!matList.get(position).isAddFunction()) {
			btnRemovePhoto.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(matList.get(position).getAbbimg())) {
				bxBitmap.display(imageView, matList.get(position).getAbbimg());
			}else{
				if (matList.get(position).getBitmap()!=null) {
					imageView.setImageBitmap(matList.get(position).getBitmap());
				}
			}
		}
		return view;

	}

	@Override
	public void onClick(View v) {
		if (v.getTag() instanceof PublishPicEntity) {
			PublishPicEntity entity=(PublishPicEntity) v.getTag();
			// remove matches the entity through equals, and the list reference is the caller's, so
			// the caller also sees the removal.
			matList.remove(entity);
			notifyDataSetChanged();
		}
		
	}

}
