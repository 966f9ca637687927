/*
 * Shows one qiandiao item, passed in the activity's intent, as a fixed page with a banner, title,
 * care state and a grid of nine image slots filled from a temple-image list fetched over the
 * network. onCreateView reads the item, binds the views, sizes the banner and slots from the
 * screen width and tags each slot with its index. onViewCreated then starts loadApi, whose
 * background thread hands the list to handler, which loads each image into the slot with the same
 * index. Clicking a slot reads its tag to open DetailActivity for the matching list entry. The
 * toolbar handlers close, share, comment or care, and pull-to-refresh repeats the fetch.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.LinearLayout;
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

public class QiandiaoModelOneFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    public static final String TAG = QiandiaoModelOneFragment.class.getSimpleName();

    @InjectView(R.id.id_root_view)
    LinearLayout rootView;
    @InjectView(R.id.id_refresh_layout)
    SwipeRefreshLayout swipeLayout;
    @InjectView(R.id.id_tv_title)
    TextView titleView;
    @InjectView(R.id.id_tv_care)
    TextView careView;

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

    /**
     * Slot views in display order; index i here matches index i of itemList and the slot's tag, so
     * rebuilding it must keep iv1 to iv9 in this order.
     */
    private List<ImageView> ivList = new ArrayList<>();
    private QiandiaoItem item;
    /**
     * Null until the first successful fetch is handled; written in handleMessage and read by slot
     * clicks.
     */
    private List<TempleImgItem> itemList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getActionBar().hide();
        // The item comes from the hosting activity's intent under item_object, and the rest of
        // this method reads its fields directly.
        item = getActivity().getIntent().getParcelableExtra("item_object");
        View contentView = inflater.inflate(R.layout.view_qiandiao_modelone, container, false);
        ButterKnife.inject(this, contentView);

        // An empty or unparseable color keeps the layout's own background; Color.parseColor throws
        // IllegalArgumentException on bad input, which the empty catch absorbs.
        if(item.BgColor != null && !"".equals(item.BgColor)){
            try{
                rootView.setBackgroundColor(Color.parseColor(item.BgColor));
            }catch(Exception e){}
        }

        // The banner keeps a 640:320 ratio, so a 1080 px wide screen gives 1080*320/640 = 540 px.
        // The cast requires ivBg's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
        linearParams.height = AppContext.screenWidth*320/640;
        ivBg.setLayoutParams(linearParams);
        Picasso.with(getActivity()).load(item.BannerImgPath)
        .placeholder(R.drawable.xx_loading)
        .into(ivBg);

        titleView.setText(item.Title);

        // Status "1" swaps in the red care icon; any other value keeps the layout's default
        // drawable.
        if("1".equals(item.Status)){
            careView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_care_icon_red, 0, 0, 0);
        }

        // Cleared first so a recreated view does not append a second set of nine slots after the
        // stale ones.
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

        // Images 0, 3 and 6 span the full width; the others sit two per row
        for(int i=0; i<ivList.size(); i++){
            // Full-width slots use the width minus 20 dp at a 616:304 ratio; on a 1080 px screen
            // with dp2px returning 60, that is 1020*304/616 = 503 px. Their parents must be
            // RelativeLayouts for this cast.
            if(i==0 || i==3 || i==6){
                RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) ivList.get(i).getLayoutParams();
                lparams.height = (AppContext.screenWidth-Utils.dp2px(getActivity(), 20))*304/616;
                ivList.get(i).setLayoutParams(lparams);
            }else{
                // Half-width slots take the width minus 30 dp and halve it before *304/304, which
                // leaves the value unchanged. With dp2px returning 90, this gives (1080-90)/2 =
                // 495 px. These slots' parents must be LinearLayouts.
                LinearLayout.LayoutParams lparams2 = (LinearLayout.LayoutParams) ivList.get(i).getLayoutParams();
                lparams2.height = (AppContext.screenWidth-Utils.dp2px(getActivity(), 30))/2 *304/304;
                ivList.get(i).setLayoutParams(lparams2);
            }
            // The index is stored as a String tag and parsed back by the imgClick listener, so
            // both sides must keep the same format.
            ivList.get(i).setTag(i + "");
            ivList.get(i).setOnClickListener(imgClick());
        }

        // Only the swipe gesture calls onRefresh; the first load comes from onViewCreated.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has filled ivList, so any result handled later finds all nine
        // slots in place.
        loadApi();
    }

    @Override
    public void onRefresh() {
        loadApi();
        // The spinner is hidden after a fixed 2000 ms, whether or not the fetch started above has
        // finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
            }
        }, 2000);
    }

    /**
     * Each call returns a new listener with no state of its own; it works out which entry to open
     * from the clicked view's tag.
     */
    private View.OnClickListener imgClick(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking before itemList arrives, or on a slot past its size, does nothing.
                int i = Integer.parseInt((String)v.getTag());
                if (itemList == null || i >= itemList.size()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                // DetailActivity receives the parent item's Id, the chosen TempleImgItem cast to
                // Parcelable, and view id 1.
                intent.putExtra("home_activity_id", item.Id);
                intent.putExtra("item_object", (Parcelable) itemList.get(i));
                intent.putExtra("key_view_id", 1);
                startActivity(intent);
            }
        };
    }


    @OnClick(R.id.id_back_icon)
    public void backClick(View view){
        getActivity().finish();
    }

    @OnClick(R.id.id_tv_share)
    public void shareClick(View view){
        if(item != null && item.ShareUrl != null){
            Utils.shareAll(getActivity(), item.Title, item.SubTitle, item.ShareImgPath, item.ShareUrl, Utils.getMemberId(getActivity()), item.Id, "1", "");
        }
    }

    @OnClick(R.id.id_tv_comment)
    public void commentClick(View view){
        if(item != null){
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            // Here key_view_id carries the comment view's resource id, unlike the slot clicks,
            // which pass 1, and the whole item is sent as item_object.
            intent.putExtra("key_view_id", R.id.id_tv_comment);
            intent.putExtra("item_object", item);
            startActivity(intent);
        }
    }

    @OnClick(R.id.id_tv_care)
    public void careClick(View view){
        if(item != null){
            AppContext.qiandiaoCare(getActivity(), careView, item.Id, new Handler(), new LoadingDialog(getActivity()));
        }
    }

    @OnClick(R.id.id_linear_tab)
    public void tabClick(View view){
    }

    public void loadApi(){
        // Each call starts a new thread for the REST call, so overlapping refreshes can each post
        // a message, and the last one handled decides itemList.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    TempleImgListResult result = RestClient.getInstance().getJjsService().getTempleImg(item.Id);
                    msg.obj = result.result;
                    // A message is posted only when the call succeeds; the list travels in msg.obj
                    // to be read on handler's thread.
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.obj = null;
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * The handler is created with the fragment and bound to the looper of the thread that builds
     * it, so handleMessage touches views there rather than on the fetch thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Results that arrive after the fragment has left its activity are dropped, since
            // Picasso.with below needs that Context.
            if (getActivity() == null) {
                return;
            }
            itemList = (List<TempleImgItem>) msg.obj;
            if (itemList != null) {
                // Entry i fills slot i; slots beyond the list's size keep whatever they already
                // showed.
                for(int i=0; i<itemList.size(); i++){
                    if(i==0 || i==3 || i==6){
                        Picasso.with(getActivity()).load(itemList.get(i).ImgPath)
                        .placeholder(R.drawable.xx_loading)
                        .into(ivList.get(i));
                    }else{
                        Picasso.with(getActivity()).load(itemList.get(i).ImgPath)
                        .placeholder(R.drawable.xx_loading)
                        .into(ivList.get(i));
                    }
                }
            }
        }
    };
}
