/*
 * Shows the goods of one banner under the same header layout as WuSeFragment, starting from the
 * banner id passed in the arguments under "id". loadApi sends page, id, member id and tag to
 * wuseZhuanchanItemList, keeps the returned banner, and posts message 1. The handler then fills
 * the header and adopts the returned BannerId as id. Tapping the header's next view sets tag to
 * "2" and refreshes, and afterLoadApi sets tag back to "1".
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.GoodsDetailActivity;
import com.lemon.jjs.adapter.WuseItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.WuseBannerInfo;
import com.lemon.jjs.model.WuseItem;
import com.lemon.jjs.model.WuseZhuanchanItemListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class WuSeZhuanchanItemFragment extends BaseStaggerdGridFragment implements View.OnClickListener{
	private TextView timeView;
	private TextView seeView;
	private WuseBannerInfo bannerInfo;
	private ImageView imageView;
	private ImageView shareView;
	private final String mPageName = "物色专场项页面";
	/**
	 * Starts as the "id" argument and is then replaced by each loaded banner's BannerId, so later
	 * requests use the banner the server returned.
	 */
	private String id;
	/**
	 * Request mode: "1" normally, "2" for the load started by the header's next view.
	 */
	private String tag="1";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		adapter = new WuseItemAdapter<WuseItem>(getActivity()); 
		// Needs an attached activity that has an action bar, and arguments that contain "id"; the
		// layout supplies its own back icon instead of the action bar.
		getActivity().getActionBar().hide();
		id = getArguments().getString("id");
		View view = inflater.inflate(R.layout.fragment_wusezhuanchan_item, container, false);
		ButterKnife.inject(this,view);
		
		View headView = inflater.inflate(R.layout.view_wuse_headview, null);
		timeView = (TextView) headView.findViewById(R.id.id_wuse_name);
		seeView = (TextView) headView.findViewById(R.id.id_wuse_next);
		imageView = (ImageView) headView.findViewById(R.id.id_wuse_image);
		shareView = (ImageView) headView.findViewById(R.id.id_wuse_share);
		seeView.setOnClickListener(this);
		shareView.setOnClickListener(this);
		
		FrameLayout.LayoutParams linearParams =(FrameLayout.LayoutParams) imageView.getLayoutParams();
		// Same 300:640 rule as WuSeFragment; for example, a width of 720 gives 337.
		linearParams.height =AppContext.screenWidth*300/640;// 300:640 aspect ratio
		imageView.setLayoutParams(linearParams); 
		
		// Two header rows precede the goods, which is why itemClick subtracts 2.
		gridView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
	    gridView.addHeaderView(headView);
	   
		return view;
	}
	
	@OnClick(R.id.id_back_icon)
	public void backClick(View view) {
		// Closes the whole host activity, not just this fragment.
		getActivity().finish();
	}

	
	
	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.id_wuse_share) {
		
		}
		if (v.getId()==R.id.id_wuse_next) {
			tag="2";
			// Reloads with the current id, which the handler has already set to the shown banner's
			// BannerId.
			pullAppendListListener.onRefresh();
		}
	}
	
	@OnItemClick(R.id.id_grid_view)
	public void itemClick(int i) {
		// Any exception is caught and dropped; if it happens before startActivity, nothing opens
		// and no event is logged.
		try {
			// two header views precede the items
			WuseItem wuseItem = (WuseItem) adapter.getItem(i-2);
			Intent intent = new Intent(getActivity(),GoodsDetailActivity.class);
			intent.putExtra("goodId", wuseItem.PlatformItemId);
			intent.putExtra("shareImg", wuseItem.Photo);
			intent.putExtra("title", wuseItem.Title);
			intent.putExtra("type", "0");
			intent.putExtra("goodsType", "1");
			
			startActivity(intent);
			
			HashMap<String, String> commentMap = new HashMap<String, String>();
	        commentMap.put("商品ID", wuseItem.PlatformItemId);
	        if (Utils.isEmpty(Utils.getMemberId(getActivity()))) {
	        	commentMap.put("用户ID", "");
			}else {
				commentMap.put("用户ID", Utils.getMemberId(getActivity()));
			}
	        MobclickAgent.onEvent(getActivity(), "wuseGoodsClick", commentMap);
	        Lotuseed.onEvent("物色商品点击", commentMap, false);
		} catch (Exception e) {
			
		}
		
	}
	

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Loads the first page as soon as the view exists.
		pullAppendListListener.onRefresh();
		
	}


	@Override
	public List<WuseItem> loadApi() {
		// Returns null if the request throws or the code is not 1; bannerInfo is set before
		// message 1 is posted, so the handler sees it.
		List<WuseItem> wuseItems=null;
		try {
			WuseZhuanchanItemListResult result = RestClient.getInstance().getJjsService().wuseZhuanchanItemList(page+"",id,Utils.getMemberId(getActivity()),tag);
			if (result.code==1) {
				bannerInfo = result.result.Info;
				handler.sendEmptyMessage(1);
				wuseItems=result.result.List;
			}
		} catch (Exception e) {
			
		}
		return wuseItems;
	}


	@Override
	public void afterLoadApi() {
		// Restoring "1" after every load means later refreshes and page loads go back to the
		// normal mode.
		tag="1";
		
		
	}
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what==1) {
				// Both checks are needed: without a banner there is nothing to show, and Picasso
				// needs the activity.
				if (bannerInfo!=null && getActivity()!=null) {
					id=bannerInfo.BannerId;
					// Dashes in Time become slashes, followed by two spaces and the banner name.
					timeView.setText(bannerInfo.Time.replaceAll("-", "/") + "  " + bannerInfo.Name);
					seeView.setText("随便看看  ");
					Picasso.with(getActivity()).load(bannerInfo.ImgPath).placeholder(R.drawable.xx_loading).into(imageView);
				}
				
			}
		};
	};
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(mPageName);
		Lotuseed.onPageViewEnd(mPageName);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(mPageName);
		Lotuseed.onPageViewBegin(mPageName);
		// The static map is shared by every WuseItemAdapter; it is cleared on each resume, as in
		// WuSeFragment.
		if (WuseItemAdapter.map.size()>0) {
			WuseItemAdapter.map.clear();
		}
	}
}
