/*
 * Lists a home activity's goods in a plain list with a blank header row. onCreateView sets up the
 * adapter, the header and click handling, onViewCreated triggers the first refresh, and loadApi
 * fetches actGoodsList for the start page only. Clicks go through HomeModelOneFragment.showGoods,
 * which subtracts one for a header, so the header added here keeps that offset right.
 */
package com.lemon.jjs.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.GoodsItemAdapter;
import com.lemon.jjs.model.Constants;
import com.lemon.jjs.model.GoodsItem;
import com.lemon.jjs.model.GoodsListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

import java.util.List;

/**
 * 首页模板二：活动商品列表
 */
public class HomeModelTwoFragment extends BaseListFragment {
    public static final String TAG = HomeModelTwoFragment.class.getSimpleName();

    private String activityId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        adapter = new GoodsItemAdapter<GoodsItem>(getActivity());
        View view = inflater.inflate(R.layout.view_home_modeltwo, container, false);
        ButterKnife.inject(this, view);
        activityId = getArguments().getString("home_activity_id");
        // This header takes list position 0; without it, showGoods would ignore the first goods
        // item and shift every other click by one.
        listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeModelOneFragment.showGoods(getActivity(), adapter, position);
            }
        });
        addActionBar();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullAppendListListener.onRefresh();
    }

    /**
     * 只有第一页
     */
    @Override
    public List<GoodsItem> loadApi() {
        // Only the start page loads; every later page returns null.
        if (page != Constants.START_PAGE) {
            return null;
        }
        try {
            GoodsListResult result = RestClient.getInstance()
                    .getJjsService()
                    .actGoodsList(activityId);
            // Success is the string "1"; any other code, like a thrown exception, falls through to
            // the failure toast and returns null.
            if ("1".equals(result.Code)) {
                return result.Result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                Utils.showToast(getActivity(), "数据获取失败！");
            }
        });
        return null;
    }
}
