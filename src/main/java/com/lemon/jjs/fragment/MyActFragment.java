/*
 * Shows the member's activity list under a banner and an avatar, with pull-to-refresh.
 * onCreateView binds the views and fills the static parts. onViewCreated shows a loading dialog
 * and calls loadApi, which fetches the list on a new thread and posts the result to handler on the
 * main thread. handler then dismisses the dialog and replaces the list adapter. A refresh calls
 * loadApi again and stops the spinner after two seconds, whether or not the request has finished.
 */
package com.lemon.jjs.fragment;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.HomeActivity;
import com.lemon.jjs.adapter.ActItemAdapter;
import com.lemon.jjs.model.ActListItem;
import com.lemon.jjs.model.ActListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lemon.jjs.view.MyListView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyActFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
	private final String mPageName = "MyActFragment";
	@InjectView(R.id.id_refresh_layout)
	SwipeRefreshLayout swipeLayout;
	@InjectView(R.id.id_list_view)
	MyListView listView;
	@InjectView(R.id.id_iv_image)
	ImageView imageView;
	@InjectView(R.id.id_iv_head)
	ImageView headView;
	@InjectView(R.id.id_tv_content)
	TextView contentView;
	private LoadingDialog dialog;
	/**
	 * Holds the last list delivered to handler and is overwritten by every message, including with
	 * null when a load fails.
	 */
	private List<ActListItem> item;
	public MyActFragment() {
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Requires the host activity to have an action bar, since the result is used without a
		// null check.
		getActivity().getActionBar().hide();
		View view = inflater.inflate(R.layout.fragment_myact, container, false);
		ButterKnife.inject(this, view);
		dialog = new LoadingDialog(getActivity());
		dialog.setLoadText("加载中...");
		// get(4) needs at least five entries in imgList.
		if (HomeActivity.imgList != null) {
			Picasso.with(getActivity()).load(HomeActivity.imgList.get(4).Photo).placeholder(R.drawable.xx_loading).into(imageView);
		}
		// A stored member photo is loaded into the avatar; otherwise a rounded copy of
		// login_logo_icon is used.
		if (Utils.getMemberPhoto(getActivity()) != null)
			Utils.showLoadImage(headView, Utils.getMemberPhoto(getActivity()));
		else {
			Bitmap bmBitmap = Utils.toRoundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.login_logo_icon));
			headView.setImageBitmap(bmBitmap);
		}
		contentView.setText(getString(R.string.act_text));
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
		// The dialog is created in onCreateView, which runs before this method, so it exists here.
		dialog.show();
		loadApi();
	}
	@Override
	public void onRefresh() {
		loadApi();
		// The spinner is cleared after 2000 ms on a timer, independent of when the response
		// arrives.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeLayout.setRefreshing(false);
			}
		}, 2000);
	}
	@OnClick(R.id.id_iv_back)
	public void backClick(View v){
		getActivity().finish();
	}
	
	/**
	 * Created when the fragment is constructed, so messages are handled on the main thread, where
	 * views may be changed. A null obj keeps the previous adapter, so a failed refresh leaves the
	 * old list on screen.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg){
			if(dialog.isShowing()){
				dialog.dismiss();
			}
			item = (List<ActListItem>) msg.obj;
			if(item != null){
				listView.setAdapter(new ActItemAdapter(getActivity(),item));
			}
		}
	};
	/**
	 * The network call runs off the main thread. The finally block means a message is always
	 * posted, so the dialog is always dismissed. A null result makes result.result throw, and the
	 * catch turns that into a null obj. Each call starts its own thread, so with overlapping
	 * refreshes the last message to arrive wins.
	 */
	public void loadApi(){
		Runnable task = new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				try {
					ActListResult result = RestClient.getInstance().getJjsService().actListResult();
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
}
