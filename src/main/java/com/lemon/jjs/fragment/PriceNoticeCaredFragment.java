/*
 * Lists the goods a logged-in member follows, under a title line that counts them and how many
 * have a price drop. onCreateView sets up the adapter and header, stores the title view in a
 * static field with zero counts, creates a loading dialog and calls loadData. loadData fetches the
 * current page on a new thread and hands the result to mHandler. mHandler counts the items, stores
 * both counts in static fields, refreshes the title and adapter, and always closes the dialog.
 * loadApi makes the same request but only returns the list or null.
 */
package com.lemon.jjs.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.PriceNoticeCaredItemAdapter;
import com.lemon.jjs.model.FavItem;
import com.lemon.jjs.model.FavListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;

import java.util.List;

/**
 * 降价通知 Content
 */
public class PriceNoticeCaredFragment extends BaseListFragment {

    /**
     * Static and shared by every instance; written by mHandler and read by resetData.
     */
    public static int careCounts, noticeCounts;
    /**
     * Static so the static resetData can reach it. It holds the view from the latest onCreateView,
     * so resetData requires that onCreateView has run.
     */
    private static TextView titleView;
    private final String mPageName = "PriceNoticeCaredFragment";
    private List<FavItem> items;
    private LoadingDialog dialog;


    public PriceNoticeCaredFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        adapter = new PriceNoticeCaredItemAdapter<FavItem>(getActivity());

        View view = inflater.inflate(R.layout.view_pricenotice_cared,
                container, false);

        ButterKnife.inject(this, view);
        titleView = (TextView) view.findViewById(R.id.id_tv_content);
        // Shows zero for both counts until the first load completes.
        titleView.setText(String.format(getString(R.string.care_text1), "0", "0"));
        dialog = new LoadingDialog(getActivity());
        dialog.setLoadText("正在加载数据...");
        listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));

        addActionBar();
        // Must follow the dialog and titleView setup above, because loadData shows the dialog and
        // mHandler writes titleView.
        loadData();
        return view;
    }

    public static void resetData() {
        // Builds the sentence from the counts directly, not from care_text1. With careCounts 5 and
        // noticeCounts 2 it reports 5 followed goods and 2 price alerts.
        titleView.setText("亲爱的，您一共关注了" + careCounts + "个商品,现有"
                + noticeCounts + "个降价提醒,如果您真心喜欢它们，赶紧去买买买哦！");
    }

    public void loadData() {
        dialog.show();
        // One Message is filled in by the worker. The finally block sends it even when the request
        // throws, so the dialog is always dismissed.
        final Message message = new Message();

        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try {
                    FavListResult listResult = RestClient.getInstance()
                            .getJjsService().loginFavGoodsList(Utils.getMemberId(getActivity()), page + "");
                    if (listResult.code == 1) {
                        message.what = 1;
                        message.obj = listResult.result;
                    } else {
                        // On a code other than 1, the list, counts and title are left as they
                        // were.
                        message.what = 0;
                    }
                } catch (Exception e) {
                    message.what = 0;
                } finally {
                    mHandler.sendMessage(message);
                }
            }
        };
        // The network call runs on a plain new thread, and its result returns only through
        // mHandler.
        new Thread(runnable).start();
    }

    /**
     * Created with no Looper argument, so it handles messages on the looper of the thread that
     * constructed the fragment.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            if (msg.what == 1) {
                items = (List<FavItem>) msg.obj;
                // Reset before counting so a reload does not add to the previous total.
                noticeCounts = 0;
                for (int i = 0; i < items.size(); i++) {
                    // An item counts as a price notice when its CutPrice is above zero, for
                    // example "2.5"; a CutPrice that is missing or not a number does not count.
                    try {
                        if (Double.parseDouble(items.get(i).CutPrice) > 0) {
                            noticeCounts++;
                        }
                    } catch (NumberFormatException | NullPointerException e) {
                        // not counted
                    }
                }
                // Items with CutPrice "0", "2.5" and null give careCounts 3 and noticeCounts 1.
                careCounts = items.size();
                titleView.setText(String.format(getString(R.string.care_text1), careCounts, noticeCounts));
                adapter.resetData(items);
            }

            // Reached for both success and failure messages.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Object loadApi() {

        List<FavItem> items = null;
        try {

            FavListResult listResult = RestClient.getInstance()
                    .getJjsService().loginFavGoodsList(Utils.getMemberId(getActivity()), page + "");
            // Unlike loadData, no counts, title or dialog are touched here.
            if (listResult.code == 1) {
                items = listResult.result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }
}
