/*
 * Fills each row of a shared-content list from a ShareItem. getView reuses or inflates a
 * view_sharecontents_item row and keeps its views in a UseItemHolder tag. It then writes the
 * title, subtitle, time, share target and image.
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
public class ShareContentsItemAdapter<T> extends ItemAdapter
{
	private Handler handler = new Handler();

	public ShareContentsItemAdapter(Context context)
	{
		super(context);
	}

	public ShareContentsItemAdapter(Context context, List<?> dataList)
	{
		super(context, dataList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		UseItemHolder holder = null;
		// A new row is inflated only when there is no view to recycle. Otherwise the holder is
		// read back from the tag.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.view_sharecontents_item, null);
			holder = new UseItemHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (UseItemHolder) convertView.getTag();
		}

		// The list must hold ShareItem objects, or this cast throws ClassCastException.
		ShareItem shareItem = (ShareItem) getItem(position);
		holder.titleView.setText(shareItem.Title);
		holder.detailView.setText(shareItem.SubTitle);
		holder.dateView.setText(shareItem.AddTime);
		// The share target follows the fixed "分享到: " ("shared to:") label.
		holder.sharetoView.setText("分享到: " + shareItem.ShareTo);

		// The image comes from ImgPath, with the loading drawable shown until it arrives.
		Picasso.with(context).load(shareItem.ImgPath).placeholder(R.drawable.xx_loading).into(holder.imageView);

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
