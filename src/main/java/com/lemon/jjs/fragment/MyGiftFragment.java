/*
 * Shows the member's gift list as a refreshable list built on BaseListFragment. onCreateView
 * installs a gift adapter, inflates and binds the layout, and puts an empty header on the list.
 * onResume reports the page start to Umeng analytics and starts a refresh through the inherited
 * pullAppendListListener, and onPause reports the page end. loadApi requests the current page of
 * gifts for the logged-in member and returns the list, or null on any failure. On success it hides
 * the background image.
 */
package com.lemon.jjs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.GiftItemAdapter;
import com.lemon.jjs.model.GiftItem;
import com.lemon.jjs.model.GiftListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 我的礼品
 */
public class MyGiftFragment extends BaseListFragment {

    @InjectView(R.id.id_image_bg)
    ImageView bgView;

    private final String mPageName = "MyGiftFragment";

    public static MyGiftFragment newInstance() {
        MyGiftFragment fragment = new MyGiftFragment();
        return fragment;
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        adapter = new GiftItemAdapter<GiftItem>(getActivity());

        View view = inflater.inflate(R.layout.fragment_mygift, container,
                false);

        // Runs this class's injector, which binds the base class views first and then bgView.
        ButterKnife.inject(this,view);

        // The header is inflated with no parent, so its root layout attributes are not applied. It
        // sits above the gift rows.
        listView.addHeaderView(inflater.inflate( R.layout.empty_head_view, null ));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
        // The refresh runs on every resume, not only on first display, so returning to the page
        // reloads it.
        pullAppendListListener.onRefresh();
    }

    @Override
    public Object loadApi() {

        // Stays null when the call throws, the code is not 1 or the result is null, and that null
        // is returned.
        List<GiftItem> items = null;
        try {

            GiftListResult listResult = RestClient.getInstance()
                    .getJjsService().getGiftList(Utils.getMemberId(getActivity()), page + "");
            if (listResult.code == 1
                    && listResult.result != null) {
                items = listResult.result;
                // The background stays visible until a page loads successfully. Its hiding is
                // posted through the inherited handler rather than done inline.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception e) {
            // Errors, including a null listResult, are only printed and the caller receives null.
            e.printStackTrace();
        }
        return items;
    }
}
