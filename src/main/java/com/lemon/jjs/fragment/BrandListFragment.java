/*
 * Lists the goods of one brand within an activity. The activity id comes from the fragment
 * arguments, and the brand id, name and header image come from a PinpaiItemContent passed under
 * "item_object". onCreateView builds the title bar, a header image sized to the screen and two
 * grid headers; onViewCreated then starts a refresh. loadApi requests one page of goods for the
 * activity and brand pair. A tap opens GoodsDetailActivity and logs the click to two analytics
 * services.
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
import com.lemon.jjs.adapter.BrandListItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.BrandListGoodsResult;
import com.lemon.jjs.model.MiaoshaItemContent;
import com.lemon.jjs.model.PinpaiItemContent;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class BrandListFragment extends BaseStaggerdGridFragment {
	public static final String TAG = BrandListFragment.class.getSimpleName();

	@InjectView(R.id.id_tv_title)
	TextView titleView;

	private String headImg;
	private String brandTitle;
	private String brandId;
	private ImageView imageView;
	private String actId;
	private PinpaiItemContent item;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		adapter = new BrandListItemAdapter<MiaoshaItemContent>(getActivity());
		actId = getArguments().getString("activity_id");
		// If no item was passed, brandId, brandTitle and headImg stay null. The title is then set
		// to null and loadApi sends a null brand id.
		item=(PinpaiItemContent) getArguments().getParcelable("item_object");
		if(item!=null){
			brandId=item.Id;
			brandTitle=item.BrandName;
			headImg=item.BrandHeadImg;
		}
		View contentView = inflater.inflate(R.layout.fragment_brand_list, container, false);
		ButterKnife.inject(this, contentView);
		// Must come after ButterKnife.inject, because titleView is null before it.
		titleView.setText(brandTitle);

		View imageHeadView = inflater.inflate(R.layout.image_head_view, null);
		imageView = (ImageView) (imageHeadView.findViewById(R.id.id_head_image));
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
		// The height is screenWidth * 130 / 640 with integer division; a 720-pixel-wide screen
		// gives 146.
		lp.height = AppContext.screenWidth * 130 / 640;
		imageView.setLayoutParams(lp);
		Picasso.with(getActivity()).load(headImg).placeholder(R.drawable.xx_loading).into(imageView);

		// The empty header and the image header together shift every grid position by 2.
		gridView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
		gridView.addHeaderView(imageHeadView);

		return contentView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Calls the inherited refresh listener directly, so the first request is made as soon as
		// the view is ready.
		pullAppendListListener.onRefresh();
	}

	@Override
	public List<MiaoshaItemContent> loadApi() {
		try {
			// Both actId and brandId are sent along with the page as a string. Any failure,
			// including a null result, is printed and turned into null.
			BrandListGoodsResult result = RestClient.getInstance().getJjsService().getBrandListResult(actId, brandId, page + "");
			return result.result;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	@OnClick(R.id.id_back_icon)
	public void backClick(View view) {
		getActivity().finish();

	}

	@OnItemClick(R.id.id_grid_view)
	public void onItemClick(int position) {
		try {
			// The two headers come first in the grid, so position 2 is goods item 0. Any exception
			// in this block, such as one from a header tap, is caught and ignored, and then no
			// screen opens and nothing is logged.
			position = position - 2;
			MiaoshaItemContent content = (MiaoshaItemContent) adapter.getItem(position);
			Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
			intent.putExtra("goodId", content.PlatformItemId);
			intent.putExtra("shareImg", content.Photo);
			intent.putExtra("title", content.Name);
			// These fixed "type" and "goodsType" values are passed to the detail screen with the
			// item's id, photo and name.
			intent.putExtra("type","0");
			intent.putExtra("goodsType", "7");
			startActivity(intent);
			
			// The user id is stored as "" when no member id exists, so the key is always present.
			// Because the event runs after startActivity, a failure here does not stop the screen
			// from opening.
			HashMap<String, String> map = new HashMap<String, String>();
			if (Utils.isEmpty(Utils.getMemberId(getActivity()))) {
				map.put("用户ID", "");
			} else {
				map.put("用户ID", Utils.getMemberId(getActivity()));
			}
			// The same map goes to Umeng and Lotuseed under their own event names.
			map.put("商品ID", content.PlatformItemId);
			//Umeng
			MobclickAgent.onEvent(getActivity(), "zhuanchangPinpaiGoodsClick",map);
			//LotusEed
			Lotuseed.onEvent("专场品牌商品点击",  map,false);  
		} catch (Exception e) {
		}

	}

}
