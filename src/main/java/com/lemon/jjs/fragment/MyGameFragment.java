/*
 * Lists the games of one activity and opens a screen for the tapped game. The activity and union
 * ids come from the fragment arguments: actId selects the game list that loadApi fetches on a
 * worker thread, handler turns that result into the list adapter, and both ids are forwarded to
 * the screen that opens. onCreateView must run before onViewCreated, since it creates the dialog
 * that the load step shows and handleMessage dismisses.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.HomeActivity;
import com.lemon.jjs.activity.MyGameGiftActivity;
import com.lemon.jjs.activity.MyGameRankActivity;
import com.lemon.jjs.activity.MyGameScoreActivity;
import com.lemon.jjs.adapter.GameItemAdapter;
import com.lemon.jjs.model.ActListItem;
import com.lemon.jjs.model.ActListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lemon.jjs.view.MyListView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyGameFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private final String mPageName = "MyActFragment";
    @InjectView(R.id.id_refresh_layout)
    SwipeRefreshLayout swipeLayout;

    @InjectView(R.id.id_iv_head)ImageView headView;
    @InjectView(R.id.id_iv_image)ImageView imageView;
    @InjectView(R.id.id_tv_content)TextView contentView;
    @InjectView(R.id.id_tv_title)TextView titleView;
    @InjectView(R.id.id_list_view)MyListView listView;

    private LoadingDialog dialog;
    private List<ActListItem> item;
    private String actId;
    private String unionId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getActionBar().hide();
        View view = inflater.inflate(R.layout.fragment_myact, container, false);
        ButterKnife.inject(this,view);
        // getArguments() must return a bundle here; a missing key only yields a null id, which is
        // then passed on to the request and to the next screen.
        actId = getArguments().getString("actId");
        unionId = getArguments().getString("unionId");
        dialog = new LoadingDialog(getActivity());
        dialog.setLoadText("加载中...");
        titleView.setText("微信游戏");
        if(HomeActivity.imgList!=null) {
            // Loads the image at index 4 of HomeActivity's shared list, showing the loading
            // drawable until it arrives; nothing is loaded while that list is null.
            Picasso.with(getActivity()).load(HomeActivity.imgList.get(4).Photo).placeholder(R.drawable.xx_loading).into(imageView);
        }
        if(Utils.getMemberPhoto(getActivity())!=null) {
            Utils.showLoadImage(headView,Utils.getMemberPhoto(getActivity()));
        }else {
            Bitmap bmBitmap = Utils.toRoundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.login_logo_icon));
            headView.setImageBitmap(bmBitmap);
        }

        contentView.setText(getString(R.string.game_text));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dialog.show();
        loadApi();
    }

    @Override
    public void onRefresh() {
        loadApi();
        // Hides the refresh spinner after a fixed 2000 ms, independent of when the new list
        // arrives.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // 停止刷新
                swipeLayout.setRefreshing(false);
            }
        }, 2000);
    }

    @OnClick(R.id.id_iv_back)
    public void backClick(View view)
    {
        getActivity().finish();
    }

    public void loadApi()
    {
        Runnable runnable = new Runnable() {
            public void run() {
                Message msg = new Message();
                try {
                    // actId is read on the worker thread after onCreateView has set it. Any
                    // exception, a null response included, leaves msg.obj null, and the message is
                    // sent in every case.
                    ActListResult actListResult = RestClient.getInstance().getJjsService().gameListResult(actId);
                    msg.obj = actListResult.result;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.obj = null;
                } finally {
                    handler.sendMessage(msg);
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Runs on the looper of the thread that constructed the fragment, so the dialog and list are
     * changed there rather than on the worker thread.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg){
            if(dialog.isShowing())
                dialog.dismiss();
            // The item field is only overwritten when the result is non-null, so the list on
            // screen and the item field stay in step.
            List<ActListItem> result = (List<ActListItem>) msg.obj;
            if(result!=null){
                item = result;
                // 组装数据适配器并加载数据列表
                listView.setAdapter(new GameItemAdapter(getActivity(),item));

            }

        }
    };

    @OnItemClick(R.id.id_list_view)
    public void itemClick(int position)
    {
        // position comes straight from the list's item click and indexes item, the list the
        // current adapter was built from.
        ActListItem actListItem = item.get(position);

        Intent intent;
        // ListOrder "1" opens the score screen and "2" the rank screen; any other value, null
        // included, opens the gift screen. Calling equals on the literal keeps a null ListOrder
        // from throwing.
        if("1".equals(actListItem.ListOrder)) {
            intent = new Intent(getActivity(), MyGameScoreActivity.class);
        }else if("2".equals(actListItem.ListOrder)){
            intent = new Intent(getActivity(), MyGameRankActivity.class);
        }else {
            intent = new Intent(getActivity(), MyGameGiftActivity.class);
        }

        // Both ids are forwarded exactly as read from the arguments, null when the key was absent.
        intent.putExtra("actId",actId);
        intent.putExtra("unionId",unionId);
        startActivity(intent);
    }
}
