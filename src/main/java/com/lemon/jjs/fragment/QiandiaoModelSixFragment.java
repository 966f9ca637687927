/*
 * Shows one qiandiao item from the activity's intent as a paged list, relying on BaseListFragment
 * for the list view, adapter field, page counter and refresh listener. onCreateView sets a
 * ModelSixItemAdapter, fills in the title and care state, and adds a spacer header, a two-image
 * banner header and an end-image footer sized from the screen width. onViewCreated then starts
 * loading through the base refresh listener, and loadApi supplies each page by calling the REST
 * service with the inherited page number and the item's Id. The toolbar handlers close, share,
 * comment and care as in the single-page model.
 */
package com.lemon.jjs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.DetailActivity;
import com.lemon.jjs.adapter.ModelSixItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.ModelItem;
import com.lemon.jjs.model.ModelListResult;
import com.lemon.jjs.model.QiandiaoItem;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.squareup.picasso.Picasso;

import java.util.List;

public class QiandiaoModelSixFragment extends BaseListFragment{

    private final String mPageName = "QiandiaoModelSixFragment";

    @InjectView(R.id.id_tv_title)
    TextView titleView;
    @InjectView(R.id.id_tv_care)
    TextView careView;

    private QiandiaoItem item;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // adapter is an inherited field; this screen fills it with ModelSixItemAdapter before the
        // list headers are added.
        adapter = new ModelSixItemAdapter<>(getActivity());
        getActivity().getActionBar().hide();
        item = getActivity().getIntent().getParcelableExtra("item_object");
        // The layout's ids must cover those bound by both this class and BaseListFragment, or
        // ButterKnife.inject fails.
        View contentView = inflater.inflate(R.layout.view_qiandiao_modelfive, container, false);
        ButterKnife.inject(this, contentView);

        titleView.setText(item.Title);
        if("1".equals(item.Status)){
            careView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_care_icon_red, 0, 0, 0);
        }
        // The header and footer are inflated without a parent; their inner ImageViews still hold
        // LinearLayout params from their own layout roots, which the casts below rely on.
        View headview = inflater.inflate(R.layout.view_modelfive_headview, null);
        imageView1 = (ImageView) headview.findViewById(R.id.id_modelone_headview_image1);
        imageView2 = (ImageView) headview.findViewById(R.id.id_modelone_headview_image2);
        LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        // The top banner is 640:400, so a 1080 px wide screen gives 1080*400/640 = 675 px.
        lparams.height = AppContext.screenWidth*400/640;
        imageView1.setLayoutParams(lparams);

        LinearLayout.LayoutParams lparams2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        // The second banner uses the width minus 10 dp at 610:400; with dp2px returning 30 on a
        // 1080 px screen, 1050*400/610 = 688 px after integer division.
        lparams2.height = (AppContext.screenWidth-Utils.dp2px(getActivity(), 10))*400/610;
        imageView2.setLayoutParams(lparams2);

        View footView = inflater.inflate(R.layout.view_modelone_headview, null);
        imageView3 = (ImageView) footView.findViewById(R.id.id_modelone_headview_image);
        LinearLayout.LayoutParams lparams3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        // The end image is 610:90 of the same reduced width, so 1050*90/610 = 154 px.
        lparams3.height = (AppContext.screenWidth-Utils.dp2px(getActivity(), 10))*90/610;
        imageView3.setLayoutParams(lparams3);

        // Headers appear in the order they are added, so the empty spacer sits above the banner
        // header.
        listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
        listView.addHeaderView(headview);
        listView.addFooterView(footView);

        Picasso.with(getActivity()).load(item.BannerImgPath)
        .placeholder(R.drawable.xx_loading)
        .into(imageView1);
        Picasso.with(getActivity()).load(item.BannerImgPath1)
        .placeholder(R.drawable.xx_loading)
        .into(imageView2);
        Picasso.with(getActivity()).load(item.EndImgPath)
        .placeholder(R.drawable.xx_loading)
        .into(imageView3);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first page load through the inherited listener, once the view, headers and
        // adapter exist.
        pullAppendListListener.onRefresh();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object loadApi() {
        List<ModelItem> list = null;
        try {
            // page is the inherited counter, sent as a string together with the item's Id and an
            // empty third argument.
            ModelListResult result = RestClient.getInstance().getJjsService().getModelResult(page+"", item.Id, "");
            list = result.result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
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
            // key_view_id carries the comment view's id, and the whole item goes as item_object,
            // as in the single-page model.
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
}
