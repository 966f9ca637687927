/*
 * Minimal pull-to-refresh handler. It runs loadApi on a new thread, ignores the return value, and
 * posts back to the handler only to stop the refresh spinner. The ApiInterface implementation must
 * therefore apply any loaded data itself.
 */
package com.lemon.jjs.listener;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import java.util.List;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = RefreshListener.class.getSimpleName();
    protected ApiInterface apiInterface;
    protected SwipeRefreshLayout refreshLayout;
    protected Handler handler;
    protected List dataList;

    public RefreshListener(ApiInterface apiInterface, SwipeRefreshLayout refreshLayout, Handler handler) {
        this.apiInterface = apiInterface;
        this.refreshLayout = refreshLayout;
        this.handler = handler;
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        Runnable loadTask = new Runnable() {
            @Override
            public void run() {
                // Unlike RefreshListListener, this does not call resetArgs or afterLoadApi, and it
                // discards the result of loadApi.
                apiInterface.loadApi();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                });
            }
        };
        new Thread(loadTask).start();
    }
}
