/*
 * Shows a list of SeekHotItem entries as rows with a name and an image. getView reuses or inflates
 * a row, keeps its views in an ItemHolder stored as the row's tag, and fills them from the item at
 * that position.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.SeekHotItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SeekHotItemAdapter extends BaseAdapter
{

	/**
	 * This is the list passed to the constructor, held by reference, and it is the source of both
	 * the count and the row data.
	 */
	private List<SeekHotItem> itemList;
	private LayoutInflater inflater;
	private Context context = null;

	public SeekHotItemAdapter(Context context, List<SeekHotItem> dataList)
	{
		inflater = LayoutInflater.from(context);
		itemList = dataList;
		this.context = context;
	}

	@Override
	public int getCount()
	{
		// The list must be non-null, or the count call throws.
		return itemList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ItemHolder holder = null;
		// A recycled row already carries its holder as a tag, so the views are looked up only when
		// a row is first inflated.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.view_seekhot_item, null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ItemHolder) convertView.getTag();
		}

		// The item is read from itemList directly rather than through getItem.
		SeekHotItem item = itemList.get(position);

		holder.titleView.setText(item.Name);
		// The placeholder is shown until Picasso finishes loading the photo into this row's image
		// view.
		Picasso.with(context).load(item.Photo).placeholder(R.drawable.xx_zhuixun_loading).into(holder.imageView);

		return convertView;
	}

	static class ItemHolder
	{
		@InjectView(R.id.id_item_image)
		ImageView imageView;
		@InjectView(R.id.id_item_name)
		TextView titleView;

		ItemHolder(View view)
		{
			ButterKnife.inject(this, view);
		}
	}
}
