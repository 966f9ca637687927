/*
 * Shows a staggered grid of goods for a keyword or category search, with three buttons that switch
 * the sort order. onCreate reads the keyword, click and category id from the arguments.
 * onCreateView builds the adapter, binds the views and marks the default button as selected, and
 * onViewCreated triggers the first refresh. loadApi, called by the base class for each page, sends
 * the page, orderBy and those arguments to the search service. Each sort button click updates
 * orderBy and the button styles, then refreshes again.
 */
package com.lemon.jjs.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lemon.jjs.R;
import com.lemon.jjs.adapter.SearchGoodsItemAdapter;
import com.lemon.jjs.model.AppInfo;
import com.lemon.jjs.model.SearchGoodsItem;
import com.lemon.jjs.model.SearchGoodsListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 分类关键词商品列表
 */
public class SearchGoodsGridFragment extends BaseStaggerdGridFragment {

    public static final String TAG = SearchGoodsGridFragment.class.getSimpleName();

    @InjectView(R.id.id__tv_title)
    TextView titleView;
    @InjectView(R.id.id_type_default)
    TextView btnDefault;
    @InjectView(R.id.id_type_sale)
    TextView btnSale;
    @InjectView(R.id.id_type_price)
    TextView btnPrice;



    @InjectView(R.id.id_image_bg)
    ImageView bgView;

    /**
     * Sort key sent to the service; it stays null until a sort button is clicked, so the first
     * load sends null rather than an empty string.
     */
    private String orderBy;
    private ArrayList<TextView> frameBtns = new ArrayList<TextView>();

    /**
     * Index of the last clicked sort button, parsed from the button's tag: 0 default, 1 sales, 2
     * price.
     */
    private int item_position = 0;
    /**
     * Price toggle: true means the next price click asks for "price", false means it asks for
     * "dprice"; it flips on each price click.
     */
    private boolean flag = true;

    private String keywords = "";
    private String id = "";
    private String click = "";
    private String title = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getActionBar().hide();
        // Each argument that is absent leaves its field at the empty-string default, and the
        // keyword also becomes the title; getArguments must return a bundle here.
        if (getArguments().getString("key_words") != null) {
            keywords = getArguments().getString("key_words");
            title = keywords;
        }
        if (getArguments().getString("click") != null) {
            click = getArguments().getString("click");
        }
        if (getArguments().getString("cat_id") != null) {
            id = getArguments().getString("cat_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new SearchGoodsItemAdapter<SearchGoodsItem>(getActivity(),this);
        View view = inflater.inflate(R.layout.fragment_search_goods_grid, container, false);
        ButterKnife.inject(this, view);
        titleView.setText(title);
        frameBtns.clear();
        frameBtns.add(btnDefault);
        frameBtns.add(btnSale);
        frameBtns.add(btnPrice);
        // The tag holds the button's index as a string, which frameBtnClick parses back to decide
        // which button to highlight.
        for (int i = 0; i < frameBtns.size(); i++) {
            frameBtns.get(i).setTag(i+"");
            frameBtns.get(i).setOnClickListener(frameBtnClick);
        }

        // The default button starts disabled and highlighted so the active style matches the
        // unsorted first load.
        frameBtns.get(0).setEnabled(false);
        frameBtns.get(0).setTextColor(Color.rgb(176, 118, 118));
        View headView = inflater.inflate(R.layout.empty_head_view, null);
        gridView.addHeaderView(headView);


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullAppendListListener.onRefresh();
    }


    @Override
    public List<SearchGoodsItem> loadApi() {

        try {
            AppInfo appInfo = Utils.getAppInfo(getActivity());
            SearchGoodsListResult result = RestClient.getInstance().getJjsService().
                    getKeySearchGoodsListClick(Utils.getMemberId(getActivity()), page + "",orderBy,keywords,click,appInfo.Machine,appInfo.UUId,appInfo.PlatformVersion,appInfo.AppVersion,id);
            // Code 1 hides the background image, posted through the shared handler rather than
            // changed directly here. The result list is returned whatever the code, and any
            // exception, including a null response, yields null.
            if (result.code == 1) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.GONE);
                    }
                });
            }
            return result.result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    @Override
    public void afterLoadApi() {

    }
    @OnClick(R.id.id_back_icon)
    public void backClick(View view){
        getActivity().finish();
    }

    private View.OnClickListener frameBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Parsing the tag set in onCreateView gives the clicked button's index.
            item_position = Integer.parseInt(((String) v.getTag()));
            switch (v.getId()) {
                default:
                    break;
                case R.id.id_type_default:
                    orderBy = "";
                    break;
                case R.id.id_type_sale:
                    orderBy = "sales";
                    break;
                case R.id.id_type_price:
                    // Trace: the first price click sends "price" with icon zhuixun_pailie1, the
                    // second sends "dprice" with zhuixun_pailie2, and the third sends "price"
                    // again.
                    if (flag) {
                        orderBy = "price";
                        frameBtns.get(2).setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.zhuixun_pailie1,0);
                        flag = false;
                    } else {
                        orderBy = "dprice";
                        frameBtns.get(2).setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.zhuixun_pailie2,0);
                        flag = true;
                    }
                    break;
            }
            for (int i = 0; i < frameBtns.size(); i++) {
                // The selected price button stays enabled so it can be clicked again to flip the
                // order, and it marks selection by swapping its background. The other buttons are
                // disabled while active.
                if (i == item_position) {
                    if (i == 2) {
                        frameBtns.get(i).setBackgroundResource(R.drawable.frame_linear_n);
                    } else {
                        frameBtns.get(i).setEnabled(false);
                    }
                    frameBtns.get(i).setTextColor(Color.rgb(176, 118, 118));
                } else {
                    if (i == 2) {
                        frameBtns.get(i).setBackgroundResource(R.drawable.frame_button_p);
                    }
                    frameBtns.get(i).setEnabled(true);
                    frameBtns.get(i).setTextColor(Color.rgb(143, 143, 143));
                }
            }
            // Reloads the list through the base class's refresh, so the next loadApi uses the new
            // orderBy.
            pullAppendListListener.onRefresh();
        }
    };

    @OnItemClick(R.id.id_grid_view)
    public void onItemClick(int position) {
    }

}
