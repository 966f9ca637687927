/*
 * Shows a staggered goods grid for one home activity, with a header image whose height comes from
 * the image size the server reports. onCreateView builds the adapter, the header and click
 * handling, and onViewCreated starts the first refresh through pullAppendListListener. loadApi
 * fetches the list and the image for the start page only, and sends every view change through
 * handler. showGoods turns a clicked grid position into a goods item, then opens either the login
 * screen or the goods detail; HomeModelTwoFragment calls it too.
 */
package com.lemon.jjs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lemon.jjs.R;
import com.lemon.jjs.activity.LoginActivity;
import com.lemon.jjs.adapter.GoodsItemAdapter;
import com.lemon.jjs.adapter.ItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.Constants;
import com.lemon.jjs.model.GoodsItem;
import com.lemon.jjs.model.HomeGoodsListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 首页模板一：活动图片加商品瀑布流
 */
public class HomeModelOneFragment extends BaseStaggerdGridFragment {
    public static final String TAG = HomeModelOneFragment.class.getSimpleName();

    private String activityId;
    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        adapter = new GoodsItemAdapter<GoodsItem>(getActivity(), this);
        View rootView = inflater.inflate(R.layout.view_home_modelone, container, false);
        ButterKnife.inject(this, rootView);
        // Arguments are required: without a bundle getArguments() is null and this line throws,
        // and a missing key leaves activityId null for the request.
        activityId = getArguments().getString("home_activity_id");

        // Inflated without a parent; imageView's layout params are later cast to
        // LinearLayout.LayoutParams, so in image_head_view it must sit directly inside a
        // LinearLayout.
        View imageHeadView = inflater.inflate(R.layout.image_head_view, null);
        imageView = (ImageView) imageHeadView.findViewById(R.id.id_head_image);
        gridView.addHeaderView(imageHeadView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showGoods(getActivity(), adapter, position);
            }
        });
        addActionBar();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts once the view exists; nothing else in this class requests data.
        pullAppendListListener.onRefresh();
    }

    /**
     * 只有第一页，活动图片随数据一起返回
     */
    @Override
    public List<GoodsItem> loadApi() {
        // Every later page yields null, so the grid never grows past the first request.
        if (page != Constants.START_PAGE) {
            return null;
        }
        try {
            final HomeGoodsListResult result = RestClient.getInstance()
                    .getJjsService()
                    .getHomeGoodsList(activityId);
            if ("1".equals(result.Code)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may be detached by the time this runs; then getActivity()
                        // is null and no view is touched.
                        if (getActivity() == null) {
                            return;
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        // Keeps the image's aspect ratio at full screen width, multiplying before
                        // dividing so integer division truncates only once: screen 1080 wide and
                        // an image of 750x300 give 1080*300/750 = 432.
                        params.height = AppContext.screenWidth * Integer.parseInt(result.Img1Height) / Integer.parseInt(result.Img1Width);
                        imageView.setLayoutParams(params);
                        Picasso.with(getActivity()).load(result.Img1Path).placeholder(R.drawable.xx_loading).into(imageView);
                    }
                });
                // Returned at once; the header update happens later, when the handler runs the
                // posted code.
                return result.Result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the code is not "1" or the request throws; the user gets a toast and the
        // method returns null.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                Utils.showToast(getActivity(), "数据获取失败！");
            }
        });
        return null;
    }

    /**
     * 点击商品：未登录时先去登录 (HomeModelTwoFragment共用)
     */
    static void showGoods(Activity activity, ItemAdapter adapter, int position) {
        // 减去列表头所占的位置
        position = position - 1;
        // Position 0 is the header, which becomes -1 after the shift and is ignored; position 3
        // maps to adapter item 2.
        if (position >= 0) {
            GoodsItem item = (GoodsItem) adapter.getItem(position);
            // An empty stored member id means nobody is logged in, so LoginActivity opens with
            // flag 2 instead of the detail page.
            if (Utils.isEmpty(Utils.getMemberId(activity))) {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("flag", 2);
                activity.startActivity(intent);
            } else {
                AppContext.showTaokeDetail(activity, item.goodsOpeniid, item.goodsName);
            }
        }
    }
}
