/*
 * Lists the member's orders page by page through BaseListFragment, sorted by "Time" or "Status"
 * depending on which of two tab buttons is selected. loadApi requests a page with the current
 * orderBy and posts the total order count to the handler to update the header. The header also
 * shows a banner image and an avatar, which come from HomeActivity's cache or from loadImg. The
 * list reloads on every onResume and after every tab change.
 */
package com.lemon.jjs.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.HomeActivity;
import com.lemon.jjs.adapter.MyOrderItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.HomeData;
import com.lemon.jjs.model.HomeImgItem;
import com.lemon.jjs.model.HomeUserCenterInfo;
import com.lemon.jjs.model.OrderItem;
import com.lemon.jjs.model.OrderListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseListFragment{
	private final String mPageName = "MyOrderFragment";
	
	@InjectView(R.id.id_image_bg)
	ImageView bgView;
	@InjectView(R.id.id_iv_image)
	ImageView imageView;
	@InjectView(R.id.id_iv_head)
	ImageView headView;
	@InjectView(R.id.id_tv_content)
	TextView contentView;
	@InjectView(R.id.id_order_all)
	Button btnAll;
	@InjectView(R.id.id_order_other)
	Button btnOther;
	
	/**
	 * Each button's position here equals the tag it gets, which the click handler parses back.
	 */
	private ArrayList<Button> frameBtns = new ArrayList<Button>();
	
	/**
	 * Static, so it is shared by every instance and holds the total from the last successful load.
	 */
	public static String count;
	
	private List<OrderItem> items;
	/**
	 * Index of the selected tab; orderBy is the sort key sent with every page request.
	 */
	private int item_position = 0;
	private String orderBy = "Time";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		adapter = new MyOrderItemAdapter<OrderItem>(getActivity());
		
		getActivity().getActionBar().hide();
		View view = inflater.inflate(R.layout.fragment_myorder, container,false);
		ButterKnife.inject(this, view);
		
		// The cast requires bgView's parent to be a FrameLayout.
		FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) bgView.getLayoutParams();
		// Height is half the screen width, e.g. 720 px wide gives 720 * 300 / 600 = 360 px.
		linearParams.height = AppContext.screenWidth * 300 / 600;
		bgView.setLayoutParams(linearParams);
		
		if(HomeActivity.imgList != null){
			Picasso.with(getActivity()).load(HomeActivity.imgList.get(3).Photo).placeholder(R.drawable.xx_loading).into(imageView);
		}else{
			loadImg();
		}
		
		if(Utils.getMemberPhoto(getActivity()) != null){
			Utils.showLoadImage(headView, Utils.getMemberPhoto(getActivity()));
		}else {
			Bitmap bmBitmap = Utils.toRoundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.login_logo_icon));
			headView.setImageBitmap(bmBitmap);			
		}
		
		// The list is a field that outlives the view, so it is cleared before re-adding. Otherwise
		// a second onCreateView would keep stale buttons from the old layout.
		frameBtns.clear();
		frameBtns.add(btnAll);
		frameBtns.add(btnOther);
		for (int i = 0; i < frameBtns.size(); i++) {
			frameBtns.get(i).setTag(i + "");
			frameBtns.get(i).setOnClickListener(frameBtnClick(frameBtns.get(i)));
		}
		// The first tab starts highlighted, which matches the default orderBy of "Time".
		frameBtns.get(0).setTextColor(Color.rgb(255, 155, 162));
		
		listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
		
		return view;
	}
	
	/**
	 * Tag 0 sorts by "Time" and any other tag sorts by "Status". The selected tab is drawn pink
	 * and the rest grey, then the list reloads and scrolls to the top.
	 */
	private View.OnClickListener frameBtnClick(Button button) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				item_position = Integer.parseInt((String) v.getTag());
				if(item_position == 0){
					orderBy = "Time";
				}else{
					orderBy = "Status";
				}
				for (int i = 0; i < frameBtns.size(); i++) {
					if (i == item_position)
						frameBtns.get(i).setTextColor(Color.rgb(255, 155, 162));
					else
						frameBtns.get(i).setTextColor(Color.rgb(143, 143, 143));
				}
				pullAppendListListener.onRefresh();
				listView.setSelection(0);
			}
		};
	}
	
	@Override
	public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// The first load happens here rather than in onViewCreated, so the list refreshes each
		// time the fragment returns to the foreground.
		pullAppendListListener.onRefresh();
	}
	
	@OnClick(R.id.id_iv_back)
	public void backClick(View v){	
		getActivity().finish();
	}
	
	@Override
	public Object loadApi() {
		List<OrderItem> items = null;
		try {
			final OrderListResult result = RestClient.getInstance().getJjsService().getOrderListResult(Utils.getMemberId(getActivity()),page+"",orderBy);
			if(result.code == 1  && result.result != null){
				// The static count is written before the activity check, so it updates even when
				// the fragment is detached. A successful load also hides bgView.
				handler.post(new Runnable() {
					@Override
					public void run() {
						count = result.result.TotalOrders;
						if(getActivity() == null){
							return;
						}
						contentView.setText(String.format(getString(R.string.order_text), count));
						bgView.setVisibility(View.GONE);
					}
				});
				// Returns this page's orders, or null when the code is not 1, the body is missing
				// or the call throws.
				items = result.result.OrderList;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return items;
	}
	
	/**
	 * Same flow as the detail screen: it saves the nickname and avatar, falls back to the rounded
	 * logo, and loads the banner from ImgList index 3.
	 */
	public void loadImg(){
		Runnable task = new Runnable() {
			
			@Override
			public void run() {
				try {
					final HomeData result = RestClient.getInstance().getJjsService().getCount(Utils.getMemberId(getActivity()),"4.2");
					
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							if(getActivity() == null){
								return;
							}
							if(result.code == 1){
								if(result.result.UserCenterInfo != null){
									HomeUserCenterInfo userCenter = result.result.UserCenterInfo;
									if(userCenter.UserNick != null && !"".equals(userCenter.UserNick)){
										Utils.saveMemberName(getActivity(), userCenter.UserNick);
									}
									if(userCenter.HeadPicture == null || "".equals(userCenter.HeadPicture) || userCenter.HeadPicture.endsWith("/")){
										Bitmap bmBitmap = Utils.toRoundBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.login_logo_icon));
										headView.setImageBitmap(bmBitmap);
									}else{
										Utils.saveMemberPhoto(getActivity(), userCenter.HeadPicture);
										Utils.showLoadImage(headView, userCenter.HeadPicture);
									}
								}
								
								if(result.result.ImgList != null){
									List<HomeImgItem> imgList = result.result.ImgList;
									Picasso.with(getActivity()).load(imgList.get(3).Photo).placeholder(R.drawable.xx_loading).into(imageView);
								}
								
							}
						}
					});							
				}catch (Exception e) {
				}
			}
		};
		new Thread(task).start();
	}
}
