/*
 * getView reuses rows through the SpaceItemHolder kept in the view tag. On every bind it gives the
 * nested grid a fresh ArrayItemAdapter over labels. getCount stays at four whatever the data
 * holds, and the position is not used when binding, so all four groups look the same. The holder's
 * image and title views are never set here, so they show whatever the layout gives them.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a fixed set of four groups, each with a nested grid of the labels in labels.
 */
public class SpaceItemAdapter<T> extends ItemAdapter {

	private List<String> labels = new ArrayList<String>();
	private Handler handler = new Handler();
	private Context cotext;

	/**
	 * Fills labels with twelve entries, four names repeated three times; only this constructor
	 * adds labels, so an adapter from the data constructor shows empty grids.
	 */
	public SpaceItemAdapter(Context context) {
		super(context);
		labels.add("客厅台灯");
		labels.add("床上套件");
		labels.add("客厅壁画");
		labels.add("置物架");
		labels.add("客厅台灯");
		labels.add("床上套件");
		labels.add("客厅壁画");
		labels.add("置物架");
		labels.add("客厅台灯");
		labels.add("床上套件");
		labels.add("客厅壁画");
		labels.add("置物架");
	}

	public SpaceItemAdapter(Context context, List<T> data) {
		super(context, data);
		this.context = context;
	}

	@Override
	public int getCount() {
		// 固定显示4组，与数据列表无关
		return 4;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SpaceItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_space_item, null);
			holder = new SpaceItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SpaceItemHolder) convertView.getTag();
		}

		// toArray copies labels, so the grid sees the list as it was when the row was bound.
		holder.gridView.setAdapter(new ArrayItemAdapter(context, 0, labels.toArray(new String[labels.size()])));

		holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// sub item clicks are ignored
			}
		});
		return convertView;
	}

	static class SpaceItemHolder {
		@InjectView(R.id.id_space_item_image) ImageView imageView;// 图片组件
		@InjectView(R.id.id_space_item_title) TextView textView; // 标题组件
		@InjectView(R.id.id_space_item_grid) MyGridView gridView; // 网格组件

		SpaceItemHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
