/*
 * Fills each row of a goods search list from a SearchGoodsItem. getView reuses or inflates a row
 * and keeps its views in a GoodsItemHolder stored as the row's tag. It then writes the title, shop
 * icon, top flag, sales count, price and image into those views. Tapping the image sends a member
 * without an id to login and anyone else to the item detail. In both cases the tap is also logged
 * as an analytics event.
 */
package com.lemon.jjs.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.listener.AddFavInterface;
import com.lemon.jjs.model.SearchGoodsItem;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data list, the inflater and the context come from ItemAdapter. This class only supplies the
 * row binding.
 */
public class SearchGoodsItemAdapter<T> extends ItemAdapter
{

	/**
	 * Set only by the two constructors that take an AddFavInterface. With the other constructors
	 * it stays null.
	 */
	private AddFavInterface addFavInterface;
	private Handler handler = new Handler();
	private Map<Integer, String> map = new HashMap<Integer, String>();

	public SearchGoodsItemAdapter(Context context)
	{
		super(context);
	}

	public SearchGoodsItemAdapter(Context context, AddFavInterface fav)
	{
		super(context);
		this.addFavInterface = fav;
	}

	public SearchGoodsItemAdapter(Context context, List<?> dataList)
	{
		super(context, dataList);
	}

	public SearchGoodsItemAdapter(Context context, List<?> dataList, AddFavInterface fav)
	{
		super(context, dataList);
		this.addFavInterface = fav;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		GoodsItemHolder holder = null;
		// A recycled row already carries its holder as a tag, so the views are looked up only when
		// a row is first inflated.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.view_search_listitem, null);
			holder = new GoodsItemHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (GoodsItemHolder) convertView.getTag();
		}

		// The list must hold SearchGoodsItem objects, or this cast throws ClassCastException.
		final SearchGoodsItem goodsItem = (SearchGoodsItem) getItem(position);
		holder.titleView.setText(goodsItem.Name);
		// Only the exact string "1" selects the first icon. Any other value selects the second
		// one, and a null From is safe because "1".equals is called on the literal.
		if ("1".equals(goodsItem.From))
		{
			holder.fromView.setBackgroundResource(R.drawable.wuse_taobao_icon);
		}
		else
		{
			holder.fromView.setBackgroundResource(R.drawable.wuse_tianmao_icon);
		}
		if ("1".equals(goodsItem.IsTop))
		{
			holder.flagView.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.flagView.setVisibility(View.GONE);
		}

		// Quantity must be a decimal integer string, or parseInt throws. For example, 25300
		// becomes 2.53, which "%.1f" formats as "2.5", giving "销 2.5万" (万 is the ten-thousand
		// unit). 9999 shows as "销 9999".
		int number = Integer.parseInt(goodsItem.Quantity);
		if (number >= 10000)
		{
			holder.salesView.setText("销 " + String.format("%.1f", number / 10000.0f) + "万");
		}
		else
		{
			holder.salesView.setText("销 " + number);
		}

		// Prices below 1000 keep at most one decimal, so 12.34 shows as "￥12.3". From 1000 up the
		// price is floored to a whole number, so 1234.9 shows as "￥1234".
		Double price = Double.parseDouble(goodsItem.Price);
		if (price < 1000)
		{
			// The ".#" pattern has no required integer digit, so 0.5 formats as ".5". The literal
			// 0 in front turns that into "￥0.5".
			if (price < 1.0)
			{
				holder.priceView.setText("￥0" + new DecimalFormat(".#").format(price));
			}
			else
			{
				holder.priceView.setText("￥" + new DecimalFormat(".#").format(price));
			}
		}
		else
		{
			holder.priceView.setText("￥" + (int) Math.floor(price));
		}
		// A new listener is set on every bind and replaces the previous one. This way a recycled
		// row opens the item it now shows, which is captured through the final goodsItem.
		holder.imageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Without a member id, LoginActivity is started with flag 2 instead of the detail
				// page.
				if (Utils.isEmpty(Utils.getMemberId(context)))
				{
					Intent intent = new Intent(context, LoginActivity.class);
					intent.putExtra("flag", 2);
					context.startActivity(intent);
				}
				else
				{
					AppContext.showTaokeDetail(context, goodsItem.OpenIid, goodsItem.Name);
				}

				// This local map shadows the field of the same name. The event is sent whether or
				// not the member is logged in, with an empty user id when there is none.
				Map<String, String> map = new HashMap<String, String>();
				if (Utils.isEmpty(Utils.getMemberId(context)))
				{
					map.put("用户ID", "");
				}
				else
				{
					map.put("用户ID", Utils.getMemberId(context));
				}
				map.put("商品ID", goodsItem.PlatformItemId);
				MobclickAgent.onEvent(context, "zhuixunGoodsClick", map);

			}
		});
		// Picasso shows the loading placeholder until the photo arrives. Loading into the same
		// recycled ImageView replaces that view's earlier request.
		Picasso.with(context).load(goodsItem.Photo).placeholder(R.drawable.xx_loading).into(holder.imageView);
		return convertView;
	}

	@Override
	public void showToast()
	{

	}

	/**
	 * Holds one row's child views. The constructor injects them, so every field is set before
	 * getView reads it.
	 */
	static class GoodsItemHolder
	{
		@InjectView(R.id.id_item_image)
		ImageView imageView;
		@InjectView(R.id.id_item_flag)
		ImageView flagView;
		@InjectView(R.id.id_item_from)
		ImageView fromView;
		@InjectView(R.id.id_item_title)
		TextView titleView;
		@InjectView(R.id.id_item_price)
		TextView priceView;
		@InjectView(R.id.id_item_sale)
		TextView salesView;

		GoodsItemHolder(View view)
		{
			ButterKnife.inject(this, view);
		}
	}

}
