/*
 * Shows a grid of goods under a banner header, and both come from one wuseZhuanchanItemList
 * request. onViewCreated starts a refresh through the parent's pull listener. loadApi sends page,
 * id, member id and tag, keeps the returned banner, and posts message 1 to the handler. The
 * handler fills the header views and copies the banner's BannerId into id for the next request.
 * Horizontal swipes over the grid set tag to 3 or 4 and refresh again, so id and tag together
 * shape each request.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.activity.GoodsDetailActivity;
import com.lemon.jjs.activity.SeekActivity;
import com.lemon.jjs.activity.ShareAppActivity;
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

public class WuSeFragment extends BaseStaggerdGridFragment implements View.OnClickListener{
	private TextView nameView;
	private TextView nextView;
	private WuseBannerInfo bannerInfo;
	private ImageView imageView;
	private ImageView shareView;
	private final String mPageName = "物色页面";
	/**
	 * X position of the last ACTION_DOWN on the grid; it is compared with the ACTION_UP position
	 * to detect a swipe.
	 */
	private int mMotionX1 = 0;
	/**
	 * Banner id sent with each request; it starts at "0" and the handler replaces it with the
	 * BannerId of each loaded banner.
	 */
	private String id="0";
	/**
	 * Request mode: "1" at first, then "3" after a rightward swipe or "4" after a leftward one.
	 * Nothing in this class sets it back to "1", so later refreshes keep the last swipe's mode.
	 */
	private String tag="1";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		adapter = new WuseItemAdapter<WuseItem>(getActivity()); 
		View view = inflater.inflate(R.layout.fragment_wuse, container, false);
		ButterKnife.inject(this,view);
		
		View headView = inflater.inflate(R.layout.view_wuse_headview, null);
		nameView = (TextView) headView.findViewById(R.id.id_wuse_name);
		nextView = (TextView) headView.findViewById(R.id.id_wuse_next);
		imageView = (ImageView) headView.findViewById(R.id.id_wuse_image);
		shareView = (ImageView) headView.findViewById(R.id.id_wuse_share);
		nextView.setOnClickListener(this);
		shareView.setOnClickListener(this);
		
		// The cast requires imageView's parent in the header layout to be a FrameLayout. The
		// height is screen width*300/640; for example, a width of 1080 gives 324000/640 = 506,
		// because integer division drops the .25.
		FrameLayout.LayoutParams linearParams =(FrameLayout.LayoutParams) imageView.getLayoutParams();
		linearParams.height =AppContext.screenWidth*300/640;// 300:640 aspect ratio
		imageView.setLayoutParams(linearParams); 
		
		// An empty header comes first and the banner header second; itemClick subtracts 2 for
		// these rows, so adding or removing a header means changing that offset.
		gridView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
	    gridView.addHeaderView(headView);
		gridView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				   // 获取x坐标  
		        int x = (int) event.getX();
		        switch  (event.getAction()) {  
		        // 手指按下时
		        case  MotionEvent.ACTION_DOWN:  
		            mMotionX1 = x;
		            Log.i("aaa1",mMotionX1+"");
		            break;
		        // 手指抬起时
		        case  MotionEvent.ACTION_UP:  
		            int  mMotionX2 = x;  
		            Log.i("aaa2",mMotionX2+","+mMotionX1);
		            // A swipe needs more than 100 px of horizontal travel between down and up.
		            // Down at 50 and up at 200 gives 150, so tag becomes "3" and the list reloads;
		            // a move of exactly 100 does nothing.
		            if (mMotionX2 - mMotionX1 > 100) {  			            	
			            //  手指向右边滑动
		            	tag="3";
		            	pullAppendListListener.onRefresh(); 
			        }   
		            else if(mMotionX1 - mMotionX2 > 100){  			            	
 			           //  手指向左边滑动
		            	tag="4";
			            pullAppendListListener.onRefresh(); 
 			        }   
		            break;  
		        }
				// Returning false leaves scrolling and item clicks to the grid; this listener only
				// watches the events.
				return false;
			}
		});
		return view;
	}
	

	@OnClick(R.id.id_bar_home_logo)
	public void logoClick(View view) {
		Intent intent = new Intent(getActivity(),ShareAppActivity.class);
		startActivity(intent);
	}
	
	
	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.id_wuse_share) {
			// Sharing needs the banner from a successful load; until one arrives, the tap is
			// ignored.
			if(bannerInfo==null) return;
			Utils.shareAll(getActivity(), bannerInfo.Name, "", bannerInfo.ShareImgPath, "http://app.example/x6/index.php/app/wuse/index/"+bannerInfo.BannerId+"/1", Utils.getMemberId(getActivity()), "", "4", "");
		}
		if (v.getId()==R.id.id_wuse_next) {
			Intent intent = new Intent(getActivity(), DetailActivity.class);
			intent.putExtra("key_view_id", R.id.id_wuse_next);
			startActivity(intent);
		}
	}
	
	@OnClick(R.id.id_bar_home_seacher)
	public void seacherClick(View view) {
		startActivity(new Intent(getActivity(), SeekActivity.class));
	}
	
	
	@OnItemClick(R.id.id_grid_view)
	public void itemClick(int i) {
		// Any exception here is caught and dropped; if it happens before startActivity, nothing
		// opens and no event is logged.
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
			
			// The analytics event carries the item id and the member id, or an empty string when
			// there is no member id.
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
		// The method returns null if the request throws or the code is not 1; only code 1 updates
		// bannerInfo and posts message 1.
		List<WuseItem> wuseItems=null;
		try {
			WuseZhuanchanItemListResult result = RestClient.getInstance().getJjsService().wuseZhuanchanItemList(page+"",id,Utils.getMemberId(getActivity()),tag);
			if (result.code==1) {
				// bannerInfo is assigned before the message is sent, so the handler reads the new
				// banner.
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
		
		
	}
	/**
	 * For message 1, tag "1" shows the name behind a recommendation label. Any other tag shows the
	 * banner's Time, with each dash turned into a slash, followed by the name.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what==1) {
				if (bannerInfo!=null) {
					id=bannerInfo.BannerId;
					if("1".equals(tag)){
						nameView.setText("本期推荐："+bannerInfo.Name);
					}else{
						nameView.setText(bannerInfo.Time.replaceAll("-", "/") + "  " + bannerInfo.Name);
					}			
					// The image load needs an attached activity, so it is skipped after the
					// fragment is detached.
					if (getActivity() != null) {
						Picasso.with(getActivity()).load(bannerInfo.ImgPath).placeholder(R.drawable.xx_loading).into(imageView);
					}
				}
				
			}
		};
	};
	
	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page that onResume starts under the same mPageName.
		MobclickAgent.onPageEnd(mPageName);
		Lotuseed.onPageViewEnd(mPageName);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(mPageName);
		Lotuseed.onPageViewBegin(mPageName);
		// WuseItemAdapter.map is static, so every adapter shares it; clearing it on each resume
		// drops whatever the previous visit put there.
		if (WuseItemAdapter.map.size()>0) {
			WuseItemAdapter.map.clear();
		}
	}
}
