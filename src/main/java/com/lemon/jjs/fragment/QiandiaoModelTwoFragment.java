/*
 * Shows one item, passed in by the hosting activity, as a banner and a set of up to twelve
 * tappable images, with pull-to-refresh. onCreateView reads the item from the activity intent,
 * binds the views, sizes the banner and the twelve slots from the screen width, and tags each slot
 * with its index. loadApi fetches the image list on a new thread and sends it to the handler,
 * which stores it in itemList and fills the slots in order. Tapping a slot opens DetailActivity
 * for the image at that index, while the title bar handles back, share, comment and care.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.QiandiaoItem;
import com.lemon.jjs.model.TempleImgItem;
import com.lemon.jjs.model.TempleImgListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class QiandiaoModelTwoFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = QiandiaoModelTwoFragment.class.getSimpleName();
    @InjectView(R.id.id_refresh_layout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.id_frag_act_title)
    ImageView ivBg;
    @InjectView(R.id.id_frag_act_iv1)
    ImageView iv1;
    @InjectView(R.id.id_frag_act_iv2)
    ImageView iv2;
    @InjectView(R.id.id_frag_act_iv3)
    ImageView iv3;
    @InjectView(R.id.id_frag_act_iv4)
    ImageView iv4;
    @InjectView(R.id.id_frag_act_iv5)
    ImageView iv5;
    @InjectView(R.id.id_frag_act_iv6)
    ImageView iv6;
    @InjectView(R.id.id_frag_act_iv7)
    ImageView iv7;
    @InjectView(R.id.id_frag_act_iv8)
    ImageView iv8;
    @InjectView(R.id.id_frag_act_iv9)
    ImageView iv9;
    @InjectView(R.id.id_frag_act_iv10)
    ImageView iv10;
    @InjectView(R.id.id_frag_act_iv11)
    ImageView iv11;
    @InjectView(R.id.id_frag_act_iv12)
    ImageView iv12;
    @InjectView(R.id.id_tv_title)
    TextView titleView;
    @InjectView(R.id.id_tv_care)
    TextView careView;

    /**
     * Last list delivered by the handler; the image click listener reads it, so a tap on a slot
     * looks up the image at the same index.
     */
    private List<TempleImgItem> itemList;
    private QiandiaoItem item;
    /**
     * Slots in display order; index i shows itemList element i and carries the tag "i".
     */
    private List<ImageView> ivList = new ArrayList<ImageView>();

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * handleMessage runs there rather than on the loader thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            itemList = (List<TempleImgItem>)msg.obj;

            // A null list or a detached fragment leaves the slots untouched; getActivity() is null
            // after detaching, and Picasso needs it as context.
            if (itemList!=null && getActivity()!=null){
                // Only as many slots as there are items are made visible and loaded; for 5 items,
                // slots 0 to 4 are filled.
                for(int i=0;i<itemList.size();i++){
                   ivList.get(i).setVisibility(View.VISIBLE);
                    Picasso.with(getActivity()).load(itemList.get(i).ImgPath).placeholder(R.drawable.xx_loading).into(ivList.get(i));
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        getActivity().getActionBar().hide();
        item = (QiandiaoItem) getActivity().getIntent().getParcelableExtra("item_object");

        View rootView = inflater.inflate(R.layout.view_qiandiao_modeltwo, container, false);
        ButterKnife.inject(this, rootView);

        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
        // The banner keeps a 640:220 ratio to screen width with integer division, e.g.
        // 1080*220/640 = 371 pixels.
        linearParams.height = AppContext.screenWidth * 220 / 640;
        ivBg.setLayoutParams(linearParams);
        Picasso.with(getActivity()).load(item.BannerImgPath).placeholder(R.drawable.xx_loading).into(ivBg);

        titleView.setText(item.Title);
        if("1".equals(item.Status)){
            careView.setCompoundDrawablesWithIntrinsicBounds( R.drawable.new_care_icon_red, 0, 0, 0);
        }

        // Cleared first because onCreateView can run again on the same fragment instance, which
        // would otherwise append a second set of views.
        ivList.clear();
        ivList.add(iv1);
        ivList.add(iv2);
        ivList.add(iv3);
        ivList.add(iv4);
        ivList.add(iv5);
        ivList.add(iv6);
        ivList.add(iv7);
        ivList.add(iv8);
        ivList.add(iv9);
        ivList.add(iv10);
        ivList.add(iv11);
        ivList.add(iv12);

        for (int i=0;i<ivList.size();i++){
            RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) ivList.get(i).getLayoutParams();
            // Slot height is the screen width less 20dp, scaled by 300/610; at 1080 pixels wide,
            // if 20dp converts to 60 pixels, (1080-60)*300/610 = 501.
            linearParams1.height =  (AppContext.screenWidth- Utils.dp2px(getActivity(),20))* 300 / 610;
            ivList.get(i).setLayoutParams(linearParams1);
            // The index is stored as a String tag and parsed back in the click listener.
            ivList.get(i).setTag(i+"");
            ivList.get(i).setOnClickListener(imgClick());
        }

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        return rootView;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts as soon as the view exists, without showing the refresh spinner.
        loadApi();
    }

    @Override
    public void onRefresh() {
        loadApi();
        // The spinner is hidden after a fixed 2000 ms, whether or not the load has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
            }
        }, 2000);
    }

    private View.OnClickListener imgClick(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recovers the slot index from the tag set in onCreateView.
                int i = Integer.parseInt((String)view.getTag());
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                // DetailActivity receives the item id, the tapped image object and a view key of
                // 1, whereas commentClick passes the comment view id.
                intent.putExtra("home_activity_id", item.Id);
                intent.putExtra("item_object", (Parcelable) itemList.get(i));
                intent.putExtra("key_view_id",1);
                startActivity(intent);

            }
        };
    }

    /**
     * Each call starts a new thread for the blocking request, so repeated refreshes run in
     * parallel and their results reach the handler in completion order.
     */
    public void loadApi() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    TempleImgListResult apiResult =  RestClient.getInstance().getJjsService().getTempleImg(item.Id);
                    msg.obj = apiResult.result;

                    // A message is sent only on success; after an exception the slots keep
                    // whatever they showed before.
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.obj = null;
                }
            }
        };
        new Thread(runnable).start();
    }

    @OnClick(R.id.id_back_icon)
    public void backClick(View view) {
        getActivity().finish();
    }

    @OnClick(R.id.id_tv_share)
    public void shareClick(View view) {
        // Sharing needs a target URL, so nothing happens without one.
        if (item == null || item.ShareUrl == null) {
            return;
        }
        Utils.shareAll(getActivity(), item.Title, item.SubTitle, item.ShareImgPath, item.ShareUrl, Utils.getMemberId(getActivity()), item.Id, "1","");
    }

    @OnClick(R.id.id_tv_comment)
    public void commentClick(View view){
        if (item == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        // Passes the comment view's id under key_view_id along with the whole item.
        intent.putExtra("key_view_id",R.id.id_tv_comment);
        intent.putExtra("item_object", item);
        startActivity(intent);
    }


    @OnClick(R.id.id_linear_tab)
    public void tabClick(View view){

    }

    @OnClick(R.id.id_tv_care)
    public void careClick(View view){
        if (item == null) {
            return;
        }
        // Each tap creates a new Handler and LoadingDialog for the shared care routine, which also
        // receives careView.
        AppContext.qiandiaoCare(getActivity(),careView,item.Id, new Handler(),new LoadingDialog(getActivity()));
    }



}
