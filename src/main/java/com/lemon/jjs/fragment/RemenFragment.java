/*
 * Shows a hot-items page: three banner images, each above a grid of subcategories, all filled from
 * one server call. loadApi fetches on a new thread and always hands a Message to the handler. The
 * handler dismisses the loading dialog and, on success, binds result i's image and subcategory
 * list to the i-th ImageView and grid. The fetch starts from onCreateView and again on each swipe
 * refresh. onResume and onPause bracket the page for two analytics libraries.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.SeekActivity;
import com.lemon.jjs.activity.ShareAppActivity;
import com.lemon.jjs.adapter.RemenItemAdapter;
import com.lemon.jjs.model.HotData;
import com.lemon.jjs.model.HotItem;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lemon.jjs.view.MyGridView;
import com.lotuseed.android.Lotuseed;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RemenFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{
	private final String mPageName = "热门页面";
	
	private LoadingDialog dialog;
	private List<HotItem> hotItems;

	@InjectView(R.id.id_refresh_layout)
	SwipeRefreshLayout swipeLayout;

	@InjectView(R.id.id_image_view1)
	ImageView imageView1;

	@InjectView(R.id.id_image_view2)
	ImageView imageView2;

	@InjectView(R.id.id_image_view3)
	ImageView imageView3;

	@InjectView(R.id.id_grid_view1)
	MyGridView gridView1;

	@InjectView(R.id.id_grid_view2)
	MyGridView gridView2;

	@InjectView(R.id.id_grid_view3)
	MyGridView gridView3;

	/**
	 * Parallel lists filled in onCreateView. The handler pairs result index i with images.get(i)
	 * and gridViews.get(i).
	 */
	private List<ImageView> images = new ArrayList<ImageView>();
	private List<MyGridView> gridViews = new ArrayList<MyGridView>();

	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Runs on every reply, so a failed load also clears the dialog.
			if (dialog.isShowing())
				dialog.dismiss();

			// what=1 is set only for a code 1 response, and msg.obj then carries the result list.
			if (msg.what == 1 && msg.obj != null)
			{
				hotItems = (List<HotItem>) msg.obj;
				if (hotItems != null)
				{
					for (int i = 0; i < hotItems.size(); i++)
					{
						// Any exception while binding an entry, such as an index past the three
						// slots, returns from handleMessage. Earlier entries stay bound and later
						// ones are skipped.
						try
						{
							Picasso
									.with(getActivity())
									.load(hotItems.get(i).ImgPath)
									.placeholder(R.drawable.xx_zhuixun_loading)
									.into(images.get(i));

							gridViews
									.get(i)
									.setAdapter(
											new RemenItemAdapter(
													getActivity(),
													hotItems.get(i).SubCatList));
						}
						catch (Exception e)
						{
							return;
						}
					}
				}
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_remen, container, false);
		ButterKnife.inject(this, view);

		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		dialog = new LoadingDialog(getActivity());
		dialog.setLoadText("加载中...");

		LinearLayout.LayoutParams imageParams1 = (LinearLayout.LayoutParams) imageView1
				.getLayoutParams();
		// Integer math multiplies before dividing. If 80dp converts to 160px, the height is 160 *
		// 100 / 160 = 100px.
		imageParams1.height = Utils.dp2px(view.getContext(), 80) * 100 / 160;
		imageView1.setLayoutParams(imageParams1);

		LinearLayout.LayoutParams imageParams2 = (LinearLayout.LayoutParams) imageView2
				.getLayoutParams();
		imageParams2.height = Utils.dp2px(view.getContext(), 80) * 100 / 160;
		imageView2.setLayoutParams(imageParams2);

		LinearLayout.LayoutParams imageParams3 = (LinearLayout.LayoutParams) imageView3
				.getLayoutParams();
		imageParams3.height = Utils.dp2px(view.getContext(), 80) * 100 / 160;
		imageView3.setLayoutParams(imageParams3);

		// Cleared before adding so a rebuilt view does not leave old views at indices 0 to 2 for
		// the handler to bind into.
		images.clear();
		images.add(imageView1);
		images.add(imageView2);
		images.add(imageView3);

		gridViews.clear();
		gridViews.add(gridView1);
		gridViews.add(gridView2);
		gridViews.add(gridView3);
		loadApi();

		return view;
	}

	@Override
	public void onRefresh()
	{
		loadApi();
		// The spinner stops after a fixed 2000 ms, independent of when the fetch actually
		// finishes.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				swipeLayout.setRefreshing(false);
			}
		}, 2000);
	}

	@OnClick(R.id.id_bar_home_logo)
	public void logoClick(View view)
	{
		startActivity(new Intent(getActivity(), ShareAppActivity.class));
	}

	@OnClick(R.id.id_bar_home_seacher)
	public void seacherClick(View view)
	{
		startActivity(new Intent(getActivity(), SeekActivity.class));
	}

	public void loadApi()
	{
		Runnable runnable = new Runnable()
		{
			@Override
			public void run()
			{
				// One Message is built per call and sent from finally, so the handler runs for
				// every fetch. what=0 marks a non-1 code or an exception.
				Message msg = new Message();
				try
				{
					HotData recommendData = RestClient.getInstance()
														.getJjsService().getHotData();
					if (recommendData.code == 1)
					{
						msg.what = 1;
						msg.obj = recommendData.result;
					}
					else
					{
						msg.what = 0;
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					msg.what = 0;
				}
				finally
				{
					handler.sendMessage(msg);
				}
			}
		};
		new Thread(runnable).start();
	}

	public void onPause()
	{
		super.onPause();
		// Pairs with the start calls in onResume, using the same page name.
		MobclickAgent.onPageEnd(mPageName);
		Lotuseed.onPageViewEnd(mPageName);
	}

	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart(mPageName);
		Lotuseed.onPageViewBegin(mPageName);
	}
}
