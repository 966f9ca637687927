/*
 * Both scroll callbacks have empty bodies, so attaching this listener changes nothing about how a
 * list scrolls or loads.
 */
package com.lemon.jjs.quickReturn;

import android.widget.AbsListView;

/**
 * Scroll listener PullAppendListListener forwards its scroll events to; nothing sets one, so it
 * reacts to none.
 */
public class QuickReturnListViewOnScrollListener implements AbsListView.OnScrollListener {

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
