/*
 * Shows game gift entries as list rows. getView reuses a recycled row when one is passed, gets its
 * views from the holder kept in the row's tag, and fills them from the list item at that position,
 * with Picasso loading the photo. The constructor's flag decides whether the first rows get a
 * title icon.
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
import com.lemon.jjs.model.GameGiftItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyGameGiftItemAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;

	private List<GameGiftItem> itemList;

	/**
	 * Only 0 turns on the position icons in getView; any other value leaves the title drawables as
	 * they are.
	 */
	private int flag = 0;

	public MyGameGiftItemAdapter(Context context, List<GameGiftItem> itemList,
			int flag) {
		this.context = context;
		this.itemList = itemList;
		inflater = LayoutInflater.from(context);
		this.flag = flag;
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		// A new row is inflated and given its holder once; a reused row reads the holder back from
		// its tag instead of looking up the views again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_mygame_gift_item,
					null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		final GameGiftItem item = itemList.get(position);
		if(flag == 0){
			// Positions 0, 1 and 2 each get their own left drawable on the title; from position 3
			// on, the drawable is cleared.
			switch(position){
			case 0:
				holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.yxphb_tubiao_paibang3b, 0, 0, 0);
				break;
			case 1:
				holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.yxphb_tubiao_paibang2b, 0, 0, 0);
				break;
			case 2:
				holder.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.yxphb_tubiao_paibang1b, 0, 0, 0);
				break;
			default:
				// a recycled row may still carry a medal icon
				holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				break;
			}
		}
		holder.numberView.setText("总计礼品数量："+item.GiftNum);
		holder.titleView.setText(item.Name);
		// The placeholder shows until the photo arrives, so a reused row does not keep showing the
		// previous item's image meanwhile.
		Picasso.with(context).load(item.Photo).placeholder(R.drawable.xx_loading)
				.into(holder.imageView);
		return convertView;
	}

	static class ItemHolder {
		@InjectView(R.id.id_item_number)
		TextView numberView;
		@InjectView(R.id.id_item_title)
		TextView titleView;
		@InjectView(R.id.id_item_image)
		ImageView imageView;

		ItemHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
