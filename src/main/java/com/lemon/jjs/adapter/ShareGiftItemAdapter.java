/*
 * Fills each row of a shared-gift list from a ShareGiftItem. getView reuses or inflates a
 * view_sharegift_item row and keeps its views in a UseItemHolder tag. It writes the title, a
 * source line, the time, the share target and the large image.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.ShareGiftItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The data list, the inflater and the context come from ItemAdapter.
 */
public class ShareGiftItemAdapter<T> extends ItemAdapter
{
	public ShareGiftItemAdapter(Context context)
	{
		super(context);
	}

	public ShareGiftItemAdapter(Context context, List<?> dataList)
	{
		super(context, dataList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		UseItemHolder holder = null;
		if (convertView == null)
		{
			// A new row is inflated only when there is no view to recycle. Otherwise the holder is
			// read back from the tag.
			convertView = inflater.inflate(R.layout.view_sharegift_item, null);
			holder = new UseItemHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (UseItemHolder) convertView.getTag();
		}

		// The list must hold ShareGiftItem objects, or this cast throws ClassCastException.
		ShareGiftItem shareItem = (ShareGiftItem) getItem(position);
		holder.titleView.setText(shareItem.Title);
		// The detail slot shows From after the "来源: " ("source:") label.
		holder.detailView.setText("来源: " + shareItem.From);
		holder.dateView.setText(shareItem.AddTime);
		holder.sharetoView.setText("分享到: " + shareItem.ShareTo);

		// BigImgPath is loaded, with the loading drawable shown until it arrives.
		Picasso.with(context).load(shareItem.BigImgPath).placeholder(R.drawable.xx_loading).into(holder.imageView);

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
