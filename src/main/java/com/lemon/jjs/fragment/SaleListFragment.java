/*
 * Shows the goods of one sale activity in a staggered grid, under a title and a banner image
 * passed in as fragment arguments. The base fragment's refresh listener, triggered in
 * onViewCreated, drives loading through loadApi. loadApi queries by activity id and the base page
 * number. Tapping a grid item opens the goods detail screen for that item.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.GoodsDetailActivity;
import com.lemon.jjs.adapter.SaleItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.BrandListGoodsResult;
import com.lemon.jjs.model.MiaoshaItemContent;
import com.lemon.jjs.service.RestClient;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SaleListFragment extends BaseStaggerdGridFragment
{
	public static final String TAG = SaleListFragment.class.getSimpleName();

	@InjectView(R.id.id_tv_title)
	TextView titleView;

	private ImageView imageView;
	private String title;
	private String actId;
	private String headImg;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		adapter = new SaleItemAdapter<MiaoshaItemContent>(getActivity());
		Bundle args = getArguments();
		// getArguments() must return a bundle, because a null one throws here. A missing key just
		// leaves that field null.
		actId = args.getString("activity_id");
		title = args.getString("brand_title");
		headImg = args.getString("brand_headimg");
		
		View view = inflater.inflate(R.layout.fragment_brand_list, container,
				false);
		ButterKnife.inject(this, view);
		titleView.setText(title);
		View imageHeadView = inflater
				.inflate(R.layout.image_head_view, null);
		imageView = (ImageView)imageHeadView.findViewById(R.id.id_head_image);
		LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
		// Height scales with screen width at 130/640: a 1080px-wide screen gives 1080 * 130 / 640
		// = 219px after integer truncation.
		imageParams.height = AppContext.screenWidth * 130 / 640;
		imageView.setLayoutParams(imageParams);
		Picasso.with(getActivity()).load(headImg).placeholder(R.drawable.xx_loading).into(imageView);
		
		// The order of these two calls fixes the offsets used in onItemClick: the empty header is
		// position 0 and the image header is position 1.
		gridView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
		gridView.addHeaderView(imageHeadView);

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		pullAppendListListener.onRefresh();
	}

	@Override
	public List<MiaoshaItemContent> loadApi()
	{
		// Stays null if the request throws.
		List<MiaoshaItemContent> result = null;
		try
		{
			BrandListGoodsResult goodsResult = RestClient
					.getInstance()
					.getJjsService()
					.getSaleListResult(actId, page + "");
			result = goodsResult.result;

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}

	@OnClick(R.id.id_back_icon)
	public void backClick(View view)
	{
		getActivity().finish();
	}
	
	@OnItemClick(R.id.id_grid_view)
	public void onItemClick(int poistion)
	{
		// Position 2 maps to adapter item 0. A tap on either header gives a negative index, and
		// any exception from the lookup or the launch is swallowed, so nothing opens.
		try
		{
			// two header views precede the adapter items
			MiaoshaItemContent item = (MiaoshaItemContent) adapter.getItem(poistion - 2);
			Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
			intent.putExtra("goodId", item.PlatformItemId);
			intent.putExtra("shareImg", item.Photo);
			intent.putExtra("title", item.Name);
			// These two values are the same for every item in this list.
			intent.putExtra("type", "0");
			intent.putExtra("goodsType", "9");
			startActivity(intent);
		}catch(Exception e)
		{
			
		}
	}
}
