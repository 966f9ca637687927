/*
 * Adds paging to the pull-to-refresh list listener. As a scroll listener it tracks how many rows
 * are visible. When scrolling stops with the last row on screen, counting headers and footers, it
 * calls updateArgs and then runs loadApi on a new thread, appending the results to the adapter on
 * the handler's thread. A hasRequestMore flag allows only one page request at a time, and scroll
 * events are also forwarded to an optional quick-return listener.
 */
package com.lemon.jjs.listener;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.etsy.android.grid.StaggeredGridView;
import com.lemon.jjs.adapter.ItemAdapter;
import com.lemon.jjs.quickReturn.QuickReturnListViewOnScrollListener;

import java.util.List;

public class PullAppendListListener<T extends ItemAdapter> extends RefreshListListener implements AbsListView.OnScrollListener {
	public static final String TAG = PullAppendListListener.class.getSimpleName();
	/**
	 * Holds firstVisibleItem + visibleItemCount from the latest onScroll; it is compared with the
	 * total row count to detect the bottom.
	 */
	private int lastVisibleCount = 0;
	/**
	 * Set when a page load starts, and cleared by the worker thread after it posts its result.
	 */
	private boolean hasRequestMore = false;
	private QuickReturnListViewOnScrollListener quickReturnListener;

	public PullAppendListListener(ApiInterface apiInterface, SwipeRefreshLayout refreshLayout, Handler handler, T adapter) {
		super(apiInterface, refreshLayout, null, handler, adapter);
	}

	public PullAppendListListener(ApiInterface apiInterface, SwipeRefreshLayout refreshLayout, ProgressBar progressBar, Handler handler, T adapter) {
		super(apiInterface, refreshLayout, progressBar, handler, adapter);
	}

	public void setQuickReturnListener(QuickReturnListViewOnScrollListener quickReturnListener) {
		this.quickReturnListener = quickReturnListener;
	}

	private void pullUpdate(){
		refreshLayout.setRefreshing(true);
		if(progressBar != null)
			progressBar.setVisibility(View.VISIBLE);

		Runnable loadTask = new Runnable() {
			@Override
			public void run() {
				// Unlike onRefresh, resetArgs is not called here, because updateArgs has already
				// advanced the arguments before pullUpdate.
				dataList = (List) apiInterface.loadApi();
				handler.post(new Runnable() {
					@Override
					public void run() {
						//添加数据到Adapter
						if(dataList != null && dataList.size() > 0){
							Log.i(TAG, "pullUpdate:" + dataList.size());
							adapter.addData(dataList);
						}else{
							// A null or empty page leaves the existing rows in place and only
							// shows the adapter's toast.
							adapter.showToast();
						}
						refreshLayout.setRefreshing(false);
						//隐藏ProgressBar
						if(progressBar != null)
							progressBar.setVisibility(View.GONE);
					}
				});
				hasRequestMore = false;
			}
		};
		new Thread(loadTask).start();

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState){
		// Counts rows as the list sees them: adapter items plus header and footer views. For
		// example, 20 items with one header gives 21.
		int total = adapter.getCount();
		if(quickReturnListener != null) {
			quickReturnListener.onScrollStateChanged(view, scrollState);
		}
		if(view instanceof  ListView){
			ListView listView = (ListView)view;
			total += listView.getHeaderViewsCount();
			total += listView.getFooterViewsCount();
			Log.d(TAG, "headviews:" + listView.getHeaderViewsCount() + " footviews:" + listView.getFooterViewsCount());
		}else if(view instanceof StaggeredGridView){
			StaggeredGridView staggeredGridView = (StaggeredGridView)view;
			total += staggeredGridView.getHeaderViewsCount();
			total += staggeredGridView.getFooterViewsCount();
			Log.d(TAG, "headviews:" + staggeredGridView.getHeaderViewsCount() + " footviews:" + staggeredGridView.getFooterViewsCount());
		}
		Log.d(TAG, "total:" + total);
		// When scroll stops and bottom has visible
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleCount == total && lastVisibleCount  > 0) {
			Log.d(TAG, "reach last index:" + lastVisibleCount);
			if(!hasRequestMore) {
				hasRequestMore = true;
				apiInterface.updateArgs();
				pullUpdate();
			}
		}
	}
	@Override
	public void onScroll( AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount){
		Log.v(TAG, String.format("%d %d %d", firstVisibleItem, visibleItemCount, totalItemCount));
		if(quickReturnListener != null) {
			quickReturnListener.onScroll(absListView, firstVisibleItem, visibleItemCount,totalItemCount);
		}


		// Pull-to-refresh is enabled only while the first item is the top visible row, so a
		// downward drag in mid-list scrolls instead of refreshing.
		refreshLayout.setEnabled(firstVisibleItem == 0);

		lastVisibleCount = firstVisibleItem + visibleItemCount;
	}

}
