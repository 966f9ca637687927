/*
 * Pull-to-refresh handler that reloads a list from scratch. onRefresh shows the spinners, then on
 * a new thread calls resetArgs and loadApi. It posts back to the handler to replace the adapter
 * contents, call afterLoadApi and hide the spinners. PullAppendListListener extends it and reuses
 * its adapter, api, view and dataList fields.
 */
package com.lemon.jjs.listener;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.lemon.jjs.adapter.ItemAdapter;

import java.util.List;

/**
 * 实现下拉刷新的通用接口
 */
public class RefreshListListener<T extends ItemAdapter> implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = RefreshListListener.class.getSimpleName();
    protected T adapter;
    protected ApiInterface apiInterface;
    protected SwipeRefreshLayout refreshLayout;
    protected ProgressBar progressBar;
    protected Handler handler;
    /**
     * Holds the last list returned by loadApi; the worker thread writes it and the posted runnable
     * reads it.
     */
    protected List dataList;
    public RefreshListListener(ApiInterface apiInterface, SwipeRefreshLayout refreshLayout, Handler handler, T adapter) {
        this(apiInterface, refreshLayout, null, handler, adapter);
    }

    public RefreshListListener(ApiInterface apiInterface, SwipeRefreshLayout refreshLayout, ProgressBar progressBar, Handler handler, T adapter) {
        this.apiInterface = apiInterface;
        this.refreshLayout = refreshLayout;
        this.progressBar = progressBar;
        this.handler = handler;
        this.adapter = adapter;
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "on refresh");
        refreshLayout.setRefreshing(true);
        //显示ProgressBar
        if(progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        Runnable loadTask = new Runnable() {
            @Override
            public void run() {
                apiInterface.resetArgs();
                // The handler must run on the main thread, because the posted runnable changes the
                // adapter and the views.
                dataList = (List) apiInterface.loadApi();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //用新数据重置Adapter
                        if(dataList != null && dataList.size() > 0){
                            Log.i(TAG, "onRefresh:" + dataList.size());
                        }else{
                            Log.i(TAG, "onRefresh: nothing get");
                            adapter.showToast();
                        }
                        // resetData runs even when the result is null or empty, so a failed
                        // refresh passes that value to the adapter after showing the toast.
                        adapter.resetData(dataList);
                        //加载完成后回调
                        apiInterface.afterLoadApi();
                        refreshLayout.setRefreshing(false);
                        //隐藏ProgressBar
                        if(progressBar != null)
                            progressBar.setVisibility(View.GONE);
                    }
                });

            }
        };
        new Thread(loadTask).start();
    }
}
