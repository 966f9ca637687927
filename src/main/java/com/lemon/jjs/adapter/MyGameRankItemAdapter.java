/*
 * Shows game ranking entries as list rows with an icon, a rank number, the user nick and the
 * score. getView reuses a recycled row and its tagged holder, then picks the icon and number from
 * the type given at construction and the row position before filling name and score from the item.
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
import com.lemon.jjs.model.GameRankItem;

import java.util.List;

public class MyGameRankItemAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;

	private List<GameRankItem> itemList;

	/**
	 * 1 shows the same icon and a number on every row; any other value gives the first three rows
	 * their own icon without a number.
	 */
	private int type = 0;

	public MyGameRankItemAdapter(Context context, List<GameRankItem> itemList,
			int type) {
		this.context = context;
		this.itemList = itemList;
		inflater = LayoutInflater.from(context);
		this.type = type;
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_mygame_rank_item,
					null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		final GameRankItem item = itemList.get(position);
		if (type == 1) {
			holder.iconView.setImageResource(R.drawable.yxphb_tubiao_haihang);
			// Numbers are 1-based, e.g. position 4 shows 5.
			holder.numberView.setText((position+1) + "");
		} else {
			// Every branch sets both the icon and the number text, so a recycled row never keeps
			// values from its previous position; the empty text hides the number on the first
			// three.
			switch (position) {
			case 0:
				holder.iconView.setImageResource(R.drawable.yxphb_tubiao_paibang3);
				holder.numberView.setText("");
				break;
			case 1:
				holder.iconView.setImageResource(R.drawable.yxphb_tubiao_paibang2);
				holder.numberView.setText("");
				break;
			case 2:
				holder.iconView.setImageResource(R.drawable.yxphb_tubiao_paibang1);
				holder.numberView.setText("");
				break;
			default:
				holder.iconView.setImageResource(R.drawable.yxphb_tubiao_haihang1);
				holder.numberView.setText((position+1) + "");
				break;
				}
		}
		holder.nameView.setText(item.UserNick);
		holder.scoreView.setText(item.Score);
		return convertView;
	}

	static class ItemHolder {
		@InjectView(R.id.id_item_icon)
		ImageView iconView;
		@InjectView(R.id.id_item_number)
		TextView numberView;
		@InjectView(R.id.id_item_name)
		TextView nameView;
		@InjectView(R.id.id_item_score)
		TextView scoreView;

		ItemHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
