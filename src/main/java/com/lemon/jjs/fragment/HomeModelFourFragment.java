/*
 * Lays out a fixed page of one banner and nine images whose sizes come from the screen width, with
 * pull-to-refresh and a custom action bar. onCreateView binds the views and sets every height. It
 * also collects the nine images into ivList in order, so each image's list index becomes its tag,
 * and it attaches the click and refresh listeners. No data is loaded, and pulling only shows the
 * spinner for a second. The inner adapter reports ten rows of a fixed layout and reuses rows
 * through ItemHolder.
 */
package com.lemon.jjs.fragment;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.ActItem;
import com.lemon.jjs.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeModelFourFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

	public static final String TAG = HomeModelFourFragment.class
			.getSimpleName();
	
	@InjectView(R.id.id_frag_act_title)
	ImageView ivBg;
	
	@InjectView(R.id.id_frag_act_iv1)
	ImageView iv1;
	@InjectView(R.id.id_frag_act_iv2)
	ImageView iv2;
	@InjectView(R.id.id_frag_act_iv3)
	ImageView iv3;
	@InjectView(R.id.id_frag_act_iv4)
	ImageView iv4;
	@InjectView(R.id.id_frag_act_iv5)
	ImageView iv5;
	@InjectView(R.id.id_frag_act_iv6)
	ImageView iv6;
	@InjectView(R.id.id_frag_act_iv7)
	ImageView iv7;
	@InjectView(R.id.id_frag_act_iv8)
	ImageView iv8;
	@InjectView(R.id.id_frag_act_iv9)
	ImageView iv9;
	
	private List<ImageView> ivList = new ArrayList<ImageView>();
	@InjectView(R.id.id_refresh_layout)
	SwipeRefreshLayout swipeLayout;

	private List<ActItem> itemList;
	private int width;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_home_modelfour, container,
				false);
		ButterKnife.inject(this, view);
		android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) ivBg.getLayoutParams();
		// Gives the banner a 2:1 width-to-height ratio; a 1080px screen gets 1080*320/640 = 540px.
		params.height = AppContext.screenWidth *320/640;
		ivBg.setLayoutParams(params);
		// The list field outlives the view, so without this clear a second onCreateView would add
		// nine more images after the stale ones.
		ivList.clear();
		ivList.add(iv1);
		ivList.add(iv2);
		ivList.add(iv3);
		ivList.add(iv4);
		ivList.add(iv5);
		ivList.add(iv6);
		ivList.add(iv7);
		ivList.add(iv8);
		ivList.add(iv9);
		width = AppContext.screenWidth;
		for(int i = 0; i < ivList.size(); i++) {
			// Indices 0, 3 and 6 are full-width images held in RelativeLayout params, and the rest
			// use LinearLayout params; casting to the other type would throw ClassCastException.
			// Full-width height is (width - 20dp) * 304/616; for example, with width 1080 and 20dp
			// = 60px, 1020*304/616 = 503.
			if(i ==0 || i ==3|| i== 6){
				android.widget.RelativeLayout.LayoutParams param = (android.widget.RelativeLayout.LayoutParams) ivList.get(i).getLayoutParams();
				param.height = (width - Utils.dp2px(getActivity(), 20))* 304/616;
				ivList.get(i).setLayoutParams(param);
			}else{
				android.widget.LinearLayout.LayoutParams param = (android.widget.LinearLayout.LayoutParams) ivList.get(i).getLayoutParams();
				// Two images share a row, each (width - 30dp)/2 wide, and the 304/304 factor keeps
				// them square; for example, (1080-90)/2 = 495 gives a height of 495.
				param.height = ((width - Utils.dp2px(getActivity(), 30))/2)* 304/304;
				ivList.get(i).setLayoutParams(param);
			}
			// The tag is the image's index as a string, such as "4" for iv5, so a click handler
			// can tell which of the nine images was tapped.
			ivList.get(i).setTag(""+i);
			ivList.get(i).setOnClickListener(imgClick());
		}
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
		addActionBar();
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onRefresh() {
		// Only hides the spinner after one second; nothing is reloaded.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				swipeLayout.setRefreshing(false);
			}
		}, 1000);
	}

	private View.OnClickListener imgClick() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		};
	}

	public void addActionBar() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View customActionbarView = inflater.inflate(
				R.layout.view_back_actionbar, null);
		getActivity().getActionBar().setCustomView(customActionbarView);
		getActivity().getActionBar().setDisplayOptions(
				ActionBar.DISPLAY_SHOW_CUSTOM);
		getActivity().getActionBar().setDisplayShowCustomEnabled(true);
	}

	/**
	 * Adapter with a fixed count of ten rows using view_home_modelthree_item; getItem and
	 * getItemId both return the position itself.
	 */
	class MyAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;

		public MyAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		class ItemHolder {
			@InjectView(R.id.id_item_image)
			ImageView image;

			ItemHolder(View view) {
				ButterKnife.inject(this, view);
			}
		}

		@Override
		public int getCount() {
			return 10;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemHolder holder;
			// Only new rows are inflated and given a holder; recycled rows get their holder back
			// from the view's tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.view_home_modelthree_item,
						null);
				holder = new ItemHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ItemHolder) convertView.getTag();
			}
			return convertView;
		}

	}
}
