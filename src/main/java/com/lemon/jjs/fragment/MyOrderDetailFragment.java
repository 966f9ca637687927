/*
 * Shows one order's detail and pages through its items using the BaseListFragment machinery, with
 * loadApi supplying each page for this order id. onCreateView reads the order count, ids and
 * status strings from the arguments and fills the header: banner, avatar, count text, order number
 * and an action button labelled by status. A tap on that button calls getStatus, which asks the
 * server for the item's current status on a plain thread. The reply is posted to the shared
 * handler, which either opens GuaGuaLeActivity or updates the label. Every posted block first
 * returns if getActivity() is null, so no view is touched after the fragment is detached.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.GuaGuaLeActivity;
import com.lemon.jjs.activity.HomeActivity;
import com.lemon.jjs.adapter.MyOrderDetailItemAdapter;
import com.lemon.jjs.model.HomeData;
import com.lemon.jjs.model.HomeImgItem;
import com.lemon.jjs.model.HomeUserCenterInfo;
import com.lemon.jjs.model.OrderDetailListResult;
import com.lemon.jjs.model.OrderStatus;
import com.lemon.jjs.model.OrderStatusResult;
import com.lemon.jjs.model.OrderTimes;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyOrderDetailFragment extends BaseListFragment{
	private final String mPageName = "MyOrderFragment";
	
	@InjectView(R.id.id_iv_image)
	ImageView imageView;
	@InjectView(R.id.id_iv_head)
	ImageView headView;
	@InjectView(R.id.id_tv_content)
	TextView contentView;
	@InjectView(R.id.id_tv_orderid)
	TextView orderIdView;
	
	@InjectView(R.id.id_btn_go)
	Button goView;
	
	private String count,id,orderId;
	private String orderStatus;
	private String giftStatus;
	private LoadingDialog dialog;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// adapter is a base-class field and is assigned before the layout is inflated.
		adapter = new MyOrderDetailItemAdapter<>(getActivity());
		
		getActivity().getActionBar().hide();
		View view = inflater.inflate(R.layout.fragment_myorderdetail, container,false);
		ButterKnife.inject(this, view);
		
		// All five values come from the arguments bundle, so the fragment must be created with
		// one; "GiftStatus" is the only key starting with a capital letter.
		count = getArguments().getString("orderCount");
		id = getArguments().getString("id");
		orderId = getArguments().getString("orderId");
		orderStatus = getArguments().getString("orderStatus");
		giftStatus = getArguments().getString("GiftStatus");
		
		dialog = new LoadingDialog(getActivity());
		dialog.setLoadText("请稍等...");

		// Uses HomeActivity's cached image list when present; get(3) needs at least four entries.
		// Otherwise loadImg fetches the banner over the network.
		if(HomeActivity.imgList != null){
			Picasso.with(getActivity()).load(HomeActivity.imgList.get(3).Photo).placeholder(R.drawable.xx_loading).into(imageView);
		}else{
			loadImg();
		}
		
		// The button is hidden when giftStatus is "0"; because endsWith is called on the literal,
		// a null giftStatus throws here.
		if("0".endsWith(giftStatus)){
			goView.setVisibility(View.GONE);
		}
		
		// A stored member photo is shown; otherwise the bundled logo is rounded and used as the
		// avatar.
		if(Utils.getMemberPhoto(getActivity()) != null){
			Utils.showLoadImage(headView, Utils.getMemberPhoto(getActivity()));
		}else {
			Bitmap bmBitmap = Utils.toRoundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.login_logo_icon));
			headView.setImageBitmap(bmBitmap);			
		}
		
		contentView.setText(String.format(getString(R.string.order_text), count));
		
		orderIdView.setText("订单号 "+orderId);
		
		// "0" gives the active red "去刮奖" button, "1" gives a grey "已刮奖", and any other value,
		// including null, gives a grey "已过期"; equals on the literal keeps a null status safe.
		if("0".equals(orderStatus)){
			goView.setText("去刮奖");
			goView.setBackgroundColor(Color.rgb(255, 129, 129));
		}else if("1".equals(orderStatus)){
			goView.setText("已刮奖");
			goView.setBackgroundColor(Color.rgb(187, 187, 187));
		}else {
			goView.setText("已过期");
			goView.setBackgroundColor(Color.rgb(187, 187, 187));
		}
		
		// An empty header is added to the list above the first item.
		listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
		
		return view;
	}
	
	@Override
	public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		
		// Runs after super so the base setup is in place, then starts the first load through the
		// refresh listener.
		pullAppendListListener.onRefresh();
	}
	
	@OnClick(R.id.id_iv_back)
	public void backClick(View v){	
		getActivity().finish();
	}
	
	@OnClick(R.id.id_btn_go)
	public void goClick(View v){	
		getStatus(id);
	}
	
	/**
	 * Shows the loading dialog, then runs the status request off the UI thread; both the success
	 * and failure paths dismiss the dialog on the handler.
	 */
	public void getStatus(String id){
		dialog.show();
		// Copied into a final local so the inner runnables can capture it.
		final String orderItemId = id;
		
		Runnable task = new Runnable() {
			
			@Override
			public void run() {
				try {
					final OrderStatusResult result = RestClient.getInstance().getJjsService().getOrderStatusResult(orderItemId);
					
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							if(getActivity() == null){
								return;
							}
							if(dialog.isShowing()){
								dialog.dismiss();
							}
							
							// Code 1 with a body counts as success; any other reply shows the
							// server's msg as a toast.
							if(result.code == 1  && result.result != null){
								OrderTimes times = result.result.TimesInfo ;
								OrderStatus orderStatus =  result.result.StatusInfo;
								if(orderStatus != null && orderStatus.Status != null){
									// Status 0 launches GuaGuaLeActivity with the times count, the
									// item id as "actId" and tag "2", then finishes this activity.
									// Status 1 and 2 only relabel the button and show a toast, and
									// any other number does nothing.
									switch (Integer.parseInt(orderStatus.Status)) {							
									case 0:
										Intent giftIntent = new Intent(getActivity(),GuaGuaLeActivity.class);
										giftIntent.putExtra("times", times.Times);	
										giftIntent.putExtra("actId", orderItemId);
										giftIntent.putExtra("tag", "2");
										startActivity(giftIntent);
										getActivity().finish();
										break;

									case 1:
										goView.setText("已刮奖");
										Utils.showToast(getActivity(), "已刮奖");
										break;

									case 2:
										goView.setText("已过期");
										Utils.showToast(getActivity(), "已过期");
										break;	
									
									default:
										break;
									}
								}
							}else {
								Utils.showToast(getActivity(),result.msg);
							}
						}
						

					});					
					
				} catch (Exception e) {
					// Any exception from the request shows a generic toast instead of the server
					// message.
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							if(getActivity() == null){
								return;
							}
							Utils.showToast(getActivity(),"数据异常！");
							if(dialog.isShowing()){
								dialog.dismiss();
							}
						}
					});
				}
			}
		};
		new Thread(task).start();
	}
	
	/**
	 * Returns the product list for the current page and this orderId. A reply code other than 1, a
	 * missing body or any exception gives null.
	 */
	@Override
	public Object loadApi() {
		List items = null;
		try {
			Utils.getMemberId(getActivity());
			
			OrderDetailListResult result = RestClient.getInstance().getJjsService().getOrderDetailListResult(Utils.getMemberId(getActivity()),page+"",orderId);
			if(result.code == 1  && result.result != null){
				items = result.result.PruductList;

			}
		} catch (Exception e) {
		}
		
		return items;
	}
	
	/**
	 * Fetches home data for the member and, on the UI thread, saves the nickname, updates and
	 * stores the avatar, and loads the banner at index 3 of ImgList.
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
									// A missing or empty picture, or a URL ending in "/", falls
									// back to the rounded bundled logo.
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
