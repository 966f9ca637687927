/*
 * Fills each row of a shared-finds list from a ShareItem, using the same row layout as the
 * shared-content list. getView reuses or inflates a row and keeps its views in a UseItemHolder
 * tag. It puts Type, Content, AddTime, the share target and the Photo image into those views.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.ShareItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The data list, the inflater and the context come from ItemAdapter.
 */
public class ShareFindsItemAdapter<T> extends ItemAdapter
{
	private Handler handler = new Handler();

	public ShareFindsItemAdapter(Context context)
	{
		super(context);
	}

	public ShareFindsItemAdapter(Context context, List<?> dataList)
	{
		super(context, dataList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		UseItemHolder holder = null;
		if (convertView == null)
		{
			// This is the same layout as the shared-content rows. Only the ShareItem fields
			// written into it differ.
			convertView = inflater.inflate(R.layout.view_sharecontents_item, null);
			holder = new UseItemHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (UseItemHolder) convertView.getTag();
		}

		// The list must hold ShareItem objects. Type fills the title slot and Content fills the
		// detail slot.
		ShareItem shareItem = (ShareItem) getItem(position);
		holder.titleView.setText(shareItem.Type);
		holder.detailView.setText(shareItem.Content);
		holder.dateView.setText(shareItem.AddTime);
		// The share target follows the fixed "分享到: " label.
		holder.sharetoView.setText("分享到: " + shareItem.ShareTo);

		// This adapter loads Photo, whereas the shared-content list loads ImgPath.
		Picasso.with(context).load(shareItem.Photo).placeholder(R.drawable.xx_loading).into(holder.imageView);

		return convertView;
	}

	static class UseItemHolder
	{
		@InjectView(R.id.id_item_image)
		ImageView imageView;
		@InjectView(R.id.id_item_title)
		TextView titleView;
		@InjectView(R.id.id_item_detail)
		TextView detailView;
		@InjectView(R.id.id_item_date)
		TextView dateView;
		@InjectView(R.id.id_item_shareto)
		TextView sharetoView;

		UseItemHolder(View view)
		{
			ButterKnife.inject(this, view);
		}
	}

}
