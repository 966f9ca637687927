/*
 * Shows a paged list of WuseZhuanchanItem entries on top of BaseListFragment. onCreateView
 * installs the adapter and binds the views, then onViewCreated starts the first load through the
 * inherited refresh listener, which calls loadApi off the main thread for the current page.
 * Tapping a row opens DetailActivity with that item's id, and onResume and onPause mark the start
 * and end of the page for two analytics services.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.adapter.BaokuanItemAdapter;
import com.lemon.jjs.adapter.WuseZhuanchanItemAdapter;
import com.lemon.jjs.model.WuseZhuanchanItem;
import com.lemon.jjs.model.WuseZhuanchanListResult;
import com.lemon.jjs.service.RestClient;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class WuseZhuanchanFragment extends BaseListFragment  {
    private final String mPageName = "物色专场页面";

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        // The adapter is assigned before injection and before any load, because the refresh
        // started in onViewCreated fills this adapter.
        adapter = new WuseZhuanchanItemAdapter<WuseZhuanchanItem>(getActivity());
        getActivity().getActionBar().hide();

        View view = inflater.inflate(R.layout.fragment_wusezhuanchan,container,false);
        ButterKnife.inject(this,view);

        // The header takes position 0 in the list, which is why itemClick subtracts one before
        // reading the adapter.
        View headView = inflater.inflate(R.layout.empty_head_view,null);
        listView.addHeaderView(headView);
        return view;
    }

    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
        pullAppendListListener.onRefresh();
    }

    @Override
    public Object loadApi(){
        List<WuseZhuanchanItem> result = null;
        try{
            // The page number is sent as a string. Any exception, or a response whose code is not
            // 1, returns null, and the refresh listeners treat null as no data.
            WuseZhuanchanListResult resultBean = RestClient.getInstance().getJjsService().wuseZhuanchanList(page + "");
            if (resultBean.code == 1) {
                result = resultBean.result;
            }

        } catch(Exception e){
            e.printStackTrace();
        }

        return result;

    }

    @OnClick(R.id.id_back_icon)
    public void backClick(View view ){
        getActivity().finish();
    }

    @OnItemClick(R.id.id_list_view)
    public void itemClick(int position){
        // skip the header view
        position = position - 1;
        // After the header shift, tapping the first item reads adapter index 0. Any exception from
        // the lookup or the launch is swallowed, so the tap then does nothing.
        try {
            WuseZhuanchanItem bean = ((WuseZhuanchanItem)adapter.getItem(position));
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("key_view_id", 5);
            intent.putExtra("id", bean.Id);
            startActivity(intent);
        }catch(Exception e){

        }
    }
    @Override
    public void onPause() {

        super.onPause();

        //umeng
        MobclickAgent.onPageEnd(mPageName); // 统计页面
        //lotuseed
        Lotuseed.onPageViewEnd(mPageName);
    }
    @Override
    public void onResume(){
        super.onResume();

        //umeng
        MobclickAgent.onPageStart(mPageName); // 统计页面

        //lotuseed
        Lotuseed.onPageViewBegin(mPageName);

        // Clears the static map held by BaokuanItemAdapter each time this page resumes.
        if (BaokuanItemAdapter.map.size() > 0) {
            BaokuanItemAdapter.map.clear();
        }

    }


}
