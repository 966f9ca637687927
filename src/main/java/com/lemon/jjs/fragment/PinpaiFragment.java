/*
 * Loads the brand categories for AppContext.catId and shows each category as a title row over a
 * grid of its brands. onViewCreated calls loadApi, which sends the request on a new thread and
 * hands the outcome to handler. The posted code checks that the fragment is still attached, then
 * either builds the rows in showBrands or shows a toast. showBrands relies on the inflater and
 * linearView saved in onCreateView, so it only works after the view has been created.
 */
package com.lemon.jjs.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.PinpaiItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.PinpaiItem;
import com.lemon.jjs.model.PinpaiItemContent;
import com.lemon.jjs.model.PinpaiListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.MyGridView;

import java.util.List;

/**
 * Desc: 品牌，按品牌分类显示品牌logo
 */
public class PinpaiFragment extends Fragment {

	private LinearLayout linearView;
	/**
	 * Created with the fragment, so posted code runs on the looper of the thread that constructed
	 * it.
	 */
	private Handler handler = new Handler();
	private LayoutInflater inflater;

	public static PinpaiFragment newInstance() {
		PinpaiFragment fragment = new PinpaiFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.fragment_pinpai, container, false);
		linearView = (LinearLayout) view.findViewById(R.id.id_linear_layout);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		loadApi();
	}

	public void loadApi() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final PinpaiListResult result = RestClient.getInstance().getJjsService().getPinpai(AppContext.catId);
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (getActivity() == null) {
								return;
							}
							// A code other than "1", or a null list, is reported as empty data; a
							// thrown request gets its own toast below.
							if ("1".equals(result.code) && result.result != null) {
								showBrands(result.result);
							} else {
								Utils.showToast(getActivity(), "数据获取为空！");
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (getActivity() == null) {
								return;
							}
							Utils.showToast(getActivity(), "数据获取失败！");
						}
					});
				}
			}
		}).start();
	}

	/**
	 * 每个品牌分类一行：分类名加品牌logo网格
	 */
	public void showBrands(List<PinpaiItem> items) {
		// Earlier rows are cleared, so a repeated load replaces them instead of appending.
		linearView.removeAllViews();
		for (PinpaiItem item : items) {
			// linearView is passed only for layout params and the row is not attached here;
			// addView below attaches it.
			View itemView = inflater.inflate(R.layout.view_pinpai_class_item, linearView, false);
			TextView titleView = (TextView) itemView.findViewById(R.id.id_tv_title);
			MyGridView gridView = (MyGridView) itemView.findViewById(R.id.id_pinpai_gridview);
			titleView.setText(item.BrandClassName);
			List<PinpaiItemContent> brandList = item.BrandList;
			// A category with no brand list keeps its title but gets no adapter, so its grid shows
			// nothing.
			if (brandList != null) {
				gridView.setAdapter(new PinpaiItemAdapter(getActivity(), brandList));
			}
			linearView.addView(itemView);
		}
	}
}
