/*
 * Shows one category's goods in a paged grid. BaseGridFragment supplies the grid, the adapter
 * slot, the page counter and the pull-to-append listener, and this class supplies the data through
 * loadApi. onCreateView creates the adapter and binds the views before it reads the category id
 * and tab title from the arguments. onViewCreated then starts the first refresh. The order and
 * price-range fields act as query filters for the service call.
 */
package com.lemon.jjs.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.JingxuanGoodsItemAdapter;
import com.lemon.jjs.context.AppContext;
import com.lemon.jjs.listener.PullAppendListListener;
import com.lemon.jjs.model.JingxuanGoodsListResult;
import com.lemon.jjs.model.JingxuanItem;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

import java.util.List;

public class GoodsGridFragment extends BaseGridFragment {
    public final static String TAG = GoodsGridFragment.class.getSimpleName();
    private String catId;
    private String order;
    private String startPrice;
    private String endPrice;
    @InjectView(R.id.id_search_hint_text_view)
    TextView hintView;
    @InjectView(R.id.id_text)
    TextView titleView;
    private String keywords = "";

    private String tabTitle;

    /**
     * These setters only store values for the next loadApi call; they do not trigger a reload
     * themselves.
     */
    public void setOrder(String order) {
        this.order = order;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public PullAppendListListener getListener() {
        return pullAppendListListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActionBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        adapter = new JingxuanGoodsItemAdapter(getActivity(), this);
        View res = inflater.inflate(R.layout.fragment_goods_grid, container,
                false);
        ButterKnife.inject(this, res);
        // getArguments must be non-null here, and the key names must match those the creator of
        // the fragment put into the bundle.
        catId = getArguments().getString("key_category_id");
        tabTitle = getArguments().getString("key_tab_title");
        titleView.setText(tabTitle);
        hintView.setText("按销量 + 全部 搜索结果");
        return res;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so whatever the base class prepares there is in place
        // before the first refresh.
        pullAppendListListener.onRefresh();
    }

    @Override
    public List<JingxuanItem> loadApi() {
        try {
            JingxuanGoodsListResult result = new JingxuanGoodsListResult();
            // The service call, made with the current page, category and filters, runs only while
            // keywords is empty; otherwise the freshly constructed result object is returned as
            // is.
            if (Utils.isEmpty(keywords)) {
                result = RestClient.getInstance().getJjsService()
                        .lljGoodsList(page, catId, order, startPrice, endPrice);
            }
            return result.result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressWarnings("unused")
    @OnItemClick(R.id.id_grid_view)
    public void onItemClick(int position) {
        // Negative positions are ignored; other positions are looked up in the adapter and opened
        // as a detail page by the item's openiid and name.
        if (position >= 0) {
            JingxuanItem item = (JingxuanItem) adapter.getItem(position);
            AppContext.showTaokeDetail(getActivity(), item.openiid,
                    item.goodsname);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.id_filter_button)
    public void clickFilter(View view) {
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.id_to_top_button)
    public void clickToTop(View view) {
        // Focus is requested from touch mode first, and then setSelection(0) jumps the grid back
        // to its first item without scrolling through the rest.
        gridView.requestFocusFromTouch();
        gridView.setSelection(0);
    }
}
