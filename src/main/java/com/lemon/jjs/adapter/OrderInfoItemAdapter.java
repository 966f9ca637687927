/*
 * Lists ECGoodsItem entries as rows of name, quantity and subtotal. It keeps the list given to the
 * constructor by reference. getView inflates the row layout only for a new row and caches an
 * ItemHolder in the view tag, which recycled rows reuse. It reads each entry straight from that
 * list by position.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.ECGoodsItem;

import java.util.List;

public class OrderInfoItemAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private List<ECGoodsItem> itemList;

	private Context context;

	public OrderInfoItemAdapter(Context context,
			List<ECGoodsItem> itemList) {
		this.inflater = LayoutInflater.from(context);
		this.itemList = itemList;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The row count is the size of the list held by reference, so the list must not be null.
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position number itself rather than the list entry. getView reads itemList
		// directly instead of calling this method.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_orderinfo_item, null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		ECGoodsItem item = itemList.get(position);
		holder.nameView.setText(item.goods_name);
		// The quantity is prefixed with a fixed letter and the subtotal with a currency sign, both
		// by string concatenation.
		holder.numberView.setText("X"+item.goods_number);
		holder.priceView.setText("￥"+item.subtotal);
		
		return convertView;
	}

	static class ItemHolder {

		@InjectView(R.id.id_item_name)
		TextView nameView;
		@InjectView(R.id.id_item_number)
		TextView numberView;
		@InjectView(R.id.id_item_price)
		TextView priceView;

		ItemHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
