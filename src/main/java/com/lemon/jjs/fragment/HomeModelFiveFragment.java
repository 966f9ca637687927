/*
 * Shows a single promoted item for a home activity. onCreateView binds the views, reads the
 * activity id from the arguments and sets up pull-to-refresh and the action bar, and onViewCreated
 * then starts loadApi. loadApi fetches the goods list on a background thread and posts back
 * through the handler. The posted code fills the prices, grade, sales and description from the
 * first item and sizes and loads two images. goodsData is shared between that thread and the buy
 * and favourite handlers, which act on its first entry once it is set.
 */
package com.lemon.jjs.fragment;

import android.app.ActionBar;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.GoodsItem;
import com.lemon.jjs.model.HomeGoodsListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeModelFiveFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

	public static final String TAG = HomeModelFiveFragment.class.getSimpleName();
    @InjectView(R.id.id_refresh_layout)
    SwipeRefreshLayout refreshLayout;
	@InjectView(R.id.id_home_model_image1)
	ImageView imageView1;
	@InjectView(R.id.id_home_model_image2)
	ImageView imageView2;
	@InjectView(R.id.id_home_model_des)
	TextView desView;
	@InjectView(R.id.id_home_model_price1)
	TextView price1View;
	@InjectView(R.id.id_home_model_price2)
	TextView price2View;
	@InjectView(R.id.id_home_model_good)
	TextView goodView;
	@InjectView(R.id.id_home_model_sale)
	TextView saleView;
	private List<GoodsItem> goodsData;
	/**
	 * Tied to the looper of the thread that constructs the fragment; the loader posts through it
	 * so that view updates run there and not on the worker thread.
	 */
	private Handler handler = new Handler();
	private String activityId; 
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_home_moelfive, container, false);

        ButterKnife.inject(this, view);
        // Throws if the fragment was created without arguments; the id is stored before any load
        // so that loadApi can use it.
        activityId = getArguments().getString("home_activity_id");
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
		addActionBar();
		return view;
	}
	
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadApi();
    }
     
	@Override
	public void onRefresh() {
		 // Pulling to refresh only shows the spinner for about a second and then hides it; it does
		 // not call loadApi.
		 new Handler().postDelayed(new Runnable() {
             @Override
             public void run() {
                 refreshLayout.setRefreshing(false);
             }
         }, 1000);
	}

	/**
	 * Replaces the host activity's action bar with the view_back_actionbar layout. It needs an
	 * attached activity whose getActionBar returns a bar.
	 */
	public void addActionBar() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View customActionbarView = inflater.inflate(R.layout.view_back_actionbar, null);
        getActivity().getActionBar().setCustomView(customActionbarView);
        getActivity().getActionBar().setDisplayOptions(
                ActionBar.DISPLAY_SHOW_CUSTOM);
        getActivity().getActionBar().setDisplayShowCustomEnabled(true);
    }
	
    /**
     * Returns null immediately; the data arrives later through goodsData and the posted UI update,
     * so callers cannot use the return value.
     */
    public List<GoodsItem> loadApi() {
    	new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final HomeGoodsListResult result = RestClient.getInstance()
							.getJjsService()
							.getHomeGoodsList(activityId);
					// Set before the post, so when the UI runnable runs, goodsData already holds
					// this response's list.
					goodsData = result.Result;
					handler.post(new Runnable() {
						@Override
						public void run() {
							// The fragment may have been detached or lost its view while the
							// request ran; without this check, getActivity() and the bound views
							// could be null.
							if (getActivity() == null || getView() == null) return;
							if("1".equals(result.Code) && goodsData != null && !goodsData.isEmpty()) {
								// Code "1" with a non-empty Result fills the views.
								GoodsItem data = goodsData.get(0);
								price1View.setText(data.goodsPrice);
								price2View.setText(data.goodsPrice);
								saleView.setText(data.goodsQuantity);
								goodView.setText(data.goodsGrade);
								desView.setText(result.TempDes);
								LinearLayout.LayoutParams params =(LinearLayout.LayoutParams) imageView1.getLayoutParams();
								// Height is the screen width minus 20dp of margin, scaled by the
								// server's height/width ratio. For example, with a 1080px screen,
								// a dp2px result of 60 and a 640x320 image, (1080-60)*320/640 =
								// 510. The multiplication comes before the division, so integer
								// truncation only affects the final value.
								params.height = (AppContext.screenWidth - Utils.dp2px(getActivity(), 20))* Integer.parseInt(result.Img1Height)/Integer.parseInt(result.Img1Width);
								imageView1.setLayoutParams(params);
								// The second image takes its own params object, so each image
								// keeps its own height.
								params = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
								params.height = (AppContext.screenWidth - Utils.dp2px(getActivity(), 20))* Integer.parseInt(result.Img2Height)/Integer.parseInt(result.Img2Width);
								imageView2.setLayoutParams(params);
								// The placeholder shows until Picasso finishes loading into the
								// view that was just resized.
								Picasso.with(getActivity()).load(result.Img1Path).placeholder(R.drawable.loading_icon).into(imageView1);
								Picasso.with(getActivity()).load(result.Img2Path).placeholder(R.drawable.loading_icon).into(imageView2);
							}else {
								Utils.showToast(getActivity(), "数据获取失败！");
							}
							
							// Reached on both the success path and the toast path, so the spinner
							// always stops after a response.
							refreshLayout.setRefreshing(false);
						}
					});
				} catch (Exception e) {
					// A network or parsing failure is reported on the handler's thread with the
					// same message, and the spinner is cleared there as well.
					e.printStackTrace();
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							if (getActivity() == null || getView() == null) return;
							Utils.showToast(getActivity(), "数据获取失败！");
							refreshLayout.setRefreshing(false);
						}
					});
				}
			}}).start();
        
    	return null;
    }
    @OnClick(R.id.id_home_model_fav)
    public void favBtnClick(View v){
    	// Does nothing until a load has stored a non-empty list.
    	if (goodsData == null || goodsData.isEmpty()) return;
    	// Favourites the first item by its id and price; the clicked TextView, the shared handler
    	// and a new LoadingDialog are handed to addCare.
    	AppContext.addCare(getActivity(), (TextView) v, goodsData.get(0).goodsId, "3", goodsData.get(0).goodsPrice, handler,
    			new LoadingDialog(getActivity()));
    }
    
    @OnClick(R.id.id_home_model_buy)
    public void buyBtnClick(View v){
    	// goodsData is null until the load finishes, so tapping buy earlier does nothing.
    	if (goodsData == null || goodsData.isEmpty()) return;
    	// Opens the detail page for the same first item whose data fills the views.
    	AppContext.showTaokeDetail(getActivity(), goodsData.get(0).goodsOpeniid,
                goodsData.get(0).goodsName);
    }
}
