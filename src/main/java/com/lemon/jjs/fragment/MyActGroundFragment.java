/*
 * Shows a list of activity-ground items fetched off the main thread. onCreateView inflates and
 * binds the layout, sizes the background image and fills the header. onViewCreated then shows the
 * loading dialog and calls loadApi, which runs the request on a new thread and posts the outcome
 * to handler. handleMessage closes the dialog and either fills the list or, when the request
 * failed, reveals the background image; a swipe repeats the request.
 */
package com.lemon.jjs.fragment;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.HomeActivity;
import com.lemon.jjs.adapter.MyActGroundItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.ActGroundItem;
import com.lemon.jjs.model.ActGroundListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.lemon.jjs.view.MyListView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyActGroundFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private final String mPageName = "MyActGroundFragment";

    @InjectView(R.id.id_refresh_layout)
    SwipeRefreshLayout swipeLayout;

    @InjectView(R.id.id_image_bg)ImageView bgView;
    @InjectView(R.id.id_iv_head)ImageView headView;
    @InjectView(R.id.id_iv_image)ImageView imageView;
    @InjectView(R.id.id_tv_content)TextView contentView;
    @InjectView(R.id.id_list_view)MyListView listView;

    private List<ActGroundItem> item;

    private LoadingDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getActionBar().hide();
        View view = inflater.inflate(R.layout.fragment_myact_ground, container, false);
        ButterKnife.inject(this,view);
        // The cast holds only while bgView's parent in the layout is a FrameLayout. The height is
        // screenWidth*300/600 in integer math, half the width rounded down: a width of 1081 gives
        // 324300/600 = 540.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) bgView.getLayoutParams();
        linearParams.height = AppContext.screenWidth*300/600;
        bgView.setLayoutParams(linearParams);

        // dialog is created here and read by onViewCreated and handleMessage, so both rely on
        // onCreateView having run first.
        dialog = new LoadingDialog(getActivity());
        dialog.setLoadText("加载中...");
        if(HomeActivity.imgList!=null) {
            Picasso.with(getActivity()).load(HomeActivity.imgList.get(4).Photo).placeholder(R.drawable.xx_loading).into(imageView);
        }
        // Uses the stored member photo when there is one, otherwise a round crop of the bundled
        // logo.
        if(Utils.getMemberPhoto(getActivity())!=null) {
            Utils.showLoadImage(headView,Utils.getMemberPhoto(getActivity()));
        }else {
            Bitmap bmBitmap = Utils.toRoundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.login_logo_icon));
            headView.setImageBitmap(bmBitmap);
        }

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
        // The spinner is hidden after a fixed 2000 ms whether or not the request started above has
        // finished; the list changes only when handleMessage runs.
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
        // Any exception from the request, a null response included, leaves msg.obj null, and the
        // finally block sends the message in every case so the dialog is dismissed on failure too.
        Runnable runnable = new Runnable() {
            public void run() {
                Message msg = new Message();
                try {
                    ActGroundListResult actGroundListResult = RestClient.getInstance().getJjsService().actGroundListResult();
                    msg.obj = actGroundListResult.result;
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
     * A Handler built with no arguments uses the looper of the thread that creates the fragment;
     * handleMessage runs there and touches views, which the worker thread in loadApi must not do
     * itself.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg){
            if(dialog.isShowing())
                dialog.dismiss();
            item = (List<ActGroundItem>) msg.obj;
            // A null list marks a failed request: the list's adapter is left unchanged and only
            // the background image is shown.
            if(item!=null){
                bgView.setVisibility(View.GONE);
                // 组装数据适配器并加载数据列表
                listView.setAdapter(new MyActGroundItemAdapter(getActivity(),item));

            }else{
                bgView.setVisibility(View.VISIBLE);
            }

        }
    };
}
