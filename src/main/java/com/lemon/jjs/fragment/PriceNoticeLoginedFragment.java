/*
 * Lists price notices for goods ids stored on the device, with a button that leads to login.
 * onCreateView builds the adapter, records the stored ids as a string in static goodsIdList, and
 * adds the header and action bar. onViewCreated then starts a refresh. loadApi sends those ids
 * with the current page and returns the list, or null. clickLogin opens LoginActivity and closes
 * the host activity.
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

import com.lemon.jjs.R;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.adapter.PriceNoticeItemAdapter;
import com.lemon.jjs.model.FavItem;
import com.lemon.jjs.model.FavListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

import java.util.List;

/**
 * 降价通知 Content
 */
public class PriceNoticeLoginedFragment extends BaseListFragment {

    private final String mPageName = "PriceNoticeLoginedFragment";
    /**
     * Static, so it is shared by all instances. It holds the ids read at the latest onCreateView.
     */
    public static String goodsIdList;

    public PriceNoticeLoginedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        adapter = new PriceNoticeItemAdapter<>(getActivity());

        View view = inflater.inflate(R.layout.view_pricenotice_logined,
                container, false);

        ButterKnife.inject(this, view);
        // Read once per view creation; ids stored later are not seen until the view is rebuilt.
        goodsIdList = Utils.getLocalGoodsKeyList(getActivity(), "goodsId").toString();
        listView.addHeaderView(inflater.inflate( R.layout.empty_head_view, null ));
        addActionBar();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullAppendListListener.onRefresh();
    }

    @Override
    public Object loadApi() {

        List<FavItem> items = null;
        try {

            FavListResult listResult = RestClient.getInstance()
                    .getJjsService().favGoodsList(goodsIdList.substring(1, goodsIdList.length() - 1), page + "");
            // Any code other than 1 leaves items null.
            if (listResult.code == 1) {
                items = listResult.result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    @OnClick(R.id.id_pricenotice_login)
    public void clickLogin(View view) {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("flag", 1);
        startActivity(intent);
        // The host activity is finished after starting login, so Back from LoginActivity does not
        // return to it.
        getActivity().finish();
    }
}
