/*
 * Shows a player's game score records as list rows of time and score. getView inflates a row only
 * when no recycled one is passed, keeps the holder in the row's tag, and fills both text views
 * from the item at that position.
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
import com.lemon.jjs.model.MyGameScoreItem;

import java.util.List;

public class MyGameScoreItemAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;

	private List<MyGameScoreItem> itemList;

	public MyGameScoreItemAdapter(Context context, List<MyGameScoreItem> itemList) {
		this.context = context;
		this.itemList = itemList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The list is kept by reference, so edits to it show up once the adapter reports a data
		// change; a null list throws here.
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_mygame_score_item, null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		final MyGameScoreItem item = itemList.get(position);
		// Both fields are set on every call, so a reused row carries nothing over from its earlier
		// item.
		holder.timeView.setText(item.Time);
		holder.scoreView.setText(item.Score);
		return convertView;
	}

	static class ItemHolder {
		@InjectView(R.id.id_item_time) TextView timeView;
		@InjectView(R.id.id_item_score) TextView scoreView;

		ItemHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
