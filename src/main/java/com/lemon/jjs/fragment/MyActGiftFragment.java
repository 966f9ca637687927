/*
 * Shows the member's activity gifts in two lists, one for unpaid and one for paid entries, under a
 * banner and an avatar. It also offers pull-to-refresh and two buttons that lead to MainActivity.
 * onViewCreated calls loadApi, which shows the loading dialog, fetches on a background thread and
 * posts the result to handler. handler dismisses the dialog and fills both section titles and both
 * lists. Each button writes 4 or 3 into the shared AppContext.mainIndex before starting
 * MainActivity.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.lemon.jjs.activity.HomeActivity;
import com.lemon.jjs.activity.MainActivity;
import com.lemon.jjs.adapter.MyActGiftSubItem1Adapter;
import com.lemon.jjs.adapter.MyActGiftSubItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.ActGiftListResult;
import com.lemon.jjs.model.ActGiftResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lemon.jjs.view.MyListView;
import com.squareup.picasso.Picasso;

public class MyActGiftFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{
	private final String mPageName = "MyActFragment";
	@InjectView(R.id.id_refresh_layout)
	SwipeRefreshLayout swipeLayout;
	@InjectView(R.id.id_listview_item1)
	MyListView listView1;
	@InjectView(R.id.id_listview_item2)
	MyListView listView2;
	@InjectView(R.id.id_iv_image)
	ImageView imageView;
	@InjectView(R.id.id_iv_head)
	ImageView headView;
	@InjectView(R.id.id_tv_content)
	TextView contentView;
	@InjectView(R.id.id_tv_title1)
	TextView title1View;
	@InjectView(R.id.id_tv_title2)
	TextView title2View;
	@InjectView(R.id.id_btn_item1)
	Button button1;
	@InjectView(R.id.id_btn_item2)
	Button button2;
	private LoadingDialog dialog;
	/**
	 * Last result delivered to handler, replaced by every message, including with null on failure.
	 */
	private ActGiftResult item;
	public MyActGiftFragment() {
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getActivity().getActionBar().hide();
		View view = inflater.inflate(R.layout.fragment_myact_gift, container, false);
		ButterKnife.inject(this, view);
		dialog = new LoadingDialog(getActivity());
		dialog.setLoadText("加载中...");
		// The fragment itself listens to both buttons, and onClick tells them apart by view ID.
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		if (HomeActivity.imgList != null) {
			// get(4) needs at least five entries in imgList.
			Picasso.with(getActivity()).load(HomeActivity.imgList.get(4).Photo).placeholder(R.drawable.xx_loading).into(imageView);
		}
		if (Utils.getMemberPhoto(getActivity()) != null)
			Utils.showLoadImage(headView, Utils.getMemberPhoto(getActivity()));
		else {
			Bitmap bmBitmap = Utils.toRoundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.login_logo_icon));
			headView.setImageBitmap(bmBitmap);
		}
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		return view;
	}
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// loadApi shows the dialog itself, unlike MyActFragment, so a pull-to-refresh shows it
		// too.
		loadApi();
	}
	@OnClick(R.id.id_iv_back)
	public void backClick(View v){
		getActivity().finish();
	}
	@Override
	public void onRefresh() {
		loadApi();
		// The spinner is cleared after 2000 ms on a timer, whether or not the load has finished.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeLayout.setRefreshing(false);
			}
		}, 2000);
	}
	
	/**
	 * Runs on the main thread, where views may be changed. A non-null result is read without
	 * further checks, so both UnPayInfo and PayInfo must be present. Unpaid entries go to title1
	 * and listView1 with MyActGiftSubItemAdapter, and paid entries go to title2 and listView2 with
	 * MyActGiftSubItem1Adapter. A null obj leaves both lists as they were.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg){
			if(dialog.isShowing()){
				dialog.dismiss();
			}
			item = (ActGiftResult) msg.obj;
			if(item != null){
				title1View.setText(item.UnPayInfo.Name);
				title2View.setText(item.PayInfo.Name);
				listView1.setAdapter(new MyActGiftSubItemAdapter(getActivity(),item.UnPayInfo.List));
				listView2.setAdapter(new MyActGiftSubItem1Adapter(getActivity(),item.PayInfo.List));
			}
		}
	};
	/**
	 * The dialog is shown on the calling thread before the worker starts. The finally block always
	 * posts a message, so the dialog is dismissed even on failure. A null result throws at
	 * result.result and is caught, becoming a null obj.
	 */
	public void loadApi(){
		dialog.show();
		Runnable task = new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				try {
					ActGiftListResult result = RestClient.getInstance().getJjsService().actGiftListResult();
					message.obj = result.result;
				}catch(Exception e){
					e.printStackTrace();
					message.obj = null;
				}finally{
					handler.sendMessage(message);
				}
			}
		};
		new Thread(task).start();
	}
	@Override
	public void onClick(View view) {
		// button1 sets mainIndex to 4 and button2 sets it to 3. Any other ID leaves mainIndex
		// unchanged, but MainActivity is still started.
		switch (view.getId()) {
		case R.id.id_btn_item1:
			AppContext.mainIndex = 4;
			break;
		case R.id.id_btn_item2:
			AppContext.mainIndex = 3;
			break;
		default:
			break;
		}
		Intent intent = new Intent(getActivity(),MainActivity.class);
        // NEW_TASK starts MainActivity in its own task or brings an existing one forward.
        // RESET_TASK_IF_NEEDED lets that task be reset when it is brought to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		startActivity(intent);
	}
}
