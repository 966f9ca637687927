/*
 * Shows a list of goods for the category held in AppContext.catId, built on BaseListFragment's
 * list handling. onCreateView creates the adapter, inflates and binds the layout, then adds a
 * blank header row. loadApi fetches the items through the REST service and reports any failure as
 * a toast posted to the handler. Each resume records a page start and asks the inherited pull
 * listener to refresh; each pause records the matching page end.
 */
package com.lemon.jjs.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.JingxuanItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.JingxuanGoodsItem;
import com.lemon.jjs.model.JingxuanGoodsResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class JingxuanFragment extends BaseListFragment {
	public static final String TAG = JingxuanFragment.class.getSimpleName();
	public static JingxuanFragment newInstance() {
		JingxuanFragment fragment = new JingxuanFragment();
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new JingxuanItemAdapter<JingxuanGoodsItem>(getActivity());

		View view = inflater.inflate(R.layout.fragment_jingxuan, container, false);
		ButterKnife.inject(this, view);
		listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public List<JingxuanGoodsItem> loadApi() {
		// Stays null when the request throws, so callers get null rather than an empty list on
		// failure.
		List<JingxuanGoodsItem> result = null;
		JingxuanGoodsResult goodsResult;
		try {
			goodsResult = RestClient.getInstance().getJjsService().jxGoodsList(AppContext.catId);

			result = goodsResult.result;
		} catch (Exception e) {
			e.printStackTrace();
			// The message is captured now because the toast runs later, from the handler.
			final String errMsg = e.getMessage();
			handler.post(new Runnable() {
				@Override
				public void run() {
					// The fragment may be detached by the time this runs, and then no toast is
					// shown.
					if (getActivity() == null) {
						return;
					}
					Utils.showToast(getActivity(), "获取消息异常:" + errMsg);
				}
			});
		}
		return result;
	}

 	@OnClick(R.id.id_to_top_button)
 	public void clickToTop(View view) {
 		listView.requestFocusFromTouch();
 		// Position 0 is the blank header row added in onCreateView, so this scrolls to the very
 		// top.
 		listView.setSelection(0);
 	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		// Reloads the list on every resume, including the first display.
		pullAppendListListener.onRefresh();
	}	
}
