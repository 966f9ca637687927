/*
 * Shows a staggered grid screen for one item passed as the "item_object" intent extra.
 * onCreateView binds the layout, sets the title and care icon, and builds a header holding a
 * banner and ten goods images collected in goodsList. onViewCreated starts a refresh through the
 * base listener; loadApi fetches the item's model list only on the start page and posts UI work to
 * handler. That work fills the adapter from the last item's GoodsList and sizes and loads the
 * banner and goods images. loadApi returns null on every path, so the grid gets its rows only
 * through adapter.resetData. The click handlers close, share, open comments or toggle care for the
 * same item.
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
import com.lemon.jjs.adapter.ModelFourItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.Constants;
import com.lemon.jjs.model.ModelItem;
import com.lemon.jjs.model.ModelListResult;
import com.lemon.jjs.model.QiandiaoItem;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class QiandiaoModelFourFragment extends BaseStaggerdGridFragment {
    public static final String TAG = QiandiaoModelFourFragment.class.getSimpleName();
    @InjectView(R.id.id_tv_title)
    TextView titleView;
    @InjectView(R.id.id_tv_care)
    TextView careView;

    private QiandiaoItem qiandiaoItem;
    /**
     * The last fetched list, kept in a field so the posted runnable can read it.
     */
    private List<ModelItem> items;
    private ImageView imageView, goodsView1, goodsView2, goodsView3, goodsView4, goodsView5,
            goodsView6, goodsView7, goodsView8, goodsView9, goodsView10;
    /**
     * The goods image views in header order; loadApi's runnable indexes it by item position.
     */
    private List<ImageView> goodsList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before the view so the base class has an adapter when loading starts.
        adapter = new ModelFourItemAdapter(getActivity());
        getActivity().getActionBar().hide();
        // The activity must pass item_object; the title line below uses it unchecked.
        qiandiaoItem = getActivity().getIntent().getParcelableExtra("item_object");
        View view = inflater.inflate(R.layout.view_qiandiao_modelfour, container, false);
        ButterKnife.inject(this, view);
        titleView.setText(qiandiaoItem.Title);
        // Only a Status of "1" shows the red care icon; other values keep the layout's default.
        if ("1".equals(qiandiaoItem.Status)) {
            careView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_care_icon_red, 0, 0, 0);
        }
        View headView = inflater.inflate(R.layout.view_modelfour_header, null);
        imageView = (ImageView) headView.findViewById(R.id.id_item_title_image);
        goodsView1 = (ImageView) headView.findViewById(R.id.id_item_goods_image1);
        goodsView2 = (ImageView) headView.findViewById(R.id.id_item_goods_image2);
        goodsView3 = (ImageView) headView.findViewById(R.id.id_item_goods_image3);
        goodsView4 = (ImageView) headView.findViewById(R.id.id_item_goods_image4);
        goodsView5 = (ImageView) headView.findViewById(R.id.id_item_goods_image5);
        goodsView6 = (ImageView) headView.findViewById(R.id.id_item_goods_image6);
        goodsView7 = (ImageView) headView.findViewById(R.id.id_item_goods_image7);
        goodsView8 = (ImageView) headView.findViewById(R.id.id_item_goods_image8);
        goodsView9 = (ImageView) headView.findViewById(R.id.id_item_goods_image9);
        goodsView10 = (ImageView) headView.findViewById(R.id.id_item_goods_image10);

        // Cleared first so a recreated view does not append a second set of ten views after the
        // old ones.
        goodsList.clear();
        goodsList.add(goodsView1);
        goodsList.add(goodsView2);
        goodsList.add(goodsView3);
        goodsList.add(goodsView4);
        goodsList.add(goodsView5);
        goodsList.add(goodsView6);
        goodsList.add(goodsView7);
        goodsList.add(goodsView8);
        goodsList.add(goodsView9);
        goodsList.add(goodsView10);

        // Headers show in the order added: the spacer first, then the banner and goods header.
        gridView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
        gridView.addHeaderView(headView);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load as soon as the view exists.
        refreshListener.onRefresh();
    }

    @Override
    public List<ModelItem> loadApi() {
        try {
            // Only the start page is fetched; any later page does nothing and returns null, so the
            // grid never grows past the first load.
            if(page == Constants.START_PAGE){
                // The page is always sent as "1", with the item's Id and the model type "4".
                ModelListResult result = RestClient.getInstance().getJjsService().getModelResult("1", qiandiaoItem.Id, "4");
                items = result.result;

                // View changes are posted to the base class's handler instead of being made here.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With any code other than 1, or no items, nothing on screen changes.
                        if (result.code == 1 && items != null && items.size() > 0) {
                            int size = items.size();
                            // the last item carries the goods shown in the grid
                            adapter.resetData(items.get(size -1).GoodsList);

                            // scale the banner height to the screen width (640px design width)
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
                            // For example, a 1080px screen gives 1080*430/640 = 725px.
                            linearParams.height = (AppContext.screenWidth * 430) / 640;
                            imageView.setLayoutParams(linearParams);

                            // When the fragment is detached getActivity is null, and the image
                            // load is skipped.
                            if(getActivity() != null)
                                Picasso.with(getActivity()).load(qiandiaoItem.BannerImgPath).placeholder(R.drawable.xx_loading).into(imageView);
                            // Each item pairs with the goods view at the same index, so the list
                            // must hold no more than the ten views in goodsList.
                            for (int i = 0; i < size; i++) {
                                ModelItem item = items.get(i);
                                LinearLayout.LayoutParams linearParams1 =(LinearLayout.LayoutParams) goodsList.get(i).getLayoutParams();
                                // Height and Width are strings parsed as integers; with Width
                                // "640", Height "320" and a 1080px screen the view gets 540px.
                                linearParams1.height = (AppContext.screenWidth * Integer.parseInt(item.Height)) / Integer.parseInt(item.Width);
                                goodsList.get(i).setLayoutParams(linearParams1);
                                if(getActivity() != null)
                                    Picasso.with(getActivity()).load(item.ImgPath).placeholder(R.drawable.xx_loading).into(goodsList.get(i));
                            }
                        }

                    }
                });
            }

        }catch (Exception e){
            // Catches failures of the request and result handling in loadApi, but not errors
            // inside the posted runnable.
            e.printStackTrace();
            e.getMessage();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try{
                        // The empty catch swallows any failure to show the error toast.
                        Utils.showToastCenter(getActivity(), "数据获取异常", R.drawable.fail_toast_icon);
                    }catch (Exception e){}
                }
            });
        }
        // Always null, whether the load succeeded, failed or was skipped.
        return null;
    }


    @OnClick(R.id.id_back_icon)
    public void backClick(View v) {
        getActivity().finish();
    }

    @OnClick(R.id.id_tv_share)
    public void shareClick(View v) {
        // Sharing needs a ShareUrl; without one the click does nothing.
        if(qiandiaoItem != null && qiandiaoItem.ShareUrl != null){
            Utils.shareAll(getActivity(),qiandiaoItem.Title,qiandiaoItem.SubTitle,qiandiaoItem.ShareImgPath,qiandiaoItem.ShareUrl,Utils.getMemberId(getActivity()),qiandiaoItem.Id,"1","");
        }
    }

    //评论
    @OnClick(R.id.id_tv_comment)
    public  void commentClick(View v) {
        if (qiandiaoItem != null){
            Intent intent = new Intent(getActivity(),DetailActivity.class);
            // The detail screen receives the comment view's id along with the item.
            intent.putExtra("key_view_id",R.id.id_tv_comment);
            intent.putExtra("item_object",qiandiaoItem);
            startActivity(intent);
        }
    }

    @OnClick(R.id.id_tv_care)
    public void careClick(View v){
        if( qiandiaoItem != null) {
            // Each click builds a new Handler and LoadingDialog and passes them to AppContext with
            // the care view to update.
            AppContext.qiandiaoCare(getActivity(),careView,qiandiaoItem.Id,new Handler(),new LoadingDialog(getActivity()));
        }
    }

    @OnClick(R.id.id_linear_tab)
    public void tabClick(View v) {
    }

}
