/*
 * Shows a list screen for one item that the starting activity passes as the "item_object" extra.
 * onCreateView reads that item, inflates and binds the layout, sets the title and care icon, sizes
 * three images to the screen width, and adds a spacer header, an image header and an image footer
 * to the inherited list. onViewCreated starts a refresh through the base class's listener, and
 * loadApi supplies the rows by fetching the current page for the item's Id. The click handlers all
 * act on the same item: closing, sharing, opening comments in DetailActivity and toggling care
 * through AppContext.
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
import com.lemon.jjs.adapter.ModelFiveItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.ModelItem;
import com.lemon.jjs.model.ModelListResult;
import com.lemon.jjs.model.QiandiaoItem;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.squareup.picasso.Picasso;

import java.util.List;

public class QiandiaoModelFiveFragment extends BaseListFragment {
    private final String mPageName = "QiandiaoModelFiveFragment";
    @InjectView(R.id.id_tv_title)
    TextView titleView;
    @InjectView(R.id.id_tv_care)
    TextView careView;

    /**
     * The item from the intent; the title, images, loadApi and every click handler read it.
     */
    private QiandiaoItem item;

    private ImageView imageView1,imageView2,imageView3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is created before the view so the base class has one ready when loading
        // starts.
        adapter = new ModelFiveItemAdapter<ModelItem>(getActivity());
        getActivity().getActionBar().hide();
        // The activity must supply item_object; the title and image lines below use the item
        // without a null check.
        item = getActivity().getIntent().getParcelableExtra("item_object");
        View view = inflater.inflate(R.layout.view_qiandiao_modelfive, container, false);
        // The injected fields stay null until this call, so it must come before titleView and
        // careView are used.
        ButterKnife.inject(this,view);
        titleView.setText(item.Title);
        // A Status of exactly "1" switches the care view to the red icon; any other value, or
        // null, keeps the layout's default.
        if("1".equals(item.Status)){
            careView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_care_icon_red,0,0,0);
        }


        // Inflated with a null root; the casts below rely on each image's parent in the layout
        // being a LinearLayout.
        View headView = inflater.inflate(R.layout.view_modelfive_headview,null);
        imageView1 = (ImageView) headView.findViewById(R.id.id_modelone_headview_image1);
        imageView2 = (ImageView) headView.findViewById(R.id.id_modelone_headview_image2);

        // scale image heights to the screen width (640px design width)
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) imageView1.getLayoutParams();

        // Multiplying before dividing keeps integer precision, e.g. a 1080px screen gives
        // 1080*400/640 = 675px.
        linearParams.height= (AppContext.screenWidth*400)/640;
        imageView1.setLayoutParams(linearParams);

        LinearLayout.LayoutParams linearParams1 =(LinearLayout.LayoutParams) imageView2.getLayoutParams();

        // 10dp is taken off the width before scaling, e.g. 1080px with 10dp = 30px gives
        // (1050*600)/640 = 984px.
        linearParams1.height= ((AppContext.screenWidth-Utils.dp2px(getActivity(),10))*600)/640;
        imageView2.setLayoutParams(linearParams1);


        // The footer reuses the view_modelone_headview layout and takes its single image view.
        View footView = inflater.inflate(R.layout.view_modelone_headview,null);
        imageView3 = (ImageView) footView.findViewById(R.id.id_modelone_headview_image);

        LinearLayout.LayoutParams linearParams2 =(LinearLayout.LayoutParams) imageView3.getLayoutParams();

        // For example, 1080*110/640 = 185px after integer truncation.
        linearParams2.height= AppContext.screenWidth*110/640;
        imageView3.setLayoutParams(linearParams2);

        // Headers appear in the order added, so the empty spacer sits above the image header.
        View addView = inflater.inflate(R.layout.empty_head_view,null);
        listView.addHeaderView(addView);
        listView.addHeaderView(headView);
        listView.addFooterView(footView);
        // Each image shows the loading drawable until Picasso finishes fetching the path from the
        // item.
        Picasso.with(getActivity()).load(item.BannerImgPath).placeholder(R.drawable.xx_loading).into(imageView1);
        Picasso.with(getActivity()).load(item.BannerImgPath1).placeholder(R.drawable.xx_loading).into(imageView2);
        Picasso.with(getActivity()).load(item.EndImgPath).placeholder(R.drawable.xx_loading).into(imageView3);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load as soon as the view exists, rather than waiting for the user to
        // pull.
        pullAppendListListener.onRefresh();
    }

    @Override
    public List<ModelItem> loadApi() {
        // Stays null when the request throws, so a failed load returns null rather than an empty
        // list.
        List<ModelItem> items = null;
        try{
            // The inherited page number is sent as a string with the item's Id and an empty third
            // argument.
            ModelListResult result = RestClient.getInstance().getJjsService().getModelResult(page+"",item.Id,"");
            items = result.result;
        }catch (Exception e){
            e.printStackTrace();
        }
        return items;
    }


    @OnClick(R.id.id_back_icon)
    public void backClick(View v) {
        getActivity().finish();
    }

    @OnClick(R.id.id_tv_share)
    public void shareClick(View v) {
        // Sharing does nothing unless the item has a ShareUrl.
        if(item != null && item.ShareUrl != null){
            Utils.shareAll(getActivity(),item.Title,item.SubTitle,item.ShareImgPath,item.ShareUrl,Utils.getMemberId(getActivity()),item.Id,"1","");
        }
    }

    //评论
    @OnClick(R.id.id_tv_comment)
    public void commentClick(View v) {
        if (item != null){
            Intent intent = new Intent(getActivity(),DetailActivity.class);
            // The comment view's id is passed along with the item to the detail screen.
            intent.putExtra("key_view_id",R.id.id_tv_comment);
            intent.putExtra("item_object",item);
            startActivity(intent);
        }
    }

    @OnClick(R.id.id_tv_care)
    public void careClick(View v) {
        if( item != null) {
            // A new Handler and LoadingDialog are made on each click and handed to AppContext with
            // the care view to update.
            AppContext.qiandiaoCare(getActivity(), careView,item.Id,new Handler(),new LoadingDialog(getActivity()));
        }
    }

    @OnClick(R.id.id_linear_tab)
    public void tabClick(View v) {
    }


}
