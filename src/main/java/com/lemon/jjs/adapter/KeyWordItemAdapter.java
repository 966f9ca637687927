/*
 * Binds a list of KeywordItem to rows of view_keyword_item, each showing the item's name. The
 * caller's list is held by reference, so changes to it appear after notifyDataSetChanged. Row
 * views are recycled through an ItemHolder kept in each view's tag.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lemon.jjs.R;
import com.lemon.jjs.model.KeywordItem;

import java.util.List;

/**
 * 搜索页热搜关键字的Adapter，每格显示一个关键字
 */
public class KeyWordItemAdapter extends BaseAdapter {

	private List<KeywordItem> itemList;
	private LayoutInflater inflater;

	public KeyWordItemAdapter(Context context, List<KeywordItem> itemList) {
		this.itemList = itemList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the item, so callers must index their own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		// A row is inflated only when there is no view to recycle.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_keyword_item, null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		KeywordItem item = itemList.get(position);
		holder.nameView.setText(item.name);
		return convertView;
	}

	/**
	 * Caches the text view so that recycled rows skip findViewById.
	 */
	static class ItemHolder {
		TextView nameView;

		ItemHolder(View view) {
			nameView = (TextView) view.findViewById(R.id.id_item_name);
		}
	}
}
