/*
 * Paged list of best-selling goods built on BaseListFragment. The date line shows today's date.
 * loadApi fetches the current page for the member, together with a counter times. changeClick
 * advances that counter, clears the adapter's static map, reloads and scrolls to the top. Item
 * clicks open the goods detail screen with the item's title, id and photo. Page visibility and
 * both kinds of click are reported to two analytics libraries.
 */
package com.lemon.jjs.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.lemon.jjs.activity.GoodsDetailActivity;
import com.lemon.jjs.adapter.BaokuanItemAdapter;
import com.lemon.jjs.model.BaokuanItem;
import com.lemon.jjs.model.BaokuanListResult;
import com.lemon.jjs.service.RestClient;
import com.lemon.jjs.utils.Utils;
import com.lotuseed.android.Lotuseed;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class BaoKuanFragment extends BaseListFragment{

    private final String mPageName = "爆款页面";
    @InjectView(R.id.id_baokuan_date)
    TextView dateView;

    @InjectView(R.id.id_baokuan_change)
    ImageView changeView;

    /**
     * Cycles 1, 2, 3, 1 with each change click, and is sent as the third argument of baokuanList
     * on every load.
     */
    private int times = 1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        adapter = new BaokuanItemAdapter<>(getActivity());
        final View view = inflater.inflate(R.layout.fragment_baokuan, container, false);
        ButterKnife.inject(this, view);
        // EE gives the abbreviated weekday name, formatted in the device's default locale.
        dateView.setText(new SimpleDateFormat("yyyy/MM/dd EE").format(new Date()));
        // This empty header takes position 0, so itemClick subtracts 1 to reach adapter items.
        listView.addHeaderView(inflater.inflate(R.layout.empty_head_view, null));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullAppendListListener.onRefresh();
    }

    @OnClick(R.id.id_baokuan_change)
    public void changeClick(View view){
        // BaokuanItemAdapter.map is static and shared by every adapter instance. It is cleared
        // before this reload and again in onResume.
        if(BaokuanItemAdapter.map.size()>0){
            BaokuanItemAdapter.map.clear();
        }
        // Worked example: times 3 becomes 4, which is over 3, so it wraps back to 1.
        times++;
        if(times > 3){
            times = 1;
        }
        // The refresh comes after times changes, so the new request carries the new value.
        pullAppendListListener.onRefresh();
        listView.setSelection(0);

        HashMap<String, String> map = new HashMap<>();
        // A missing member id is reported as an empty string under the user ID key.
        if(Utils.isEmpty(Utils.getMemberId(getActivity()))){
            map.put("用户ID", "");
        }else{
            map.put("用户ID", Utils.getMemberId(getActivity()));
        }
        MobclickAgent.onEvent(getActivity(), "baokuanChangeBtnClick", map);
        Lotuseed.onEvent("爆款换一换点击", map, false);
    }

    @Override
    public Object loadApi() {
        Object obj = null;
        try {
            BaokuanListResult result = RestClient.getInstance().getJjsService().baokuanList(Utils.getMemberId(getActivity()), page + "", times + "");
            // Null on any code other than 1 or on an exception, as in the other list fragments.
            obj =  result.code == 1?result.result:null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    @OnItemClick(R.id.id_list_view)
    public void itemClick(int pos) {
        try {
            int position = pos - 1;
            // pos counts the header row, so pos 1 is item 0. Any exception, e.g. from a header
            // click, is swallowed and nothing opens.
            BaokuanItem item = (BaokuanItem) adapter.getItem(position);
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("title", item.Title);
            intent.putExtra("goodId", item.PlatformItemId);//string类型
            intent.putExtra("shareImg", item.Photo);
            intent.putExtra("type", "0");
            intent.putExtra("goodsType", "2");
            startActivity(intent);

            HashMap<String, String> map = new HashMap<>();
            map.put("商品ID", item.PlatformItemId);
            if(Utils.isEmpty(Utils.getMemberId(getActivity()))){
                map.put("用户ID", "");
            }else{
                map.put("用户ID", Utils.getMemberId(getActivity()));
            }
            MobclickAgent.onEvent(getActivity(), "baokuanGoodsClick", map);
            Lotuseed.onEvent("爆款商品点击", map, false);
        }catch (Exception e){

        }
    }

    /**
     * onPause and onResume bracket the page view for both analytics libraries under the same
     * mPageName.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
        Lotuseed.onPageViewEnd(mPageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
        Lotuseed.onPageViewBegin(mPageName);
        if(BaokuanItemAdapter.map.size()>0){
            BaokuanItemAdapter.map.clear();
        }
    }

}
