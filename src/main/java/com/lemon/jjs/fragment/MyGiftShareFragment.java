/*
 * Shows the member's shared-gift posts in a refreshable list built on BaseListFragment.
 * onCreateView installs the share adapter, inflates and binds the layout, and adds an empty
 * header. onViewCreated then starts the first refresh. loadApi requests the current page of shares
 * for the member and returns them, or null on failure. On success it hides the background image.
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
import com.lemon.jjs.adapter.GiftShareItemAdapter;
import com.lemon.jjs.model.ShareItem;
import com.lemon.jjs.model.ShareListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

import java.util.List;

/**
 * 晒单分享
 */
public class MyGiftShareFragment extends BaseListFragment {

    @InjectView(R.id.id_image_bg)
    ImageView bgView;

    private final String mPageName = "MyGiftShareFragment";

    public static MyGiftShareFragment newInstance() {
        MyGiftShareFragment fragment = new MyGiftShareFragment();
        return fragment;
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        adapter = new GiftShareItemAdapter<ShareItem>(getActivity());

        View view = inflater.inflate(R.layout.fragment_mygift_share, container,
                false);

        ButterKnife.inject(this,view);

        // Inflated with no parent, so the header's root layout attributes are ignored.
        listView.addHeaderView(inflater.inflate( R.layout.empty_head_view, null ));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Unlike MyGiftFragment, this refresh runs once per view creation rather than on each
        // resume.
        pullAppendListListener.onRefresh();
    }

    @Override
    public Object loadApi() {

        // Returned as null if the request throws, the code is not 1 or the result is null.
        List<ShareItem> items = null;
        try {

            ShareListResult listResult = RestClient.getInstance()
                    .getJjsService().shareGiftList(Utils.getMemberId(getActivity()), page + "","4.3");
            if (listResult.code == 1
                    && listResult.result != null) {
                items = listResult.result;
                // The image is hidden only after a successful load, through a task posted on the
                // inherited handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }
}
