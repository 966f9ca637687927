/*
 * Shows a list of activity items under two tab buttons. onCreateView injects the views, registers
 * the buttons in frameBtns with their index as a string tag, marks the first one as selected and
 * starts loadApi. loadApi fetches on a new thread and posts the outcome to handler. handler runs
 * on the Looper of the thread that constructed the fragment and refills itemList, the list the
 * adapter reads. Tab clicks restyle the buttons, show the loading dialog and reload. onResume and
 * onPause mark the page start and end for two analytics libraries under mPageName.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.SeekActivity;
import com.lemon.jjs.activity.ShareAppActivity;
import com.lemon.jjs.adapter.ActListItemAdapter;
import com.lemon.jjs.model.ActDataItem;
import com.lemon.jjs.model.ActDataResult;
import com.lemon.jjs.model.Constants;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.view.LoadingDialog;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ActFragment extends Fragment {

    @InjectView(R.id.id_list_view)
    ListView listView;

    @InjectView(R.id.id_btn_new)
    Button newView;

    @InjectView(R.id.id_btn_old)
    Button oldView;

    private List<ActDataItem> itemList;

    private ActListItemAdapter adapter;

    private final String mPageName = "活动页面";
    /**
     * Tab buttons in index order. A button's position in this list equals its string tag, which
     * the click listener parses back to find the selected index.
     */
    private ArrayList<Button> frameBtns = new ArrayList<>();

    private LoadingDialog dialog;
    private ActDataItem item;

    /**
     * Index of the selected tab, taken from the clicked button's tag. tag holds the same value.
     */
    private int item_position = 0;
    private int page = Constants.START_PAGE;
    private String actName;
    private String actUrl;
    private int tag = 0;
    private int mMotionY1 = 0;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_act, container, false);
        ButterKnife.inject(this, view);

        dialog = new LoadingDialog(getActivity());
        dialog.setLoadText("加载中...");

        // the view may be recreated; drop buttons of the previous view
        frameBtns.clear();
        frameBtns.add(newView);
        frameBtns.add(oldView);

        for (int i = 0; i < frameBtns.size(); i++) {
            // The tag is the index as a String, e.g. "1" for oldView. The listener casts it to
            // String and parses it, so it must stay a numeric String.
            frameBtns.get(i).setTag(i + "");
            frameBtns.get(i).setOnClickListener(frameBtnClick(frameBtns.get(i)));
        }

        // newView starts selected, disabled and white, which is the same state the listener gives
        // a chosen tab.
        frameBtns.get(0).setEnabled(false);
        frameBtns.get(0).setTextColor(Color.parseColor("#ffffff"));

        // The adapter keeps this same list instance. handler clears and refills it in place rather
        // than replacing it, so the adapter sees the new items.
        itemList = new ArrayList<>();
        adapter = new ActListItemAdapter(getActivity(), itemList);

        listView.setAdapter(adapter);

        // The first load runs without showing the dialog. handler only dismisses the dialog when
        // it is showing, so this case is handled.
        loadApi();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private View.OnClickListener frameBtnClick(final Button button) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one button ends up disabled and white. A disabled button gets no clicks,
                // so the selected tab cannot trigger a reload of itself.
                String tagText = (String) v.getTag();
                item_position = Integer.parseInt(tagText);
                tag = item_position;

                //刷新view
                for (int i = 0; i < frameBtns.size(); i++) {
                    if (i == item_position) {
                        frameBtns.get(i).setEnabled(false);
                        frameBtns.get(i).setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        frameBtns.get(i).setEnabled(true);
                        frameBtns.get(i).setTextColor(Color.parseColor("#b07676"));
                    }
                }
                //刷新数据
                dialog.show();
                loadApi();
            }
        };
    }

    @OnClick(R.id.id_bar_home_seacher)
    public void seacherClick(View view) {
        startActivity(new Intent(getActivity(), SeekActivity.class));
    }

    @OnClick(R.id.id_bar_home_logo)
    public void logoClick(View view) {
        startActivity(new Intent(getActivity(), ShareAppActivity.class));
    }

    /**
     * Every message dismisses the dialog. Only what == 1 carries a list in obj to swap in. Any
     * other value leaves the current items on screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (msg.what == 1) {
                itemList.clear();
                itemList.addAll((List<ActDataItem>) msg.obj);
                adapter.notifyDataSetInvalidated();
            }

        }
    };

    public void loadApi() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the worker thread started below, so it must not touch views. It only
                    // builds and sends messages.
                    Message msg = new Message();
                    ActDataResult result = RestClient.getInstance().getJjsService().getActDataResult("1");
                    // Any code other than 1, or an exception, sends message 0, so the list keeps
                    // its old contents.
                    if (result.code == 1) {
                        msg.what = 1;
                        msg.obj = result.result;
                        handler.sendMessage(msg);
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(0);
                }

            }
        };
        // Each call starts its own thread. When calls overlap, each one posts a message, and the
        // last message to arrive decides the list contents.
        new Thread(task).start();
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
