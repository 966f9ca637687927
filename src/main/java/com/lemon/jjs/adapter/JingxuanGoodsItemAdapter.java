/*
 * Fills each row of a goods list from one JingxuanItem: title, price with a yuan sign, sales
 * count, a praise line with the comment count, and a photo loaded by Picasso with a loading
 * placeholder. getView reuses the row view the list hands back and keeps its GoodsItemHolder in
 * the view's tag. A click on the favourite icon passes the item, the icon and the adapter's
 * handler to AppContext.addFav, but only when the adapter was built with an AddFavInterface.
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
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.listener.AddFavInterface;
import com.lemon.jjs.model.JingxuanItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class JingxuanGoodsItemAdapter<T> extends ItemAdapter {

	/**
	 * Bound to the looper of the thread that builds the adapter, normally the main thread;
	 * AppContext.addFav receives it with each favourite click.
	 */
	private Handler handler = new Handler();
	private AddFavInterface addFavInterface;
	
	public JingxuanGoodsItemAdapter(Context context) {
		super(context);
	}

	public JingxuanGoodsItemAdapter(Context context, AddFavInterface addFavInterface) {
		super(context);
		this.addFavInterface = addFavInterface;
	}

	public JingxuanGoodsItemAdapter(Context context, List<T> data) {
		super(context, data);
	}

	public JingxuanGoodsItemAdapter(Context context, List<T> data, AddFavInterface addFavInterface) {
		super(context, data);
		this.addFavInterface = addFavInterface;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsItemHolder holder = null;
		// A null convertView means there is no row to reuse, so one is inflated and its holder is
		// stored in the tag; the six view lookups then run once per inflated row, not once per
		// bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_goods_listitem, null);
			holder = new GoodsItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GoodsItemHolder) convertView.getTag();
		}
		final JingxuanItem item = (JingxuanItem) getItem(position);

		holder.titleView.setText(item.goodsname);
		holder.priceView.setText("￥ " + item.goodsprice);
		holder.salesView.setText("销 " + item.Quantity);
		holder.goodView.setText("已有 " + item.commentcount + " 人好评推荐");
		// Set on every bind so that on a reused row the icon acts on the item shown now, not the
		// one bound before.
		holder.favIconView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without an AddFavInterface the click does nothing; the interface itself is not
				// called here.
				if (addFavInterface != null) {
					ImageView view0 = (ImageView) v;
					AppContext.addFav(context, view0, item, handler);
				}
			}
		});

		Picasso.with(context).load(item.goodsPhoto).placeholder(R.drawable.loading_icon).into(holder.imageView);
		
		return convertView;
	}


	static class GoodsItemHolder {
		@InjectView(R.id.id_item_title_image) ImageView imageView;// 图片组件
		@InjectView(R.id.id_item_fav_icon) ImageView favIconView;// 图片组件
		@InjectView(R.id.id_item_title) TextView titleView; // 标题组件
		@InjectView(R.id.id_item_price) TextView priceView; // 单价
		@InjectView(R.id.id_item_sales) TextView salesView; // 销量
		@InjectView(R.id.id_item_good) TextView goodView; // 好评
		
		GoodsItemHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
