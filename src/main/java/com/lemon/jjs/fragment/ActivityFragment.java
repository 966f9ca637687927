/*
 * Paged list of activity items built on BaseListFragment. It supplies the adapter and layout,
 * starts the first refresh through pullAppendListListener once the view exists, and implements
 * loadApi to fetch the current page. Item clicks open a web view screen with the chosen item as an
 * extra. A tap on the title bar scrolls back to the top.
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
import com.lemon.jjs.activity.ActWebViewActivity;
import com.lemon.jjs.activity.SeekActivity;
import com.lemon.jjs.activity.ShareAppActivity;
import com.lemon.jjs.adapter.ActivityItemAdapter;
import com.lemon.jjs.model.ActDataItem;
import com.lemon.jjs.model.ActDataResult;
import com.lemon.jjs.service.RestClient;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ActivityFragment extends BaseListFragment {

    private final String mPageName = "活动页面";

    public ActivityFragment(){
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        adapter = new ActivityItemAdapter<ActDataItem>(getActivity());
        final View view = inflater.inflate(R.layout.fragment_activity, container, false);
        ButterKnife.inject(this, view);
        // This empty header takes list position 0, which is why itemClick subtracts 1 from the
        // clicked position.
        listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh starts here, after onCreateView has returned the injected view.
        pullAppendListListener.onRefresh();
    }

    @Override
    public Object loadApi() {
        List<ActDataItem> result = null;
        try {
            // page is the current page number, sent as a String, e.g. 2 becomes "2".
            ActDataResult actResult = RestClient.getInstance().getJjsService().getActDataResult(page+"");
            // Any code other than 1, or any exception, gives null, so the caller receives either
            // the list or null.
            result = actResult.code==1?actResult.result:null;
        } catch (Exception e) {
        }
        return result;
    }

    @OnClick(R.id.id_bar_home_logo)
    public void logoClick(View view){
        startActivity(new Intent(getActivity(), ShareAppActivity.class));
    }

    @OnClick(R.id.id_title_view)
    public void titleBarClick(View view){
        listView.setSelection(0);
    }

    @OnClick(R.id.id_bar_home_seacher)
    public void seacherClick(View view) {
        startActivity(new Intent(getActivity(), SeekActivity.class));
    }

    @OnItemClick(R.id.id_list_view)
    public void itemClick(int position){
        try {
            // position - 1 skips the header. Any exception here, such as from an out-of-range
            // index after a header click, is swallowed and no screen opens.
            ActDataItem item = (ActDataItem)adapter.getItem(position - 1);
            Intent intent = new Intent(getActivity(), ActWebViewActivity.class);
            intent.putExtra("item", item);
            startActivity(intent);
        }catch (Exception e){

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
        Lotuseed.onPageViewEnd(mPageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
        Lotuseed.onPageViewBegin(mPageName);
    }
}
