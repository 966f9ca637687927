package com.lemon.jjs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.adapter.GoodsItemAdapter;
import com.lemon.jjs.context.AppContext;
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
        listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeModelTwoFragment.this.onItemClick(position);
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
        try {
            if (page == 1) {
                GoodsListResult result = RestClient.getInstance()
                        .getJjsService()
                        .actGoodsList(activityId);
                if ("1".equals(result.Code)) {
                    return result.Result;
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Utils.showToast(getActivity(), "数据获取失败！");
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Utils.showToast(getActivity(), "数据获取失败！");
                }
            });
        }
        return null;
    }

    public void onItemClick(int position) {
        // 减去列表头所占的位置
        position = position - 1;
        if (position >= 0) {
            GoodsItem item = (GoodsItem) adapter.getItem(position);
            if (Utils.isEmpty(Utils.getMemberId(getActivity()))) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("flag", 2);
                getActivity().startActivity(intent);
            } else {
                AppContext.showTaokeDetail(getActivity(), item.goodsOpeniid, item.goodsName);
            }
        }
    }
}
