/*
 * Shows one item, passed in by the hosting activity, as a list screen: a title bar with a care
 * toggle, a banner header above the list, and rows fetched page by page from the REST service.
 * onCreateView reads the item from the activity intent, inflates and binds the layout, then adds
 * the headers. onViewCreated starts the first load through the inherited refresh listener, and
 * loadApi supplies each page. The click handlers use the same item to share it, open its comments
 * or toggle care.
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
import com.lemon.jjs.adapter.ModelThreeItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.model.ModelItem;
import com.lemon.jjs.model.ModelListResult;
import com.lemon.jjs.model.QiandiaoItem;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lemon.jjs.view.LoadingDialog;
import com.squareup.picasso.Picasso;

import java.util.List;

public class QiandiaoModelThreeFragment extends BaseListFragment {
    private ImageView imageView;
    private QiandiaoItem item;
    @InjectView(R.id.id_tv_title)
    TextView titleView;
    @InjectView(R.id.id_tv_care)
    TextView careView;

    private final String mPageName = "QiandiaoModelThreeFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // adapter is an inherited field, assigned here before any loading starts.
        adapter = new ModelThreeItemAdapter<ModelItem>(getActivity());
        getActivity().getActionBar().hide();
        // Read from the hosting activity's intent under key item_object; the click handlers later
        // return early when it is null.
        item = (QiandiaoItem) getActivity().getIntent().getParcelableExtra("item_object");


        View rootView = inflater.inflate(R.layout.view_qiandiao_modelthree, container, false);
        ButterKnife.inject(this, rootView);
        titleView.setText(item.Title);
        // Status "1" swaps in the red care icon; any other value, null included, leaves the
        // layout's default drawable.
        if("1".equals(item.Status)){
            careView.setCompoundDrawablesWithIntrinsicBounds( R.drawable.new_care_icon_red, 0, 0, 0);
        }

        View headView = inflater.inflate(R.layout.view_modelone_headview, null);
        imageView = (ImageView) headView.findViewById(R.id.id_modelone_headview_image);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The banner keeps a 640:400 ratio to the screen width, using integer division: a
        // 1080-pixel-wide screen gives 1080*400/640 = 675 pixels.
        linearParams.height = AppContext.screenWidth * 400 / 640;
        imageView.setLayoutParams(linearParams);
        Picasso.with(getActivity()).load(item.BannerImgPath).placeholder(R.drawable.xx_loading).into(imageView);

        // Headers appear in the order added, so the empty spacer sits above the banner.
        listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
        listView.addHeaderView(headView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first page load once the view hierarchy exists.
        pullAppendListListener.onRefresh();
    }

    @Override
    public List<ModelItem> loadApi() {
        // Stays null if the request or reading its result throws, so the caller receives null
        // instead of an exception.
        List<ModelItem> resultList = null;

        try {
            // page is an inherited field, sent as a string together with the item id and an empty
            // third argument.
            ModelListResult result = RestClient.getInstance().getJjsService().getModelResult(page + "", item.Id, "");
            resultList = result.result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;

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
