/*
 * Shows a list of categories, each as a block with the category name, a link to the full category
 * and up to four goods slots taken from its goodsList. getView reuses the row and its
 * CatGoodsItemHolder, hides all four slots, then shows and binds one slot for each non-null entry
 * among the first four. A tap on a slot's star calls addFav. addFav checks for a logged-in member,
 * sends the request on a new thread and posts the result back through handler. On success the
 * goods id joins favIds and notifyDataSetChanged redraws the rows, so that slot shows the red
 * star.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.listener.ImageClickListener;
import com.lemon.jjs.model.JingxuanGoodsItem;
import com.lemon.jjs.model.JingxuanItem;
import com.lemon.jjs.model.Result;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 精选中Tab适配器
 */
public class JingxuanItemAdapter<T> extends ItemAdapter {

	/**
	 * Created with the adapter, so it posts to that thread's looper; addFav uses it to move toasts
	 * and favIds updates off the worker thread.
	 */
	private Handler handler = new Handler();;

	/**
	 * Goods favourited from this list; only their slots show the red star.
	 */
	private Set<String> favIds = new HashSet<String>();

	public JingxuanItemAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CatGoodsItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_jingxuan_item, null);
			holder = new CatGoodsItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CatGoodsItemHolder) convertView.getTag();
		}
		// Items must be JingxuanGoodsItem; any other type in the data throws ClassCastException
		// here.
		final JingxuanGoodsItem item = (JingxuanGoodsItem) getItem(position);

		holder.textView.setText(item.CategoryName);
		// The listener is replaced on every bind so a reused row opens the category it now shows.
		// DetailActivity gets the grid view id, the category name as tab title and CatergoryId.
		holder.textAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, DetailActivity.class);
				intent.putExtra("key_view_id", R.id.id_grid_view);
				intent.putExtra("key_tab_title", item.CategoryName);
				intent.putExtra("key_category_id", item.CatergoryId);
				context.startActivity(intent);
			}
		});

		// All slots start hidden because a reused row may still show slots from the block bound
		// before it. For example, after a block of four goods, a block of two would otherwise keep
		// the old slots 2 and 3 visible.
		holder.linearLayout0.setVisibility(View.INVISIBLE);
		holder.linearLayout1.setVisibility(View.INVISIBLE);
		holder.linearLayout2.setVisibility(View.INVISIBLE);
		holder.linearLayout3.setVisibility(View.INVISIBLE);
		List<JingxuanItem> goodsList = item.goodsList;
		// A null or empty goods list leaves all four slots hidden, so only the header shows.
		if (goodsList != null && goodsList.size() > 0) {
			final JingxuanItem item0 = goodsList.get(0);
			// Null entries leave their slot unbound and hidden.
			if (item0 != null) {
				holder.linearLayout0.setVisibility(View.VISIBLE);
				holder.titleView0.setText(item0.goodsname);
				holder.priceView0.setText(item0.goodsprice);
				holder.salesView0.setText(item0.Quantity);
				holder.suggestView0.setText(item0.RateCount);
				// The star is chosen again on each bind from favIds, so it stays correct when rows
				// are reused; favIds lives only in memory, so a new adapter starts with every star
				// plain.
				holder.favIconView0.setImageResource(favIds.contains(item0.goodsid) ? R.drawable.star_red : R.drawable.wuse_fav_icon_n);
				holder.favIconView0.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ImageView view0 = (ImageView) v;
						addFav(view0, item0);
					}
				});
				Picasso.with(context).load(item0.goodsPhoto).placeholder(R.drawable.loading_icon).into(holder.imageView0);
				// A tap anywhere on the slot's container goes to ImageClickListener with the
				// goods' openiid and name.
				holder.linearLayout0.setOnClickListener(new ImageClickListener(context, item0.openiid, item0.goodsname));
			}

			// Each further slot is filled only when the list is long enough, so a list of two
			// items fills slots 0 and 1 and leaves slots 2 and 3 hidden.
			if (goodsList.size() > 1) {
				final JingxuanItem item1 = goodsList.get(1);
				if (item1 != null) {
					holder.linearLayout1.setVisibility(View.VISIBLE);
					holder.titleView1.setText(item1.goodsname);
					holder.priceView1.setText(item1.goodsprice);
					holder.salesView1.setText(item1.Quantity);
					holder.suggestView1.setText(item1.RateCount);
					holder.favIconView1.setImageResource(favIds.contains(item1.goodsid) ? R.drawable.star_red : R.drawable.wuse_fav_icon_n);
					holder.favIconView1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ImageView view0 = (ImageView) v;
							addFav(view0, item1);
						}
					});
					Picasso.with(context).load(item1.goodsPhoto).placeholder(R.drawable.loading_icon).into(holder.imageView1);
					holder.linearLayout1.setOnClickListener(new ImageClickListener(context, item1.openiid, item1.goodsname));
				}
			}

			// Slots 2 and 3 follow slot 0's binding, each with its own final reference to its
			// entry so the click handlers capture the right item.
			if (goodsList.size() > 2) {
				final JingxuanItem item2 = goodsList.get(2);
				if (item2 != null) {
					holder.linearLayout2.setVisibility(View.VISIBLE);
					holder.titleView2.setText(item2.goodsname);
					holder.priceView2.setText(item2.goodsprice);
					holder.salesView2.setText(item2.Quantity);
					holder.suggestView2.setText(item2.RateCount);
					holder.favIconView2.setImageResource(favIds.contains(item2.goodsid) ? R.drawable.star_red : R.drawable.wuse_fav_icon_n);
					holder.favIconView2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ImageView view0 = (ImageView) v;
							addFav(view0, item2);
						}
					});
					Picasso.with(context).load(item2.goodsPhoto).placeholder(R.drawable.loading_icon).into(holder.imageView2);
					holder.linearLayout2.setOnClickListener(new ImageClickListener(context, item2.openiid, item2.goodsname));
				}
			}

			if (goodsList.size() > 3) {
				final JingxuanItem item3 = goodsList.get(3);
				if (item3 != null) {
					holder.linearLayout3.setVisibility(View.VISIBLE);
					holder.titleView3.setText(item3.goodsname);
					holder.priceView3.setText(item3.goodsprice);
					holder.salesView3.setText(item3.Quantity);
					holder.suggestView3.setText(item3.RateCount);
					holder.favIconView3.setImageResource(favIds.contains(item3.goodsid) ? R.drawable.star_red : R.drawable.wuse_fav_icon_n);
					holder.favIconView3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ImageView view0 = (ImageView) v;
							addFav(view0, item3);
						}
					});
					Picasso.with(context).load(item3.goodsPhoto).placeholder(R.drawable.loading_icon).into(holder.imageView3);
					holder.linearLayout3.setOnClickListener(new ImageClickListener(context, item3.openiid, item3.goodsname));
				}
			}
		}

		return convertView;
	}

	/**
	 * Adds item to the logged-in member's favourites; the star changes through
	 * notifyDataSetChanged rather than through view. Returns at once, because the request runs on
	 * a new thread on each call, so two quick taps send two requests.
	 */
	public void addFav(final ImageView view, final JingxuanItem item) {
		final String memberId = Utils.getMemberId(context);
		// No member id means no one is logged in: a toast asks the user to log in and no request
		// is sent.
		if (Utils.isEmpty(memberId)) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					Utils.showToast(context, "收藏请先登录");
				}
			});
			return;
		}

			// addFav on the service returns its Result synchronously, so it runs off the calling
			// thread; every UI step after it is posted to handler.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
					final Result result = RestClient.getInstance().getSysService().addFav(memberId,item.goodsid, "2", AppContext.deviceId);
					handler.post(new Runnable() {
						@Override
						public void run() {
							// A code of 1 counts as success and turns the item's star red; any other code
							// shows the server message.
							if (result.code == 1) {
								Utils.showToast(context, "收藏成功");
								// favIds is changed only inside this handler post, which is the
								// thread that runs getView when the adapter is built on the main
								// thread; adding an id that is already present changes nothing.
								favIds.add(item.goodsid);
								notifyDataSetChanged();
							} else {
								Utils.showToast(context, "收藏失败:" + result.msg);
							}
						}
					});
					} catch (Exception e) {
						// Any exception from the request lands here; its message may be null, and
						// the toast then shows the text null.
						e.printStackTrace();
						final String errorMsg = e.getMessage();
						handler.post(new Runnable() {
							@Override
							public void run() {
								Utils.showToast(context, "收藏异常:" + errorMsg);
							}
						});
					}
				}
			}).start();
	}

	/**
	 * The suffix 0 to 3 on each field is the slot and matches the index in goodsList; the slot
	 * views are grouped by kind, not by slot.
	 */
	static class CatGoodsItemHolder {
		@InjectView(R.id.id_item_linear_layout0) LinearLayout linearLayout0;
		@InjectView(R.id.id_item_linear_layout1) LinearLayout linearLayout1;
		@InjectView(R.id.id_item_linear_layout2) LinearLayout linearLayout2;
		@InjectView(R.id.id_item_linear_layout3) LinearLayout linearLayout3;
		// title imageview
		@InjectView(R.id.id_item_title_image0) ImageView imageView0;
		@InjectView(R.id.id_item_title_image1) ImageView imageView1;
		@InjectView(R.id.id_item_title_image2) ImageView imageView2;
		@InjectView(R.id.id_item_title_image3) ImageView imageView3;
		// title fav imageview
		@InjectView(R.id.id_item_fav_icon0) ImageView favIconView0;
		@InjectView(R.id.id_item_fav_icon1) ImageView favIconView1;
		@InjectView(R.id.id_item_fav_icon2) ImageView favIconView2;
		@InjectView(R.id.id_item_fav_icon3) ImageView favIconView3;
		// title text view
		@InjectView(R.id.id_item_title0) TextView titleView0;
		@InjectView(R.id.id_item_title1) TextView titleView1;
		@InjectView(R.id.id_item_title2) TextView titleView2;
		@InjectView(R.id.id_item_title3) TextView titleView3;
		// price text view
		@InjectView(R.id.id_item_price0) TextView priceView0;
		@InjectView(R.id.id_item_price1) TextView priceView1;
		@InjectView(R.id.id_item_price2) TextView priceView2;
		@InjectView(R.id.id_item_price3) TextView priceView3;
		// sales text view
		@InjectView(R.id.id_item_sales0) TextView salesView0;
		@InjectView(R.id.id_item_sales1) TextView salesView1;
		@InjectView(R.id.id_item_sales2) TextView salesView2;
		@InjectView(R.id.id_item_sales3) TextView salesView3;
		// suggest text view
		@InjectView(R.id.id_item_comment0) TextView suggestView0;
		@InjectView(R.id.id_item_comment1) TextView suggestView1;
		@InjectView(R.id.id_item_comment2) TextView suggestView2;
		@InjectView(R.id.id_item_comment3) TextView suggestView3;
		@InjectView(R.id.id_text) TextView textView;
		@InjectView(R.id.id_item_all) TextView textAll;

		CatGoodsItemHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
