/*
 * Lists the goods of one activity in a staggered grid under a banner image and a title taken from
 * the fragment arguments. onCreateView reads the activity id, title and image URL, binds the views
 * and adds two header views. onViewCreated starts the first refresh, and loadApi, called by the
 * base class per page, fetches that page for the activity id.
 */
package com.lemon.jjs.fragment;

import android.os.Bundle;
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
import com.lemon.jjs.adapter.SecItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.BrandListGoodsResult;
import com.lemon.jjs.model.MiaoshaItemContent;
import com.lemon.jjs.service.RestClient;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SecListFragment extends BaseStaggerdGridFragment {

    public static final String TAG = SecListFragment.class.getSimpleName();

    @InjectView(R.id.id_tv_title)
    TextView titleView;
    private String actId;
    private String title;
    private String headImg;
    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new SecItemAdapter<MiaoshaItemContent>(getActivity());
        // Arguments are read here rather than in onCreate, so they must be set before the view is
        // created; loadApi relies on the actId set here.
        actId = getArguments().getString("activity_id");
        title = getArguments().getString("brand_title");
        headImg = getArguments().getString("brand_headimg");
        View view = inflater.inflate(R.layout.fragment_brand_list, container, false);
        ButterKnife.inject(this, view);
        titleView.setText(title);
        View headView = inflater.inflate(R.layout.image_head_view,null);
        imageView = (ImageView) headView.findViewById(R.id.id_head_image);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
        // The banner height keeps a 640:130 width-to-height ratio of the screen width; a
        // 1080-pixel-wide screen gives 1080*130/640 = 219 after integer division. The cast
        // requires the image's layout params to be LinearLayout params.
        linearParams.height = AppContext.screenWidth*130/640;
        imageView.setLayoutParams(linearParams);
        Picasso.with(getActivity()).load(headImg).placeholder(R.drawable.xx_loading).into(imageView);

        View emptyView = inflater.inflate(R.layout.empty_head_view,null);
        // Headers are added in order, so the empty spacer sits above the banner.
        gridView.addHeaderView(emptyView);
        gridView.addHeaderView(headView);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullAppendListListener.onRefresh();
    }

    @OnClick(R.id.id_back_icon)
    public void backClick(View view) {
        getActivity().finish();
    }

    @Override
    public List<MiaoshaItemContent> loadApi() {
        try {
            BrandListGoodsResult brandListGoodsResult = RestClient.getInstance().getJjsService()
                    .getSecListResult(actId,page+"");
            // Any failure, such as a null response, is printed and yields null instead of a list.
            return brandListGoodsResult.result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

}
